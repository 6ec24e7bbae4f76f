/*
 * Serves three StoreScanActivity controls through one listener class chosen by kind. Kind 0 closes
 * the activity, kind 1 asks again for camera permission, and any other kind switches the torch
 * when the bound camera has a flash.
 */
package app.scan.ui;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;

public final class StoreScanClickListener implements View.OnClickListener {
    public final int kind;

    public final StoreScanActivity activity;

    public StoreScanClickListener(StoreScanActivity activity, int i) {
        this.kind = i;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StoreScanActivity layoutInflater = this.activity;
                int i = StoreScanActivity.INITIAL_STATE;

				layoutInflater.finish();
				return;
			case 1:
                i = StoreScanActivity.INITIAL_STATE;

				layoutInflater = this.activity;
				// 1825 is the same request code that StoreScanRunnable kind 0 uses, so both
				// permission prompts report under one code.
				androidx.core.app.ActivityCompat.requestPermissions(layoutInflater, new String[]{"android.permission.CAMERA"}, 1825);
				break;
			default:
                layoutInflater = this.activity;
				androidx.camera.core.Camera camera = layoutInflater.camera;
				// only toggle the torch when the camera has a flash unit
				if (camera != null && camera.getCameraInfo().hasFlashUnit()) {
					// cameraReady holds the torch state here: it is flipped, passed to
					// enableTorch, and then used to pick the label, so the label always follows
					// the requested state.
					boolean torchOn = !layoutInflater.cameraReady;
					layoutInflater.cameraReady = torchOn;
					camera.getCameraControl().enableTorch(torchOn);
					layoutInflater.getBinding().torchText.setText(layoutInflater.cameraReady ? "\u5173\u95ed\u624b\u7535\u7b52" : "\u6253\u5f00\u624b\u7535\u7b52");
				}
        }
    }
}
