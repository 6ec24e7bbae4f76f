/*
 * Holds a mutable title and content pair. The constructor rejects null for either value through
 * Kotlin's parameter checks, but the setters accept any value, null included.
 */
package com.nortaza.caizhantong.ui.popup.info;

import kotlin.jvm.internal.Intrinsics;

public final class InfoEntity {
    private String content;
    private String title;

    public InfoEntity(String t, String c) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(c, "c");
        this.title = t;
        this.content = c;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
