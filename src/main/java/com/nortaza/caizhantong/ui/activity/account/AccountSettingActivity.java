/*
 * Builds the account and security settings page in code on top of BasePageBuilder. buildPage
 * chooses one of three layouts: a login prompt when the user is not logged in, or a set-password
 * form when the page is opened with set_password and no password exists. Otherwise it shows the
 * full menu of rows and buttons. Every control sends its clicks to SettingsActionHandler with a
 * different action index. onResume rebuilds the menu and requests the WeChat binding status. This
 * class only reads wechatBound, which decides whether the unbind row is shown.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.observer.ApiObserver;

import app.trend.view.BasePageBuilder;

import app.util.PrefsStore;

import account.AccountUtils;
import account.SettingsActionHandler;
import account.SettingsResultHandler;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.cache.RequestFactory;

import java.util.TreeMap;

public final class AccountSettingActivity extends BasePageBuilder {
    public static final int DEFAULT_CODE = 0;
    public boolean wechatBound;
    public boolean busy;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;

    @Override
    public final void onViewReady() {
        buildPage();
    }

    public final void buildPage() {
        setTitle("账号与安全");
        if (!AccountUtils.checkLoginState()) {
            addValue("登录后可管理账号安全。");
            getContentContainer().addView(createButton("去登录", new SettingsActionHandler(this, 0)));
            return;
        }
        // The set-password form is shown only when no password is stored yet. If one exists, this
        // branch falls through to the normal menu even though set_password was requested.
        if (getIntent().getBooleanExtra("set_password", false)) {
            if (!PrefsStore.getFlag("HAS_PASSWORD")) {
                ((TextView) this.titleView.getValue()).setText("设置登录密码");
                addValue("8–16 位字母、数字或 . _ - 符号。设置后可用密码登录。");
                EditText newPasswordEdit = new EditText(this);
                newPasswordEdit.setHint("输入新密码");
                // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so the typed
                // characters are masked.
                newPasswordEdit.setInputType(129);
                newPasswordEdit.setSingleLine(true);
                newPasswordEdit.setMinimumHeight(dpToPx(52));
                this.newPasswordInput = newPasswordEdit;
                EditText confirmPasswordEdit = new EditText(this);
                confirmPasswordEdit.setHint("再次输入新密码");
                confirmPasswordEdit.setInputType(129);
                confirmPasswordEdit.setSingleLine(true);
                confirmPasswordEdit.setMinimumHeight(dpToPx(52));
                this.confirmPasswordInput = confirmPasswordEdit;
                ViewGroup container = getContentContainer();
                ViewGroup card = createCard();
                card.addView(this.newPasswordInput);
                card.addView(this.confirmPasswordInput);
                container.addView(card);
                getContentContainer().addView(createButton("保存密码", new SettingsActionHandler(this, 2)));
                return;
            }
        }
        addSection("登录与验证");
        ViewGroup container = getContentContainer();
        // The password row's title and subtitle both depend on HAS_PASSWORD, but the row sends
        // action 3 in either case.
        container.addView(createClickableRow(PrefsStore.getFlag("HAS_PASSWORD") ? "修改登录密码" : "设置登录密码",
                PrefsStore.getFlag("HAS_PASSWORD") ? "已设置" : "当前使用验证码登录", new SettingsActionHandler(this, 3)));
        getContentContainer().addView(createClickableRow("登录设备", "查看当前设备、退出其他设备", new SettingsActionHandler(this, 4)));
        // wechatBound starts false, so the unbind row appears only on a build after it has been
        // set to true.
        if (this.wechatBound) {
            getContentContainer().addView(createClickableRow("微信登录", "已绑定 · 解除绑定", new SettingsActionHandler(this, 5)));
        }
        addSection("账号维护");
        getContentContainer().addView(createClickableRow("忘记密码", "通过绑定手机号重新验证", new SettingsActionHandler(this, 6)));
        getContentContainer().addView(createClickableRow("注销账号", "查看注销条件、影响与确认流程", new SettingsActionHandler(this, 7)));
        addSection("登录状态");
        ViewGroup buttonContainer = getContentContainer();
        View logoutButton = createButton("退出登录", new SettingsActionHandler(this, 8));
        // Red rounded background for the logout button
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#DC2626"));
        drawable.setCornerRadius(dpToPx(12));
        logoutButton.setBackground(drawable);
        buttonContainer.addView(logoutButton);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Pages opened in set-password mode are not rebuilt on resume and do not request the
        // WeChat status.
        if (!getIntent().getBooleanExtra("set_password", false)) {
            buildPage();
            getViewModel();
            TreeMap map = new TreeMap();
            // The fixed scene value is the only parameter of the WeChat status request. The result
            // goes to SettingsResultHandler with mode 1.
            map.put("scene", "android_user");
            LiveData postRequest = RequestFactory.postRequest("/api/account/wechat/status", map);
            SettingsResultHandler settingsresulthandler = new SettingsResultHandler(this, 1);
            postRequest.observe(this, new ApiObserver(settingsresulthandler, 25));
        }
    }

}
