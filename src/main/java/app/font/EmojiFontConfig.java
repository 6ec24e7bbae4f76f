package app.font;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/** Emoji configuration that downloads the font from the system font provider. */
public final class EmojiFontConfig extends FontRequestEmojiCompatConfig {

    public EmojiFontConfig(FontRequestLoader loader) {
        super(loader.context, loader.request);
    }
}
