/*
 * Tests sign-up on PhoneRegisterActivity with a phone, an SMS code, an account name and a
 * password. register is also used by PhoneForgetPwdActivityTest. It fills the form, ticks privacy,
 * submits, waits for the next activity and asserts that it is MainActivity. It returns the fresh
 * phone it registered.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.util.PrefsStore;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import model.HistoryEntry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** Registers a fresh phone with account and password through the app's screen; returns the phone. */
    static String register(String account, String password) {
        String phone = Backend.newPhone();
        PhoneRegisterActivity screen = Robolectric.buildActivity(PhoneRegisterActivity.class, new Intent()).setup().get();
        HistoryEntry b = screen.getBinding();
        b.phoneInput.setText(phone);
        // The code request is followed by the captcha, which is passed before the sent code is
        // read back.
        b.tvGetCode.performClick();
        Backend.passCaptcha();
        b.codeInput.setText(Backend.smsCode(phone));
        b.accountInput.setText(account);
        b.passwordInput.setText(password);
        b.privacyCheck.performClick();
        b.registerButton.performClick();
        // The registration response arrives asynchronously, and the started activity is its
        // visible result.
        Backend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        return phone;
    }

    @Test
    public void registersAPhoneWithAccountAndPassword() {
        // "u" plus a fresh phone number without its first three digits makes a unique account:
        // 13812345678 gives u12345678.
        String account = "u" + Backend.newPhone().substring(3);
        register(account, "secret-123");
        assertEquals(account, PrefsStore.getString("ACCOUNT"));
        // Registering with a password sets HAS_PASSWORD, whereas a code-login account needs one
        // set later in account settings.
        assertEquals(true, PrefsStore.getFlag("HAS_PASSWORD"));
    }
}
