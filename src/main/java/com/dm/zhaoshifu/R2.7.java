package com.dm.zhaoshifu;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * R2 maps resource names to the integer ids in the packaged resource table. Each nested class
 * holds one resource type. Every field is static final with a literal initializer, so each is a
 * compile-time constant. That lets the fields serve as annotation element values and switch
 * labels. It also means javac copies the number into every class that reads it, so a changed value
 * does not reach callers until they are recompiled.
 */
public final class R2 {

    /**
     * Each id has the form 0xPPTTEEEE: package byte 0x7f, then a type byte (0x05 for every color
     * here), then a 16-bit entry index. Indices run from 0 with no gaps, in the sorted order of
     * the names. A value edited by hand no longer matches the table, so a lookup returns a
     * different color or throws Resources.NotFoundException.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f050000;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f050001;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f050002;

        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f050003;

        @ColorRes
        public static final int abc_color_highlight_material = 0x7f050004;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f050005;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f050006;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f050007;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f050008;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f050009;

        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f05000a;

        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f05000b;

        @ColorRes
        public static final int abc_search_url_text = 0x7f05000c;

        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f05000d;

        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f05000e;

        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f05000f;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f050010;

        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f050011;

        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f050012;

        @ColorRes
        public static final int abc_tint_default = 0x7f050013;

        @ColorRes
        public static final int abc_tint_edittext = 0x7f050014;

        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f050015;

        @ColorRes
        public static final int abc_tint_spinner = 0x7f050016;

        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f050017;

        @ColorRes
        public static final int abc_tint_switch_track = 0x7f050018;

        @ColorRes
        public static final int accent_material_dark = 0x7f050019;

        @ColorRes
        public static final int accent_material_light = 0x7f05001a;

        @ColorRes
        public static final int background_floating_material_dark = 0x7f05001b;

        @ColorRes
        public static final int background_floating_material_light = 0x7f05001c;

        @ColorRes
        public static final int background_material_dark = 0x7f05001d;

        @ColorRes
        public static final int background_material_light = 0x7f05001e;

        /**
         * The name order is by character code, so "bgColor_overlay" comes before "bg_coupon_btn":
         * 'C' (0x43) sorts below '_' (0x5f). Lowercase letters sort above '_', so
         * "colorPrimaryDark" (0x3d) still comes before "color_204" (0x3e).
         */
        @ColorRes
        public static final int bgColor_overlay = 0x7f05001f;

        @ColorRes
        public static final int bg_coupon_btn = 0x7f050020;

        @ColorRes
        public static final int bg_coupon_tv = 0x7f050021;

        @ColorRes
        public static final int bg_golde_vip = 0x7f050022;

        @ColorRes
        public static final int bg_information = 0x7f050023;

        @ColorRes
        public static final int bg_information_gary = 0x7f050024;

        @ColorRes
        public static final int bg_information_text = 0x7f050025;

        @ColorRes
        public static final int bg_member_18 = 0x7f050026;

        @ColorRes
        public static final int bg_member_1c = 0x7f050027;

        @ColorRes
        public static final int bg_member_7f = 0x7f050028;

        @ColorRes
        public static final int bg_return_hint = 0x7f050029;

        @ColorRes
        public static final int black = 0x7f05002a;

        @ColorRes
        public static final int black_bg = 0x7f05002b;

        @ColorRes
        public static final int black_home_bac = 0x7f05002c;

        @ColorRes
        public static final int black_home_text = 0x7f05002d;

        /**
         * Ids are positional, so adding a color shifts everything after it. For example, a new
         * "blue_light" would sort right after "blue" and take 0x7f05002f.
         * bright_foreground_disabled_material_dark and every later color would then move up by
         * one, and any stored or cached copy of an old number would point at the wrong entry.
         */
        @ColorRes
        public static final int blue = 0x7f05002e;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f05002f;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f050030;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f050031;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f050032;

        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f050033;

        @ColorRes
        public static final int bright_foreground_material_light = 0x7f050034;

        @ColorRes
        public static final int broken_line = 0x7f050035;

        @ColorRes
        public static final int button_material_dark = 0x7f050036;

        @ColorRes
        public static final int button_material_light = 0x7f050037;

        /**
         * "collect_item" comes before "colorAccent" because 'l' sorts below 'r' at the fourth
         * character.
         */
        @ColorRes
        public static final int collect_item = 0x7f050038;

        @ColorRes
        public static final int colorAccent = 0x7f050039;

        @ColorRes
        public static final int colorBlack = 0x7f05003a;

        @ColorRes
        public static final int colorGray = 0x7f05003b;

        @ColorRes
        public static final int colorPrimary = 0x7f05003c;

        @ColorRes
        public static final int colorPrimaryDark = 0x7f05003d;

        @ColorRes
        public static final int color_204 = 0x7f05003e;

        @ColorRes
        public static final int color_245 = 0x7f05003f;

        @ColorRes
        public static final int color_252 = 0x7f050040;

        @ColorRes
        public static final int color_33 = 0x7f050041;

        @ColorRes
        public static final int color_34 = 0x7f050042;

        @ColorRes
        public static final int color_51 = 0x7f050043;

        @ColorRes
        public static final int color_99 = 0x7f050044;

        /**
         * Digits sort below letters, so "color_99" (0x44) comes before "color_bg" (0x45). The
         * numeric part is compared character by character, not by value: "color_204" comes before
         * "color_33".
         */
        @ColorRes
        public static final int color_bg = 0x7f050045;

        @ColorRes
        public static final int color_black = 0x7f050046;

        @ColorRes
        public static final int color_color = 0x7f050047;

        @ColorRes
        public static final int color_d9 = 0x7f050048;

        @ColorRes
        public static final int color_demand_bg = 0x7f050049;

        @ColorRes
        public static final int color_forget = 0x7f05004a;

        @ColorRes
        public static final int color_line = 0x7f05004b;

        @ColorRes
        public static final int color_main = 0x7f05004c;

        @ColorRes
        public static final int color_skill_bg = 0x7f05004d;

        @ColorRes
        public static final int color_white = 0x7f05004e;

        @ColorRes
        public static final int commodityinformation_bg = 0x7f05004f;

        @ColorRes
        public static final int contents_text = 0x7f050050;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f050051;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f050052;

        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f050053;

        @ColorRes
        public static final int dim_foreground_material_light = 0x7f050054;

        @ColorRes
        public static final int drawer_black = 0x7f050055;

        @ColorRes
        public static final int encode_view = 0x7f050056;

        @ColorRes
        public static final int foreground_material_dark = 0x7f050057;

        @ColorRes
        public static final int foreground_material_light = 0x7f050058;

        @ColorRes
        public static final int full_black = 0x7f050059;

        @ColorRes
        public static final int full_liner_deep = 0x7f05005a;

        @ColorRes
        public static final int full_liner_light = 0x7f05005b;

        @ColorRes
        public static final int gray = 0x7f05005c;

        @ColorRes
        public static final int gray_dividing = 0x7f05005d;

        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f05005e;

        @ColorRes
        public static final int highlighted_text_material_light = 0x7f05005f;

        @ColorRes
        public static final int hint_tv_grey = 0x7f050060;

        @ColorRes
        public static final int line_color = 0x7f050061;

        @ColorRes
        public static final int longin_line = 0x7f050062;

        @ColorRes
        public static final int longin_text = 0x7f050063;

        @ColorRes
        public static final int main_color = 0x7f050064;

        @ColorRes
        public static final int main_color_unselected = 0x7f050065;

        @ColorRes
        public static final int main_tv_grey = 0x7f050066;

        @ColorRes
        public static final int material_blue_grey_800 = 0x7f050067;

        @ColorRes
        public static final int material_blue_grey_900 = 0x7f050068;

        @ColorRes
        public static final int material_blue_grey_950 = 0x7f050069;

        @ColorRes
        public static final int material_deep_teal_200 = 0x7f05006a;

        @ColorRes
        public static final int material_deep_teal_500 = 0x7f05006b;

        @ColorRes
        public static final int material_grey_100 = 0x7f05006c;

        @ColorRes
        public static final int material_grey_300 = 0x7f05006d;

        @ColorRes
        public static final int material_grey_50 = 0x7f05006e;

        @ColorRes
        public static final int material_grey_600 = 0x7f05006f;

        @ColorRes
        public static final int material_grey_800 = 0x7f050070;

        @ColorRes
        public static final int material_grey_850 = 0x7f050071;

        @ColorRes
        public static final int material_grey_900 = 0x7f050072;

        @ColorRes
        public static final int notification_action_color_filter = 0x7f050073;

        @ColorRes
        public static final int notification_icon_bg_color = 0x7f050074;

        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f050075;

        @ColorRes
        public static final int orange = 0x7f050076;

        @ColorRes
        public static final int pickerview_bg_topbar = 0x7f050077;

        @ColorRes
        public static final int pickerview_timebtn_nor = 0x7f050078;

        @ColorRes
        public static final int pickerview_timebtn_pre = 0x7f050079;

        @ColorRes
        public static final int pickerview_topbar_title = 0x7f05007a;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 0x7f05007b;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 0x7f05007c;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 0x7f05007d;

        @ColorRes
        public static final int popu_liner = 0x7f05007e;

        @ColorRes
        public static final int possible_result_points = 0x7f05007f;

        @ColorRes
        public static final int primary_dark_material_dark = 0x7f050080;

        @ColorRes
        public static final int primary_dark_material_light = 0x7f050081;

        @ColorRes
        public static final int primary_material_dark = 0x7f050082;

        @ColorRes
        public static final int primary_material_light = 0x7f050083;

        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f050084;

        @ColorRes
        public static final int primary_text_default_material_light = 0x7f050085;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f050086;

        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f050087;

        @ColorRes
        public static final int profile_title = 0x7f050088;

        @ColorRes
        public static final int progress = 0x7f050089;

        @ColorRes
        public static final int progress_background = 0x7f05008a;

        @ColorRes
        public static final int progress_number = 0x7f05008b;

        @ColorRes
        public static final int rc_ad_file_list_no_select_file_text_state = 0x7f05008c;

        @ColorRes
        public static final int rc_ad_file_list_select_file_text_state = 0x7f05008d;

        @ColorRes
        public static final int rc_btn_file_list_send = 0x7f05008e;

        @ColorRes
        public static final int rc_conversation_list_divider_color = 0x7f05008f;

        @ColorRes
        public static final int rc_conversation_top_bg = 0x7f050090;

        @ColorRes
        public static final int rc_divider_color = 0x7f050091;

        @ColorRes
        public static final int rc_divider_line = 0x7f050092;

        @ColorRes
        public static final int rc_draft_color = 0x7f050093;

        @ColorRes
        public static final int rc_emoji_grid_item_bg = 0x7f050094;

        @ColorRes
        public static final int rc_extension_normal = 0x7f050095;

        @ColorRes
        public static final int rc_input_bg = 0x7f050096;

        @ColorRes
        public static final int rc_input_gap_color = 0x7f050097;

        @ColorRes
        public static final int rc_location_text = 0x7f050098;

        @ColorRes
        public static final int rc_main_theme = 0x7f050099;

        @ColorRes
        public static final int rc_mentioned_color = 0x7f05009a;

        @ColorRes
        public static final int rc_message_user_name = 0x7f05009b;

        @ColorRes
        public static final int rc_normal_bg = 0x7f05009c;

        @ColorRes
        public static final int rc_notice_normal = 0x7f05009d;

        @ColorRes
        public static final int rc_notice_text = 0x7f05009e;

        @ColorRes
        public static final int rc_notice_warning = 0x7f05009f;

        @ColorRes
        public static final int rc_notification_bg = 0x7f0500a0;

        @ColorRes
        public static final int rc_picprev_toolbar_transparent = 0x7f0500a1;

        @ColorRes
        public static final int rc_picsel_catalog_shadow = 0x7f0500a2;

        @ColorRes
        public static final int rc_picsel_grid_mask = 0x7f0500a3;

        @ColorRes
        public static final int rc_picsel_grid_mask_pressed = 0x7f0500a4;

        @ColorRes
        public static final int rc_picsel_toolbar = 0x7f0500a5;

        @ColorRes
        public static final int rc_picsel_toolbar_send_disable = 0x7f0500a6;

        @ColorRes
        public static final int rc_picsel_toolbar_send_normal = 0x7f0500a7;

        @ColorRes
        public static final int rc_picsel_toolbar_send_pressed = 0x7f0500a8;

        @ColorRes
        public static final int rc_picsel_toolbar_send_text_disable = 0x7f0500a9;

        @ColorRes
        public static final int rc_picsel_toolbar_send_text_normal = 0x7f0500aa;

        @ColorRes
        public static final int rc_picsel_toolbar_transparent = 0x7f0500ab;

        @ColorRes
        public static final int rc_plugins_bg = 0x7f0500ac;

        @ColorRes
        public static final int rc_popup_dialog_list_divider_color = 0x7f0500ad;

        @ColorRes
        public static final int rc_popup_dialog_prompt_cancel_color = 0x7f0500ae;

        @ColorRes
        public static final int rc_popup_dialog_prompt_clear_color = 0x7f0500af;

        @ColorRes
        public static final int rc_popup_dialog_prompt_ok_color = 0x7f0500b0;

        @ColorRes
        public static final int rc_popup_dialog_text_color = 0x7f0500b1;

        @ColorRes
        public static final int rc_read_receipt_status = 0x7f0500b2;

        @ColorRes
        public static final int rc_text_color_primary = 0x7f0500b3;

        @ColorRes
        public static final int rc_text_color_primary_inverse = 0x7f0500b4;

        @ColorRes
        public static final int rc_text_color_secondary = 0x7f0500b5;

        @ColorRes
        public static final int rc_text_color_tertiary = 0x7f0500b6;

        @ColorRes
        public static final int rc_text_voice = 0x7f0500b7;

        @ColorRes
        public static final int rc_voice_cancel = 0x7f0500b8;

        @ColorRes
        public static final int rc_voice_color = 0x7f0500b9;

        @ColorRes
        public static final int rc_voice_color_left = 0x7f0500ba;

        @ColorRes
        public static final int rc_voice_color_right = 0x7f0500bb;

        @ColorRes
        public static final int rc_web_progress_bar = 0x7f0500bc;

        @ColorRes
        public static final int red_bg = 0x7f0500bd;

        @ColorRes
        public static final int result_minor_text = 0x7f0500be;

        @ColorRes
        public static final int result_points = 0x7f0500bf;

        @ColorRes
        public static final int result_text = 0x7f0500c0;

        @ColorRes
        public static final int result_view = 0x7f0500c1;

        @ColorRes
        public static final int return_hint = 0x7f0500c2;

        @ColorRes
        public static final int ripple_material_dark = 0x7f0500c3;

        @ColorRes
        public static final int ripple_material_light = 0x7f0500c4;

        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0500c5;

        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0500c6;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0500c7;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0500c8;

        @ColorRes
        public static final int status_bar = 0x7f0500c9;

        @ColorRes
        public static final int status_text = 0x7f0500ca;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0500cb;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0500cc;

        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f0500cd;

        @ColorRes
        public static final int switch_thumb_material_light = 0x7f0500ce;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f0500cf;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f0500d0;

        @ColorRes
        public static final int tab_black = 0x7f0500d1;

        @ColorRes
        public static final int tab_infor_text = 0x7f0500d2;

        @ColorRes
        public static final int tab_text_unchenked = 0x7f0500d3;

        /**
         * The same character-by-character comparison puts "text_102_grey" first and
         * "text_25_black" (0xdf) after "text_245_grey" (0xde), since "24" sorts below "25".
         */
        @ColorRes
        public static final int text_102_grey = 0x7f0500d4;

        @ColorRes
        public static final int text_116_grey = 0x7f0500d5;

        @ColorRes
        public static final int text_149_grey = 0x7f0500d6;

        @ColorRes
        public static final int text_153_grey = 0x7f0500d7;

        @ColorRes
        public static final int text_180_grey = 0x7f0500d8;

        @ColorRes
        public static final int text_185_grey = 0x7f0500d9;

        @ColorRes
        public static final int text_195_grey = 0x7f0500da;

        @ColorRes
        public static final int text_202_grey = 0x7f0500db;

        @ColorRes
        public static final int text_204_grey = 0x7f0500dc;

        @ColorRes
        public static final int text_231_red = 0x7f0500dd;

        @ColorRes
        public static final int text_245_grey = 0x7f0500de;

        @ColorRes
        public static final int text_25_black = 0x7f0500df;

        @ColorRes
        public static final int text_28_black = 0x7f0500e0;

        @ColorRes
        public static final int text_39_black = 0x7f0500e1;

        @ColorRes
        public static final int text_51_black = 0x7f0500e2;

        @ColorRes
        public static final int text_63_black = 0x7f0500e3;

        @ColorRes
        public static final int text_71_grey = 0x7f0500e4;

        @ColorRes
        public static final int text_86_black = 0x7f0500e5;

        @ColorRes
        public static final int text_90_grey = 0x7f0500e6;

        @ColorRes
        public static final int text_button_grey = 0x7f0500e7;

        @ColorRes
        public static final int text_dialog_24 = 0x7f0500e8;

        @ColorRes
        public static final int text_tv_black = 0x7f0500e9;

        @ColorRes
        public static final int theme_body = 0x7f0500ea;

        @ColorRes
        public static final int top_bar = 0x7f0500eb;

        @ColorRes
        public static final int transparent = 0x7f0500ec;

        @ColorRes
        public static final int transparent_back_half = 0x7f0500ed;

        @ColorRes
        public static final int view_dialog = 0x7f0500ee;

        @ColorRes
        public static final int viewfinder_laser = 0x7f0500ef;

        @ColorRes
        public static final int viewfinder_mask = 0x7f0500f0;

        /**
         * This is the last color. Entry 0xf1 is 241, so this class holds 242 colors, indexed 0x000
         * through 0x0f1. Any color added later goes wherever its name sorts, not at the end.
         */
        @ColorRes
        public static final int white = 0x7f0500f1;
    }

    /**
     * Bool ids carry type byte 0x04 and follow the same rules: consecutive indices from 0, in
     * sorted name order.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f040000;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f040001;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f040002;

        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f040003;

        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f040004;

        /**
         * The "rc_" names follow the "abc_" names only because of sorting; index 5 follows the
         * last "abc_" entry at 4.
         */
        @BoolRes
        public static final int rc_enable_mentioned_message = 0x7f040005;

        @BoolRes
        public static final int rc_enable_message_recall = 0x7f040006;

        @BoolRes
        public static final int rc_enable_sync_read_status = 0x7f040007;

        @BoolRes
        public static final int rc_extension_history = 0x7f040008;

        @BoolRes
        public static final int rc_is_show_warning_notification = 0x7f040009;

        @BoolRes
        public static final int rc_play_audio_continuous = 0x7f04000a;

        @BoolRes
        public static final int rc_read_receipt = 0x7f04000b;

        @BoolRes
        public static final int rc_stop_custom_service_when_quit = 0x7f04000c;

        /**
         * 0x0d is 13, so there are 14 bool entries.
         */
        @BoolRes
        public static final int rc_typing_status = 0x7f04000d;
    }

    /**
     * Attr ids carry type byte 0x03. The type byte is fixed per resource type, so the source order
     * of these nested classes (color, bool, attr) has no effect on the numbers.
     */
    public static final class attr {
        /**
         * LayoutType gets index 0, ahead of every "action…" name, because uppercase letters (0x41
         * to 0x5a) sort below lowercase ones. The "RC…" names take 1 through 6 for the same
         * reason.
         */
        @AttrRes
        public static final int LayoutType = 0x7f030000;

        @AttrRes
        public static final int RCCornerRadius = 0x7f030001;

        @AttrRes
        public static final int RCDefDrawable = 0x7f030002;

        @AttrRes
        public static final int RCMask = 0x7f030003;

        @AttrRes
        public static final int RCMinShortSideSize = 0x7f030004;

        @AttrRes
        public static final int RCShape = 0x7f030005;

        @AttrRes
        public static final int RCStyle = 0x7f030006;

        /**
         * The first lowercase attr starts at index 7, right after the seven names that begin with
         * a capital.
         */
        @AttrRes
        public static final int actionBarDivider = 0x7f030007;

        @AttrRes
        public static final int actionBarItemBackground = 0x7f030008;

        @AttrRes
        public static final int actionBarPopupTheme = 0x7f030009;

        @AttrRes
        public static final int actionBarSize = 0x7f03000a;

        @AttrRes
        public static final int actionBarSplitStyle = 0x7f03000b;

        @AttrRes
        public static final int actionBarStyle = 0x7f03000c;

        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f03000d;

        @AttrRes
        public static final int actionBarTabStyle = 0x7f03000e;

        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f03000f;

        @AttrRes
        public static final int actionBarTheme = 0x7f030010;

        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f030011;

        @AttrRes
        public static final int actionButtonStyle = 0x7f030012;

        @AttrRes
        public static final int actionDropDownStyle = 0x7f030013;

        @AttrRes
        public static final int actionLayout = 0x7f030014;

        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f030015;

        @AttrRes
        public static final int actionMenuTextColor = 0x7f030016;

        @AttrRes
        public static final int actionModeBackground = 0x7f030017;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f030018;

        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f030019;

        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f03001a;

        @AttrRes
        public static final int actionModeCutDrawable = 0x7f03001b;

        @AttrRes
        public static final int actionModeFindDrawable = 0x7f03001c;

        @AttrRes
        public static final int actionModePasteDrawable = 0x7f03001d;

        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f03001e;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f03001f;

        @AttrRes
        public static final int actionModeShareDrawable = 0x7f030020;

        @AttrRes
        public static final int actionModeSplitBackground = 0x7f030021;

        @AttrRes
        public static final int actionModeStyle = 0x7f030022;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f030023;

        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f030024;

        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f030025;

        @AttrRes
        public static final int actionProviderClass = 0x7f030026;

        @AttrRes
        public static final int actionViewClass = 0x7f030027;

        @AttrRes
        public static final int activityChooserViewStyle = 0x7f030028;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f030029;

        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f03002a;

        @AttrRes
        public static final int alertDialogStyle = 0x7f03002b;

        @AttrRes
        public static final int alertDialogTheme = 0x7f03002c;

        /**
         * "allowStacking" (0x2d) comes before "alpha" (0x2e) because the third characters compare
         * 'l' below 'p'. "animDuration" follows at 0x2f.
         */
        @AttrRes
        public static final int allowStacking = 0x7f03002d;

        @AttrRes
        public static final int alpha = 0x7f03002e;

        @AttrRes
        public static final int animDuration = 0x7f03002f;

        @AttrRes
        public static final int arrowHeadLength = 0x7f030030;

        /**
         * The final index is 0x31, which is 49, so there are 50 attrs, 0x00 through 0x31. A new
         * attr whose name sorts earlier than this one would push arrowShaftLength and its
         * neighbours up by one.
         */
        @AttrRes
        public static final int arrowShaftLength = 0x7f030031;
    }
}
