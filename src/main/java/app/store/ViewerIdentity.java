/*
 * Immutable value type for the viewing user's account, nickname, masked phone, group name and
 * status, with structural equals, hashCode and toString over all five fields.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import app.hashing.HashUtil;
import app.text.ToStringHelper;

public final class ViewerIdentity {
    public final String account;
    public final String nickname;
    /**
     * Kept as passed; no masking is applied in this class.
     */
    public final String phoneMask;
    public final String groupName;
    public final String status;

    /**
     * No argument is null-checked; equals compares all five fields with the null-tolerant
     * Intrinsics.areEqual.
     */
    public ViewerIdentity(String account, String nickname, String phoneMask, String groupName, String status) {
        this.account = account;
        this.nickname = nickname;
        this.phoneMask = phoneMask;
        this.groupName = groupName;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewerIdentity)) {
            return false;
        }
        ViewerIdentity viewerIdentity = (ViewerIdentity) other;
        String account = viewerIdentity.account;
        if (!Intrinsics.areEqual(this.account, account)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, viewerIdentity.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneMask, viewerIdentity.phoneMask)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, viewerIdentity.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, viewerIdentity.status)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds account through groupName with factor 31 and adds status last, covering the same
        // five fields as equals.
        return this.status.hashCode() + HashUtil.combine(HashUtil.combine(HashUtil.combine(this.account.hashCode() * 31, 31, this.nickname), 31, this.phoneMask), 31, this.groupName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewerIdentity(account=");
        sb.append(this.account);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", phoneMask=");
        sb.append(this.phoneMask);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", status=");
        return ToStringHelper.finishString(sb, this.status, ")");
    }
}
