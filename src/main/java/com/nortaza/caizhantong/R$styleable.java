package com.nortaza.caizhantong;

/**
 * Each int[] holds attribute IDs for one custom view, in ascending order. The int fields with the
 * same prefix are indexes into that array, for use with TypedArray from obtainStyledAttributes.
 */
public final class R$styleable {
    /**
     * Index 0 of the AutoResizeTextView array, i.e. attribute 2130903621, which is 0x7f030245. The
     * index constants and the array order must stay in step; these four attributes sit at 0–3.
     */
    public static final int AutoResizeTextView_forceMaxSize = 0;
    public static final int AutoResizeTextView_maxTextSize = 1;
    public static final int AutoResizeTextView_minTextSize = 2;
    public static final int AutoResizeTextView_precision = 3;
    /**
     * Ascending: 2130903621 < 2130903916 < 2130903928 < 2130904046. Reordering the array without
     * updating the index constants would read the wrong attribute.
     */
    public static final int[] AutoResizeTextView = {2130903621, 2130903916, 2130903928, 2130904046};
    /**
     * Indexes 0–6 match the seven IDs below, in the same order. civ_show_crop_line is index 6, so
     * the array length is 7.
     */
    public static final int CropImageView_civ_crop_border_color = 0;
    public static final int CropImageView_civ_crop_border_width = 1;
    public static final int CropImageView_civ_crop_line_width = 2;
    public static final int CropImageView_civ_crop_mask_color = 3;
    public static final int CropImageView_civ_crop_ratio_height = 4;
    public static final int CropImageView_civ_crop_ratio_width = 5;
    public static final int CropImageView_civ_show_crop_line = 6;
    public static final int[] CropImageView = {2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267};
    /**
     * A single-attribute set, so LoadingView_color can only be index 0.
     */
    public static final int LoadingView_color = 0;
    public static final int[] LoadingView = {2130903297};
}
