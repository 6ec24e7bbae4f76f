/*
 * Click handling for the store scan-login screen; the int chosen at construction selects the
 * behaviour. Ids 0 and 1 both cancel with result 0 (RESULT_CANCELED) and close the activity. The
 * default id drives the confirm button from the flags that StoreScanConfirmCallback sets. It
 * either finishes, re-runs verification, ignores the tap, or posts a signed confirm request whose
 * reply goes to that callback's confirm branch.
 */
package app.scan.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

import account.AccountUtils;
import app.cache.RequestFactory;
import app.observer.ApiObserver;

import java.util.TreeMap;

public final class StoreScanConfirmClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final StoreScanConfirmActivity f$0;

    public StoreScanConfirmClickListener(StoreScanConfirmActivity storeScanConfirmActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = storeScanConfirmActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                StoreScanConfirmActivity this$0 = this.f$0;
                int i = StoreScanConfirmActivity.INITIAL_STATE;
                this$0.setResult(0);
                this$0.finish();
                return;
            case 1:
                StoreScanConfirmActivity this$02 = this.f$0;
                this$02.setResult(0);
                this$02.finish();
                return;
            default:
                StoreScanConfirmActivity this$03 = this.f$0;
                // The flags are checked in a fixed order. Verifying (already confirmed by this
                // account) finishes with RESULT_OK, and retryable re-runs verifySession. Without
                // verified, or without a logged-in account, the tap does nothing.
                if (this$03.verifying) {
                    this$03.setResult(-1);
                    this$03.finish();
                    return;
                } else if (this$03.retryable) {
                    this$03.verifySession();
                    return;
                } else if (!this$03.verified) {
                    return;
                } else {
                    if (!AccountUtils.isLoggedIn()) {
                        return;
                    }
                    // Clearing verified and disabling the button before sending means a second tap
                    // cannot post a duplicate confirm request while this one is in flight.
                    this$03.verified = false;
                    this$03.getBinding().confirmButton.setEnabled(false);
                    this$03.getBinding().confirmButton.setText("正在确认");
                    this$03.postShowDialog();
                    // The only request parameter is the scanned token; a second map is built as a
                    // copy of the same entries and passed alongside it.
                    TreeMap signedRequestParams = new TreeMap();
                    signedRequestParams.put("token", (String) this$03.token.getValue());
                    TreeMap signedRequestWithoutExpires = new TreeMap(signedRequestParams);
                    this$03.getViewModel();
                    LiveData f = RequestFactory.postSignedRequest("/api/store/access/session/confirm", signedRequestParams, signedRequestWithoutExpires);
                    // Id 1 selects the confirm-reply branch of the callback; the observer is bound
                    // to the activity's lifecycle.
                    StoreScanConfirmCallback storeScanConfirmCallback = new StoreScanConfirmCallback(this$03, 1);
                    f.observe(this$03, new ApiObserver(storeScanConfirmCallback, 8));
                    return;
                }
        }
    }
}
