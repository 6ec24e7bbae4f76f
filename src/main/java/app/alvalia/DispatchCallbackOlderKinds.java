/*
 * Kinds 17 and 23 moved out of app.alvalia.DispatchCallback. Kind 17 is constructed by nothing and
 * kind 23 only by the older editor's history helper HistorySearchClickListener, which stays out of
 * the build. Both are written against the screens' former members (CommunityEditorActivity's
 * private draftSavedAt, serverDraftId, history and loadDraftJson/snapshotState/saveDraftLocal, and
 * HistorySearchActivity's getBinding()), so this file stays out of the build
 * (build-tools/stays-out.txt).
 */
package app.alvalia;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;

import app.ui.layout.AppHelper;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Result.Failure;

final class DispatchCallbackOlderKinds {
    /**
     * 17 and 23 have branches; any other value makes invoke return null rather than Unit.
     */
    int kind;
    /**
     * The editor activity for kind 17, the history search activity for kind 23.
     */
    Object target;

    Object invoke(Object input) throws Exception {
        switch (this.kind) {
            case 17:
                // input is the server's draft answer. Nothing changes unless data is present, the
                // code is 0 and the draft id is not blank.
                DataBean draftBean = (DataBean) input;
                JSONObject draftData = draftBean.getData();
                if (draftData != null) {
                    String draftId = draftData.optString("id");
                    Integer draftCode = draftBean.getCode();
                    if (draftCode != null && draftCode.intValue() == 0) {
                        Intrinsics.checkNotNull(draftId);
                        if (!StringsKt.isBlank(draftId)) {
                            Object parsedSavedAt;
                            try {
                                // lastSavedAt is read as "yyyy-MM-dd HH:mm:ss" into epoch
                                // milliseconds. A parse error is wrapped as a Failure, which the
                                // next step turns into 0; a null date also gives 0.
                                Date savedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(draftData.optString("lastSavedAt"));
                                parsedSavedAt = savedDate != null ? savedDate.getTime() : 0L;
                            } catch (Throwable e) {
                                parsedSavedAt = AppHelper.wrapFailure(e);
                            }
                            long serverSavedAt = ((Number) (parsedSavedAt instanceof Failure ? Long.valueOf(0L) : parsedSavedAt)).longValue();
                            CommunityEditorActivity communityEditorActivity = (CommunityEditorActivity) this.target;
                            long localSavedAt = communityEditorActivity.draftSavedAt;
                            // Apply the server draft unless the local draft is known to be newer
                            if (localSavedAt <= 0 || 1 > serverSavedAt || serverSavedAt >= localSavedAt) {
                                // A missing block array counts as empty, so the draft loads with
                                // an empty "blocks" list.
                                JSONArray contentBlocks = draftData.optJSONArray("contentBlocks");
                                if (contentBlocks == null) {
                                    contentBlocks = new JSONArray();
                                }
                                JSONObject draftJson = new JSONObject();
                                draftJson.put("title", draftData.optString("title"));
                                String postType = draftData.optString("postType");
                                // Blank values get defaults: postType becomes "article", and the
                                // category becomes "football" for prediction posts and "general"
                                // for all others.
                                draftJson.put("postType", StringsKt.isBlank(postType) ? "article" : postType);
                                String categoryCode = draftData.optString("categoryCode");
                                draftJson.put("category", StringsKt.isBlank(categoryCode) ? Intrinsics.areEqual(draftData.optString("postType"), "prediction") ? "football" : "general" : categoryCode);
                                draftJson.put("matchId", draftData.optString("matchId"));
                                draftJson.put("league", draftData.optString("leagueName"));
                                draftJson.put("matchName", draftData.optString("matchName"));
                                String matchStartAt = draftData.optString("matchStartAt");
                                Intrinsics.checkNotNullExpressionValue(matchStartAt, "optString(...)");
                                // The space between date and time becomes 'T' and the text is cut
                                // to 16 characters, which drops the seconds.
                                draftJson.put("matchStart", StringsKt.take(StringsKt.replace(matchStartAt, ' ', 'T', false), 16));
                                draftJson.put("market", draftData.optString("predictionMarket"));
                                draftJson.put("selection", draftData.optString("predictionSelection"));
                                JSONArray blocks = new JSONArray();
                                int blockCount = contentBlocks.length();
                                for (int i = 0; i < blockCount; i++) {
                                    // Entries that are not objects are skipped. Every copied block
                                    // gets a new random key instead of reading one from the
                                    // server. Blank or missing fields take defaults: type text,
                                    // style body, size 17, align left, spacing 1, colour #333333.
                                    JSONObject sourceBlock = contentBlocks.optJSONObject(i);
                                    if (sourceBlock != null) {
                                        JSONObject block = new JSONObject();
                                        String blockType = sourceBlock.optString("type");
                                        block.put("type", StringsKt.isBlank(blockType) ? "text" : blockType);
                                        block.put("key", UUID.randomUUID().toString());
                                        block.put("text", sourceBlock.optString("text"));
                                        block.put("mediaId", sourceBlock.optString("mediaId"));
                                        block.put("url", sourceBlock.optString("url"));
                                        String style = sourceBlock.optString("style");
                                        block.put("style", StringsKt.isBlank(style) ? "body" : style);
                                        block.put("fontSize", sourceBlock.optInt("fontSize", 17));
                                        block.put("bold", sourceBlock.optBoolean("bold"));
                                        block.put("underline", sourceBlock.optBoolean("underline"));
                                        block.put("italic", sourceBlock.optBoolean("italic"));
                                        block.put("indent", sourceBlock.optInt("indent"));
                                        String align = sourceBlock.optString("align");
                                        block.put("align", StringsKt.isBlank(align) ? "left" : align);
                                        block.put("paragraphSpacing", sourceBlock.optInt("paragraphSpacing", 1));
                                        String color = sourceBlock.optString("color");
                                        block.put("color", StringsKt.isBlank(color) ? "#333333" : color);
                                        block.put("title", sourceBlock.optString("title"));
                                        blocks.put(block);
                                    }
                                }
                                draftJson.put("blocks", blocks);
                                String draftString = draftJson.toString();
                                Intrinsics.checkNotNullExpressionValue(draftString, "toString(...)");
                                communityEditorActivity.serverDraftId = draftId;
                                String sourcePostId = draftData.optString("sourcePostId");
                                if (Intrinsics.areEqual(sourcePostId, "0")) {
                                    sourcePostId = null;
                                }
                                // A source post id of "0" or null is stored as "", meaning no
                                // source post.
                                communityEditorActivity.sourcePostId = sourcePostId == null ? "" : sourcePostId;
                                long now = System.currentTimeMillis();
                                // The saved time becomes the later of the server time and now, so
                                // it is never behind the current clock.
                                communityEditorActivity.draftSavedAt = serverSavedAt < now ? now : serverSavedAt;
                                // The draft is loaded first and only then snapshotted. The history
                                // is reset to that single state with index 0, so undo cannot go
                                // back past the loaded draft. The local save at the end keeps the
                                // stored draft matching what is shown.
                                communityEditorActivity.loadDraftJson(draftString, true);
                                communityEditorActivity.initialState = communityEditorActivity.snapshotState();
                                ArrayList history = communityEditorActivity.history;
                                history.clear();
                                history.add(communityEditorActivity.initialState);
                                communityEditorActivity.historyIndex = 0;
                                communityEditorActivity.updateToolbarState();
                                communityEditorActivity.saveDraftLocal();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 23:
                // input is the chosen name; a null input throws before the filter text is set.
                String name2 = (String) input;
                Intrinsics.checkNotNullParameter(name2, "it");
                ((HistorySearchActivity) this.target).getBinding().tvFilter.setText(name2);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
