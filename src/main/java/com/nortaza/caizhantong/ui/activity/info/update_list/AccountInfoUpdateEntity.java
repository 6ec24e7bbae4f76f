/*
 * Mutable holder for one account-info update record, with five boxed fields (navatar, nnickname,
 * status, time, type) that start as null and are read and written only through plain getters and
 * setters.
 */
package com.nortaza.caizhantong.ui.activity.info.update_list;

public final class AccountInfoUpdateEntity {
    private String navatar;
    private String nnickname;
    private Integer status;
    /**
     * Boxed Long rather than long, so a record with no time keeps null instead of zero.
     */
    private Long time;
    private Integer type;

    public final String getNavatar() {
        return this.navatar;
    }

    public final String getNnickname() {
        return this.nnickname;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final Long getTime() {
        return this.time;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setNavatar(String navatar) {
        this.navatar = navatar;
    }

    public final void setNnickname(String nnickname) {
        this.nnickname = nnickname;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setTime(Long time) {
        this.time = time;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
