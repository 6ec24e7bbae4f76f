/*
 * Opens the store post named by the intent's store_slug and post_id extras. onFirstShow sends a
 * signed request for the subscription target only when three checks pass: the slug normalizes,
 * post_id parses to a positive number, and the third value of the lazy storeInfo triple is not
 * blank. The result goes to StoreHomeCallback along with the slug and post id. Otherwise it shows
 * a message asking the user to view the post in the current account. The layout is built in code,
 * and onFirstShow needs messageView from getContentView.
 */
package com.nortaza.caizhantong.ui.activity.storeentry;

import android.view.Gravity;
import app.locallist.ProviderFactory;

import app.store.StoreHomeCallback;

import app.store.entry.FunctionDelegate;
import app.store.entry.StoreBinding;

import kotlin.text.StringsKt;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import app.cache.RequestFactory;

import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.ClickListener;
import kotlin.LazyKt;

public final class StorePostNoticeActivity extends BaseActivity {
    public TextView messageView;
    public final Lazy storeInfo;

    public StorePostNoticeActivity() {
        ProviderFactory factory = new ProviderFactory(12);
        this.storeInfo = LazyKt.lazy(factory);
    }

    @Override // app.base.BaseActivity
    public final void onFirstShow() {
        String normalizeSlug = StoreBinding.normalizeSlug(getIntent().getStringExtra("store_slug"));
        String stringExtra = getIntent().getStringExtra("post_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        if (normalizeSlug != null) {
            // "42" passes; "0", "-3", "abc" and a missing id (turned into "") all fall through to
            // the message below.
            Number numberParse = StringsKt.toLongOrNull(stringExtra);
            if (numberParse != null && numberParse.longValue() > 0L && !StringsKt.isBlank((CharSequence) ((Triple) this.storeInfo.getValue()).getThird())) {
                TreeMap treeMap = new TreeMap<>();
                treeMap.put("store_slug", normalizeSlug);
                treeMap.put("post_id", stringExtra);
                RequestFactory factory = getViewModel();
                // The same parameters are passed twice: once as the original map and once as a
                // separate copy.
                TreeMap map = new TreeMap<>(treeMap);
                factory.getClass();
                LiveData liveData = RequestFactory.postSignedRequest("/api/store/post/subscription/target", treeMap, map);
                StoreHomeCallback callback = new StoreHomeCallback(this, normalizeSlug, stringExtra, 4);
                // The result is observed with this activity's lifecycle and wrapped in a
                // FunctionDelegate before reaching the callback.
                liveData.observe(this, new FunctionDelegate(callback, 0));
                return;
            }
        }
        TextView textView = this.messageView;
        if (textView == null) {
            // Throws if getContentView has not yet created the message view.
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        textView.setText("请在当前账号中查看该消息");
    }

    @Override // app.base.BaseActivity
    public final View getContentView() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Padding here is 30 raw pixels, not converted from dp.
        linearLayout.setPadding(30, 30, 30, 30);
        linearLayout.setBackgroundColor(-1);
        TextView textView = new TextView(this);
        textView.setText("正在打开动态…");
        textView.setTextSize(15.0f);
        textView.setTextColor(Color.parseColor("#64748B"));
        textView.setGravity(Gravity.CENTER);
        this.messageView = textView;
        linearLayout.addView(textView);
        Button button = new Button(this);
        button.setText("返回");
        button.setOnClickListener(new ClickListener(16, this));
        linearLayout.addView(button);
        return linearLayout;
    }
}
