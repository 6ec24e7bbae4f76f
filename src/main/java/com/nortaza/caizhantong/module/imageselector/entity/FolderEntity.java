/*
 * Groups the media of one folder for the selector: its id and display name, the MediaEntity items
 * in it, one item used as cover, and a checked flag. It is plain mutable state with no checks, and
 * every reference field stays null until its setter runs.
 */
package com.nortaza.caizhantong.module.imageselector.entity;

import java.util.ArrayList;

/**
 * desc   : 文件夹实体类
 */
public class FolderEntity {
    private String bucket_id;   //文件夹id
    private String bucket_display_name; //文件夹名称
    /**
     * The getter returns this same list object, so a caller that changes it changes the folder's
     * contents.
     */
    private ArrayList<MediaEntity> medias;  //该文件夹下的媒体列表
    private MediaEntity cover;  //该文件夹的封面
    /**
     * Starts false, and nothing here keeps only one folder checked at a time.
     */
    private boolean isChecked;

    public String getBucket_display_name() {
        return bucket_display_name;
    }

    public String getBucket_id() {
        return bucket_id;
    }

    public MediaEntity getCover() {
        return cover;
    }

    public ArrayList<MediaEntity> getMedias() {
        return medias;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBucket_display_name(String bucket_display_name) {
        this.bucket_display_name = bucket_display_name;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCover(MediaEntity cover) {
        this.cover = cover;
    }

    public void setMedias(ArrayList<MediaEntity> medias) {
        this.medias = medias;
    }
}
