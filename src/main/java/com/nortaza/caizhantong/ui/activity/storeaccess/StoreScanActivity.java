/*
 * Runs a camera screen that scans a store QR code. The constructor creates a single-thread
 * executor, a QrHandler whose callback targets this activity's handleQrCode(String), and lazy
 * values for the login flag and the view binding. onViewReady sends a logged-out user to phone
 * login. onFirstShow queues a runnable on the preview view, and bindStore requests the
 * ProcessCameraProvider once and hands it to a TaskRunner on the main thread. A result for request
 * 1825 either shows the camera-permission panel or calls bindStore, and a result for request 1826
 * either passes success up to the caller or re-arms the scanner; onDestroy unbinds the camera
 * provider and stops the executor.
 */
package com.nortaza.caizhantong.ui.activity.storeaccess;



import app.store.TaskRunner;

import app.qr.QrHandler;



import app.scan.ui.StoreScanClickListener;
import app.scan.ui.ScanActionHandler;
import app.scan.ui.StoreScanLazy;
import app.scan.ui.StoreScanRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.util.ToastHelper;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.base.BaseActivity;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;

import app.databinding.AllCategoryHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import account.AccountUtils;

import kotlin.Lazy;








import androidx.core.content.ContextCompat;
import kotlin.LazyKt;

public final class StoreScanActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public final ExecutorService executor;
    /**
     * Its handled flag is cleared in onActivityResult after a non-OK result, so the next scanned
     * code is accepted again.
     */
    public final QrHandler qrScanner;
    /**
     * Evaluated once, on first access through isLoggedIn; later calls return the cached Boolean
     * even if the login state has changed since.
     */
    public final Lazy loggedIn;
    /**
     * Camera provider; onDestroy unbinds all its use cases when it is non-null.
     */
    public ProcessCameraProvider session;
    public final Lazy binding;
    public Camera camera;
    /**
     * Set before the provider future is requested, so bindStore runs its body at most once per
     * activity instance even if it is called repeatedly.
     */
    public boolean bindingStarted;
    public boolean cameraReady;

    public StoreScanActivity() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor(...)");
        this.executor = service;
        this.qrScanner = new QrHandler(new ScanActionHandler(1, this, StoreScanActivity.class, "handleQrCode", "handleQrCode(Ljava/lang/String;)V", 0, 0));
        StoreScanLazy loggedInLazy = new StoreScanLazy(this, 0);
        this.loggedIn = LazyKt.lazy(loggedInLazy);
        StoreScanLazy bindingLazy = new StoreScanLazy(this, 1);
        this.binding = LazyKt.lazy(bindingLazy);
    }

    @Override // app.base.BaseActivity
    public final void onFirstShow() {
        if (isFinishing()) {
            return;
        }
        // post queues the runnable on the view's message queue instead of running it inside this
        // callback.
        getBinding().previewView.post(new StoreScanRunnable(this, 0));
    }

    @Override // app.base.BaseActivity
    public final void onViewReady() {
        // The redirect happens only when both the cached flag and a fresh checkLoginState call
        // report logged out; if the cached flag is false but checkLoginState is true, the screen
        // stays open but the texts below are not set.
        if (!isLoggedIn()) {
            if (!AccountUtils.checkLoginState()) {
                ToastHelper.showToast("请先登录账号");
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
                return;
            }
        }
        if (isLoggedIn()) {
            getBinding().titleText.setText("扫描店铺二维码");
            getBinding().hintText.setText("将彩站提供的店铺二维码放入框内");
            getBinding().noticeText.setText("二维码只用于识别并绑定店铺，不会保存或上传相机画面");
        }
        // The action button starts disabled on every path that does not finish the activity.
        getBinding().actionButton.setEnabled(false);
    }

    @Override // app.base.BaseActivity
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new StoreScanClickListener(this, 0));
        getBinding().permissionButton.setOnClickListener(new StoreScanClickListener(this, 1));
        getBinding().actionButton.setOnClickListener(new StoreScanClickListener(this, 2));
    }

    public final AllCategoryHolder getBinding() {
        return (AllCategoryHolder) this.binding.getValue();
    }

    public final boolean isLoggedIn() {
        return (Boolean) this.loggedIn.getValue();
    }

    public final void bindStore() {
        if (!this.bindingStarted && !isFinishing() && !isDestroyed()) {
            this.bindingStarted = true;
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
            // The listener runs on the main thread once the provider future completes, so
            // TaskRunner receives a finished future.
            future.addListener(new TaskRunner(future, 15, this), ContextCompat.getMainExecutor(this));
        }
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1826) {
            return;
        }
        // -1 is Activity.RESULT_OK, so success is forwarded to this activity's caller and the
        // screen closes; any other result restores the hint and clears handled so scanning
        // resumes.
        if (resultCode == -1) {
            setResult(-1);
            finish();
        } else {
            getBinding().hintText.setText("将店铺电脑上的登录二维码放入框内");
            this.qrScanner.handled = false;
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        ProcessCameraProvider cameraProvider = this.session;
        if (cameraProvider != null) {
            // Releases the bound camera use cases before super.onDestroy runs.
            cameraProvider.unbindAll();
        }
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override // android.app.Activity, androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1825) {
            return;
        }
        // An empty grantResults array counts as a denial. Only the first entry is checked, and 0
        // is PackageManager.PERMISSION_GRANTED.
        if (grantResults.length == 0 || grantResults[0] != 0) {
            getBinding().permissionLayout.setVisibility(View.VISIBLE);
            getBinding().hintText.setText("授予相机权限后才能扫码");
            ToastHelper.showToast("相机权限被拒绝");
        } else {
            getBinding().permissionLayout.setVisibility(View.GONE);
            // The bindingStarted guard in bindStore makes a repeated grant harmless.
            bindStore();
        }
    }

    @Override // app.base.BaseActivity
    public final View getContentView() {
        FrameLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
