/*
 * Shows the store-access confirmation screen for a scanned token and checks the session with the
 * server before the user can confirm. token, storeSlug and binding are lazy values. onViewReady
 * requires a logged-in account and a non-blank token and slug; otherwise it shows a toast and
 * finishes. onFirstShow calls verifySession, which resets the screen, shows the loading dialog and
 * sends a signed status request whose result goes to StoreScanConfirmCallback. showUnavailable and
 * showVerifyError move the screen into a final state or a retryable state. verified, verifying and
 * retryable together form the screen state, and each of these three methods assigns all of them.
 */
package com.nortaza.caizhantong.ui.activity.storeaccess;

import app.observer.ApiObserver;

import app.scan.ui.StoreScanConfirmLazy;
import app.scan.ui.StoreScanConfirmCallback;
import app.scan.ui.StoreScanConfirmClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import app.util.PrefsStore;
import app.util.ToastHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.bumptech.glide.e;

import app.databinding.StoreScanConfirmBinding;

import app.cache.RequestFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import account.AccountUtils;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class StoreScanConfirmActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public final Lazy token;
    public final Lazy storeSlug;
    public boolean verified;
    public boolean verifying;
    public boolean retryable;
    public final Lazy binding;

    public StoreScanConfirmActivity() {
        StoreScanConfirmLazy tokenLazy = new StoreScanConfirmLazy(this, 0);
        this.token = LazyKt.lazy(tokenLazy);
        StoreScanConfirmLazy slugLazy = new StoreScanConfirmLazy(this, 1);
        this.storeSlug = LazyKt.lazy(slugLazy);
        StoreScanConfirmLazy bindingLazy = new StoreScanConfirmLazy(this, 2);
        this.binding = LazyKt.lazy(bindingLazy);
    }

    /**
     * Matches each keyword as a case-insensitive substring, so "Session EXPIRED" returns true. The
     * first hit returns at once, and a status with none of the words returns false.
     */
    public static boolean isInvalidStatus(String str) {
        List listS = ArraysKt.asList(new String[]{"失效", "过期", "不存在", "关闭", "不可用", "expired", "closed"});
        if (!listS.isEmpty()) {
            Iterator it = listS.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(str, (String) it.next(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks closed before expired, so "expired, closed" gets the closed-session message. The
     * English words match ignoring case and the Chinese ones match exactly; any other status gets
     * the general invalid-code message.
     */
    public static String statusMessage(String str) {
        if (!StringsKt.contains(str, "closed", true) && !StringsKt.contains(str, "关闭", false)) {
            if (!StringsKt.contains(str, "expired", true) && !StringsKt.contains(str, "过期", false)) {
                return "二维码已失效，请在店铺电脑重新生成";
            }
            return "二维码已过期，请在店铺电脑重新生成";
        }
        return "该登录会话已关闭，请在店铺电脑重新生成";
    }

    @Override // app.base.BaseActivity
    public final void onFirstShow() {
        if (isFinishing()) {
            return;
        }
        verifySession();
    }

    @Override // app.base.BaseActivity
    public final void onViewReady() {
        // Login is checked before the token is read; a blank token or slug falls through to the
        // toast and finish below.
        if (AccountUtils.checkLoginState() && !StringsKt.isBlank((String) this.token.getValue())) {
            Lazy slugLazy = this.storeSlug;
            if (!StringsKt.isBlank((String) slugLazy.getValue())) {
                // Builds the account label from the nickname and the stored phone, dropping blank
                // parts: nickname "A" and phone "B" give "A · B", and a blank phone gives just
                // "A".
                String[] parts = new String[2];
                parts[0] = e.displayNickname();
                parts[1] = PrefsStore.getString("PHONE");
                Iterable iterable = ArraysKt.asList(parts);
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : iterable) {
                    String str = (String) obj;
                    // A null nickname or phone throws here rather than being skipped.
                    Intrinsics.checkNotNull(str);
                    if (!StringsKt.isBlank(str)) {
                        arrayList.add(obj);
                    }
                }
                // A limit of -1 joins every element without truncation.
                String strA = CollectionsKt.joinToString(arrayList, " · ", "", "", -1, "...", null);
                TextView textView = getBinding().accountText;
                // When both parts are blank, the stored ACCOUNT value is shown instead.
                if (StringsKt.isBlank(strA)) {
                    strA = PrefsStore.getString("ACCOUNT");
                }
                textView.setText(strA);
                // The store line is the slug followed by a fixed domain suffix.
                getBinding().storeText.setText((String) slugLazy.getValue() + ".shop.example");
                return;
            }
        }
        ToastHelper.showToast("登录信息或二维码无效");
        finish();
    }

    @Override // app.base.BaseActivity
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new StoreScanConfirmClickListener(this, 0));
        getBinding().cancelButton.setOnClickListener(new StoreScanConfirmClickListener(this, 1));
        getBinding().confirmButton.setOnClickListener(new StoreScanConfirmClickListener(this, 2));
    }

    public final StoreScanConfirmBinding getBinding() {
        return (StoreScanConfirmBinding) this.binding.getValue();
    }

    public final void verifySession() {
        // All flags are cleared and the confirm button is disabled, so no earlier verified state
        // remains while the request is in flight.
        this.verified = false;
        this.verifying = false;
        this.retryable = false;
        getBinding().confirmButton.setEnabled(false);
        getBinding().confirmButton.setText("正在验证二维码");
        postShowDialog();
        TreeMap treeMap = new TreeMap<>();
        treeMap.put("token", (String) this.token.getValue());
        getViewModel().getClass();
        LiveData liveData = RequestFactory.getSignedRequest("/api/store/access/session/status", treeMap);
        StoreScanConfirmCallback callback = new StoreScanConfirmCallback(this, 0);
        // The observer is tied to this activity's lifecycle, so the callback is not delivered
        // after the activity is destroyed.
        liveData.observe(this, new ApiObserver(callback, 8));
    }

    /**
     * Final state: retryable stays false and the confirm button is disabled, with the passed
     * message shown both as status text and as a toast.
     */
    public final void showUnavailable(String str) {
        this.verified = false;
        this.verifying = false;
        this.retryable = false;
        getBinding().statusText.setText(str);
        getBinding().confirmButton.setEnabled(false);
        getBinding().confirmButton.setText("二维码不可用");
        ToastHelper.showToast(str);
    }

    /**
     * Unlike showUnavailable, this leaves retryable true and the button enabled as a retry
     * control. The fixed status text stays on screen while the passed message appears only as a
     * toast.
     */
    public final void showVerifyError(String str) {
        this.verified = false;
        this.verifying = false;
        this.retryable = true;
        getBinding().statusText.setText("暂时无法验证店铺信息");
        getBinding().confirmButton.setEnabled(true);
        getBinding().confirmButton.setText("重新验证");
        ToastHelper.showToast(str);
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // 0 is Activity.RESULT_CANCELED, so leaving by back always reports cancellation to the
        // caller.
        setResult(0);
        finish();
    }

    @Override // app.base.BaseActivity
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
