/*
 * Handles four kinds of result for the community safety screen. Kind 0 reports the outcome of an
 * SMS code request. Kind 1 takes a typed report reason and posts a report for the current post,
 * and kind 2 handles the reply. The default kind takes the community rules response and builds the
 * whole screen. That build adds rule sections, rule confirmation, phone verification and links to
 * records and appeals. It adds the post's comment thread and controls only when a post id is
 * present, and finally requests the profile so the status line shows verification and pause state.
 */
package app.community.editor;

import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunitySafetyActivity;

import app.cache.RequestFactory;
import app.store.ActionCallable;
import app.store.ActionTask;
import app.observer.LambdaObserver;
import viewutil.ViewStyler;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final /* synthetic */ class SafetyDataCallback implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CommunitySafetyActivity activity;

    public /* synthetic */ SafetyDataCallback(CommunitySafetyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object t) {
        Unit unit = Unit.INSTANCE;
        CommunitySafetyActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                DataBean dataBean = (DataBean) t;
                int i = CommunitySafetyActivity.DEFAULT_PAGE;
                TextView statusView = activity.getStatusView();
                Integer code = dataBean.getCode();
                // On success the server message is replaced by a fixed "code requested, check your
                // SMS" text. On failure a null message falls back to "send failed".
                String msg = (code == null || code.intValue() != 0) ? dataBean.getMsg() : "验证码已申请，请查看短信";
                if (msg == null) {
                    msg = "发送失败";
                }
                statusView.setText(msg);
                break;
            case 1:
                String reason = (String) t;
                // Throws if the dialog passes null; an empty reason is still sent.
                Intrinsics.checkNotNullParameter(reason, "reason");
                RequestFactory viewModel = activity.getViewModel();
                // reason_code is always "other", and the typed text carries the detail.
                Pair[] pairArr = {new Pair("post_id", activity.getPostId()), new Pair("reason_code", "other"), new Pair("reason_text", reason)};
                TreeMap treeMap = new TreeMap(MapsKt.mapOf(pairArr));
                viewModel.getClass();
                androidx.lifecycle.LiveData liveData = RequestFactory.postRequest("/api/community/report/create", treeMap);
                // The reply to this report comes back to this same class as kind 2.
                SafetyDataCallback safetyDataCallback = new SafetyDataCallback(activity, 2);
                liveData.observe(activity, new LambdaObserver(safetyDataCallback, 11));
                break;
            case 2:
                DataBean dataBean2 = (DataBean) t;
                TextView statusView2 = activity.getStatusView();
                Integer code2 = dataBean2.getCode();
                // This follows the pattern of kind 0: a fixed "report accepted" text on code 0,
                // otherwise the server message, otherwise "report failed".
                String msg2 = (code2 == null || code2.intValue() != 0) ? dataBean2.getMsg() : "举报已受理，可查看进度";
                if (msg2 == null) {
                    msg2 = "举报失败";
                }
                statusView2.setText(msg2);
                break;
            default:
                DataBean dataBean3 = (DataBean) t;
                Integer code3 = dataBean3.getCode();
                // The screen is built only when code is 0 and data exists. Anything else only
                // shows a message on the status line.
                if (code3 != null && code3.intValue() == 0 && dataBean3.getData() != null) {
                    JSONObject data = dataBean3.getData();
                    Intrinsics.checkNotNull(data);
                    activity.getClass();
                    // The rules version is kept in activity.keyword and shown in the version row
                    // after the section buttons.
                    activity.keyword = data.optString("version");
                    JSONArray jSONArrayOptJSONArray = data.optJSONArray("sections");
                    if (jSONArrayOptJSONArray == null) {
                        jSONArrayOptJSONArray = new JSONArray();
                    }
                    int length = jSONArrayOptJSONArray.length();
                    // Each section object becomes a button that opens its title and body in a
                    // dialog through CommentActionTask kind 2. Array entries that are not objects
                    // are skipped.
                    for (int i5 = 0; i5 < length; i5++) {
                        JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(i5);
                        if (jSONObjectOptJSONObject != null) {
                            String string = jSONObjectOptJSONObject.optString("title");
                            Intrinsics.checkNotNullExpressionValue(string, "optString(...)");
                            CommentActionTask commentActionTask = new CommentActionTask(activity, jSONObjectOptJSONObject, 2);
                            activity.addActionButton(string, activity.getListLayout(), commentActionTask);
                        }
                    }
                    activity.addTextRow(ViewStyler.format("规则版本：", activity.keyword), activity.getListLayout());
                    // The checkbox is added to the list just before the confirm button, and
                    // ActionTask receives it along with the activity.
                    CheckBox checkBox = new CheckBox(activity);
                    checkBox.setText("我已阅读并同意社区规则和隐私说明");
                    activity.getListLayout().addView(checkBox);
                    ActionTask actionTask = new ActionTask(checkBox, 15, activity);
                    activity.addActionButton("确认规则", activity.getListLayout(), actionTask);
                    activity.addTextRow("核验当前账号绑定的手机号。未绑定时请先在账号设置完成绑定。不收集身份证照片。", activity.getListLayout());
                    EditText linkedPhoneInput = activity.addInputField(11, "已绑定手机号");
                    linkedPhoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    // InputActionTask kind 0 receives the phone field for the "send SMS code"
                    // button.
                    InputActionTask inputActionTask = new InputActionTask(activity, linkedPhoneInput, 0);
                    activity.addActionButton("发送短信验证码", activity.getListLayout(), inputActionTask);
                    EditText input = activity.addInputField(6, "短信验证码");
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Completing verification needs both values, so ActionCallable is given the
                    // phone field and the code field.
                    ActionCallable actionCallable = new ActionCallable(activity, linkedPhoneInput, input, 9);
                    activity.addActionButton("完成手机号核验", activity.getListLayout(), actionCallable);
                    SafetyPanelTask safetyPanelTask = new SafetyPanelTask(activity, 0);
                    activity.addActionButton("我的评论与举报进度", activity.getListLayout(), safetyPanelTask);
                    SafetyPanelTask safetyPanelTask2 = new SafetyPanelTask(activity, 1);
                    activity.addActionButton("账号处罚与申诉", activity.getListLayout(), safetyPanelTask2);
                    // Comment controls are added only when the screen has a post id. With a blank
                    // id they are skipped, and loadComments is never called from here.
                    if (!StringsKt.isBlank(activity.getPostId())) {
                        activity.addTextRow("帖子评论 · 审核后公开", activity.getListLayout());
                        // This is the container that CommentsLoadCallback clears and fills with
                        // comment rows.
                        activity.getListLayout().addView((LinearLayout) activity.reportLayout.getValue());
                        SafetyPanelTask safetyPanelTask3 = new SafetyPanelTask(activity, 2);
                        activity.addActionButton("刷新评论", activity.getListLayout(), safetyPanelTask3);
                        SafetyPanelTask safetyPanelTask4 = new SafetyPanelTask(activity, 3);
                        activity.addActionButton("更早评论", activity.getListLayout(), safetyPanelTask4);
                        EditText commentInput = activity.addInputField(1000, "文明交流，最多1000字");
                        InputActionTask inputActionTask2 = new InputActionTask(activity, commentInput, 1);
                        activity.addActionButton("提交评论", activity.getListLayout(), inputActionTask2);
                        SafetyPanelTask safetyPanelTask5 = new SafetyPanelTask(activity, 4);
                        activity.addActionButton("举报本帖", activity.getListLayout(), safetyPanelTask5);
                        // The first page loads right away. "Older comments" later calls
                        // loadComments(true) through SafetyPanelTask kind 3.
                        activity.loadComments(false);
                    }
                    // This layout is added after the comment section and is where
                    // SafetyResponseHandler appends the user's own comments and report progress.
                    activity.getListLayout().addView(activity.getReportLayout());
                    SafetyResponseHandler safetyResponseHandler = new SafetyResponseHandler(activity, 0);
                    // The profile request has no parameters, and SafetyResponseHandler kind 0
                    // writes its verification and pause flags to the status line.
                    activity.requestSafetyList("profile", MapsKt.emptyMap(), safetyResponseHandler);
                } else {
                    TextView statusView3 = activity.getStatusView();
                    String msg3 = dataBean3.getMsg();
                    if (msg3 == null) {
                        msg3 = "社区规则暂不可用";
                    }
                    statusView3.setText(msg3);
                }
                break;
        }
        return unit;
    }
}
