/*
 * Serializable holder for the list of selected MediaEntity items. The constructor and setter keep
 * the list passed in, so later changes to it show here.
 */
package com.nortaza.caizhantong.module.imageselector.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * desc   : 已选中的媒体储存实体
 */
public class SelectEntity implements Serializable {
    ArrayList<MediaEntity> list;

    public SelectEntity(ArrayList<MediaEntity> list) {
        this.list = list;
    }

    public ArrayList<MediaEntity> getList() {
        return list;
    }

    public void setList(ArrayList<MediaEntity> list) {
        this.list = list;
    }
}
