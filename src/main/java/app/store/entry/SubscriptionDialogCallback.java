/*
 * Receives the server's subscription settings for a store and, when they are usable, builds and
 * shows a bottom sheet in a full-screen PopupWindow where the user ticks categories. Cached
 * replies, replies arriving after the login changed or the activity closed, and replies with no
 * categories show nothing, and error replies only show a toast. Two sets come from the reply: the
 * server's selection, kept unchanged, and a mutable working copy that the checkboxes edit. The
 * sheet's buttons pass both sets, the popup and the request objects to
 * CancelSubscriptionClickListener and SaveSubscriptionClickListener, which send the change on.
 */
package app.store.entry;

import android.view.Gravity;
import app.store.DismissClickListener;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.nortaza.caizhantong.http.DataBean;

import app.cache.RequestFactory;
import app.util.PrefsStore;
import app.util.ToastHelper;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubscriptionDialogCallback implements Function1 {
    public final Triple account;
    public final Activity activity;
    public final RequestFactory helper;
    public final LifecycleOwner owner;
    public final String storeId;
    public final Function1 onDone;

    public SubscriptionDialogCallback(Triple account, Activity activity, RequestFactory helper, LifecycleOwner owner, String storeId, Function1 onDone) {
        this.account = account;
        this.activity = activity;
        this.helper = helper;
        this.owner = owner;
        this.storeId = storeId;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(final Object obj) {
        final DataBean dataBean = (DataBean) obj;
        // Only a fresh network reply builds the sheet; a reply served from cache falls through and
        // returns without any UI.
        if (!dataBean.getFromCache()) {
            // Ignore the result if the logged-in account changed while the request was running
            if (this.account.equals(new Triple(PrefsStore.getString2("uid"), PrefsStore.getString2("ACCOUNT"), PrefsStore.getString2("TOKEN")))) {
                final Activity activity = this.activity;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    JSONObject data = dataBean.getData();
                    Integer code = dataBean.getCode();
                    // A missing code, a non-zero code or missing data each count as failure; the
                    // server's message is preferred, with a fixed "cannot load" text as fallback.
                    if (code == null || code.intValue() != 0 || data == null) {
                        Toast toast = ToastHelper.lastToast;
                        String msg = dataBean.getMsg();
                        ToastHelper.showToast(msg == null ? "订阅设置暂时无法加载" : msg);
                        return Unit.INSTANCE;
                    }
                    JSONArray optJSONArray = data.optJSONArray("categories");
                    List categories;
                    if (optJSONArray != null) {
                        IntProgression range = com.bumptech.glide.d_2.until(0, optJSONArray.length());
                        ArrayList categoryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                        Iterator iterator = range.iterator();
                        while (((IntProgressionIterator) iterator).hasNext()) {
                            categoryList.add(optJSONArray.optString(((IntProgressionIterator) iterator).nextInt()));
                        }
                        categories = categoryList;
                    } else {
                        categories = null;
                    }
                    if (categories == null) {
                        categories = EmptyList.INSTANCE;
                    }
                    // With no categories there is nothing to pick, so the method returns without a
                    // sheet or a toast.
                    if (categories.isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    JSONArray optJSONArray2 = data.optJSONArray("selectedCategories");
                    Set selectedSet = null;
                    if (optJSONArray2 != null) {
                        IntProgression range2 = com.bumptech.glide.d_2.until(0, optJSONArray2.length());
                        ArrayList selectedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range2, 10));
                        Iterator iterator2 = range2.iterator();
                        while (((IntProgressionIterator) iterator2).hasNext()) {
                            selectedList.add(optJSONArray2.optString(((IntProgressionIterator) iterator2).nextInt()));
                        }
                        // Converting to a set collapses duplicate names; a missing array leaves
                        // the server selection empty.
                        selectedSet = CollectionsKt.toSet(selectedList);
                    }
                    Set selectedBefore = selectedSet == null ? EmptySet.INSTANCE : selectedSet;
                    // Working copy edited by the checkboxes; selectedBefore keeps the server state
                    Set selected = CollectionsKt.toMutableSet(selectedBefore);
                    // optBoolean reads a missing paused key as false. When it is true, the
                    // checkboxes and saving are disabled, while cancelling still depends only on
                    // the server selection.
                    boolean z = data.optBoolean("paused");
                    // Sizes below are given in dp and multiplied by density; for example, at
                    // density 3 the 18 dp padding becomes 54 px, and the int casts drop any
                    // fraction.
                    float f10 = activity.getResources().getDisplayMetrics().density;
                    // Accent color used both for the checkbox tints and the save button's
                    // background.
                    int color = activity.getColor(2131035082);
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    int i10 = (int) (18 * f10);
                    int i11 = (int) (12 * f10);
                    linearLayout.setPadding(i10, i10, i10, i11);
                    int parseColor = Color.parseColor("#19304E");
                    TextView textView = new TextView(activity);
                    textView.setText("订阅店主动态");
                    textView.setTextSize(18.0f);
                    textView.setTextColor(parseColor);
                    linearLayout.addView(textView);
                    // The store name is shown as given; optString yields an empty string when the
                    // key is missing.
                    String optString = data.optString("storeName");
                    int parseColor2 = Color.parseColor("#64748B");
                    TextView textView2 = new TextView(activity);
                    textView2.setText(optString);
                    textView2.setTextSize(13.0f);
                    textView2.setTextColor(parseColor2);
                    textView2.setPadding(0, (int) (6 * f10), 0, i11);
                    linearLayout.addView(textView2);
                    ScrollView scrollView = new ScrollView(activity);
                    LinearLayout linearLayout2 = new LinearLayout(activity);
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    // Collects every checkbox so their listeners can be swapped once the save
                    // button exists.
                    final ArrayList<CheckBox> arrayList = new ArrayList<>();
                    // Two checkboxes per row
                    for (List<String> list : (ArrayList<List<String>>) CollectionsKt.chunked(categories, 2)) {
                        // Each checkbox gets zero width and weight 1, so two boxes share a 46 dp
                        // row equally.
                        LinearLayout linearLayout3 = new LinearLayout(activity);
                        for (final String str : list) {
                            CheckBox checkBox = new CheckBox(activity);
                            checkBox.setText(str);
                            checkBox.setTextSize(13.0f);
                            checkBox.setChecked(selected.contains(str));
                            checkBox.setEnabled(!z);
                            checkBox.setButtonTintList(ColorStateList.valueOf(color));
                            checkBox.setTextColor(Color.parseColor("#334B68"));
                            // This listener is replaced further down by SaveEnableListener, which
                            // makes the same set update and also toggles the save button.
                            checkBox.setOnCheckedChangeListener(new CategoryCheckedListener(str, selected));
                            arrayList.add(checkBox);
                            linearLayout3.addView(checkBox, new LinearLayout.LayoutParams(0, (int) (46 * f10), 1.0f));
                        }
                        // An odd count leaves a single box in the last row; for example, 5
                        // categories give rows of 2, 2 and 1. The blank weighted view keeps that
                        // lone box at half width.
                        if (list.size() == 1) {
                            linearLayout3.addView(new View(activity), new LinearLayout.LayoutParams(0, (int) (46 * f10), 1.0f));
                        }
                        linearLayout2.addView(linearLayout3);
                    }
                    scrollView.addView(linearLayout2);
                    // Zero height with weight 1 lets the scroll area take whatever the sheet's
                    // fixed height leaves after the header, footer text and buttons.
                    linearLayout.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    // The footer note depends on paused: one text says this store's subscription
                    // is not enabled yet and existing records are kept, the other says
                    // subscription types are separate from notification settings.
                    String str2 = z ? "本店订阅暂未开启，已有记录保留" : "订阅类型与消息通知设置相互独立";
                    int parseColor3 = Color.parseColor("#64748B");
                    TextView textView3 = new TextView(activity);
                    textView3.setText(str2);
                    textView3.setTextSize(12.0f);
                    textView3.setTextColor(parseColor3);
                    textView3.setPadding(0, i11, 0, i11);
                    linearLayout.addView(textView3);
                    LinearLayout linearLayout4 = new LinearLayout(activity);
                    linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
                    Button button = new Button(activity);
                    button.setText("取消本店订阅");
                    button.setTextSize(12.0f);
                    // Cancelling is allowed only if the server already holds a selection; the
                    // checkbox listeners never change this button.
                    button.setEnabled(!selectedBefore.isEmpty());
                    button.setTextColor(Color.parseColor("#64748B"));
                    button.setBackground(new ColorDrawable(0));
                    Button button2 = new Button(activity);
                    button2.setText("保存订阅");
                    button2.setTextSize(13.0f);
                    button2.setTextColor(-1);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(color);
                    gradientDrawable.setCornerRadius((int) (8 * f10));
                    button2.setBackground(gradientDrawable);
                    // The initial save state follows the same rule as SaveEnableListener: not
                    // paused and at least one category checked.
                    button2.setEnabled(!z && !selected.isEmpty());
                    linearLayout4.addView(button, new LinearLayout.LayoutParams(0, (int) (44 * f10), 1.0f));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) (44 * f10), 1.0f);
                    layoutParams.setMarginStart((int) (10 * f10));
                    linearLayout4.addView(button2, layoutParams);
                    linearLayout.addView(linearLayout4);
                    linearLayout.addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (14 * f10)));
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setBackgroundColor(Color.parseColor("#66000000"));
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setColor(-1);
                    float f11 = 22 * f10;
                    // The radii array lists x/y pairs for the top-left, top-right, bottom-right
                    // and bottom-left corners, so only the top corners are rounded, at 22 dp.
                    gradientDrawable2.setCornerRadii(new float[]{f11, f11, f11, f11, 0.0f, 0.0f, 0.0f, 0.0f});
                    linearLayout.setBackground(gradientDrawable2);
                    // The sheet height is the smaller of two thirds of the screen and ((n+1)/2
                    // rows × 46 + 186) dp, where integer division rounds the row count up. For
                    // example, 5 categories give 3 rows and 324 dp, which is 648 px at density 2,
                    // below the 1600 px cap on a 2400 px screen.
                    int min = Math.min((activity.getResources().getDisplayMetrics().heightPixels * 2) / 3, (int) (((((categories.size() + 1) / 2) * 46) + 186) * f10));
                    // Gravity 80 is Gravity.BOTTOM, so the sheet sits at the bottom of the dimmed
                    // backdrop.
                    frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, min, 80));
                    // The popup is MATCH_PARENT in both directions and focusable, so the dimmed
                    // backdrop covers the activity and receives its touches.
                    PopupWindow popupWindow = new PopupWindow(frameLayout, -1, -1, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setElevation((int) (f10 * 8));
                    // Mode 2 is INPUT_METHOD_NOT_NEEDED, which keeps the soft keyboard out of the
                    // popup.
                    popupWindow.setInputMethodMode(2);
                    // Taps on the translucent area around the sheet go to DismissClickListener,
                    // which is given the popup.
                    frameLayout.setOnClickListener(new DismissClickListener(popupWindow, 4));
                    linearLayout.setOnClickListener(new EmptyClickListener());
                    for (final CheckBox box : arrayList) {
                        // A CheckBox keeps only one checked-change listener, so this replaces each
                        // CategoryCheckedListener; the new listener edits the same selected set
                        // and also recomputes the save button.
                        box.setOnCheckedChangeListener(new SaveEnableListener(selected, button2, z));
                    }
                    final Function1 onDone = this.onDone;
                    final RequestFactory helper = this.helper;
                    final LifecycleOwner owner = this.owner;
                    final String storeId = this.storeId;
                    // The save button is passed first and the cancel button second, then the
                    // working set before the server set; both click listeners forward these to
                    // confirmSubscription in the same positions.
                    button.setOnClickListener(new CancelSubscriptionClickListener(account, popupWindow, button2, button, helper, owner, storeId, activity, z, selected, selectedBefore, onDone));
                    button2.setOnClickListener(new SaveSubscriptionClickListener(onDone, activity, button2, button, popupWindow, owner, helper, storeId, categories, selected, selectedBefore, account, z));
                    // The popup is anchored to the decor view at the bottom; at full-screen size
                    // it covers the whole window.
                    popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    return Unit.INSTANCE;
                }
            }
        }
        // Every early exit, including cached replies, a changed login and a closing activity,
        // returns Unit without touching the UI.
        return Unit.INSTANCE;
    }
}
