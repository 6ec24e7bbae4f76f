/*
 * Immutable value type for one store post: its text fields, image list, content blocks, pinned
 * flag and visibility, with structural equals, hashCode and toString over every field. The second
 * constructor fills images and blocks with an empty list and applies the mask defaults before
 * delegating to the first.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import app.hashing.HashUtil;
import app.support.ViewStyler;
import app.text.ToStringHelper;
import java.util.List;

public final class StorePost {
    public final String id;
    public final String title;
    public final String category;
    public final String summary;
    public final String content;
    public final String time;
    /**
     * Stored as passed; equality and hash follow list contents, so a list mutated after
     * construction changes both.
     */
    public final List<String> images;
    public final List<StorePostBlock> blocks;
    public final boolean pinned;
    public final String visibilityType;

    /**
     * Only content and visibilityType are null-checked, and Kotlin's checkNotNullParameter throws
     * if either is null; the other references are kept as given.
     */
    public StorePost(String id, String title, String category, String summary, String content, String time, List<String> images, List<StorePostBlock> blocks, boolean pinned, String visibilityType) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(visibilityType, "visibilityType");
        this.id = id;
        this.title = title;
        this.category = category;
        this.summary = summary;
        this.content = content;
        this.time = time;
        this.images = images;
        this.blocks = blocks;
        this.pinned = pinned;
        this.visibilityType = visibilityType;
    }

    // Images and blocks start empty; bits of mask select the defaults for pinned and visibilityType.
    public StorePost(String id, String title, String category, String summary, String content, String time, boolean pinned, String visibilityType, int mask) {
        // Bit 256 forces pinned to false and bit 512 forces visibilityType to "public"; mask 768
        // applies both, mask 0 keeps the arguments, and other bits have no effect here.
        this(id, title, category, summary, content, time, EmptyList.INSTANCE, EmptyList.INSTANCE, (mask & 256) != 0 ? false : pinned, (mask & 512) != 0 ? "public" : visibilityType);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all ten fields in declaration order and stops at the first mismatch; the two
        // lists compare element by element.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorePost)) {
            return false;
        }
        StorePost storePost = (StorePost) other;
        String id = storePost.id;
        if (!Intrinsics.areEqual(this.id, id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, storePost.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, storePost.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, storePost.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, storePost.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, storePost.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, storePost.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blocks, storePost.blocks)) {
            return false;
        }
        if (this.pinned != storePost.pinned) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visibilityType, storePost.visibilityType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id through time with factor 31, then images and blocks, then pinned via
        // ViewStyler.mix, and adds visibilityType last. Any new field must be added to equals,
        // this hash and toString together.
        int iCombine = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(this.id.hashCode() * 31, 31, this.title), 31, this.category), 31, this.summary), 31, this.content), 31, this.time);
        return this.visibilityType.hashCode() + ViewStyler.mix(HashUtil.combineList(this.blocks, HashUtil.combineList(this.images, iCombine, 31), 31), 31, this.pinned);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StorePost(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", blocks=");
        sb.append(this.blocks);
        sb.append(", pinned=");
        sb.append(this.pinned);
        sb.append(", visibilityType=");
        return ToStringHelper.finishString(sb, this.visibilityType, ")");
    }
}
