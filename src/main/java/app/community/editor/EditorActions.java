/*
 * Gives the community editor screen four zero-argument behaviors behind one Function0, chosen by
 * the kind set at construction. Kind 0 inflates the editor layout and returns its binding, failing
 * fast on the first missing view. Kind 1 calls pushHistory, and kind 2 saves the draft remotely
 * unless an image upload is under way. Any other kind finishes the activity. Results differ by
 * branch (an EditorBinding, Unit or Boolean), so each caller must cast according to the kind it
 * created.
 */
package app.community.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.Unit;
import databinding.EditorBinding;
import kotlin.jvm.functions.Function0;
import app.util.ToastHelper;
import app.utils.ViewBinder;

import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

// Builds the editor view binding or runs an editor action, chosen by kind.
public final class EditorActions implements Function0 {

    /**
     * Values 0, 1 and 2 select their own branches, and every other value, negative ones included,
     * takes the default branch that calls finish.
     */
    public final int kind;

    /**
     * Every branch acts on this activity or reads from it.
     */
    public final CommunityEditorActivity activity;

    public EditorActions(CommunityEditorActivity communityEditorActivity, int i) {
        this.kind = i;
        this.activity = communityEditorActivity;
    }

    @Override
    public final Object invoke() {
        // The shared Unit instance, returned by the branches that have no result of their own.
        Unit unit = Unit.INSTANCE;
        CommunityEditorActivity communityEditorActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = CommunityEditorActivity.editorInitMarker;
                // A null parent with attachToRoot false returns the layout root itself. That root
                // is cast to LinearLayout when the binding is built.
                View inflate = communityEditorActivity.getLayoutInflater().inflate(2131427366, (ViewGroup) null, false);
                // Holds the id of the first required view that is missing.
                int missingId = 2131230922;
                // Lookups are nested so each one runs only if the previous one found its view, and
                // missingId is set right before each. The exception at the end of this branch
                // therefore reports the first absent view.
                ImageView imageView = (ImageView) ViewBinder.findChild(inflate, 2131230922);
                if (imageView != null) {
                    missingId = 2131230923;
                    ImageView imageView2 = (ImageView) ViewBinder.findChild(inflate, 2131230923);
                    if (imageView2 != null) {
                        missingId = 2131230924;
                        ImageView imageView3 = (ImageView) ViewBinder.findChild(inflate, 2131230924);
                        if (imageView3 != null) {
                            missingId = 2131230926;
                            ImageView imageView4 = (ImageView) ViewBinder.findChild(inflate, 2131230926);
                            if (imageView4 != null) {
                                missingId = 2131230928;
                                TextView textView = (TextView) ViewBinder.findChild(inflate, 2131230928);
                                if (textView != null) {
                                    missingId = 2131230931;
                                    ImageView imageView5 = (ImageView) ViewBinder.findChild(inflate, 2131230931);
                                    if (imageView5 != null) {
                                        missingId = 2131230932;
                                        ImageView imageView6 = (ImageView) ViewBinder.findChild(inflate, 2131230932);
                                        if (imageView6 != null) {
                                            missingId = 2131230933;
                                            TextView textView2 = (TextView) ViewBinder.findChild(inflate, 2131230933);
                                            if (textView2 != null) {
                                                missingId = 2131230936;
                                                ImageView imageView7 = (ImageView) ViewBinder.findChild(inflate, 2131230936);
                                                if (imageView7 != null) {
                                                    missingId = 2131230985;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChild(inflate, 2131230985);
                                                    if (linearLayout != null) {
                                                        missingId = 2131231040;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChild(inflate, 2131231040);
                                                        if (relativeLayout != null) {
                                                            missingId = 2131231041;
                                                            ScrollView scrollView = (ScrollView) ViewBinder.findChild(inflate, 2131231041);
                                                            if (scrollView != null) {
                                                                missingId = 2131231042;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChild(inflate, 2131231042);
                                                                if (linearLayout2 != null) {
                                                                    missingId = 2131231075;
                                                                    EditText editText = (EditText) ViewBinder.findChild(inflate, 2131231075);
                                                                    if (editText != null) {
                                                                        missingId = 2131231156;
                                                                        ImageView imageView8 = (ImageView) ViewBinder.findChild(inflate, 2131231156);
                                                                        if (imageView8 != null) {
                                                                            missingId = 2131231626;
                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChild(inflate, 2131231626);
                                                                            if (linearLayout3 != null) {
                                                                                missingId = 2131231977;
                                                                                View spacer = ViewBinder.findChild(inflate, 2131231977);
                                                                                if (spacer != null) {
                                                                                    // Passes eighteen views, root first, in the order
                                                                                    // the EditorBinding constructor declares. Exchanging
                                                                                    // two ImageView or TextView arguments would still
                                                                                    // compile but would wire the wrong fields.
                                                                                    return new EditorBinding((LinearLayout) inflate, imageView, imageView2, imageView3, imageView4, textView, imageView5, imageView6, textView2, imageView7, linearLayout, relativeLayout, scrollView, linearLayout2, editText, imageView8, linearLayout3, spacer);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Ends case 0 whenever a lookup fails. Because the throw leaves the switch,
                // control never falls through into case 1.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                // Kind 1 only calls pushHistory and returns Unit.
                communityEditorActivity.pushHistory();
                return unit;
            case 2:
                // While uploading is true, the remote save is skipped and a toast asks the user to
                // wait for the image upload to finish. Both paths return TRUE, so the caller
                // cannot tell from the result whether a save started.
                if (communityEditorActivity.uploading) {
                    ToastHelper.showToast("请等待图片上传完成");
                    return Boolean.TRUE;
                }
                communityEditorActivity.saveDraftRemote(true, false);
                return Boolean.TRUE;
            default:
                // Every kind other than 0, 1 and 2 ends up here.
                communityEditorActivity.finish();
                return unit;
        }
    }
}
