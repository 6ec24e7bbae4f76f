/*
 * Holds the fields of an app-version record behind plain getters and setters; isForceUpdate is the
 * only derived value, and it treats a force_update of exactly 1 as forced.
 */
package com.nortaza.caizhantong.ui.activity.start;

public final class NewVersionEntity {
    private String des;
    private int force_update;
    private String path;
    /**
     * Until a setter runs, v_code reads -1 and status reads 1 rather than Java's zero default.
     */
    private int v_code = -1;
    private int type;
    private int status = 1;
    private String v_name;

    public final String getDes() {
        return this.des;
    }

    public final int getForce_update() {
        return this.force_update;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final int getV_code() {
        return this.v_code;
    }

    public final String getV_name() {
        return this.v_name;
    }

    /**
     * Any force_update other than 1, including 0 or 2, reads as not forced.
     */
    public final boolean isForceUpdate() {
        return this.force_update == 1;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setV_code(int v_code) {
        this.v_code = v_code;
    }

    public final void setV_name(String v_name) {
        this.v_name = v_name;
    }
}
