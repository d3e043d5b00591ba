package com.dm.zhaoshifu;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds Android resource IDs as int constants, grouped by resource type in nested classes. Each
 * field is static final with a literal initializer, so it is a compile-time constant. That lets it
 * appear in annotation arguments and switch case labels, which require constant expressions. It
 * also means javac copies the number into every class that reads it, so changing a value here has
 * no effect on callers until they are recompiled.
 */
public final class R2 {
    /**
     * Every ID in this class carries type byte 0x06, and no drawable uses that byte.
     * Resources.getDimension and related calls look up the entry by this number alone. A value
     * that matches no existing dimen resource makes those calls throw Resources.NotFoundException
     * rather than return a default.
     */
    public static final class dimen {
        /**
         * Each ID follows the Android layout 0xPPTTEEEE: package byte 0x7f, type byte, then a
         * 16-bit entry index. Entry indices run one apart with no gaps, in the order of the field
         * names. Adding or removing a resource whose name sorts earlier shifts the index of every
         * later field. Any of these numbers stored outside the app, such as in saved state or on a
         * server, then refers to a different resource.
         */
        @DimenRes public static final int abc_action_bar_content_inset_material=0x7f060000;
        @DimenRes public static final int abc_action_bar_content_inset_with_nav=0x7f060001;
        @DimenRes public static final int abc_action_bar_default_height_material=0x7f060002;
        @DimenRes public static final int abc_action_bar_default_padding_end_material=0x7f060003;
        @DimenRes public static final int abc_action_bar_default_padding_start_material=0x7f060004;
        @DimenRes public static final int abc_action_bar_elevation_material=0x7f060005;
        @DimenRes public static final int abc_action_bar_icon_vertical_padding_material=0x7f060006;
        @DimenRes public static final int abc_action_bar_overflow_padding_end_material=0x7f060007;
        @DimenRes public static final int abc_action_bar_overflow_padding_start_material=0x7f060008;
        @DimenRes public static final int abc_action_bar_progress_bar_size=0x7f060009;
        @DimenRes public static final int abc_action_bar_stacked_max_height=0x7f06000a;
        @DimenRes public static final int abc_action_bar_stacked_tab_max_width=0x7f06000b;
        @DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f06000c;
        @DimenRes public static final int abc_action_bar_subtitle_top_margin_material=0x7f06000d;
        @DimenRes public static final int abc_action_button_min_height_material=0x7f06000e;
        @DimenRes public static final int abc_action_button_min_width_material=0x7f06000f;
        @DimenRes public static final int abc_action_button_min_width_overflow_material=0x7f060010;
        @DimenRes public static final int abc_alert_dialog_button_bar_height=0x7f060011;
        @DimenRes public static final int abc_button_inset_horizontal_material=0x7f060012;
        @DimenRes public static final int abc_button_inset_vertical_material=0x7f060013;
        @DimenRes public static final int abc_button_padding_horizontal_material=0x7f060014;
        @DimenRes public static final int abc_button_padding_vertical_material=0x7f060015;
        @DimenRes public static final int abc_cascading_menus_min_smallest_width=0x7f060016;
        @DimenRes public static final int abc_config_prefDialogWidth=0x7f060017;
        @DimenRes public static final int abc_control_corner_material=0x7f060018;
        @DimenRes public static final int abc_control_inset_material=0x7f060019;
        @DimenRes public static final int abc_control_padding_material=0x7f06001a;
        @DimenRes public static final int abc_dialog_fixed_height_major=0x7f06001b;
        @DimenRes public static final int abc_dialog_fixed_height_minor=0x7f06001c;
        @DimenRes public static final int abc_dialog_fixed_width_major=0x7f06001d;
        @DimenRes public static final int abc_dialog_fixed_width_minor=0x7f06001e;
        @DimenRes public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f06001f;
        @DimenRes public static final int abc_dialog_list_padding_top_no_title=0x7f060020;
        @DimenRes public static final int abc_dialog_min_width_major=0x7f060021;
        @DimenRes public static final int abc_dialog_min_width_minor=0x7f060022;
        @DimenRes public static final int abc_dialog_padding_material=0x7f060023;
        @DimenRes public static final int abc_dialog_padding_top_material=0x7f060024;
        @DimenRes public static final int abc_dialog_title_divider_material=0x7f060025;
        @DimenRes public static final int abc_disabled_alpha_material_dark=0x7f060026;
        @DimenRes public static final int abc_disabled_alpha_material_light=0x7f060027;
        @DimenRes public static final int abc_dropdownitem_icon_width=0x7f060028;
        @DimenRes public static final int abc_dropdownitem_text_padding_left=0x7f060029;
        @DimenRes public static final int abc_dropdownitem_text_padding_right=0x7f06002a;
        @DimenRes public static final int abc_edit_text_inset_bottom_material=0x7f06002b;
        @DimenRes public static final int abc_edit_text_inset_horizontal_material=0x7f06002c;
        @DimenRes public static final int abc_edit_text_inset_top_material=0x7f06002d;
        @DimenRes public static final int abc_floating_window_z=0x7f06002e;
        @DimenRes public static final int abc_list_item_padding_horizontal_material=0x7f06002f;
        @DimenRes public static final int abc_panel_menu_list_width=0x7f060030;
        @DimenRes public static final int abc_progress_bar_height_material=0x7f060031;
        @DimenRes public static final int abc_search_view_preferred_height=0x7f060032;
        @DimenRes public static final int abc_search_view_preferred_width=0x7f060033;
        @DimenRes public static final int abc_seekbar_track_background_height_material=0x7f060034;
        @DimenRes public static final int abc_seekbar_track_progress_height_material=0x7f060035;
        @DimenRes public static final int abc_select_dialog_padding_start_material=0x7f060036;
        @DimenRes public static final int abc_switch_padding=0x7f060037;
        @DimenRes public static final int abc_text_size_body_1_material=0x7f060038;
        @DimenRes public static final int abc_text_size_body_2_material=0x7f060039;
        @DimenRes public static final int abc_text_size_button_material=0x7f06003a;
        @DimenRes public static final int abc_text_size_caption_material=0x7f06003b;
        @DimenRes public static final int abc_text_size_display_1_material=0x7f06003c;
        @DimenRes public static final int abc_text_size_display_2_material=0x7f06003d;
        @DimenRes public static final int abc_text_size_display_3_material=0x7f06003e;
        @DimenRes public static final int abc_text_size_display_4_material=0x7f06003f;
        @DimenRes public static final int abc_text_size_headline_material=0x7f060040;
        @DimenRes public static final int abc_text_size_large_material=0x7f060041;
        @DimenRes public static final int abc_text_size_medium_material=0x7f060042;
        @DimenRes public static final int abc_text_size_menu_header_material=0x7f060043;
        @DimenRes public static final int abc_text_size_menu_material=0x7f060044;
        @DimenRes public static final int abc_text_size_small_material=0x7f060045;
        @DimenRes public static final int abc_text_size_subhead_material=0x7f060046;
        @DimenRes public static final int abc_text_size_subtitle_material_toolbar=0x7f060047;
        @DimenRes public static final int abc_text_size_title_material=0x7f060048;
        @DimenRes public static final int abc_text_size_title_material_toolbar=0x7f060049;
        @DimenRes public static final int activity_horizontal_margin=0x7f06004a;
        @DimenRes public static final int activity_vertical_margin=0x7f06004b;
        /**
         * Worked example: 0x7f06004c splits into package 0x7f, type 0x06 and entry 0x004c = 76.
         * That is 76 places after abc_action_bar_content_inset_material at entry 0.
         */
        @DimenRes public static final int ask_return_118px=0x7f06004c;
        @DimenRes public static final int ask_return_120px=0x7f06004d;
        /**
         * The ordering compares names as strings, not as numbers. So ask_return_14px (0x4e) comes
         * after ask_return_120px (0x4d), because '4' sorts after '2' at the first differing
         * character. Do not assume a larger number in the name means a later ID.
         */
        @DimenRes public static final int ask_return_14px=0x7f06004e;
        @DimenRes public static final int ask_return_174px=0x7f06004f;
        @DimenRes public static final int ask_return_187px=0x7f060050;
        @DimenRes public static final int ask_return_240px=0x7f060051;
        @DimenRes public static final int ask_return_243px=0x7f060052;
        @DimenRes public static final int ask_return_330px=0x7f060053;
        /**
         * Same string rule: ask_return_35px follows ask_return_330px, and ask_return_42px follows
         * both.
         */
        @DimenRes public static final int ask_return_35px=0x7f060054;
        @DimenRes public static final int ask_return_42px=0x7f060055;
        @DimenRes public static final int ask_return_64px=0x7f060056;
        @DimenRes public static final int ask_return_72px=0x7f060057;
        @DimenRes public static final int bind_114px=0x7f060058;
        @DimenRes public static final int bind_54px=0x7f060059;
        @DimenRes public static final int browser_294px=0x7f06005a;
        @DimenRes public static final int browser_84px=0x7f06005b;
        @DimenRes public static final int browser_log_200px=0x7f06005c;
        @DimenRes public static final int browser_log_22px=0x7f06005d;
        @DimenRes public static final int browser_log_438px=0x7f06005e;
        /**
         * Upper-case letters inside a name, as in btn_mine_margTop, are kept exactly. Code must
         * reference the field with the same spelling and case as the resource name.
         */
        @DimenRes public static final int btn_mine_hg=0x7f06005f;
        @DimenRes public static final int btn_mine_margTop=0x7f060060;
        @DimenRes public static final int btn_mine_wid=0x7f060061;
        @DimenRes public static final int classification_text_size=0x7f060062;
        /**
         * collect_10px (0x63) sorts before collect_194px (0x64) because '0' comes before '9' at
         * the second differing character, not because 10 is smaller.
         */
        @DimenRes public static final int collect_10px=0x7f060063;
        @DimenRes public static final int collect_194px=0x7f060064;
        @DimenRes public static final int collect_280px=0x7f060065;
        @DimenRes public static final int collect_30px=0x7f060066;
        @DimenRes public static final int collect_46px=0x7f060067;
        @DimenRes public static final int coupon_150px=0x7f060068;
        @DimenRes public static final int coupon_160px=0x7f060069;
        @DimenRes public static final int coupon_38px=0x7f06006a;
        @DimenRes public static final int coupon_50px=0x7f06006b;
        @DimenRes public static final int coupon_52px=0x7f06006c;
        @DimenRes public static final int coupon_73px=0x7f06006d;
        @DimenRes public static final int coupon_80px=0x7f06006e;
    }

    public static final class drawable {
        /**
         * Worked example: 0x7f0701ac splits into package 0x7f, type 0x07 and entry 0x01ac = 428.
         * Each following field adds one, up to wel5 at 0x026f = 623.
         */
        @DrawableRes public static final int rc_send_toggle=0x7f0701ac;
        @DrawableRes public static final int rc_send_toggle_hover=0x7f0701ad;
        @DrawableRes public static final int rc_send_toggle_selector=0x7f0701ae;
        @DrawableRes public static final int rc_send_voice_one=0x7f0701af;
        @DrawableRes public static final int rc_send_voice_three=0x7f0701b0;
        @DrawableRes public static final int rc_send_voice_two=0x7f0701b1;
        @DrawableRes public static final int rc_sp_grid_mask=0x7f0701b2;
        @DrawableRes public static final int rc_switch_btn=0x7f0701b3;
        @DrawableRes public static final int rc_tab_emoji=0x7f0701b4;
        @DrawableRes public static final int rc_unread_count_bg=0x7f0701b5;
        @DrawableRes public static final int rc_unread_msg_arrow=0x7f0701b6;
        @DrawableRes public static final int rc_unread_msg_bg_style=0x7f0701b7;
        @DrawableRes public static final int rc_unread_remind_list_count=0x7f0701b8;
        @DrawableRes public static final int rc_unread_remind_without_count=0x7f0701b9;
        @DrawableRes public static final int rc_voice_icon_left=0x7f0701ba;
        @DrawableRes public static final int rc_voice_icon_right=0x7f0701bb;
        @DrawableRes public static final int rc_voice_input_selector=0x7f0701bc;
        @DrawableRes public static final int rc_voice_input_toggle=0x7f0701bd;
        @DrawableRes public static final int rc_voice_input_toggle_hover=0x7f0701be;
        @DrawableRes public static final int rc_voice_toggle_selector=0x7f0701bf;
        @DrawableRes public static final int rc_voice_unread=0x7f0701c0;
        @DrawableRes public static final int rc_voide_message_unread=0x7f0701c1;
        @DrawableRes public static final int rc_white_bg_shape=0x7f0701c2;
        /**
         * right_check (0x1c3) sorts ahead of screen_bg (0x1c5) because ordering is by the whole
         * name. Any prefix shared by a group of names plays no special part.
         */
        @DrawableRes public static final int right_check=0x7f0701c3;
        @DrawableRes public static final int right_uncheck=0x7f0701c4;
        @DrawableRes public static final int screen_bg=0x7f0701c5;
        @DrawableRes public static final int screen_corner=0x7f0701c6;
        @DrawableRes public static final int screen_unchoose_corner=0x7f0701c7;
        @DrawableRes public static final int search_edit_bg=0x7f0701c8;
        @DrawableRes public static final int searchwhite2x=0x7f0701c9;
        @DrawableRes public static final int selector_back_press=0x7f0701ca;
        @DrawableRes public static final int selector_face_text=0x7f0701cb;
        @DrawableRes public static final int selector_grid_camera_bg=0x7f0701cc;
        @DrawableRes public static final int selector_item_checked=0x7f0701cd;
        @DrawableRes public static final int selector_top_ok=0x7f0701ce;
        @DrawableRes public static final int shape_corner=0x7f0701cf;
        @DrawableRes public static final int shape_side_bar_bg=0x7f0701d0;
        @DrawableRes public static final int sound=0x7f0701d1;
        @DrawableRes public static final int sound_1=0x7f0701d2;
        @DrawableRes public static final int sound_2=0x7f0701d3;
        @DrawableRes public static final int system_message=0x7f0701d4;
        @DrawableRes public static final int talk_bg=0x7f0701d5;
        /**
         * These fields keep their names as they stand and follow the same string ordering. u1f6bf
         * (0x245) comes before u23f0 (0x246) because '1' sorts before '2' at the second character.
         * Renaming one of them changes its position and shifts the IDs of those after it.
         */
        @DrawableRes public static final int u1f004=0x7f0701d6;
        @DrawableRes public static final int u1f30f=0x7f0701d7;
        @DrawableRes public static final int u1f319=0x7f0701d8;
        @DrawableRes public static final int u1f332=0x7f0701d9;
        @DrawableRes public static final int u1f339=0x7f0701da;
        @DrawableRes public static final int u1f33b=0x7f0701db;
        @DrawableRes public static final int u1f349=0x7f0701dc;
        @DrawableRes public static final int u1f356=0x7f0701dd;
        @DrawableRes public static final int u1f35a=0x7f0701de;
        @DrawableRes public static final int u1f366=0x7f0701df;
        @DrawableRes public static final int u1f36b=0x7f0701e0;
        @DrawableRes public static final int u1f377=0x7f0701e1;
        @DrawableRes public static final int u1f37b=0x7f0701e2;
        @DrawableRes public static final int u1f381=0x7f0701e3;
        @DrawableRes public static final int u1f382=0x7f0701e4;
        @DrawableRes public static final int u1f384=0x7f0701e5;
        @DrawableRes public static final int u1f389=0x7f0701e6;
        @DrawableRes public static final int u1f393=0x7f0701e7;
        @DrawableRes public static final int u1f3a4=0x7f0701e8;
        @DrawableRes public static final int u1f3b2=0x7f0701e9;
        @DrawableRes public static final int u1f3b5=0x7f0701ea;
        @DrawableRes public static final int u1f3c0=0x7f0701eb;
        @DrawableRes public static final int u1f3c2=0x7f0701ec;
        @DrawableRes public static final int u1f3e1=0x7f0701ed;
        @DrawableRes public static final int u1f434=0x7f0701ee;
        @DrawableRes public static final int u1f436=0x7f0701ef;
        @DrawableRes public static final int u1f437=0x7f0701f0;
        @DrawableRes public static final int u1f44a=0x7f0701f1;
        @DrawableRes public static final int u1f44c=0x7f0701f2;
        @DrawableRes public static final int u1f44d=0x7f0701f3;
        @DrawableRes public static final int u1f44e=0x7f0701f4;
        @DrawableRes public static final int u1f44f=0x7f0701f5;
        @DrawableRes public static final int u1f451=0x7f0701f6;
        @DrawableRes public static final int u1f46a=0x7f0701f7;
        @DrawableRes public static final int u1f46b=0x7f0701f8;
        @DrawableRes public static final int u1f47b=0x7f0701f9;
        @DrawableRes public static final int u1f47c=0x7f0701fa;
        @DrawableRes public static final int u1f47d=0x7f0701fb;
        @DrawableRes public static final int u1f47f=0x7f0701fc;
        @DrawableRes public static final int u1f484=0x7f0701fd;
        @DrawableRes public static final int u1f48a=0x7f0701fe;
        @DrawableRes public static final int u1f48b=0x7f0701ff;
        @DrawableRes public static final int u1f48d=0x7f070200;
        @DrawableRes public static final int u1f494=0x7f070201;
        @DrawableRes public static final int u1f4a1=0x7f070202;
        @DrawableRes public static final int u1f4a2=0x7f070203;
        @DrawableRes public static final int u1f4a3=0x7f070204;
        @DrawableRes public static final int u1f4a4=0x7f070205;
        @DrawableRes public static final int u1f4a9=0x7f070206;
        @DrawableRes public static final int u1f4aa=0x7f070207;
        @DrawableRes public static final int u1f4b0=0x7f070208;
        @DrawableRes public static final int u1f4da=0x7f070209;
        @DrawableRes public static final int u1f4de=0x7f07020a;
        @DrawableRes public static final int u1f4e2=0x7f07020b;
        @DrawableRes public static final int u1f525=0x7f07020c;
        @DrawableRes public static final int u1f52b=0x7f07020d;
        @DrawableRes public static final int u1f556=0x7f07020e;
        @DrawableRes public static final int u1f600=0x7f07020f;
        @DrawableRes public static final int u1f601=0x7f070210;
        @DrawableRes public static final int u1f602=0x7f070211;
        @DrawableRes public static final int u1f603=0x7f070212;
        @DrawableRes public static final int u1f605=0x7f070213;
        @DrawableRes public static final int u1f606=0x7f070214;
        @DrawableRes public static final int u1f607=0x7f070215;
        @DrawableRes public static final int u1f608=0x7f070216;
        @DrawableRes public static final int u1f609=0x7f070217;
        @DrawableRes public static final int u1f60a=0x7f070218;
        @DrawableRes public static final int u1f60b=0x7f070219;
        @DrawableRes public static final int u1f60c=0x7f07021a;
        @DrawableRes public static final int u1f60d=0x7f07021b;
        @DrawableRes public static final int u1f60e=0x7f07021c;
        @DrawableRes public static final int u1f60f=0x7f07021d;
        @DrawableRes public static final int u1f611=0x7f07021e;
        @DrawableRes public static final int u1f612=0x7f07021f;
        @DrawableRes public static final int u1f613=0x7f070220;
        @DrawableRes public static final int u1f614=0x7f070221;
        @DrawableRes public static final int u1f615=0x7f070222;
        @DrawableRes public static final int u1f616=0x7f070223;
        @DrawableRes public static final int u1f618=0x7f070224;
        @DrawableRes public static final int u1f61a=0x7f070225;
        @DrawableRes public static final int u1f61c=0x7f070226;
        @DrawableRes public static final int u1f61d=0x7f070227;
        @DrawableRes public static final int u1f61e=0x7f070228;
        @DrawableRes public static final int u1f61f=0x7f070229;
        @DrawableRes public static final int u1f621=0x7f07022a;
        @DrawableRes public static final int u1f622=0x7f07022b;
        @DrawableRes public static final int u1f623=0x7f07022c;
        @DrawableRes public static final int u1f624=0x7f07022d;
        @DrawableRes public static final int u1f628=0x7f07022e;
        @DrawableRes public static final int u1f629=0x7f07022f;
        @DrawableRes public static final int u1f62a=0x7f070230;
        @DrawableRes public static final int u1f62b=0x7f070231;
        @DrawableRes public static final int u1f62c=0x7f070232;
        @DrawableRes public static final int u1f62d=0x7f070233;
        @DrawableRes public static final int u1f62e=0x7f070234;
        @DrawableRes public static final int u1f62f=0x7f070235;
        @DrawableRes public static final int u1f630=0x7f070236;
        @DrawableRes public static final int u1f631=0x7f070237;
        @DrawableRes public static final int u1f632=0x7f070238;
        @DrawableRes public static final int u1f633=0x7f070239;
        @DrawableRes public static final int u1f634=0x7f07023a;
        @DrawableRes public static final int u1f635=0x7f07023b;
        @DrawableRes public static final int u1f636=0x7f07023c;
        @DrawableRes public static final int u1f637=0x7f07023d;
        @DrawableRes public static final int u1f648=0x7f07023e;
        @DrawableRes public static final int u1f649=0x7f07023f;
        @DrawableRes public static final int u1f64a=0x7f070240;
        @DrawableRes public static final int u1f64f=0x7f070241;
        @DrawableRes public static final int u1f680=0x7f070242;
        @DrawableRes public static final int u1f6ab=0x7f070243;
        @DrawableRes public static final int u1f6b2=0x7f070244;
        @DrawableRes public static final int u1f6bf=0x7f070245;
        /**
         * Names of different lengths still compare character by character. The four-character
         * suffix of u23f0 follows the five-character u1f6bf entries and precedes u2600.
         */
        @DrawableRes public static final int u23f0=0x7f070246;
        @DrawableRes public static final int u23f3=0x7f070247;
        @DrawableRes public static final int u2600=0x7f070248;
        @DrawableRes public static final int u2601=0x7f070249;
        @DrawableRes public static final int u2614=0x7f07024a;
        @DrawableRes public static final int u2615=0x7f07024b;
        @DrawableRes public static final int u261d=0x7f07024c;
        @DrawableRes public static final int u263a=0x7f07024d;
        @DrawableRes public static final int u26a1=0x7f07024e;
        @DrawableRes public static final int u26bd=0x7f07024f;
        @DrawableRes public static final int u26c4=0x7f070250;
        @DrawableRes public static final int u26c5=0x7f070251;
        @DrawableRes public static final int u270a=0x7f070252;
        @DrawableRes public static final int u270b=0x7f070253;
        @DrawableRes public static final int u270c=0x7f070254;
        @DrawableRes public static final int u270f=0x7f070255;
        @DrawableRes public static final int u2744=0x7f070256;
        @DrawableRes public static final int u2b50=0x7f070257;
        @DrawableRes public static final int umeng_socialize_back_icon=0x7f070258;
        @DrawableRes public static final int umeng_socialize_btn_bg=0x7f070259;
        @DrawableRes public static final int umeng_socialize_copy=0x7f07025a;
        @DrawableRes public static final int umeng_socialize_copyurl=0x7f07025b;
        @DrawableRes public static final int umeng_socialize_delete=0x7f07025c;
        @DrawableRes public static final int umeng_socialize_edit_bg=0x7f07025d;
        @DrawableRes public static final int umeng_socialize_menu_default=0x7f07025e;
        @DrawableRes public static final int umeng_socialize_more=0x7f07025f;
        @DrawableRes public static final int umeng_socialize_qq=0x7f070260;
        @DrawableRes public static final int umeng_socialize_qzone=0x7f070261;
        @DrawableRes public static final int umeng_socialize_share_music=0x7f070262;
        @DrawableRes public static final int umeng_socialize_share_video=0x7f070263;
        @DrawableRes public static final int umeng_socialize_share_web=0x7f070264;
        @DrawableRes public static final int umeng_socialize_wechat=0x7f070265;
        @DrawableRes public static final int umeng_socialize_wxcircle=0x7f070266;
        @DrawableRes public static final int unchoose_btn=0x7f070267;
        /**
         * vioce_anim and vioce_corner are spelled as shown, and code must use that spelling.
         * Because of it they sort between unchoose_btn and voice rather than after it.
         */
        @DrawableRes public static final int vioce_anim=0x7f070268;
        @DrawableRes public static final int vioce_corner=0x7f070269;
        @DrawableRes public static final int voice=0x7f07026a;
        /**
         * The numeric suffixes do not reserve IDs. wel3 is 0x26e and wel5 is 0x26f, so there is no
         * slot between them for a wel4. Adding one would give it 0x26f and move wel5 to 0x270.
         */
        @DrawableRes public static final int wel0=0x7f07026b;
        @DrawableRes public static final int wel1=0x7f07026c;
        @DrawableRes public static final int wel2=0x7f07026d;
        @DrawableRes public static final int wel3=0x7f07026e;
        @DrawableRes public static final int wel5=0x7f07026f;
    }
}
