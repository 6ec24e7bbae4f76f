/*
 * Builds a share page with three parts: a card showing the app logo and name, a row showing the
 * download page address, and a button for the system share sheet. The row and the button share one
 * ShareAppAction type, told apart by index 0 (row) and 1 (button), and each view gets a string tag
 * so it can be found by tag. Two notice lines come from addValue calls placed around these views.
 */
package com.nortaza.caizhantong.ui.activity.share;

import app.trend.view.BasePageBuilder;
import app.share.ShareAppAction;
import app.style.ViewStyler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Share the app: copy the download page address or use the system share. */
public final class ShareAppActivity extends BasePageBuilder {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onViewReady() {
        setTitle("分享应用");
        ViewGroup content = getContentLayout();
        ViewGroup card = createCard();
        ImageView logo = new ImageView(this);
        logo.setImageResource(2131558400);
        // The same string resource serves as the logo's content description, the card title and
        // part of the share button label.
        logo.setContentDescription(getString(2131755039));
        card.addView(logo, new LinearLayout.LayoutParams(dpToPx(64), dpToPx(64)));
        card.addView(createText(getString(2131755039), 22.0f, false));
        card.addView(createText("复制本应用的下载页面地址，或使用系统分享。", 13.0f, true));
        content.addView(card);
        addSection("Android 下载");
        ViewGroup downloadSection = getContentLayout();
        View copyRow = createClickableRow("下载页面", "https://app.example/download/user.html",
                new ShareAppAction(this, 0));
        // This tag and the "share-app-send" tag on the button are the handles for finding these
        // views by tag.
        copyRow.setTag("share-app-copy");
        downloadSection.addView(copyRow);
        addValue("微信内打开时，请按页面提示使用右上角菜单在浏览器打开。已有应用可保留数据更新，无需卸载。");
        ViewGroup actionSection = getContentLayout();
        // The button label is "分享" joined with the app-name string used in the card title.
        View shareButton = createButton(ViewStyler.join("分享", getString(2131755039)),
                new ShareAppAction(this, 1));
        shareButton.setTag("share-app-send");
        actionSection.addView(shareButton);
        addValue("数据仅供参考，不提供线上购彩。");
    }
}
