/*
 * Shows the signed-in user's message list with four tabs (all, platform broadcasts, personal
 * pushes, unread). loadMessages builds a session key from the stored uid and TOKEN. When that key
 * changes, it clears the held messages and cache, then posts /api/message/list with result
 * handlers that hold this activity. applyFilter is the single redraw path: it fills the adapter
 * from messages according to filter and refreshes the title, empty text and every tab's count.
 * Tapping a message sends /api/message/read if it is unread, then opens either the session screen
 * or a detail dialog. onResume reloads when the stored credentials no longer match the loaded
 * list.
 */
package com.nortaza.caizhantong.ui.activity.message;

import D1.ChartPaintUtil;

import app.store.DismissCallback;

import app.constraint.DialogBuilder;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import callback.CallbackAdapter;

import app.util.PrefsStore;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

import d3.MessageCenterBinding;

import app.cache.RequestFactory;

import java.util.ArrayList;
import java.util.TreeMap;

import app.observer.LambdaObserver;

import m1.RequestSubscriber;

import app.lottery.DefaultValueSupplier;

import kotlin.Lazy;

import kotlin.text.StringsKt;

import y3.MessageAdapter;
import y3.MessageCenterCallback;
import y3.MessageFilter;
import y3.TabClickListener;
import kotlin.LazyKt;

/**
 * 消息中心.
 * <p>
 * API: {@code /api/message/list}、{@code /api/message/read}.
 */
public final class MessageCenterActivity extends BaseActivity {

    /**
     * Cleared together with messages whenever the session key changes, so nothing from a previous
     * session survives in it.
     */
    public final CallbackAdapter cache = new CallbackAdapter(18);
    /**
     * Session key ("uid|TOKEN" form) the current list belongs to; empty until the first
     * loadMessages, and onResume skips its check while it is empty.
     */
    public String lastSessionKey = "";
    /**
     * Full unfiltered list; applyFilter derives the visible subset from it, and the tab counts are
     * always taken from it.
     */
    public final ArrayList<MessageEntity> messages = new ArrayList<>();
    /**
     * Selected tab; starts at ALL and decides both the visible subset and which tab is
     * highlighted.
     */
    public MessageFilter filter = MessageFilter.ALL;
    public final Lazy adapterLazy;
    public final Lazy bindingLazy;

    public MessageCenterActivity() {
        // Each factory holds this activity and is told apart by its index; the adapter and binding
        // are only built on their first getValue.
        MessageCenterCallback adapterFactory = new MessageCenterCallback(this, 1);
        this.adapterLazy = LazyKt.lazy(adapterFactory);
        MessageCenterCallback bindingFactory = new MessageCenterCallback(this, 2);
        this.bindingLazy = LazyKt.lazy(bindingFactory);
    }

    @Override // app.base.BaseActivity
    public final void onViewReady() {
        // The adapter is attached here so that later applyFilter calls redraw a list already on
        // screen.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((MessageAdapter) this.adapterLazy.getValue());
    }

    @Override // app.base.BaseActivity
    public final void onReady() {
        loadMessages();
    }

    @Override // app.base.BaseActivity
    public final void onAfterSetup() {
        // One listener class serves all seven views, told apart by the index passed with this
        // activity.
        getBinding().backButton.setOnClickListener(new TabClickListener(this, 0));
        getBinding().refreshButton.setOnClickListener(new TabClickListener(this, 1));
        getBinding().syncButton.setOnClickListener(new TabClickListener(this, 2));
        getBinding().allTab.setOnClickListener(new TabClickListener(this, 3));
        getBinding().broadcastTab.setOnClickListener(new TabClickListener(this, 4));
        getBinding().personalTab.setOnClickListener(new TabClickListener(this, 5));
        getBinding().unreadTab.setOnClickListener(new TabClickListener(this, 6));
    }

    public final MessageCenterBinding getBinding() {
        return (MessageCenterBinding) this.bindingLazy.getValue();
    }

    public final void loadMessages() {
        // Built in the same uid|TOKEN form that onResume rebuilds and compares with
        // lastSessionKey.
        String sessionKey = ChartPaintUtil.concat(PrefsStore.getString("uid"), "|", PrefsStore.getString("TOKEN"));
        // A new user or token drops the old list and redraws at once, so the previous session's
        // messages are not shown while the request runs.
        if (!Intrinsics.areEqual(this.lastSessionKey, sessionKey)) {
            this.lastSessionKey = sessionKey;
            this.messages.clear();
            this.cache.clear();
            applyFilter();
        }
        // The dialog is posted only when nothing is listed, so refreshing a non-empty list shows
        // none.
        if (this.messages.isEmpty()) {
            postShowDialog();
        }
        getViewModel();
        // Empty parameter map: the list request carries no fields of its own.
        TreeMap map = new TreeMap<>();
        // The second handler is given the session key this request was made under.
        RequestSubscriber.subscribe(RequestFactory.postRequest("/api/message/list", map), this, new MessageCenterCallback(this, 0), new DismissCallback(this, 24, sessionKey));
    }

    /**
     * Rebuilds the visible list for the current filter, then refreshes the title, the empty-state
     * text and all four tab labels.
     */
    public final void applyFilter() {
        ArrayList<MessageEntity> list;
        switch (this.filter) {
            case ALL:
                // ALL passes the master list itself; the copy into the adapter's own list happens
                // below.
                list = this.messages;
                break;
            case BROADCAST:
                list = new ArrayList<>();
                for (MessageEntity element : this.messages) {
                    if (element.isBroadcast()) {
                        list.add(element);
                    }
                }
                break;
            case PERSONAL:
                list = new ArrayList<>();
                for (MessageEntity element : this.messages) {
                    if (element.isPersonal()) {
                        list.add(element);
                    }
                }
                break;
            case UNREAD:
                list = new ArrayList<>();
                for (MessageEntity element : this.messages) {
                    // A readStatus of 0 is unread; any other value counts as read.
                    if (element.getReadStatus() == 0) {
                        list.add(element);
                    }
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        MessageAdapter adapter = (MessageAdapter) this.adapterLazy.getValue();
        ArrayList items = adapter.items;
        // The adapter's items are replaced wholesale and the whole list is redrawn.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();

        // For example, three messages shown gives "消息列表 · 3条".
        getBinding().listTitle.setText("消息列表 · " + list.size() + "条");
        String emptyText;
        // The empty text depends on the filter and is cleared whenever at least one item is shown.
        if (list.isEmpty()) {
            switch (this.filter) {
                case ALL:
                    emptyText = "暂无消息";
                    break;
                case BROADCAST:
                    emptyText = "暂无平台广播消息";
                    break;
                case PERSONAL:
                    emptyText = "暂无个人推送消息";
                    break;
                case UNREAD:
                    emptyText = "暂无未读消息";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            emptyText = "";
        }
        getBinding().emptyText.setText(emptyText);

        // Tab counts always cover the whole list whatever the filter: with 5 messages of which 2
        // are broadcasts, the tabs read 5, 2 and 3 (personal).
        updateTab(getBinding().allTab, MessageFilter.ALL, this.messages.size());

        int broadcastCount = 0;
        if (!this.messages.isEmpty()) {
            for (MessageEntity messageEntity : this.messages) {
                // Counting stops with an overflow error if the counter passes Integer.MAX_VALUE
                // and wraps negative.
                if (messageEntity.isBroadcast() && ++broadcastCount < 0) {
                    // count overflow
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        updateTab(getBinding().broadcastTab, MessageFilter.BROADCAST, broadcastCount);

        int personalCount = 0;
        if (!this.messages.isEmpty()) {
            for (MessageEntity messageEntity : this.messages) {
                if (messageEntity.isPersonal() && ++personalCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        updateTab(getBinding().personalTab, MessageFilter.PERSONAL, personalCount);

        int unreadCount = 0;
        if (!this.messages.isEmpty()) {
            for (MessageEntity messageEntity : this.messages) {
                if (messageEntity.getReadStatus() == 0 && ++unreadCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        updateTab(getBinding().unreadTab, MessageFilter.UNREAD, unreadCount);
    }

    /**
     * Writes the label and count on two lines, for example "label\n2", in white on a dark
     * background for the selected filter and in slate grey on transparent for the others.
     */
    public final void updateTab(TextView textView, MessageFilter messageFilter, int count) {
        boolean selected = this.filter == messageFilter;
        textView.setText(messageFilter.label + "\n" + count);
        textView.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#64748B"));
        textView.setBackgroundResource(selected ? R.drawable.bg_download_btn_dark : android.R.color.transparent);
    }

    public final void onMessageClick(MessageEntity messageEntity) {
        // Only unread messages send a read request; the id is sent as a string, and the observer's
        // callback holds the message and this activity.
        if (messageEntity.getReadStatus() == 0) {
            TreeMap treeMap = new TreeMap<>();
            treeMap.put("id", String.valueOf(messageEntity.getId()));
            getViewModel();
            LiveData request = RequestFactory.postRequest("/api/message/read", treeMap);
            DismissCallback callback = new DismissCallback(messageEntity, 25, this);
            request.observe(this, new LambdaObserver(callback, 28));
        }
        // Security-login messages open the session list instead of a dialog; the read request
        // above has already been sent by then.
        if (Intrinsics.areEqual(messageEntity.getType(), "security_login")) {
            startActivity(new Intent(this, AccountSessionsActivity.class));
            return;
        }
        DialogBuilder builder = new DialogBuilder();
        builder.attach(this);
        String title = messageEntity.getTitle();
        // A title that is empty or only whitespace falls back to the type label.
        builder.setTitle(StringsKt.isBlank(title) ? messageEntity.typeName() : title);
        builder.setMessage(messageEntity.getContent());
        builder.setPositiveButton("知道了", new DefaultValueSupplier(8));
        builder.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only if a list was loaded before and the stored uid or TOKEN has changed since;
        // the first load comes from onReady.
        if (this.lastSessionKey.length() > 0) {
            String str = this.lastSessionKey;
            String uid = PrefsStore.getString("uid");
            if (!Intrinsics.areEqual(str, uid + "|" + PrefsStore.getString("TOKEN"))) {
                loadMessages();
            }
        }
    }

    @Override // app.base.BaseActivity
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override // app.base.BaseActivity
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

}
