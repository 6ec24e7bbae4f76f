/*
 * Runs a feedback form: onAfterSetup wires the back and submit buttons and attaches one text
 * watcher each to the content and contact inputs. submitFeedback builds the account, content and
 * contact parameters and sends them as a signed POST to /api/feedback/post. The reply goes to
 * ActionCallback, together with the encoding flag and the submitted text.
 */
package com.nortaza.caizhantong.ui.activity.feedback;

import kotlin.text.StringsKt;

import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import bindings.FeedbackBinding;

import app.store.entry.FunctionDelegate;

import java.net.URLEncoder;
import java.util.TreeMap;

import app.community.editor.ActionCallback;

import feedback.FeedBackClickListener;
import feedback.FieldTextWatcher;

import providers.BindingSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedBackActivity extends BaseActivity {


    public final Lazy binding = LazyKt.lazy(new BindingSupplier(7, this));
    public final FieldTextWatcher contentWatcher = new FieldTextWatcher(this, 1);
    public boolean submitEnabled = true;
    public String contentText = "";
    public final FieldTextWatcher contactWatcher = new FieldTextWatcher(this, 0);
    public String contactText = "";
    public boolean sending;

    public final FeedbackBinding getBinding() {
        return (FeedbackBinding) binding.getValue();
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onAfterSetup() {
        getBinding().backButton.setOnClickListener(new FeedBackClickListener(this, 0));
        getBinding().contentInput.addTextChangedListener(contentWatcher);
        getBinding().contactInput.addTextChangedListener(contactWatcher);
        getBinding().submitButton.setOnClickListener(new FeedBackClickListener(this, 1));
    }

    /**
     * Two maps go to the request: treeMap always holds raw values, and treeMap2 holds URL-encoded
     * copies when z is true or an identical copy otherwise.
     */
    public final void submitFeedback(String str, boolean z) {
        try {
            TreeMap treeMap = new TreeMap<>();
            treeMap.put("account", PrefsStore.getString("ACCOUNT"));
            treeMap.put("content", str);
            String str3 = contactText;
            // A blank contact, empty or only spaces, is sent as "not provided"; with z true that
            // value is encoded to "not+provided".
            treeMap.put("connect", StringsKt.isBlank(str3) ? "not provided" : str3);
            TreeMap treeMap2;
            if (z) {
                treeMap2 = new TreeMap<>();
                // The stored account may be null, so it is replaced by an empty string before
                // encoding.
                String account = (String) treeMap.get("account");
                treeMap2.put("account", account == null ? "" : account);
                String content = (String) treeMap.get("content");
                String encode = URLEncoder.encode(content == null ? "" : content, "UTF-8");
                treeMap2.put("content", encode);
                String connect = (String) treeMap.get("connect");
                String encode2 = URLEncoder.encode(connect != null ? connect : "", "UTF-8");
                treeMap2.put("connect", encode2);
            } else {
                treeMap2 = new TreeMap<>(treeMap);
            }
            LiveData postSignedData = getViewModel().postSignedRequest("/api/feedback/post", treeMap, treeMap2);
            ActionCallback localizedCallback = new ActionCallback(this, z, str);
            postSignedData.observe(this, new FunctionDelegate(localizedCallback, 9));
        } catch (Throwable th) {
            // Any failure is rethrown unchanged, including the checked encoding exception that
            // URLEncoder declares.
            throw rethrow(th);
        }
    }

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
