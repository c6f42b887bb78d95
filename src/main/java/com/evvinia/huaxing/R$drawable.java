package com.evvinia.huaxing;

/**
 * Integer constants for resource groups prefixed with drawable.
 */
public final class R$drawable {

	/** Representation of the {@value} resource */
	public final static int about_us_icon = 0x7f020000;

	/** Representation of the {@value} resource */
	public final static int about_us_icon_drawable = 0x7f020001;

	/** Representation of the {@value} resource */
	public final static int about_us_icon_pressed = 0x7f020002;

	/** Representation of the {@value} resource */
	public final static int account_btn_bg = 0x7f020003;

	/** Representation of the {@value} resource */
	public final static int account_btn_textcolor = 0x7f020004;

	/** Representation of the {@value} resource */
	public final static int add_bankcard = 0x7f020005;

	/** Representation of the {@value} resource */
	public final static int add_bankcard_drawable = 0x7f020006;

	/** Representation of the {@value} resource */
	public final static int add_bankcard_pressed = 0x7f020007;

	/** Representation of the {@value} resource */
	public final static int array_down = 0x7f020008;

	/** Representation of the {@value} resource */
	public final static int array_right = 0x7f020009;

	/** Representation of the {@value} resource */
	public final static int arrow_down = 0x7f02000a;

	/** Representation of the {@value} resource */
	public final static int arrow_right = 0x7f02000b;

	/** Representation of the {@value} resource */
	public final static int arrow_right_drawable = 0x7f02000c;

	/** Representation of the {@value} resource */
	public final static int arrow_right_pressed = 0x7f02000d;

	/** Representation of the {@value} resource */
	public final static int arrow_up = 0x7f02000e;

	/** Representation of the {@value} resource */
	public final static int back_d = 0x7f02000f;

	/** Representation of the {@value} resource */
	public final static int back_l = 0x7f020010;

	/** Representation of the {@value} resource */
	public final static int back_navi_btn = 0x7f020011;

	/** Representation of the {@value} resource */
	public final static int back_navi_btn_pressed = 0x7f020012;

	/** Representation of the {@value} resource */
	public final static int back_navi_btn_wallet = 0x7f020013;

	/** Representation of the {@value} resource */
	public final static int back_navi_btn_wallet_pressed = 0x7f020014;

	/** Representation of the {@value} resource */
	public final static int back_pos_btn = 0x7f020015;

	/** Representation of the {@value} resource */
	public final static int bankcard_bg = 0x7f020016;

	/** Representation of the {@value} resource */
	public final static int bankcard_chekbox_drawable = 0x7f020017;

	/** Representation of the {@value} resource */
	public final static int big_circle_dark = 0x7f020018;

	/** Representation of the {@value} resource */
	public final static int big_circle_light = 0x7f020019;

	/** Representation of the {@value} resource */
	public final static int btn_code_refind = 0x7f02001a;

	/** Representation of the {@value} resource */
	public final static int button_back = 0x7f02001b;

	/** Representation of the {@value} resource */
	public final static int button_back_drawable = 0x7f02001c;

	/** Representation of the {@value} resource */
	public final static int button_back_wallet_drawable = 0x7f02001d;

	/** Representation of the {@value} resource */
	public final static int button_bg_grayshort = 0x7f02001e;

	/** Representation of the {@value} resource */
	public final static int button_blue = 0x7f02001f;

	/** Representation of the {@value} resource */
	public final static int button_blue_drawable = 0x7f020020;

	/** Representation of the {@value} resource */
	public final static int button_blue_long = 0x7f020021;

	/** Representation of the {@value} resource */
	public final static int button_blue_long_drawable = 0x7f020022;

	/** Representation of the {@value} resource */
	public final static int button_blue_long_pressed = 0x7f020023;

	/** Representation of the {@value} resource */
	public final static int button_blue_pressed = 0x7f020024;

	/** Representation of the {@value} resource */
	public final static int button_down = 0x7f020025;

	/** Representation of the {@value} resource */
	public final static int button_gray_long_drawable = 0x7f020026;

	/** Representation of the {@value} resource */
	public final static int button_left = 0x7f020027;

	/** Representation of the {@value} resource */
	public final static int button_long_gray = 0x7f020028;

	/** Representation of the {@value} resource */
	public final static int button_on = 0x7f020029;

	/** Representation of the {@value} resource */
	public final static int button_red_long = 0x7f02002a;

	/** Representation of the {@value} resource */
	public final static int button_right = 0x7f02002b;

	/** Representation of the {@value} resource */
	public final static int button_round = 0x7f02002c;

	/** Representation of the {@value} resource */
	public final static int button_round_drawable = 0x7f02002d;

	/** Representation of the {@value} resource */
	public final static int button_round_pressed = 0x7f02002e;

	/** Representation of the {@value} resource */
	public final static int button_style = 0x7f02002f;

	/** Representation of the {@value} resource */
	public final static int button_unpressed = 0x7f020030;

	/** Representation of the {@value} resource */
	public final static int button_white = 0x7f020031;

	/** Representation of the {@value} resource */
	public final static int button_white_drawable = 0x7f020032;

	/** Representation of the {@value} resource */
	public final static int button_white_pressed = 0x7f020033;

	/** Representation of the {@value} resource */
	public final static int cai = 0x7f020034;

	/** Representation of the {@value} resource */
	public final static int cai_pressed = 0x7f020035;

	/** Representation of the {@value} resource */
	public final static int cancel = 0x7f020036;

	/** Representation of the {@value} resource */
	public final static int canuse = 0x7f020037;

	/** Representation of the {@value} resource */
	public final static int card_check_off = 0x7f020038;

	/** Representation of the {@value} resource */
	public final static int card_check_on = 0x7f020039;

	/** Representation of the {@value} resource */
	public final static int card_coupon = 0x7f02003a;

	/** Representation of the {@value} resource */
	public final static int card_coupon_pressed = 0x7f02003b;

	/** Representation of the {@value} resource */
	public final static int card_frame = 0x7f02003c;

	/** Representation of the {@value} resource */
	public final static int cell_bg = 0x7f02003d;

	/** Representation of the {@value} resource */
	public final static int check = 0x7f02003e;

	/** Representation of the {@value} resource */
	public final static int check_box = 0x7f02003f;

	/** Representation of the {@value} resource */
	public final static int check_mask = 0x7f020040;

	/** Representation of the {@value} resource */
	public final static int check_off = 0x7f020041;

	/** Representation of the {@value} resource */
	public final static int check_on = 0x7f020042;

	/** Representation of the {@value} resource */
	public final static int client_service_icon = 0x7f020043;

	/** Representation of the {@value} resource */
	public final static int client_service_icon_drawable = 0x7f020044;

	/** Representation of the {@value} resource */
	public final static int client_service_icon_pressed = 0x7f020045;

	/** Representation of the {@value} resource */
	public final static int clock = 0x7f020046;

	/** Representation of the {@value} resource */
	public final static int color_coupon_status_tab_text = 0x7f020047;

	/** Representation of the {@value} resource */
	public final static int color_navi_btn_text = 0x7f020048;

	/** Representation of the {@value} resource */
	public final static int coupon_canuse = 0x7f020049;

	/** Representation of the {@value} resource */
	public final static int coupon_outuse = 0x7f02004a;

	/** Representation of the {@value} resource */
	public final static int coupon_used = 0x7f02004b;

	/** Representation of the {@value} resource */
	public final static int delete = 0x7f02004c;

	/** Representation of the {@value} resource */
	public final static int delete_btn = 0x7f02004d;

	/** Representation of the {@value} resource */
	public final static int delete_card = 0x7f02004e;

	/** Representation of the {@value} resource */
	public final static int discount = 0x7f02004f;

	/** Representation of the {@value} resource */
	public final static int discount_pressed = 0x7f020050;

	/** Representation of the {@value} resource */
	public final static int discover_gray = 0x7f020051;

	/** Representation of the {@value} resource */
	public final static int discover_red = 0x7f020052;

	/** Representation of the {@value} resource */
	public final static int drive = 0x7f020053;

	/** Representation of the {@value} resource */
	public final static int drive_pressed = 0x7f020054;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_1 = 0x7f020055;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_2 = 0x7f020056;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_3 = 0x7f020057;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_4 = 0x7f020058;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_5 = 0x7f020059;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_6 = 0x7f02005a;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_7 = 0x7f02005b;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_8 = 0x7f02005c;

	/** Representation of the {@value} resource */
	public final static int ecard_bg_9 = 0x7f02005d;

	/** Representation of the {@value} resource */
	public final static int elec_ticket = 0x7f02005e;

	/** Representation of the {@value} resource */
	public final static int elec_ticket_pressed = 0x7f02005f;

	/** Representation of the {@value} resource */
	public final static int et_input = 0x7f020060;

	/** Representation of the {@value} resource */
	public final static int et_single_input = 0x7f020061;

	/** Representation of the {@value} resource */
	public final static int et_user_info_input = 0x7f020062;

	/** Representation of the {@value} resource */
	public final static int et_verify_pwd = 0x7f020063;

	/** Representation of the {@value} resource */
	public final static int exit_d = 0x7f020064;

	/** Representation of the {@value} resource */
	public final static int exit_l = 0x7f020065;

	/** Representation of the {@value} resource */
	public final static int fee_gas_icon = 0x7f020066;

	/** Representation of the {@value} resource */
	public final static int fenlei_gray = 0x7f020067;

	/** Representation of the {@value} resource */
	public final static int fenlei_red = 0x7f020068;

	/** Representation of the {@value} resource */
	public final static int finishi_btn = 0x7f020069;

	/** Representation of the {@value} resource */
	public final static int forward_d = 0x7f02006a;

	/** Representation of the {@value} resource */
	public final static int forward_l = 0x7f02006b;

	/** Representation of the {@value} resource */
	public final static int ges_error = 0x7f02006c;

	/** Representation of the {@value} resource */
	public final static int gesture_lock_bg = 0x7f02006d;

	/** Representation of the {@value} resource */
	public final static int gesture_lock_title = 0x7f02006e;

	/** Representation of the {@value} resource */
	public final static int get_vcode_btn_bg = 0x7f02006f;

	/** Representation of the {@value} resource */
	public final static int get_vcode_btn_bg_pressed = 0x7f020070;

	/** Representation of the {@value} resource */
	public final static int get_vcode_drawable = 0x7f020071;

	/** Representation of the {@value} resource */
	public final static int gou_wu_icon = 0x7f020072;

	/** Representation of the {@value} resource */
	public final static int gou_wu_icon_drawable = 0x7f020073;

	/** Representation of the {@value} resource */
	public final static int gou_wu_icon_pressed = 0x7f020074;

	/** Representation of the {@value} resource */
	public final static int guide_ads = 0x7f020075;

	/** Representation of the {@value} resource */
	public final static int guide_arrow_down = 0x7f020076;

	/** Representation of the {@value} resource */
	public final static int guide_arrow_up = 0x7f020077;

	/** Representation of the {@value} resource */
	public final static int guide_life = 0x7f020078;

	/** Representation of the {@value} resource */
	public final static int guide_wallet = 0x7f020079;

	/** Representation of the {@value} resource */
	public final static int head_icon_personal = 0x7f02007a;

	/** Representation of the {@value} resource */
	public final static int help_center_icon = 0x7f02007b;

	/** Representation of the {@value} resource */
	public final static int help_center_icon_drawable = 0x7f02007c;

	/** Representation of the {@value} resource */
	public final static int help_center_icon_pressed = 0x7f02007d;

	/** Representation of the {@value} resource */
	public final static int help_has_hide = 0x7f02007e;

	/** Representation of the {@value} resource */
	public final static int help_has_show = 0x7f02007f;

	/** Representation of the {@value} resource */
	public final static int help_questioncell_arrow = 0x7f020080;

	/** Representation of the {@value} resource */
	public final static int home_bg = 0x7f020081;

	/** Representation of the {@value} resource */
	public final static int home_btn_drawable = 0x7f020082;

	/** Representation of the {@value} resource */
	public final static int home_cai_drawable = 0x7f020083;

	/** Representation of the {@value} resource */
	public final static int home_card_coupon_drawable = 0x7f020084;

	/** Representation of the {@value} resource */
	public final static int home_discount_drawable = 0x7f020085;

	/** Representation of the {@value} resource */
	public final static int home_eg = 0x7f020086;

	/** Representation of the {@value} resource */
	public final static int home_elec_ticket_drawable = 0x7f020087;

	/** Representation of the {@value} resource */
	public final static int home_gray = 0x7f020088;

	/** Representation of the {@value} resource */
	public final static int home_lvyou_drawable = 0x7f020089;

	/** Representation of the {@value} resource */
	public final static int home_pay_fee_drawable = 0x7f02008a;

	/** Representation of the {@value} resource */
	public final static int home_red = 0x7f02008b;

	/** Representation of the {@value} resource */
	public final static int home_topbar = 0x7f02008c;

	/** Representation of the {@value} resource */
	public final static int home_tuan_drawable = 0x7f02008d;

	/** Representation of the {@value} resource */
	public final static int homelife_bg = 0x7f02008e;

	/** Representation of the {@value} resource */
	public final static int homelife_wallet_bg = 0x7f02008f;

	/** Representation of the {@value} resource */
	public final static int huaxing_bankcard_logo = 0x7f020090;

	/** Representation of the {@value} resource */
	public final static int huaxing_icon = 0x7f020091;

	/** Representation of the {@value} resource */
	public final static int huaxing_logo_small = 0x7f020092;

	/** Representation of the {@value} resource */
	public final static int ic_launcher = 0x7f020093;

	/** Representation of the {@value} resource */
	public final static int icon = 0x7f020094;

	/** Representation of the {@value} resource */
	public final static int icon_en = 0x7f020095;

	/** Representation of the {@value} resource */
	public final static int icon_gcoding = 0x7f020096;

	/** Representation of the {@value} resource */
	public final static int icon_st = 0x7f020097;

	/** Representation of the {@value} resource */
	public final static int jiao_fei_icon = 0x7f020098;

	/** Representation of the {@value} resource */
	public final static int jiao_fei_icon_drawable = 0x7f020099;

	/** Representation of the {@value} resource */
	public final static int jiao_fei_icon_pressed = 0x7f02009a;

	/** Representation of the {@value} resource */
	public final static int jiaofee_icon = 0x7f02009b;

	/** Representation of the {@value} resource */
	public final static int jie_pay_icon = 0x7f02009c;

	/** Representation of the {@value} resource */
	public final static int label_jieji = 0x7f02009d;

	/** Representation of the {@value} resource */
	public final static int label_xin = 0x7f02009e;

	/** Representation of the {@value} resource */
	public final static int lbs = 0x7f02009f;

	/** Representation of the {@value} resource */
	public final static int lbs_back = 0x7f0200a0;

	/** Representation of the {@value} resource */
	public final static int lbs_drawable = 0x7f0200a1;

	/** Representation of the {@value} resource */
	public final static int lbs_pressed = 0x7f0200a2;

	/** Representation of the {@value} resource */
	public final static int line = 0x7f0200a3;

	/** Representation of the {@value} resource */
	public final static int linewithcenter = 0x7f0200a4;

	/** Representation of the {@value} resource */
	public final static int login_pwd_modify = 0x7f0200a5;

	/** Representation of the {@value} resource */
	public final static int login_pwd_modify_drawable = 0x7f0200a6;

	/** Representation of the {@value} resource */
	public final static int login_pwd_modify_pressed = 0x7f0200a7;

	/** Representation of the {@value} resource */
	public final static int logo_broadband = 0x7f0200a8;

	/** Representation of the {@value} resource */
	public final static int logo_efee = 0x7f0200a9;

	/** Representation of the {@value} resource */
	public final static int logo_mobile = 0x7f0200aa;

	/** Representation of the {@value} resource */
	public final static int logo_tv = 0x7f0200ab;

	/** Representation of the {@value} resource */
	public final static int logo_wfee = 0x7f0200ac;

	/** Representation of the {@value} resource */
	public final static int long_btn_bg_witharrow = 0x7f0200ad;

	/** Representation of the {@value} resource */
	public final static int long_btn_bg_witharrow_pressed = 0x7f0200ae;

	/** Representation of the {@value} resource */
	public final static int mm_title_back_btn = 0x7f0200af;

	/** Representation of the {@value} resource */
	public final static int mm_title_back_focused = 0x7f0200b0;

	/** Representation of the {@value} resource */
	public final static int mm_title_back_normal = 0x7f0200b1;

	/** Representation of the {@value} resource */
	public final static int mm_title_back_pressed = 0x7f0200b2;

	/** Representation of the {@value} resource */
	public final static int mmtitle_bg_alpha = 0x7f0200b3;

	/** Representation of the {@value} resource */
	public final static int mobile_fee_icon = 0x7f0200b4;

	/** Representation of the {@value} resource */
	public final static int modify_paypwd_icon = 0x7f0200b5;

	/** Representation of the {@value} resource */
	public final static int modify_paypwd_icon_drawable = 0x7f0200b6;

	/** Representation of the {@value} resource */
	public final static int modify_paypwd_icon_pressed = 0x7f0200b7;

	/** Representation of the {@value} resource */
	public final static int more_icon = 0x7f0200b8;

	/** Representation of the {@value} resource */
	public final static int my_account_icon = 0x7f0200b9;

	/** Representation of the {@value} resource */
	public final static int my_coupon = 0x7f0200ba;

	/** Representation of the {@value} resource */
	public final static int my_coupon_drawable = 0x7f0200bb;

	/** Representation of the {@value} resource */
	public final static int my_coupon_pressed = 0x7f0200bc;

	/** Representation of the {@value} resource */
	public final static int my_ecard = 0x7f0200bd;

	/** Representation of the {@value} resource */
	public final static int my_ecard_drawable = 0x7f0200be;

	/** Representation of the {@value} resource */
	public final static int my_ecard_pressed = 0x7f0200bf;

	/** Representation of the {@value} resource */
	public final static int my_hide_icon = 0x7f0200c0;

	/** Representation of the {@value} resource */
	public final static int navi_arrow_down = 0x7f0200c1;

	/** Representation of the {@value} resource */
	public final static int navi_arrow_up = 0x7f0200c2;

	/** Representation of the {@value} resource */
	public final static int navi_info_item = 0x7f0200c3;

	/** Representation of the {@value} resource */
	public final static int navi_info_item_bottom = 0x7f0200c4;

	/** Representation of the {@value} resource */
	public final static int navi_info_item_head = 0x7f0200c5;

	/** Representation of the {@value} resource */
	public final static int navigation_bg = 0x7f0200c6;

	/** Representation of the {@value} resource */
	public final static int navigation_home = 0x7f0200c7;

	/** Representation of the {@value} resource */
	public final static int navigation_home_drawable = 0x7f0200c8;

	/** Representation of the {@value} resource */
	public final static int navigation_home_pressed = 0x7f0200c9;

	/** Representation of the {@value} resource */
	public final static int navigation_mine = 0x7f0200ca;

	/** Representation of the {@value} resource */
	public final static int navigation_mine_drawable = 0x7f0200cb;

	/** Representation of the {@value} resource */
	public final static int navigation_mine_pressed = 0x7f0200cc;

	/** Representation of the {@value} resource */
	public final static int navigation_more = 0x7f0200cd;

	/** Representation of the {@value} resource */
	public final static int navigation_more_drawable = 0x7f0200ce;

	/** Representation of the {@value} resource */
	public final static int navigation_more_pressed = 0x7f0200cf;

	/** Representation of the {@value} resource */
	public final static int navigation_search = 0x7f0200d0;

	/** Representation of the {@value} resource */
	public final static int navigation_search_drawable = 0x7f0200d1;

	/** Representation of the {@value} resource */
	public final static int navigation_search_pressed = 0x7f0200d2;

	/** Representation of the {@value} resource */
	public final static int next_ = 0x7f0200d3;

	/** Representation of the {@value} resource */
	public final static int nongshangtong_icon = 0x7f0200d4;

	/** Representation of the {@value} resource */
	public final static int nongshangtong_icon_drawable = 0x7f0200d5;

	/** Representation of the {@value} resource */
	public final static int nongshangtong_icon_pressed = 0x7f0200d6;

	/** Representation of the {@value} resource */
	public final static int page_off = 0x7f0200d7;

	/** Representation of the {@value} resource */
	public final static int page_on = 0x7f0200d8;

	/** Representation of the {@value} resource */
	public final static int pay_fee = 0x7f0200d9;

	/** Representation of the {@value} resource */
	public final static int pay_fee_pressed = 0x7f0200da;

	/** Representation of the {@value} resource */
	public final static int pay_method_btn_bg = 0x7f0200db;

	/** Representation of the {@value} resource */
	public final static int pay_method_btn_bg_pressed = 0x7f0200dc;

	/** Representation of the {@value} resource */
	public final static int pengyouquan = 0x7f0200dd;

	/** Representation of the {@value} resource */
	public final static int personel_gray = 0x7f0200de;

	/** Representation of the {@value} resource */
	public final static int personel_red = 0x7f0200df;

	/** Representation of the {@value} resource */
	public final static int phone = 0x7f0200e0;

	/** Representation of the {@value} resource */
	public final static int phone_drawable = 0x7f0200e1;

	/** Representation of the {@value} resource */
	public final static int phone_pressed = 0x7f0200e2;

	/** Representation of the {@value} resource */
	public final static int photo = 0x7f0200e3;

	/** Representation of the {@value} resource */
	public final static int point = 0x7f0200e4;

	/** Representation of the {@value} resource */
	public final static int popup = 0x7f0200e5;

	/** Representation of the {@value} resource */
	public final static int pre_ = 0x7f0200e6;

	/** Representation of the {@value} resource */
	public final static int qq = 0x7f0200e7;

	/** Representation of the {@value} resource */
	public final static int qqzone = 0x7f0200e8;

	/** Representation of the {@value} resource */
	public final static int qrcode = 0x7f0200e9;

	/** Representation of the {@value} resource */
	public final static int qrcode_bg = 0x7f0200ea;

	/** Representation of the {@value} resource */
	public final static int qrcode_minsheng = 0x7f0200eb;

	/** Representation of the {@value} resource */
	public final static int recommender_icon = 0x7f0200ec;

	/** Representation of the {@value} resource */
	public final static int recommender_icon_drawable = 0x7f0200ed;

	/** Representation of the {@value} resource */
	public final static int recommender_icon_pressed = 0x7f0200ee;

	/** Representation of the {@value} resource */
	public final static int right_arrow_icon = 0x7f0200ef;

	/** Representation of the {@value} resource */
	public final static int route_info_item = 0x7f0200f0;

	/** Representation of the {@value} resource */
	public final static int route_search_merchloc_icon = 0x7f0200f1;

	/** Representation of the {@value} resource */
	public final static int route_search_myloc_icon = 0x7f0200f2;

	/** Representation of the {@value} resource */
	public final static int segbar_1 = 0x7f0200f3;

	/** Representation of the {@value} resource */
	public final static int segbar_2 = 0x7f0200f4;

	/** Representation of the {@value} resource */
	public final static int segbar_3 = 0x7f0200f5;

	/** Representation of the {@value} resource */
	public final static int segbar_bg = 0x7f0200f6;

	/** Representation of the {@value} resource */
	public final static int service_phone_icon = 0x7f0200f7;

	/** Representation of the {@value} resource */
	public final static int service_phone_icon_pressed = 0x7f0200f8;

	/** Representation of the {@value} resource */
	public final static int set_hide_btnbg = 0x7f0200f9;

	/** Representation of the {@value} resource */
	public final static int set_hide_btnbg_pressed = 0x7f0200fa;

	/** Representation of the {@value} resource */
	public final static int setup_btn_bg = 0x7f0200fb;

	/** Representation of the {@value} resource */
	public final static int setup_btn_bg_pressed = 0x7f0200fc;

	/** Representation of the {@value} resource */
	public final static int setup_btn_drawable = 0x7f0200fd;

	/** Representation of the {@value} resource */
	public final static int setup_btn_textcolor = 0x7f0200fe;

	/** Representation of the {@value} resource */
	public final static int setup_icon = 0x7f0200ff;

	/** Representation of the {@value} resource */
	public final static int shape_custom_anim_dialog_bg = 0x7f020100;

	/** Representation of the {@value} resource */
	public final static int shape_page_indicator_f = 0x7f020101;

	/** Representation of the {@value} resource */
	public final static int shape_page_indicator_n = 0x7f020102;

	/** Representation of the {@value} resource */
	public final static int shape_rect_info = 0x7f020103;

	/** Representation of the {@value} resource */
	public final static int shape_round_rectangle = 0x7f020104;

	/** Representation of the {@value} resource */
	public final static int sheng_huo_icon = 0x7f020105;

	/** Representation of the {@value} resource */
	public final static int sheng_huo_icon_pressed = 0x7f020106;

	/** Representation of the {@value} resource */
	public final static int signpwd_icon = 0x7f020107;

	/** Representation of the {@value} resource */
	public final static int signpwd_icon_drawable = 0x7f020108;

	/** Representation of the {@value} resource */
	public final static int signpwd_icon_pressed = 0x7f020109;

	/** Representation of the {@value} resource */
	public final static int small_circle_light = 0x7f02010a;

	/** Representation of the {@value} resource */
	public final static int solid_line = 0x7f02010b;

	/** Representation of the {@value} resource */
	public final static int ssdk_auth_title_back = 0x7f02010c;

	/** Representation of the {@value} resource */
	public final static int ssdk_back_arr = 0x7f02010d;

	/** Representation of the {@value} resource */
	public final static int ssdk_logo = 0x7f02010e;

	/** Representation of the {@value} resource */
	public final static int ssdk_title_div = 0x7f02010f;

	/** Representation of the {@value} resource */
	public final static int stop_d = 0x7f020110;

	/** Representation of the {@value} resource */
	public final static int stop_l = 0x7f020111;

	/** Representation of the {@value} resource */
	public final static int tab_left_icon = 0x7f020112;

	/** Representation of the {@value} resource */
	public final static int tab_mid_icon = 0x7f020113;

	/** Representation of the {@value} resource */
	public final static int tab_right_icon = 0x7f020114;

	/** Representation of the {@value} resource */
	public final static int text_color_findcode = 0x7f020115;

	/** Representation of the {@value} resource */
	public final static int textfield_bg = 0x7f020116;

	/** Representation of the {@value} resource */
	public final static int textfieldbg = 0x7f020117;

	/** Representation of the {@value} resource */
	public final static int title_bar = 0x7f020118;

	/** Representation of the {@value} resource */
	public final static int transit = 0x7f020119;

	/** Representation of the {@value} resource */
	public final static int transit_pressed = 0x7f02011a;

	/** Representation of the {@value} resource */
	public final static int unionpay_icon = 0x7f02011b;

	/** Representation of the {@value} resource */
	public final static int walk = 0x7f02011c;

	/** Representation of the {@value} resource */
	public final static int walk_pressed = 0x7f02011d;

	/** Representation of the {@value} resource */
	public final static int wallet_bg = 0x7f02011e;

	/** Representation of the {@value} resource */
	public final static int wallet_titlebar_bg = 0x7f02011f;

	/** Representation of the {@value} resource */
	public final static int web_back_icon = 0x7f020120;

	/** Representation of the {@value} resource */
	public final static int web_exit_icon = 0x7f020121;

	/** Representation of the {@value} resource */
	public final static int web_forward_icon = 0x7f020122;

	/** Representation of the {@value} resource */
	public final static int web_stop_icon = 0x7f020123;

	/** Representation of the {@value} resource */
	public final static int weibo = 0x7f020124;

	/** Representation of the {@value} resource */
	public final static int weixin = 0x7f020125;

	/** Representation of the {@value} resource */
	public final static int welcome = 0x7f020126;

	/** Representation of the {@value} resource */
	public final static int welcome_icon = 0x7f020127;

	/** Representation of the {@value} resource */
	public final static int what_cvv = 0x7f020128;
}
