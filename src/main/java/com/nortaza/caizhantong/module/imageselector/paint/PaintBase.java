/*
 * Abstract activity type that extends BaseActivity and adds no members of its own.
 */
package com.nortaza.caizhantong.module.imageselector.paint;

import app.base.BaseActivity;

public abstract class PaintBase extends BaseActivity {
}
