/*
 * Screen that asks the server at "/api/account/update_info_list" for the logged-in account's
 * update records and shows them through a RecyclerView adapter. loadData is the one place a
 * request is made: onReady calls it with a loading dialog, and every resume after the first calls
 * it without one. The fields requestId, isLoading, lastRequestKey and cache hold the request state
 * across these calls. When the credentials in the stored preferences change, that state is reset
 * and the list is emptied before any new request goes out.
 */
package com.nortaza.caizhantong.ui.activity.info.update_list;

import app.base.BaseActivity;

import app.cache.RequestFactory;

import app.dispatch2.TaggedCallback;

import app.lottery.DefaultValueSupplier;

import app.store.entry.ResponseHandler;

import app.util.PrefsStore;

import callback.CallbackAdapter;

import listeners.LotteryType;
import listeners.CombinationUtil;

import account.AccountUtils;

import databinding.ActivityAccountInfoUpdateListBinding;

import adapter.AccountInfoUpdateAdapter;

import m1.RequestSubscriber;

import kotlin.Lazy;
import kotlin.Triple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.LazyKt;

public final class AccountInfoUpdateListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set just before a request is sent; while true, further loadData calls return early.
     */
    public boolean isLoading;
    public boolean hasResumed;
    /**
     * Raised on every credential change and on every request sent, so the newest request always
     * has the largest id.
     */
    public int requestId;
    /**
     * Starts as null, so the first loadData call never equals it and always takes the reset
     * branch.
     */
    public Triple lastRequestKey;
    public final CallbackAdapter cache = new CallbackAdapter(18);
    public final Lazy adapter = LazyKt.lazy(new DefaultValueSupplier(4));
    public final Lazy binding = LazyKt.lazy(new LotteryType(this, 0));

    public final void loadData(boolean showLoading) {
        // The token only goes into the comparison key; the request body carries just uid and
        // account.
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        String token = PrefsStore.getString("TOKEN");
        Triple loginCredentials = new Triple(uid, account, token);
        // A change of the logged-in user invalidates any pending request and the shown list
        if (!loginCredentials.equals(this.lastRequestKey)) {
            // After this bump, the id of any request already in flight no longer matches the
            // current value, and clearing isLoading lets a new request start at once.
            this.requestId++;
            this.isLoading = false;
            this.lastRequestKey = loginCredentials;
            this.cache.clear();
            ((AccountInfoUpdateAdapter) this.adapter.getValue()).setItems(new ArrayList());
        }
        if (this.isLoading) {
            return;
        }
        // When logged out, a tip is shown and the refresh spinner is stopped without sending a
        // request; isLoading stays false, so the next call checks again.
        if (!AccountUtils.checkLoginState()) {
            getBinding().tipView.setVisibility(View.VISIBLE);
            getBinding().tipView.setText("请先登录查看自己的资料更新记录");
            getBinding().refreshLayout.setRefreshing(false);
            return;
        }
        this.isLoading = true;
        // Pre-increment: on the first call, requestId goes from 0 to 1 in the reset branch, then
        // to 2 here, and 2 is what this request carries.
        int currentRequestId = ++this.requestId;
        if (showLoading) {
            postShowDialog();
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put("uid", uid);
        treeMap.put("account", account);
        getViewModel();
        // The response handler gets the credentials and the id taken for this call, not the
        // fields, which later calls may change.
        RequestSubscriber.subscribe(RequestFactory.postRequest("/api/account/update_info_list", treeMap), this, new LotteryType(this, 1), new ResponseHandler(loginCredentials, this, currentRequestId));
    }

    public final ActivityAccountInfoUpdateListBinding getBinding() {
        return (ActivityAccountInfoUpdateListBinding) this.binding.getValue();
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        View view = getBinding().statusBar;
        return view;
    }

    @Override
    public final void onAfterSetup() {
        getBinding().actionButton.setOnClickListener(new CombinationUtil(this, 1));
    }

    @Override
    public final void onReady() {
        loadData(true);
    }

    @Override
    public final void onViewReady() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((AccountInfoUpdateAdapter) this.adapter.getValue());
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        getBinding().refreshLayout.setOnRefreshListener(new TaggedCallback(29, this));
        getBinding().tipView.setOnClickListener(new CombinationUtil(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only sets the flag; each later one reloads quietly, without a dialog.
        if (this.hasResumed) {
            loadData(false);
        }
        this.hasResumed = true;
    }
}
