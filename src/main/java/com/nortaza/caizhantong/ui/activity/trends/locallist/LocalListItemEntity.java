/*
 * Holds one entry of the local list: a display name, a type key used to match saved entries with
 * default ones, and a show flag. Only toString is overridden, so two entries compare by identity.
 */
package com.nortaza.caizhantong.ui.activity.trends.locallist;

public final class LocalListItemEntity {
    private String name;
    private boolean show;
    private String type;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean getShow() {
        return this.show;
    }

    public final void setShow(boolean show) {
        this.show = show;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public LocalListItemEntity(String name, boolean show, String type) {
        super();
        this.name = name;
        this.show = show;
        this.type = type;
    }

    @Override
    public String toString() {
        String name = this.name;
        // Quotes name and type but not show: name a, show true and type x print as
        // LocalListItemEntity(name='a', show=true, type='x').
        return "LocalListItemEntity(name='" + name + "', show=" + this.show + ", type='" + this.type + "')";
    }
}
