/*
 * Remembers the last ordinary screen the user was on by storing its launching intent as a URI
 * string, with a timestamp, in the "recent_user_page" preferences. isSavableActivity rejects
 * start, login, editor, preview and similar screens before saveCurrentPage writes anything.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ui.layout.AppHelper;

import java.util.Set;
import kotlin.Result.Failure;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class RecentPageSaver {
    /**
     * Entries are matched against simple class names exactly, case included.
     */
    public static final Set excludedActivities = ArraysKt.toSet(new String[]{"StartActivity", "GuideActivity", "LoginActivity", "PhoneLoginActivity", "PhoneRegisterActivity", "EmailRegisterActivity", "PhoneForgetPwdActivity", "EmailForgetPwdActivity", "ChangePassWordActivity", "LogOffActivity", "LogOffSuccessActivity", "MerchantAppBridgeActivity", "StoreScanActivity", "StoreScanConfirmActivity", "CommunityEditorActivity", "CommunityPublishConfirmActivity", "NumberPickImagePreviewActivity", "AlvaLiaImagePreviewActivity", "UploadIconActivity"});

    public static boolean isSavableActivity(String activityName) {
        // Only classes in the app's own activity package count; library activities and anything
        // else are rejected.
        if (!StringsKt.startsWith(activityName, "com.nortaza.caizhantong.ui.activity.", false)) {
            return false;
        }
        String simpleName = StringsKt.substringAfterLast(activityName, '.', activityName);
        // For example, LoginActivity fails on the exclusion set, PlayVideoActivity fails on the
        // VideoActivity suffix, and a name that does not end in Activity fails first.
        return StringsKt.endsWith(simpleName, "Activity", false) && !excludedActivities.contains(simpleName) && !StringsKt.endsWith(simpleName, "VideoActivity", false) && !StringsKt.contains(simpleName, "ImagePreview", false) && !StringsKt.startsWith(simpleName, "ImageSelector", false);
    }

    public static void saveCurrentPage(Activity activity) {
        long savedAt = System.currentTimeMillis();

        String activityName = activity.getClass().getName();

        boolean savable = isSavableActivity(activityName);
        if (!savable || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Works on a copy, so the activity's own intent is not changed. The explicit component
        // makes the URI reopen this exact class, and clearing the flags drops the launch flags the
        // activity arrived with.
        Intent intent = new Intent(activity.getIntent());
        intent.setComponent(new ComponentName(activity, activity.getClass()));
        intent.setFlags(0);

        Object obj;
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME. If conversion throws, the error is wrapped and
            // the URI is treated as blank.
            String uri = intent.toUri(1);
            obj = uri;
        } catch (Throwable t) {
            obj = AppHelper.wrapFailure(t);
        }

        String uri2 = (String) (obj instanceof Failure ? null : obj);

        String intentUri = uri2 == null ? "" : uri2;

        boolean valid = !StringsKt.isBlank(intentUri);
        // A blank URI or one over 16384 characters leaves the previously saved page in place.
        if (!valid || intentUri.length() > 16384) {
            return;
        }

        Context ctx = activity;
        String prefsName = "recent_user_page";
        SharedPreferences prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // commit writes synchronously, so both values are on disk when this method returns.
        prefs.edit().putString("intent_uri", intentUri).putLong("saved_at", savedAt).commit();
    }

}
