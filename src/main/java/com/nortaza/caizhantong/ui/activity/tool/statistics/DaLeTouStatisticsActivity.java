package com.nortaza.caizhantong.ui.activity.tool.statistics;

import android.content.Intent;

import app.base.BaseActivity;

/** The Da Le Tou statistics page: its add button opens DaLeTouAddItemActivity, its back button closes it. */
public final class DaLeTouStatisticsActivity extends BaseActivity {

    public final void openActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }
}
