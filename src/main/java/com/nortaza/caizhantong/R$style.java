package com.nortaza.caizhantong;

/**
 * Style IDs, type byte 0x11. AppStartTheme is 2131820555, which is 0x7f11000b, entry 11. Pass
 * these to setTheme or to style attributes by field name.
 */
public final class R$style {
    public static final int AppStartTheme = 2131820555;
    public static final int AppTheme = 2131820556;
    public static final int CaptureTheme = 2131820836;
    public static final int CommunityCategoryChip = 2131820840;
    public static final int CommunityConfirmInput = 2131820841;
    public static final int CommunityEditorTool = 2131820842;
    public static final int CommunityMineTab = 2131820843;
    public static final int HomeBallBlue = 2131820844;
    public static final int HomeBallRed = 2131820845;
    public static final int HomeToolArrow = 2131820846;
    public static final int HomeToolBadge = 2131820847;
    public static final int HomeToolLabel = 2131820848;
    public static final int HomeToolRow = 2131820849;
    public static final int ProfileDivider = 2131820890;
    public static final int ProfileRow = 2131820891;
    public static final int ProfileRowArrow = 2131820892;
    public static final int ProfileRowIcon = 2131820893;
    public static final int ProfileRowSubtitle = 2131820894;
    public static final int ProfileRowTextBox = 2131820895;
    public static final int ProfileRowTitle = 2131820896;
    public static final int ShopDashboardCard = 2131821005;
    public static final int ShopDashboardIcon = 2131821006;
    public static final int ShopDashboardSmallIcon = 2131821007;
    public static final int ShopDashboardSubtitle = 2131821008;
    public static final int ShopDashboardTitle = 2131821009;
    /**
     * Values jump from 2131821009 to 2131821798. Entries are not contiguous, so never derive a
     * style ID from a neighbour.
     */
    public static final int bg_daletou_houqu_normal_ball = 2131821798;
    public static final int bg_kuauile8_normal_ball = 2131821799;
    public static final int bg_shuangseqiu_houqu_normal_ball = 2131821800;
    public static final int bg_zoushitu_normal_ball = 2131821801;
    public static final int loading_dialog_style = 2131821802;
    public static final int min_loading_dialog_style = 2131821803;
    public static final int popwindow_anim_style = 2131821804;
    public static final int roundedImageViewStyle = 2131821805;
}
