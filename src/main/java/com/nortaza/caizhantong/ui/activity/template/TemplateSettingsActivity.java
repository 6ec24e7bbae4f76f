package com.nortaza.caizhantong.ui.activity.template;

import app.trend.view.BasePageBuilder;

import app.template.RowAction;

import app.util.LoginState;
import app.util.PrefsStore;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picture-template settings: the default personal identity, export quality and where that identity
 * applies.
 */
public final class TemplateSettingsActivity extends BasePageBuilder {
    public static final int STABLE_FLAGS = 0;
    @Override
    public final void onViewReady() {
        this.buildSettingsView();
    }

    /**
     * Rebuilt on every resume, so avatar, nickname or quality changes made on other screens show
     * when the user comes back.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.buildSettingsView();
    }

    public final void buildSettingsView() {
        this.setTitle("图片模板设置");
        this.addSection("默认个人身份");
        ViewGroup group = this.getContentLayout();
        LinearLayout layout = this.createCard();
        LinearLayout profileRow = layout;
        profileRow.setOrientation(LinearLayout.HORIZONTAL);
        ImageView avatarView = new ImageView(this);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setContentDescription("\u6a21\u677f\u5934\u50cf\u9884\u89c8");
        ImageView imageView = avatarView;
        e.loadImage(imageView, e.normalizeImagePath(PrefsStore.getString2("AVATAR")), 2131558401);
        profileRow.addView(avatarView, new LinearLayout.LayoutParams(this.dpToPx(64), this.dpToPx(64)));
        String nickname = e.displayNickname();
        // Throws if the nickname lookup returns null, rather than putting null into the label.
        Intrinsics.checkNotNullExpressionValue(nickname, "getNickname(...)");
        TextView nameView = this.createText(nickname, 18.0f, false);
        nameView.setPadding(this.dpToPx(14), this.dpToPx(18), 0, 0);
        profileRow.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        group.addView(profileRow);
        this.addValue("默认同步当前账号已生效的头像和昵称。未设置时使用应用默认头像和“寻宝蟾用户”，无需重复填写或保存。");
        this.getContentLayout().addView(this.createClickableRow("修改个人头像和昵称", "前往个人信息，审核通过后模板自动同步", new RowAction(this, 0)));
        this.addSection("图片导出");
        // -1 when the key is unset or nothing is stored under it.
        int quality = LoginState.IMAGE_QUALITY.key != null ? PrefsStore.prefs.getInt(LoginState.IMAGE_QUALITY.key, -1) : -1;
        // Only 1 (normal) and 4 (ultra) are named. Every other value, including -1, is shown as
        // the HD default.
        String qualityName = quality != 1 ? (quality != 4 ? "高清" : "超清") : "普通";
        this.getContentLayout().addView(this.createClickableRow("图片清晰度", qualityName, new RowAction(this, 1)));
        this.addSection("使用范围");
        this.addValue("个人图片采用以上身份；明确标注为店铺素材的选号分享、随机十注和店铺走势图仍采用店铺身份，不会把店铺头像改成个人头像。");
    }
}
