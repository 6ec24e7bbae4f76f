/*
 * Holds the FrameLayout root of fragment_guide_2; the static inflate builds it from a
 * LayoutInflater.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nortaza.caizhantong.R;

/** The view of guide page 2 (fragment_guide_2): only its root. */
public final class GuideTwoBinding {
    public final FrameLayout rootView;

    public GuideTwoBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static GuideTwoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached; the cast
        // throws if that root is not a FrameLayout.
        return new GuideTwoBinding((FrameLayout) inflater.inflate(R.layout.fragment_guide_2, (ViewGroup) null, false));
    }
}
