/*
 * Builds a settings menu with account, notification and app-version rows, each opening a
 * SettingsNavigation with its own index (0, 1, 2). The menu is built from onViewReady and again
 * from onResume, so the login check runs each time the page returns to the foreground.
 */
package com.nortaza.caizhantong.ui.activity.setting;

import app.trend.view.BasePageBuilder;
import app.trend.view.SettingsNavigation;

import account.AccountUtils;

/** Settings page with account, notification and app version entries. */
public final class SettingActivity extends BasePageBuilder {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onViewReady() {
        populateMenu();
    }

    public final void populateMenu() {
        setTitle("设置");
        addSection("账号");
        getContentLayout().addView(createClickableRow("账号与安全", "密码、登录设备及账号注销",
                new SettingsNavigation(this, 0)));
        addSection("通知");
        getContentLayout().addView(createClickableRow("通知设置", "分类开关、免打扰和系统通知权限",
                new SettingsNavigation(this, 1)));
        addSection("应用");
        getContentLayout().addView(createClickableRow("版本更新", "查看当前版本、检查新版本",
                new SettingsNavigation(this, 2)));
        addValue("个人头像与昵称在“我的”顶部修改；选号记录和帮助服务保留在“我的”，不在设置中重复。");
        // The login button, which uses navigation index 3, is added only while AccountUtils
        // reports that no account is logged in.
        if (!AccountUtils.isLoggedIn()) {
            getContentLayout().addView(createButton("登录账号", new SettingsNavigation(this, 3)));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        populateMenu();
    }
}
