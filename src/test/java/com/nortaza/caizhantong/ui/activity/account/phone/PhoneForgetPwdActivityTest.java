/*
 * Checks the forgotten-password reset end to end. An account with a password is registered through
 * PhoneRegisterActivityTest.register and then signed out. It is reset on PhoneForgetPwdActivity
 * with the phone, an SMS code and a new password, then signed in on LoginActivity with that new
 * password. Success means the login state turns on and the stored account matches.
 */
package com.nortaza.caizhantong.ui.activity.account.phone;

import static org.junit.Assert.assertEquals;

import account.AccountUtils;
import android.content.Intent;
import android.widget.TextView;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneForgetPwdActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    @Test
    public void resetsTheForgottenPasswordOfAnAccountThatHasOne() {
        // The account is "f" plus a fresh phone number without its first three digits, so
        // 13812345678 gives f12345678, unique to the run.
        String account = "f" + Backend.newPhone().substring(3);
        String phone = PhoneRegisterActivityTest.register(account, "old-pass-1");
        // register ends on MainActivity; signing out makes the reset run as a signed-out user
        // would.
        new AccountEntity().logOut();

        PhoneForgetPwdActivity screen = Robolectric.buildActivity(PhoneForgetPwdActivity.class, new Intent()).setup().get();
        PhoneForgetPwdBinding b = screen.getBinding();
        b.phoneInput.setText(phone);
        // The code request goes through the captcha, which is passed before the sent code is read
        // back.
        b.tvGetCode.performClick();
        Backend.passCaptcha();
        b.codeInput.setText(Backend.smsCode(phone));
        b.passwordInput.setText("new-pass-2");
        b.confirmInput.setText("new-pass-2");
        b.submitButton.performClick();
        Backend.idleUntil(screen::isFinishing);
        // Signing out again after the reset means only the new password can make the sign-in below
        // succeed.
        new AccountEntity().logOut();

        // the server now holds the new password: the login screen signs in with it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText("new-pass-2");
        login.findViewById(R.id.iv_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        Backend.idleUntil(AccountUtils::checkLoginState);
        // The stored account must be the one registered above, not the phone number.
        assertEquals(account, app.util.PrefsStore.getString("ACCOUNT"));
    }
}
