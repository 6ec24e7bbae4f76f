/*
 * Tests SMS-code sign-in on PhoneLoginActivity. codeLogin is the shared path that other tests
 * reuse. It enters the phone, requests a code, passes the captcha, reads the code back from
 * Backend, ticks privacy and logs in, then waits for the screen to start its next activity. A new
 * phone is registered by this path and stored masked. A code other than the sent one is refused
 * with a toast.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountUtils;
import android.content.Intent;
import app.util.PrefsStore;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        new AccountEntity().logOut();
    }

    /** Signs the phone in by SMS code through the app's code login screen (a new phone is registered); returns the screen it moved to. */
    public static Intent codeLogin(String phone) {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, new Intent()).setup().get();
        PhoneLoginBinding b = screen.getBinding();
        b.phoneInput.setText(phone);
        // Requesting the code brings up the captcha, which has to be passed before Backend.smsCode
        // is read.
        b.tvGetCode.performClick();
        Backend.passCaptcha();
        b.codeInput.setText(Backend.smsCode(phone));
        b.privacyCheck.performClick();
        b.loginButton.performClick();
        Backend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The code button still shows its sent label after login has moved on.
        assertEquals("验证码已发送", b.tvGetCode.getText().toString());
        // The started intent itself is returned; getNextStartedActivity removes it from the queue,
        // so a caller cannot read it again from the screen.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void codeLoginOfANewPhoneRegistersAndLogsIn() {
        String phone = Backend.newPhone();
        assertEquals(MainActivity.class.getName(), codeLogin(phone).getComponent().getClassName());
        assertTrue(AccountUtils.checkLoginState());
        // The phone is stored masked, keeping the first three and last four digits: 13812345678
        // becomes 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), PrefsStore.getString("PHONE"));
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        String phone = Backend.newPhone();
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, new Intent()).setup().get();
        PhoneLoginBinding b = screen.getBinding();
        b.phoneInput.setText(phone);
        b.tvGetCode.performClick();
        Backend.passCaptcha();
        String code = Backend.smsCode(phone);
        // Any code other than the sent one is enough. Choosing "11111" when the real code is
        // "00000" keeps the entered code wrong in every case.
        b.codeInput.setText(code.equals("00000") ? "11111" : "00000");
        b.privacyCheck.performClick();
        b.loginButton.performClick();
        Backend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, AccountUtils.checkLoginState());
    }
}
