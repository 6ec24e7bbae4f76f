/*
 * Builds the personal information page and refreshes the review status of avatar and nickname
 * changes from the server. buildEntries lays out the avatar, nickname, refresh, account and
 * update-record rows from PrefsStore values plus updateEntries and reviewNotice. loadProfile
 * rebuilds the page, then posts two requests whose handlers share one request id, a session
 * snapshot and a counter. requestId and lastSession tie replies to the round and login that
 * started them. onResume always calls loadProfile(true).
 */
package com.nortaza.caizhantong.ui.activity.info;

import app.trend.view.BasePageBuilder;

import kotlin.jvm.internal.Ref;

import kotlin.collections.ArraysKt;

import app.util.LoginState;
import app.util.PrefsStore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.e;
import com.google.android.material.datepicker.ScreenClickListener;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateEntity;

import app.cache.RequestFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import account.AccountUtils;

import app.observer.LambdaObserver;

import account2.ApiResponseHandler;
import account2.InfoActivityAction;

import kotlin.Triple;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class InfoActivity extends BasePageBuilder {

    public static final int UNUSED_INDEX = 0;

    /**
     * Holds AccountInfoUpdateEntity items read by statusText. It is typed as Object, cast to
     * Iterable on use, and reset to the empty list when the session changes.
     */
    public Object updateEntries = EmptyList.INSTANCE;

    public Triple lastSession;

    /**
     * Set when a request round starts; it switches the refresh row's title and lets
     * loadProfile(false) skip a second round.
     */
    public boolean loading;

    /**
     * Bumped on each session change and on each request round, so any older id no longer equals
     * it.
     */
    public int requestId;

    public String reviewNotice = "";

    // True while a response still belongs to the latest request of the same, still visible session.
    public static final boolean isStillCurrent(int i, InfoActivity infoActivity, Triple loginCredentials) {
        if (i == infoActivity.requestId) {
            LoginState state = LoginState.ISLOGIN;
            String uid = PrefsStore.getString2("uid");
            String account = PrefsStore.getString2("ACCOUNT");
            String token = PrefsStore.getString2("TOKEN");
            // The login is re-read from PrefsStore at check time, so a logout or account switch
            // after the request makes a late reply fail even when the id matches.
            if (new Triple(uid, account, token).equals(loginCredentials)
                    && !infoActivity.isFinishing()
                    && !infoActivity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onViewReady() {
        buildEntries();
    }

    public final void buildEntries() {
        setTitle("个人信息");

        addSection("公开资料");
        ViewGroup group = getContentLayout();

        LinearLayout avatarRow = createCard();
        avatarRow.setTag("profile-avatar-entry");
        ImageView avatarView = new ImageView(this);
        avatarView.setContentDescription("修改个人头像");
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoginState state = LoginState.ISLOGIN;
        e.loadImage(avatarView, e.normalizeImagePath(PrefsStore.getString2("AVATAR")), 2131558401);
        avatarRow.addView(avatarView, new LinearLayout.LayoutParams(dpToPx(68), dpToPx(68)));
        avatarRow.addView(createText("个人头像", 16.0f, false));
        // The avatar status line is added only when statusText(1) finds a type 1 entry with a
        // status from 0 to 3.
        if (!StringsKt.isBlank(statusText(1))) {
            avatarRow.addView(createText(statusText(1), 12.0f, true));
        }
        avatarRow.setOnClickListener(new ScreenClickListener(9, this));
        group.addView(avatarRow);

        ViewGroup group2 = getContentLayout();
        // The nickname and its type 2 status are joined by a newline after blank parts are
        // dropped; a nickname Tom with no entry gives just Tom, and a limit of -1 means no
        // truncation.
        List<String> lines = ArraysKt.asList(new String[]{e.displayNickname(), statusText(2)});
        List joined = new ArrayList();
        for (Object element : lines) {
            if (!StringsKt.isBlank((String) element)) {
                joined.add(element);
            }
        }
        View nicknameCard = createClickableRow("昵称", CollectionsKt.joinToString(joined, "\n", "", "", -1, "...", null),
                new InfoActivityAction(this, 0));
        nicknameCard.setTag("profile-nickname-entry");
        group2.addView(nicknameCard);

        addValue("头像与昵称用于个人账号展示，与店铺资料分开管理。提交后进入审核，通过前继续使用当前资料，不承诺固定审核时间。");
        if (!StringsKt.isBlank(this.reviewNotice)) {
            addValue(this.reviewNotice);
        }

        ViewGroup group3 = getContentLayout();
        // loadProfile rebuilds the page after setting loading, so this row shows the syncing text
        // while requests are out.
        String refreshTitle = this.loading ? "正在同步审核状态…" : "刷新审核状态";
        View refreshRow = createClickableRow(refreshTitle, "查询最新审核进度和已生效资料",
                new InfoActivityAction(this, 1));
        refreshRow.setTag("profile-refresh");
        group3.addView(refreshRow);

        addSection("账号标识");
        String account = PrefsStore.getString2("ACCOUNT");
        // Only a fixed prefix, an underscore and exactly ten ASCII letters or digits get a
        // clickable row; any other account is shown read-only.
        if (Pattern.matches("^CZT_[a-zA-Z0-9]{10}$", account)) {
            getContentLayout().addView(
                    createClickableRow("账号", account, new InfoActivityAction(this, 2)));
        } else {
            ViewGroup group4 = getContentLayout();
            ViewGroup card = createCard();
            card.addView(createText("账号", 16.0f, false));
            card.addView(createText(account, 13.0f, true));
            group4.addView(card);
        }
        getContentLayout().addView(createClickableRow("资料更新记录", "查看头像、昵称等修改的审核状态",
                new InfoActivityAction(this, 3)));

        addValue("密码、手机和登录设备请到“设置 → 账号与安全”；切换店铺请使用“我的”扫码入口。");
    }

    public final String statusText(int i) {
        // Takes the first entry whose type equals i, so later entries of the same type are
        // ignored.
        Iterator it = ((Iterable) this.updateEntries).iterator();
        Object found = null;
        while (it.hasNext()) {
            Object next = it.next();
            Integer type = ((AccountInfoUpdateEntity) next).getType();
            if (type != null && type.intValue() == i) {
                found = next;
                break;
            }
        }
        AccountInfoUpdateEntity entry = (AccountInfoUpdateEntity) found;
        // No matching entry, a null status, or a value outside 0 to 3 all yield the empty string,
        // which buildEntries treats as blank; type 2 with status 1 returns the approved text.
        Integer status = entry != null ? entry.getStatus() : null;
        if (status != null && status.intValue() == 0) {
            return "审核中 · 通过后生效";
        }
        if (status != null && status.intValue() == 1) {
            return "最近修改已通过";
        }
        if (status != null && status.intValue() == 2) {
            return "最近修改未通过 · 可修改后重新提交";
        }
        if (status != null && status.intValue() == 3) {
            return "旧申请已被新提交替代";
        }
        return "";
    }

    public final void loadProfile(boolean z) {
        LoginState state = LoginState.ISLOGIN;
        String uid = PrefsStore.getString2("uid");
        String account = PrefsStore.getString2("ACCOUNT");
        String token = PrefsStore.getString2("TOKEN");
        Triple session = new Triple(uid, account, token);
        // lastSession starts null, so the first call always takes this branch. Any later login
        // change bumps requestId and clears the old account's state before drawing.
        if (!session.equals(this.lastSession)) {
            this.requestId++;
            this.loading = false;
            this.updateEntries = EmptyList.INSTANCE;
            this.reviewNotice = "";
            this.lastSession = session;
        }
        buildEntries();
        // A non-forced call returns while a round is in flight; onResume passes true, so each
        // resume starts a new round anyway.
        if (this.loading && !z) {
            return;
        }
        // Without a valid login no request is sent, and loading keeps its current value.
        if (!AccountUtils.checkLoginState()) {
            return;
        }
        this.loading = true;
        this.reviewNotice = "";
        // The id is bumped again here, so replies from any earlier round no longer match
        // requestId.
        int i = this.requestId + 1;
        this.requestId = i;
        // Both handlers get the same id i, the session snapshot and this counter, which starts at
        // 2, one for each request below.
        Ref.IntRef record = new Ref.IntRef();
        record.element = 2;
        buildEntries();

        RequestFactory factory = getRequestFactory();
        TreeMap params = new TreeMap();
        params.put("uid", uid);
        params.put("account", account);
        LiveData result = RequestFactory.postRequest("/api/account/update_info", params);
        ApiResponseHandler handler = new ApiResponseHandler(this, i, session, record, 0);
        result.observe(this, new LambdaObserver(handler, 21));

        RequestFactory factory2 = getRequestFactory();
        TreeMap params2 = new TreeMap();
        params2.put("uid", uid);
        params2.put("account", account);
        LiveData result2 = RequestFactory.postRequest("/api/account/update_info_list", params2);
        ApiResponseHandler handler2 = new ApiResponseHandler(this, i, session, record, 1);
        result2.observe(this, new LambdaObserver(handler2, 21));
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadProfile(true);
    }
}
