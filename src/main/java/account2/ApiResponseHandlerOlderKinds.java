/*
 * Kind 2 (the default kind) and its constructor moved out of account2.ApiResponseHandler. That
 * constructor is called by nothing, so the kind is constructed by nothing; it is the older editor's
 * image-upload step, written against CommunityEditorActivity's former members (private uploading,
 * pendingFocusKey and blocks, splitBlock, lastDraftText, pendingOffset, pendingIndex), so this file
 * stays out of the build (build-tools/stays-out.txt). The nested class keeps the original name so
 * the moved constructor reads as it did.
 */
package account2;

import app.util.ToastHelper;

import app.community.editor.DraftBlock;

import format.IndexedText;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.community.CommunityEditorActivity;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class ApiResponseHandlerOlderKinds {
    static final class ApiResponseHandler {
        /**
         * Selects the branch of invoke; the constructor below always sets 2, which lands in the
         * default branch.
         */
        final int kind;
        final Object extra;
        final int index;
        /**
         * The files still waiting to be uploaded, handed on to uploadImages once this upload
         * succeeds.
         */
        final Object items;
        final Object target;

        Object invoke(Object obj) {
            Unit unit = Unit.INSTANCE;
            Object items = this.items;
            int i = -1;
            int i2 = 0;
            // Zero-based position of the file just uploaded. It is shown as i3 + 1 in the failure
            // message and passed as i3 + 1 to start the next upload.
            int i3 = this.index;
            Object extra = this.extra;
            Object target = this.target;
            switch (this.kind) {
                default:
                    // obj is the server answer to one image upload. The temporary file is deleted
                    // first, so it goes away whether the upload succeeded or not.
                    DataBean dataBean3 = (DataBean) obj;
                    ((File) target).delete();
                    Integer code3 = dataBean3.getCode();
                    String str = null;
                    String str2 = "";
                    CommunityEditorActivity activity3 = (CommunityEditorActivity) extra;
                    String msg;
                    ArrayList arrayList;
                    // The upload counts as failed when the code is missing, is not 0, or there is
                    // no data. The editor leaves its uploading state and redraws, and uploadImages
                    // is not called, so the remaining files are not sent.
                    if (code3 == null || code3.intValue() != 0 || dataBean3.getData() == null) {
                        activity3.uploading = false;
                        activity3.updateImageButton();
                        activity3.applyPendingFocus();
                        activity3.renderBlocks();
                        // Both arguments are the same test: whether a pending focus key is set.
                        activity3.refreshScroll(!StringsKt.isBlank(activity3.pendingFocusKey), !StringsKt.isBlank(activity3.pendingFocusKey));
                        msg = dataBean3.getMsg();
                        if (msg == null) {
                            // The server message is used when present; otherwise the text is built
                            // around the one-based number, so index 0 reports picture 1.
                            msg = IndexedText.formatIndexed(i3 + 1, "\u7b2c", "\u5f20\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                        }
                        ToastHelper.showToast(msg);
                    } else {
                        JSONObject data2 = dataBean3.getData();
                        // With data present, org.json's optString gives "" for a missing key.
                        // Together with the fallbacks below, id and url end up as "" rather than
                        // null when anything is missing.
                        String optString = data2 != null ? data2.optString("id") : null;
                        if (optString == null) {
                            optString = str2;
                        }
                        JSONObject data3 = dataBean3.getData();
                        if (data3 != null) {
                            str = data3.optString("url");
                        }
                        if (str != null) {
                            str2 = str;
                        }
                        // With a focus key set, the loop looks for the text block carrying that
                        // key. i stays -1 when none matches, and then no image is inserted.
                        // Example: the key sits on the third block, so i becomes 2 and the image
                        // goes in at 2, moving the text block to 3.
                        if (!StringsKt.isBlank(activity3.pendingFocusKey)) {
                            // Insert the image before the text block that holds the pending focus.
                            arrayList = activity3.blocks;
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                DraftBlock draftBlock = (DraftBlock) it.next();
                                if (Intrinsics.areEqual(draftBlock.type, "text")) {
                                    String str3 = activity3.pendingFocusKey;
                                    if (Intrinsics.areEqual(draftBlock.key, str3)) {
                                        i = i2;
                                        break;
                                    }
                                }
                                i2++;
                            }
                            if (i >= 0) {
                                arrayList.add(i, new DraftBlock("image", null, optString, str2, null, 0, false, false, false, 0, null, 0, null, null, 32742));
                            }
                        } else {
                            // With no focus key, splitBlock places the image at the saved text
                            // position and offset, and its result becomes the new focus key.
                            activity3.pendingFocusKey = activity3.splitBlock(new DraftBlock("image", null, optString, str2, null, 0, false, false, false, 0, null, 0, null, null, 32742), activity3.lastDraftText, activity3.pendingOffset, activity3.pendingIndex);
                        }
                        // The history entry is recorded and the blocks redrawn before the next
                        // upload starts, so uploads run one after another in index order.
                        activity3.pushHistory();
                        activity3.renderBlocks();
                        activity3.uploadImages((List) items, i3 + 1);
                    }
                    return unit;
            }
        }

        public ApiResponseHandler(File file, CommunityEditorActivity activity, int requestId, List remainingFiles) {
            this.kind = 2;
            this.target = file;
            this.extra = activity;
            // The request id is stored as the file's position, which is what the failure message
            // and the next upload use.
            this.index = requestId;
            this.items = remainingFiles;
        }
    }
}
