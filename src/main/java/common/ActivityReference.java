package common;

import android.app.Activity;

/** The screen that owns an adapter, for the adapter's clicks to start pages from. */
public final class ActivityReference {
    public final Activity activity;

    public ActivityReference(Activity activity) {
        this.activity = activity;
    }
}
