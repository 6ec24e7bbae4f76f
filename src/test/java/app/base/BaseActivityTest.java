/*
 * Robolectric tests of routing shared by the app's screens: a fresh start reopens a recently left
 * page with its extras, and screens that need a login or a community context send the user
 * elsewhere. setUp calls Backend.base() and logs out before each test, so every test starts signed
 * out.
 */
package app.base;

import static com.nortaza.caizhantong.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.util.ConsentManager;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunityDetailActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.setting.SettingActivity;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        // Being signed out is what makes tapping 昵称 on InfoActivity lead to phone login.
        new AccountEntity().logOut();
    }

    @Test
    public void aPageLeftLessThanTenMinutesAgoIsReopenedByTheNextStart() {
        ((android.content.SharedPreferences) ConsentManager.prefs.getValue()).edit().putString("required_version", "2026-11-06-push-only-v6").commit();
        // The probe extra lets the test check that the reopened page gets its original extras
        // back.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("probe", 7)).setup();
        // Pausing and stopping leave SettingActivity as the page that was just left.
        settings.pause().stop();
        // ACTION_MAIN starts the app the way a launcher would.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // StartActivity navigates asynchronously, so the test idles until some activity has been
        // started.
        Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // The extra set on the original intent must survive the reopening.
        assertEquals(7, next.getIntExtra("probe", 0));
    }

    @Test
    public void loginRequiredScreensGoToPhoneLoginAndCommunityScreensToMain() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent()).setup().get();
        // Tapping the nickname row while signed out triggers the login redirect.
        click(info, "昵称");
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // Only create() is run; the redirect to MainActivity already happens for an empty intent.
        CommunityDetailActivity community = Robolectric.buildActivity(CommunityDetailActivity.class, new Intent()).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(community).getNextStartedActivity().getComponent().getClassName());
        // The community screen finishes itself after redirecting, so it does not stay on the back
        // stack.
        assertTrue(community.isFinishing());
    }
}
