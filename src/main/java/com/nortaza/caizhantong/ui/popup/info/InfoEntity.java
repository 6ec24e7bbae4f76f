package com.nortaza.caizhantong.ui.popup.info;

import I5.k_2;

/**
 * Title and content pair. The setters assign directly, without the k_2.e calls the constructor
 * makes.
 */
public final class InfoEntity {
    private String content;
    private String title;

    public InfoEntity(String t, String c) {
        k_2.e(t, "t");
        k_2.e(c, "c");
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
