/*
 * Holds one text label placed over the painted image: its string, colors, center position, half
 * extents, and the shapes derived from them. ImagePaintView reads these to draw and hit-test the
 * label, and it rebuilds the frame path, background rect and region after every drag step, so
 * those three must match the position. The class does no computation itself; it only stores
 * values, and every reference stays null until set.
 */
package com.nortaza.caizhantong.module.imageselector.paint;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

class TextEntity {
    private String text;

    /**
     * Subtracted from positionY to get the drawText baseline. Example: positionY 400 with offset
     * 20 draws at y 380.
     */
    private float textOffSet;

    private int textColor;
    private int textBackGroundColor;
    /**
     * Center of the label in view pixels. It is an int, so drag deltas are truncated before they
     * are added.
     */
    private int positionX;
    private int positionY;
    /**
     * Half of the text box size. The view adds 24 px for the background and 48 px for the frame
     * and touch region on each side. Example: half width 100 at x 300 gives a frame from 152 to
     * 448.
     */
    private int textHalfHeight;
    private int textHalfWidth;

    private RectF textBackGroundRect;
    /**
     * The view's touch-down calls contains on this for every label, so each label needs a region
     * before the first touch.
     */
    private Region textRegion;
    private Path textFramePath;
    private int textureIndex;

    public TextEntity() {}

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public String getText() {
        return text;
    }

    public int getTextBackGroundColor() {
        return textBackGroundColor;
    }

    public RectF getTextBackGroundRect() {
        return textBackGroundRect;
    }

    public int getTextColor() {
        return textColor;
    }

    public Path getTextFramePath() {
        return textFramePath;
    }

    public int getTextHalfHeight() {
        return textHalfHeight;
    }

    public int getTextHalfWidth() {
        return textHalfWidth;
    }

    public float getTextOffSet() {
        return textOffSet;
    }

    public Region getTextRegion() {
        return textRegion;
    }

    public int getTextureIndex() {
        return textureIndex;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextBackGroundColor(int textBackGroundColor) {
        this.textBackGroundColor = textBackGroundColor;
    }

    public void setTextBackGroundRect(RectF textBackGroundRect) {
        this.textBackGroundRect = textBackGroundRect;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextFramePath(Path textFramePath) {
        this.textFramePath = textFramePath;
    }

    public void setTextHalfHeight(int textHalfHeight) {
        this.textHalfHeight = textHalfHeight;
    }

    public void setTextHalfWidth(int textHalfWidth) {
        this.textHalfWidth = textHalfWidth;
    }

    public void setTextOffSet(float textOffSet) {
        this.textOffSet = textOffSet;
    }

    public void setTextRegion(Region textRegion) {
        this.textRegion = textRegion;
    }

    public void setTextureIndex(int textureIndex) {
        this.textureIndex = textureIndex;
    }
}
