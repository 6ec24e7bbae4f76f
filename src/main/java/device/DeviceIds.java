package device;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.RandomSSQEntity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** This install's own random id (no hardware id is read), and small helpers of the number-pick screens. */
public final class DeviceIds {
    /** A random id made on first use and kept in the app's prefs, so it lives as long as the install. */
    public static synchronized String getAppInstanceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("czt_device", Context.MODE_PRIVATE);
        String id = prefs.getString("app_instance_id", "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_instance_id", id).apply();
        }
        return id;
    }

    public static String getSafeDeviceId(Context context) {
        return getAppInstanceId(context);
    }

    /** Ten random double-colour-ball picks: six different reds of 1-33 in order and one blue of 1-16. */
    public static ArrayList randomEntries() {
        ArrayList entries = new ArrayList();
        for (int n = 0; n < 10; n++) {
            ArrayList reds = new ArrayList();
            for (int i = 1; i <= 33; i++) {
                reds.add(i);
            }
            Collections.shuffle(reds);
            List picked = new ArrayList(reds.subList(0, 6));
            Collections.sort(picked);
            int blue = 1 + (int) (Math.random() * 16);
            entries.add(new RandomSSQEntity((Integer) picked.get(0), (Integer) picked.get(1), (Integer) picked.get(2),
                    (Integer) picked.get(3), (Integer) picked.get(4), (Integer) picked.get(5), blue));
        }
        return entries;
    }

    public static ArrayList getSsqEntities() {
        return randomEntries();
    }

    /** The sports plans kept on this device for the current account (the list ReminderTask saves). */
    public static JSONArray loadLocalSports(Context context) {
        return app.records.DeviceIds.readRecords(context);
    }

    /** The drawn number as the set of winning numbers of one position. */
    public static Set numberSet(Integer number) {
        return Collections.singleton(number);
    }
}
