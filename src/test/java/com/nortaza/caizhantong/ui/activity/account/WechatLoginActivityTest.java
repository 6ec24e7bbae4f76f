/*
 * Exercises WeChat sign-in with no WeChat app present. The first test checks that the screen stops
 * first at consent and then at the SDK. The second fakes WeChat's answer by calling
 * WXEntryActivity.onResp with a SendAuth.Resp whose state is the flow begun on the server. The
 * intent that the entry activity starts brings back WechatLoginActivity, which binds a new phone
 * by SMS code and signs in. Account settings then show the link, and the same screen opened in
 * unlink mode removes it with the phone's code. A final status request confirms the server no
 * longer reports a binding.
 */
package com.nortaza.caizhantong.ui.activity.account;

import static com.nortaza.caizhantong.Backend.click;
import static com.nortaza.caizhantong.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import androidx.lifecycle.LiveData;
import app.cache.RequestFactory;
import app.ui.layout.AppHelper;
import app.util.ConsentManager;
import com.dy.xbc.customer.wxapi.WXEntryActivity;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginActivityTest {
    @Before
    public void setUp() {
        Backend.base();
        new AccountEntity().logOut();
        // the user agreed at the first start
        if (!ConsentManager.isVersionAccepted()) {
            // StartActivity shows the consent dialog on a first launch, and tapping tv_sure
            // accepts it; the check above skips this once acceptance is already recorded.
            Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        }
    }

    @Test
    public void signInStopsAtTheSdkWithoutTheWechatApp() {
        WechatLoginActivity screen = Robolectric.buildActivity(WechatLoginActivity.class, new Intent()).setup().get();
        // The first tap comes with consent unticked, so the screen only shows the agreement
        // reminder toast.
        click(screen, "使用微信登录");
        assertEquals("请先阅读并同意当前用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        screen.consent.performClick();
        click(screen, "使用微信登录");
        // With WeChat not installed, the sign-in ends at the "请先安装微信" toast and leaves no pending
        // login state stored.
        Backend.idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppHelper.loadWechatLoginPending(screen));
    }

    @Test
    public void wechatAnswerBindsAPhoneSignsInAndUnlinksFromSettings() {
        // the flow the app began and kept before the SDK call (WeChat then confirmed it)
        LiveData begin = RequestFactory.postRequest("/api/account/wechat/begin", new TreeMap());
        // An observer is attached so the LiveData is active; the test then polls getValue until
        // the response has been delivered.
        begin.observeForever(value -> { });
        Backend.idleUntil(() -> begin.getValue() != null);
        // Only create() is run, because the entry activity is needed for its context and for
        // onResp, not for display.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        AppHelper.storeWechatLoginState(entry, ((DataBean) begin.getValue()).getData());
        // The flow value read back from the stored pending state becomes the response's state,
        // tying WeChat's answer to this begun flow.
        String flow = AppHelper.loadWechatLoginPending(entry).optString("flow");

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // Building the code from a fresh phone number gives each run a distinct WeChat code.
        resp.code = "wx-code-" + Backend.newPhone();
        resp.state = flow;
        entry.onResp(resp);
        // With errCode 0 the entry activity finishes and starts WechatLoginActivity with an intent
        // that is reused below to build that screen.
        assertTrue(entry.isFinishing());
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(WechatLoginActivity.class.getName(), back.getComponent().getClassName());

        // back on the sign-in screen: authorized, no account yet, so a phone is bound
        WechatLoginActivity screen = Robolectric.buildActivity(WechatLoginActivity.class, back).setup().get();
        // The bind button appears once the screen has handled the authorization and found no
        // account linked to it.
        Backend.idleUntil(() -> find(screen.getWindow().getDecorView(), "验证并绑定微信") != null);
        String phone = Backend.newPhone();
        screen.phoneInput.setText(phone);
        click(screen, "获取验证码");
        Backend.passCaptcha();
        screen.codeInput.setText(Backend.smsCode(phone));
        screen.consent.performClick();
        // Consent is ticked just before submitting. The screen finishes with RESULT_OK once the
        // phone is bound and the user is signed in.
        click(screen, "验证并绑定微信");
        Backend.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(AccountUtils.checkLoginState());

        // account settings show the link; unlinking needs the bound phone's code
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class, new Intent()).setup().get();
        // The row text shows after the binding status loads. Tapping it starts WechatLoginActivity
        // in unlink mode, which is why that screen has the "验证并解除绑定" button.
        Backend.idleUntil(() -> find(settings.getWindow().getDecorView(), "已绑定 · 解除绑定") != null);
        click(settings, "已绑定 · 解除绑定");
        Intent unlinkIntent = shadowOf(settings).getNextStartedActivity();
        WechatLoginActivity unlink = Robolectric.buildActivity(WechatLoginActivity.class, unlinkIntent).setup().get();
        unlink.phoneInput.setText(phone);
        click(unlink, "获取验证码");
        Backend.passCaptcha();
        unlink.codeInput.setText(Backend.smsCode(phone));
        unlink.consent.performClick();
        click(unlink, "验证并解除绑定");
        Backend.idleUntil(unlink::isFinishing);
        LiveData status = RequestFactory.postRequest("/api/account/wechat/status", new TreeMap());
        status.observeForever(value -> { });
        Backend.idleUntil(() -> status.getValue() != null);
        // optBoolean defaults to true here, so a missing bound field fails the check instead of
        // passing it.
        assertEquals(false, ((DataBean) status.getValue()).getData().optBoolean("bound", true));
    }
}
