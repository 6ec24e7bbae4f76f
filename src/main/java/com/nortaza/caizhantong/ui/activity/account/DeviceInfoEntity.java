/*
 * Holds ten device description strings, each set through a plain setter, and serialises them.
 * toJson writes each field under a key spelled exactly like the field name. toParams turns that
 * JSON text into a string encrypted by AppHelper.encryptAes with a fixed key and returns it. A
 * receiver reading the JSON has to match these case-sensitive key names.
 */
package com.nortaza.caizhantong.ui.activity.account;

import app.util2.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoEntity {
    private String Android;
    private String Brand;
    private String CPU;
    private String Language;
    private String Model;
    private String Product;
    private String SDK;
    private String Screen;
    private String SystemId;
    private String Timezone;

    public final String getAndroid() {
        return this.Android;
    }

    public final String getBrand() {
        return this.Brand;
    }

    public final String getCPU() {
        return this.CPU;
    }

    public final String getLanguage() {
        return this.Language;
    }

    public final String getModel() {
        return this.Model;
    }

    public final String getProduct() {
        return this.Product;
    }

    public final String getSDK() {
        return this.SDK;
    }

    public final String getScreen() {
        return this.Screen;
    }

    public final String getSystemId() {
        return this.SystemId;
    }

    public final String getTimezone() {
        return this.Timezone;
    }

    public final void setAndroid(String str) {
        this.Android = str;
    }

    public final void setBrand(String str) {
        this.Brand = str;
    }

    public final void setCPU(String str) {
        this.CPU = str;
    }

    public final void setLanguage(String str) {
        this.Language = str;
    }

    public final void setModel(String str) {
        this.Model = str;
    }

    public final void setProduct(String str) {
        this.Product = str;
    }

    public final void setSDK(String str) {
        this.SDK = str;
    }

    public final void setScreen(String str) {
        this.Screen = str;
    }

    public final void setSystemId(String str) {
        this.SystemId = str;
    }

    public final void setTimezone(String str) {
        this.Timezone = str;
    }

    /**
     * Under org.json, putting a null value removes the key, so any field that was never set is
     * left out of the object instead of being written as null. Every field starts as null.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("Model", getModel());
        jSONObject.put("Brand", getBrand());
        jSONObject.put("Product", getProduct());
        jSONObject.put("Android", getAndroid());
        jSONObject.put("SDK", getSDK());
        jSONObject.put("Screen", getScreen());
        jSONObject.put("CPU", getCPU());
        jSONObject.put("Language", getLanguage());
        jSONObject.put("Timezone", getTimezone());
        jSONObject.put("SystemId", getSystemId());
        return jSONObject;
    }

    /**
     * The JSON text is encrypted as a whole, so changing any field value or key name changes the
     * whole output string. A JSONException from toJson is passed on to the caller and is not
     * caught here.
     */
    public final String toParams() throws JSONException {
        String json = toJson().toString();
        String encrypt = AppHelper.encryptAes(json, "YOUR_32_BYTE_ENCRYPTION_KEY_HERE");
        return encrypt;
    }
}
