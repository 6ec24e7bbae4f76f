/*
 * Drives the account settings screen end to end under Robolectric, signing in first by SMS code
 * through PhoneLoginActivityTest.codeLogin. open taps a labelled row and builds whichever activity
 * that tap started, so each test walks from settings to a sub-screen the way a user would. confirm
 * taps a button in the most recent dialog. The tests set and then change a password, checking the
 * result by signing in again. They also list sessions and revoke another device, and log the
 * account off with a phone code.
 */
package com.nortaza.caizhantong.ui.activity.account;

import static com.nortaza.caizhantong.Backend.click;
import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountUtils;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.databinding.LogOffBinding;
import app.util.PrefsStore;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivityTest;
import databinding.ChangePassWordBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        // Each test begins signed out, so a session left in shared storage by an earlier test
        // cannot carry into it.
        new AccountEntity().logOut();
    }

    /**
     * Taps the view whose text is row, takes the intent that tap started and builds that activity
     * through its full lifecycle. getNextStartedActivity removes the intent from Robolectric's
     * queue, so it can be read only once. A class name that cannot be loaded fails the test with
     * an AssertionError.
     */
    static Activity open(Activity from, String row) {
        click(from, row);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the button labelled button inside the latest dialog, so it must follow the action that
     * opened that dialog.
     */
    static void confirm(String button) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    @Test
    public void setsThenChangesThePasswordOfACodeLoginAccount() {
        String phone = Backend.newPhone();
        PhoneLoginActivityTest.codeLogin(phone);
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class, new Intent()).setup().get();
        // A code-login account has no password yet, so this row leads to AccountSettingActivity
        // again in its password form, not to ChangePassWordActivity.
        AccountSettingActivity form = (AccountSettingActivity) open(settings, "设置登录密码");
        form.newPasswordInput.setText("first-pass1");
        form.confirmPasswordInput.setText("first-pass1");
        click(form, "保存密码");
        // Saving is asynchronous: the form finishes only after the request completes, and
        // HAS_PASSWORD is expected to be set by then.
        Backend.idleUntil(form::isFinishing);
        assertTrue(PrefsStore.getFlag("HAS_PASSWORD"));

        // A fresh settings screen reads the state after the save, which is why it now offers the
        // "修改登录密码" row.
        AccountSettingActivity again = Robolectric.buildActivity(AccountSettingActivity.class, new Intent()).setup().get();
        ChangePassWordActivity change = (ChangePassWordActivity) open(again, "修改登录密码");
        ChangePassWordBinding b = change.getBinding();
        // The change form fills its account field from the stored ACCOUNT value.
        assertEquals(PrefsStore.getString("ACCOUNT"), b.accountInput.getText().toString());
        // Whatever the binding names say, this step enters the current password first-pass1 and
        // then second-pass2, and the sign-in below uses second-pass2.
        b.newPasswordInput.setText("first-pass1");
        b.confirmPasswordInput.setText("second-pass2");
        b.submitButton.performClick();
        Backend.idleUntil(change::isFinishing);

        // the server holds the new password
        new AccountEntity().logOut();
        // The test relies on checkLoginState turning true after signing in with second-pass2; the
        // old password would not do that.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText("second-pass2");
        // Ticks the privacy agreement before tapping login, in the same order as
        // LoginActivityTest.submit.
        login.findViewById(R.id.iv_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        Backend.idleUntil(AccountUtils::checkLoginState);
    }

    @Test
    public void listsTheSessionsAndRevokesAnotherDevice() {
        String phone = Backend.newPhone();
        PhoneLoginActivityTest.codeLogin(phone);
        // Two code logins of the same phone make two sessions, so the list holds the current
        // device plus another one that can be revoked.
        PhoneLoginActivityTest.codeLogin(phone);
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class, new Intent()).setup().get();
        Activity sessions = open(settings, "登录设备");
        // The list loads asynchronously, and its "退出" entry appearing marks it as ready. The
        // current device is marked "当前设备".
        Backend.idleUntil(() -> find(sessions.getWindow().getDecorView(), "退出") != null);
        assertTrue(Backend.texts(sessions.getWindow().getDecorView()).contains("当前设备"));
        click(sessions, "退出");
        confirm("确认退出");
        // Only the other device's row carries "退出", so once that text is gone the revoke has gone
        // through.
        Backend.idleUntil(() -> find(sessions.getWindow().getDecorView(), "退出") == null);
    }

    @Test
    public void logsOffWithThePhoneCodeAndShowsTheSuccessPage() {
        String phone = Backend.newPhone();
        PhoneLoginActivityTest.codeLogin(phone);
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class, new Intent()).setup().get();
        LogOffActivity logOff = (LogOffActivity) open(settings, "注销账号");
        LogOffBinding b = logOff.getBinding();
        // The agreement box is ticked before anything else, and the captcha is passed before the
        // sent code is read back.
        b.agreeCheck.performClick();
        b.phoneInput.setText(phone);
        b.sendCodeButton.performClick();
        Backend.passCaptcha();
        b.codeInput.setText(Backend.smsCode(phone));
        b.submitButton.performClick();
        // Submitting opens a confirmation dialog, and the log-off request is made only from its
        // "确认申请注销" button.
        confirm("确认申请注销");
        Backend.idleUntil(() -> shadowOf(logOff).peekNextStartedActivity() != null);
        assertEquals(LogOffSuccessActivity.class.getName(), shadowOf(logOff).getNextStartedActivity().getComponent().getClassName());
        // A successful log-off also leaves the app signed out locally.
        assertFalse(AccountUtils.checkLoginState());
    }
}
