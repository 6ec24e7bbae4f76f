/*
 * Holds the FrameLayout root of fragment_guide_1; the static inflate builds it from a
 * LayoutInflater.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nortaza.caizhantong.R;

/** The view of guide page 1 (fragment_guide_1): only its root. */
public final class GuideOneBinding {
    public final FrameLayout rootView;

    public GuideOneBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static GuideOneBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached; the cast
        // throws if that root is not a FrameLayout.
        return new GuideOneBinding((FrameLayout) inflater.inflate(R.layout.fragment_guide_1, (ViewGroup) null, false));
    }
}
