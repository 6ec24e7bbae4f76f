/*
 * Hands the card view to TrendViewModel.saveViewImage under the name number_pick. It observes the
 * returned LiveData with the activity as lifecycle owner and shows each message as a toast.
 */
package numberpick;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.util.GrowthEventTracker;
import app.util.ToastHelper;

import viewmodel.TrendViewModel;

/** Saves the number-pick preview card to the gallery and tells the user the result. */
public final class NumberPickImageSaver {
    /**
     * Not meant to be created; only the static save is called.
     */
    private NumberPickImageSaver() {
    }

    public static void save(Activity activity, View card) {
        // The activity is cast to LifecycleOwner, so an activity that is not one makes this call
        // throw.
        TrendViewModel.saveViewImage(card, "number_pick", activity).observe((LifecycleOwner) activity, message -> {
            ToastHelper.showToast((String) message);
            // Only this exact success text records an image-save event; any other message is only
            // shown.
            if ("\u56fe\u7247\u5df2\u4fdd\u5b58\u5230\u76f8\u518c".equals(message)) {
                GrowthEventTracker.recordImageSave("number_pick", "");
            }
        });
    }
}
