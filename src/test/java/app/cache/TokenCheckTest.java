/*
 * Verifies that StartActivity, given a stored login and consent already recorded, checks the login
 * with the server and writes the server's account details over stale local values.
 */
package app.cache;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.util.ConsentManager;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenCheckTest {
    @Test
    public void aStoredLoginIsCheckedAtStartAndTheServersAccountIsApplied() {
        Backend.logIn();
        // A blank nickname and a stale phone let the test see that the values were replaced.
        LoginState.NICK_NAME.setValue("");
        LoginState.PHONE.setValue("stale");
        // consent given on an earlier start
        ((SharedPreferences) ConsentManager.prefs.getValue()).edit().putString("required_version", "2026-11-06-push-only-v6").commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The check runs asynchronously, so the test waits until the stored phone changes.
        Backend.idleUntil(() -> !"stale".equals(PrefsStore.getString2("PHONE")));
        assertTrue(start.hasNavigated);
        // The nickname is filled in by the server's account.
        assertNotEquals("", PrefsStore.getString2("NICK_NAME"));
    }
}
