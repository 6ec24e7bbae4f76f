/*
 * Starts the store subscription through AppUtils and turns its boolean answer into a JSONObject
 * for onResult.
 */
package app.actions;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.base.BaseActivity;
import app.concurrent.AppUtils;
import app.store.StoreBrandContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/** Store actions offered from a store page: the owner-post subscription of the store, reported back as {"subscribed": bool}. */
public abstract class StoreActions {
    public static void show(Activity activity, LifecycleOwner owner, String source, StoreBrandContext brand, Function1 onResult) {
        // The activity must be a BaseActivity, because its request factory is read through a cast;
        // the store is named by brand.slug.
        AppUtils.subscribeStore(activity, owner, ((BaseActivity) activity).getRequestFactory(), brand.slug, subscribed -> {
            JSONObject data = new JSONObject();
            try {
                // A JSONException is dropped, so onResult still runs with whatever keys were put;
                // source is added as well as subscribed.
                data.put("subscribed", subscribed).put("source", source);
            } catch (JSONException ignored) {
            }
            onResult.invoke(data);
            return Unit.INSTANCE;
        });
    }
}
