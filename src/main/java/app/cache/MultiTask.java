/*
 * Runs one fixed action chosen by kind: 0 empties the private response cache directory, 1 and 2
 * show the same toast message, and other kinds do nothing.
 */
package app.cache;

import app.base.BaseActivity;
import app.util.ToastHelper;

import java.io.File;

public final class MultiTask implements Runnable{
    public final int kind;

    public MultiTask(BaseActivity activity, int kind) {
        this.kind = kind;
    }

    public MultiTask(int kind) {
        this.kind = kind;
    }

    private void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Takes the PLAIN lock that CacheFetcher holds while reading a private file, so a
                // read never interleaves with the wipe; subdirectories are left in place.
                synchronized (ResponseCache.PLAIN) {
                    File[] listFiles = ResponseCache.getCustomerDir().listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            if (file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                }
                break;
            case 1:
                ToastHelper.showToast("请填写正确的手机号！");
                break;
            case 2:
                ToastHelper.showToast("请填写正确的手机号！");
                break;
        }
    }
}
