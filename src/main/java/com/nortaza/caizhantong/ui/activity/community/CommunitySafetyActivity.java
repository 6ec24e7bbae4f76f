/*
 * Builds a community safety screen in code: a root vertical layout holds a header view, a back
 * button and a scroll view whose list layout starts with a status text. On first show it fetches
 * the safety rules with a signed GET and passes the reply to a callback. loadMyRecords,
 * loadComments and postAction send further requests. Their LiveData replies are observed with the
 * activity as lifecycle owner, so callbacks stop once it is destroyed. requestSafetyList is the
 * shared path for POSTs under /api/community/safety/, and the remaining helpers add text rows,
 * input fields, action buttons and an input dialog.
 */
package com.nortaza.caizhantong.ui.activity.community;

import app.trend.view.DelegatingClickListener;

import app.store.DismissCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import app.store.entry.ConfirmClickListener;

import com.google.android.material.datepicker.ScreenClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import kotlin.Pair;

import app.observer.LambdaObserver;

import app.community.editor.CommentsLoadCallback;
import app.community.editor.SafetyDataCallback;
import app.community.editor.SafetyPanelTask;
import app.community.editor.SafetyResponseHandler;

import kotlin.Lazy;

import kotlin.collections.MapsKt;
import kotlin.LazyKt;

public final class CommunitySafetyActivity extends BaseActivity {

    public static final int DEFAULT_PAGE = 0;

    /**
     * Each Lazy runs its SafetyPanelTask once, on first getValue, and caches the view, so every
     * getter and onViewReady work on the same instance.
     */
    public final Lazy rootLayout = LazyKt.lazy(new SafetyPanelTask(this, 5));
    public final Lazy headerView = LazyKt.lazy(new SafetyPanelTask(this, 6));
    public final Lazy listLayout = LazyKt.lazy(new SafetyPanelTask(this, 7));
    public final Lazy statusView = LazyKt.lazy(new SafetyPanelTask(this, 8));
    public final Lazy commentLayout = LazyKt.lazy(new SafetyPanelTask(this, 9));
    public final Lazy reportLayout = LazyKt.lazy(new SafetyPanelTask(this, 10));
    public String keyword = "";
    /**
     * Sent as before_id when loadComments pages further; the starting "0" matches what a fresh
     * load sends.
     */
    public String lastCommentId = "0";
    public String requestId = UUID.randomUUID().toString();
    public boolean loading;
    public String draftText = "";
    /**
     * Maps status codes from server replies to the Chinese labels shown to users; a code not
     * listed has no entry here.
     */
    public final Object statusLabels = MapsKt.mapOf(
            new Pair<>("pending", "待审核"),
            new Pair<>("approved", "已公开"),
            new Pair<>("rejected", "已拒绝"),
            new Pair<>("hidden", "已下架"),
            new Pair<>("deleted", "已删除"),
            new Pair<>("handled", "已处理"),
            new Pair<>("dismissed", "不成立"),
            new Pair<>("active", "有效"),
            new Pair<>("revoked", "已撤销"));

    /**
     * Falls back to an empty string when the post_id extra is absent, so loadComments never puts
     * null into its parameters.
     */
    public final String getPostId() {
        String string = getIntent().getStringExtra("post_id");
        return string == null ? "" : string;
    }

    public final LinearLayout getListLayout() {
        return (LinearLayout) listLayout.getValue();
    }

    public final TextView getStatusView() {
        return (TextView) statusView.getValue();
    }

    public final LinearLayout getReportLayout() {
        return (LinearLayout) commentLayout.getValue();
    }

    @Override
    public final void onFirstShow() {
        LiveData getRulesData = getViewModel().getSignedRequest("/api/community/safety/rules", new TreeMap<>());
        SafetyDataCallback localizedCallback = new SafetyDataCallback(this, 3);
        getRulesData.observe(this, new LambdaObserver(localizedCallback, 11));
    }

    @Override
    public final void onViewReady() {
        ((LinearLayout) rootLayout.getValue()).addView((View) headerView.getValue(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 24));
        ViewGroup titleGroup = (LinearLayout) rootLayout.getValue();
        Button backButton = new Button(this);
        backButton.setText("‹ 返回 · 社区治理中心");
        backButton.setOnClickListener(new ScreenClickListener(3, this));
        titleGroup.addView(backButton);
        ViewGroup viewGroup = (LinearLayout) rootLayout.getValue();
        ScrollView scrollView = new ScrollView(this);
        LinearLayout listLayout = getListLayout();
        scrollView.addView(listLayout);
        // Height 0 with weight 1 makes the scroll view take all the height left after the header
        // and back button.
        viewGroup.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        getListLayout().addView(getStatusView());
    }

    public final void loadMyRecords() {
        // Cleared first so repeated calls replace the earlier rows instead of appending
        // duplicates.
        getReportLayout().removeAllViews();
        SafetyResponseHandler localizedHandler = new SafetyResponseHandler(this, 2);
        // One empty map serves both calls; requestSafetyList copies it into its own TreeMap before
        // sending.
        Map emptyParams = MapsKt.emptyMap();
        // The two lists are requested independently, so their replies can arrive and be handled in
        // either order.
        requestSafetyList("my-comments", emptyParams, localizedHandler);
        SafetyResponseHandler localizedHandler2 = new SafetyResponseHandler(this, 3);
        requestSafetyList("my-reports", emptyParams, localizedHandler2);
    }

    public final void requestSafetyList(String str, Map map, Function2 callback) {
        // The segment is appended to the fixed prefix, e.g. "my-reports" becomes
        // /api/community/safety/my-reports; the TreeMap copy orders parameters by key.
        LiveData request = getViewModel().postRequest("/api/community/safety/".concat(str), new TreeMap<>(map));
        DismissCallback localizedCallback = new DismissCallback(this, 10, callback);
        request.observe(this, new LambdaObserver(localizedCallback, 11));
    }

    public final void showInputDialog(String str, Function1 callback) {
        EditText editText = new EditText(this);
        // The length filter caps input at 500 characters; nothing in this method enforces the
        // four-character minimum that the hint asks for.
        editText.setHint("至少4个字，请勿填写密码或验证码");
        InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(500)};
        editText.setFilters(inputFilterArr);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(str);
        builder.setView(editText);
        builder.setNegativeButton("取消", null);
        ConfirmClickListener localizedOnClickListener = new ConfirmClickListener(editText, callback, this, 1);
        builder.setPositiveButton("提交", localizedOnClickListener);
        builder.create().show();
    }

    public final void addTextRow(String str, LinearLayout linearLayout) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(14.0f);
        textView.setTextColor(-12303292);
        textView.setPadding(0, 14, 0, 14);
        linearLayout.addView(textView);
    }

    /**
     * Always appends to the list layout, not a caller-supplied one; i is the maximum input length,
     * and the field is returned so the caller can read it later.
     */
    public final EditText addInputField(int i, String str) {
        EditText editText = new EditText(this);
        editText.setHint(str);
        InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(i)};
        editText.setFilters(inputFilterArr);
        getListLayout().addView(editText);
        return editText;
    }

    public final void addActionButton(String str, LinearLayout linearLayout, Function0 supplier) {
        Button button = new Button(this);
        button.setText(str);
        button.setTextColor(Color.rgb(35, 105, 195));
        button.setOnClickListener(new DelegatingClickListener(12, supplier));
        linearLayout.addView(button);
    }

    @Override
    public final void onAfterSetup() {
    }

    public final void loadComments(boolean z) {
        Pair pair = new Pair("post_id", getPostId());
        // With z false the list restarts from "0"; with z true and lastCommentId "1234", the
        // request asks for comments before id 1234.
        Pair pair2 = new Pair("before_id", z ? lastCommentId : "0");
        LiveData getRequest = getViewModel().getSignedRequest("/api/community/comment/list", new TreeMap<>(MapsKt.mapOf(pair, pair2)));
        CommentsLoadCallback commentsLoadCallback = new CommentsLoadCallback(this, z);
        getRequest.observe(this, new LambdaObserver(commentsLoadCallback, 11));
    }

    @Override
    public final View getContentView() {
        return (LinearLayout) rootLayout.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return (View) headerView.getValue();
    }

    /** Posts one safety action (e.g. "comment-report") and hands the reply to callback. */
    public final void postAction(String str, Map map, Function2 callback) {
        // Uses the same endpoint prefix as the record lists, so "comment-report" posts to
        // /api/community/safety/comment-report.
        requestSafetyList(str, map, callback);
    }
}
