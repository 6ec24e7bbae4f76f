/*
 * Tests password sign-in on LoginActivity. submit fills in the account and password, ticks privacy
 * and taps login. Each test then waits for the outcome: either MainActivity starts with the nick
 * name stored, or a toast appears. The account 13800138000 with password test1234 is expected to
 * exist on the backend.
 */
package com.nortaza.caizhantong.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import account.AccountUtils;
import android.content.Intent;
import android.widget.TextView;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        new AccountEntity().logOut();
    }

    /**
     * Builds a new screen on each call, so a second submit never reuses the first screen's fields.
     * It returns before any response arrives, and callers wait for the result themselves.
     */
    private static LoginActivity submit(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.iv_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void logsInWithPhoneAndPasswordAndMovesToMain() {
        LoginActivity login = submit("13800138000", "test1234");
        Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The nick name comes back with the login and is stored in PrefsStore.
        assertEquals("测试彩民", app.util.PrefsStore.getString("NICK_NAME"));
        assertEquals(true, AccountUtils.checkLoginState());
    }

    @Test
    public void wrongPasswordOrBadFormatKeepsTheUserOut() {
        submit("13800138000", "wrong-pass1");
        // A well-formed wrong password goes to the server. The server's refusal text has no
        // trailing "！", which is how it is told apart from the app's own format message below.
        Backend.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit("13800138000", "short");
        // the format is checked by the app: no request, its own message
        Backend.idleUntil(() -> "账号或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountUtils.checkLoginState());
    }
}
