/*
 * Immutable value type holding one store's full configuration: identity and contact text, display
 * toggles, layout and hero text, business hours and temporary closure, lottery id lists, and
 * feature and section ordering with enable maps. The constructor null-checks a subset of
 * parameters and stores every argument by reference. equals, hashCode and toString each cover all
 * 32 fields. Nothing here parses or validates the values, so times, JSON and ids are kept exactly
 * as given.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import app.hashing.HashUtil;
import app.support.ViewStyler;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoreProfile {
    public final String slug;
    public final String name;
    public final String avatarText;
    public final String avatarUrl;
    public final String city;
    public final String address;
    public final String intro;
    public final String domain;
    public final String status;
    /**
     * Four display toggles; equals compares each directly and hashCode folds each through
     * ViewStyler.mix.
     */
    public final boolean showLotteryPoster;
    public final boolean showNumberPick;
    public final boolean showSports;
    public final boolean showPosts;
    /**
     * Layout choice kept as a raw string; no set of allowed values is enforced here.
     */
    public final String layout;
    public final String heroTitle;
    public final String welcomeText;
    /**
     * Three more toggles, placed after welcomeText; hashCode folds them in this same position,
     * between welcomeText and businessStart.
     */
    public final boolean showIdentity;
    public final boolean showServicePanel;
    public final boolean showTodayBoard;
    /**
     * Business hours, mode and temporary closure are kept as unparsed strings, so equality is
     * textual: "9:00" and "09:00" make two profiles unequal.
     */
    public final String businessStart;
    public final String businessEnd;
    public final String businessMode;
    public final String temporaryClosedUntil;
    public final String temporaryClosedReason;
    /**
     * Raw JSON text compared by string equality, so the same content with different whitespace or
     * key order counts as unequal.
     */
    public final String specialBusinessHoursJson;
    /**
     * The three lottery id lists are null-checked and stored as given; list equality is element by
     * element and depends on order, so [1, 2] and [2, 1] differ.
     */
    public final List nationalLotteryIds;
    public final List regionalLotteryIds;
    public final List numberPickLotteryIds;
    /**
     * Feature ordering as a list; as with the id lists, two profiles with the same keys in a
     * different order are unequal.
     */
    public final List featureOrder;
    /**
     * Declared as Object although the constructor takes a Map, so equals and hashCode dispatch to
     * the runtime map's own methods.
     */
    public final Object featureEnabled;
    /**
     * Section ordering as a list, compared element by element in order.
     */
    public final List sectionOrder;
    /**
     * Map equality compares entries regardless of insertion order, so two LinkedHashMaps with the
     * same entries in a different order are equal even though they iterate differently.
     */
    public final LinkedHashMap sectionEnabled;

    /**
     * Null-checks name, avatarUrl, city, address, intro, domain, heroTitle, welcomeText, the five
     * fields from businessStart to temporaryClosedReason, the three lottery id lists, featureOrder
     * and sectionOrder. slug, avatarText, status, layout, specialBusinessHoursJson and both enable
     * maps are not checked.
     */
    public StoreProfile(String slug, String name, String avatarText, String avatarUrl, String city, String address, String intro, String domain, String status, boolean showLotteryPoster, boolean showNumberPick, boolean showSports, boolean showPosts, String layout, String heroTitle, String welcomeText, boolean showIdentity, boolean showServicePanel, boolean showTodayBoard, String businessStart, String businessEnd, String businessMode, String temporaryClosedUntil, String temporaryClosedReason, String specialBusinessHoursJson, List nationalLotteryIds, List regionalLotteryIds, List numberPickLotteryIds, List featureOrder, Map featureEnabled, List sectionOrder, LinkedHashMap sectionEnabled) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(heroTitle, "heroTitle");
        Intrinsics.checkNotNullParameter(welcomeText, "welcomeText");
        Intrinsics.checkNotNullParameter(businessStart, "businessStart");
        Intrinsics.checkNotNullParameter(businessEnd, "businessEnd");
        Intrinsics.checkNotNullParameter(businessMode, "businessMode");
        Intrinsics.checkNotNullParameter(temporaryClosedUntil, "temporaryClosedUntil");
        Intrinsics.checkNotNullParameter(temporaryClosedReason, "temporaryClosedReason");
        Intrinsics.checkNotNullParameter(nationalLotteryIds, "nationalLotteryIds");
        Intrinsics.checkNotNullParameter(regionalLotteryIds, "regionalLotteryIds");
        Intrinsics.checkNotNullParameter(numberPickLotteryIds, "numberPickLotteryIds");
        Intrinsics.checkNotNullParameter(featureOrder, "featureOrder");
        Intrinsics.checkNotNullParameter(sectionOrder, "sectionOrder");
        // Assignments store references directly, so a caller that later mutates a passed list or
        // map changes this profile's equality and hash.
        this.slug = slug;
        this.name = name;
        this.avatarText = avatarText;
        this.avatarUrl = avatarUrl;
        this.city = city;
        this.address = address;
        this.intro = intro;
        this.domain = domain;
        this.status = status;
        this.showLotteryPoster = showLotteryPoster;
        this.showNumberPick = showNumberPick;
        this.showSports = showSports;
        this.showPosts = showPosts;
        this.layout = layout;
        this.heroTitle = heroTitle;
        this.welcomeText = welcomeText;
        this.showIdentity = showIdentity;
        this.showServicePanel = showServicePanel;
        this.showTodayBoard = showTodayBoard;
        this.businessStart = businessStart;
        this.businessEnd = businessEnd;
        this.businessMode = businessMode;
        this.temporaryClosedUntil = temporaryClosedUntil;
        this.temporaryClosedReason = temporaryClosedReason;
        this.specialBusinessHoursJson = specialBusinessHoursJson;
        this.nationalLotteryIds = nationalLotteryIds;
        this.regionalLotteryIds = regionalLotteryIds;
        this.numberPickLotteryIds = numberPickLotteryIds;
        this.featureOrder = featureOrder;
        this.featureEnabled = featureEnabled;
        this.sectionOrder = sectionOrder;
        this.sectionEnabled = sectionEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all 32 fields in declaration order and returns false at the first difference.
        // slug, avatarText, status, layout, specialBusinessHoursJson and both maps use their own
        // equals; the rest go through the null-tolerant Intrinsics.areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreProfile)) {
            return false;
        }
        StoreProfile storeProfile = (StoreProfile) other;
        String slug = storeProfile.slug;
        if (!this.slug.equals(slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, storeProfile.name)) {
            return false;
        }
        if (!this.avatarText.equals(storeProfile.avatarText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, storeProfile.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, storeProfile.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, storeProfile.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, storeProfile.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, storeProfile.domain)) {
            return false;
        }
        if (!this.status.equals(storeProfile.status)) {
            return false;
        }
        if (this.showLotteryPoster != storeProfile.showLotteryPoster) {
            return false;
        }
        if (this.showNumberPick != storeProfile.showNumberPick) {
            return false;
        }
        if (this.showSports != storeProfile.showSports) {
            return false;
        }
        if (this.showPosts != storeProfile.showPosts) {
            return false;
        }
        if (!this.layout.equals(storeProfile.layout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heroTitle, storeProfile.heroTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.welcomeText, storeProfile.welcomeText)) {
            return false;
        }
        if (this.showIdentity != storeProfile.showIdentity) {
            return false;
        }
        if (this.showServicePanel != storeProfile.showServicePanel) {
            return false;
        }
        if (this.showTodayBoard != storeProfile.showTodayBoard) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessStart, storeProfile.businessStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessEnd, storeProfile.businessEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessMode, storeProfile.businessMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temporaryClosedUntil, storeProfile.temporaryClosedUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temporaryClosedReason, storeProfile.temporaryClosedReason)) {
            return false;
        }
        if (!this.specialBusinessHoursJson.equals(storeProfile.specialBusinessHoursJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationalLotteryIds, storeProfile.nationalLotteryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionalLotteryIds, storeProfile.regionalLotteryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberPickLotteryIds, storeProfile.numberPickLotteryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featureOrder, storeProfile.featureOrder)) {
            return false;
        }
        if (!this.featureEnabled.equals(storeProfile.featureEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionOrder, storeProfile.sectionOrder)) {
            return false;
        }
        if (!this.sectionEnabled.equals(storeProfile.sectionEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order, starting from slug times 31. Strings go through
        // HashUtil.combine, booleans through ViewStyler.mix and lists through
        // HashUtil.combineList, while featureEnabled and sectionEnabled add their own hashCode.
        // The nesting mirrors equals field for field, so a new field needs an entry here, in
        // equals and in toString.
        return this.sectionEnabled.hashCode() + HashUtil.combineList(this.sectionOrder, (this.featureEnabled.hashCode() + HashUtil.combineList(this.featureOrder, HashUtil.combineList(this.numberPickLotteryIds, HashUtil.combineList(this.regionalLotteryIds, HashUtil.combineList(this.nationalLotteryIds, HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(ViewStyler.mix(ViewStyler.mix(ViewStyler.mix(HashUtil.combine(HashUtil.combine(HashUtil.combine(ViewStyler.mix(ViewStyler.mix(ViewStyler.mix(ViewStyler.mix(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(this.slug.hashCode() * 31, 31, this.name), 31, this.avatarText), 31, this.avatarUrl), 31, this.city), 31, this.address), 31, this.intro), 31, this.domain), 31, this.status), 31, this.showLotteryPoster), 31, this.showNumberPick), 31, this.showSports), 31, this.showPosts), 31, this.layout), 31, this.heroTitle), 31, this.welcomeText), 31, this.showIdentity), 31, this.showServicePanel), 31, this.showTodayBoard), 31, this.businessStart), 31, this.businessEnd), 31, this.businessMode), 31, this.temporaryClosedUntil), 31, this.temporaryClosedReason), 31, this.specialBusinessHoursJson), 31), 31), 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Writes every field as name=value in declaration order; lists and maps print through
        // their own toString.
        StringBuilder sb = new StringBuilder("StoreProfile(slug=");
        sb.append(this.slug);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatarText=");
        sb.append(this.avatarText);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", domain=");
        sb.append(this.domain);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", showLotteryPoster=");
        sb.append(this.showLotteryPoster);
        sb.append(", showNumberPick=");
        sb.append(this.showNumberPick);
        sb.append(", showSports=");
        sb.append(this.showSports);
        sb.append(", showPosts=");
        sb.append(this.showPosts);
        sb.append(", layout=");
        sb.append(this.layout);
        sb.append(", heroTitle=");
        sb.append(this.heroTitle);
        sb.append(", welcomeText=");
        sb.append(this.welcomeText);
        sb.append(", showIdentity=");
        sb.append(this.showIdentity);
        sb.append(", showServicePanel=");
        sb.append(this.showServicePanel);
        sb.append(", showTodayBoard=");
        sb.append(this.showTodayBoard);
        sb.append(", businessStart=");
        sb.append(this.businessStart);
        sb.append(", businessEnd=");
        sb.append(this.businessEnd);
        sb.append(", businessMode=");
        sb.append(this.businessMode);
        sb.append(", temporaryClosedUntil=");
        sb.append(this.temporaryClosedUntil);
        sb.append(", temporaryClosedReason=");
        sb.append(this.temporaryClosedReason);
        sb.append(", specialBusinessHoursJson=");
        sb.append(this.specialBusinessHoursJson);
        sb.append(", nationalLotteryIds=");
        sb.append(this.nationalLotteryIds);
        sb.append(", regionalLotteryIds=");
        sb.append(this.regionalLotteryIds);
        sb.append(", numberPickLotteryIds=");
        sb.append(this.numberPickLotteryIds);
        sb.append(", featureOrder=");
        sb.append(this.featureOrder);
        sb.append(", featureEnabled=");
        sb.append(this.featureEnabled);
        sb.append(", sectionOrder=");
        sb.append(this.sectionOrder);
        sb.append(", sectionEnabled=");
        sb.append(this.sectionEnabled);
        sb.append(")");
        return sb.toString();
    }
}
