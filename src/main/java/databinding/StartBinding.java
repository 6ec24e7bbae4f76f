package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

/** Views of the start screen (activity_start): the root and the start button. */
public final class StartBinding {
    public final RelativeLayout rootView;
    public final Button startButton;

    public StartBinding(RelativeLayout rootView, Button startButton) {
        this.rootView = rootView;
        this.startButton = startButton;
    }
}
