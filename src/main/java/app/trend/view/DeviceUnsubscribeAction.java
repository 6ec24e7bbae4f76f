/*
 * Sends a disable or unsubscribe request for one record id, with the index at construction
 * choosing the screen and the endpoint. Index 0 casts the activity to
 * NotificationSettingsActivity, posts the id as device_id to the device-disable endpoint, and lets
 * DeviceListCallback with index 1 either show a toast or refresh the list. Any other index casts
 * to SportsResultHistoryActivity and posts the id to the sports-result unsubscribe endpoint. Both
 * paths observe the LiveData with the activity as lifecycle owner and return TRUE. A mismatched
 * activity type throws ClassCastException.
 */
package app.trend.view;

import app.base.BaseActivity;

import app.util.PrefsStore;

import app.home.HomeResponseHandler;

import androidx.lifecycle.LiveData;

import app.observer.ApiObserver;

import app.cache.RequestFactory;

import com.nortaza.caizhantong.ui.activity.setting.NotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;

import kotlin.jvm.functions.Function0;

import java.util.TreeMap;

public final class DeviceUnsubscribeAction implements Function0 {
    public final int index;
    public final BaseActivity activity;
    public final long recordId;

    public DeviceUnsubscribeAction(BaseActivity baseActivity, long recordId, int i) {
        this.index = i;
        this.activity = baseActivity;
        this.recordId = recordId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseActivity baseActivity = this.activity;
        switch (this.index) {
            case 0:
                int i = NotificationSettingsActivity.initialMode;
                NotificationSettingsActivity settingsActivity = (NotificationSettingsActivity) baseActivity;
                RequestFactory viewModel = settingsActivity.getViewModel();
                TreeMap map = new TreeMap<>();
                map.put("device_id", String.valueOf(this.recordId));
                LiveData post = viewModel.postRequest("/api/push/device/disable_by_id", map);
                DeviceListCallback callback = new DeviceListCallback(settingsActivity, 1);
                post.observe(settingsActivity, new ApiObserver(callback, 2));
                return Boolean.TRUE;
            default:
                SportsResultHistoryActivity historyActivity = (SportsResultHistoryActivity) baseActivity;
                // The request is sent only when isSameAccount holds and hasLoaded is false. The
                // flag is set before the request, so repeated calls send nothing until something
                // clears it.
                if (historyActivity.isSameAccount() && !historyActivity.hasLoaded) {
                    historyActivity.hasLoaded = true;
                    // The TOKEN value is read at request time and handed to the response handler
                    // together with the id.
                    String requestAccount = PrefsStore.getString("TOKEN");
                    RequestFactory viewModel2 = historyActivity.getViewModel();
                    TreeMap map2 = new TreeMap<>();
                    long id = this.recordId;
                    map2.put("id", String.valueOf(id));
                    LiveData post2 = viewModel2.postRequest("api/sports-result/unsubscribe", map2);
                    HomeResponseHandler handler = new HomeResponseHandler(historyActivity, requestAccount, id, 2);
                    post2.observe(historyActivity, new ApiObserver(handler, 7));
                }
                return Boolean.TRUE;
        }
    }
}
