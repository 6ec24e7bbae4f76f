package com.nortaza.caizhantong;

public final class R {
    /**
     * Raw ids of the code (overridePendingTransition in the image selector). aapt 10 wants type 0x01 to be
     * attr or empty, so the build can't place anim resources here: these two stay without a resource.
     */
    public static final class anim {
        public static final int image_selector_exit = 2130771981;
        public static final int image_selector_enter = 2130771982;
    }
    /**
     * Colour ids that the code uses as raw numbers (type 0x05), named from their use.
     */
    public static final class color {
        public static final int image_check = 2131034213;
        public static final int image_selector_status_bar = 2131034214;
        public static final int image_preview_disabled_text = 2131034215;
        public static final int history_issue_highlight_text = 2131035058;
        public static final int video_prize_text = 2131035070;
        public static final int title_text = 2131035072;
        public static final int normal_text = 2131035080;
        public static final int body_text = 2131035082;
        public static final int link_red = 2131035083;
        public static final int tab_text = 2131035084;
        public static final int active_text = 2131035092;
        public static final int vgGrey1 = 2131035093;
        public static final int orange = 2131035094;
        public static final int main_color = 2131034300;
        public static final int text_primary = 2131035095;
        public static final int white = 2131035096;
        public static final int native_primary = 2131035097;
        public static final int native_text_on_primary = 2131035098;
        public static final int native_text_secondary = 2131035099;
    }
    /**
     * Dimension ids that the code uses as raw numbers (type 0x06).
     */
    public static final class dimen {
        public static final int notification_settings_top_spacer = 2131100674;
    }
    /**
     * Drawable ids that the code uses as raw numbers (type 0x07), named from their use.
     */
    public static final class drawable {
        public static final int session_current_badge = 2131165307;
        public static final int session_other_badge = 2131165308;
        public static final int input_indicator_ok = 2131165335;
        public static final int input_indicator_error = 2131165340;
        public static final int dan_button_on = 2131165347;
        public static final int dan_button_off = 2131165351;
        public static final int video_icon_daletou = 2131165372;
        public static final int video_icon_shuangseqiu = 2131165373;
        public static final int video_icon_qixingcai = 2131165377;
        public static final int video_icon_qilecai = 2131165380;
        public static final int store_notices_header_bg = 2131165383;
        public static final int poster_title_bg = 2131165415;
        public static final int confirm_button_enabled = 2131165419;
        public static final int confirm_button_disabled = 2131165420;
        public static final int card_background = 2131165429;
        public static final int share_image_background = 2131165435;
        public static final int chip_selected = 2131165437;
        public static final int chip_normal = 2131165438;
        public static final int popup_background = 2131165439;
        public static final int preview_label_background = 2131165441;
        public static final int tab_selected_background = 2131165443;
        public static final int tab_normal_background = 2131165444;
        public static final int football_card_background = 2131165467;
        public static final int ic_close = 2131165554;
        public static final int ic_expand = 2131165562;
        public static final int ic_delete = 2131165564;
        public static final int ic_chevron = 2131165565;
        public static final int switch_thumb = 2131165566;
        public static final int ic_back_dark = 2131165577;
        public static final int ic_back = 2131165578;
        public static final int tab_store = 2131165590;
        public static final int tab_mine_active = 2131165601;
        public static final int tab_mine_inactive = 2131165602;
        public static final int ic_refresh = 2131165610;
        public static final int default_avatar = 2131165641;
        public static final int image_placeholder = 2131165642;
        public static final int bg_download_btn_dark = 2131165650;
        public static final int community_cursor = 2131165651;
        public static final int community_title_cursor = 2131165652;
        public static final int checked = 2131165653;
        public static final int white_uncheck = 2131165654;
        public static final int icon_f3f3f3_radius50 = 2131165655;
        public static final int icon_emui69daff_radius50 = 2131165656;
        public static final int ic_common_back_24 = 2131165657;
        public static final int ic_page = 2131165658;
        public static final int ic_link = 2131165659;
        public static final int bg_sports_lottery_option_selected = 2131165660;
        public static final int bg_sports_lottery_option_normal = 2131165661;
        public static final int bg_card = 2131165662;
        public static final int icon_chevron_right = 2131165663;
        public static final int icon_chevron_down = 2131165664;
    }
    /**
     * Each field is a view id name mapped to one int. The int packs three parts: the package byte
     * 0x7f, the type byte 0x08, and a 16-bit entry index in the low half. For example, 0x7f080034 is
     * entry 0x0034 (52) of type 0x08. Every field here shares the high half 0x7f08, so two ids differ
     * only in their low 16 bits. The fields are static final int constants, so javac copies each
     * number into every class that reads it, and the fields can serve as switch case labels. If a
     * value here changes, any reading class that is not recompiled keeps using the old number.
     */
    public static final class id {
        /**
         * Names are listed in plain string order, and the values rise along that order, but not always
         * by one. Here action_add_row is 0x7f080034 and action_copy_row is 0x7f08003e, a step of 10.
         * Two fields that sit next to each other in this listing are therefore not guaranteed to hold
         * adjacent values.
         */
        public static final int action_add_row = 0x7f080034;
        public static final int action_copy_row = 0x7f08003e;
        public static final int action_data_notice = 0x7f08003f;
        public static final int action_delete_row = 0x7f080040;
        public static final int action_history = 0x7f080042;
        public static final int action_local_selected = 0x7f080044;
        public static final int action_refresh = 0x7f08004a;
        public static final int action_save_image = 0x7f08004b;
        /**
         * Numeric suffixes sort as text, so blue_key_10 comes right after blue_key_1. blue_key_1 + 1
         * is 0x7f08006d, which is blue_key_10, not blue_key_2. A loop over keys 1..35 built as
         * blue_key_1 + (n - 1) reads the wrong views. Those ids must be listed in an explicit array in
         * numeric order.
         */
        public static final int blue_key_1 = 0x7f08006c;
        public static final int blue_key_10 = 0x7f08006d;
        public static final int blue_key_11 = 0x7f08006e;
        public static final int blue_key_12 = 0x7f08006f;
        public static final int blue_key_13 = 0x7f080070;
        public static final int blue_key_14 = 0x7f080071;
        public static final int blue_key_15 = 0x7f080072;
        public static final int blue_key_16 = 0x7f080073;
        public static final int blue_key_17 = 0x7f080074;
        public static final int blue_key_18 = 0x7f080075;
        public static final int blue_key_19 = 0x7f080076;
        /**
         * blue_key_2 comes after blue_key_19 because "2" sorts after "19". Its value is blue_key_1 +
         * 11 (0x7f08006c + 0xb = 0x7f080077).
         */
        public static final int blue_key_2 = 0x7f080077;
        public static final int blue_key_20 = 0x7f080078;
        public static final int blue_key_21 = 0x7f080079;
        public static final int blue_key_22 = 0x7f08007a;
        public static final int blue_key_23 = 0x7f08007b;
        public static final int blue_key_24 = 0x7f08007c;
        public static final int blue_key_25 = 0x7f08007d;
        public static final int blue_key_26 = 0x7f08007e;
        public static final int blue_key_27 = 0x7f08007f;
        public static final int blue_key_28 = 0x7f080080;
        public static final int blue_key_29 = 0x7f080081;
        /**
         * blue_key_3 likewise sits after blue_key_29, at 0x7f080082.
         */
        public static final int blue_key_3 = 0x7f080082;
        public static final int blue_key_30 = 0x7f080083;
        public static final int blue_key_31 = 0x7f080084;
        public static final int blue_key_32 = 0x7f080085;
        public static final int blue_key_33 = 0x7f080086;
        public static final int blue_key_34 = 0x7f080087;
        public static final int blue_key_35 = 0x7f080088;
        public static final int blue_key_4 = 0x7f080089;
        public static final int blue_key_5 = 0x7f08008a;
        public static final int blue_key_6 = 0x7f08008b;
        public static final int blue_key_7 = 0x7f08008c;
        public static final int blue_key_8 = 0x7f08008d;
        public static final int blue_key_9 = 0x7f08008e;
        /**
         * blue_recycler_view and blue_text fall between blue_key_9 and blue_value_1 because "r" and
         * "t" sort between "k" and "v". Adding or removing any blue_ name in that range shifts every
         * blue_value_ number.
         */
        public static final int blue_recycler_view = 0x7f08008f;
        public static final int blue_text = 0x7f080090;
        /**
         * With 35 keys plus the two fields above, each blue_value_n is exactly blue_key_n + 0x25 (37).
         * For example, 0x7f08006c + 0x25 = 0x7f080091, and blue_key_9 0x7f08008e + 0x25 = blue_value_9
         * 0x7f0800b3. That gap holds only while the set of blue_ names stays the same.
         */
        public static final int blue_value_1 = 0x7f080091;
        public static final int blue_value_10 = 0x7f080092;
        public static final int blue_value_11 = 0x7f080093;
        public static final int blue_value_12 = 0x7f080094;
        public static final int blue_value_13 = 0x7f080095;
        public static final int blue_value_14 = 0x7f080096;
        public static final int blue_value_15 = 0x7f080097;
        public static final int blue_value_16 = 0x7f080098;
        public static final int blue_value_17 = 0x7f080099;
        public static final int blue_value_18 = 0x7f08009a;
        public static final int blue_value_19 = 0x7f08009b;
        /**
         * blue_value_2 follows blue_value_19 in the same text order as the keys.
         */
        public static final int blue_value_2 = 0x7f08009c;
        public static final int blue_value_20 = 0x7f08009d;
        public static final int blue_value_21 = 0x7f08009e;
        public static final int blue_value_22 = 0x7f08009f;
        public static final int blue_value_23 = 0x7f0800a0;
        public static final int blue_value_24 = 0x7f0800a1;
        public static final int blue_value_25 = 0x7f0800a2;
        public static final int blue_value_26 = 0x7f0800a3;
        public static final int blue_value_27 = 0x7f0800a4;
        public static final int blue_value_28 = 0x7f0800a5;
        public static final int blue_value_29 = 0x7f0800a6;
        public static final int blue_value_3 = 0x7f0800a7;
        public static final int blue_value_30 = 0x7f0800a8;
        public static final int blue_value_31 = 0x7f0800a9;
        public static final int blue_value_32 = 0x7f0800aa;
        public static final int blue_value_33 = 0x7f0800ab;
        public static final int blue_value_34 = 0x7f0800ac;
        public static final int blue_value_35 = 0x7f0800ad;
        public static final int blue_value_4 = 0x7f0800ae;
        public static final int blue_value_5 = 0x7f0800af;
        public static final int blue_value_6 = 0x7f0800b0;
        public static final int blue_value_7 = 0x7f0800b1;
        public static final int blue_value_8 = 0x7f0800b2;
        public static final int blue_value_9 = 0x7f0800b3;
        /**
         * btn_0 through btn_9 hold consecutive values, 0x7f0800b9 through 0x7f0800c2, because
         * single-digit suffixes sort in numeric order. So btn_0 + d is btn_d for d from 0 to 9. Only
         * these ten fields have that property.
         */
        public static final int btn_0 = 0x7f0800b9;
        public static final int btn_1 = 0x7f0800ba;
        public static final int btn_2 = 0x7f0800bb;
        public static final int btn_3 = 0x7f0800bc;
        public static final int btn_4 = 0x7f0800bd;
        public static final int btn_5 = 0x7f0800be;
        public static final int btn_6 = 0x7f0800bf;
        public static final int btn_7 = 0x7f0800c0;
        public static final int btn_8 = 0x7f0800c1;
        public static final int btn_9 = 0x7f0800c2;
        /**
         * The named buttons follow the digits in string order, starting at 0x7f0800c3.
         */
        public static final int btn_add = 0x7f0800c3;
        public static final int btn_bind_store = 0x7f0800c4;
        public static final int btn_block = 0x7f0800c5;
        public static final int btn_delete = 0x7f0800c6;
        public static final int btn_dian = 0x7f0800c7;
        public static final int btn_favorite = 0x7f0800c8;
        public static final int btn_follow = 0x7f0800c9;
        public static final int btn_font = 0x7f0800ca;
        public static final int btn_insert_image = 0x7f0800cb;
        public static final int btn_keyboard = 0x7f0800cc;
        public static final int btn_like = 0x7f0800cd;
        public static final int btn_link = 0x7f0800ce;
        public static final int btn_login = 0x7f0800cf;
        public static final int btn_next = 0x7f0800d0;
        public static final int btn_not_interested = 0x7f0800d1;
        public static final int btn_ok = 0x7f0800d2;
        public static final int btn_redo = 0x7f0800d3;
        public static final int btn_safety = 0x7f0800d4;
        public static final int btn_save_draft = 0x7f0800d5;
        public static final int btn_select = 0x7f0800d6;
        public static final int btn_submit = 0x7f0800d7;
        public static final int btn_undo = 0x7f0800d8;
        public static final int captchaView = 0x7f0800dd;
        public static final int card_football_data = 0x7f0800de;
        public static final int card_lottery_data = 0x7f0800df;
        public static final int card_number_select = 0x7f0800e0;
        public static final int card_sports_basketball = 0x7f0800e1;
        public static final int card_sports_football = 0x7f0800e2;
        public static final int card_sports_north = 0x7f0800e3;
        public static final int category_all = 0x7f0800e5;
        public static final int category_basketball = 0x7f0800e6;
        public static final int category_btn = 0x7f0800e7;
        public static final int category_digital = 0x7f0800e8;
        public static final int category_experience = 0x7f0800e9;
        public static final int category_football = 0x7f0800ea;
        public static final int category_general = 0x7f0800eb;
        public static final int cb_select = 0x7f0800ec;
        public static final int cb_yuantu = 0x7f0800ed;
        public static final int chart_container = 0x7f0800f6;
        public static final int chart_horizontal_scroll = 0x7f0800f7;
        public static final int content_blocks = 0x7f080109;
        public static final int content_container = 0x7f08010a;
        public static final int cover = 0x7f080110;
        public static final int cropImageView = 0x7f080112;
        public static final int custom_scroll_view = 0x7f080116;
        public static final int decode = 0x7f08011b;
        public static final int decode_failed = 0x7f08011c;
        public static final int decode_succeeded = 0x7f08011d;
        public static final int edit_search = 0x7f08013e;
        public static final int editor_header = 0x7f080140;
        public static final int editor_scroll = 0x7f080141;
        public static final int editor_toolbar = 0x7f080142;
        public static final int end_hour_picker = 0x7f080147;
        public static final int end_minute_picker = 0x7f080148;
        public static final int etCaptcha = 0x7f08014d;
        public static final int et_account = 0x7f08014e;
        public static final int et_code = 0x7f08014f;
        public static final int et_connect = 0x7f080150;
        public static final int et_content = 0x7f080151;
        public static final int et_email = 0x7f080152;
        public static final int et_invitation_code = 0x7f080153;
        public static final int et_league = 0x7f080154;
        public static final int et_market = 0x7f080155;
        public static final int et_match_id = 0x7f080156;
        public static final int et_match_name = 0x7f080157;
        public static final int et_match_start = 0x7f080158;
        public static final int et_new_password = 0x7f080159;
        public static final int et_nickname = 0x7f08015a;
        public static final int et_old_password = 0x7f08015b;
        public static final int et_password = 0x7f08015c;
        public static final int et_phone = 0x7f08015d;
        public static final int et_query = 0x7f08015e;
        public static final int et_re_password = 0x7f08015f;
        public static final int et_selection = 0x7f080160;
        public static final int et_shop_name = 0x7f080161;
        public static final int et_text = 0x7f080162;
        public static final int et_title = 0x7f080163;
        public static final int footer = 0x7f080177;
        public static final int fragment_container = 0x7f0804ff;
        public static final int grid = 0x7f080182;
        public static final int grid_back = 0x7f080183;
        public static final int grid_front = 0x7f080184;
        public static final int home_more_tools = 0x7f08018e;
        public static final int home_notice_content = 0x7f08018f;
        public static final int home_notice_row = 0x7f080190;
        public static final int home_primary = 0x7f080191;
        public static final int home_primary_legacy_row = 0x7f080192;
        public static final int home_quick_actions = 0x7f080193;
        public static final int home_sections = 0x7f080194;
        public static final int home_theme_header = 0x7f080195;
        public static final int home_theme_title = 0x7f080196;
        public static final int home_today_data = 0x7f080197;
        public static final int home_today_matches = 0x7f080198;
        public static final int icon_gif = 0x7f08019d;
        public static final int icon_sign = 0x7f08019f;
        public static final int image = 0x7f0801a3;
        public static final int image_check_view = 0x7f0801a4;
        public static final int image_grid = 0x7f0801a5;
        public static final int image_list = 0x7f0801a6;
        public static final int index = 0x7f0801aa;
        public static final int indicator = 0x7f0801ab;
        public static final int ipv = 0x7f0801af;
        public static final int item_bg_container = 0x7f08050e;
        public static final int item_tv_sub_title = 0x7f08050f;
        public static final int item_tv_title = 0x7f080510;
        public static final int item_tv_value = 0x7f080511;
        public static final int iv = 0x7f0801b2;
        public static final int iv_account_more = 0x7f0801b3;
        public static final int iv_back = 0x7f0801b4;
        public static final int iv_bg = 0x7f0801b5;
        public static final int iv_change = 0x7f0801b6;
        public static final int iv_chart = 0x7f0801b7;
        public static final int iv_checked = 0x7f0801b8;
        public static final int iv_close = 0x7f0801b9;
        public static final int iv_dash_board = 0x7f0801ba;
        public static final int iv_edit = 0x7f0801bb;
        public static final int iv_folder_more = 0x7f0801bc;
        public static final int iv_home_notice_arrow = 0x7f0801bd;
        public static final int iv_home_notice_speaker = 0x7f0801be;
        public static final int iv_horizontal = 0x7f0801bf;
        public static final int iv_icon = 0x7f0801c0;
        public static final int iv_info = 0x7f0801c1;
        public static final int iv_more = 0x7f0801c2;
        public static final int iv_play = 0x7f0801c3;
        public static final int iv_preview = 0x7f0801c4;
        public static final int iv_preview_avatar = 0x7f0801c5;
        public static final int iv_preview_store_qr = 0x7f0801c6;
        public static final int iv_privacy = 0x7f0801c7;
        public static final int iv_profile_avatar = 0x7f0801c8;
        public static final int iv_qrcode = 0x7f0801c9;
        public static final int iv_refresh = 0x7f0801ca;
        public static final int iv_rotate = 0x7f0801cb;
        public static final int iv_save_all = 0x7f0801cc;
        public static final int iv_share = 0x7f0801cd;
        public static final int iv_store_qr = 0x7f0801ce;
        public static final int iv_sync = 0x7f0801cf;
        public static final int iv_text = 0x7f0801d0;
        public static final int iv_title = 0x7f0801d1;
        public static final int iv_updated = 0x7f0801d2;
        public static final int launch_product_query = 0x7f0801d6;
        public static final int list_posts = 0x7f0801e0;
        public static final int local_icon = 0x7f0804fc;
        public static final int local_name = 0x7f0804fd;
        public static final int local_switch = 0x7f0804fe;
        public static final int ll_about_us = 0x7f0801e1;
        public static final int ll_account = 0x7f0801e2;
        public static final int ll_account_setting = 0x7f0801e3;
        public static final int ll_ad = 0x7f0801e4;
        public static final int ll_all = 0x7f0801e5;
        public static final int ll_back_header = 0x7f0801e6;
        public static final int ll_bet_config = 0x7f0801e7;
        public static final int ll_blue = 0x7f0801e8;
        public static final int ll_bottom = 0x7f0801e9;
        public static final int ll_bottom_action_bar = 0x7f0801ea;
        public static final int ll_capture_area = 0x7f0801eb;
        public static final int ll_code = 0x7f0801ec;
        public static final int ll_content = 0x7f0801ed;
        /**
         * ll_content_ad_1 through ll_content_ad_3 are consecutive, 0x7f0801ee to 0x7f0801f0, and
         * ll_content_all comes right after them.
         */
        public static final int ll_content_ad_1 = 0x7f0801ee;
        public static final int ll_content_ad_2 = 0x7f0801ef;
        public static final int ll_content_ad_3 = 0x7f0801f0;
        public static final int ll_content_all = 0x7f0801f1;
        public static final int ll_content_manage = 0x7f0801f2;
        public static final int ll_dan = 0x7f0801f3;
        public static final int ll_dash_board = 0x7f0801f4;
        public static final int ll_data_notice = 0x7f0801f5;
        public static final int ll_data_overview = 0x7f0801f6;
        public static final int ll_default_template = 0x7f0801f7;
        public static final int ll_dlt_numbers = 0x7f0801f8;
        public static final int ll_email = 0x7f0801f9;
        public static final int ll_empty = 0x7f0801fa;
        public static final int ll_feed_back = 0x7f0801fb;
        public static final int ll_fold = 0x7f0801fc;
        public static final int ll_front_header = 0x7f0801fd;
        public static final int ll_growth_level = 0x7f0801fe;
        public static final int ll_header = 0x7f0801ff;
        public static final int ll_help_center = 0x7f080200;
        public static final int ll_history_record = 0x7f080201;
        public static final int ll_home_decor = 0x7f080202;
        public static final int ll_icon = 0x7f080203;
        public static final int ll_image_setting = 0x7f080204;
        public static final int ll_info = 0x7f080205;
        public static final int ll_info_content = 0x7f080206;
        public static final int ll_invitation_code = 0x7f080207;
        public static final int ll_leagues = 0x7f080208;
        public static final int ll_log_out = 0x7f080209;
        public static final int ll_lottery_list = 0x7f08020a;
        public static final int ll_match_data = 0x7f08020b;
        public static final int ll_match_list = 0x7f08020c;
        public static final int ll_matches = 0x7f08020d;
        public static final int ll_material_center = 0x7f08020e;
        public static final int ll_message_center = 0x7f08020f;
        public static final int ll_message_tabs = 0x7f080210;
        public static final int ll_mini_program = 0x7f080211;
        public static final int ll_new_password = 0x7f080212;
        public static final int ll_nick_name = 0x7f080213;
        public static final int ll_numbers = 0x7f080214;
        public static final int ll_old_password = 0x7f080215;
        public static final int ll_parlay_type = 0x7f080216;
        public static final int ll_password = 0x7f080217;
        public static final int ll_period = 0x7f080218;
        public static final int ll_phone = 0x7f080219;
        public static final int ll_plan_controls = 0x7f08021a;
        public static final int ll_play_list = 0x7f08021b;
        public static final int ll_play_selector = 0x7f08021c;
        public static final int ll_player_entry = 0x7f08021d;
        public static final int ll_position_selector = 0x7f08021e;
        public static final int ll_preview_card = 0x7f08021f;
        public static final int ll_preview_content = 0x7f080220;
        public static final int ll_preview_normal = 0x7f080221;
        public static final int ll_preview_shop = 0x7f080222;
        public static final int ll_preview_tickets = 0x7f080223;
        public static final int ll_privacy_policy = 0x7f080224;
        public static final int ll_re_password = 0x7f080225;
        public static final int ll_red = 0x7f080226;
        public static final int ll_reminder_push = 0x7f080227;
        public static final int ll_risk_notice = 0x7f080228;
        public static final int ll_scan_login = 0x7f080229;
        public static final int ll_select_folder = 0x7f08022a;
        public static final int ll_selection_list = 0x7f08022b;
        public static final int ll_selector = 0x7f08022c;
        public static final int ll_setting = 0x7f08022d;
        public static final int ll_share = 0x7f08022e;
        public static final int ll_share_promotion = 0x7f08022f;
        public static final int ll_shop_editor = 0x7f080230;
        public static final int ll_shop_entry = 0x7f080231;
        public static final int ll_shop_profile = 0x7f080232;
        public static final int ll_shop_setting = 0x7f080233;
        public static final int ll_ssq_numbers = 0x7f080234;
        public static final int ll_stats = 0x7f080235;
        public static final int ll_submit_post = 0x7f080236;
        public static final int ll_summary_controls = 0x7f080237;
        public static final int ll_summary_save = 0x7f080238;
        public static final int ll_switch_store = 0x7f080239;
        public static final int ll_ticket_list = 0x7f08023a;
        public static final int ll_title = 0x7f08023b;
        public static final int ll_title_1 = 0x7f08023c;
        public static final int ll_tool = 0x7f08023d;
        public static final int ll_top = 0x7f08023e;
        public static final int ll_types = 0x7f08023f;
        public static final int ll_update_list = 0x7f080240;
        public static final int ll_user_agreement = 0x7f080241;
        public static final int ll_user_template = 0x7f080242;
        public static final int ll_version_check = 0x7f080243;
        public static final int loading_dot_view = 0x7f080244;
        public static final int mask = 0x7f080247;
        public static final int match_panel = 0x7f08024a;
        public static final int name = 0x7f080282;
        public static final int option_consecutive = 0x7f0802ac;
        public static final int option_layered = 0x7f0802ad;
        public static final int option_line = 0x7f0802ae;
        public static final int option_neighbor = 0x7f0802af;
        public static final int option_omission = 0x7f0802b0;
        public static final int option_repeat = 0x7f0802b1;
        public static final int page_scroll = 0x7f0802b6;
        public static final int paint_recycler_view = 0x7f0802b7;
        public static final int path = 0x7f0802be;
        /**
         * The period_ fields sort as text, so period_100 (0x7f0802c3) comes before period_30,
         * period_50 and period_80. Ordering these by value does not give numeric order. Code that maps
         * a field to a count must pair each id with its number explicitly.
         */
        public static final int period_100 = 0x7f0802c3;
        public static final int period_30 = 0x7f0802c4;
        public static final int period_50 = 0x7f0802c5;
        public static final int period_80 = 0x7f0802c6;
        public static final int permission_panel = 0x7f0802c7;
        public static final int prediction_fields = 0x7f0802cb;
        public static final int preselection_actions = 0x7f0802cc;
        public static final int preview_blocks = 0x7f0802ce;
        public static final int preview_view = 0x7f0802cf;
        public static final int progress_bar = 0x7f0802d0;
        public static final int quit = 0x7f0802d3;
        public static final int recycler_view = 0x7f0802d7;
        /**
         * red_key_ follows the same pattern as blue_key_, with 14 keys. red_key_10 is red_key_1 + 1
         * (0x7f0802d9), and red_key_2 is red_key_1 + 6 (0x7f0802de).
         */
        public static final int red_key_1 = 0x7f0802d8;
        public static final int red_key_10 = 0x7f0802d9;
        public static final int red_key_11 = 0x7f0802da;
        public static final int red_key_12 = 0x7f0802db;
        public static final int red_key_13 = 0x7f0802dc;
        public static final int red_key_14 = 0x7f0802dd;
        /**
         * red_key_2 comes after red_key_14 because "2" sorts after "14".
         */
        public static final int red_key_2 = 0x7f0802de;
        public static final int red_key_3 = 0x7f0802df;
        public static final int red_key_4 = 0x7f0802e0;
        public static final int red_key_5 = 0x7f0802e1;
        public static final int red_key_6 = 0x7f0802e2;
        public static final int red_key_7 = 0x7f0802e3;
        public static final int red_key_8 = 0x7f0802e4;
        public static final int red_key_9 = 0x7f0802e5;
        /**
         * red_recycler_view and red_text sit between the red keys and red values, just as the blue
         * pair does.
         */
        public static final int red_recycler_view = 0x7f0802e6;
        public static final int red_text = 0x7f0802e7;
        /**
         * Each red_value_n is red_key_n + 0x10 (16), which is 14 keys plus 2 fields in between. For
         * example, red_key_1 0x7f0802d8 + 0x10 = 0x7f0802e8, and red_key_9 0x7f0802e5 + 0x10 =
         * red_value_9 0x7f0802f5.
         */
        public static final int red_value_1 = 0x7f0802e8;
        public static final int red_value_10 = 0x7f0802e9;
        public static final int red_value_11 = 0x7f0802ea;
        public static final int red_value_12 = 0x7f0802eb;
        public static final int red_value_13 = 0x7f0802ec;
        public static final int red_value_14 = 0x7f0802ed;
        public static final int red_value_2 = 0x7f0802ee;
        public static final int red_value_3 = 0x7f0802ef;
        public static final int red_value_4 = 0x7f0802f0;
        public static final int red_value_5 = 0x7f0802f1;
        public static final int red_value_6 = 0x7f0802f2;
        public static final int red_value_7 = 0x7f0802f3;
        public static final int red_value_8 = 0x7f0802f4;
        public static final int red_value_9 = 0x7f0802f5;
        public static final int restart_preview = 0x7f0802f7;
        public static final int return_scan_result = 0x7f0802f9;
        public static final int rl_all = 0x7f0802ff;
        public static final int rl_bottom = 0x7f080300;
        public static final int rl_text = 0x7f080301;
        public static final int rl_text_top = 0x7f080302;
        public static final int rl_title = 0x7f080303;
        public static final int rl_top = 0x7f080304;
        public static final int rl_view = 0x7f080305;
        /**
         * row_today_match_one and row_today_match_two are adjacent only because "one" sorts before
         * "two".
         */
        public static final int row_today_match_one = 0x7f080308;
        public static final int row_today_match_two = 0x7f080309;
        public static final int scroll_content = 0x7f080313;
        public static final int section_tabs = 0x7f08031f;
        public static final int size = 0x7f08032a;
        public static final int sp_year = 0x7f080333;
        public static final int spinner_category = 0x7f080336;
        public static final int spinner_lottery = 0x7f080337;
        public static final int spinner_type = 0x7f080338;
        public static final int sports_expired_control = 0x7f08033b;
        public static final int sports_expired_label = 0x7f08033c;
        public static final int sports_header_bar = 0x7f08033d;
        public static final int sports_league_arrow = 0x7f08033e;
        public static final int sports_league_control = 0x7f08033f;
        public static final int srl = 0x7f080347;
        public static final int start_hour_picker = 0x7f08034e;
        public static final int start_minute_picker = 0x7f08034f;
        public static final int status_switch = 0x7f080352;
        public static final int store_content_scroll = 0x7f080354;
        public static final int switch_reminder_push = 0x7f080359;
        public static final int switch_shop_info = 0x7f08035a;
        public static final int tab_blocked = 0x7f08035c;
        public static final int tab_following = 0x7f08035d;
        public static final int tab_governance = 0x7f08035e;
        public static final int tab_icon = 0x7f08035f;
        public static final int tab_latest = 0x7f080360;
        public static final int tab_layout = 0x7f080361;
        public static final int tab_posts = 0x7f080362;
        public static final int tab_purchases = 0x7f080363;
        public static final int tab_recommend = 0x7f080364;
        public static final int tab_text = 0x7f080365;
        public static final int target_view = 0x7f080375;
        public static final int text = 0x7f080376;
        public static final int text_recycler_view = 0x7f080380;
        public static final int title_panel = 0x7f08038a;
        public static final int tool_data_notice = 0x7f08038d;
        public static final int tool_lottery_analysis = 0x7f08038e;
        public static final int tool_lottery_history = 0x7f08038f;
        public static final int tool_play_guide = 0x7f080390;
        public static final int tool_random_ten = 0x7f080391;
        public static final int tool_risk = 0x7f080392;
        public static final int tool_template = 0x7f080393;
        public static final int toolbar = 0x7f080394;
        public static final int trend_chart = 0x7f0803a3;
        public static final int trend_frozen_columns = 0x7f0803a4;
        public static final int trend_item_title = 0x7f0803a5;
        public static final int trend_view = 0x7f0803a6;
        public static final int trends_fragment_container = 0x7f0803a7;
        /**
         * tv_1x, tv_2x and tv_4x are consecutive, 0x7f0803a9 to 0x7f0803ab. The values step by one
         * while the suffixes go 1, 2, 4.
         */
        public static final int tv_1x = 0x7f0803a9;
        public static final int tv_2x = 0x7f0803aa;
        public static final int tv_4x = 0x7f0803ab;
        public static final int tv_account = 0x7f0803ac;
        public static final int tv_action = 0x7f0803ad;
        public static final int tv_ad_content = 0x7f0803ae;
        public static final int tv_add_ticket = 0x7f0803af;
        public static final int tv_amount = 0x7f0803b0;
        public static final int tv_analytics_control = 0x7f0803b1;
        public static final int tv_app_version = 0x7f0803b2;
        public static final int tv_append = 0x7f0803b3;
        public static final int tv_author = 0x7f0803b4;
        public static final int tv_avatar = 0x7f0803b5;
        /**
         * tv_b1 through tv_b7 are consecutive, 0x7f0803b6 to 0x7f0803bc, because the suffixes are
         * single digits. So tv_b1 + (n - 1) gives tv_bn for n from 1 to 7.
         */
        public static final int tv_b1 = 0x7f0803b6;
        public static final int tv_b2 = 0x7f0803b7;
        public static final int tv_b3 = 0x7f0803b8;
        public static final int tv_b4 = 0x7f0803b9;
        public static final int tv_b5 = 0x7f0803ba;
        public static final int tv_b6 = 0x7f0803bb;
        public static final int tv_b7 = 0x7f0803bc;
        public static final int tv_back_hint = 0x7f0803bd;
        public static final int tv_back_title = 0x7f0803be;
        public static final int tv_bonus_optimize = 0x7f0803bf;
        public static final int tv_bottom_ad = 0x7f0803c0;
        public static final int tv_bottom_amount = 0x7f0803c1;
        public static final int tv_bottom_bets = 0x7f0803c2;
        public static final int tv_bound_store = 0x7f0803c3;
        public static final int tv_cancel = 0x7f0803c4;
        public static final int tv_change_avatar = 0x7f0803c5;
        public static final int tv_change_shop_avatar = 0x7f0803c6;
        public static final int tv_chart_groups = 0x7f0803c7;
        public static final int tv_chart_title = 0x7f0803c8;
        public static final int tv_clear = 0x7f0803c9;
        public static final int tv_clear_current = 0x7f0803ca;
        public static final int tv_clear_tickets = 0x7f0803cb;
        public static final int tv_client = 0x7f0803cc;
        public static final int tv_config_amount = 0x7f0803cd;
        public static final int tv_config_bets = 0x7f0803ce;
        public static final int tv_confirm = 0x7f0803cf;
        public static final int tv_content = 0x7f0803d0;
        public static final int tv_content_ad_1 = 0x7f0803d1;
        public static final int tv_content_ad_2 = 0x7f0803d2;
        public static final int tv_content_ad_3 = 0x7f0803d3;
        public static final int tv_continue_selection = 0x7f0803d4;
        public static final int tv_count = 0x7f0803d5;
        public static final int tv_da_le_tou = 0x7f0803d6;
        public static final int tv_da_le_tou_select = 0x7f0803d7;
        public static final int tv_da_le_tou_video = 0x7f0803d8;
        public static final int tv_dan_status = 0x7f0803d9;
        public static final int tv_data_title = 0x7f0803da;
        public static final int tv_data_updated_at = 0x7f0803db;
        public static final int tv_date = 0x7f0803dc;
        public static final int tv_detail = 0x7f0803dd;
        public static final int tv_device_name = 0x7f0803de;
        public static final int tv_distance = 0x7f0803df;
        /**
         * tv_dlt_b1 through tv_dlt_b7 are consecutive, 0x7f0803e0 to 0x7f0803e6. tv_dlt_r1 does not
         * follow tv_dlt_b7 directly, because tv_dlt_draw_meta and tv_dlt_name sort between them.
         * tv_dlt_b7 + 1 is tv_dlt_draw_meta, not tv_dlt_r1.
         */
        public static final int tv_dlt_b1 = 0x7f0803e0;
        public static final int tv_dlt_b2 = 0x7f0803e1;
        public static final int tv_dlt_b3 = 0x7f0803e2;
        public static final int tv_dlt_b4 = 0x7f0803e3;
        public static final int tv_dlt_b5 = 0x7f0803e4;
        public static final int tv_dlt_b6 = 0x7f0803e5;
        public static final int tv_dlt_b7 = 0x7f0803e6;
        public static final int tv_dlt_draw_meta = 0x7f0803e7;
        public static final int tv_dlt_name = 0x7f0803e8;
        /**
         * tv_dlt_r1 and tv_dlt_r2 are adjacent, 0x7f0803e9 and 0x7f0803ea.
         */
        public static final int tv_dlt_r1 = 0x7f0803e9;
        public static final int tv_dlt_r2 = 0x7f0803ea;
        public static final int tv_edit = 0x7f0803eb;
        public static final int tv_empty = 0x7f0803ec;
        public static final int tv_example = 0x7f0803ed;
        public static final int tv_exit = 0x7f0803ee;
        public static final int tv_expired_toggle = 0x7f0803ef;
        public static final int tv_expires_at = 0x7f0803f0;
        public static final int tv_export = 0x7f0803f1;
        public static final int tv_extra_rows = 0x7f0803f2;
        public static final int tv_finish = 0x7f0803f3;
        public static final int tv_fold = 0x7f0803f4;
        public static final int tv_fold_minus = 0x7f0803f5;
        public static final int tv_fold_plus = 0x7f0803f6;
        public static final int tv_folder = 0x7f0803f7;
        public static final int tv_football_analysis = 0x7f0803f8;
        public static final int tv_football_status = 0x7f0803f9;
        public static final int tv_football_title = 0x7f0803fa;
        public static final int tv_front_hint = 0x7f0803fb;
        public static final int tv_front_title = 0x7f0803fc;
        public static final int tv_generate_image = 0x7f0803fd;
        public static final int tv_generated_at = 0x7f0803fe;
        public static final int tv_get_code = 0x7f0803ff;
        public static final int tv_grant_permission = 0x7f080400;
        public static final int tv_gua_gua_le = 0x7f080401;
        public static final int tv_header_switch = 0x7f080402;
        public static final int tv_help = 0x7f080403;
        public static final int tv_history = 0x7f080404;
        public static final int tv_history_query = 0x7f080405;
        public static final int tv_home_notice_count = 0x7f080406;
        public static final int tv_home_notice_label = 0x7f080407;
        public static final int tv_home_notice_title = 0x7f080408;
        public static final int tv_icon = 0x7f080409;
        public static final int tv_idle_policy = 0x7f08040a;
        public static final int tv_image_scale = 0x7f08040b;
        public static final int tv_index = 0x7f08040c;
        public static final int tv_info = 0x7f08040d;
        public static final int tv_issue = 0x7f08040e;
        public static final int tv_last_seen = 0x7f08040f;
        public static final int tv_league_filter = 0x7f080410;
        public static final int tv_league_meta = 0x7f080411;
        public static final int tv_league_title = 0x7f080412;
        public static final int tv_loading = 0x7f080413;
        public static final int tv_local_type = 0x7f080414;
        public static final int tv_locked = 0x7f080415;
        public static final int tv_login = 0x7f080416;
        public static final int tv_login_description = 0x7f080417;
        public static final int tv_lottery = 0x7f080418;
        public static final int tv_lottery_title = 0x7f080419;
        public static final int tv_match = 0x7f08041a;
        public static final int tv_match_meta = 0x7f08041b;
        public static final int tv_match_section_title = 0x7f08041c;
        public static final int tv_match_teams = 0x7f08041d;
        public static final int tv_match_time = 0x7f08041e;
        public static final int tv_match_title = 0x7f08041f;
        public static final int tv_message = 0x7f080420;
        public static final int tv_message_unread = 0x7f080421;
        public static final int tv_model_info = 0x7f080422;
        public static final int tv_my_posts = 0x7f080423;
        /**
         * tv_n1 through tv_n20 follow text order: n1, n10 through n19, n2, n20, n3 and so on. tv_n1 +
         * 1 is tv_n10 (0x7f080425), and tv_n2 is tv_n1 + 11 (0x7f08042f). Only tv_n3 through tv_n9,
         * 0x7f080431 to 0x7f080437, form a run in numeric order.
         */
        public static final int tv_n1 = 0x7f080424;
        public static final int tv_n10 = 0x7f080425;
        public static final int tv_n11 = 0x7f080426;
        public static final int tv_n12 = 0x7f080427;
        public static final int tv_n13 = 0x7f080428;
        public static final int tv_n14 = 0x7f080429;
        public static final int tv_n15 = 0x7f08042a;
        public static final int tv_n16 = 0x7f08042b;
        public static final int tv_n17 = 0x7f08042c;
        public static final int tv_n18 = 0x7f08042d;
        public static final int tv_n19 = 0x7f08042e;
        /**
         * tv_n2 sits after tv_n19, and tv_n20 follows it at 0x7f080430.
         */
        public static final int tv_n2 = 0x7f08042f;
        public static final int tv_n20 = 0x7f080430;
        public static final int tv_n3 = 0x7f080431;
        public static final int tv_n4 = 0x7f080432;
        public static final int tv_n5 = 0x7f080433;
        public static final int tv_n6 = 0x7f080434;
        public static final int tv_n7 = 0x7f080435;
        public static final int tv_n8 = 0x7f080436;
        public static final int tv_n9 = 0x7f080437;
        public static final int tv_name = 0x7f080438;
        public static final int tv_nick_name = 0x7f080439;
        public static final int tv_no = 0x7f08043a;
        public static final int tv_notice = 0x7f08043b;
        public static final int tv_number = 0x7f08043c;
        public static final int tv_page_title = 0x7f08043d;
        public static final int tv_parlay_item_size = 0x7f08043e;
        public static final int tv_parlay_type = 0x7f08043f;
        public static final int tv_phone = 0x7f080440;
        public static final int tv_plan_fold = 0x7f080441;
        public static final int tv_plan_parlay = 0x7f080442;
        public static final int tv_play_value = 0x7f080443;
        public static final int tv_prediction = 0x7f080444;
        public static final int tv_preview_avatar = 0x7f080445;
        public static final int tv_preview_domain = 0x7f080446;
        public static final int tv_preview_name = 0x7f080447;
        public static final int tv_preview_nickname = 0x7f080448;
        public static final int tv_preview_shop_name = 0x7f080449;
        public static final int tv_preview_shop_nickname = 0x7f08044a;
        public static final int tv_preview_title = 0x7f08044b;
        public static final int tv_primary_rows = 0x7f08044c;
        public static final int tv_privacy = 0x7f08044d;
        public static final int tv_profile_avatar = 0x7f08044e;
        public static final int tv_profile_name = 0x7f08044f;
        public static final int tv_publish = 0x7f080450;
        public static final int tv_qi_le_cai_video = 0x7f080451;
        public static final int tv_qi_xing_cai_video = 0x7f080452;
        public static final int tv_query_label = 0x7f080453;
        /**
         * tv_r1 and tv_r2 are adjacent, 0x7f080454 and 0x7f080455.
         */
        public static final int tv_r1 = 0x7f080454;
        public static final int tv_r2 = 0x7f080455;
        public static final int tv_random_five = 0x7f080456;
        public static final int tv_random_one = 0x7f080457;
        public static final int tv_random_ten = 0x7f080458;
        public static final int tv_read_all = 0x7f080459;
        public static final int tv_recent_count = 0x7f08045a;
        public static final int tv_record_summary = 0x7f08045b;
        public static final int tv_refresh = 0x7f08045c;
        public static final int tv_register = 0x7f08045d;
        public static final int tv_result = 0x7f08045e;
        public static final int tv_review_history = 0x7f08045f;
        public static final int tv_risk_notice = 0x7f080460;
        public static final int tv_round = 0x7f080461;
        public static final int tv_rule = 0x7f080462;
        public static final int tv_save = 0x7f080463;
        public static final int tv_save_image = 0x7f080464;
        public static final int tv_save_plan = 0x7f080465;
        public static final int tv_scan_description = 0x7f080466;
        public static final int tv_scan_status = 0x7f080467;
        public static final int tv_score = 0x7f080468;
        public static final int tv_search = 0x7f080469;
        public static final int tv_section_title = 0x7f08046a;
        public static final int tv_select_folder = 0x7f08046b;
        public static final int tv_select_image = 0x7f08046c;
        public static final int tv_selection_bar = 0x7f08046d;
        public static final int tv_send = 0x7f08046e;
        public static final int tv_share_tool = 0x7f08046f;
        public static final int tv_shop_address = 0x7f080470;
        public static final int tv_shop_name = 0x7f080471;
        public static final int tv_shop_online_time = 0x7f080472;
        public static final int tv_shuang_se_qiu_video = 0x7f080473;
        public static final int tv_sports_style_filter = 0x7f080474;
        public static final int tv_ssq_draw_meta = 0x7f080475;
        public static final int tv_ssq_name = 0x7f080476;
        public static final int tv_start = 0x7f080477;
        public static final int tv_state = 0x7f080478;
        public static final int tv_status = 0x7f080479;
        public static final int tv_store_avatar = 0x7f08047a;
        public static final int tv_store_avatar_text = 0x7f08047b;
        public static final int tv_store_domain = 0x7f08047c;
        public static final int tv_store_entry_description = 0x7f08047d;
        public static final int tv_store_entry_title = 0x7f08047e;
        public static final int tv_store_name = 0x7f08047f;
        public static final int tv_submit = 0x7f080480;
        public static final int tv_subtitle = 0x7f080481;
        public static final int tv_summary = 0x7f080482;
        public static final int tv_summary_amount = 0x7f080483;
        public static final int tv_summary_prize = 0x7f080484;
        public static final int tv_sure = 0x7f080485;
        public static final int tv_switch_mode = 0x7f080486;
        public static final int tv_switch_player = 0x7f080487;
        public static final int tv_tab_all = 0x7f080488;
        public static final int tv_tab_basketball = 0x7f080489;
        public static final int tv_tab_broadcast = 0x7f08048a;
        public static final int tv_tab_football = 0x7f08048b;
        public static final int tv_tab_north = 0x7f08048c;
        public static final int tv_tab_personal = 0x7f08048d;
        public static final int tv_tab_unread = 0x7f08048e;
        public static final int tv_take_photo = 0x7f08048f;
        public static final int tv_team_count = 0x7f080490;
        public static final int tv_text_cancel = 0x7f080491;
        public static final int tv_text_finish = 0x7f080492;
        public static final int tv_ticket_count = 0x7f080493;
        public static final int tv_ticket_empty = 0x7f080494;
        public static final int tv_ticket_title = 0x7f080495;
        public static final int tv_time = 0x7f080496;
        public static final int tv_tip = 0x7f080497;
        public static final int tv_tip_account = 0x7f080498;
        public static final int tv_tip_code = 0x7f080499;
        public static final int tv_tip_email = 0x7f08049a;
        public static final int tv_tip_invitation_code = 0x7f08049b;
        public static final int tv_tip_password = 0x7f08049c;
        public static final int tv_tip_phone = 0x7f08049d;
        public static final int tv_title = 0x7f08049e;
        public static final int tv_title_lottery = 0x7f08049f;
        public static final int tv_to_account_pass_word_login = 0x7f0804a0;
        public static final int tv_to_code_login = 0x7f0804a1;
        public static final int tv_to_forget = 0x7f0804a2;
        public static final int tv_to_main = 0x7f0804a3;
        public static final int tv_today_data_more = 0x7f0804a4;
        public static final int tv_today_match_more = 0x7f0804a5;
        /**
         * Each today_match row has four fields in text order: away, home, league, time.
         * tv_today_match_title sorts between the "one" and "two" groups. As a result, each two_ field
         * is its one_ counterpart + 5. For example, one_away 0x7f0804a6 + 5 = two_away 0x7f0804ab, and
         * one_time 0x7f0804a9 + 5 = two_time 0x7f0804ae.
         */
        public static final int tv_today_match_one_away = 0x7f0804a6;
        public static final int tv_today_match_one_home = 0x7f0804a7;
        public static final int tv_today_match_one_league = 0x7f0804a8;
        public static final int tv_today_match_one_time = 0x7f0804a9;
        /**
         * This title sits between the two row groups, which is why the offset from one_x to two_x is 5
         * rather than 4.
         */
        public static final int tv_today_match_title = 0x7f0804aa;
        public static final int tv_today_match_two_away = 0x7f0804ab;
        public static final int tv_today_match_two_home = 0x7f0804ac;
        public static final int tv_today_match_two_league = 0x7f0804ad;
        public static final int tv_today_match_two_time = 0x7f0804ae;
        public static final int tv_torch = 0x7f0804af;
        public static final int tv_trend = 0x7f0804b0;
        public static final int tv_trends_time = 0x7f0804b1;
        public static final int tv_trends_title = 0x7f0804b2;
        public static final int tv_true = 0x7f0804b3;
        public static final int tv_type = 0x7f0804b4;
        public static final int tv_type_label = 0x7f0804b5;
        public static final int tv_update = 0x7f0804b6;
        public static final int tv_update_time = 0x7f0804b7;
        public static final int tv_version_code = 0x7f0804b8;
        public static final int tv_video_time = 0x7f0804b9;
        public static final int tv_views = 0x7f0804ba;
        public static final int tv_wechat_login = 0x7f0804bb;
        public static final int tv_yulan = 0x7f0804bc;
        public static final int unbound_store_panel = 0x7f0804c9;
        public static final int video_view = 0x7f0804db;
        public static final int view = 0x7f0804dc;
        public static final int view_blue = 0x7f0804dd;
        public static final int view_checked = 0x7f0804de;
        public static final int view_icv = 0x7f0804df;
        public static final int view_keyboard = 0x7f0804e0;
        public static final int view_left_ad_1 = 0x7f0804e1;
        public static final int view_line = 0x7f0804e2;
        public static final int view_line_2 = 0x7f0804e3;
        public static final int view_mask = 0x7f0804e4;
        public static final int view_pager = 0x7f0804e6;
        public static final int view_red = 0x7f0804e7;
        public static final int view_right_ad_1 = 0x7f0804e8;
        public static final int view_status_bar = 0x7f0804e9;
        /**
         * This is the highest value in the class. Entry 0x04f2 (1266) leaves room within the 16-bit
         * entry index, which stops at 0xFFFF.
         */
        public static final int web_view = 0x7f0804f2;
        public static final int opt_tab_bar = 0x7f0804f3;
        public static final int opt_list_panel = 0x7f0804f4;
        public static final int opt_content_panel = 0x7f0804f5;
        public static final int opt_paper_layout = 0x7f0804f6;
        public static final int opt_iv_avatar = 0x7f0804f7;
        public static final int opt_iv_logo = 0x7f0804f8;
        public static final int opt_tv_store_subtitle = 0x7f0804f9;
        public static final int store_pinned_notices_status_bar = 0x7f0804fa;
        public static final int store_pinned_notices_title = 0x7f0804fb;
        public static final int fb_more = 0x7f080500;
        public static final int fb_league_container = 0x7f080501;
        public static final int fb_match_container = 0x7f080502;
        public static final int fb_season = 0x7f080503;
        public static final int fb_team_count = 0x7f080504;
        public static final int fb_match_count = 0x7f080505;
        public static final int fb_notice = 0x7f080506;
        public static final int fb_match_info = 0x7f080507;
        public static final int fb_match_status = 0x7f080508;
        public static final int fb_layout_detail = 0x7f080509;
        public static final int fb_basic_info = 0x7f08050a;
        public static final int fb_extra_info = 0x7f08050b;
        public static final int fb_version = 0x7f08050c;
        public static final int fb_rows = 0x7f08050d;
        public static final int md_action = 0x7f080512;
        public static final int bu = 0x7f080513;
        public static final int et0 = 0x7f080514;
        public static final int et1 = 0x7f080515;
        public static final int et2 = 0x7f080516;
        public static final int et3 = 0x7f080517;
        public static final int et4 = 0x7f080518;
        public static final int et5 = 0x7f080519;
        public static final int etb = 0x7f08051a;
        public static final int pv_action = 0x7f08051b;
        public static final int pv_header_container = 0x7f08051c;
        public static final int pv_store_header = 0x7f08051d;
        public static final int pv_shop_image = 0x7f08051e;
        public static final int pv_default_header = 0x7f08051f;
        public static final int pv_tip = 0x7f080520;
        public static final int pv_list_container = 0x7f080521;
        public static final int pv_share_bar = 0x7f080522;
        public static final int titleBar = 0x7f080523;
        public static final int accentBar = 0x7f080524;
        public static final int header = 0x7f080525;
        public static final int titleNavBar = 0x7f080526;
        public static final int tvBadge = 0x7f080527;
    }
    /**
     * Resource IDs for layout files. Each value follows the platform's 0xPPTTEEEE scheme: package byte
     * 0x7f, a type byte, then a 16-bit entry index. The build tools assign these IDs again whenever
     * resources change, so refer to a layout by its field name. Never store an ID, send it anywhere,
     * or copy its number into other code.
     */
    public static final class layout {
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
        public static final int activity_sports_lottery_optimization = 2131427632;
    }
    public static final class mipmap {
        /**
         * 2131558400 is 0x7f0d0000, which is entry 0 of type 0x0d. ic_launcher_round follows at entry
         * 1.
         */
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;
    }
    public static final class raw {
        /**
         * Read these entries through Resources.openRawResource. The IDs start at 0x7f0f0000
         * (2131689472).
         */
        public static final int beep = 2131689472;
        public static final int bg_music_01 = 2131689473;
        public static final int bg_music_02 = 2131689474;
        public static final int bg_music_03 = 2131689475;
        public static final int bg_music_04 = 2131689476;
        public static final int bg_music_05 = 2131689477;
    }
    /**
     * String resource IDs, type byte 0x10. For example, Btn_ChaKanFangAn is 2131755008, which is
     * 0x7f100000, entry 0. Ids are handed out in name order, not by meaning. Look up text with
     * getString(id), never by doing arithmetic on an ID.
     */
    public static final class string {
        public static final int Btn_ChaKanFangAn = 2131755008;
        public static final int Btn_RenJiu = 2131755009;
        public static final int Title_FuHeXiangQing = 2131755010;
        /**
         * 2131755039 - 2131755008 = 31, so app_name is entry 0x1f, giving 0x7f10001f.
         */
        public static final int app_name = 2131755039;
        public static final int auth_login_subtitle = 2131755041;
        public static final int auth_register_subtitle = 2131755042;
        public static final int button_ok = 2131755048;
        public static final int des_BanQunChang = 2131755060;
        public static final int des_BiFen = 2131755061;
        public static final int des_ShengFu_RangFen = 2131755062;
        public static final int des_ZongJinQiu = 2131755063;
        public static final int edit_phone_digits = 2131755064;
        public static final int edit_text_digits = 2131755065;
        public static final int hf_FuFu = 2131755071;
        public static final int hf_FuPing = 2131755072;
        public static final int hf_FuSheng = 2131755073;
        public static final int hf_PingFu = 2131755074;
        public static final int hf_PingPing = 2131755075;
        public static final int hf_PingSheng = 2131755076;
        public static final int hf_ShengFu = 2131755077;
        public static final int hf_ShengPing = 2131755078;
        public static final int hf_ShengSheng = 2131755079;
        public static final int hint_enter_account = 2131755081;
        public static final int hint_enter_code = 2131755082;
        public static final int hint_enter_email = 2131755083;
        public static final int hint_enter_invitation_code = 2131755084;
        public static final int hint_enter_new_password = 2131755085;
        public static final int hint_enter_password = 2131755086;
        public static final int hint_enter_phone = 2131755087;
        public static final int hint_enter_re_new_password = 2131755088;
        public static final int image_selector_default_folder = 2131755090;
        public static final int mis_tip_take_photo = 2131755131;
        public static final int msg_camera_framework_bug = 2131755132;
        public static final int msg_default_status = 2131755133;
        /**
         * Names are ordered as strings, so num_10 through num_14 come before num_2. A loop that adds i
         * to num_0 would reach the wrong entries: num_0 + 2 lands on num_10, not num_2.
         */
        public static final int num_0 = 2131755202;
        public static final int num_001 = 2131755203;
        public static final int num_1 = 2131755204;
        public static final int num_10 = 2131755205;
        public static final int num_11 = 2131755206;
        public static final int num_12 = 2131755207;
        public static final int num_13 = 2131755208;
        public static final int num_14 = 2131755209;
        public static final int num_2 = 2131755210;
        public static final int num_3 = 2131755211;
        public static final int num_4 = 2131755212;
        public static final int num_5 = 2131755213;
        public static final int num_6 = 2131755214;
        public static final int num_7 = 2131755215;
        public static final int num_7p = 2131755216;
        public static final int num_8 = 2131755217;
        public static final int num_9 = 2131755218;
        /**
         * The score_ entries are consecutive in this build, but that follows only from name order. Any
         * new score_ name would shift all later IDs, so map scores to fields explicitly.
         */
        public static final int score_0_0 = 2131755224;
        public static final int score_0_1 = 2131755225;
        public static final int score_0_2 = 2131755226;
        public static final int score_0_3 = 2131755227;
        public static final int score_0_4 = 2131755228;
        public static final int score_0_5 = 2131755229;
        public static final int score_1_0 = 2131755230;
        public static final int score_1_1 = 2131755231;
        public static final int score_1_2 = 2131755232;
        public static final int score_1_3 = 2131755233;
        public static final int score_1_4 = 2131755234;
        public static final int score_1_5 = 2131755235;
        public static final int score_2_0 = 2131755236;
        public static final int score_2_1 = 2131755237;
        public static final int score_2_2 = 2131755238;
        public static final int score_2_3 = 2131755239;
        public static final int score_2_4 = 2131755240;
        public static final int score_2_5 = 2131755241;
        public static final int score_3_0 = 2131755242;
        public static final int score_3_1 = 2131755243;
        public static final int score_3_2 = 2131755244;
        public static final int score_3_3 = 2131755245;
        public static final int score_4_0 = 2131755246;
        public static final int score_4_1 = 2131755247;
        public static final int score_4_2 = 2131755248;
        public static final int score_5_0 = 2131755249;
        public static final int score_5_1 = 2131755250;
        public static final int score_5_2 = 2131755251;
        public static final int score_ShengQiTa = 2131755252;
        public static final int send = 2131755257;
        public static final int strBeiJingDanChang = 2131755261;
        public static final int strQi = 2131755262;
        public static final int str_BanQunChang = 2131755263;
        public static final int str_Bei = 2131755264;
        public static final int str_BeiShu = 2131755265;
        public static final int str_BiFen = 2131755266;
        public static final int str_ChuanGuan = 2131755267;
        public static final int str_DaLeTou = 2131755268;
        public static final int str_Dan = 2131755269;
        public static final int str_DanShiFangAn = 2131755270;
        public static final int str_DetailSelector = 2131755271;
        public static final int str_DianJiKaiShiSuiJi = 2131755272;
        public static final int str_FangAnQueRen = 2131755273;
        public static final int str_Fu = 2131755274;
        public static final int str_FuQiTa = 2131755275;
        public static final int str_FuShiFangAn = 2131755276;
        public static final int str_HeBingFangAn = 2131755277;
        public static final int str_JiaHao = 2131755278;
        public static final int str_JingCai = 2131755279;
        public static final int str_JingCaiFangAn = 2131755280;
        public static final int str_Next = 2131755281;
        public static final int str_ParlayType = 2131755282;
        public static final int str_Ping = 2131755283;
        public static final int str_PingBiFen = 2131755284;
        public static final int str_PingQiTa = 2131755285;
        public static final int str_QueDing = 2131755286;
        public static final int str_QueDingFangAn = 2131755287;
        public static final int str_RangQiu = 2131755288;
        public static final int str_ShangDan = 2131755289;
        public static final int str_ShangShuang = 2131755290;
        public static final int str_SheDan = 2131755291;
        public static final int str_Sheng = 2131755292;
        public static final int str_ShengFu_RangFen = 2131755293;
        public static final int str_ShengPingFu = 2131755294;
        public static final int str_UnSelector = 2131755295;
        public static final int str_XiaDan = 2131755296;
        public static final int str_XiaShuang = 2131755297;
        public static final int str_YiChuDan = 2131755298;
        public static final int str_ZhuDuiFuBiFen = 2131755299;
        public static final int str_ZhuDuiShengBiFen = 2131755300;
        public static final int str_ZongJinQiu = 2131755301;
        public static final int str_chart = 2131755302;
        public static final int str_daletou = 2131755303;
        public static final int str_delete = 2131755304;
        public static final int str_num_Dian = 2131755305;
        public static final int str_xing = 2131755306;
        public static final int text_copyright = 2131755307;
        public static final int text_icp = 2131755308;
        public static final int text_trends_tip = 2131755309;
        public static final int tip_Load_Error = 2131755310;
        public static final int title_version_code = 2131755311;
        /**
         * total_0 to total_7 run from 2131755312 to 2131755319, one apart in this build only. Treat
         * that spacing as incidental.
         */
        public static final int total_0 = 2131755312;
        public static final int total_1 = 2131755313;
        public static final int total_2 = 2131755314;
        public static final int total_3 = 2131755315;
        public static final int total_4 = 2131755316;
        public static final int total_5 = 2131755317;
        public static final int total_6 = 2131755318;
        public static final int total_7 = 2131755319;
        public static final int yuantu = 2131755321;
        public static final int yulan = 2131755322;
    }
    /**
     * Style IDs, type byte 0x11. AppStartTheme is 2131820555, which is 0x7f11000b, entry 11. Pass
     * these to setTheme or to style attributes by field name.
     */
    public static final class style {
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
        public static final int StoreFloatingLogoutDialog = 2131821806;
    }
    /**
     * Each int[] holds attribute IDs for one custom view, in ascending order. The int fields with the
     * same prefix are indexes into that array, for use with TypedArray from obtainStyledAttributes.
     */
    public static final class styleable {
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
    public static final class xml {
        /**
         * XML resource IDs, type byte 0x13. backup_rules is 2131951616, which is 0x7f130000, entry 0.
         */
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;
        /**
         * 2131951623 - 2131951616 = 7, so this is entry 7 (0x7f130007). The gap after file_paths means
         * these IDs are not consecutive either.
         */
        public static final int network_security_config = 2131951623;
    }
}
