package com.nortaza.caizhantong.ui.activity.tool.statistics.additem;

import app.base.BaseActivity;

/** The add-item page of the Da Le Tou statistics, opened from its add button; the shared data holder is its state. */
public final class DaLeTouAddItemActivity extends BaseActivity {

}
