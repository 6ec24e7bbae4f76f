/*
 * Flattens the draft held by the confirmation activity into a sorted string map for the save
 * request: its title and ordered block list, two ids kept in the community_editor preferences, and
 * the match and prediction fields of the binding. Any kind other than 0 takes the save path.
 */
package app.community.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.observer.LambdaObserver;
import app.store.DismissCallback;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.community.CommunityPublishConfirmActivity;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publish confirmation clicks: 0 hands the draft back to the editor; 1 saves the draft on the
 * server (/api/community/draft/save) and then submits it for review.
 */
public final class PublishClickListener implements View.OnClickListener {
    public final CommunityPublishConfirmActivity activity;
    public final int kind;

    public PublishClickListener(CommunityPublishConfirmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CommunityPublishConfirmActivity activity = this.activity;
        if (this.kind == 0) {
            activity.submitDraft();
            return;
        }
        // A blank title or an empty block list stops the save before anything is read or sent.
        if (activity.title.trim().isEmpty() || activity.blocks.isEmpty()) {
            ToastHelper.showToast("标题和正文不能为空");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("community_editor", Context.MODE_PRIVATE);
        TreeMap<String, String> params = new TreeMap<>();
        String draftId = prefs.getString("server_draft_id_v1", "");
        // Each stored id is added only when it is not blank, so an empty preference leaves that
        // key out of the request.
        if (draftId != null && !draftId.trim().isEmpty()) {
            params.put("draft_id", draftId);
        }
        String sourcePostId = prefs.getString("source_post_id_v1", "");
        if (sourcePostId != null && !sourcePostId.trim().isEmpty()) {
            params.put("source_post_id", sourcePostId);
        }
        // Spinner position 1 means prediction; every other position, none selected included, means
        // article.
        boolean prediction = activity.getBinding().postTypeSpinner.getSelectedItemPosition() == 1;
        int position = activity.getBinding().categorySpinner.getSelectedItemPosition();
        List categories = activity.categories;
        params.put("post_type", prediction ? "prediction" : "article");
        // An out-of-range position, including -1 when nothing is selected, falls back to
        // "general"; with three categories, position 3 also gives "general".
        params.put("category_code", position >= 0 && position < categories.size() ? (String) categories.get(position) : "general");
        params.put("access_type", "free");
        params.put("title", activity.title);
        params.put("match_id", activity.getBinding().matchIdInput.getText().toString());
        params.put("league_name", activity.getBinding().leagueInput.getText().toString());
        params.put("match_name", activity.getBinding().matchNameInput.getText().toString());
        params.put("match_start_at", activity.getBinding().matchStartInput.getText().toString());
        params.put("prediction_market", activity.getBinding().marketInput.getText().toString());
        params.put("prediction_selection", activity.getBinding().selectionInput.getText().toString());
        // Text blocks are joined with newlines into content, while images with a blank mediaId and
        // links with a blank url are dropped from every output; e.g. text "A", image "m1", text
        // "B" give content "A\nB", media_ids ["m1"] and three content_blocks.
        StringBuilder content = new StringBuilder();
        JSONArray mediaIds = new JSONArray();
        JSONArray contentBlocks = new JSONArray();
        try {
            for (Object item : activity.blocks) {
                PublishBlock block = (PublishBlock) item;
                if (block.type.equals("image")) {
                    if (!block.mediaId.trim().isEmpty()) {
                        mediaIds.put(block.mediaId);
                        contentBlocks.put(new JSONObject().put("type", "image").put("mediaId", block.mediaId));
                    }
                } else if (block.type.equals("link")) {
                    if (!block.url.trim().isEmpty()) {
                        contentBlocks.put(new JSONObject().put("type", "link").put("title", block.title).put("url", block.url));
                    }
                } else {
                    if (content.length() > 0) {
                        content.append("\n");
                    }
                    content.append(block.text);
                    contentBlocks.put(new JSONObject().put("type", "text").put("text", block.text).put("style", block.style));
                }
            }
        } catch (JSONException e) {
            // The save stops before the button is disabled, so the user can tap again.
            ToastHelper.showToast("草稿内容无法读取");
            return;
        }
        params.put("content", content.toString());
        params.put("media_ids", mediaIds.toString());
        params.put("content_blocks", contentBlocks.toString());
        // The button is disabled before the request, so a second tap cannot send the draft again
        // while it runs.
        activity.getBinding().submitButton.setEnabled(false);
        activity.getBinding().submitButton.setText("正在同步草稿");
        activity.getRequestFactory();
        app.cache.RequestFactory.postRequest("/api/community/draft/save", params).observe(activity, new LambdaObserver(new DismissCallback(activity, 8, prefs), 10));
    }
}
