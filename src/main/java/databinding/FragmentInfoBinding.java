/*
 * Inflates the mine-tab fragment layout and binds its twenty child views, failing fast. inflate
 * looks up each id from an array through ViewBinder.findChildViewById and throws on the first one
 * that is missing. The class does not implement ViewBinding and has no getRoot, so callers read
 * the root field directly. The id array order must match the constructor's parameter order,
 * because results are passed by index.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.utils.ViewBinder;

import com.nortaza.caizhantong.R;

/** The views of the mine tab (fragment_info); tvUnreadCount is the message badge tv_message_unread. */
public final class FragmentInfoBinding {
    /**
     * root is the inflated layout cast to LinearLayout. With no getRoot method, callers take it
     * from this field.
     */
    public final LinearLayout root;
    public final View viewStatusBar;
    public final LinearLayout llAccount;
    public final ImageView ivProfileAvatar;
    public final TextView tvProfileName;
    public final TextView tvPhone;
    public final LinearLayout llSwitchStore;
    public final TextView tvBoundStore;
    public final ImageView ivQrcode;
    public final LinearLayout llMessageCenter;
    public final TextView tvUnreadCount;
    public final LinearLayout llGrowthLevel;
    public final LinearLayout llHistoryRecord;
    public final TextView tvMyPosts;
    public final LinearLayout llUserTemplate;
    public final LinearLayout llScanLogin;
    public final LinearLayout llShare;
    public final LinearLayout llFeedBack;
    public final LinearLayout llAccountSetting;
    public final LinearLayout llSetting;
    public final LinearLayout llAboutUs;

    public FragmentInfoBinding(LinearLayout root, View viewStatusBar, LinearLayout llAccount, ImageView ivProfileAvatar, TextView tvProfileName, TextView tvPhone, LinearLayout llSwitchStore, TextView tvBoundStore, ImageView ivQrcode, LinearLayout llMessageCenter, TextView tvUnreadCount, LinearLayout llGrowthLevel, LinearLayout llHistoryRecord, TextView tvMyPosts, LinearLayout llUserTemplate, LinearLayout llScanLogin, LinearLayout llShare, LinearLayout llFeedBack, LinearLayout llAccountSetting, LinearLayout llSetting, LinearLayout llAboutUs) {
        this.root = root;
        this.viewStatusBar = viewStatusBar;
        this.llAccount = llAccount;
        this.ivProfileAvatar = ivProfileAvatar;
        this.tvProfileName = tvProfileName;
        this.tvPhone = tvPhone;
        this.llSwitchStore = llSwitchStore;
        this.tvBoundStore = tvBoundStore;
        this.ivQrcode = ivQrcode;
        this.llMessageCenter = llMessageCenter;
        this.tvUnreadCount = tvUnreadCount;
        this.llGrowthLevel = llGrowthLevel;
        this.llHistoryRecord = llHistoryRecord;
        this.tvMyPosts = tvMyPosts;
        this.llUserTemplate = llUserTemplate;
        this.llScanLogin = llScanLogin;
        this.llShare = llShare;
        this.llFeedBack = llFeedBack;
        this.llAccountSetting = llAccountSetting;
        this.llSetting = llSetting;
        this.llAboutUs = llAboutUs;
    }

    public static FragmentInfoBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the root stays detached and its own layout params are
        // not resolved against a parent.
        View view = inflater.inflate(R.layout.fragment_info, (ViewGroup) null, false);
        // Index i of ids fills found[i], which the constructor call reads by position: ids[12] is
        // tv_my_posts, so found[12] becomes tvMyPosts. Adding a view means inserting its id here
        // and its argument in the constructor call at the same position.
        int[] ids = {R.id.view_status_bar, R.id.ll_account, R.id.iv_profile_avatar, R.id.tv_profile_name, R.id.tv_phone, R.id.ll_switch_store, R.id.tv_bound_store, R.id.iv_qrcode, R.id.ll_message_center, R.id.tv_message_unread, R.id.ll_growth_level, R.id.ll_history_record, R.id.tv_my_posts, R.id.ll_user_template, R.id.ll_scan_login, R.id.ll_share, R.id.ll_feed_back, R.id.ll_account_setting, R.id.ll_setting, R.id.ll_about_us};
        View[] found = new View[ids.length];
        // The loop stops at the first missing id, so when several are missing only the earliest in
        // array order is reported.
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBinder.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                // The message names the id by resource name, in package:id/name form, for example
                // ending in id/ll_share.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast checks the found view's class, so a view of the wrong type throws
        // ClassCastException here, after the loop. found[0] needs no cast because the field is a
        // plain View.
        return new FragmentInfoBinding((LinearLayout) view, found[0], (LinearLayout) found[1], (ImageView) found[2], (TextView) found[3], (TextView) found[4], (LinearLayout) found[5], (TextView) found[6], (ImageView) found[7], (LinearLayout) found[8], (TextView) found[9], (LinearLayout) found[10], (LinearLayout) found[11], (TextView) found[12], (LinearLayout) found[13], (LinearLayout) found[14], (LinearLayout) found[15], (LinearLayout) found[16], (LinearLayout) found[17], (LinearLayout) found[18], (LinearLayout) found[19]);
    }
}
