package app.ui.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

/** A context that answers with a given theme, and with the resources of a given configuration once applied. */
public final class ThemeContextWrapper extends ContextWrapper {
    public Resources.Theme theme;
    public Resources resources;

    public ThemeContextWrapper(Context base) {
        super(base);
    }

    public final void applyConfiguration(Configuration configuration) {
        this.resources = createConfigurationContext(configuration).getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }

    @Override
    public Resources getResources() {
        return resources != null ? resources : super.getResources();
    }
}
