/*
 * Holds the FrameLayout root of fragment_guide_3; the static inflate builds it from a
 * LayoutInflater.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nortaza.caizhantong.R;

/** The view of guide page 3 (fragment_guide_3): only its root. */
public final class GuideThreeBinding {
    public final FrameLayout rootView;

    public GuideThreeBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static GuideThreeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached; the cast
        // throws if that root is not a FrameLayout.
        return new GuideThreeBinding((FrameLayout) inflater.inflate(R.layout.fragment_guide_3, (ViewGroup) null, false));
    }
}
