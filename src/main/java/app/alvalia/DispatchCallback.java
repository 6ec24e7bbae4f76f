/*
 * Implements a single Kotlin Function1 callback that does one of many unrelated jobs, chosen by an
 * integer kind fixed at construction. The same object also supplies the callback's context through
 * a target of matching type. Some kinds are pure helpers that return a value: sort keys for match
 * options, a list lookup, a ticket predicate, a formatted string. Most kinds take a DataBean
 * server reply. They check for code 0, then update the target activity or fragment, write
 * persisted login or preference state, and show toasts. Every branch runs inside one try block,
 * whose catch rethrows any Throwable unchanged through sneakyThrow.
 */
package app.alvalia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;
import com.nortaza.caizhantong.ui.activity.community.CommunityPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import com.nortaza.caizhantong.ui.activity.trends.basic.StoreLotteryAnalysisActivity;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsDataFragment;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.cache.LifecycleAwareLiveData;
import app.data.DatabaseHolder;
import app.db.AppDatabase;
import app.event.EventDispatcher;
import app.format.TextFormatter;
import app.format.TextHolder;
import app.lottery.HistorySyncCallback;
import app.model.MatchDetail;
import app.model.LeagueData;
import app.numberpick.NumberPickTicket;
import app.parse.ListParser;
import app.store.entry.StoreBinding;
import dialog.StoreState;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import app.trends.ui.TrendsViewModel;
import kotlin.jvm.internal.Ref;
import app.util.PrefsStore;
import app.util.ReliabilityMonitor;
import app.util.LoginState;
import app.util.StatusBarHelper;
import app.util.ThemeRepository;
import app.util.ToastHelper;
import app.utils.ViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Result.Failure;

/**
 * One callback type whose behavior is picked by kind. target must be the type that kind casts it
 * to, or the cast throws ClassCastException. Any kind outside 0 to 24 falls to the default branch,
 * which treats target as a LotteryHomeActivity.
 */
public final class DispatchCallback implements Function1 {
    /**
     * Chooses the switch branch in invoke; it never changes after construction, so one instance
     * always does the same job.
     */
    public final int kind;
    /**
     * Context object for the chosen branch, cast on every call; the caller must pair each kind
     * with the matching type.
     */
    public final Object target;

    /**
     * No validation happens here; a mismatched kind and target only fails later, inside invoke,
     * with a ClassCastException.
     */
    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The input's type depends on kind: a DataBean for the server-reply branches, and a
     * MatchChoice, Integer, Boolean, String, AppDatabase or NumberPickTicket for the others.
     * Branches that only act return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(input, "it");
                    // Looks up the option's id in the target map; for example, with {"a":0,"b":1}
                    // and optionId "c", the lookup is null and Integer.MAX_VALUE is returned, so
                    // unmapped options get the largest key.
                    Object value = ((Map<String, Integer>) this.target).get(((MatchChoice) input).optionId);
                    return value != null ? value : Integer.MAX_VALUE;
                case 1:
                    MatchChoice option = (MatchChoice) input;
                    Intrinsics.checkNotNullParameter(option, "it");
                    AlvaLiaMatch alvaLiaMatch = (AlvaLiaMatch) this.target;
                    // Basketball is tested before the single-match list, and anything matching
                    // neither falls back to the six-entry football list, so a match whose tab says
                    // one kind and whose type text says another is classified by whichever test is
                    // met first.
                    List playTypes = (Intrinsics.areEqual(alvaLiaMatch.lotteryTab, "BASKETBALL") || StringsKt.contains(alvaLiaMatch.lotteryType, "篮球", false)) ? ArraysKt.asList(new String[]{"胜负", "让分胜负", "大小分", "胜分差"}) : (Intrinsics.areEqual(alvaLiaMatch.lotteryTab, "NORTH_SINGLE") || StringsKt.contains(alvaLiaMatch.lotteryType, "北单", false)) ? ArraysKt.asList(new String[]{"胜平负", "总进球", "半全场", "比分", "上下单双", "胜负过关"}) : ArraysKt.asList(new String[]{"胜平负", "让球胜平负", "比分", "总进球", "半全场", "上下单双"});
                    // The play name is normalized before the lookup, so only the normalized form
                    // has to match a list entry; an entry's position becomes its rank, for example
                    // the second basketball entry ranks 1.
                    int playIndex = playTypes.indexOf(AlvaLiaCalculator.normalizePlayType(option.playName));
                    return playIndex >= 0 ? playIndex : Integer.MAX_VALUE;
                case 2:
                    ((EventDispatcher) this.target).dispatch(input);
                    return Unit.INSTANCE;
                case 3:
                    // The Integer input is the array index; org.json's optString gives an empty
                    // string rather than throwing when the index has no value.
                    String item = ((JSONArray) this.target).optString(((Integer) input).intValue());
                    Intrinsics.checkNotNullExpressionValue(item, "optString(...)");
                    return item;
                case 4:
                    NumberPickTicket numberPickTicket = (NumberPickTicket) input;
                    Intrinsics.checkNotNullParameter(numberPickTicket, "it");
                    // Yields the Boolean a filter needs, true only for tickets whose lottery
                    // equals the lottery currently held by the SelectActivity.
                    return Boolean.valueOf(numberPickTicket.lottery == ((SelectActivity) this.target).lottery);
                case 5:
                    DataBean unreadBean = (DataBean) input;
                    Integer unreadCode = unreadBean.getCode();
                    JSONObject unreadData;
                    // A missing or nonzero code, or absent data, counts as zero unread, so a
                    // failed request hides the badge instead of keeping a stale count.
                    int unreadCount = (unreadCode != null && unreadCode.intValue() == 0 && (unreadData = unreadBean.getData()) != null) ? unreadData.optInt("unread", 0) : 0;
                    InfoFragment infoFragment = (InfoFragment) this.target;
                    // The values 0 and 8 are View.VISIBLE and View.GONE; the badge shows only for
                    // a count of at least 1.
                    infoFragment.getBinding().tvUnreadCount.setVisibility(unreadCount > 0 ? 0 : 8);
                    // Counts above 99 are capped in the text; for example 150 shows "99+", while
                    // 42 shows "42".
                    infoFragment.getBinding().tvUnreadCount.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                    return Unit.INSTANCE;
                case 6:
                    DataBean chartBean = (DataBean) input;
                    Integer chartCode = chartBean.getCode();
                    TrendsDataFragment trendsDataFragment = (TrendsDataFragment) this.target;
                    // On failure only the server message is toasted and the existing list is left
                    // as it was; the dialog below is still cancelled.
                    if (chartCode == null || chartCode.intValue() != 0) {
                        ToastHelper.showToast(chartBean.getMsg());
                    } else {
                        JSONObject chartData = chartBean.getData();
                        if (chartData != null) {
                            // Items are parsed before the live list is touched, so a parse
                            // exception leaves the old list intact.
                            ArrayList chartItems = ListParser.parseItems(chartData);
                            // The list is cleared and then refilled in place, so it holds only the
                            // new items, and refresh runs only once both steps are done.
                            TrendsViewModel viewModel = trendsDataFragment.getViewModel();
                            ((ArrayList) viewModel.items.getValue()).clear();
                            ((ArrayList) viewModel.items.getValue()).addAll(chartItems);
                            viewModel.refresh();
                            if (ListParser.parseExtra(chartData) != null) {
                                // Only forces the lazy holder to initialize
                                trendsDataFragment.dataHolder.getValue();
                            }
                            // The load time and the raw JSON are saved together, only on a
                            // successful reply that carries data.
                            PrefsStore.putValue(System.currentTimeMillis(), "CHART_DATA_LOAD_TIME");
                            LoginState.CHART_DATA.save(chartData.toString());
                        }
                    }
                    // Cancelling the dialog here, after both the success and failure paths,
                    // ensures a loading dialog never stays open after the reply; a null helper or
                    // a dialog already hidden is skipped.
                    StoreState storeState = (StoreState) trendsDataFragment.helperLazy.getValue();
                    if (storeState != null) {
                        Dialog dialog = storeState.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = storeState.dialog;
                            if (dialog2 != null) {
                                dialog2.cancel();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 7:
                    AppDatabase db = (AppDatabase) input;
                    Intrinsics.checkNotNullParameter(db, "db");
                    ((DatabaseHolder) this.target).database = db;
                    return Unit.INSTANCE;
                case 8:
                    JSONObject event = (JSONObject) this.target;
                    DataBean uploadBean = (DataBean) input;
                    Intrinsics.checkNotNullParameter(uploadBean, "bean");
                    Integer uploadCode = uploadBean.getCode();
                    // A nonzero or missing code leaves the event in the pending store, so it can
                    // be tried again later.
                    if (uploadCode != null && uploadCode.intValue() == 0) {
                        ReliabilityMonitor reliabilityMonitor = ReliabilityMonitor.INSTANCE;
                        String eventId = event.optString("event_id");
                        Intrinsics.checkNotNullExpressionValue(eventId, "optString(...)");
                        // The monitor's lock covers the whole read, filter and write cycle, so two
                        // replies cannot each rewrite the list from a stale copy and bring back an
                        // event the other removed.
                        synchronized (reliabilityMonitor) {
                            JSONArray pendingEvents = ReliabilityMonitor.loadPendingEvents();
                            JSONArray remainingEvents = new JSONArray();
                            int pendingCount = pendingEvents.length();
                            // Rebuilds the list without the uploaded id; for example pending ids
                            // [a, b, a] with eventId a leave [b]. Every entry with that id is
                            // dropped, and so is any entry that is not a JSON object.
                            for (int i = 0; i < pendingCount; i++) {
                                JSONObject pendingEvent = pendingEvents.optJSONObject(i);
                                if (pendingEvent != null) {
                                    JSONObject keptEvent = Intrinsics.areEqual(pendingEvent.optString("event_id"), eventId) ? null : pendingEvent;
                                    if (keptEvent != null) {
                                        remainingEvents.put(keptEvent);
                                    }
                                }
                            }
                            Context appContext = ReliabilityMonitor.appContext;
                            // This mirrors a Kotlin lateinit access, so reaching here before the
                            // monitor has its context throws instead of skipping the save.
                            if (appContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            appContext.getSharedPreferences("app_reliability_monitor", Context.MODE_PRIVATE).edit().putString("pending_events", remainingEvents.toString()).apply();
                        }
                        // The next upload starts only after the lock is released and the shortened
                        // list has been written.
                        ReliabilityMonitor.INSTANCE.uploadPendingEvent();
                    }
                    return Unit.INSTANCE;
                case 9:
                    Activity activity = (BaseActivity) this.target;
                    DataBean profileBean = (DataBean) input;
                    Intrinsics.checkNotNullParameter(profileBean, "bean");
                    // The in-progress flag is cleared before any checks, so a failed or late reply
                    // still allows the next sync to start.
                    ViewBinder.syncInProgress = false;
                    JSONObject profileData = profileBean.getData();
                    Integer profileCode = profileBean.getCode();
                    // The activity state is checked because the reply may arrive after the screen
                    // closed; styling a finishing or destroyed window is skipped, as is saving the
                    // profile.
                    if (profileCode != null && profileCode.intValue() == 0 && profileData != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        ThemeRepository.saveProfile(activity, profileData);
                        StatusBarHelper.applyWindowStyle(activity);
                    }
                    return Unit.INSTANCE;
                case 10:
                    // The input is ignored; the branch returns whatever the shared reference holds
                    // at the time of the call, so later writes to the reference are seen.
                    return ((Ref.ObjectRef) this.target).element;
                case 11:
                    DataBean configBean = (DataBean) input;
                    Integer configCode = configBean.getCode();
                    if (configCode != null && configCode.intValue() == 0 && configBean.getData() != null) {
                        JSONObject configData = configBean.getData();
                        JSONObject homeConfig = configData != null ? configData.optJSONObject("homeConfig") : null;
                        if (homeConfig != null) {
                            Object localLotteryIds = homeConfig.opt("localLotteryIds");
                            StoreLotteryAnalysisActivity storeLotteryAnalysisActivity = (StoreLotteryAnalysisActivity) this.target;
                            // The raw value may be of any JSON type; parseLotteryIds turns it into
                            // the set used both for storage and for display.
                            Set localTypes = StoreLotteryAnalysisActivity.parseLotteryIds(localLotteryIds);
                            String storeSlug = StoreBinding.getBoundSlug(storeLotteryAnalysisActivity);
                            // Caching happens only for a bound store, under a key made from its
                            // slug; for example slug "s1" writes "local_types_s1". A blank slug
                            // skips the write, but the types are still applied below.
                            if (!StringsKt.isBlank(storeSlug)) {
                                ((SharedPreferences) storeLotteryAnalysisActivity.prefs.getValue()).edit().putString("local_types_".concat(storeSlug), new JSONArray(CollectionsKt.toList(localTypes)).toString()).apply();
                            }
                            storeLotteryAnalysisActivity.applyLocalTypes(localTypes);
                        }
                    }
                    return Unit.INSTANCE;
                case 12:
                    // The Integer input indexes the holder's items directly, so an index outside
                    // the list throws.
                    return TextFormatter.format((String) ((TextHolder) this.target).items.get(((Integer) input).intValue()), 0, 0, 3);
                case 13:
                    androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MutableLiveData) this.target;
                    // Any other MutableLiveData is left unchanged, because only the
                    // lifecycle-aware subclass has the flags set here.
                    LifecycleAwareLiveData lifecycleAwareLiveData = owner instanceof LifecycleAwareLiveData ? (LifecycleAwareLiveData) owner : null;
                    if (lifecycleAwareLiveData != null) {
                        // The disposed flag is set before loading is published, so an observer
                        // woken by the loading value already sees the object as disposed.
                        lifecycleAwareLiveData.disposed = true;
                        lifecycleAwareLiveData.loading.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                case 14:
                    // Comparing against TRUE treats both null and false as no, so the action runs
                    // only on an explicit true.
                    if (Intrinsics.areEqual((Boolean) input, Boolean.TRUE)) {
                        ((Function0) this.target).invoke();
                    }
                    return Unit.INSTANCE;
                case 15:
                    DataBean passwordBean = (DataBean) input;
                    ChangePassWordActivity changePassWordActivity = (ChangePassWordActivity) this.target;
                    // The saving flag is reset and the dialog dismissed on every reply, so a
                    // failure leaves the form ready for another try.
                    changePassWordActivity.saving = false;
                    ToastHelper.showToast(passwordBean.getMsg());
                    changePassWordActivity.dismissLoadingDialog();
                    Integer passwordCode = passwordBean.getCode();
                    // Only success records that the account has a password and closes the screen;
                    // on failure the user stays on the form, with the server message already
                    // shown.
                    if (passwordCode != null && passwordCode.intValue() == 0) {
                        LoginState.HAS_PASSWORD.save(true);
                        changePassWordActivity.finish();
                    }
                    return Unit.INSTANCE;
                case 16:
                    DataBean loginBean = (DataBean) input;
                    // Fails fast on a null reply before handing it to the wrapped callback.
                    Intrinsics.checkNotNull(loginBean);
                    ((Function1) this.target).invoke(loginBean);
                    return Unit.INSTANCE;
                // Kind 17 (the older editor's server draft) moved to DispatchCallbackOlderKinds, out of the build.
                case 18:
                    DataBean publishBean = (DataBean) input;
                    Integer publishCode = publishBean.getCode();
                    CommunityPublishConfirmActivity communityPublishConfirmActivity = (CommunityPublishConfirmActivity) this.target;
                    // On failure the submit button is enabled again and its label restored, so the
                    // user can resubmit; a null message falls back to a fixed text.
                    if (publishCode == null || publishCode.intValue() != 0) {
                        String msg = publishBean.getMsg();
                        if (msg == null) {
                            msg = "发布失败";
                        }
                        ToastHelper.showToast(msg);
                        communityPublishConfirmActivity.getBinding().btnSubmit.setEnabled(true);
                        communityPublishConfirmActivity.getBinding().btnSubmit.setText("提交平台审核");
                    } else {
                        // The four draft keys are removed in a single edit only after a successful
                        // publish, so a failed publish keeps the draft.
                        communityPublishConfirmActivity.getSharedPreferences("community_editor", Context.MODE_PRIVATE).edit().remove("local_draft_v2").remove("server_draft_id_v1").remove("source_post_id_v1").remove("draft_saved_at_v1").apply();
                        JSONObject publishData = publishBean.getData();
                        String successMessage = null;
                        if (publishData != null) {
                            // Uses the server's message when it is non-blank and otherwise the
                            // fixed success text; every path assigns successMessage before the
                            // toast.
                            String message = publishData.optString("message");
                            if (message != null) {
                                if (!StringsKt.isBlank(message)) {
                                    successMessage = message;
                                }
                                if (successMessage == null) {
                                    successMessage = "已提交平台审核";
                                }
                            } else {
                                successMessage = "已提交平台审核";
                            }
                        } else {
                            successMessage = "已提交平台审核";
                        }
                        ToastHelper.showToast(successMessage);
                        // The value -1 is Activity.RESULT_OK, which tells the calling screen that
                        // the post was submitted.
                        communityPublishConfirmActivity.setResult(-1);
                        communityPublishConfirmActivity.finish();
                    }
                    return Unit.INSTANCE;
                case 19:
                    DataBean leagueBean = (DataBean) input;
                    Integer leagueCode = leagueBean.getCode();
                    FootballLeagueDetailActivity footballLeagueDetailActivity = (FootballLeagueDetailActivity) this.target;
                    if (leagueCode == null || leagueCode.intValue() != 0) {
                        String leagueMsg = leagueBean.getMsg();
                        String leagueError = leagueMsg != null ? leagueMsg : "足球资料暂不可用";
                        ToastHelper.showToast(leagueError);
                        // An empty list replaces any matches already on screen, so old data is not
                        // left showing under an error toast.
                        footballLeagueDetailActivity.showMatches(EmptyList.INSTANCE);
                    } else {
                        LeagueData leagueData = ListParser.parseLeague(leagueBean.getData());
                        footballLeagueDetailActivity.showMatches(leagueData.matches);
                        // orDefault supplies the fixed notice when the parsed summary is absent.
                        footballLeagueDetailActivity.getBinding().tvNotice.setText(ViewBinder.orDefault(leagueData.summary, "足球资料仅用于查看联赛、赛程、球队、比分等基础赛事数据，不展示预测结果。"));
                    }
                    return Unit.INSTANCE;
                case 20:
                    DataBean matchBean = (DataBean) input;
                    Integer matchCode = matchBean.getCode();
                    FootballMatchAnalysisActivity footballMatchAnalysisActivity = (FootballMatchAnalysisActivity) this.target;
                    if (matchCode == null || matchCode.intValue() != 0) {
                        String matchMsg = matchBean.getMsg();
                        String matchError = matchMsg != null ? matchMsg : "足球资料暂不可用";
                        ToastHelper.showToast(matchError);
                    } else {
                        JSONObject matchData = matchBean.getData();
                        // The detail stays null when data or its "match" object is missing, and
                        // that case takes the placeholder layout below.
                        MatchDetail matchDetail = null;
                        if (matchData != null) {
                            JSONObject matchJson = matchData.optJSONObject("match");
                            if (matchJson != null) {
                                matchDetail = ListParser.parseMatch(matchJson);
                            }
                        }
                        // The note is read even when no match was found, so the notice text can
                        // still come from the server.
                        String matchNote = ListParser.parseNote(matchData);
                        if (matchDetail == null) {
                            footballMatchAnalysisActivity.getBinding().tvMatchTitle.setText("比赛资料不存在");
                            footballMatchAnalysisActivity.getBinding().tvMatchInfo.setText("");
                            footballMatchAnalysisActivity.getBinding().tvMatchStatus.setText("");
                            // Hides the detail sections so that fields from an earlier match are
                            // not left visible.
                            footballMatchAnalysisActivity.getBinding().layoutDetail.setVisibility(View.GONE);
                            footballMatchAnalysisActivity.getBinding().tvNotice.setText(ViewBinder.orDefault(matchNote, "足球资料仅用于信息查询，不构成投注或购彩建议。"));
                        } else {
                            footballMatchAnalysisActivity.getBinding().tvMatchTitle.setText(ViewBinder.orDefault(matchDetail.homeName, "-") + " vs " + ViewBinder.orDefault(matchDetail.awayName, "-"));
                            TextView matchInfoView = footballMatchAnalysisActivity.getBinding().tvMatchInfo;
                            StringBuilder matchInfo = new StringBuilder();
                            String league = matchDetail.league;
                            matchInfo.append(ViewBinder.orDefault(league, "-"));
                            matchInfo.append("  ");
                            matchInfo.append(ViewBinder.orDefault(matchDetail.matchTime, "-"));
                            matchInfoView.setText(matchInfo.toString());
                            String score = matchDetail.score;
                            // A blank score means the match has not been played, so a fixed status
                            // text is shown in its place.
                            if (StringsKt.isBlank(score)) {
                                score = "未开赛";
                            }
                            footballMatchAnalysisActivity.getBinding().tvMatchStatus.setText("状态：" + ViewBinder.orDefault(matchDetail.status, "-") + "  比分：" + score);
                            footballMatchAnalysisActivity.getBinding().layoutDetail.setVisibility(View.VISIBLE);
                            footballMatchAnalysisActivity.getBinding().tvSectionTitle.setText("赛事基础资料");
                            TextView basicInfoView = footballMatchAnalysisActivity.getBinding().tvBasicInfo;
                            // Lines are added only for non-blank fields, so missing data leaves no
                            // empty label; for example, only a round of "5" yields one line.
                            ArrayList basicLines = new ArrayList();
                            String matchNo = matchDetail.matchNo;
                            if (!StringsKt.isBlank(matchNo)) {
                                basicLines.add("比赛编号：".concat(matchNo));
                            }
                            if (!StringsKt.isBlank(league)) {
                                basicLines.add("联赛：".concat(league));
                            }
                            String round = matchDetail.round;
                            if (!StringsKt.isBlank(round)) {
                                basicLines.add("轮次：".concat(round));
                            }
                            // A limit of -1 means joinToString never truncates, so the "..."
                            // marker is never added.
                            basicInfoView.setText(CollectionsKt.joinToString(basicLines, "\n", "", "", -1, "...", null));
                            TextView extraInfoView = footballMatchAnalysisActivity.getBinding().tvExtraInfo;
                            ArrayList extraLines = new ArrayList();
                            String venue = matchDetail.venue;
                            if (!StringsKt.isBlank(venue)) {
                                extraLines.add("比赛地点：".concat(venue));
                            }
                            String weather = matchDetail.weather;
                            if (!StringsKt.isBlank(weather)) {
                                extraLines.add("天气：".concat(weather));
                            }
                            String temperature = matchDetail.temperature;
                            if (!StringsKt.isBlank(temperature)) {
                                extraLines.add("温度：".concat(temperature));
                            }
                            String source = matchDetail.source;
                            if (!StringsKt.isBlank(source)) {
                                extraLines.add("数据来源：".concat(source));
                            }
                            // Team ids are shown only when positive, so a 0 default does not
                            // appear as a real id.
                            long homeId = matchDetail.homeId;
                            if (homeId > 0) {
                                extraLines.add("主队ID：" + homeId);
                            }
                            long awayId = matchDetail.awayId;
                            if (awayId > 0) {
                                extraLines.add("客队ID：" + awayId);
                            }
                            extraInfoView.setText(CollectionsKt.joinToString(extraLines, "\n", "", "", -1, "...", null));
                            footballMatchAnalysisActivity.getBinding().tvNotice.setText(ViewBinder.orDefault(matchNote, "足球资料仅用于信息查询，不构成投注或购彩建议。"));
                        }
                    }
                    return Unit.INSTANCE;
                case 21:
                    DataBean yearsBean = (DataBean) input;
                    Integer yearsCode = yearsBean.getCode();
                    if (yearsCode == null || yearsCode.intValue() != 0) {
                        String yearsMsg = yearsBean.getMsg();
                        ((HistorySyncCallback) this.target).invoke(EmptyList.INSTANCE, yearsMsg != null ? yearsMsg : "历史年份获取失败");
                    } else {
                        ArrayList years = new ArrayList();
                        JSONObject yearsData = yearsBean.getData();
                        // Missing data or a missing "years" array becomes an empty array, so the
                        // callback receives an empty list with no error.
                        JSONArray yearsArray = yearsData != null ? yearsData.optJSONArray("years") : null;
                        if (yearsArray == null) {
                            yearsArray = new JSONArray();
                        }
                        int yearCount = yearsArray.length();
                        for (int i = 0; i < yearCount; i++) {
                            String year = yearsArray.optString(i);
                            Intrinsics.checkNotNull(year);
                            // Keeps only entries of exactly four digits; for example ["2023",
                            // "23", "2024a"] yields ["2023"].
                            Pattern yearPattern = Pattern.compile("^\\d{4}$");
                            Intrinsics.checkNotNullExpressionValue(yearPattern, "compile(...)");
                            if (yearPattern.matcher(year).matches()) {
                                years.add(year);
                            }
                        }
                        ((HistorySyncCallback) this.target).invoke(years, null);
                    }
                    return Unit.INSTANCE;
                case 22:
                    String name = (String) input;
                    Intrinsics.checkNotNullParameter(name, "it");
                    ((HistoryListActivity) this.target).getBinding().summaryText.setText(name);
                    return Unit.INSTANCE;
                // Kind 23 (the older history search filter) moved to DispatchCallbackOlderKinds, out of the build.
                case 24:
                    DataBean accountBean = (DataBean) input;
                    Integer accountCode = accountBean.getCode();
                    ChangeAccountActivity changeAccountActivity = (ChangeAccountActivity) this.target;
                    if (accountCode != null && accountCode.intValue() == 0) {
                        // The account and token are saved by hand only when AccountEntity.data
                        // returns false; when it returns true, this method writes no login state.
                        if (!new AccountEntity().data(accountBean)) {
                            JSONObject accountData = accountBean.getData();
                            if (accountData != null) {
                                String account = accountData.optString("account");
                                if (account != null) {
                                    LoginState.ACCOUNT.save(account);
                                }
                            }
                            if (accountData != null) {
                                String token = accountData.optString("token");
                                // An empty token is not saved, so a reply without a token keeps
                                // the one already stored.
                                if (token != null && token.length() > 0) {
                                    LoginState.TOKEN.save(token);
                                }
                            }
                        }
                        // RESULT_OK and finish run only on success; the toast and dialog dismissal
                        // after this block run on every reply.
                        changeAccountActivity.setResult(-1);
                        changeAccountActivity.finish();
                    }
                    ToastHelper.showToast(accountBean.getMsg());
                    changeAccountActivity.dismissLoadingDialog();
                    return Unit.INSTANCE;
                default:
                    DataBean homeBean = (DataBean) input;
                    LotteryHomeActivity lotteryHomeActivity = (LotteryHomeActivity) this.target;
                    // The loading flag is cleared on every reply, so a failed update does not
                    // block the next one.
                    lotteryHomeActivity.loading = false;
                    Integer homeCode = homeBean.getCode();
                    if (homeCode == null || homeCode.intValue() != 0 || homeBean.getData() == null) {
                        String homeMsg = homeBean.getMsg();
                        // The existing chart data is kept on failure; the fallback text says so
                        // when the server gives no message.
                        ToastHelper.showToast(homeMsg == null ? "更新失败，保留已有数据" : homeMsg);
                    } else {
                        // The in-memory data, the persisted copy and the load time are updated
                        // together, so a later launch sees the same data this screen renders.
                        lotteryHomeActivity.chartData = homeBean.getData();
                        LoginState.CHART_DATA.save(String.valueOf(homeBean.getData()));
                        PrefsStore.putValue(System.currentTimeMillis(), "CHART_DATA_LOAD_TIME");
                    }
                    // Cards are redrawn in both cases, from the new data on success or the
                    // retained data on failure.
                    lotteryHomeActivity.renderLotteryCards();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any failure in a branch, including a wrong-type cast, reaches the caller as the
            // original Throwable, not wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked at runtime, so any Throwable passes
        // through; the call site's throw is never reached and only satisfies the compiler.
        throw (T) thrown;
    }
}
