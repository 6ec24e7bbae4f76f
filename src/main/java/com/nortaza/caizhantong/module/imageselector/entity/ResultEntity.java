/*
 * Serializable wrapper that carries a list of MediaEntity as one object. It stores the given list
 * reference, not a copy, and accepts null.
 */
package com.nortaza.caizhantong.module.imageselector.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultEntity implements Serializable {
    ArrayList<MediaEntity> list;

    public ResultEntity(ArrayList<MediaEntity> list) {
        this.list = list;
    }

    public ArrayList<MediaEntity> getList() {
        return list;
    }

    public void setList(ArrayList<MediaEntity> list) {
        this.list = list;
    }
}
