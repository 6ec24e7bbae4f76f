/*
 * Decides which store this device enters and lets the user bind one by store code or by scanning.
 * The lazy boundSlug holds a slug that may be null. onViewReady compares it with the slug already
 * saved by StoreBinding and then does one of three things: binds it and opens MainActivity at
 * once, opens MainActivity with the saved store, or fills the form with hint and button texts for
 * switching or for a first binding. getContentView builds the views in code and stores them in
 * fields that onViewReady and onAfterSetup read, so it must run first or those reads throw. A
 * successful scan result binds the returned slug, records growth and visit events and opens
 * MainActivity.
 */
package com.nortaza.caizhantong.ui.activity.storeentry;

import android.view.Gravity;
import app.click.BindingDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.store.entry.StoreBinding;
import app.store.entry.StoreEntryClickListener;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import app.cache.RequestFactory;

import app.util.GrowthEventTracker;

import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StoreEntryActivity extends BaseActivity {
    public final Lazy boundSlug;
    public TextView hintView;
    public EditText inputField;
    public Button scanButton;
    public Button actionButton;

    public StoreEntryActivity() {
        BindingDispatcher dispatcher = new BindingDispatcher(15, this);
        this.boundSlug = LazyKt.lazy(dispatcher);
    }

    @Override // app.base.BaseActivity
    public final void onViewReady() {
        String currentSlug = StoreBinding.getBoundSlug(this);
        Lazy slugLazy = this.boundSlug;
        String requestedSlug = (String) slugLazy.getValue();
        // Binds at once when there is a slug and either nothing is saved or the slug equals the
        // saved one. Slug "a" with saved "" or "a" enters directly with source deeplink, while "a"
        // with saved "b" falls through to the switch prompt.
        if (requestedSlug != null && (StringsKt.isBlank(currentSlug) || requestedSlug.equals(currentSlug))) {
            StoreBinding.bindStore(this, requestedSlug);
            registerVisit(requestedSlug, "deeplink");
            launchMain();
            return;
        }
        // With no slug but a saved store, the device goes straight in and the visit is tagged app.
        if ((String) slugLazy.getValue() == null && !StringsKt.isBlank(currentSlug)) {
            registerVisit(currentSlug, "app");
            launchMain();
            return;
        }
        String inputSlug = (String) slugLazy.getValue();
        // Prefills the input with the slug so the user can confirm it.
        if (inputSlug != null) {
            TextView textView = this.inputField;
            if (textView == null) {
                // Throws if getContentView has not yet created the view.
                Intrinsics.throwUninitializedPropertyAccessException("input");
                throw null;
            }
            textView.setText(inputSlug);
        }
        String targetSlug = (String) slugLazy.getValue();
        // A different store is already saved, so the user is asked to confirm the switch; the
        // texts name both the saved slug and the new one.
        if (targetSlug != null && !StringsKt.isBlank(currentSlug) && !targetSlug.equals(currentSlug)) {
            TextView textView3 = this.hintView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hint");
                throw null;
            }
            textView3.setText("当前已绑定 " + currentSlug + "，确认后将切换到 " + targetSlug + "。");
            TextView textView4 = this.actionButton;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("action");
                throw null;
            }
            textView4.setText("确认切换店铺");
            return;
        }
        if (targetSlug != null) {
            TextView textView5 = this.hintView;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hint");
                throw null;
            }
            textView5.setText("确认后，本机以后会直接进入 " + targetSlug + " 店铺。");
            TextView textView6 = this.actionButton;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("action");
                throw null;
            }
            textView6.setText("确认进入店铺");
            return;
        }
        // Reached only when there is no slug and nothing is saved, so the user must scan or type a
        // store code.
        TextView textView = this.hintView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hint");
            throw null;
        }
        textView.setText("请使用应用内扫一扫扫描彩站提供的店铺二维码，或输入店铺码。这里不提供店铺搜索和平台推荐。");
        TextView textView2 = this.actionButton;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("action");
            throw null;
        }
        textView2.setText("绑定并进入");
    }

    @Override // app.base.BaseActivity
    public final void onAfterSetup() {
        View view = this.scanButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanAction");
            throw null;
        }
        view.setOnClickListener(new StoreEntryClickListener(this, 0));
        View actionView = this.actionButton;
        if (actionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("action");
            throw null;
        }
        actionView.setOnClickListener(new StoreEntryClickListener(this, 1));
    }

    @Override // app.base.BaseActivity
    public final View getContentView() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is given in dp and converted, so spacing scales with screen density.
        linearLayout.setPadding(dpToPx(24), dpToPx(72), dpToPx(24), dpToPx(24));
        linearLayout.setBackgroundColor(Color.parseColor("#F8FAFC"));
        TextView textView = new TextView(this);
        textView.setText("进入你的彩站");
        textView.setTextSize(25.0f);
        textView.setTextColor(Color.parseColor("#0F172A"));
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView textView2 = new TextView(this);
        textView2.setTextSize(14.0f);
        textView2.setTextColor(Color.parseColor("#64748B"));
        textView2.setGravity(Gravity.CENTER);
        textView2.setPadding(0, dpToPx(14), 0, dpToPx(28));
        this.hintView = textView2;
        linearLayout.addView(textView2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        EditText editText = new EditText(this);
        editText.setHint("输入店铺码，例如 renminlu");
        editText.setSingleLine(true);
        editText.setPadding(dpToPx(14), 0, dpToPx(14), 0);
        // -1 is the ARGB value of opaque white.
        editText.setBackgroundColor(-1);
        this.inputField = editText;
        linearLayout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(52)));
        Button button = new Button(this);
        button.setText("扫描店铺二维码");
        button.setTextColor(Color.parseColor("#2563EB"));
        button.setBackgroundColor(-1);
        this.scanButton = button;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(52));
        layoutParams.topMargin = dpToPx(12);
        linearLayout.addView(button, layoutParams);
        Button button2 = new Button(this);
        button2.setText("绑定并进入");
        button2.setTextColor(-1);
        button2.setBackgroundColor(Color.parseColor("#2563EB"));
        this.actionButton = button2;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(52));
        layoutParams2.topMargin = dpToPx(16);
        linearLayout.addView(button2, layoutParams2);
        return linearLayout;
    }

    public final int dpToPx(int dp) {
        // Scales by the display density and truncates: 24 dp at density 2.75 is 66.0, giving 66
        // px, and 52 dp at density 1.5 gives 78 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public final void launchMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so MainActivity starts
        // in a fresh task and back cannot return to this entry screen.
        intent.addFlags(268468224);
        startActivity(intent);
        finish();
    }

    public final void registerVisit(String str, String str2) {
        // Sends the slug, a visitor key and the source tag (deeplink, app or scan in this class)
        // as a post request whose result is not observed here.
        RequestFactory factory = getViewModel();
        TreeMap map = new TreeMap<>();
        map.put("store_slug", str);
        map.put("visitor_key", d_2.getVisitorKey(this));
        map.put("source", str2);
        factory.getClass();
        RequestFactory.postRequest("/api/store/visit/register", map);
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only results for request 1841 that carry a slug are acted on.
        if (requestCode == 1841 && resultCode == -1) {
            String strNormalizeSlug = StoreBinding.normalizeSlug(data != null ? data.getStringExtra("bound_store_slug") : null);
            // A missing slug, or one that does not normalize, leaves the screen as it is with
            // nothing bound.
            if (strNormalizeSlug != null) {
                StoreBinding.bindStore(this, strNormalizeSlug);
                // The event key keeps at most 80 slug characters, so a 100-character slug yields
                // "store:" plus its first 80 characters.
                GrowthEventTracker.recordGrowthEvent("store_scan", "store:".concat(StringsKt.take(strNormalizeSlug, 80)), "store", strNormalizeSlug);
                registerVisit(strNormalizeSlug, "scan");
                launchMain();
            }
        }
    }
}
