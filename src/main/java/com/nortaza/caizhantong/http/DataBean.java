/*
 * Mutable holder for one parsed HTTP result. It carries a code and message, a payload as a JSON
 * object and/or array, and flags for a cached source, a failed refresh and invalidated access,
 * plus optional performance info. Fields are read and written only through plain getters and
 * setters, and no value is checked.
 */
package com.nortaza.caizhantong.http;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.cache.PerformanceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataBean {

    private boolean accessInvalidated;

    private JSONArray array;

    /**
     * A boxed Integer, so a missing code stays null rather than becoming 0.
     */
    private Integer code;

    private JSONObject data;

    /**
     * The boolean flags are set by no constructor, so they start false until a setter changes
     * them.
     */
    private boolean fromCache;

    private String msg;

    private PerformanceInfo performance;

    private boolean refreshFailed;

    public DataBean() {
        // Mask 15 has bits 1, 2, 4 and 8 all set, so every one of the four fields starts null.
        this((Integer) null, (String) null, (JSONObject) null, (JSONArray) null, 15, (DefaultConstructorMarker) null);
    }

    public DataBean(Integer code, String msg, JSONObject data, JSONArray array) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.array = array;
    }

    public final boolean getAccessInvalidated() {
        return this.accessInvalidated;
    }

    public final JSONArray getArray() {
        return this.array;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final JSONObject getData() {
        return this.data;
    }

    public final boolean getFromCache() {
        return this.fromCache;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PerformanceInfo getPerformance() {
        return this.performance;
    }

    public final boolean getRefreshFailed() {
        return this.refreshFailed;
    }

    public final void setAccessInvalidated(boolean accessInvalidated) {
        this.accessInvalidated = accessInvalidated;
    }

    public final void setArray(JSONArray array) {
        this.array = array;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setData(JSONObject data) {
        this.data = data;
    }

    public final void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPerformance(PerformanceInfo performance) {
        this.performance = performance;
    }

    public final void setRefreshFailed(boolean refreshFailed) {
        this.refreshFailed = refreshFailed;
    }

    @Override
    public String toString() {
        // Only the four constructor fields are printed; the flags and performance are left out.
        return "DataBean(data=" + this.data + ", array=" + this.array + ", code=" + this.code + ", msg=" + this.msg + ")";
    }

    /**
     * Each set bit swaps the matching argument for null: 1 code, 2 msg, 4 data, 8 array. For
     * example, mask 12 keeps code and msg and nulls data and array. The marker is ignored.
     */
    public DataBean(Integer code, String msg, JSONObject data, JSONArray array, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : msg, (mask & 4) != 0 ? null : data, (mask & 8) != 0 ? null : array);
    }
}
