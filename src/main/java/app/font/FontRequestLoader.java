package app.font;

import android.content.Context;

import androidx.core.provider.FontRequest;

/** The context and font request used to load the emoji font. */
public final class FontRequestLoader {
    public final Context context;
    public final FontRequest request;

    public FontRequestLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }
}
