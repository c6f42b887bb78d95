package com.evvinia.huaxing;

/**
 * Integer constants for resource groups prefixed with color.
 */
public final class R$color {

	/** Representation of the {@value} resource */
	public final static int about_us_copyright_textcolor = 0x7f050008;

	/** Representation of the {@value} resource */
	public final static int about_us_mainbody_textcolor = 0x7f050007;

	/** Representation of the {@value} resource */
	public final static int app_common_style_color = 0x7f050019;

	/** Representation of the {@value} resource */
	public final static int blue = 0x7f050014;

	/** Representation of the {@value} resource */
	public final static int button_blue_textColor = 0x7f05000f;

	/** Representation of the {@value} resource */
	public final static int common_bg = 0x7f050002;

	/** Representation of the {@value} resource */
	public final static int custom_anim_dialog_bg = 0x7f05000d;

	/** Representation of the {@value} resource */
	public final static int dark_gray = 0x7f050016;

	/** Representation of the {@value} resource */
	public final static int gesture_lock_bg = 0x7f050017;

	/** Representation of the {@value} resource */
	public final static int guide_view_bg = 0x7f050018;

	/** Representation of the {@value} resource */
	public final static int help_answercell_bg = 0x7f050009;

	/** Representation of the {@value} resource */
	public final static int home_personal_info_color = 0x7f050011;

	/** Representation of the {@value} resource */
	public final static int light_blue = 0x7f050015;

	/** Representation of the {@value} resource */
	public final static int loginButton_unpressed = 0x7f050026;

	/** Representation of the {@value} resource */
	public final static int navi_btn_text_default = 0x7f05001c;

	/** Representation of the {@value} resource */
	public final static int navi_btn_text_pressed = 0x7f05001b;

	/** Representation of the {@value} resource */
	public final static int normal_gray_pressed_white = 0x7f050027;

	/** Representation of the {@value} resource */
	public final static int orange = 0x7f050001;

	/** Representation of the {@value} resource */
	public final static int pay_authentic_bankName_textColor = 0x7f05001a;

	/** Representation of the {@value} resource */
	public final static int possible_result_points = 0x7f050021;

	/** Representation of the {@value} resource */
	public final static int recordcell_blackText = 0x7f05000b;

	/** Representation of the {@value} resource */
	public final static int recordcell_grayText = 0x7f05000a;

	/** Representation of the {@value} resource */
	public final static int red = 0x7f050000;

	/** Representation of the {@value} resource */
	public final static int register_details_btn_agreement_textColor = 0x7f05000e;

	/** Representation of the {@value} resource */
	public final static int result_color = 0x7f050010;

	/** Representation of the {@value} resource */
	public final static int result_view = 0x7f05001f;

	/** Representation of the {@value} resource */
	public final static int setup_black = 0x7f05001e;

	/** Representation of the {@value} resource */
	public final static int sliding_menu_background = 0x7f050024;

	/** Representation of the {@value} resource */
	public final static int sliding_menu_body_background = 0x7f050025;

	/** Representation of the {@value} resource */
	public final static int sliding_menu_item_down = 0x7f050022;

	/** Representation of the {@value} resource */
	public final static int sliding_menu_item_release = 0x7f050023;

	/** Representation of the {@value} resource */
	public final static int titlebar_endColor = 0x7f050004;

	/** Representation of the {@value} resource */
	public final static int titlebar_startColor = 0x7f050003;

	/** Representation of the {@value} resource */
	public final static int topNotice_bg = 0x7f050006;

	/** Representation of the {@value} resource */
	public final static int topNotice_text = 0x7f050005;

	/** Representation of the {@value} resource */
	public final static int transaction_record_cell_grayBg = 0x7f05000c;

	/** Representation of the {@value} resource */
	public final static int viewfinder_mask = 0x7f050020;

	/** Representation of the {@value} resource */
	public final static int wallet_title_color = 0x7f050012;

	/** Representation of the {@value} resource */
	public final static int wallet_title_shadow_color = 0x7f050013;

	/** Representation of the {@value} resource */
	public final static int webview_bg_gray = 0x7f05001d;
}
