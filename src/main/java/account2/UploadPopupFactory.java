/*
 * Lazy-value factory for the upload-icon screen. Kind 0 inflates the popup menu layout, checks its
 * three required text views, wires their clicks and wraps the root in a full-width PopupWindow.
 * Kind 1 returns an UploadMessageHandler that holds the activity weakly. Any other kind inflates
 * the screen layout and returns its view binding. Both inflating kinds record the id being looked
 * up in missingId, so a missing child throws a NullPointerException that names that id's resource.
 */
package account2;

import callbacks.PopupDismissListener;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;

import bindings.PopupMenuBinding;
import d3.UploadIconBinding;

import listeners.ResultListener;

import popup.PopupHelper;
import popup.PopupItemClickListener;

import java.lang.ref.WeakReference;

import app.utils.ViewBinder;

import kotlin.jvm.functions.Function0;

public final class UploadPopupFactory implements Function0 {
    public final int kind;
    /**
     * Context for inflation, the popup's activity and the source of its result listener.
     */
    public final UploadIconActivity activity;

    public UploadPopupFactory(UploadIconActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0 builds the bottom popup, kind 1 a weak holder of the activity, otherwise the screen's view binding.
    @Override
    public final Object invoke() {
        LinearLayout layout = null;
        UploadIconActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                PopupHelper popup = new PopupHelper();
                // Set first so the helper can later dim this activity's window when the popup is
                // shown.
                popup.activity = activity;
                View view = LayoutInflater.from(activity).inflate(2131427630, null, false);
                // Advanced just before each lookup, so it names the first child not found; if only
                // the second view is missing, the message names the second id.
                int missingId = 2131231684;
                TextView view1 = (TextView) ViewBinder.findChildView(view, 2131231684);
                if (view1 != null) {
                    missingId = 2131231844;
                    TextView view2 = (TextView) ViewBinder.findChildView(view, 2131231844);
                    if (view2 != null) {
                        missingId = 2131231852;
                        TextView view3 = (TextView) ViewBinder.findChildView(view, 2131231852);
                        if (view3 != null) {
                            LinearLayout layout1 = (LinearLayout) view;
                            popup.binding = new PopupMenuBinding(layout1, view1, view2, view3, 3);
                            // Each option gets a PopupItemClickListener on the same helper, told
                            // apart by 0, 1 and 2. The third view is wired directly and the other
                            // two through the binding fields.
                            view3.setOnClickListener(new PopupItemClickListener(popup, 0));
                            PopupMenuBinding binding = popup.binding;
                            if (binding != null) {
                                binding.secondOption.setOnClickListener(new PopupItemClickListener(popup, 1));
                            }
                            PopupMenuBinding binding1 = popup.binding;
                            if (binding1 != null) {
                                binding1.firstOption.setOnClickListener(new PopupItemClickListener(popup, 2));
                            }
                            PopupMenuBinding binding2 = popup.binding;
                            LinearLayout layout2 = binding2 != null ? binding2.root : layout;
                            (popup.popupWindow = new PopupWindow(layout2, -1, -2)).setBackgroundDrawable(new ColorDrawable());
                            PopupWindow window = popup.popupWindow;
                            if (window != null) {
                                // Outside touches are delivered, so tapping beyond the popup can
                                // close it.
                                window.setOutsideTouchable(true);
                            }
                            PopupWindow window1 = popup.popupWindow;
                            if (window1 != null) {
                                window1.setAnimationStyle(2131821804);
                            }
                            PopupWindow window2 = popup.popupWindow;
                            if (window2 != null) {
                                // Focusable lets the popup take key events such as back before the
                                // activity does.
                                window2.setFocusable(true);
                            }
                            PopupWindow window3 = popup.popupWindow;
                            if (window3 != null) {
                                window3.setTouchable(true);
                            }
                            PopupWindow window4 = popup.popupWindow;
                            if (window4 != null) {
                                window4.setSoftInputMode(2);
                            }
                            PopupWindow window5 = popup.popupWindow;
                            if (window5 != null) {
                                window5.setSoftInputMode(16);
                            }
                            PopupWindow window6 = popup.popupWindow;
                            if (window6 != null) {
                                // Dismissal goes to a PopupDismissListener of kind 4 bound to the
                                // same helper.
                                window6.setOnDismissListener(new PopupDismissListener(4, popup));
                            }
                            ResultListener listener = activity.popupListener;
                            // Throws if the activity has no popupListener yet; otherwise the
                            // listener is stored on the helper before it is returned.
                            Intrinsics.checkNotNullParameter(listener, "myListener");
                            popup.listener = listener;
                            return popup;
                        }
                    }
                }
                // Reached when any of the three lookups returns null; getResourceName turns
                // missingId into a readable resource name for the message.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The activity is held only through a WeakReference, so the holder does not keep a
                // finished activity alive.
                UploadMessageHandler holder = new UploadMessageHandler();
                holder.activityRef = new WeakReference<>(activity);
                return holder;
            }
            default: {
                View view = activity.getLayoutInflater().inflate(2131427448, null, false);
                // Same missing-id tracking as kind 0, over six children.
                int missingId = 2131231156;
                ImageView view1 = (ImageView) ViewBinder.findChildView(view, 2131231156);
                if (view1 != null) {
                    missingId = 2131231168;
                    ImageView view2 = (ImageView) ViewBinder.findChildView(view, 2131231168);
                    if (view2 != null) {
                        missingId = 2131231170;
                        ImageView view3 = (ImageView) ViewBinder.findChildView(view, 2131231170);
                        if (view3 != null) {
                            missingId = 2131231492;
                            // This RelativeLayout is only checked for presence and is not stored
                            // in the binding.
                            if ((RelativeLayout) ViewBinder.findChildView(view, 2131231492) != null) {
                                missingId = 2131231839;
                                TextView view4 = (TextView) ViewBinder.findChildView(view, 2131231839);
                                if (view4 != null) {
                                    missingId = 2131231977;
                                    View view5 = ViewBinder.findChildView(view, 2131231977);
                                    if (view5 != null) {
                                        LinearLayout layout1 = (LinearLayout) view;
                                        // The binding holds the root, then the three images, the
                                        // text view and the plain view, in lookup order.
                                        return new UploadIconBinding(layout1, view1, view2, view3, view4, view5);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
    }
}
