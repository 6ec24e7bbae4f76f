package com.nortaza.caizhantong;

/**
 * String resource IDs, type byte 0x10. For example, Btn_ChaKanFangAn is 2131755008, which is
 * 0x7f100000, entry 0. Ids are handed out in name order, not by meaning. Look up text with
 * getString(id), never by doing arithmetic on an ID.
 */
public final class R$string {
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
