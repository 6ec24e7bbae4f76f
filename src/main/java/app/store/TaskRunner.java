/*
 * Runs one deferred action chosen by an integer kind, casting target and payload to the types that
 * kind expects and then acting on them. A caller builds an instance with all three values and
 * hands it over as a Runnable; run only reads the fields. Several kinds change state held by the
 * target: they clear a pending job and schedule a follow-up three seconds later, merge fetched
 * tabs into an activity's issue list, bind camera use cases, or add a timed overlay to an
 * activity's window. The other kinds show a toast, add a LiveData source, pass a scanned value on,
 * or start update handling or a download.
 */
package app.store;

import android.view.Gravity;
import app.base.BaseActivity;

import app.qr.QrHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;



import app.ui.layout.AppHelper;



import app.home.HomeActionTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import jobs.ScheduledJob;


import app.dispatch2.ClickListener;

import app.alvalia.DispatchCallback;
import app.alvalia.TraditionalIssue;
import app.alvalia.TraditionalTab;
import app.alvalia.TraditionalUtils;

import org.json.JSONObject;

import paging.PageWrapper;

import kotlin.Result.Failure;
import kotlin.Result;

import app.scan.ui.ScanActionHandler;

import selection.SelectionHolder;

import support.PageHolder;


import app.util.ReliabilityMonitor;
import app.util.ThemeConfig;
import app.util.ThemeRepository;
import app.util.ToastHelper;

import app.update.DownloadServiceTask;
import app.update.UpdateManager;

import util.ChoiceUtil;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on {@code target} with {@code payload}.
 */
public final class TaskRunner implements Runnable {
    /**
     * The object the chosen kind acts on. Its required type depends on kind, and for kind 27 it
     * may be null.
     */
    public final Object target;
    /**
     * Selects the branch in run. The kinds handled are 0, 1, 7 to 12, 14 to 17, 23, 26 and 27,
     * which is fifteen values.
     */
    public final int kind;
    /**
     * The argument for the chosen kind. It is cast only inside that kind's branch, so a wrong type
     * fails at run time, not at construction.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so an invalid target, kind or payload only
     * shows up when run is called.
     */
    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each kind expects its own target and payload types. A mismatch fails with
        // ClassCastException, and a kind without its own case does nothing.
        switch (kind) {
            // The pending job is cleared only if it is still this job, so a newer job stored in
            // the meantime stays in place. When repostEnabled is set, a StoreHomeRunnable of kind
            // 0 is scheduled 3000 ms later on the activity's handler.
            case 0: {
                StoreHomeActivity activity = (StoreHomeActivity) target;
                ScheduledJob job = (ScheduledJob) payload;
                if (activity.pendingJob == job) {       activity.pendingJob = null;     }
                if (activity.repostEnabled) {       activity.handler.postDelayed(new StoreHomeRunnable(activity, 0), 3000L);    }
                return;
            }

            // The target must be a Context, and the payload string is shown as a short toast.
            case 1: {
                String msg = (String) payload;
                Toast.makeText((Context) target, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            // The checks run in order and each one ends the branch. A non-blank share text is
            // shown as a toast instead of saving. A preview with zero width or height stops before
            // any bitmap is drawn.
            case 7: {
                AlvaLiaImagePreviewActivity activity = (AlvaLiaImagePreviewActivity) target;
                String shareText = activity.buildShareText();
                if (!StringsKt.isBlank(shareText)) {
                    ToastHelper.showToast(shareText);
                    return;
                }
                if (activity.getBinding().previewImage.getWidth() <= 0 || activity.getBinding().previewImage.getHeight() <= 0) {
                    ToastHelper.showToast("\u56fe\u7247\u751f\u6210\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    return;
                }
                // The preview is drawn at its current height with -1 as the third argument. The
                // string returned by the save call decides what happens next.
                String imagePath = com.bumptech.glide.d_2.saveBitmapToPictures(activity, com.bumptech.glide.d_2.drawViewBitmap(activity.getBinding().previewImage, activity.getBinding().previewImage.getHeight(), -1), "czt_sports_" + System.currentTimeMillis() + ".png", "CZT/AlvaLia");
                // If the returned string lacks the marker substring, it is shown as a toast and
                // the branch ends. Only a string that contains the marker leads on to tracking and
                // membership.
                if (!StringsKt.contains(imagePath, "\u56fe\u7247", false)) {
                    ToastHelper.showToast(imagePath);
                    return;
                }
                // The payload is cast only here, after the image has been saved, so a wrong
                // payload type fails after the file was written.
                StoreBrandContext context = (StoreBrandContext) payload;
                StoreVisitTracker.track(context.slug, "save", "sports_selection");
                ToastHelper.showToast("\u56fe\u7247\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                DismissCallback callback = new DismissCallback(activity, 3, context);
                // Tracking is recorded before the membership call, which gets a kind-3
                // DismissCallback that carries the same brand context.
                BaseActivity.authorizeMembership(activity, context.slug, "subscriptions", callback, null, 20);
                return;
            }

            // The toast is shown only while the activity is not destroyed. Otherwise the payload
            // is never cast or read.
            case 8: {
                AlvaLiaSelectionActivity activity = (AlvaLiaSelectionActivity) target;
                if (!activity.isDestroyed()) {
                    String message = (String) payload;
                    ToastHelper.showToast(message);
                    return;
                }
                return;
            }

            // Dimming happens only while the popup is showing and the payload activity is neither
            // finishing nor destroyed. Any other state leaves the window untouched.
            case 9: {
                PopupWindow popup = (PopupWindow) target;
                if (popup.isShowing()) {
                    Activity activity = (Activity) payload;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        View contentRoot = popup.getContentView().getRootView();
                        ViewGroup.LayoutParams rawLayoutParams = contentRoot.getLayoutParams();
                        // The window parameters are reached through the root view of the popup
                        // content. If that view does not carry WindowManager.LayoutParams, nothing
                        // is changed.
                        WindowManager.LayoutParams layoutParams = rawLayoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) rawLayoutParams : null;
                        if (layoutParams != null) {
                            // Dim the content behind the popup
                            layoutParams.flags |= 2;
                            layoutParams.dimAmount = 0.48f;
                            // Here "window" is the Context.WINDOW_SERVICE name, and a service of
                            // another type is ignored.
                            Object windowManager = activity.getSystemService("window");
                            WindowManager wm = windowManager instanceof WindowManager ? (WindowManager) windowManager : null;
                            if (wm != null) {
                                try {
                                    // Any throwable from updating the layout goes to
                                    // AppHelper.wrapFailure and is not rethrown, so run returns
                                    // normally.
                                    wm.updateViewLayout(contentRoot, layoutParams);
                                } catch (Throwable error) {
                                    AppHelper.wrapFailure(error);
                                }
                            }
                        }
                    }
                }
                return;
            }

            // The payload is either a List of fetched tabs or a kotlin Result.Failure. For a live
            // activity both outcomes clear loading and snapshotCall and end with scheduleRefresh.
            // A finishing or destroyed activity is left untouched.
            case 10: {
                TraditionalFootballActivity activity = (TraditionalFootballActivity) target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.loading = false;
                    activity.snapshotCall = null;
                    Serializable result = (Serializable) payload;
                    if (!(result instanceof Failure)) {
                        List remoteTabs = (List) result;
                        TraditionalIssue currentIssue = activity.getCurrentIssue();
                        List currentTabs = (List) activity.issues;
                        String selectedType = activity.selectedType;
                        Collection<Set<String>> selectionValues = activity.selections.values();
                        // This flag is true if any selection set in the map is non-empty. An empty
                        // map, or one with only empty sets, leaves it false.
                        boolean hasSelections = false;
                        if (!selectionValues.isEmpty()) {
                            Iterator<Set<String>> iterator = selectionValues.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                Set<String> selectionSet = iterator.next();
                                if (!selectionSet.isEmpty()) {
                                    hasSelections = true;
                                    break;
                                }
                            }
                        }
                        // Keep the previous tab of the selected type while the user has selections and the remote data lacks it
                        List<TraditionalTab> previousMatchTabs = new ArrayList<>();
                        // An old tab is kept only when the user has selections, the tab's type
                        // equals selectedType, and no fetched tab has that type. The labelled
                        // continue skips the tab as soon as a fetched tab of that type is found.
                        // Example: selectedType A, old tabs [A, B], fetched [B], with selections
                        // present: the old A is kept. If B were the only tab fetched with type A
                        // present, nothing would be kept.
                        previousTabs:
                        for (Object element : currentTabs) {
                            TraditionalTab tab = (TraditionalTab) element;
                            if (!hasSelections || !tab.type.equals(selectedType)) {
                            } else {
                                if (!remoteTabs.isEmpty()) {
                                    Iterator<TraditionalTab> tabs = remoteTabs.iterator();
                                    while (tabs.hasNext()) {
                                        if (tabs.next().type.equals(selectedType)) {
                                            continue previousTabs;
                                        }
                                    }
                                }
                                previousMatchTabs.add(tab);
                            }
                        }
                        List<TraditionalTab> keptTabs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousMatchTabs, 10));
                        for (TraditionalTab tab : previousMatchTabs) {
                            keptTabs.add(TraditionalTab.copy(tab, 0L, null, 23));
                        }
                        // The merged list has the fetched tabs first, followed by any kept old
                        // tabs.
                        List mergedTabs = CollectionsKt.plus(remoteTabs, keptTabs);
                        List<TraditionalTab> updatedTabs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mergedTabs, 10));
                        for (Object item : mergedTabs) {
                            TraditionalTab newTab = (TraditionalTab) item;
                            // A stale tab without issues takes the issues of the previous tab of the same type
                            if (newTab.stale && newTab.issues.isEmpty()) {
                                TraditionalTab previousSameType = null;
                                // The first old tab of the same type is used. If there is none,
                                // the stale tab keeps its empty issue list.
                                for (Object element : currentTabs) {
                                    if (((TraditionalTab) element).type.equals(newTab.type)) {
                                        previousSameType = (TraditionalTab) element;
                                        break;
                                    }
                                }
                                if (previousSameType != null) {
                                    newTab = TraditionalTab.copy(newTab, 0L, previousSameType.issues, 15);
                                }
                            }
                            // Keep the user's current issue in the selected tab when the remote rows differ
                            if (newTab.type.equals(selectedType) && currentIssue != null && hasSelections) {
                                String currentIssueId = currentIssue.issue;
                                TraditionalIssue currentRemoteIssue = null;
                                for (Object element : newTab.issues) {
                                    if (((TraditionalIssue) element).issue.equals(currentIssueId)) {
                                        currentRemoteIssue = (TraditionalIssue) element;
                                        break;
                                    }
                                }
                                // The current issue is kept when the fetched tab lacks an issue
                                // with its id, or when that issue's match rows differ from the
                                // rows of the issue the user is on.
                                if (currentRemoteIssue == null || !TraditionalUtils.toMatchRows(currentRemoteIssue).equals(TraditionalUtils.toMatchRows(currentIssue))) {
                                    TraditionalTab previousMatchTab = null;
                                    for (Object element : currentTabs) {
                                        if (((TraditionalTab) element).type.equals(selectedType)) {
                                            previousMatchTab = (TraditionalTab) element;
                                            break;
                                        }
                                    }
                                    // The timestamp comes from the first old tab of the selected
                                    // type, or from the fetched tab itself when no such old tab
                                    // exists.
                                    long receivedAt = previousMatchTab != null ? previousMatchTab.receivedAt : newTab.receivedAt;
                                    List currentChoices = ChoiceUtil.choicesOf(currentIssue);
                                    // The fetched issues minus any with the current id are placed
                                    // after ChoiceUtil.choicesOf(currentIssue). Example: fetched
                                    // [X id 1, Y id 2] with current id 1 and differing rows
                                    // becomes the choices of the current issue followed by Y.
                                    List<Object> otherIssues = new ArrayList<>();
                                    for (Object element : newTab.issues) {
                                        if (!((TraditionalIssue) element).issue.equals(currentIssueId)) {
                                            otherIssues.add(element);
                                        }
                                    }
                                    newTab = TraditionalTab.copy(newTab, receivedAt, CollectionsKt.plus(currentChoices, otherIssues), 3);
                                }
                            }
                            updatedTabs.add(newTab);
                        }
                        // getCurrentIssue is called again only after issues is replaced. A null
                        // current issue stores an empty selectedIssueId, never null.
                        activity.issues = updatedTabs;
                        TraditionalIssue currentIssue2 = activity.getCurrentIssue();
                        String selectedIssueId = currentIssue2 != null ? currentIssue2.issue : null;
                        activity.selectedIssueId = selectedIssueId == null ? "" : selectedIssueId;
                        // An empty fetched list sets a status message. A non-empty list clears the
                        // status to an empty string.
                        activity.statusOverride = remoteTabs.isEmpty() ? "\u6682\u672a\u83b7\u53d6\u5230\u771f\u5b9e\u8d5b\u7a0b" : "";
                    }
                    // On failure, statusOverride is set only when the Failure holds a non-null
                    // exception. Otherwise the earlier status stays.
                    Throwable exceptionOrNull = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (exceptionOrNull != null) {
                        activity.statusOverride = "\u8d5b\u7a0b\u54cd\u5e94\u5f02\u5e38\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5";
                    }
                    activity.scheduleRefresh();
                    return;
                }
                return;
            }

            // Only isFinishing is checked here, not isDestroyed. The toast picks one of two fixed
            // messages depending on whether the payload contains a marker substring.
            case 11: {
                TraditionalFootballActivity activity = (TraditionalFootballActivity) target;
                if (!activity.isFinishing()) {
                    String message = (String) payload;
                    ToastHelper.showToast(StringsKt.contains(message, "\u5931\u8d25", false) ? "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
                    return;
                }
                return;
            }

            case 12: {
                // MediatorLiveData.addSource: the mediator takes every value of the source.
                androidx.lifecycle.MediatorLiveData mediator = (androidx.lifecycle.MediatorLiveData) target;
                // The target must be a MediatorLiveData and the payload a MutableLiveData. Each
                // emitted value is passed straight to setValue on the mediator.
                androidx.lifecycle.MutableLiveData source = (androidx.lifecycle.MutableLiveData) payload;
                mediator.addSource(source, mediator::setValue);
                return;
            }

            // The scanned string is handed to the QrHandler's onResult, which must be a
            // ScanActionHandler or the cast fails.
            case 14: {
                QrHandler action = (QrHandler) target;
                ScanActionHandler scanAction = (ScanActionHandler) action.onResult;
                String qrValue = (String) payload;
                scanAction.invoke(qrValue);
                return;
            }

            // The target is the provider future and the payload the scan activity. get() blocks
            // until the future completes, and a failed future throws into the catch below.
            case 15: {
                ListenableFuture cameraProviderFuture = (ListenableFuture) target;
                StoreScanActivity activity = (StoreScanActivity) payload;
                try {
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    // The provider is stored before any use case is built, so it stays assigned
                    // even if a later step throws.
                    activity.session = cameraProvider;
                    Display display = activity.getBinding().previewView.getDisplay();
                    // If the preview view has no display yet, a rotation of 0 is used for both the
                    // preview and the analysis.
                    int rotation = display != null ? display.getRotation() : 0;
                    Preview.Builder previewBuilder = new Preview.Builder();
                    previewBuilder.setTargetRotation(rotation);
                    Preview preview = previewBuilder.build();
                    preview.setSurfaceProvider(activity.getBinding().previewView.getSurfaceProvider());
                    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                    analysisBuilder.setTargetRotation(rotation);
                    Size size = new Size(1280, 720);
                    analysisBuilder.setTargetResolution(size);
                    // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are
                    // dropped, and only the newest frame is passed to qrScanner on the activity's
                    // executor.
                    analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                    ImageAnalysis analysisCase = analysisBuilder.build();
                    ExecutorService executorService = activity.executor;
                    QrHandler holder = activity.qrScanner;
                    analysisCase.setAnalyzer(executorService, holder);
                    // Every use case bound earlier is unbound before the back camera is bound to
                    // the activity's lifecycle with the preview and analysis.
                    cameraProvider.unbindAll();
                    CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                    Camera boundCamera = cameraProvider.bindToLifecycle(activity, cameraSelector, preview, analysisCase);
                    activity.camera = boundCamera;
                    boolean torchSupported = boundCamera.getCameraInfo().hasFlashUnit();
                    // The values 0 and 8 are View.VISIBLE and View.GONE, so the torch button is
                    // shown and enabled only when the camera reports a flash unit.
                    activity.getBinding().torchButton.setVisibility(torchSupported ? 0 : 8);
                    activity.getBinding().torchButton.setEnabled(torchSupported);
                    activity.getBinding().hintText.setText(activity.isLoggedIn() ? "\u5c06\u5f69\u7ad9\u63d0\u4f9b\u7684\u5e97\u94fa\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185" : "\u5c06\u5e97\u94fa\u7535\u8111\u4e0a\u7684\u767b\u5f55\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185");
                } catch (Exception e) {
                    // Any Exception from get or binding resets bindingStarted, sets the failure
                    // hint and shows the exception message, or a fixed fallback when the message
                    // is null.
                    activity.bindingStarted = false;
                    activity.getBinding().hintText.setText("\u76f8\u673a\u542f\u52a8\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    String message = e.getMessage();
                    if (message == null) {
                        message = "\u76f8\u673a\u542f\u52a8\u5931\u8d25";
                    }
                    ToastHelper.showToast(message);
                    return;
                }
                return;
            }

            case 16: {
                // Any throwable from handleUpdateInfo goes to AppHelper.wrapFailure and does not
                // propagate out of run.
                UpdateManager manager = (UpdateManager) target;
                JSONObject info = (JSONObject) payload;
                try {
                    manager.appHelper.handleUpdateInfo(info);
                } catch (Throwable th) {
                    AppHelper.wrapFailure(th);
                }
                return;
            }

            // The download is started with the update JSON first. A DownloadServiceTask of kind 1
            // is then posted to the service's handler, so it runs only after this branch returns.
            case 17: {
                AppUpdateDownloadService service = (AppUpdateDownloadService) target;
                JSONObject updateInfo = (JSONObject) payload;
                service.downloader().startDownload(updateInfo);
                service.handler.post(new DownloadServiceTask(service, 1));
                return;
            }

            // This matches kind 0 but for HomeFragment: the pending job is cleared only if it is
            // this job, and a HomeActionTask of kind 0 is scheduled 3000 ms later when
            // repostEnabled is set.
            case 23: {
                HomeFragment fragment = (HomeFragment) target;
                ScheduledJob job = (ScheduledJob) payload;
                if (fragment.pendingJob == job) {       fragment.pendingJob = null;     }
                if (fragment.repostEnabled) {       fragment.handler.postDelayed(new HomeActionTask(fragment, 0), 3000L);    }
                return;
            }

            // Builds a full-window overlay on the activity's decor view. If the decor view is not
            // a ViewGroup, nothing is added.
            case 26: {
                Activity activity = (Activity) target;
                View decorView = activity.getWindow().getDecorView();
                ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
                if (viewGroup == null) {
                    return;
                }
                View existing = viewGroup.findViewWithTag("czt_growth_upgrade_overlay");
                // The first view that already carries the overlay tag is removed, so running this
                // again replaces that overlay instead of adding a second one on top.
                if (existing != null) {
                    viewGroup.removeView(existing);
                }
                JSONObject data = (JSONObject) payload;
                JSONObject currentTheme = data.optJSONObject("currentTheme");
                // A missing currentTheme object is parsed from an empty JSONObject, so the theme
                // always comes from parseTheme.
                ThemeConfig theme = ThemeRepository.parseTheme(currentTheme == null ? new JSONObject() : currentTheme);
                FrameLayout root = new FrameLayout(activity);
                root.setTag("czt_growth_upgrade_overlay");
                // The backdrop uses alpha 132 out of 255 and starts fully transparent. Making it
                // clickable keeps touches from reaching the views beneath it.
                root.setBackgroundColor(Color.argb(132, 10, 15, 24));
                root.setAlpha(0.0f);
                root.setClickable(true);
                LinearLayout card = new LinearLayout(activity);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setGravity(Gravity.CENTER);
                card.setPadding(ReliabilityMonitor.dpToPx(activity, 30), ReliabilityMonitor.dpToPx(activity, 26), ReliabilityMonitor.dpToPx(activity, 30), ReliabilityMonitor.dpToPx(activity, 26));
                GradientDrawable cardBackground = new GradientDrawable();
                cardBackground.setCornerRadius((float) ReliabilityMonitor.dpToPx(activity, 20));
                // The card gradient runs from the theme's surface color to its badge background.
                // The hex fallbacks apply when parseColorOrDefault cannot use the theme values.
                cardBackground.setColors(new int[]{ThemeConfig.parseColorOrDefault(theme.surfaceColor, "#FFFFFF"), ThemeConfig.parseColorOrDefault(theme.badgeBackground, "#DBEAFE")});
                cardBackground.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                card.setBackground(cardBackground);
                // The card starts at 0.82 scale. The animations below grow it to 1.0 over 260 ms
                // while the backdrop fades in over 180 ms.
                card.setScaleX(0.82f);
                card.setScaleY(0.82f);
                TextView title = new TextView(activity);
                title.setText("\u6210\u957f\u7b49\u7ea7\u63d0\u5347");
                title.setTextColor(theme.getPrimaryColor());
                title.setTextSize(14.0f);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setGravity(Gravity.CENTER);
                card.addView(title);
                TextView level = new TextView(activity);
                // Missing keys fall back to level 1 and a fixed name. Example:
                // {"level":3,"levelName":"Gold"} shows "Lv.3  Gold".
                level.setText("Lv." + data.optInt("level", 1) + "  " + data.optString("levelName", "\u65b0\u7b49\u7ea7"));
                level.setTextColor(ThemeConfig.parseColorOrDefault(theme.textColor, "#0F172A"));
                level.setTextSize(25.0f);
                level.setTypeface(Typeface.DEFAULT_BOLD);
                level.setGravity(Gravity.CENTER);
                level.setPadding(0, ReliabilityMonitor.dpToPx(activity, 10), 0, 0);
                card.addView(level);
                TextView hint = new TextView(activity);
                hint.setText("\u65b0\u4e3b\u9898\u5df2\u89e3\u9501\uff0c\u53ef\u5728\u201c\u6211\u7684 \u00b7 \u6210\u957f\u7b49\u7ea7\u201d\u4e2d\u9009\u62e9");
                hint.setTextColor(theme.getMutedColor());
                hint.setTextSize(13.0f);
                hint.setGravity(Gravity.CENTER);
                hint.setPadding(0, ReliabilityMonitor.dpToPx(activity, 10), 0, 0);
                card.addView(hint);
                // The card is 310 dp wide with wrapped height, and gravity 17 is Gravity.CENTER,
                // which centres it in the backdrop.
                FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(ReliabilityMonitor.dpToPx(activity, 310), FrameLayout.LayoutParams.WRAP_CONTENT, 17);
                root.addView(card, cardLp);
                ViewGroup.LayoutParams rootLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                viewGroup.addView(root, rootLp);
                // The overlay closes on tap or by itself after a short delay
                ViewRemover close = new ViewRemover(root, 1);
                root.setOnClickListener(new ClickListener(29, close));
                root.animate().alpha(1.0f).setDuration(180L).start();
                card.animate().scaleX(1.0f).scaleY(1.0f).setDuration(260L).start();
                root.postDelayed(close, 2600L);
                return;
            }

            case 27: {
                // A null target is allowed and leaves values empty. Otherwise values gets a copy
                // of the holder's items.
                Set<Object> values = new HashSet<>();
                SelectionHolder source = (SelectionHolder) target;
                if (source != null) {
                    Set other = source.items;
                    values.addAll(other);
                }
                PageWrapper observer = (PageWrapper) payload;
                PageHolder pageHolder = (PageHolder) observer.delegate;
                // The payload must be a PageWrapper whose delegate is a PageHolder. The getClass
                // call throws NullPointerException when that delegate is null.
                pageHolder.getClass();
                return;
            }
        }
    }
}
