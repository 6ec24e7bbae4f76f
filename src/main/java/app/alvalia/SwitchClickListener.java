/*
 * Handles clicks on the sports home screen by running one of several actions, chosen by a mode
 * that is fixed when the listener is built. Every action works on the one home activity the
 * listener holds. Most branches read the activity's current tab, stake state and selection. They
 * then change activity state, start another activity with the tab and an optional brand context as
 * intent extras, or build a bottom popup in code. The stake keypad is published on the activity's
 * quickStakeSelector before its window is shown, so the back branch and a repeated keypad click
 * can both find it. Branches that leave the screen first require confirmStake to return true.
 */
package app.alvalia;

import android.view.Gravity;
import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.launch.ChoiceUtil;
import app.store.ActionTask;
import app.store.DismissCallback;
import app.store.SelectionClickListener;
import app.store.StoreBrandContext;
import app.store.TaskRunner;
import app.ui.ViewStyler;
import app.ui.layout.AppHelper;
import app.util.ToastHelper;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

/**
 * One class serves many controls: each control gets its own instance, and only the mode tells them
 * apart; the listener ignores which view was clicked.
 */
public final class SwitchClickListener implements View.OnClickListener {
   /**
    * Branch selector; values 0 to 13 have their own case, and any other value, including a
    * negative one, takes the default branch that calls adjustStake(1).
    */
   public final int mode;
   /**
    * Screen that every branch reads from and writes to; popups use it as their context and are
    * anchored to its decor view.
    */
   public final AlvaLiaHomeActivity activity;

   /**
    * Neither value is checked, so an unexpected mode quietly ends up in the default branch.
    */
   public SwitchClickListener(AlvaLiaHomeActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Football is the tab for mode 6 and the fallback for mode 11 when the activity has no
      // current tab.
      PlayType defaultTab = PlayType.FOOTBALL;
      AlvaLiaHomeActivity homeActivity = this.activity;
      switch (this.mode) {
         case 0: {
            // Back handling: once a keypad selector exists, only its window is dismissed, and if
            // that window is null the click does nothing; the helper popup and finish are reached
            // only when there is no selector.
            OptimizationPopup selector = homeActivity.quickStakeSelector;
            if (selector != null) {
               PopupWindow selectorPopup = selector.popupWindow;
               if (selectorPopup != null) {
                  selectorPopup.dismiss();
               }
            } else {
               // Without a selector, a helper popup that is showing takes priority over leaving
               // the screen; finish runs only when the helper holds no window.
               PopupWindow helperPopup = homeActivity.getPopupHelper().popupWindow;
               if (helperPopup == null) {
                  homeActivity.finish();
               } else {
                  helperPopup.dismiss();
               }
            }
            break;
         }
         case 1: {
            // Prevents building a second keypad while a selector is set on the activity; the
            // current tab must also have at least one group, or the click does nothing.
            if (homeActivity.quickStakeSelector == null) {
               AlvaLiaCalculator calculator = AlvaLiaCalculator.instance;
               if (!AlvaLiaCalculator.groupsForTab(homeActivity.lotteryTab).isEmpty()) {
                  String foldText = homeActivity.getFoldText();
                  // The same ActionTask, built with mode 2 and the current fold text, is handed to
                  // the selector and to both callbacks.
                  ActionTask actionTask = new ActionTask(homeActivity, 2, foldText);
                  LinearLayout foldRow = homeActivity.getBinding().foldRow;
                  AlvaLiaBetConfig betConfig = calculator.buildConfig(homeActivity.lotteryTab);
                  AlvaLiaHomeCallback homeCallback = new AlvaLiaHomeCallback(actionTask, homeActivity, 0);
                  DismissCallback dismissCallback = new DismissCallback(homeActivity, 2, actionTask);
                  int fold = betConfig.fold;
                  OptimizationPopup selector = new OptimizationPopup(homeActivity, foldRow, fold, actionTask, homeCallback, dismissCallback);
                  // Published on the activity before any view or window is built; the guard above
                  // and the back branch both rely on this field.
                  homeActivity.quickStakeSelector = selector;
                  // Hides any open soft keyboard using the fold row's window token; a system
                  // service that is not an InputMethodManager is treated as absent.
                  Object systemService = homeActivity.getSystemService("input_method");
                  InputMethodManager inputManager;
                  if (systemService instanceof InputMethodManager) {
                     inputManager = (InputMethodManager) systemService;
                  } else {
                     inputManager = null;
                  }

                  if (inputManager != null) {
                     inputManager.hideSoftInputFromWindow(foldRow.getWindowToken(), 0);
                  }

                  LinearLayout popupLayout = new LinearLayout(homeActivity);
                  popupLayout.setOrientation(LinearLayout.VERTICAL);
                  // Provisional padding; the bottom value is replaced once the insets are read
                  // below.
                  popupLayout.setPadding(selector.dpToPx(10), selector.dpToPx(6), selector.dpToPx(10), selector.dpToPx(12));
                  popupLayout.setBackground(OptimizationPopup.buildRoundedDrawable(selector, "#FFFFFF", null, 2));
                  popupLayout.setFocusableInTouchMode(true);
                  popupLayout.setTag("sports-fold-popup");
                  View decorView = homeActivity.getWindow().getDecorView();
                  // Keep the keypad clear of the navigation bar and the display cutout
                  WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(decorView);
                  Insets navigationInsets;
                  int navigationBottom;
                  // Root insets can be null before the decor view is attached, and a missing inset
                  // counts as zero.
                  if (rootInsets != null && (navigationInsets = rootInsets.getInsets(2)) != null) {
                     navigationBottom = navigationInsets.bottom;
                  } else {
                     navigationBottom = 0;
                  }

                  Insets cutoutInsets;
                  int cutoutBottom;
                  if (rootInsets != null && (cutoutInsets = rootInsets.getInsets(128)) != null) {
                     cutoutBottom = cutoutInsets.bottom;
                  } else {
                     cutoutBottom = 0;
                  }

                  // Bottom padding is the larger of 12dp and the bigger inset. At density 3 with a
                  // 48px navigation bar and no cutout, 12dp is 36px, so the padding becomes 48px;
                  // with no insets it stays 36px.
                  int bottomInset = Math.max(navigationBottom, cutoutBottom);
                  popupLayout.setPadding(selector.dpToPx(10), selector.dpToPx(6), selector.dpToPx(10), Math.max(selector.dpToPx(12), bottomInset));
                  // Inflated without attaching, because it is added to the popup explicitly later;
                  // selector.row must be set before the lookups below, which all go through it.
                  View row = homeActivity.getLayoutInflater().inflate(2131427631, popupLayout, false);
                  row.setVisibility(View.VISIBLE);
                  selector.row = row;

                  // Mirror the texts of the fold row into the popup's read-only copy
                  for (Integer viewId : Arrays.asList(new Integer[]{2131231853, 2131231807})) {
                     int id = viewId.intValue();
                     // Both ids must resolve in the fold row and in the inflated copy; the copy
                     // takes text, colour and typeface but cannot be clicked or focused.
                     TextView sourceView = (TextView) foldRow.findViewById(id);
                     TextView copyView = (TextView) selector.row.findViewById(id);
                     copyView.setText(sourceView.getText());
                     copyView.setTextColor(sourceView.getCurrentTextColor());
                     copyView.setTypeface(sourceView.getTypeface());
                     copyView.setClickable(false);
                     copyView.setFocusable(false);
                  }

                  // The label is made inert, and its accessibility text is the copied second text
                  // followed by a display-only marker.
                  View labelView = selector.row.findViewById(2131231254);
                  labelView.setClickable(false);
                  labelView.setFocusable(false);
                  labelView.setContentDescription(((TextView) selector.row.findViewById(2131231807)).getText() + "\uff0c仅展示");
                  // The input copy cannot be typed into, because the soft keyboard, focus, cursor,
                  // long press and key listener are all turned off. Its value can change only
                  // through the keypad keys built below, and a tap on it goes to
                  // PopupClickListener mode 0.
                  EditText foldInput = (EditText) selector.row.findViewById(2131231732);
                  foldInput.setShowSoftInputOnFocus(false);
                  foldInput.setFocusable(false);
                  foldInput.setCursorVisible(false);
                  foldInput.setLongClickable(false);
                  foldInput.setKeyListener(null);
                  foldInput.setTextColor(Color.parseColor("#2563EB"));
                  foldInput.setOnClickListener(new PopupClickListener(selector, 0));
                  foldInput.setFocusableInTouchMode(false);
                  foldInput.setFocusable(false);
                  foldInput.setLongClickable(false);
                  // The two neighbouring controls use modes 1 and 2 of the same listener class,
                  // beside mode 0 on the input and mode 3 on the delete key.
                  selector.row.findViewById(2131231733).setOnClickListener(new PopupClickListener(selector, 1));
                  selector.row.findViewById(2131231734).setOnClickListener(new PopupClickListener(selector, 2));
                  popupLayout.addView(selector.row);
                  LinearLayout keypadLayout = new LinearLayout(homeActivity);
                  keypadLayout.setOrientation(LinearLayout.VERTICAL);
                  LinearLayout presetRow = new LinearLayout(homeActivity);
                  presetRow.setOrientation(LinearLayout.HORIZONTAL);
                  presetRow.setPadding(0, selector.dpToPx(14), 0, selector.dpToPx(14));
                  // Presets 10, 50 and 100 become equal-width buttons with the multiplier suffix;
                  // each is also added to presetButtons, so the selector keeps references to them.
                  Iterator<Integer> presetIterator = Arrays.asList(new Integer[]{10, 50, 100}).iterator();
                  int presetIndex = 0;

                  while (presetIterator.hasNext()) {
                     int nextIndex = presetIndex + 1;
                     int preset = presetIterator.next().intValue();
                     TextView presetView = selector.createOptionView(preset + "倍", 14.0F, ViewStyler.numberedTag(preset, "sports-fold-preset-"), new OptionInputAction(selector, preset, 1));
                     LinearLayout.LayoutParams presetParams = new LinearLayout.LayoutParams(0, selector.dpToPx(40), 1.0F);
                     // Only the first preset has no left margin; the later ones are separated by
                     // 9dp gaps.
                     if (presetIndex > 0) {
                        presetParams.leftMargin = selector.dpToPx(9);
                     }

                     presetRow.addView(presetView, presetParams);
                     selector.presetButtons.add(presetView);
                     presetIndex = nextIndex;
                  }

                  keypadLayout.addView(presetRow);

                  // Four keypad rows: rows 0 to 2 hold digits 1 to 9, and the last row holds
                  // delete, zero and confirm.
                  for (int rowIndex = 0; rowIndex < 4; rowIndex++) {
                     LinearLayout keyRow = new LinearLayout(homeActivity);
                     keyRow.setOrientation(LinearLayout.HORIZONTAL);
                     keyRow.setBaselineAligned(false);
                     if (rowIndex < 3) {
                        for (int column = 0; column < 3; column++) {
                           // Digits are numbered row by row. For example, row 2, column 1 gives
                           // 2*3+1+1 = 8, so the grid reads 1-2-3, 4-5-6, 7-8-9 from the top.
                           int digit = rowIndex * 3 + column + 1;
                           TextView digitView = selector.createOptionView(String.valueOf(digit), 24.0F, ViewStyler.numberedTag(digit, "sports-fold-digit-"), new OptionInputAction(selector, digit, 2));
                           LinearLayout.LayoutParams digitParams = new LinearLayout.LayoutParams(0, selector.dpToPx(55), 1.0F);
                           if (column > 0) {
                              digitParams.leftMargin = selector.dpToPx(7);
                           }

                           keyRow.addView(digitView, digitParams);
                        }
                     } else {
                        // The delete key is an image in the same 55dp cell as a digit and acts
                        // through PopupClickListener mode 3.
                        ImageView deleteView = new ImageView(homeActivity);
                        deleteView.setTag("sports-fold-delete");
                        deleteView.setContentDescription("删除一位");
                        deleteView.setImageResource(2131165564);
                        deleteView.setScaleType(ImageView.ScaleType.CENTER);
                        deleteView.setBackground(OptimizationPopup.buildRoundedDrawable(selector, "#EAF0F7", "#E4EAF2", 4));
                        deleteView.setOnClickListener(new PopupClickListener(selector, 3));
                        keyRow.addView(deleteView, new LinearLayout.LayoutParams(0, selector.dpToPx(55), 1.0F));
                        // Zero goes through SelectionAction mode 2, not an OptionInputAction like
                        // digits 1 to 9, so its input is handled separately.
                        TextView zeroView = selector.createOptionView("0", 24.0F, "sports-fold-digit-0", new SelectionAction(selector, 2));
                        LinearLayout.LayoutParams zeroParams = new LinearLayout.LayoutParams(0, selector.dpToPx(55), 1.0F);
                        zeroParams.leftMargin = selector.dpToPx(7);
                        keyRow.addView(zeroView, zeroParams);
                        TextView confirmView = selector.createOptionView("确定", 18.0F, "sports-fold-confirm", new SelectionAction(selector, 3));
                        confirmView.setTypeface(Typeface.DEFAULT_BOLD);
                        // Stored on the selector, which therefore keeps a reference to the confirm
                        // key after the popup is built.
                        selector.confirmButton = confirmView;
                        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, selector.dpToPx(55), 1.0F);
                        confirmParams.leftMargin = selector.dpToPx(7);
                        keyRow.addView(confirmView, confirmParams);
                     }

                     // Every key row is 55dp tall, with a 7dp gap above each row after the first.
                     LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, selector.dpToPx(55));
                     if (rowIndex > 0) {
                        rowParams.topMargin = selector.dpToPx(7);
                     }

                     keypadLayout.addView(keyRow, rowParams);
                  }

                  Rect visibleFrame = new Rect();
                  homeActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                  // Height budget: the visible frame height minus 74dp minus the bottom padding
                  // chosen above, raised to at least 100dp and later capped at 309dp. At density
                  // 3, a 2000px frame with a 48px inset gives 2000-222-48 = 1730, which the 927px
                  // cap cuts down. A 500px frame gives 230, which is raised to the 300px floor.
                  int availableHeight = visibleFrame.height() - selector.dpToPx(74) - Math.max(bottomInset, selector.dpToPx(12));
                  int minHeight = selector.dpToPx(100);
                  int keypadHeight = availableHeight < minHeight ? minHeight : availableHeight;
                  ScrollView keypadScroll = new ScrollView(homeActivity);
                  // The keypad scrolls inside this view whenever the budget is shorter than the
                  // keypad.
                  keypadScroll.setFillViewport(false);
                  keypadScroll.setVerticalScrollBarEnabled(false);
                  keypadScroll.addView(keypadLayout);
                  int scrollHeight = Math.min(selector.dpToPx(309), keypadHeight);
                  popupLayout.addView(keypadScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrollHeight));
                  // Created focusable through the constructor so the content's key listener can
                  // get key events; a touch outside dismisses it, and the dismiss listener is
                  // given the selector.
                  PopupWindow popupWindow = new PopupWindow(popupLayout, -1, -2, true);
                  popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                  popupWindow.setOutsideTouchable(true);
                  popupWindow.setTouchable(true);
                  popupWindow.setInputMethodMode(2);
                  popupWindow.setSoftInputMode(48);
                  popupWindow.setAnimationStyle(2131821804);
                  popupWindow.setOnDismissListener(new PopupDismissListener2(0, selector));
                  // Set before refreshState and before the window is shown, since the lines after
                  // this read the window back through selector.popupWindow.
                  selector.popupWindow = popupWindow;
                  popupLayout.setOnKeyListener(new AlvaLiaKeyListener(selector));
                  selector.refreshState();
                  PopupWindow shownPopup = selector.popupWindow;
                  Objects.requireNonNull(shownPopup);
                  shownPopup.showAtLocation(homeActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                  // Posted to the content view, so the task runs on a later turn of the UI thread,
                  // after showAtLocation has attached the window.
                  shownPopup.getContentView().post(new TaskRunner(shownPopup, 9, homeActivity));
                  // The layout was made focusable in touch mode so that it can take focus here,
                  // which lets its key listener receive keys.
                  popupLayout.requestFocus();
               }
            }
            break;
         }
         case 2: {
            // The checks short-circuit: confirmStake runs only while the save button is enabled,
            // and the preview opens only when confirmStake returns true.
            if (homeActivity.getBinding().saveButton.isEnabled() && homeActivity.confirmStake()) {
               ChoiceUtil.openImagePreview(homeActivity, homeActivity.lotteryTab, homeActivity.currentSelection());
            }
            break;
         }
         case 3: {
            if (homeActivity.getBinding().confirmButton.isEnabled() && homeActivity.confirmStake()) {
               PlayType tab = homeActivity.lotteryTab;
               StoreBrandContext brandContext = homeActivity.currentSelection();
               // The tab travels as its code under optimization_tab, and the brand context is
               // written only when a selection exists.
               Intent intent = new Intent(homeActivity, AlvaLiaOptimizationActivity.class).putExtra("optimization_tab", tab.code);
               if (brandContext != null) {
                  brandContext.writeTo(intent);
               }

               homeActivity.startActivity(intent);
            }
            break;
         }
         case 4: {
            PlayType tab = homeActivity.lotteryTab;
            AlvaLiaHomeSupplier supplier = new AlvaLiaHomeSupplier(homeActivity, 6);
            // The pass selector is given true here and false in mode 12, with supplier mode 6 here
            // against mode 4 there.
            AppHelper.showPassSelector(homeActivity, tab, true, supplier);
            break;
         }
         case 5: {
            // League names come from the current tab's matches; an empty list shows a toast and no
            // sheet is built.
            List leagues = AlvaLiaHomeActivity.leagueNames(AlvaLiaCalculator.instance.getTabMatches(homeActivity.lotteryTab));
            if (leagues.isEmpty()) {
               ToastHelper.showToast("暂无可筛选联赛");
            } else {
               // "All leagues" comes first, followed by each league
               ArrayList leagueOptions = new ArrayList();
               leagueOptions.addAll(CollectionsKt.listOf("全部联赛"));
               leagueOptions.addAll(leagues);
               LinearLayout sheetLayout = new LinearLayout(homeActivity);
               sheetLayout.setOrientation(LinearLayout.VERTICAL);
               sheetLayout.setBackgroundColor(-1);
               sheetLayout.setPadding(homeActivity.dpToPx(14), homeActivity.dpToPx(12), homeActivity.dpToPx(14), homeActivity.dpToPx(18));
               // The holder starts empty and is filled only after the window is built, so the
               // close and row listeners created before that can still reach the window. It is
               // filled before the window is shown, so any click already sees the window.
               Ref.ObjectRef<PopupWindow> popupRef = new Ref.ObjectRef<>();
               LinearLayout headerLayout = new LinearLayout(homeActivity);
               headerLayout.setOrientation(LinearLayout.HORIZONTAL);
               headerLayout.setGravity(Gravity.CENTER_VERTICAL);
               TextView titleView = new TextView(homeActivity);
               titleView.setText("选择联赛");
               titleView.setTextColor(titleView.getResources().getColor(2131035084, null));
               titleView.setTextSize(16.0F);
               Typeface boldTypeface = Typeface.DEFAULT_BOLD;
               titleView.setTypeface(boldTypeface);
               titleView.setLayoutParams(new LinearLayout.LayoutParams(0, homeActivity.dpToPx(42), 1.0F));
               titleView.setGravity(Gravity.CENTER_VERTICAL);
               headerLayout.addView(titleView);
               TextView closeView = new TextView(homeActivity);
               closeView.setText("关闭");
               closeView.setTextColor(Color.parseColor("#64748B"));
               closeView.setTextSize(13.0F);
               closeView.setTypeface(boldTypeface);
               closeView.setGravity(Gravity.CENTER);
               closeView.setPadding(homeActivity.dpToPx(12), 0, homeActivity.dpToPx(2), 0);
               closeView.setOnClickListener(new DismissPopupListener(popupRef, 1));
               headerLayout.addView(closeView);
               sheetLayout.addView(headerLayout);
               ScrollView listScroll = new ScrollView(homeActivity);
               listScroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, homeActivity.dpToPx(260)));
               LinearLayout listLayout = new LinearLayout(homeActivity);
               listLayout.setOrientation(LinearLayout.VERTICAL);
               int index = 0;

               // Row 0 is the all-leagues option and is highlighted only when no league is
               // selected; every other row is highlighted when its name equals selectedLeague.
               // With selectedLeague null, only row 0 is highlighted.
               for (Object option : leagueOptions) {
                  String league = (String) option;
                  String selectedLeague = homeActivity.selectedLeague;
                  boolean selected;
                  if (index == 0) {
                     if (selectedLeague == null) {
                        selected = true;
                     } else {
                        selected = false;
                     }
                  } else {
                     selected = Objects.equals(selectedLeague, league);
                  }

                  TextView itemView = new TextView(homeActivity);
                  itemView.setText(league);
                  ViewStyler.styleText(selected ? "#FFFFFF" : "#1E293B", itemView, 14.0F);
                  itemView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                  itemView.setGravity(Gravity.CENTER_VERTICAL);
                  itemView.setPadding(homeActivity.dpToPx(12), 0, homeActivity.dpToPx(12), 0);
                  itemView.setBackgroundResource(selected ? 2131165443 : 2131165444);
                  LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, homeActivity.dpToPx(40));
                  itemParams.topMargin = homeActivity.dpToPx(8);
                  itemView.setLayoutParams(itemParams);
                  // Each row hands its position, its name and the shared holder to
                  // SelectionClickListener; index is incremented only after this, so positions
                  // match leagueOptions.
                  itemView.setOnClickListener(new SelectionClickListener(homeActivity, index, league, popupRef));
                  listLayout.addView(itemView);
                  index++;
               }

               listScroll.addView(listLayout);
               sheetLayout.addView(listScroll);
               // Unlike the keypad, this sheet gets focus through setFocusable rather than the
               // constructor, and it uses soft input mode 16 instead of 48.
               PopupWindow popupWindow = new PopupWindow(sheetLayout, -1, -2);
               popupWindow.setBackgroundDrawable(new ColorDrawable(0));
               popupWindow.setOutsideTouchable(true);
               popupWindow.setFocusable(true);
               popupWindow.setTouchable(true);
               popupWindow.setAnimationStyle(2131821804);
               popupWindow.setSoftInputMode(16);
               popupRef.element = popupWindow;
               popupWindow.showAtLocation(homeActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
               popupWindow.getContentView().post(new TaskRunner(popupWindow, 9, homeActivity));
            }
            break;
         }
         case 6:
            // Modes 6, 7 and 9 switch the activity to football, basketball and the north single
            // tab respectively.
            homeActivity.switchTab(defaultTab);
            break;
         case 7:
            homeActivity.switchTab(PlayType.BASKETBALL);
            break;
         case 8:
            // Toggles the option switch in code, just as a tap on the switch itself would.
            homeActivity.getBinding().optionSwitch.toggle();
            break;
         case 9:
            homeActivity.switchTab(PlayType.NORTH_SINGLE);
            break;
         case 10: {
            LinearLayout sheetLayout = new LinearLayout(homeActivity);
            sheetLayout.setOrientation(LinearLayout.VERTICAL);
            sheetLayout.setBackgroundColor(-1);
            sheetLayout.setPadding(homeActivity.dpToPx(14), homeActivity.dpToPx(12), homeActivity.dpToPx(14), homeActivity.dpToPx(18));
            // Same holder pattern as the league sheet: it is filled once the window exists and
            // before the window is shown, so the close and option listeners can dismiss it.
            Ref.ObjectRef<PopupWindow> popupRef = new Ref.ObjectRef<>();
            LinearLayout headerLayout = new LinearLayout(homeActivity);
            headerLayout.setOrientation(LinearLayout.HORIZONTAL);
            headerLayout.setGravity(Gravity.CENTER_VERTICAL);
            TextView titleView = new TextView(homeActivity);
            titleView.setText("选择赛事版式");
            titleView.setTextColor(titleView.getResources().getColor(2131035084, null));
            titleView.setTextSize(16.0F);
            Typeface boldTypeface = Typeface.DEFAULT_BOLD;
            titleView.setTypeface(boldTypeface);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(0, homeActivity.dpToPx(42), 1.0F));
            headerLayout.addView(titleView);
            TextView closeView = new TextView(homeActivity);
            closeView.setText("关闭");
            closeView.setTextColor(Color.parseColor("#64748B"));
            closeView.setTextSize(13.0F);
            closeView.setTypeface(boldTypeface);
            closeView.setGravity(Gravity.CENTER);
            closeView.setPadding(homeActivity.dpToPx(12), 0, homeActivity.dpToPx(2), 0);
            closeView.setOnClickListener(new DismissPopupListener(popupRef, 2));
            headerLayout.addView(closeView);
            sheetLayout.addView(headerLayout);
            LinearLayout optionsLayout = new LinearLayout(homeActivity);
            optionsLayout.setOrientation(LinearLayout.VERTICAL);

            // One option per SelectionLayout constant, in declaration order; the activity's
            // current layout gets the highlighted background and light text, and the others get
            // the plain style.
            for (SelectionLayout layoutOption : SelectionLayout.values()) {
               int current;
               if (homeActivity.lotteryLayout == layoutOption) {
                  current = 1;
               } else {
                  current = 0;
               }

               LinearLayout optionLayout = new LinearLayout(homeActivity);
               optionLayout.setOrientation(LinearLayout.VERTICAL);
               optionLayout.setGravity(Gravity.CENTER_VERTICAL);
               optionLayout.setPadding(homeActivity.dpToPx(12), 0, homeActivity.dpToPx(12), 0);
               optionLayout.setBackgroundResource(current != 0 ? 2131165443 : 2131165444);
               LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, homeActivity.dpToPx(56));
               optionParams.topMargin = homeActivity.dpToPx(8);
               optionLayout.setLayoutParams(optionParams);
               TextView optionTitle = new TextView(homeActivity);
               optionTitle.setText(layoutOption.title);
               ViewStyler.styleText(current != 0 ? "#FFFFFF" : "#1E293B", optionTitle, 14.0F);
               optionTitle.setTypeface(Typeface.DEFAULT_BOLD);
               // Title and description are each limited to one line, with the end cut off, so
               // every option fits its fixed 56dp height.
               optionTitle.setMaxLines(1);
               TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
               optionTitle.setEllipsize(truncateAt);
               optionLayout.addView(optionTitle);
               TextView optionDescription = new TextView(homeActivity);
               optionDescription.setText(layoutOption.description);
               optionDescription.setTextColor(Color.parseColor(current != 0 ? "#E0ECFF" : "#64748B"));
               optionDescription.setTextSize(12.0F);
               optionDescription.setMaxLines(1);
               optionDescription.setEllipsize(truncateAt);
               optionLayout.addView(optionDescription);
               // Each option's handler receives the holder, the activity and its own layout
               // constant.
               optionLayout.setOnClickListener(new ActivityClickHandler(popupRef, homeActivity, layoutOption, 0));
               optionsLayout.addView(optionLayout);
            }

            sheetLayout.addView(optionsLayout);
            PopupWindow popupWindow = new PopupWindow(sheetLayout, -1, -2);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(2131821804);
            popupWindow.setSoftInputMode(16);
            popupRef.element = popupWindow;
            popupWindow.showAtLocation(homeActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            popupWindow.getContentView().post(new TaskRunner(popupWindow, 9, homeActivity));
            break;
         }
         case 11: {
            if (homeActivity.confirmStake()) {
               // The merchant edition opens the selection activity, sending the tab code under
               // extra_tab and falling back to football when no tab is set. Other editions open
               // the same image preview as mode 2, but without the save-button check.
               if (AlvaLiaPlanStore.isMerchantEdition()) {
                  PlayType tab = homeActivity.lotteryTab;
                  StoreBrandContext brandContext = homeActivity.currentSelection();
                  Intent intent = new Intent(homeActivity, AlvaLiaSelectionActivity.class)
                          .putExtra("extra_tab", (tab != null ? tab : defaultTab).code);
                  if (brandContext != null) {
                     brandContext.writeTo(intent);
                  }

                  homeActivity.startActivity(intent);
               } else {
                  ChoiceUtil.openImagePreview(homeActivity, homeActivity.lotteryTab, homeActivity.currentSelection());
               }
            }
            break;
         }
         case 12: {
            if (homeActivity.confirmStake()) {
               PlayType tab = homeActivity.lotteryTab;
               AlvaLiaHomeSupplier supplier = new AlvaLiaHomeSupplier(homeActivity, 4);
               AppHelper.showPassSelector(homeActivity, tab, false, supplier);
            }
            break;
         }
         case 13:
            // Mode 13 lowers the stake by one step; the default branch below raises it by one.
            homeActivity.adjustStake(-1);
            break;
         default:
            homeActivity.adjustStake(1);
      }

   }
}
