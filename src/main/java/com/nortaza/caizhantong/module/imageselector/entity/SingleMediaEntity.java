/*
 * Holds one media item's metadata and selection state, with the same fields and accessors as
 * MediaEntity but without default_sort_order and thumbnails. All metadata is stored as Strings, so
 * numeric values such as size, width, height and duration need parsing by the reader. Accessors
 * only store and return values, with no checks or copying. The class is Serializable, so the UI
 * flags are serialized together with the metadata.
 */
package com.nortaza.caizhantong.module.imageselector.entity;

import java.io.Serializable;

/**
 * desc   : 媒体实体类
 */
public class SingleMediaEntity implements Serializable {
    /**
     * No equals is defined, so two instances with the same id compare as different objects in
     * collections.
     */
    private String id;
    private String bucket_id;//文件夹Id
    private String bucket_display_name;//文件夹名
    private String mime_type;
    private String display_name;
    private String duration;
    private String data;    //文件路径
    private String date_added;//添加时间
    private String size;//文件大小
    private String width;
    private String height;

    /**
     * Both indexes start at 0, so an unassigned entity cannot be told apart from one set to 0. No
     * setter checks a range.
     */
    private int selectIndex = 0;
    private int listPosition = 0;
    /**
     * These two flags are view state, not file metadata, yet they are serialized and printed with
     * it.
     */
    private boolean showMask = false;
    private boolean imageShowSelected = false;

    public boolean isImageShowSelected() {
        return imageShowSelected;
    }

    public void setImageShowSelected(boolean imageShowSelected) {
        this.imageShowSelected = imageShowSelected;
    }

    public String getBucket_display_name() {
        return bucket_display_name;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public String getData() {
        return data;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getDuration() {
        return duration;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getListPosition() {
        return listPosition;
    }

    public String getMime_type() {
        return mime_type;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public boolean isShowMask() {
        return showMask;
    }

    public String getSize() {
        return size;
    }

    public String getWidth() {
        return width;
    }

    public void setBucket_display_name(String bucket_display_name) {
        this.bucket_display_name = bucket_display_name;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Prints every field in declaration order, with null strings shown as 'null'. The text starts
     * with MediaEntity{, the same prefix as the MediaEntity class, so log lines from the two
     * classes look alike except for the fields that are absent here.
     */
    @Override
    public String toString() {
        return "MediaEntity{" +
                "id='" + id + '\'' +
                ", bucket_id='" + bucket_id + '\'' +
                ", bucket_display_name='" + bucket_display_name + '\'' +
                ", mime_type='" + mime_type + '\'' +
                ", display_name='" + display_name + '\'' +
                ", duration='" + duration + '\'' +
                ", data='" + data + '\'' +
                ", date_added='" + date_added + '\'' +
                ", size='" + size + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", selectIndex=" + selectIndex +
                ", listPosition=" + listPosition +
                ", showMask=" + showMask +
                ", imageShowSelected=" + imageShowSelected +
                '}';
    }
}
