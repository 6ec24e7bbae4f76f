/*
 * Kind 18 moved out of app.tasks.DispatchRunnable, with the import only it used. Nothing constructs
 * a DispatchRunnable with kind 18. It is a copy of a library internal: androidx.lifecycle's V_2 is a
 * shortened library class that the build cannot reach, and the kind toggles a popup host through
 * its fields b and d, so this file stays out of the build (build-tools/stays-out.txt).
 */
package app.tasks;

import androidx.lifecycle.V_2;

import app.ui.popup.OptimizationPopup;
import app.util2.AppHelper;

final class DispatchRunnableOlderKinds {
    int kind;
    Object target;

    void run() {
        switch (kind) {
            case 18: {
                V_2 observer = (V_2) target;
                // Does nothing while b is set.
                if (observer.b) return;
                // True only for host state 7 or 8.
                boolean result = ((OptimizationPopup) observer.d).host.state == 8
                        || ((OptimizationPopup) observer.d).host.state == 7;
                AppHelper.checkStateMessage(null, result);
                // Toggles the popup: a showing one is dismissed, otherwise it is shown.
                if (((OptimizationPopup) observer.d).isShowing()) {
                    ((OptimizationPopup) observer.d).host.dismiss(true);
                } else {
                    ((OptimizationPopup) observer.d).host.show(true);
                }
                return;
            }
        }
    }
}
