/*
 * Builds objects for PhoneRegisterActivity on demand, with the type given at construction deciding
 * what invoke returns. Types 0 and 1 return a new RetryView or CaptchaDialog already attached to
 * the activity. Any other type inflates the registration layout, looks up each required child and
 * wraps them in a HistoryEntry, throwing if one is absent. invoke creates a new object on each
 * call, so a caller that needs one shared instance must keep the result itself.
 */
package auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import model.HistoryEntry;

import androidx.viewbinding.ViewBindings;

import captcha.CaptchaDialog;

import retry.RetryView;

import kotlin.jvm.functions.Function0;

public final class PhoneRegisterViewFactory implements Function0 {
  /**
   * Selects the product of invoke; 0 and 1 have their own branches and every other value builds
   * the HistoryEntry.
   */
  public final int type;
  public final PhoneRegisterActivity activity;

  public PhoneRegisterViewFactory(PhoneRegisterActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override // H5.a_2
  public final Object invoke() {
    PhoneRegisterActivity phoneRegisterActivity = this.activity;
    switch (this.type) {
      case 0:
        RetryView retryView = new RetryView();
        // attach runs before the object is returned, so callers always receive a view already tied
        // to this activity.
        retryView.attach(phoneRegisterActivity);
        return retryView;
      case 1:
        // Despite the variable name, this branch constructs and attaches a CaptchaDialog.
        CaptchaDialog progressDialog = new CaptchaDialog();
        progressDialog.attach(phoneRegisterActivity);
        return progressDialog;
      default:
        // With a null parent and attachToRoot false, the inflated root is not added to any view,
        // and layout parameters declared on its root tag are not applied.
        View viewInflate = phoneRegisterActivity.getLayoutInflater().inflate(2131427399, null, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingId = 2131231054;
        // Lookups are nested in a fixed order: the first null result skips every later lookup and
        // drops to the throw at the end.
        EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, 2131231054);
        if (editText != null) {
          missingId = 2131231055;
          EditText editText2 = (EditText) ViewBindings.findChildViewById(viewInflate, 2131231055);
          if (editText2 != null) {
            missingId = 2131231059;
            EditText editText3 = (EditText) ViewBindings.findChildViewById(viewInflate, 2131231059);
            if (editText3 != null) {
              missingId = 2131231068;
              EditText editText4 = (EditText) ViewBindings.findChildViewById(viewInflate, 2131231068);
              if (editText4 != null) {
                missingId = 2131231069;
                EditText editText5 = (EditText) ViewBindings.findChildViewById(viewInflate, 2131231069);
                if (editText5 != null) {
                  missingId = 2131231156;
                  ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131231156);
                  if (imageView != null) {
                    missingId = 2131231175;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131231175);
                    if (imageView2 != null) {
                      missingId = 2131231202;
                      // The LinearLayout and RelativeLayout lookups only prove these children
                      // exist; their views are not kept or passed to HistoryEntry.
                      if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131231202) != null) {
                        missingId = 2131231212;
                        if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131231212) != null) {
                          missingId = 2131231225;
                          if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131231225) != null) {
                            missingId = 2131231239;
                            if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131231239) != null) {
                              missingId = 2131231255;
                              if ((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131231255) != null) {
                                missingId = 2131231492;
                                if ((RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131231492) != null) {
                                  missingId = 2131231743;
                                  TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231743);
                                  if (textView != null) {
                                    missingId = 2131231821;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231821);
                                    if (textView2 != null) {
                                      missingId = 2131231837;
                                      TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231837);
                                      if (textView3 != null) {
                                        missingId = 2131231896;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231896);
                                        if (textView4 != null) {
                                          missingId = 2131231897;
                                          TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231897);
                                          if (textView5 != null) {
                                            missingId = 2131231899;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231899);
                                            if (textView6 != null) {
                                              missingId = 2131231900;
                                              TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231900);
                                              if (textView7 != null) {
                                                missingId = 2131231901;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231901);
                                                if (textView8 != null) {
                                                  missingId = 2131231977;
                                                  // This last child is kept as a plain View with no
                                                  // cast, so any view class is accepted for it.
                                                  View view = ViewBindings.findChildViewById(viewInflate, 2131231977);
                                                  if (view != null) {
                                                    // Arguments follow lookup order: the root, five
                                                    // EditTexts, two ImageViews, eight TextViews and
                                                    // then the plain View. The root is cast to
                                                    // LinearLayout, so a layout with any other root
                                                    // class throws ClassCastException here.
                                                    return new HistoryEntry((LinearLayout) viewInflate, editText, editText2, editText3, editText4, editText5, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, view);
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
                }
              }
            }
          }
        }
        // Reached only after some lookup returned null. missingId then holds the id assigned just
        // before that lookup; for example, if the third EditText is absent, it holds the third id.
        // getResourceName turns that id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
  }
}
