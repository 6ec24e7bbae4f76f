package com.nortaza.caizhantong.ui.activity.tool.statistics;

import android.content.Intent;

import app.base.BaseActivity;

/** The Da Le Tou statistics page: its add button opens DaLeTouAddItemActivity, its back button closes it. */
public final class DaLeTouStatisticsActivity extends BaseActivity {
    public static final int initFlag = 0;
    public static final int INITIAL_VALUE = 0;

    public final void openActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }
}
