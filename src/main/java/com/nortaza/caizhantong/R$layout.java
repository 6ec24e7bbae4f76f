package com.nortaza.caizhantong;

/**
 * Resource IDs for layout files. Each value follows the platform's 0xPPTTEEEE scheme: package byte
 * 0x7f, a type byte, then a 16-bit entry index. The build tools assign these IDs again whenever
 * resources change, so refer to a layout by its field name. Never store an ID, send it anywhere,
 * or copy its number into other code.
 */
public final class R$layout {
    /**
     * Worked example: 2131427356 is 0x7f0b001c, which is package 0x7f, type 0x0b (layouts here)
     * and entry 0x1c (28). Every field in this class shares the 0x7f0b prefix.
     */
    public static final int activity_about_us = 2131427356;
    public static final int activity_account_info_update_list = 2131427357;
    public static final int activity_account_sessions = 2131427358;
    public static final int activity_all_video = 2131427359;
    public static final int activity_app_page = 2131427360;
    public static final int activity_change_account = 2131427361;
    public static final int activity_change_nick_name = 2131427362;
    public static final int activity_change_pwd = 2131427363;
    public static final int activity_clip_image = 2131427364;
    public static final int activity_community_detail = 2131427365;
    public static final int activity_community_editor = 2131427366;
    public static final int activity_community_my_posts = 2131427367;
    public static final int activity_community_publish_confirm = 2131427368;
    public static final int activity_da_le_tou_add = 2131427369;
    public static final int activity_dashboard_fucai = 2131427370;
    public static final int activity_dashboard_ticai = 2131427371;
    public static final int activity_data_notice = 2131427372;
    public static final int activity_feed_back = 2131427373;
    public static final int activity_football_home = 2131427374;
    public static final int activity_football_league_detail = 2131427375;
    public static final int activity_football_match_analysis = 2131427376;
    public static final int activity_football_model_info = 2131427377;
    public static final int activity_forget_pwd = 2131427378;
    public static final int activity_forget_pwd_email = 2131427379;
    public static final int activity_guide = 2131427380;
    public static final int activity_history_home = 2131427381;
    public static final int activity_history_list = 2131427382;
    public static final int activity_history_search = 2131427383;
    public static final int activity_image_paint = 2131427384;
    public static final int activity_image_selector = 2131427385;
    public static final int activity_image_view_pager = 2131427386;
    public static final int activity_info = 2131427387;
    public static final int activity_local_list_change = 2131427388;
    public static final int activity_log_off = 2131427389;
    public static final int activity_log_off_item = 2131427390;
    public static final int activity_log_off_success = 2131427391;
    public static final int activity_login = 2131427392;
    public static final int activity_lottery_home = 2131427393;
    /**
     * These fields are static final ints, so javac copies the values into every class that reads
     * them. A change here only takes effect once those callers are recompiled. Being compile-time
     * constants also lets them serve as switch labels.
     */
    public static final int activity_main = 2131427394;
    public static final int activity_merchant_app_bridge = 2131427395;
    public static final int activity_message_center = 2131427396;
    public static final int activity_number_pick_image_preview = 2131427397;
    public static final int activity_phone_login = 2131427398;
    public static final int activity_phone_register = 2131427399;
    public static final int activity_privacy = 2131427400;
    public static final int activity_register = 2131427401;
    public static final int activity_role_selection = 2131427402;
    public static final int activity_select = 2131427403;
    public static final int activity_selector_image_single_no_camera = 2131427404;
    public static final int activity_setting = 2131427405;
    public static final int activity_shop_dashboard = 2131427406;
    public static final int activity_sports_lottery_home = 2131427407;
    public static final int activity_sports_lottery_image_preview = 2131427408;
    public static final int activity_sports_lottery_match_detail = 2131427409;
    public static final int activity_sports_lottery_selection = 2131427410;
    public static final int activity_start = 2131427411;
    public static final int activity_statistics_daletou = 2131427412;
    public static final int activity_store_lottery_analysis = 2131427413;
    public static final int activity_store_scan = 2131427414;
    public static final int activity_store_scan_confirm = 2131427415;
    public static final int activity_template_settings = 2131427416;
    public static final int activity_traditional_football = 2131427417;
    public static final int activity_trends_df6j1 = 2131427418;
    public static final int activity_trends_dlt = 2131427419;
    public static final int activity_trends_fj22x5 = 2131427420;
    public static final int activity_trends_fj31x7 = 2131427421;
    public static final int activity_trends_fj36x7 = 2131427422;
    public static final int activity_trends_fucai3d = 2131427423;
    public static final int activity_trends_gd36x7 = 2131427424;
    public static final int activity_trends_gdhc1 = 2131427425;
    public static final int activity_trends_gxklsc = 2131427426;
    public static final int activity_trends_hb20x5 = 2131427427;
    public static final int activity_trends_hbpl5 = 2131427428;
    public static final int activity_trends_hbpl7 = 2131427429;
    public static final int activity_trends_hd15x5 = 2131427430;
    public static final int activity_trends_hjl22x5 = 2131427431;
    public static final int activity_trends_hlj36x7 = 2131427432;
    public static final int activity_trends_hlj6j1 = 2131427433;
    public static final int activity_trends_hljp62 = 2131427434;
    public static final int activity_trends_hn22x5 = 2131427435;
    public static final int activity_trends_hn4j1 = 2131427436;
    public static final int activity_trends_home = 2131427437;
    public static final int activity_trends_js7ws = 2131427438;
    public static final int activity_trends_kl8 = 2131427439;
    public static final int activity_trends_kl8_horiz = 2131427440;
    public static final int activity_trends_pl3 = 2131427441;
    public static final int activity_trends_pl5 = 2131427442;
    public static final int activity_trends_qlc = 2131427443;
    public static final int activity_trends_qxc = 2131427444;
    public static final int activity_trends_shttcx4 = 2131427445;
    public static final int activity_trends_ssq = 2131427446;
    public static final int activity_trends_zj20x5 = 2131427447;
    public static final int activity_upload_icon = 2131427448;
    public static final int activity_video_play = 2131427449;
    /**
     * The values jump from 2131427449 to 2131427466 here. IDs in this class are not contiguous, so
     * never compute one layout's ID from another's by adding an offset.
     */
    public static final int fragment_community = 2131427466;
    public static final int fragment_guide_1 = 2131427467;
    public static final int fragment_guide_2 = 2131427468;
    public static final int fragment_guide_3 = 2131427469;
    public static final int fragment_history_home = 2131427470;
    public static final int fragment_home = 2131427471;
    public static final int fragment_image_view_show = 2131427472;
    public static final int fragment_info = 2131427473;
    public static final int fragment_tool = 2131427474;
    public static final int fragment_trends = 2131427475;
    public static final int item_account_session = 2131427478;
    public static final int item_basic_trend_spinner = 2131427479;
    public static final int item_da_le_tou_add_item_blue = 2131427480;
    public static final int item_da_le_tou_add_item_red = 2131427481;
    public static final int item_da_le_tou_list = 2131427482;
    public static final int item_folder_list_view = 2131427483;
    public static final int item_history_record = 2131427484;
    public static final int item_history_type = 2131427485;
    public static final int item_image_choose_recycler_view = 2131427486;
    public static final int item_image_show_recycler_view = 2131427487;
    public static final int item_image_single_selector_recycler_view = 2131427488;
    public static final int item_message_center = 2131427489;
    public static final int item_paint_tool_choose_recycler_view = 2131427490;
    public static final int item_recycer_view_local_list_change = 2131427491;
    public static final int item_recycler_view_list_account_info_update = 2131427492;
    public static final int item_recycler_view_trends_dash_board_item = 2131427493;
    public static final int item_recycler_view_trends_list_item = 2131427494;
    public static final int item_recycler_view_trends_list_title = 2131427495;
    public static final int item_recyclerview_from_web = 2131427496;
    public static final int item_recyclerview_info = 2131427497;
    public static final int item_recyclerview_video_random_daletou = 2131427498;
    public static final int item_recyclerview_video_random_qilecai = 2131427499;
    public static final int item_recyclerview_video_random_qixingcai = 2131427500;
    public static final int item_recyclerview_video_random_shuangseqiu = 2131427501;
    public static final int item_view_tab_layout_type = 2131427502;
    public static final int mis_activity_default = 2131427524;
    public static final int mis_fragment_multi_image = 2131427525;
    public static final int mis_list_item_camera = 2131427526;
    public static final int mis_list_item_folder = 2131427527;
    public static final int mis_list_item_image = 2131427528;
    /**
     * This field belongs to this package, not to android.R.layout, even though the platform has a
     * layout with the same name. Code that reads it through this class inflates the local file.
     */
    public static final int simple_dropdown_item_1line = 2131427570;
    public static final int title_paint_tool_choose_recycler_view = 2131427572;
    public static final int view_dialog_captcha = 2131427578;
    public static final int view_dialog_common = 2131427579;
    public static final int view_dialog_delete_tip = 2131427580;
    public static final int view_dialog_edit_info = 2131427581;
    public static final int view_dialog_just_tip = 2131427582;
    public static final int view_dialog_loading = 2131427583;
    public static final int view_dialog_loading_trends = 2131427584;
    public static final int view_dialog_loading_video = 2131427585;
    public static final int view_dialog_log_off = 2131427586;
    public static final int view_dialog_log_off_check = 2131427587;
    public static final int view_dialog_log_out = 2131427588;
    public static final int view_dialog_permission_request = 2131427589;
    public static final int view_dialog_privacy = 2131427590;
    public static final int view_dialog_privacy_tip = 2131427591;
    public static final int view_dialog_time_picker = 2131427592;
    public static final int view_dialog_update_version = 2131427593;
    public static final int view_image_view_show = 2131427594;
    public static final int view_item_trend_daletou = 2131427595;
    public static final int view_item_trend_dongfang6jia1 = 2131427596;
    public static final int view_item_trend_fucai3d = 2131427597;
    public static final int view_item_trend_fujian22xuan5 = 2131427598;
    public static final int view_item_trend_fujian31xuan7 = 2131427599;
    public static final int view_item_trend_fujian36xuan7 = 2131427600;
    public static final int view_item_trend_guangdong36xuan7 = 2131427601;
    public static final int view_item_trend_guangdonghaocai1 = 2131427602;
    public static final int view_item_trend_guangxikuaileshuangcai = 2131427603;
    public static final int view_item_trend_hainan4jia1 = 2131427604;
    public static final int view_item_trend_hebei20xuan5 = 2131427605;
    public static final int view_item_trend_hebeipailie5 = 2131427606;
    public static final int view_item_trend_hebeipailie7 = 2131427607;
    public static final int view_item_trend_heilongjiang22xuan5 = 2131427608;
    public static final int view_item_trend_heilongjiang36xuan7 = 2131427609;
    public static final int view_item_trend_heilongjiang6jia1 = 2131427610;
    public static final int view_item_trend_heilongjiangp62 = 2131427611;
    public static final int view_item_trend_henan22xuan5 = 2131427612;
    public static final int view_item_trend_huadong15xuan5 = 2131427613;
    public static final int view_item_trend_jiangsu7weishu = 2131427614;
    public static final int view_item_trend_kuaile8 = 2131427615;
    public static final int view_item_trend_pailiesan = 2131427616;
    public static final int view_item_trend_pailiewu = 2131427617;
    public static final int view_item_trend_qilecai = 2131427618;
    public static final int view_item_trend_qixingcai = 2131427619;
    public static final int view_item_trend_shanghaitiantiancaixuan4 = 2131427620;
    public static final int view_item_trend_shuangseqiu = 2131427621;
    public static final int view_item_trend_title = 2131427622;
    public static final int view_item_trend_zhejiang20xuan5 = 2131427623;
    public static final int view_null = 2131427624;
    public static final int view_popup_dash_board_tip = 2131427625;
    public static final int view_popup_image_scale_setting = 2131427626;
    public static final int view_popup_info = 2131427627;
    public static final int view_popup_selector_image = 2131427628;
    public static final int view_popup_tip = 2131427629;
    public static final int view_popup_upload_icon_more = 2131427630;
    public static final int view_sports_fold_summary = 2131427631;
}
