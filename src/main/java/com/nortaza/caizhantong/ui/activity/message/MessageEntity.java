/*
 * Holds one message read from a JSON object. Every field is read with opt accessors, so a missing
 * key yields 0 or an empty string instead of an exception. The numeric fields try a camelCase key
 * first and fall back to the snake_case one. Only readStatus can change after construction. A
 * target of "all" marks a broadcast, and typeName turns the type into a display label.
 */
package com.nortaza.caizhantong.ui.activity.message;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 消息.
 * <p>
 * readStatus: 0=未读.
 */
public final class MessageEntity {

    private final long id;
    private final String account;
    private final String title;
    private final String content;
    private final String type;
    private final String target;
    private final long feedbackId;
    private int readStatus;
    private final long createTime;
    private final long readTime;

    /**
     * For example, {"id":7,"is_read":1} gives id 7, readStatus 1, empty strings for the text
     * fields and 0 for the times.
     */
    public MessageEntity(JSONObject jsonObject) {
        this.id = jsonObject.optLong("id");
        String optString = jsonObject.optString("account");
        this.account = optString;
        String optString2 = jsonObject.optString("title");
        this.title = optString2;
        String optString3 = jsonObject.optString("content");
        this.content = optString3;
        String optString4 = jsonObject.optString("type");
        this.type = optString4;
        String optString5 = jsonObject.optString("target");
        this.target = optString5;
        // "feedbackId" wins when present; otherwise "feedback_id" is used, and 0 when both are
        // absent.
        this.feedbackId = jsonObject.optLong("feedbackId", jsonObject.optLong("feedback_id"));
        this.readStatus = jsonObject.optInt("readStatus", jsonObject.optInt("is_read"));
        this.createTime = jsonObject.optLong("createTime", jsonObject.optLong("create_time"));
        this.readTime = jsonObject.optLong("readTime", jsonObject.optLong("read_time"));
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getFeedbackId() {
        return this.feedbackId;
    }

    public final long getId() {
        return this.id;
    }

    public final int getReadStatus() {
        return this.readStatus;
    }

    public final long getReadTime() {
        return this.readTime;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Exact, case-sensitive match on "all"; isPersonal is its complement, so every message falls
     * in exactly one of the two groups.
     */
    public final boolean isBroadcast() {
        return Intrinsics.areEqual(this.target, "all");
    }

    public final boolean isPersonal() {
        return !isBroadcast();
    }

    public final void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Checks in order: broadcast first, then feedback_reply, then the type table. For example,
     * target "all" with type "system" gives "平台广播", an unknown type is shown raw, and an empty
     * type gives "个人推送".
     */
    public final String typeName() {
        String type = this.type;
        if (isBroadcast()) {
            return "平台广播";
        }
        if (Intrinsics.areEqual(this.type, "feedback_reply")) {
            return "反馈回复";
        }
        return switch (type) {
            case "security_login" -> "账号安全";
            case "system" -> "系统消息";
            case "welcome" -> "欢迎消息";
            case "single" -> "个人推送";
            case "welcome_merchant" -> "欢迎消息";
            case "lottery_result" -> "开奖提醒";
            case "notice" -> "系统通知";
            default -> this.type.length() == 0 ? "个人推送" : this.type;
        };
    }
}
