/*
 * Gives each resource the app code can name a fixed int identifier, with one nested class per
 * resource kind: strings, integers, view ids, drawables, dimensions, colors, booleans, theme
 * attributes and arrays. Nothing here runs. Code that reads R2.<kind>.<name> passes the int to the
 * Android resource APIs, or uses it as an annotation or switch value, and the platform maps it
 * back to the text, size, colour or view it stands for. Each value follows the platform's
 * 0xPPTTEEEE layout: 0x7f in the top byte for the app's own package, a type byte shared by all
 * fields of one nested class, and a 16-bit entry index. The numbers must agree with the packaged
 * resource table. If they drift apart, a lookup returns a different resource or fails with
 * Resources.NotFoundException.
 */
package com.dm.zhaoshifu;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Serves only as a namespace: it holds nothing but the nested kind classes. Being final, it cannot
 * be subclassed, so the constants cannot be reached through a derived type. Every field below is a
 * static final int set from a literal, which makes it a compile-time constant under Java rules. It
 * can therefore appear in case labels and annotation arguments. Its value is also copied into each
 * class that uses it, so a changed number reaches that code only once that code is recompiled.
 */
public final class R2 {
  public static final class string {
    @StringRes
    public static final int rc_recall_failed = 0x7f0c0125;
    @StringRes
    public static final int rc_recalled_a_message = 0x7f0c0126;
    @StringRes
    public static final int rc_rejected_by_blacklist_prompt = 0x7f0c0127;
    @StringRes
    public static final int rc_saturday_format = 0x7f0c0128;
    @StringRes
    public static final int rc_save_picture = 0x7f0c0129;
    @StringRes
    public static final int rc_save_picture_at = 0x7f0c012a;
    @StringRes
    public static final int rc_search = 0x7f0c012b;
    /**
     * Entries whose text has placeholders would go through getString(id, args...). With no
     * arguments, the raw text comes back with its placeholders still in it. The text itself is not
     * in this class, so only the resource shows whether an entry is such a template.
     */
    @StringRes
    public static final int rc_send_format = 0x7f0c012c;
    @StringRes
    public static final int rc_setting_clear_msg_fail = 0x7f0c012d;
    @StringRes
    public static final int rc_setting_clear_msg_name = 0x7f0c012e;
    @StringRes
    public static final int rc_setting_clear_msg_prompt = 0x7f0c012f;
    @StringRes
    public static final int rc_setting_clear_msg_success = 0x7f0c0130;
    @StringRes
    public static final int rc_setting_conversation_notify = 0x7f0c0131;
    @StringRes
    public static final int rc_setting_conversation_notify_fail = 0x7f0c0132;
    @StringRes
    public static final int rc_setting_get_conversation_notify_fail = 0x7f0c0133;
    @StringRes
    public static final int rc_setting_name = 0x7f0c0134;
    @StringRes
    public static final int rc_setting_set_top = 0x7f0c0135;
    @StringRes
    public static final int rc_setting_set_top_fail = 0x7f0c0136;
    @StringRes
    public static final int rc_src_file_not_found = 0x7f0c0137;
    @StringRes
    public static final int rc_sunsay_format = 0x7f0c0138;
    @StringRes
    public static final int rc_thuresday_format = 0x7f0c0139;
    @StringRes
    public static final int rc_tuesday_format = 0x7f0c013a;
    @StringRes
    public static final int rc_user_recalled_message = 0x7f0c013b;
    @StringRes
    public static final int rc_voice_cancel = 0x7f0c013c;
    @StringRes
    public static final int rc_voice_dialog_cancel_send = 0x7f0c013d;
    @StringRes
    public static final int rc_voice_dialog_swipe = 0x7f0c013e;
    @StringRes
    public static final int rc_voice_dialog_time_short = 0x7f0c013f;
    @StringRes
    public static final int rc_voice_failure = 0x7f0c0140;
    @StringRes
    public static final int rc_voice_rec = 0x7f0c0141;
    @StringRes
    public static final int rc_voice_short = 0x7f0c0142;
    @StringRes
    public static final int rc_voice_too_long = 0x7f0c0143;
    @StringRes
    public static final int rc_voip_cpu_error = 0x7f0c0144;
    @StringRes
    public static final int rc_waiting = 0x7f0c0145;
    @StringRes
    public static final int rc_wednesday_format = 0x7f0c0146;
    @StringRes
    public static final int rc_year_format = 0x7f0c0147;
    @StringRes
    public static final int rc_yes = 0x7f0c0148;
    @StringRes
    public static final int rc_yesterday_format = 0x7f0c0149;
    @StringRes
    public static final int rc_you_are_sharing_location = 0x7f0c014a;
    @StringRes
    public static final int rc_you_recalled_a_message = 0x7f0c014b;
    /**
     * Entries from here on drop the shared name prefix, but they keep the same numbering.
     * search_menu_title is entry 0x014c, one after rc_you_recalled_a_message at 0x014b. Prefix
     * changes in names carry no meaning for the values.
     */
    @StringRes
    public static final int search_menu_title = 0x7f0c014c;
    @StringRes
    public static final int select_complete = 0x7f0c014d;
    @StringRes
    public static final int select_limit = 0x7f0c014e;
    @StringRes
    public static final int setting = 0x7f0c014f;
    @StringRes
    public static final int skill = 0x7f0c0150;
    @StringRes
    public static final int status_bar_notification_info_overflow = 0x7f0c0151;
    @StringRes
    public static final int test_content = 0x7f0c0152;
    /**
     * The last four fields of this class, up to 0x7f0c0158, share one name prefix with several
     * drawables further down. The string and drawable ids still differ in their type byte (0x0c
     * against 0x07), so they cannot be swapped for one another.
     */
    @StringRes
    public static final int umeng_socialize_female = 0x7f0c0153;
    @StringRes
    public static final int umeng_socialize_male = 0x7f0c0154;
    @StringRes
    public static final int umeng_socialize_text_qq_key = 0x7f0c0155;
    @StringRes
    public static final int umeng_socialize_text_qq_zone_key = 0x7f0c0156;
    @StringRes
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f0c0157;
    @StringRes
    public static final int umeng_socialize_text_weixin_key = 0x7f0c0158;
  }

  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0x7f090000;
    @IntegerRes
    public static final int abc_config_activityShortDur = 0x7f090001;
    @IntegerRes
    public static final int cancel_button_image_alpha = 0x7f090002;
    @IntegerRes
    public static final int rc_audio_encoding_bit_rate = 0x7f090003;
    @IntegerRes
    public static final int rc_chatroom_first_pull_message_count = 0x7f090004;
    @IntegerRes
    public static final int rc_custom_service_evaluation_interval = 0x7f090005;
    @IntegerRes
    public static final int rc_extension_emoji_count_per_page = 0x7f090006;
    @IntegerRes
    public static final int rc_extension_plugin_count_per_page = 0x7f090007;
    @IntegerRes
    public static final int rc_image_quality = 0x7f090008;
    @IntegerRes
    public static final int rc_image_size = 0x7f090009;
    /**
     * Like every integer entry, this value is resolved at run time by getInteger. The resource
     * table can hold different numbers for different device configurations behind this one
     * unchanging id, so code should read it each time instead of caching a number worked out
     * elsewhere.
     */
    @IntegerRes
    public static final int rc_message_recall_interval = 0x7f09000a;
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0x7f09000b;
  }

  public static final class id {
    /**
     * Names whose first letter is a capital come first in this class, and they are distinct from
     * lowercase look-alikes, since Java names are case-sensitive. For example,
     * IV_CERTIFICATION_PHONE (0x7f080004) and iv_certification_phone (0x7f080114) are two separate
     * ids.
     */
    @IdRes
    public static final int Act_layout = 0x7f080000;
    @IdRes
    public static final int C = 0x7f080001;
    @IdRes
    public static final int CE = 0x7f080002;
    @IdRes
    public static final int EC = 0x7f080003;
    /**
     * Refers to a different view from iv_certification_phone further down. Both fields compile, so
     * choosing the wrong one raises no compile error and only shows up when findViewById returns
     * another view or null.
     */
    @IdRes
    public static final int IV_CERTIFICATION_PHONE = 0x7f080004;
    @IdRes
    public static final int Rlayout = 0x7f080005;
    @IdRes
    public static final int SC = 0x7f080006;
    @IdRes
    public static final int SCE = 0x7f080007;
    @IdRes
    public static final int account = 0x7f080008;
    @IdRes
    public static final int action0 = 0x7f080009;
    @IdRes
    public static final int action_bar = 0x7f08000a;
    @IdRes
    public static final int action_bar_activity_content = 0x7f08000b;
    @IdRes
    public static final int action_bar_container = 0x7f08000c;
    @IdRes
    public static final int action_bar_root = 0x7f08000d;
    @IdRes
    public static final int action_bar_spinner = 0x7f08000e;
    @IdRes
    public static final int action_bar_subtitle = 0x7f08000f;
    @IdRes
    public static final int action_bar_title = 0x7f080010;
    @IdRes
    public static final int action_container = 0x7f080011;
    @IdRes
    public static final int action_context_bar = 0x7f080012;
    @IdRes
    public static final int action_divider = 0x7f080013;
    @IdRes
    public static final int action_image = 0x7f080014;
    @IdRes
    public static final int action_menu_divider = 0x7f080015;
    @IdRes
    public static final int action_menu_presenter = 0x7f080016;
    @IdRes
    public static final int action_mode_bar = 0x7f080017;
    @IdRes
    public static final int action_mode_bar_stub = 0x7f080018;
    @IdRes
    public static final int action_mode_close_button = 0x7f080019;
    @IdRes
    public static final int action_text = 0x7f08001a;
    @IdRes
    public static final int actions = 0x7f08001b;
    @IdRes
    public static final int activity_about_us = 0x7f08001c;
    @IdRes
    public static final int activity_account_mangement = 0x7f08001d;
    @IdRes
    public static final int activity_add_photo = 0x7f08001e;
    @IdRes
    public static final int activity_approve_user = 0x7f08001f;
    @IdRes
    public static final int activity_bank_setting = 0x7f080020;
    @IdRes
    public static final int activity_bind_phone = 0x7f080021;
    @IdRes
    public static final int activity_blank_list = 0x7f080022;
    @IdRes
    public static final int activity_change_intro = 0x7f080023;
    @IdRes
    public static final int activity_change_psw = 0x7f080024;
    @IdRes
    public static final int activity_choose_address = 0x7f080025;
    @IdRes
    public static final int activity_choose_deposit = 0x7f080026;
    @IdRes
    public static final int activity_chooser_view_content = 0x7f080027;
    @IdRes
    public static final int activity_city_list = 0x7f080028;
    @IdRes
    public static final int activity_company_approve = 0x7f080029;
    @IdRes
    public static final int activity_coupon = 0x7f08002a;
    @IdRes
    public static final int activity_demand_management = 0x7f08002b;
    @IdRes
    public static final int activity_evaluate = 0x7f08002c;
    @IdRes
    public static final int activity_fans = 0x7f08002d;
    @IdRes
    public static final int activity_feedback = 0x7f08002e;
    @IdRes
    public static final int activity_find_address = 0x7f08002f;
    @IdRes
    public static final int activity_invite = 0x7f080030;
    @IdRes
    public static final int activity_main = 0x7f080031;
    @IdRes
    public static final int activity_order = 0x7f080032;
    @IdRes
    public static final int activity_order_details = 0x7f080033;
    @IdRes
    public static final int activity_photo_album = 0x7f080034;
    @IdRes
    public static final int activity_photo_details = 0x7f080035;
    @IdRes
    public static final int activity_post_success = 0x7f080036;
    @IdRes
    public static final int activity_recharge = 0x7f080037;
    @IdRes
    public static final int activity_release_demand = 0x7f080038;
    @IdRes
    public static final int activity_release_skill = 0x7f080039;
    @IdRes
    public static final int activity_reply_comment = 0x7f08003a;
    @IdRes
    public static final int activity_report = 0x7f08003b;
    @IdRes
    public static final int activity_service_charge = 0x7f08003c;
    @IdRes
    public static final int activity_skill_approve = 0x7f08003d;
    @IdRes
    public static final int activity_skill_management = 0x7f08003e;
    @IdRes
    public static final int activity_statement = 0x7f08003f;
    @IdRes
    public static final int activity_tab = 0x7f080040;
    @IdRes
    public static final int activity_user_approve = 0x7f080041;
    @IdRes
    public static final int activity_user_message = 0x7f080042;
    @IdRes
    public static final int activity_web_view = 0x7f080043;
    /**
     * Short common names like add, all, always, both and bottom are ordinary view ids here, with
     * consecutive values from 0x7f080044 onward. They live only in R2.id, so same-named fields in
     * other kind classes, such as attr or color, never collide with them.
     */
    @IdRes
    public static final int add = 0x7f080044;
    @IdRes
    public static final int alertTitle = 0x7f080045;
    @IdRes
    public static final int all = 0x7f080046;
    @IdRes
    public static final int always = 0x7f080047;
    @IdRes
    public static final int attention_layout = 0x7f080048;
    @IdRes
    public static final int back = 0x7f080049;
    @IdRes
    public static final int baozhengjin1 = 0x7f08004a;
    @IdRes
    public static final int basic = 0x7f08004b;
    @IdRes
    public static final int beginning = 0x7f08004c;
    @IdRes
    public static final int black_empty_view = 0x7f08004d;
    @IdRes
    public static final int black_layout = 0x7f08004e;
    @IdRes
    public static final int black_layout_black = 0x7f08004f;
    @IdRes
    public static final int black_layout_cancal = 0x7f080050;
    @IdRes
    public static final int black_layout_red = 0x7f080051;
    @IdRes
    public static final int both = 0x7f080052;
    @IdRes
    public static final int bottom = 0x7f080053;
    @IdRes
    public static final int bottom_bar = 0x7f080054;
    @IdRes
    public static final int bottom_layout = 0x7f080055;
    @IdRes
    public static final int bottom_to_top = 0x7f080056;
    @IdRes
    public static final int btn = 0x7f080057;
    @IdRes
    public static final int btnCancel = 0x7f080058;
    @IdRes
    public static final int btnSubmit = 0x7f080059;
    @IdRes
    public static final int btn_back = 0x7f08005a;
    @IdRes
    public static final int btn_del = 0x7f08005b;
    @IdRes
    public static final int btn_dir = 0x7f08005c;
    @IdRes
    public static final int btn_ok = 0x7f08005d;
    @IdRes
    public static final int btn_preview = 0x7f08005e;
    @IdRes
    public static final int buttonPanel = 0x7f08005f;
    @IdRes
    public static final int camera = 0x7f080060;
    @IdRes
    public static final int camera_mask = 0x7f080061;
    @IdRes
    public static final int cancel_action = 0x7f080062;
    @IdRes
    public static final int catalog_listview = 0x7f080063;
    @IdRes
    public static final int catalog_window = 0x7f080064;
    @IdRes
    public static final int cb_check = 0x7f080065;
    @IdRes
    public static final int center = 0x7f080066;
    @IdRes
    public static final int center_flowlayout = 0x7f080067;
    @IdRes
    public static final int ch_record = 0x7f080068;
    @IdRes
    public static final int chains = 0x7f080069;
    @IdRes
    public static final int chart_face_gv = 0x7f08006a;
    @IdRes
    public static final int checkbox = 0x7f08006b;
    @IdRes
    public static final int choose_area_layout = 0x7f08006c;
    @IdRes
    public static final int choose_area_layout_bottom = 0x7f08006d;
    @IdRes
    public static final int choose_area_layout_top = 0x7f08006e;
    @IdRes
    public static final int choose_default_layout = 0x7f08006f;
    @IdRes
    public static final int choose_hot_layout = 0x7f080070;
    @IdRes
    public static final int choose_kmnearby_layout = 0x7f080071;
    @IdRes
    public static final int choose_layout = 0x7f080072;
    @IdRes
    public static final int choose_nearby_layout = 0x7f080073;
    @IdRes
    public static final int choose_pass_layout = 0x7f080074;
    @IdRes
    public static final int choose_screen_layout = 0x7f080075;
    @IdRes
    public static final int choose_screen_layout_bottom = 0x7f080076;
    @IdRes
    public static final int chronometer = 0x7f080077;
    @IdRes
    public static final int circle = 0x7f080078;
    @IdRes
    public static final int city = 0x7f080079;
    @IdRes
    public static final int code = 0x7f08007a;
    @IdRes
    public static final int collapseActionView = 0x7f08007b;
    @IdRes
    public static final int commonTitleBar0 = 0x7f08007c;
    @IdRes
    public static final int commonTitleBar1 = 0x7f08007d;
    @IdRes
    public static final int commonTitleBar2 = 0x7f08007e;
    @IdRes
    public static final int content = 0x7f08007f;
    @IdRes
    public static final int contentPanel = 0x7f080080;
    @IdRes
    public static final int content_container = 0x7f080081;
    @IdRes
    public static final int conversation = 0x7f080082;
    @IdRes
    public static final int cur_dot = 0x7f080083;
    @IdRes
    public static final int cur_dot1 = 0x7f080084;
    @IdRes
    public static final int custom = 0x7f080085;
    @IdRes
    public static final int customPanel = 0x7f080086;
    @IdRes
    public static final int custommade_app = 0x7f080087;
    @IdRes
    public static final int custommade_icon = 0x7f080088;
    @IdRes
    public static final int custommade_name = 0x7f080089;
    @IdRes
    public static final int cv_crop_image = 0x7f08008a;
    @IdRes
    public static final int day = 0x7f08008b;
    @IdRes
    public static final int decor_content_parent = 0x7f08008c;
    @IdRes
    public static final int default_activity_button = 0x7f08008d;
    @IdRes
    public static final int defult_address = 0x7f08008e;
    @IdRes
    public static final int demand = 0x7f08008f;
    @IdRes
    public static final int demand_age = 0x7f080090;
    @IdRes
    public static final int demand_distance = 0x7f080091;
    @IdRes
    public static final int demand_money = 0x7f080092;
    @IdRes
    public static final int demand_sex = 0x7f080093;
    @IdRes
    public static final int demand_skill_icon = 0x7f080094;
    @IdRes
    public static final int demand_skill_name = 0x7f080095;
    @IdRes
    public static final int demand_time = 0x7f080096;
    @IdRes
    public static final int description = 0x7f080097;
    @IdRes
    public static final int dialog_massage = 0x7f080098;
    @IdRes
    public static final int dialog_ok = 0x7f080099;
    @IdRes
    public static final int dialog_pay = 0x7f08009a;
    @IdRes
    public static final int dialog_title = 0x7f08009b;
    @IdRes
    public static final int disableHome = 0x7f08009c;
    @IdRes
    public static final int disabled = 0x7f08009d;
    @IdRes
    public static final int dismiss = 0x7f08009e;
    @IdRes
    public static final int dynamics_layout = 0x7f08009f;
    @IdRes
    public static final int edit_query = 0x7f0800a0;
    @IdRes
    public static final int edn_back = 0x7f0800a1;
    @IdRes
    public static final int edt_address = 0x7f0800a2;
    @IdRes
    public static final int edt_address_det = 0x7f0800a3;
    @IdRes
    public static final int edt_after = 0x7f0800a4;
    @IdRes
    public static final int edt_code = 0x7f0800a5;
    @IdRes
    public static final int edt_content = 0x7f0800a6;
    @IdRes
    public static final int edt_detail = 0x7f0800a7;
    @IdRes
    public static final int edt_money = 0x7f0800a8;
    @IdRes
    public static final int edt_name = 0x7f0800a9;
    @IdRes
    public static final int edt_number = 0x7f0800aa;
    @IdRes
    public static final int edt_phone = 0x7f0800ab;
    @IdRes
    public static final int edt_price = 0x7f0800ac;
    @IdRes
    public static final int edt_sure_psw = 0x7f0800ad;
    @IdRes
    public static final int emojiEdtText = 0x7f0800ae;
    @IdRes
    public static final int end = 0x7f0800af;
    @IdRes
    public static final int end_padder = 0x7f0800b0;
    @IdRes
    public static final int enter = 0x7f0800b1;
    @IdRes
    public static final int et_caompany_name = 0x7f0800b2;
    @IdRes
    public static final int et_caompany_number = 0x7f0800b3;
    @IdRes
    public static final int et_caompany_user_name = 0x7f0800b4;
    @IdRes
    public static final int et_caompany_user_number = 0x7f0800b5;
    @IdRes
    public static final int et_caompany_user_phone = 0x7f0800b6;
    @IdRes
    public static final int et_password = 0x7f0800b7;
    @IdRes
    public static final int et_reply = 0x7f0800b8;
    @IdRes
    public static final int et_sure_password = 0x7f0800b9;
    @IdRes
    public static final int evaluate_text = 0x7f0800ba;
    @IdRes
    public static final int expand_activities_button = 0x7f0800bb;
    @IdRes
    public static final int expand_collapse = 0x7f0800bc;
    @IdRes
    public static final int expandable_text = 0x7f0800bd;
    @IdRes
    public static final int expanded_menu = 0x7f0800be;
    @IdRes
    public static final int ext_main_bar = 0x7f0800bf;
    @IdRes
    public static final int face_first_set = 0x7f0800c0;
    @IdRes
    public static final int face_image = 0x7f0800c1;
    @IdRes
    public static final int face_indicator = 0x7f0800c2;
    @IdRes
    public static final int face_recent = 0x7f0800c3;
    @IdRes
    public static final int face_viewPager = 0x7f0800c4;
    @IdRes
    public static final int fill_view = 0x7f0800c5;
    @IdRes
    public static final int fl_container = 0x7f0800c6;
    @IdRes
    public static final int fl_inner = 0x7f0800c7;
    @IdRes
    public static final int fl_titleBar = 0x7f0800c8;
    @IdRes
    public static final int flip = 0x7f0800c9;
    @IdRes
    public static final int flow_layout = 0x7f0800ca;
    @IdRes
    public static final int follow = 0x7f0800cb;
    @IdRes
    public static final int footer_bar = 0x7f0800cc;
    @IdRes
    public static final int forgot_sure = 0x7f0800cd;
    @IdRes
    public static final int fragment = 0x7f0800ce;
    @IdRes
    public static final int fragment_cycle_viewpager_content = 0x7f0800cf;
    @IdRes
    public static final int fragment_layout = 0x7f0800d0;
    @IdRes
    public static final int func = 0x7f0800d1;
    @IdRes
    public static final int getcode = 0x7f0800d2;
    @IdRes
    public static final int gone_layout = 0x7f0800d3;
    @IdRes
    public static final int good_layout = 0x7f0800d4;
    @IdRes
    public static final int gr_image = 0x7f0800d5;
    @IdRes
    public static final int gridlist = 0x7f0800d6;
    @IdRes
    public static final int gridview = 0x7f0800d7;
    @IdRes
    public static final int gv_homecustom = 0x7f0800d8;
    @IdRes
    public static final int gv_images = 0x7f0800d9;
    @IdRes
    public static final int gv_right = 0x7f0800da;
    @IdRes
    public static final int hide_show = 0x7f0800db;
    @IdRes
    public static final int his_big_layout = 0x7f0800dc;
    @IdRes
    public static final int his_fragment_count = 0x7f0800dd;
    @IdRes
    public static final int his_fragment_price = 0x7f0800de;
    @IdRes
    public static final int his_fragment_service_info = 0x7f0800df;
    @IdRes
    public static final int his_fragment_service_time = 0x7f0800e0;
    @IdRes
    public static final int his_home_page_layout = 0x7f0800e1;
    @IdRes
    public static final int his_info_layout = 0x7f0800e2;
    @IdRes
    public static final int his_prise_layout = 0x7f0800e3;
    @IdRes
    public static final int his_prise_tv = 0x7f0800e4;
    @IdRes
    public static final int hishomepage_horizonsv_layout_buttom = 0x7f0800e5;
    @IdRes
    public static final int hishomepage_horizonsv_layout_top = 0x7f0800e6;
    @IdRes
    public static final int hishomepage_sv = 0x7f0800e7;
    @IdRes
    public static final int hisskills_layout_buttom = 0x7f0800e8;
    @IdRes
    public static final int hisskills_layout_top = 0x7f0800e9;
    @IdRes
    public static final int home = 0x7f0800ea;
    @IdRes
    public static final int homeAsUp = 0x7f0800eb;
    @IdRes
    public static final int home_city_layout = 0x7f0800ec;
    @IdRes
    public static final int home_hot_SkillName = 0x7f0800ed;
    @IdRes
    public static final int home_hot_name = 0x7f0800ee;
    @IdRes
    public static final int home_page_icon = 0x7f0800ef;
    @IdRes
    public static final int home_page_name = 0x7f0800f0;
    @IdRes
    public static final int home_screen_layout = 0x7f0800f1;
    @IdRes
    public static final int home_titlebar_layout = 0x7f0800f2;
    @IdRes
    public static final int homemarqueeview = 0x7f0800f3;
    @IdRes
    public static final int horiz_layout_bottom = 0x7f0800f4;
    @IdRes
    public static final int horiz_layout_top = 0x7f0800f5;
    @IdRes
    public static final int hour = 0x7f0800f6;
    @IdRes
    public static final int icon = 0x7f0800f7;
    @IdRes
    public static final int icon_group = 0x7f0800f8;
    @IdRes
    public static final int ifRoom = 0x7f0800f9;
    @IdRes
    public static final int im_default = 0x7f0800fa;
    @IdRes
    public static final int im_left = 0x7f0800fb;
    @IdRes
    public static final int im_midle = 0x7f0800fc;
    @IdRes
    public static final int im_right = 0x7f0800fd;
    @IdRes
    public static final int image = 0x7f0800fe;
    @IdRes
    public static final int image1 = 0x7f0800ff;
    @IdRes
    public static final int image2 = 0x7f080100;
    @IdRes
    public static final int image3 = 0x7f080101;
    @IdRes
    public static final int image_indicator = 0x7f080102;
    @IdRes
    public static final int image_layout = 0x7f080103;
    @IdRes
    public static final int imagevp = 0x7f080104;
    @IdRes
    public static final int img_camera = 0x7f080105;
    @IdRes
    public static final int include = 0x7f080106;
    @IdRes
    public static final int indexBar = 0x7f080107;
    @IdRes
    public static final int index_total = 0x7f080108;
    @IdRes
    public static final int info = 0x7f080109;
    @IdRes
    public static final int introduction = 0x7f08010a;
    @IdRes
    public static final int item_skill_line = 0x7f08010b;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 0x7f08010c;
    @IdRes
    public static final int iv_back = 0x7f08010d;
    @IdRes
    public static final int iv_card = 0x7f08010e;
    @IdRes
    public static final int iv_center = 0x7f08010f;
    @IdRes
    public static final int iv_certification_alipay = 0x7f080110;
    @IdRes
    public static final int iv_certification_comply = 0x7f080111;
    @IdRes
    public static final int iv_certification_pawer = 0x7f080112;
    @IdRes
    public static final int iv_certification_personal = 0x7f080113;
    /**
     * Lowercase counterpart of IV_CERTIFICATION_PHONE. Its value is 0x7f080114 against 0x7f080004,
     * so a layout that tags a view with one name is not found through the other.
     */
    @IdRes
    public static final int iv_certification_phone = 0x7f080114;
    @IdRes
    public static final int iv_certification_wechat = 0x7f080115;
    @IdRes
    public static final int iv_check = 0x7f080116;
    @IdRes
    public static final int iv_choose_screen_left1 = 0x7f080117;
    @IdRes
    public static final int iv_choose_screen_left2 = 0x7f080118;
    @IdRes
    public static final int iv_choose_screen_right1 = 0x7f080119;
    @IdRes
    public static final int iv_choose_screen_right2 = 0x7f08011a;
    @IdRes
    public static final int iv_cir_image = 0x7f08011b;
    @IdRes
    public static final int iv_close = 0x7f08011c;
    @IdRes
    public static final int iv_com = 0x7f08011d;
    @IdRes
    public static final int iv_complete = 0x7f08011e;
    @IdRes
    public static final int iv_cover = 0x7f08011f;
    @IdRes
    public static final int iv_delete = 0x7f080120;
    @IdRes
    public static final int iv_dynamics_look = 0x7f080121;
    @IdRes
    public static final int iv_dynamics_perise = 0x7f080122;
    @IdRes
    public static final int iv_dynamics_sex = 0x7f080123;
    @IdRes
    public static final int iv_dynamics_skill_icon = 0x7f080124;
    @IdRes
    public static final int iv_emj = 0x7f080125;
    @IdRes
    public static final int iv_flower = 0x7f080126;
    @IdRes
    public static final int iv_folder_check = 0x7f080127;
    @IdRes
    public static final int iv_his_home_page_attention = 0x7f080128;
    @IdRes
    public static final int iv_his_home_page_good = 0x7f080129;
    @IdRes
    public static final int iv_hisskills = 0x7f08012a;
    @IdRes
    public static final int iv_home_hot_ispraise = 0x7f08012b;
    @IdRes
    public static final int iv_home_hot_item = 0x7f08012c;
    @IdRes
    public static final int iv_home_hot_sex = 0x7f08012d;
    @IdRes
    public static final int iv_home_hot_vioce_img = 0x7f08012e;
    @IdRes
    public static final int iv_hot = 0x7f08012f;
    @IdRes
    public static final int iv_image = 0x7f080130;
    @IdRes
    public static final int iv_image2 = 0x7f080131;
    @IdRes
    public static final int iv_images = 0x7f080132;
    @IdRes
    public static final int iv_img = 0x7f080133;
    @IdRes
    public static final int iv_kmnearby = 0x7f080134;
    @IdRes
    public static final int iv_left = 0x7f080135;
    @IdRes
    public static final int iv_left1 = 0x7f080136;
    @IdRes
    public static final int iv_left2 = 0x7f080137;
    @IdRes
    public static final int iv_message_point = 0x7f080138;
    @IdRes
    public static final int iv_money = 0x7f080139;
    @IdRes
    public static final int iv_nearby = 0x7f08013a;
    @IdRes
    public static final int iv_no = 0x7f08013b;
    @IdRes
    public static final int iv_ome_page_boy = 0x7f08013c;
    @IdRes
    public static final int iv_over_date = 0x7f08013d;
    @IdRes
    public static final int iv_per = 0x7f08013e;
    @IdRes
    public static final int iv_phone = 0x7f08013f;
    @IdRes
    public static final int iv_psw = 0x7f080140;
    @IdRes
    public static final int iv_qiye = 0x7f080141;
    @IdRes
    public static final int iv_qq = 0x7f080142;
    @IdRes
    public static final int iv_record = 0x7f080143;
    @IdRes
    public static final int iv_right = 0x7f080144;
    @IdRes
    public static final int iv_right1 = 0x7f080145;
    @IdRes
    public static final int iv_right2 = 0x7f080146;
    @IdRes
    public static final int iv_search_area = 0x7f080147;
    @IdRes
    public static final int iv_search_area_bottom = 0x7f080148;
    @IdRes
    public static final int iv_search_area_top = 0x7f080149;
    @IdRes
    public static final int iv_search_left = 0x7f08014a;
    @IdRes
    public static final int iv_search_right = 0x7f08014b;
    @IdRes
    public static final int iv_setting = 0x7f08014c;
    @IdRes
    public static final int iv_sex = 0x7f08014d;
    @IdRes
    public static final int iv_skill = 0x7f08014e;
    @IdRes
    public static final int iv_skill_1 = 0x7f08014f;
    @IdRes
    public static final int iv_skill_2 = 0x7f080150;
    @IdRes
    public static final int iv_skill_3 = 0x7f080151;
    @IdRes
    public static final int iv_thumb = 0x7f080152;
    @IdRes
    public static final int iv_title_left = 0x7f080153;
    @IdRes
    public static final int iv_user_image = 0x7f080154;
    @IdRes
    public static final int iv_voice_anim = 0x7f080155;
    @IdRes
    public static final int iv_weixin = 0x7f080156;
    @IdRes
    public static final int iv_xinyu = 0x7f080157;
    @IdRes
    public static final int iv_yes = 0x7f080158;
    @IdRes
    public static final int iv_zhifubao = 0x7f080159;
    /**
     * layout1 to layout4 take four consecutive values, 0x7f08015a to 0x7f08015d. Even so, each
     * should be referenced by name: a value derived by adding to another id is only right while
     * the generated numbering stays as it is.
     */
    @IdRes
    public static final int layout1 = 0x7f08015a;
    @IdRes
    public static final int layout2 = 0x7f08015b;
    @IdRes
    public static final int layout3 = 0x7f08015c;
    @IdRes
    public static final int layout4 = 0x7f08015d;
    @IdRes
    public static final int layout_head = 0x7f08015e;
    @IdRes
    public static final int layout_jubao = 0x7f08015f;
    @IdRes
    public static final int layout_layout = 0x7f080160;
    @IdRes
    public static final int layout_praise = 0x7f080161;
    @IdRes
    public static final int layout_praise_area = 0x7f080162;
    @IdRes
    public static final int layout_viewager_content = 0x7f080163;
    @IdRes
    public static final int layout_viewpager_indicator = 0x7f080164;
    @IdRes
    public static final int left = 0x7f080165;
    @IdRes
    public static final int left_listview = 0x7f080166;
    @IdRes
    public static final int left_to_right = 0x7f080167;
    @IdRes
    public static final int letter = 0x7f080168;
    @IdRes
    public static final int line = 0x7f080169;
    @IdRes
    public static final int line1 = 0x7f08016a;
    @IdRes
    public static final int line3 = 0x7f08016b;
    @IdRes
    public static final int listMode = 0x7f08016c;
    @IdRes
    public static final int list_address = 0x7f08016d;
    @IdRes
    public static final int list_item = 0x7f08016e;
    @IdRes
    public static final int ll_add_user_image = 0x7f08016f;
    @IdRes
    public static final int ll_bottom = 0x7f080170;
    @IdRes
    public static final int ll_center = 0x7f080171;
    @IdRes
    public static final int ll_chengyijin = 0x7f080172;
    @IdRes
    public static final int ll_choose_city = 0x7f080173;
    @IdRes
    public static final int ll_close = 0x7f080174;
    @IdRes
    public static final int ll_coupon_title = 0x7f080175;
    @IdRes
    public static final int ll_demand = 0x7f080176;
    @IdRes
    public static final int ll_image = 0x7f080177;
    @IdRes
    public static final int ll_intor = 0x7f080178;
    @IdRes
    public static final int ll_left_image = 0x7f080179;
    @IdRes
    public static final int ll_message_check = 0x7f08017a;
    @IdRes
    public static final int ll_mine_price = 0x7f08017b;
    @IdRes
    public static final int ll_mine_pro = 0x7f08017c;
    @IdRes
    public static final int ll_other_peo = 0x7f08017d;
    @IdRes
    public static final int ll_people = 0x7f08017e;
    @IdRes
    public static final int ll_photo = 0x7f08017f;
    @IdRes
    public static final int ll_record = 0x7f080180;
    @IdRes
    public static final int ll_release = 0x7f080181;
    @IdRes
    public static final int ll_return = 0x7f080182;
    @IdRes
    public static final int ll_return_view = 0x7f080183;
    @IdRes
    public static final int ll_right = 0x7f080184;
    @IdRes
    public static final int ll_right_image = 0x7f080185;
    @IdRes
    public static final int ll_title = 0x7f080186;
    @IdRes
    public static final int ll_user = 0x7f080187;
    @IdRes
    public static final int ll_yueta = 0x7f080188;
    @IdRes
    public static final int login_password = 0x7f080189;
    @IdRes
    public static final int login_phone = 0x7f08018a;
    @IdRes
    public static final int logo = 0x7f08018b;
    @IdRes
    public static final int look_layout = 0x7f08018c;
    @IdRes
    public static final int lv_blank_list = 0x7f08018d;
    @IdRes
    public static final int lv_demand = 0x7f08018e;
    @IdRes
    public static final int lv_dynamics = 0x7f08018f;
    @IdRes
    public static final int lv_fans_list = 0x7f080190;
    @IdRes
    public static final int lv_fragment_home_page = 0x7f080191;
    @IdRes
    public static final int lv_gv_area = 0x7f080192;
    @IdRes
    public static final int lv_gv_custommade = 0x7f080193;
    @IdRes
    public static final int lv_gv_custommade1 = 0x7f080194;
    @IdRes
    public static final int lv_homecustom = 0x7f080195;
    @IdRes
    public static final int lv_homehot = 0x7f080196;
    @IdRes
    public static final int lv_list = 0x7f080197;
    @IdRes
    public static final int lv_location = 0x7f080198;
    @IdRes
    public static final int lv_message = 0x7f080199;
    @IdRes
    public static final int lv_photo_list = 0x7f08019a;
    @IdRes
    public static final int lv_report = 0x7f08019b;
    @IdRes
    public static final int lv_skill = 0x7f08019c;
    @IdRes
    public static final int main_shenghuo = 0x7f08019d;
    @IdRes
    public static final int main_shenghuo_text = 0x7f08019e;
    @IdRes
    public static final int manualOnly = 0x7f08019f;
    @IdRes
    public static final int mask = 0x7f0801a0;
    @IdRes
    public static final int media_actions = 0x7f0801a1;
    @IdRes
    public static final int memberItem = 0x7f0801a2;
    @IdRes
    public static final int message = 0x7f0801a3;
    @IdRes
    public static final int message_check = 0x7f0801a4;
    @IdRes
    public static final int mib = 0x7f0801a5;
    @IdRes
    public static final int middle = 0x7f0801a6;
    @IdRes
    public static final int min = 0x7f0801a7;
    @IdRes
    public static final int mine = 0x7f0801a8;
    @IdRes
    public static final int month = 0x7f0801a9;
    @IdRes
    public static final int multiply = 0x7f0801aa;
    @IdRes
    public static final int name = 0x7f0801ab;
    @IdRes
    public static final int never = 0x7f0801ac;
    @IdRes
    public static final int new_password = 0x7f0801ad;
    @IdRes
    public static final int nogridView = 0x7f0801ae;
    @IdRes
    public static final int none = 0x7f0801af;
    @IdRes
    public static final int normal = 0x7f0801b0;
    @IdRes
    public static final int notification_background = 0x7f0801b1;
    @IdRes
    public static final int notification_main_column = 0x7f0801b2;
    @IdRes
    public static final int notification_main_column_container = 0x7f0801b3;
    @IdRes
    public static final int number = 0x7f0801b4;
    @IdRes
    public static final int ok_layout = 0x7f0801b5;
    @IdRes
    public static final int options1 = 0x7f0801b6;
    @IdRes
    public static final int options2 = 0x7f0801b7;
    @IdRes
    public static final int options3 = 0x7f0801b8;
    @IdRes
    public static final int optionspicker = 0x7f0801b9;
    @IdRes
    public static final int origin_check = 0x7f0801ba;
    @IdRes
    public static final int outmost_container = 0x7f0801bb;
    @IdRes
    public static final int packed = 0x7f0801bc;
    @IdRes
    public static final int parent = 0x7f0801bd;
    @IdRes
    public static final int parentPanel = 0x7f0801be;
    @IdRes
    public static final int password = 0x7f0801bf;
    @IdRes
    public static final int perise_layout = 0x7f0801c0;
    @IdRes
    public static final int personal_home_page_layout = 0x7f0801c1;
    @IdRes
    public static final int phone = 0x7f0801c2;
    @IdRes
    public static final int photo_layout = 0x7f0801c3;
    @IdRes
    public static final int pic_camera = 0x7f0801c4;
    @IdRes
    public static final int pic_type = 0x7f0801c5;
    @IdRes
    public static final int pinnedheader_listview = 0x7f0801c6;
    @IdRes
    public static final int pop_layout = 0x7f0801c7;
    @IdRes
    public static final int pop_lv = 0x7f0801c8;
    @IdRes
    public static final int popup_dialog_button_cancel = 0x7f0801c9;
    @IdRes
    public static final int popup_dialog_button_ok = 0x7f0801ca;
    @IdRes
    public static final int popup_dialog_message = 0x7f0801cb;
    @IdRes
    public static final int popup_dialog_prompt_button = 0x7f0801cc;
    @IdRes
    public static final int popup_dialog_title = 0x7f0801cd;
    @IdRes
    public static final int portrait = 0x7f0801ce;
    @IdRes
    public static final int preview = 0x7f0801cf;
    @IdRes
    public static final int preview_text = 0x7f0801d0;
    @IdRes
    public static final int price = 0x7f0801d1;
    @IdRes
    public static final int progressBar = 0x7f0801d2;
    @IdRes
    public static final int progress_circular = 0x7f0801d3;
    @IdRes
    public static final int progress_horizontal = 0x7f0801d4;
    @IdRes
    public static final int publish_text = 0x7f0801d5;
    @IdRes
    public static final int publishtext1 = 0x7f0801d6;
    @IdRes
    public static final int pullDownFromTop = 0x7f0801d7;
    @IdRes
    public static final int pullFromEnd = 0x7f0801d8;
    @IdRes
    public static final int pullFromStart = 0x7f0801d9;
    @IdRes
    public static final int pullUpFromBottom = 0x7f0801da;
    @IdRes
    public static final int pull_to_refresh_image = 0x7f0801db;
    @IdRes
    public static final int pull_to_refresh_progress = 0x7f0801dc;
    @IdRes
    public static final int pull_to_refresh_sub_text = 0x7f0801dd;
    @IdRes
    public static final int pull_to_refresh_text = 0x7f0801de;
    @IdRes
    public static final int put = 0x7f0801df;
    @IdRes
    public static final int radio = 0x7f0801e0;
    @IdRes
    public static final int rat_1 = 0x7f0801e1;
    @IdRes
    public static final int rat_2 = 0x7f0801e2;
    @IdRes
    public static final int rat_3 = 0x7f0801e3;
    @IdRes
    public static final int rb_accuracy = 0x7f0801e4;
    @IdRes
    public static final int rb_attitude = 0x7f0801e5;
    @IdRes
    public static final int rb_skill = 0x7f0801e6;
    @IdRes
    public static final int rb_sum = 0x7f0801e7;
    /**
     * Many ids here share one name prefix and span entries 0x01e8 to 0x02aa. They follow the same
     * per-declaration numbering as the rest of the class. The prefix has no effect on how
     * findViewById treats them.
     */
    @IdRes
    public static final int rc_ac_btn_download_button = 0x7f0801e8;
    @IdRes
    public static final int rc_ac_fl_storage_folder_list_fragment = 0x7f0801e9;
    @IdRes
    public static final int rc_ac_iv_file_type_image = 0x7f0801ea;
    @IdRes
    public static final int rc_ac_ll_base_title = 0x7f0801eb;
    @IdRes
    public static final int rc_ac_ll_content_container = 0x7f0801ec;
    @IdRes
    public static final int rc_ac_ll_download_file_detail_info = 0x7f0801ed;
    @IdRes
    public static final int rc_ac_ll_progress_view = 0x7f0801ee;
    @IdRes
    public static final int rc_ac_ll_sd_card = 0x7f0801ef;
    @IdRes
    public static final int rc_ac_ll_sd_card_one = 0x7f0801f0;
    @IdRes
    public static final int rc_ac_ll_sd_card_two = 0x7f0801f1;
    @IdRes
    public static final int rc_ac_pb_download_progress = 0x7f0801f2;
    @IdRes
    public static final int rc_ac_tv_download_progress = 0x7f0801f3;
    @IdRes
    public static final int rc_ac_tv_file_manager_SD_card = 0x7f0801f4;
    @IdRes
    public static final int rc_ac_tv_file_manager_SD_card_one = 0x7f0801f5;
    @IdRes
    public static final int rc_ac_tv_file_manager_SD_card_two = 0x7f0801f6;
    @IdRes
    public static final int rc_ac_tv_file_manager_audio = 0x7f0801f7;
    @IdRes
    public static final int rc_ac_tv_file_manager_file = 0x7f0801f8;
    @IdRes
    public static final int rc_ac_tv_file_manager_mobile_memory = 0x7f0801f9;
    @IdRes
    public static final int rc_ac_tv_file_manager_picture = 0x7f0801fa;
    @IdRes
    public static final int rc_ac_tv_file_manager_video = 0x7f0801fb;
    @IdRes
    public static final int rc_ac_tv_file_name = 0x7f0801fc;
    @IdRes
    public static final int rc_ac_tv_file_size = 0x7f0801fd;
    @IdRes
    public static final int rc_action_bar_back = 0x7f0801fe;
    @IdRes
    public static final int rc_action_bar_ok = 0x7f0801ff;
    @IdRes
    public static final int rc_action_bar_title = 0x7f080200;
    @IdRes
    public static final int rc_actionbar = 0x7f080201;
    @IdRes
    public static final int rc_ad_iv_file_list_go_back = 0x7f080202;
    @IdRes
    public static final int rc_ad_ll_file_list_title = 0x7f080203;
    @IdRes
    public static final int rc_ad_tv_file_list_select_state = 0x7f080204;
    @IdRes
    public static final int rc_ad_tv_file_list_title = 0x7f080205;
    @IdRes
    public static final int rc_audio_input_toggle = 0x7f080206;
    @IdRes
    public static final int rc_audio_state_image = 0x7f080207;
    @IdRes
    public static final int rc_audio_state_text = 0x7f080208;
    @IdRes
    public static final int rc_audio_timer = 0x7f080209;
    @IdRes
    public static final int rc_back = 0x7f08020a;
    @IdRes
    public static final int rc_base_container = 0x7f08020b;
    @IdRes
    public static final int rc_btn_cancel = 0x7f08020c;
    @IdRes
    public static final int rc_btn_ok = 0x7f08020d;
    @IdRes
    public static final int rc_checkbox = 0x7f08020e;
    @IdRes
    public static final int rc_close_button = 0x7f08020f;
    @IdRes
    public static final int rc_container_layout = 0x7f080210;
    @IdRes
    public static final int rc_content = 0x7f080211;
    @IdRes
    public static final int rc_conversation_content = 0x7f080212;
    @IdRes
    public static final int rc_conversation_list_empty_layout = 0x7f080213;
    @IdRes
    public static final int rc_conversation_msg_block = 0x7f080214;
    @IdRes
    public static final int rc_conversation_notification_container = 0x7f080215;
    @IdRes
    public static final int rc_conversation_notification_textView = 0x7f080216;
    @IdRes
    public static final int rc_conversation_status = 0x7f080217;
    @IdRes
    public static final int rc_conversation_time = 0x7f080218;
    @IdRes
    public static final int rc_conversation_title = 0x7f080219;
    @IdRes
    public static final int rc_cs_btn_cancel = 0x7f08021a;
    @IdRes
    public static final int rc_cs_btn_ok = 0x7f08021b;
    @IdRes
    public static final int rc_cs_btn_select = 0x7f08021c;
    @IdRes
    public static final int rc_cs_evaluate_content = 0x7f08021d;
    @IdRes
    public static final int rc_cs_group_checkBox = 0x7f08021e;
    @IdRes
    public static final int rc_cs_group_dialog_listView = 0x7f08021f;
    @IdRes
    public static final int rc_cs_msg = 0x7f080220;
    @IdRes
    public static final int rc_cs_resolved = 0x7f080221;
    @IdRes
    public static final int rc_cs_resolved_or_not = 0x7f080222;
    @IdRes
    public static final int rc_cs_resolving = 0x7f080223;
    @IdRes
    public static final int rc_cs_rootView = 0x7f080224;
    @IdRes
    public static final int rc_cs_stars = 0x7f080225;
    @IdRes
    public static final int rc_cs_tv_divide = 0x7f080226;
    @IdRes
    public static final int rc_cs_tv_group_name = 0x7f080227;
    @IdRes
    public static final int rc_cs_tv_title = 0x7f080228;
    @IdRes
    public static final int rc_cs_unresolved = 0x7f080229;
    @IdRes
    public static final int rc_cs_yes_no = 0x7f08022a;
    @IdRes
    public static final int rc_description = 0x7f08022b;
    @IdRes
    public static final int rc_dialog_popup_item_name = 0x7f08022c;
    @IdRes
    public static final int rc_edit_text = 0x7f08022d;
    @IdRes
    public static final int rc_emoticon_tab_add = 0x7f08022e;
    @IdRes
    public static final int rc_emoticon_tab_iv = 0x7f08022f;
    @IdRes
    public static final int rc_emoticon_toggle = 0x7f080230;
    @IdRes
    public static final int rc_emotion_scroll_tab = 0x7f080231;
    @IdRes
    public static final int rc_emotion_tab_bar = 0x7f080232;
    @IdRes
    public static final int rc_empty_tv = 0x7f080233;
    @IdRes
    public static final int rc_evaluate_level = 0x7f080234;
    @IdRes
    public static final int rc_ext_amap = 0x7f080235;
    @IdRes
    public static final int rc_ext_emoji_item = 0x7f080236;
    @IdRes
    public static final int rc_ext_location_marker = 0x7f080237;
    @IdRes
    public static final int rc_ext_my_location = 0x7f080238;
    @IdRes
    public static final int rc_ext_plugin_icon = 0x7f080239;
    @IdRes
    public static final int rc_ext_plugin_title = 0x7f08023a;
    @IdRes
    public static final int rc_extension = 0x7f08023b;
    @IdRes
    public static final int rc_fm_ll_storage_folder_list_load = 0x7f08023c;
    @IdRes
    public static final int rc_fm_lv_storage_folder_list_files = 0x7f08023d;
    @IdRes
    public static final int rc_fm_pb_storage_folder_list_load_progress = 0x7f08023e;
    @IdRes
    public static final int rc_fm_tv_no_file_message = 0x7f08023f;
    @IdRes
    public static final int rc_fm_tv_storage_folder_list_load_message = 0x7f080240;
    @IdRes
    public static final int rc_fragment = 0x7f080241;
    @IdRes
    public static final int rc_frame = 0x7f080242;
    @IdRes
    public static final int rc_icon = 0x7f080243;
    @IdRes
    public static final int rc_img = 0x7f080244;
    @IdRes
    public static final int rc_indicator = 0x7f080245;
    @IdRes
    public static final int rc_input_extension = 0x7f080246;
    @IdRes
    public static final int rc_input_main = 0x7f080247;
    @IdRes
    public static final int rc_input_switch = 0x7f080248;
    /**
     * The ten fields rc_item0 to rc_item9 hold the consecutive values 0x7f080249 to 0x7f080252, so
     * rc_item0 + 7 equals rc_item7 today. That adjacency holds only for this generated numbering.
     * A new id whose name falls between them would shift the later values, so code should use the
     * named fields, for example from an array of them, and not arithmetic on rc_item0.
     */
    @IdRes
    public static final int rc_item0 = 0x7f080249;
    @IdRes
    public static final int rc_item1 = 0x7f08024a;
    @IdRes
    public static final int rc_item2 = 0x7f08024b;
    @IdRes
    public static final int rc_item3 = 0x7f08024c;
    @IdRes
    public static final int rc_item4 = 0x7f08024d;
    @IdRes
    public static final int rc_item5 = 0x7f08024e;
    @IdRes
    public static final int rc_item6 = 0x7f08024f;
    @IdRes
    public static final int rc_item7 = 0x7f080250;
    @IdRes
    public static final int rc_item8 = 0x7f080251;
    @IdRes
    public static final int rc_item9 = 0x7f080252;
    @IdRes
    public static final int rc_item_conversation = 0x7f080253;
    @IdRes
    public static final int rc_layout = 0x7f080254;
    @IdRes
    public static final int rc_layout_item_message = 0x7f080255;
    @IdRes
    public static final int rc_layout_msg_list = 0x7f080256;
    @IdRes
    public static final int rc_left = 0x7f080257;
    @IdRes
    public static final int rc_list = 0x7f080258;
    @IdRes
    public static final int rc_list_dialog_popup_options = 0x7f080259;
    @IdRes
    public static final int rc_logo = 0x7f08025a;
    @IdRes
    public static final int rc_menu_bar = 0x7f08025b;
    @IdRes
    public static final int rc_menu_icon = 0x7f08025c;
    @IdRes
    public static final int rc_menu_item_text = 0x7f08025d;
    @IdRes
    public static final int rc_menu_line = 0x7f08025e;
    @IdRes
    public static final int rc_menu_title = 0x7f08025f;
    @IdRes
    public static final int rc_message = 0x7f080260;
    @IdRes
    public static final int rc_message_send_failed = 0x7f080261;
    @IdRes
    public static final int rc_msg = 0x7f080262;
    @IdRes
    public static final int rc_msg_canceled = 0x7f080263;
    @IdRes
    public static final int rc_msg_iv_file_type_image = 0x7f080264;
    @IdRes
    public static final int rc_msg_pb_file_upload_progress = 0x7f080265;
    @IdRes
    public static final int rc_msg_tv_file_name = 0x7f080266;
    @IdRes
    public static final int rc_msg_tv_file_size = 0x7f080267;
    @IdRes
    public static final int rc_new = 0x7f080268;
    @IdRes
    public static final int rc_new_message_count = 0x7f080269;
    @IdRes
    public static final int rc_new_message_number = 0x7f08026a;
    @IdRes
    public static final int rc_notification_container = 0x7f08026b;
    @IdRes
    public static final int rc_pager = 0x7f08026c;
    @IdRes
    public static final int rc_pager_fragment = 0x7f08026d;
    @IdRes
    public static final int rc_photoView = 0x7f08026e;
    @IdRes
    public static final int rc_plugin_layout = 0x7f08026f;
    @IdRes
    public static final int rc_plugin_toggle = 0x7f080270;
    @IdRes
    public static final int rc_popup_bg = 0x7f080271;
    @IdRes
    public static final int rc_portrait = 0x7f080272;
    @IdRes
    public static final int rc_portrait_right = 0x7f080273;
    @IdRes
    public static final int rc_progress = 0x7f080274;
    @IdRes
    public static final int rc_rating_bar = 0x7f080275;
    @IdRes
    public static final int rc_read_receipt = 0x7f080276;
    @IdRes
    public static final int rc_read_receipt_request = 0x7f080277;
    @IdRes
    public static final int rc_read_receipt_status = 0x7f080278;
    @IdRes
    public static final int rc_resolve_progress = 0x7f080279;
    @IdRes
    public static final int rc_right = 0x7f08027a;
    @IdRes
    public static final int rc_scroll = 0x7f08027b;
    @IdRes
    public static final int rc_scroll_item = 0x7f08027c;
    @IdRes
    public static final int rc_search_btn = 0x7f08027d;
    @IdRes
    public static final int rc_search_ed = 0x7f08027e;
    @IdRes
    public static final int rc_search_list = 0x7f08027f;
    @IdRes
    public static final int rc_send = 0x7f080280;
    @IdRes
    public static final int rc_send_toggle = 0x7f080281;
    @IdRes
    public static final int rc_sent_status = 0x7f080282;
    @IdRes
    public static final int rc_setting_item = 0x7f080283;
    @IdRes
    public static final int rc_sidebar = 0x7f080284;
    @IdRes
    public static final int rc_status_bar = 0x7f080285;
    @IdRes
    public static final int rc_status_bar_image = 0x7f080286;
    @IdRes
    public static final int rc_status_bar_text = 0x7f080287;
    @IdRes
    public static final int rc_sub_menu_divider_line = 0x7f080288;
    @IdRes
    public static final int rc_sub_menu_title = 0x7f080289;
    @IdRes
    public static final int rc_submit_button = 0x7f08028a;
    @IdRes
    public static final int rc_submit_message = 0x7f08028b;
    @IdRes
    public static final int rc_switch_divider = 0x7f08028c;
    @IdRes
    public static final int rc_switch_layout = 0x7f08028d;
    @IdRes
    public static final int rc_switch_to_keyboard = 0x7f08028e;
    @IdRes
    public static final int rc_switch_to_menu = 0x7f08028f;
    @IdRes
    public static final int rc_time = 0x7f080290;
    @IdRes
    public static final int rc_title = 0x7f080291;
    @IdRes
    public static final int rc_title_layout = 0x7f080292;
    @IdRes
    public static final int rc_toolbar = 0x7f080293;
    @IdRes
    public static final int rc_toolbar_close = 0x7f080294;
    @IdRes
    public static final int rc_toolbar_hide = 0x7f080295;
    @IdRes
    public static final int rc_txt = 0x7f080296;
    @IdRes
    public static final int rc_unread_message = 0x7f080297;
    @IdRes
    public static final int rc_unread_message_count = 0x7f080298;
    @IdRes
    public static final int rc_unread_message_icon = 0x7f080299;
    @IdRes
    public static final int rc_unread_message_icon_right = 0x7f08029a;
    @IdRes
    public static final int rc_unread_message_layout = 0x7f08029b;
    @IdRes
    public static final int rc_unread_message_right = 0x7f08029c;
    @IdRes
    public static final int rc_user_icons = 0x7f08029d;
    @IdRes
    public static final int rc_user_name = 0x7f08029e;
    @IdRes
    public static final int rc_user_portrait = 0x7f08029f;
    @IdRes
    public static final int rc_user_text = 0x7f0802a0;
    @IdRes
    public static final int rc_view_pager = 0x7f0802a1;
    @IdRes
    public static final int rc_voice_toggle = 0x7f0802a2;
    @IdRes
    public static final int rc_voice_unread = 0x7f0802a3;
    @IdRes
    public static final int rc_warning = 0x7f0802a4;
    @IdRes
    public static final int rc_web_progressbar = 0x7f0802a5;
    @IdRes
    public static final int rc_webview = 0x7f0802a6;
    @IdRes
    public static final int rc_wi_ad_iv_file_check_state = 0x7f0802a7;
    @IdRes
    public static final int rc_wi_ad_iv_file_icon = 0x7f0802a8;
    @IdRes
    public static final int rc_wi_ad_tv_file_details = 0x7f0802a9;
    @IdRes
    public static final int rc_wi_ad_tv_file_name = 0x7f0802aa;
    @IdRes
    public static final int real_time_location_bar = 0x7f0802ab;
    @IdRes
    public static final int real_time_location_text = 0x7f0802ac;
    @IdRes
    public static final int rec_user_image = 0x7f0802ad;
    @IdRes
    public static final int rec_user_image2 = 0x7f0802ae;
    @IdRes
    public static final int rectangle = 0x7f0802af;
    @IdRes
    public static final int refresh_loading_indicator = 0x7f0802b0;
    @IdRes
    public static final int rel_group_intro = 0x7f0802b1;
    @IdRes
    public static final int rg_gender = 0x7f0802b2;
    @IdRes
    public static final int rg_km = 0x7f0802b3;
    @IdRes
    public static final int rg_ok = 0x7f0802b4;
    @IdRes
    public static final int rg_style = 0x7f0802b5;
    @IdRes
    public static final int right = 0x7f0802b6;
    @IdRes
    public static final int right_icon = 0x7f0802b7;
    @IdRes
    public static final int right_side = 0x7f0802b8;
    @IdRes
    public static final int right_to_left = 0x7f0802b9;
    @IdRes
    public static final int rightlist_item_icon = 0x7f0802ba;
    @IdRes
    public static final int rightlist_item_text = 0x7f0802bb;
    @IdRes
    public static final int rl_1 = 0x7f0802bc;
    @IdRes
    public static final int rl_2 = 0x7f0802bd;
    @IdRes
    public static final int rl_3 = 0x7f0802be;
    @IdRes
    public static final int rl_about = 0x7f0802bf;
    @IdRes
    public static final int rl_account = 0x7f0802c0;
    @IdRes
    public static final int rl_apily_approve = 0x7f0802c1;
    @IdRes
    public static final int rl_approve = 0x7f0802c2;
    @IdRes
    public static final int rl_behavior = 0x7f0802c3;
    @IdRes
    public static final int rl_blank_list = 0x7f0802c4;
    @IdRes
    public static final int rl_btn_1 = 0x7f0802c5;
    @IdRes
    public static final int rl_btn_2 = 0x7f0802c6;
    @IdRes
    public static final int rl_card = 0x7f0802c7;
    @IdRes
    public static final int rl_changepsw = 0x7f0802c8;
    @IdRes
    public static final int rl_check = 0x7f0802c9;
    @IdRes
    public static final int rl_clean_cache = 0x7f0802ca;
    @IdRes
    public static final int rl_close = 0x7f0802cb;
    @IdRes
    public static final int rl_company_approve = 0x7f0802cc;
    @IdRes
    public static final int rl_coupon = 0x7f0802cd;
    @IdRes
    public static final int rl_coupon_bg = 0x7f0802ce;
    @IdRes
    public static final int rl_demand = 0x7f0802cf;
    @IdRes
    public static final int rl_face_back = 0x7f0802d0;
    @IdRes
    public static final int rl_friend = 0x7f0802d1;
    @IdRes
    public static final int rl_help_center = 0x7f0802d2;
    @IdRes
    public static final int rl_intro = 0x7f0802d3;
    @IdRes
    public static final int rl_law = 0x7f0802d4;
    @IdRes
    public static final int rl_left = 0x7f0802d5;
    @IdRes
    public static final int rl_location = 0x7f0802d6;
    @IdRes
    public static final int rl_message = 0x7f0802d7;
    @IdRes
    public static final int rl_money = 0x7f0802d8;
    @IdRes
    public static final int rl_order = 0x7f0802d9;
    @IdRes
    public static final int rl_order_state = 0x7f0802da;
    @IdRes
    public static final int rl_pay = 0x7f0802db;
    @IdRes
    public static final int rl_pay_style = 0x7f0802dc;
    @IdRes
    public static final int rl_player = 0x7f0802dd;
    @IdRes
    public static final int rl_popup_dialog_prompt_message = 0x7f0802de;
    @IdRes
    public static final int rl_popup_dialog_title = 0x7f0802df;
    @IdRes
    public static final int rl_red = 0x7f0802e0;
    @IdRes
    public static final int rl_return = 0x7f0802e1;
    @IdRes
    public static final int rl_right = 0x7f0802e2;
    @IdRes
    public static final int rl_screen = 0x7f0802e3;
    @IdRes
    public static final int rl_setting_date = 0x7f0802e4;
    @IdRes
    public static final int rl_sex = 0x7f0802e5;
    @IdRes
    public static final int rl_skill = 0x7f0802e6;
    @IdRes
    public static final int rl_skill_approve = 0x7f0802e7;
    @IdRes
    public static final int rl_time = 0x7f0802e8;
    @IdRes
    public static final int rl_top = 0x7f0802e9;
    @IdRes
    public static final int rl_update_vis = 0x7f0802ea;
    @IdRes
    public static final int rl_user_agreement = 0x7f0802eb;
    @IdRes
    public static final int rl_user_approve = 0x7f0802ec;
    @IdRes
    public static final int rl_weixin_approve = 0x7f0802ed;
    @IdRes
    public static final int rl_wenxin = 0x7f0802ee;
    @IdRes
    public static final int rl_year = 0x7f0802ef;
    @IdRes
    public static final int rl_yue = 0x7f0802f0;
    @IdRes
    public static final int rl_zhifubao = 0x7f0802f1;
    @IdRes
    public static final int rlt_head_view = 0x7f0802f2;
    @IdRes
    public static final int rotate = 0x7f0802f3;
    @IdRes
    public static final int round = 0x7f0802f4;
    @IdRes
    public static final int rv = 0x7f0802f5;
    @IdRes
    public static final int rv_comment_icon = 0x7f0802f6;
    @IdRes
    public static final int rv_dynamics_icon = 0x7f0802f7;
    @IdRes
    public static final int screen = 0x7f0802f8;
    @IdRes
    public static final int screen_layout = 0x7f0802f9;
    @IdRes
    public static final int screen_layout_bottom = 0x7f0802fa;
    @IdRes
    public static final int scrollIndicatorDown = 0x7f0802fb;
    @IdRes
    public static final int scrollIndicatorUp = 0x7f0802fc;
    /**
     * scrollView (0x7f0802fd) and scrollview (0x7f0802fe) differ only in one letter's case, yet
     * they are two ids. A layout that uses one of them is not matched by a lookup using the other.
     */
    @IdRes
    public static final int scrollView = 0x7f0802fd;
    @IdRes
    public static final int scrollview = 0x7f0802fe;
    @IdRes
    public static final int search_area = 0x7f0802ff;
    @IdRes
    public static final int search_badge = 0x7f080300;
    @IdRes
    public static final int search_bar = 0x7f080301;
    @IdRes
    public static final int search_button = 0x7f080302;
    @IdRes
    public static final int search_close_btn = 0x7f080303;
    @IdRes
    public static final int search_edit = 0x7f080304;
    @IdRes
    public static final int search_edit_frame = 0x7f080305;
    @IdRes
    public static final int search_go_btn = 0x7f080306;
    @IdRes
    public static final int search_left = 0x7f080307;
    @IdRes
    public static final int search_mag_icon = 0x7f080308;
    @IdRes
    public static final int search_plate = 0x7f080309;
    @IdRes
    public static final int search_right = 0x7f08030a;
    @IdRes
    public static final int search_src_text = 0x7f08030b;
    @IdRes
    public static final int search_type = 0x7f08030c;
    @IdRes
    public static final int search_voice_btn = 0x7f08030d;
    @IdRes
    public static final int select_check = 0x7f08030e;
    @IdRes
    public static final int select_dialog_listview = 0x7f08030f;
    @IdRes
    public static final int selected = 0x7f080310;
    @IdRes
    public static final int send = 0x7f080311;
    @IdRes
    public static final int setting_date = 0x7f080312;
    @IdRes
    public static final int share_layout = 0x7f080313;
    @IdRes
    public static final int shortcut = 0x7f080314;
    @IdRes
    public static final int showCustom = 0x7f080315;
    @IdRes
    public static final int showHome = 0x7f080316;
    @IdRes
    public static final int showTitle = 0x7f080317;
    @IdRes
    public static final int showwelom_page = 0x7f080318;
    @IdRes
    public static final int socialize_image_view = 0x7f080319;
    @IdRes
    public static final int socialize_text_view = 0x7f08031a;
    @IdRes
    public static final int spacer = 0x7f08031b;
    @IdRes
    public static final int split_action_bar = 0x7f08031c;
    @IdRes
    public static final int spread = 0x7f08031d;
    @IdRes
    public static final int spread_inside = 0x7f08031e;
    @IdRes
    public static final int square = 0x7f08031f;
    @IdRes
    public static final int src_atop = 0x7f080320;
    @IdRes
    public static final int src_in = 0x7f080321;
    @IdRes
    public static final int src_over = 0x7f080322;
    @IdRes
    public static final int status_bar_latest_event_content = 0x7f080323;
    @IdRes
    public static final int submenuarrow = 0x7f080324;
    @IdRes
    public static final int submit_area = 0x7f080325;
    @IdRes
    public static final int sw_switch = 0x7f080326;
    @IdRes
    public static final int sy_scrollview_layout = 0x7f080327;
    @IdRes
    public static final int tab1 = 0x7f080328;
    @IdRes
    public static final int tabMode = 0x7f080329;
    @IdRes
    public static final int tab_iv_find = 0x7f08032a;
    @IdRes
    public static final int tab_iv_hot = 0x7f08032b;
    @IdRes
    public static final int tab_iv_message = 0x7f08032c;
    @IdRes
    public static final int tab_iv_personal = 0x7f08032d;
    @IdRes
    public static final int tab_tv_find = 0x7f08032e;
    @IdRes
    public static final int tab_tv_hot = 0x7f08032f;
    @IdRes
    public static final int tab_tv_message = 0x7f080330;
    @IdRes
    public static final int tab_tv_message_num = 0x7f080331;
    @IdRes
    public static final int tab_tv_personal = 0x7f080332;
    @IdRes
    public static final int text = 0x7f080333;
    @IdRes
    public static final int text1 = 0x7f080334;
    @IdRes
    public static final int text2 = 0x7f080335;
    @IdRes
    public static final int text3 = 0x7f080336;
    @IdRes
    public static final int text4 = 0x7f080337;
    @IdRes
    public static final int textSpacerNoButtons = 0x7f080338;
    @IdRes
    public static final int textSpacerNoTitle = 0x7f080339;
    /**
     * textView runs straight on to textView2 with no textView1 field, and the values follow suit:
     * textView is 0x7f08033a and textView2 is 0x7f08033b. So textView + n is textView(n+1) for n
     * from 1 to 6, which is one more reason to use the names and not offsets.
     */
    @IdRes
    public static final int textView = 0x7f08033a;
    @IdRes
    public static final int textView2 = 0x7f08033b;
    @IdRes
    public static final int textView3 = 0x7f08033c;
    @IdRes
    public static final int textView4 = 0x7f08033d;
    @IdRes
    public static final int textView5 = 0x7f08033e;
    @IdRes
    public static final int textView6 = 0x7f08033f;
    @IdRes
    public static final int textView7 = 0x7f080340;
    @IdRes
    public static final int time = 0x7f080341;
    @IdRes
    public static final int timepicker = 0x7f080342;
    @IdRes
    public static final int title = 0x7f080343;
    @IdRes
    public static final int titleDividerNoCustom = 0x7f080344;
    @IdRes
    public static final int title_bar_layout = 0x7f080345;
    @IdRes
    public static final int title_template = 0x7f080346;
    @IdRes
    public static final int titlebar = 0x7f080347;
    @IdRes
    public static final int toolbar = 0x7f080348;
    @IdRes
    public static final int toolbar_bottom = 0x7f080349;
    @IdRes
    public static final int toolbar_top = 0x7f08034a;
    @IdRes
    public static final int top = 0x7f08034b;
    @IdRes
    public static final int topPanel = 0x7f08034c;
    @IdRes
    public static final int top_bar = 0x7f08034d;
    @IdRes
    public static final int top_layout = 0x7f08034e;
    @IdRes
    public static final int top_to_bottom = 0x7f08034f;
    @IdRes
    public static final int tv1 = 0x7f080350;
    @IdRes
    public static final int tv2 = 0x7f080351;
    @IdRes
    public static final int tvCity = 0x7f080352;
    @IdRes
    public static final int tvSideBarHint = 0x7f080353;
    @IdRes
    public static final int tvTitle = 0x7f080354;
    @IdRes
    public static final int tv_1 = 0x7f080355;
    @IdRes
    public static final int tv_2 = 0x7f080356;
    @IdRes
    public static final int tv_3 = 0x7f080357;
    @IdRes
    public static final int tv_account = 0x7f080358;
    @IdRes
    public static final int tv_accuracy = 0x7f080359;
    @IdRes
    public static final int tv_add = 0x7f08035a;
    @IdRes
    public static final int tv_address = 0x7f08035b;
    @IdRes
    public static final int tv_address_content = 0x7f08035c;
    @IdRes
    public static final int tv_address_detile = 0x7f08035d;
    @IdRes
    public static final int tv_agreement = 0x7f08035e;
    @IdRes
    public static final int tv_approve = 0x7f08035f;
    @IdRes
    public static final int tv_approve_sikll = 0x7f080360;
    @IdRes
    public static final int tv_attention = 0x7f080361;
    @IdRes
    public static final int tv_attitude = 0x7f080362;
    @IdRes
    public static final int tv_back = 0x7f080363;
    @IdRes
    public static final int tv_bank_name = 0x7f080364;
    @IdRes
    public static final int tv_behavior = 0x7f080365;
    @IdRes
    public static final int tv_bidding = 0x7f080366;
    @IdRes
    public static final int tv_binaji = 0x7f080367;
    @IdRes
    public static final int tv_bottom = 0x7f080368;
    @IdRes
    public static final int tv_call = 0x7f080369;
    @IdRes
    public static final int tv_call_back = 0x7f08036a;
    @IdRes
    public static final int tv_can_use = 0x7f08036b;
    @IdRes
    public static final int tv_cancel = 0x7f08036c;
    @IdRes
    public static final int tv_card_number = 0x7f08036d;
    @IdRes
    public static final int tv_card_type = 0x7f08036e;
    @IdRes
    public static final int tv_centent = 0x7f08036f;
    @IdRes
    public static final int tv_center = 0x7f080370;
    @IdRes
    public static final int tv_change = 0x7f080371;
    @IdRes
    public static final int tv_chengyi = 0x7f080372;
    @IdRes
    public static final int tv_chengyijin = 0x7f080373;
    @IdRes
    public static final int tv_choose_mine = 0x7f080374;
    @IdRes
    public static final int tv_city = 0x7f080375;
    @IdRes
    public static final int tv_clean = 0x7f080376;
    @IdRes
    public static final int tv_clear_pop = 0x7f080377;
    @IdRes
    public static final int tv_close = 0x7f080378;
    @IdRes
    public static final int tv_comment_accuracy = 0x7f080379;
    @IdRes
    public static final int tv_comment_attitude = 0x7f08037a;
    @IdRes
    public static final int tv_comment_content = 0x7f08037b;
    @IdRes
    public static final int tv_comment_name = 0x7f08037c;
    @IdRes
    public static final int tv_comment_reply_content = 0x7f08037d;
    @IdRes
    public static final int tv_comment_skill = 0x7f08037e;
    @IdRes
    public static final int tv_comment_time = 0x7f08037f;
    @IdRes
    public static final int tv_commit = 0x7f080380;
    @IdRes
    public static final int tv_company = 0x7f080381;
    @IdRes
    public static final int tv_conent_price = 0x7f080382;
    @IdRes
    public static final int tv_content = 0x7f080383;
    @IdRes
    public static final int tv_count = 0x7f080384;
    @IdRes
    public static final int tv_count_top = 0x7f080385;
    @IdRes
    public static final int tv_coupon = 0x7f080386;
    @IdRes
    public static final int tv_create_time = 0x7f080387;
    @IdRes
    public static final int tv_default = 0x7f080388;
    @IdRes
    public static final int tv_defult_address = 0x7f080389;
    @IdRes
    public static final int tv_delete = 0x7f08038a;
    @IdRes
    public static final int tv_demand = 0x7f08038b;
    @IdRes
    public static final int tv_demand_state = 0x7f08038c;
    @IdRes
    public static final int tv_denst = 0x7f08038d;
    @IdRes
    public static final int tv_deposit = 0x7f08038e;
    @IdRes
    public static final int tv_des = 0x7f08038f;
    @IdRes
    public static final int tv_destens = 0x7f080390;
    @IdRes
    public static final int tv_distence = 0x7f080391;
    @IdRes
    public static final int tv_during = 0x7f080392;
    @IdRes
    public static final int tv_dynamic = 0x7f080393;
    @IdRes
    public static final int tv_dynamics_content = 0x7f080394;
    @IdRes
    public static final int tv_dynamics_look = 0x7f080395;
    @IdRes
    public static final int tv_dynamics_name = 0x7f080396;
    @IdRes
    public static final int tv_dynamics_perise = 0x7f080397;
    @IdRes
    public static final int tv_dynamics_rice = 0x7f080398;
    @IdRes
    public static final int tv_dynamics_sex = 0x7f080399;
    @IdRes
    public static final int tv_dynamics_skill_name = 0x7f08039a;
    @IdRes
    public static final int tv_dynamics_time = 0x7f08039b;
    @IdRes
    public static final int tv_end_time = 0x7f08039c;
    @IdRes
    public static final int tv_evaluated = 0x7f08039d;
    @IdRes
    public static final int tv_fans = 0x7f08039e;
    @IdRes
    public static final int tv_finish = 0x7f08039f;
    @IdRes
    public static final int tv_folder_name = 0x7f0803a0;
    @IdRes
    public static final int tv_header = 0x7f0803a1;
    @IdRes
    public static final int tv_help = 0x7f0803a2;
    @IdRes
    public static final int tv_hint = 0x7f0803a3;
    @IdRes
    public static final int tv_his_home_page_attention = 0x7f0803a4;
    @IdRes
    public static final int tv_hisskills = 0x7f0803a5;
    @IdRes
    public static final int tv_home_hot_comment_number = 0x7f0803a6;
    @IdRes
    public static final int tv_home_hot_content = 0x7f0803a7;
    @IdRes
    public static final int tv_home_hot_nickname = 0x7f0803a8;
    @IdRes
    public static final int tv_home_hot_praise_number = 0x7f0803a9;
    @IdRes
    public static final int tv_home_hot_price = 0x7f0803aa;
    @IdRes
    public static final int tv_home_hot_rice = 0x7f0803ab;
    @IdRes
    public static final int tv_home_hot_sex = 0x7f0803ac;
    @IdRes
    public static final int tv_home_hot_vioce = 0x7f0803ad;
    @IdRes
    public static final int tv_home_page_info = 0x7f0803ae;
    @IdRes
    public static final int tv_hot = 0x7f0803af;
    @IdRes
    public static final int tv_image_count = 0x7f0803b0;
    @IdRes
    public static final int tv_income = 0x7f0803b1;
    @IdRes
    public static final int tv_info = 0x7f0803b2;
    @IdRes
    public static final int tv_intelligent_area = 0x7f0803b3;
    @IdRes
    public static final int tv_intelligent_area_bottom = 0x7f0803b4;
    @IdRes
    public static final int tv_intelligent_area_top = 0x7f0803b5;
    @IdRes
    public static final int tv_intelligent_sorting = 0x7f0803b6;
    @IdRes
    public static final int tv_intelligent_sorting_bottom = 0x7f0803b7;
    @IdRes
    public static final int tv_intelligent_sorting_top = 0x7f0803b8;
    @IdRes
    public static final int tv_intro = 0x7f0803b9;
    @IdRes
    public static final int tv_item = 0x7f0803ba;
    @IdRes
    public static final int tv_item_custommade_lv = 0x7f0803bb;
    @IdRes
    public static final int tv_jump = 0x7f0803bc;
    @IdRes
    public static final int tv_kmnearby = 0x7f0803bd;
    @IdRes
    public static final int tv_lahei = 0x7f0803be;
    @IdRes
    public static final int tv_law = 0x7f0803bf;
    @IdRes
    public static final int tv_layout = 0x7f0803c0;
    /**
     * From here on the fields are written without spaces around "=". This is formatting only; it
     * has no effect on the values or how they are used.
     */
    @IdRes
    public static final int tv_left=0x7f0803c1;
    @IdRes
    public static final int tv_left_line=0x7f0803c2;
    @IdRes
    public static final int tv_line=0x7f0803c3;
    @IdRes
    public static final int tv_location=0x7f0803c4;
    @IdRes
    public static final int tv_location1=0x7f0803c5;
    @IdRes
    public static final int tv_location_city=0x7f0803c6;
    @IdRes
    public static final int tv_look_sikll=0x7f0803c7;
    @IdRes
    public static final int tv_lv_gv_name=0x7f0803c8;
    @IdRes
    public static final int tv_max_money=0x7f0803c9;
    @IdRes
    public static final int tv_message=0x7f0803ca;
    @IdRes
    public static final int tv_middle=0x7f0803cb;
    @IdRes
    public static final int tv_mine_price=0x7f0803cc;
    @IdRes
    public static final int tv_money=0x7f0803cd;
    @IdRes
    public static final int tv_name=0x7f0803ce;
    @IdRes
    public static final int tv_nearby=0x7f0803cf;
    @IdRes
    public static final int tv_nickname=0x7f0803d0;
    @IdRes
    public static final int tv_no_comment=0x7f0803d1;
    @IdRes
    public static final int tv_no_location=0x7f0803d2;
    @IdRes
    public static final int tv_number=0x7f0803d3;
    @IdRes
    public static final int tv_ome_page_address=0x7f0803d4;
    @IdRes
    public static final int tv_ome_page_boy=0x7f0803d5;
    @IdRes
    public static final int tv_open_info=0x7f0803d6;
    @IdRes
    public static final int tv_order=0x7f0803d7;
    @IdRes
    public static final int tv_order_btn=0x7f0803d8;
    @IdRes
    public static final int tv_order_pay=0x7f0803d9;
    @IdRes
    public static final int tv_order_skill=0x7f0803da;
    @IdRes
    public static final int tv_order_state=0x7f0803db;
    @IdRes
    public static final int tv_other_money=0x7f0803dc;
    @IdRes
    public static final int tv_over_date=0x7f0803dd;
    /**
     * tv_pay and tv_pay1 to tv_pay8 hold 0x7f0803de to 0x7f0803e6, and tv_pay_money comes right
     * after at 0x7f0803e7. Code that adds 9 to tv_pay would therefore land on tv_pay_money and not
     * on a ninth numbered field.
     */
    @IdRes
    public static final int tv_pay=0x7f0803de;
    @IdRes
    public static final int tv_pay1=0x7f0803df;
    @IdRes
    public static final int tv_pay2=0x7f0803e0;
    @IdRes
    public static final int tv_pay3=0x7f0803e1;
    @IdRes
    public static final int tv_pay4=0x7f0803e2;
    @IdRes
    public static final int tv_pay5=0x7f0803e3;
    @IdRes
    public static final int tv_pay6=0x7f0803e4;
    @IdRes
    public static final int tv_pay7=0x7f0803e5;
    @IdRes
    public static final int tv_pay8=0x7f0803e6;
    @IdRes
    public static final int tv_pay_money=0x7f0803e7;
    @IdRes
    public static final int tv_pay_state=0x7f0803e8;
    @IdRes
    public static final int tv_perfect_age=0x7f0803e9;
    @IdRes
    public static final int tv_perfect_boy=0x7f0803ea;
    @IdRes
    public static final int tv_perfect_gril=0x7f0803eb;
    @IdRes
    public static final int tv_perfect_icon=0x7f0803ec;
    @IdRes
    public static final int tv_perfect_nickname=0x7f0803ed;
    @IdRes
    public static final int tv_phone=0x7f0803ee;
    @IdRes
    public static final int tv_phone_fenlei=0x7f0803ef;
    @IdRes
    public static final int tv_phone_num=0x7f0803f0;
    @IdRes
    public static final int tv_phone_title=0x7f0803f1;
    @IdRes
    public static final int tv_photo=0x7f0803f2;
    @IdRes
    public static final int tv_price=0x7f0803f3;
    @IdRes
    public static final int tv_price_number=0x7f0803f4;
    @IdRes
    public static final int tv_price_type=0x7f0803f5;
    @IdRes
    public static final int tv_prompt=0x7f0803f6;
    @IdRes
    public static final int tv_recharge=0x7f0803f7;
    @IdRes
    public static final int tv_recvier_time=0x7f0803f8;
    @IdRes
    public static final int tv_register_compay=0x7f0803f9;
    @IdRes
    public static final int tv_register_personal=0x7f0803fa;
    @IdRes
    public static final int tv_remark=0x7f0803fb;
    @IdRes
    public static final int tv_reply=0x7f0803fc;
    @IdRes
    public static final int tv_report_content=0x7f0803fd;
    @IdRes
    public static final int tv_return_content=0x7f0803fe;
    @IdRes
    public static final int tv_return_message=0x7f0803ff;
    @IdRes
    public static final int tv_return_money=0x7f080400;
    @IdRes
    public static final int tv_return_money_title=0x7f080401;
    @IdRes
    public static final int tv_return_title=0x7f080402;
    @IdRes
    public static final int tv_right=0x7f080403;
    @IdRes
    public static final int tv_screen=0x7f080404;
    @IdRes
    public static final int tv_screen_1=0x7f080405;
    @IdRes
    public static final int tv_screen_2=0x7f080406;
    @IdRes
    public static final int tv_screen_3=0x7f080407;
    @IdRes
    public static final int tv_screen_4=0x7f080408;
    @IdRes
    public static final int tv_screen_clear_pop=0x7f080409;
    @IdRes
    public static final int tv_screen_reset=0x7f08040a;
    @IdRes
    public static final int tv_screen_reset2=0x7f08040b;
    @IdRes
    public static final int tv_screen_sure=0x7f08040c;
    @IdRes
    public static final int tv_screen_sure2=0x7f08040d;
    @IdRes
    public static final int tv_screen_top=0x7f08040e;
    @IdRes
    public static final int tv_search=0x7f08040f;
    @IdRes
    public static final int tv_second=0x7f080410;
    @IdRes
    public static final int tv_send=0x7f080411;
    @IdRes
    public static final int tv_send2=0x7f080412;
    @IdRes
    public static final int tv_send_message=0x7f080413;
    @IdRes
    public static final int tv_send_msg=0x7f080414;
    @IdRes
    public static final int tv_send_rong=0x7f080415;
    @IdRes
    public static final int tv_send_skill=0x7f080416;
    @IdRes
    public static final int tv_send_time=0x7f080417;
    @IdRes
    public static final int tv_setting=0x7f080418;
    @IdRes
    public static final int tv_sex=0x7f080419;
    @IdRes
    public static final int tv_sex1=0x7f08041a;
    @IdRes
    public static final int tv_sex2=0x7f08041b;
    @IdRes
    public static final int tv_sex3=0x7f08041c;
    @IdRes
    public static final int tv_share=0x7f08041d;
    @IdRes
    public static final int tv_shouhou=0x7f08041e;
    @IdRes
    public static final int tv_shouxu_price=0x7f08041f;
    @IdRes
    public static final int tv_skill=0x7f080420;
    @IdRes
    public static final int tv_state=0x7f080421;
    @IdRes
    public static final int tv_sum=0x7f080422;
    @IdRes
    public static final int tv_tel_phone=0x7f080423;
    @IdRes
    public static final int tv_time=0x7f080424;
    @IdRes
    public static final int tv_time_date=0x7f080425;
    @IdRes
    public static final int tv_time_day=0x7f080426;
    @IdRes
    public static final int tv_title=0x7f080427;
    @IdRes
    public static final int tv_title_content=0x7f080428;
    @IdRes
    public static final int tv_treeze=0x7f080429;
    @IdRes
    public static final int tv_type=0x7f08042a;
    @IdRes
    public static final int tv_type1=0x7f08042b;
    @IdRes
    public static final int tv_type2=0x7f08042c;
    @IdRes
    public static final int tv_type3=0x7f08042d;
    @IdRes
    public static final int tv_type_name=0x7f08042e;
    @IdRes
    public static final int tv_un=0x7f08042f;
    @IdRes
    public static final int tv_unfinish=0x7f080430;
    @IdRes
    public static final int tv_unreturn_money=0x7f080431;
    @IdRes
    public static final int tv_use=0x7f080432;
    @IdRes
    public static final int tv_user=0x7f080433;
    @IdRes
    public static final int tv_user_name=0x7f080434;
    @IdRes
    public static final int tv_version_name=0x7f080435;
    @IdRes
    public static final int tv_visvion=0x7f080436;
    @IdRes
    public static final int tv_weixin=0x7f080437;
    @IdRes
    public static final int tv_yaoqing_num=0x7f080438;
    @IdRes
    public static final int tv_year=0x7f080439;
    @IdRes
    public static final int tv_yingyao=0x7f08043a;
    @IdRes
    public static final int tv_yuyue_time=0x7f08043b;
    @IdRes
    public static final int tv_zhifubao=0x7f08043c;
    @IdRes
    public static final int type_image=0x7f08043d;
    @IdRes
    public static final int type_text=0x7f08043e;
    @IdRes
    public static final int unfollow=0x7f08043f;
    @IdRes
    public static final int up=0x7f080440;
    /**
     * update_dialog_canal (0x7f080441) and update_dialog_canel (0x7f080442) are two ids whose
     * names differ by one letter. Each matches only views tagged with exactly that name, so it
     * matters which one is used.
     */
    @IdRes
    public static final int update_dialog_canal=0x7f080441;
    @IdRes
    public static final int update_dialog_canel=0x7f080442;
    @IdRes
    public static final int update_dialog_ok=0x7f080443;
    @IdRes
    public static final int useLogo=0x7f080444;
    @IdRes
    public static final int user_agree=0x7f080445;
    @IdRes
    public static final int user_book=0x7f080446;
    @IdRes
    public static final int user_page=0x7f080447;
    @IdRes
    public static final int v_splitLine=0x7f080448;
    @IdRes
    public static final int view=0x7f080449;
    @IdRes
    public static final int view1=0x7f08044a;
    /**
     * viewPager (0x7f08044b) and viewpager (0x7f08044c) are another pair that differ only by case.
     * Each is a separate id, with the same effect on lookups as the scrollView pair above.
     */
    @IdRes
    public static final int viewPager=0x7f08044b;
    @IdRes
    public static final int viewpager=0x7f08044c;
    @IdRes
    public static final int vioce_layout=0x7f08044d;
    @IdRes
    public static final int visitor_layout=0x7f08044e;
    @IdRes
    public static final int volume_animation=0x7f08044f;
    @IdRes
    public static final int volume_btn1=0x7f080450;
    @IdRes
    public static final int volume_btn2=0x7f080451;
    @IdRes
    public static final int volume_rg=0x7f080452;
    @IdRes
    public static final int vp_order=0x7f080453;
    @IdRes
    public static final int webview=0x7f080454;
    @IdRes
    public static final int whole_layout=0x7f080455;
    @IdRes
    public static final int withText=0x7f080456;
    @IdRes
    public static final int wrap=0x7f080457;
    @IdRes
    public static final int wrap_content=0x7f080458;
    /**
     * Last view id, 0x7f080459. Entry index 0x0459 is 1113, which fits the 1114 fields counted
     * from entry 0.
     */
    @IdRes
    public static final int year=0x7f080459;
  }

  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f070000;
    @DrawableRes
    public static final int abc_action_bar_item_background_material=0x7f070001;
    @DrawableRes
    public static final int abc_btn_borderless_material=0x7f070002;
    @DrawableRes
    public static final int abc_btn_check_material=0x7f070003;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000=0x7f070004;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015=0x7f070005;
    @DrawableRes
    public static final int abc_btn_colored_material=0x7f070006;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape=0x7f070007;
    @DrawableRes
    public static final int abc_btn_radio_material=0x7f070008;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f070009;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f07000a;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07000b;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f07000c;
    @DrawableRes
    public static final int abc_cab_background_internal_bg=0x7f07000d;
    @DrawableRes
    public static final int abc_cab_background_top_material=0x7f07000e;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha=0x7f07000f;
    @DrawableRes
    public static final int abc_control_background_material=0x7f070010;
    @DrawableRes
    public static final int abc_dialog_material_background=0x7f070011;
    @DrawableRes
    public static final int abc_edit_text_material=0x7f070012;
    @DrawableRes
    public static final int abc_ic_ab_back_material=0x7f070013;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070014;
    @DrawableRes
    public static final int abc_ic_clear_material=0x7f070015;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070016;
    @DrawableRes
    public static final int abc_ic_go_search_api_material=0x7f070017;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070018;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070019;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material=0x7f07001a;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07001b;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f07001c;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f07001d;
    @DrawableRes
    public static final int abc_ic_search_api_material=0x7f07001e;
    @DrawableRes
    public static final int abc_ic_star_black_16dp=0x7f07001f;
    @DrawableRes
    public static final int abc_ic_star_black_36dp=0x7f070020;
    @DrawableRes
    public static final int abc_ic_star_black_48dp=0x7f070021;
    @DrawableRes
    public static final int abc_ic_star_half_black_16dp=0x7f070022;
    @DrawableRes
    public static final int abc_ic_star_half_black_36dp=0x7f070023;
    @DrawableRes
    public static final int abc_ic_star_half_black_48dp=0x7f070024;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material=0x7f070025;
    @DrawableRes
    public static final int abc_item_background_holo_dark=0x7f070026;
    @DrawableRes
    public static final int abc_item_background_holo_light=0x7f070027;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha=0x7f070028;
    @DrawableRes
    public static final int abc_list_focused_holo=0x7f070029;
    @DrawableRes
    public static final int abc_list_longpressed_holo=0x7f07002a;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark=0x7f07002b;
    @DrawableRes
    public static final int abc_list_pressed_holo_light=0x7f07002c;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark=0x7f07002d;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light=0x7f07002e;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark=0x7f07002f;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light=0x7f070030;
    @DrawableRes
    public static final int abc_list_selector_holo_dark=0x7f070031;
    @DrawableRes
    public static final int abc_list_selector_holo_light=0x7f070032;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070033;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult=0x7f070034;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material=0x7f070035;
    @DrawableRes
    public static final int abc_ratingbar_material=0x7f070036;
    @DrawableRes
    public static final int abc_ratingbar_small_material=0x7f070037;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070038;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070039;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003a;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003b;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha=0x7f07003c;
    @DrawableRes
    public static final int abc_seekbar_thumb_material=0x7f07003d;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material=0x7f07003e;
    @DrawableRes
    public static final int abc_seekbar_track_material=0x7f07003f;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha=0x7f070040;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material=0x7f070041;
    @DrawableRes
    public static final int abc_switch_thumb_material=0x7f070042;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha=0x7f070043;
    @DrawableRes
    public static final int abc_tab_indicator_material=0x7f070044;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha=0x7f070045;
    @DrawableRes
    public static final int abc_text_cursor_material=0x7f070046;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f070047;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light=0x7f070048;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f070049;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f07004a;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f07004b;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light=0x7f07004c;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha=0x7f07004d;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha=0x7f07004e;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f07004f;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f070050;
    @DrawableRes
    public static final int abc_textfield_search_material=0x7f070051;
    @DrawableRes
    public static final int abc_vector_test=0x7f070052;
    @DrawableRes
    public static final int back_bg_selector=0x7f070053;
    @DrawableRes
    public static final int bg_blue_choose_btn=0x7f070054;
    @DrawableRes
    public static final int bg_blue_fans=0x7f070055;
    @DrawableRes
    public static final int bg_blue_fans_change=0x7f070056;
    @DrawableRes
    public static final int bg_blue_sild_btn=0x7f070057;
    @DrawableRes
    public static final int bg_blue_text=0x7f070058;
    @DrawableRes
    public static final int bg_btn_dis=0x7f070059;
    @DrawableRes
    public static final int bg_btn_nor=0x7f07005a;
    @DrawableRes
    public static final int bg_btn_pre=0x7f07005b;
    @DrawableRes
    public static final int bg_choose_btn=0x7f07005c;
    @DrawableRes
    public static final int bg_coupon_use=0x7f07005d;
    @DrawableRes
    public static final int bg_demand_dialog=0x7f07005e;
    @DrawableRes
    public static final int bg_dialog_type=0x7f07005f;
    @DrawableRes
    public static final int bg_first_selector=0x7f070060;
    @DrawableRes
    public static final int bg_loction=0x7f070061;
    @DrawableRes
    public static final int bg_logout=0x7f070062;
    @DrawableRes
    public static final int bg_order_title=0x7f070063;
    @DrawableRes
    public static final int bg_pay_text=0x7f070064;
    @DrawableRes
    public static final int bg_screen=0x7f070065;
    @DrawableRes
    public static final int bg_selector=0x7f070066;
    @DrawableRes
    public static final int bg_selector1=0x7f070067;
    @DrawableRes
    public static final int bg_shadow=0x7f070068;
    @DrawableRes
    public static final int bg_sound=0x7f070069;
    @DrawableRes
    public static final int btn_bg_add_money=0x7f07006a;
    @DrawableRes
    public static final int btn_bg_style=0x7f07006b;
    @DrawableRes
    public static final int choose_btn=0x7f07006c;
    @DrawableRes
    public static final int close_truck=0x7f07006d;
    @DrawableRes
    public static final int close_user=0x7f07006e;
    @DrawableRes
    public static final int default_ptr_flip=0x7f07006f;
    @DrawableRes
    public static final int default_ptr_rotate=0x7f070070;
    @DrawableRes
    public static final int his_home_page_fragment_1=0x7f070071;
    @DrawableRes
    public static final int his_home_page_fragment_2=0x7f070072;
    @DrawableRes
    public static final int ic_arrow_down_white=0x7f070073;
    @DrawableRes
    public static final int icon_green_arrow_down=0x7f070074;
    @DrawableRes
    public static final int icon_green_arrow_up=0x7f070075;
    @DrawableRes
    public static final int im_dh=0x7f070076;
    @DrawableRes
    public static final int indicator_arrow=0x7f070077;
    @DrawableRes
    public static final int indicator_bg_bottom=0x7f070078;
    @DrawableRes
    public static final int indicator_bg_top=0x7f070079;
    @DrawableRes
    public static final int left_check=0x7f07007a;
    @DrawableRes
    public static final int left_uncheck=0x7f07007b;
    @DrawableRes
    public static final int login_corner=0x7f07007c;
    @DrawableRes
    public static final int mark_pic_normal=0x7f07007d;
    @DrawableRes
    public static final int notification_action_background=0x7f07007e;
    @DrawableRes
    public static final int notification_bg=0x7f07007f;
    @DrawableRes
    public static final int notification_bg_low=0x7f070080;
    @DrawableRes
    public static final int notification_bg_low_normal=0x7f070081;
    @DrawableRes
    public static final int notification_bg_low_pressed=0x7f070082;
    @DrawableRes
    public static final int notification_bg_normal=0x7f070083;
    @DrawableRes
    public static final int notification_bg_normal_pressed=0x7f070084;
    @DrawableRes
    public static final int notification_icon_background=0x7f070085;
    @DrawableRes
    public static final int notification_template_icon_bg=0x7f070086;
    @DrawableRes
    public static final int notification_template_icon_low_bg=0x7f070087;
    @DrawableRes
    public static final int notification_tile_bg=0x7f070088;
    @DrawableRes
    public static final int notify_panel_notification_icon_bg=0x7f070089;
    @DrawableRes
    public static final int open_truck=0x7f07008a;
    @DrawableRes
    public static final int open_user=0x7f07008b;
    @DrawableRes
    public static final int order_btn_style=0x7f07008c;
    @DrawableRes
    public static final int popup_corner=0x7f07008d;
    @DrawableRes
    public static final int popup_corner_gray=0x7f07008e;
    @DrawableRes
    public static final int popuper_corner=0x7f07008f;
    @DrawableRes
    public static final int popuper_corner_blue=0x7f070090;
    @DrawableRes
    public static final int porgress_bg=0x7f070091;
    @DrawableRes
    public static final int progress_bar=0x7f070092;
    @DrawableRes
    public static final int publish_skill_chenked_corner=0x7f070093;
    @DrawableRes
    public static final int publish_skill_chenked_corners=0x7f070094;
    @DrawableRes
    public static final int publish_skill_unckenked_corner=0x7f070095;
    @DrawableRes
    public static final int radiobutton_mouth_style=0x7f070096;
    @DrawableRes
    public static final int radiobutton_style=0x7f070097;
    /**
     * From here on each annotation sits on the same line as its field. That is the same Java
     * construct as the two-line form above, and it gives the same constant.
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
     * Fields whose names are a u followed by hex digits are plain drawable ids in this class.
     * Their values run consecutively from 0x7f0701d6 (u1f004) to 0x7f070257 (u2b50), and nothing
     * in this class links them to any other field.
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
    @DrawableRes public static final int vioce_anim=0x7f070268;
    @DrawableRes public static final int vioce_corner=0x7f070269;
    @DrawableRes public static final int voice=0x7f07026a;
    /**
     * The five fields wel0, wel1, wel2, wel3 and wel5 hold the consecutive values 0x7f07026b to
     * 0x7f07026f. wel0 + 4 is therefore wel5, and no field named wel4 exists. Code that walks
     * these ids should list the fields by name and not count up from wel0.
     */
    @DrawableRes public static final int wel0=0x7f07026b;
    @DrawableRes public static final int wel1=0x7f07026c;
    @DrawableRes public static final int wel2=0x7f07026d;
    @DrawableRes public static final int wel3=0x7f07026e;
    @DrawableRes public static final int wel5=0x7f07026f;
  }

  /**
   * Dimension ids use type byte 0x06 and span 0x7f060000 to 0x7f060171. getDimension,
   * getDimensionPixelSize or getDimensionPixelOffset turn one into a size. The result comes from
   * the resource table and, for density-based units, from the device's screen density. Neither the
   * id nor the digits in a name such as ui_10_dp are the size itself. Here the declaration order
   * does not follow the values, so no value should be inferred from where a field sits.
   */
  public static final class dimen {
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
    @DimenRes public static final int ask_return_118px=0x7f06004c;
    @DimenRes public static final int ask_return_120px=0x7f06004d;
    @DimenRes public static final int ask_return_14px=0x7f06004e;
    @DimenRes public static final int ask_return_174px=0x7f06004f;
    @DimenRes public static final int ask_return_187px=0x7f060050;
    @DimenRes public static final int ask_return_240px=0x7f060051;
    @DimenRes public static final int ask_return_243px=0x7f060052;
    @DimenRes public static final int ask_return_330px=0x7f060053;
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
    @DimenRes public static final int btn_mine_hg=0x7f06005f;
    @DimenRes public static final int btn_mine_margTop=0x7f060060;
    @DimenRes public static final int btn_mine_wid=0x7f060061;
    @DimenRes public static final int classification_text_size=0x7f060062;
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
    /**
     * Fields from px135 (0x7f0600b7) on are declared before a block with lower values that starts
     * at disabled_alpha_material_dark (0x7f06006f). px130, at 0x7f0600b6, is the field whose value
     * comes just before px135's, even though it is declared much later. These fields carry no
     * annotation but hold the same kind of dimension id as the annotated ones above.
     */
    public static final int px135=0x7f0600b7;
    public static final int px218=0x7f0600b8;
    public static final int px225=0x7f0600b9;
    public static final int px243=0x7f0600ba;
    public static final int px250=0x7f0600bb;
    public static final int px265=0x7f0600bc;
    public static final int px278=0x7f0600bd;
    public static final int px303=0x7f0600be;
    public static final int px358=0x7f0600bf;
    public static final int px400=0x7f0600c0;
    public static final int px425=0x7f0600c1;
    public static final int px440=0x7f0600c2;
    public static final int px464=0x7f0600c3;
    public static final int px478=0x7f0600c4;
    public static final int px518=0x7f0600c5;
    public static final int px588=0x7f0600c6;
    public static final int px590=0x7f0600c7;
    public static final int px600=0x7f0600c8;
    public static final int px62=0x7f0600c9;
    public static final int px630=0x7f0600ca;
    public static final int px660=0x7f0600cb;
    public static final int px678=0x7f0600cc;
    public static final int px735=0x7f0600cd;
    public static final int px78=0x7f0600ce;
    public static final int px800=0x7f0600cf;
    public static final int px818=0x7f0600d0;
    public static final int rc_conversation_item_data_size=0x7f0600d1;
    public static final int rc_conversation_item_name_size=0x7f0600d2;
    public static final int rc_conversation_item_time_size=0x7f0600d3;
    public static final int rc_dimen_size_3=0x7f0600d4;
    public static final int rc_extension_board_height=0x7f0600d5;
    public static final int rc_popup_dialog_distance_to_edge=0x7f0600d6;
    public static final int top_bar_height=0x7f0600d7;
    public static final int topbar_height=0x7f0600d8;
    public static final int ui_0_5_dp=0x7f0600d9;
    public static final int ui_0_dp=0x7f0600da;
    public static final int ui_100_dp=0x7f0600db;
    public static final int ui_103_dp=0x7f0600dc;
    public static final int ui_104_dp=0x7f0600dd;
    public static final int ui_105_dp=0x7f0600de;
    public static final int ui_106_dp=0x7f0600df;
    public static final int ui_107_dp=0x7f0600e0;
    public static final int ui_108_dp=0x7f0600e1;
    public static final int ui_10_dp=0x7f0600e2;
    public static final int ui_110_dp=0x7f0600e3;
    public static final int ui_112_dp=0x7f0600e4;
    public static final int ui_116_dp=0x7f0600e5;
    public static final int ui_11_dp=0x7f0600e6;
    public static final int ui_120_dp=0x7f0600e7;
    public static final int ui_122_dp=0x7f0600e8;
    public static final int ui_123_dp=0x7f0600e9;
    public static final int ui_125_dp=0x7f0600ea;
    public static final int ui_127_dp=0x7f0600eb;
    public static final int ui_12_dp=0x7f0600ec;
    public static final int ui_130_dp=0x7f0600ed;
    public static final int ui_132_dp=0x7f0600ee;
    public static final int ui_135_dp=0x7f0600ef;
    public static final int ui_13_dp=0x7f0600f0;
    public static final int ui_140_dp=0x7f0600f1;
    public static final int ui_144_dp=0x7f0600f2;
    public static final int ui_149_dp=0x7f0600f3;
    public static final int ui_14_dp=0x7f0600f4;
    public static final int ui_150_dp=0x7f0600f5;
    public static final int ui_155_dp=0x7f0600f6;
    public static final int ui_15_dp=0x7f0600f7;
    public static final int ui_160_dp=0x7f0600f8;
    public static final int ui_163_dp=0x7f0600f9;
    public static final int ui_168_dp=0x7f0600fa;
    public static final int ui_16_dp=0x7f0600fb;
    public static final int ui_174_dp=0x7f0600fc;
    public static final int ui_17_dp=0x7f0600fd;
    public static final int ui_180_dp=0x7f0600fe;
    public static final int ui_187_dp=0x7f0600ff;
    public static final int ui_188_dp=0x7f060100;
    public static final int ui_18_dp=0x7f060101;
    public static final int ui_190_dp=0x7f060102;
    public static final int ui_19_dp=0x7f060103;
    public static final int ui_1_dp=0x7f060104;
    public static final int ui_200_dp=0x7f060105;
    public static final int ui_20_dp=0x7f060106;
    public static final int ui_210_dp=0x7f060107;
    public static final int ui_21_dp=0x7f060108;
    public static final int ui_220_dp=0x7f060109;
    public static final int ui_225_dp=0x7f06010a;
    public static final int ui_22_dp=0x7f06010b;
    public static final int ui_231_dp=0x7f06010c;
    public static final int ui_23_dp=0x7f06010d;
    public static final int ui_24_dp=0x7f06010e;
    public static final int ui_25_dp=0x7f06010f;
    public static final int ui_261_dp=0x7f060110;
    public static final int ui_266_dp=0x7f060111;
    public static final int ui_26_dp=0x7f060112;
    public static final int ui_27_dp=0x7f060113;
    public static final int ui_280_dp=0x7f060114;
    public static final int ui_28_dp=0x7f060115;
    /**
     * ui_28_dp (0x7f060115) and ui_28_sp (0x7f060116) are two ids next to each other. Any
     * difference in their resolved sizes is set by their resource entries, not by these names.
     */
    public static final int ui_28_sp=0x7f060116;
    public static final int ui_290_dp=0x7f060117;
    public static final int ui_294_dp=0x7f060118;
    public static final int ui_29_dp=0x7f060119;
    public static final int ui_2_dp=0x7f06011a;
    public static final int ui_300_dp=0x7f06011b;
    public static final int ui_308_dp=0x7f06011c;
    public static final int ui_30_dp=0x7f06011d;
    public static final int ui_30_sp=0x7f06011e;
    public static final int ui_31_dp=0x7f06011f;
    public static final int ui_320_dp=0x7f060120;
    public static final int ui_32_dp=0x7f060121;
    public static final int ui_32_sp=0x7f060122;
    public static final int ui_330_dp=0x7f060123;
    public static final int ui_33_dp=0x7f060124;
    public static final int ui_34_dp=0x7f060125;
    public static final int ui_34_sp=0x7f060126;
    public static final int ui_350_dp=0x7f060127;
    public static final int ui_35_dp=0x7f060128;
    public static final int ui_36_dp=0x7f060129;
    public static final int ui_36_sp=0x7f06012a;
    public static final int ui_37_dp=0x7f06012b;
    public static final int ui_38_dp=0x7f06012c;
    public static final int ui_38_sp=0x7f06012d;
    public static final int ui_39_dp=0x7f06012e;
    public static final int ui_3_dp=0x7f06012f;
    /**
     * ui_400_dp (0x7f060131) is declared before ui_4_5_dp (0x7f060130), although its value is one
     * higher. This is one of several places in this class where source order and numeric order
     * part ways.
     */
    public static final int ui_400_dp=0x7f060131;
    public static final int ui_4_5_dp=0x7f060130;
    public static final int ui_40_dp=0x7f060132;
    public static final int ui_40_sp=0x7f060133;
    public static final int ui_41_dp=0x7f060134;
    public static final int ui_42_dp=0x7f060135;
    public static final int ui_430_dp=0x7f060136;
    public static final int ui_43_dp=0x7f060137;
    public static final int ui_44_dp=0x7f060138;
    public static final int ui_450_dp=0x7f060139;
    public static final int ui_45_dp=0x7f06013a;
    public static final int ui_46_dp=0x7f06013b;
    public static final int ui_46_sp=0x7f06013c;
    public static final int ui_470_dp=0x7f06013d;
    public static final int ui_47_dp=0x7f06013e;
    public static final int ui_48_dp=0x7f06013f;
    public static final int ui_48_sp=0x7f060140;
    public static final int ui_49_dp=0x7f060141;
    public static final int ui_4_dp=0x7f060142;
    public static final int ui_50_dp=0x7f060143;
    public static final int ui_51_dp=0x7f060144;
    public static final int ui_52_dp=0x7f060145;
    public static final int ui_54_dp=0x7f060146;
    public static final int ui_55_dp=0x7f060147;
    public static final int ui_56_dp=0x7f060148;
    public static final int ui_5_dp=0x7f060149;
    /**
     * ui_60_dp is 0x7f06014b and ui_6_5_dp, declared later, is 0x7f06014a. In the same way,
     * ui_70_dp (0x156) comes before ui_7_5_dp (0x155), and ui_90_dp (0x165) before ui_9_5_dp
     * (0x164).
     */
    public static final int ui_60_dp=0x7f06014b;
    public static final int ui_61_dp=0x7f06014c;
    public static final int ui_62_dp=0x7f06014d;
    public static final int ui_63_dp=0x7f06014e;
    public static final int ui_64_dp=0x7f06014f;
    public static final int ui_65_dp=0x7f060150;
    public static final int ui_66_dp=0x7f060151;
    public static final int ui_67_dp=0x7f060152;
    public static final int ui_68_dp=0x7f060153;
    public static final int ui_6_5_dp=0x7f06014a;
    public static final int ui_6_dp=0x7f060154;
    public static final int ui_70_dp=0x7f060156;
    public static final int ui_72_dp=0x7f060157;
    public static final int ui_75_dp=0x7f060158;
    public static final int ui_78_dp=0x7f060159;
    public static final int ui_79_dp=0x7f06015a;
    public static final int ui_7_5_dp=0x7f060155;
    public static final int ui_7_dp=0x7f06015b;
    public static final int ui_80_dp=0x7f06015c;
    public static final int ui_81_dp=0x7f06015d;
    public static final int ui_82_dp=0x7f06015e;
    public static final int ui_84_dp=0x7f06015f;
    public static final int ui_85_dp=0x7f060160;
    public static final int ui_88_dp=0x7f060161;
    public static final int ui_89_dp=0x7f060162;
    public static final int ui_8_dp=0x7f060163;
    public static final int ui_90_dp=0x7f060165;
    public static final int ui_91_dp=0x7f060166;
    public static final int ui_92_dp=0x7f060167;
    public static final int ui_95_dp=0x7f060168;
    public static final int ui_97_dp=0x7f060169;
    public static final int ui_99_dp=0x7f06016a;
    public static final int ui_9_5_dp=0x7f060164;
    public static final int ui_9_dp=0x7f06016b;
    public static final int use_safety_108px=0x7f06016c;
    public static final int use_safety_124px=0x7f06016d;
    public static final int use_safety_204px=0x7f06016e;
    public static final int use_safety_68px=0x7f06016f;
    public static final int view_padding=0x7f060170;
    public static final int view_small_padding=0x7f060171;
    /**
     * Starts the run that picks up right after coupon_80px (0x7f06006e) and goes on without a
     * break to px130 (0x7f0600b6). Together with the fields above, it covers every entry index
     * from 0x0000 to 0x0171 in this class.
     */
    public static final int disabled_alpha_material_dark=0x7f06006f;
    public static final int disabled_alpha_material_light=0x7f060070;
    public static final int from_list_150px=0x7f060071;
    public static final int header_footer_left_right_padding=0x7f060072;
    public static final int header_footer_top_bottom_padding=0x7f060073;
    public static final int highlight_alpha_material_colored=0x7f060074;
    public static final int highlight_alpha_material_dark=0x7f060075;
    public static final int highlight_alpha_material_light=0x7f060076;
    public static final int hint_alpha_material_dark=0x7f060077;
    public static final int hint_alpha_material_light=0x7f060078;
    public static final int hint_pressed_alpha_material_dark=0x7f060079;
    public static final int hint_pressed_alpha_material_light=0x7f06007a;
    public static final int hobby_27px=0x7f06007b;
    public static final int indicator_corner_radius=0x7f06007c;
    public static final int indicator_internal_padding=0x7f06007d;
    public static final int indicator_right_padding=0x7f06007e;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f06007f;
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f060080;
    public static final int item_touch_helper_swipe_escape_velocity=0x7f060081;
    public static final int jifen_40px=0x7f060082;
    public static final int mine_120_14px=0x7f060083;
    public static final int mine_123px=0x7f060084;
    public static final int mine_164px=0x7f060085;
    public static final int mine_168px=0x7f060086;
    public static final int mine_216px=0x7f060087;
    public static final int mine_24px=0x7f060088;
    public static final int mine_28px=0x7f060089;
    public static final int mine_30px=0x7f06008a;
    public static final int mine_32px=0x7f06008b;
    public static final int mine_373px=0x7f06008c;
    public static final int mine_58px=0x7f06008d;
    public static final int mine_70px=0x7f06008e;
    public static final int mine_75px=0x7f06008f;
    public static final int mine_80px=0x7f060090;
    public static final int mine_96px=0x7f060091;
    public static final int notification_action_icon_size=0x7f060092;
    public static final int notification_action_text_size=0x7f060093;
    public static final int notification_big_circle_margin=0x7f060094;
    public static final int notification_content_margin_start=0x7f060095;
    public static final int notification_large_icon_height=0x7f060096;
    public static final int notification_large_icon_width=0x7f060097;
    public static final int notification_main_column_padding_top=0x7f060098;
    public static final int notification_media_narrow_margin=0x7f060099;
    public static final int notification_right_icon_size=0x7f06009a;
    public static final int notification_right_side_padding_top=0x7f06009b;
    public static final int notification_small_icon_background_padding=0x7f06009c;
    public static final int notification_small_icon_size_as_large=0x7f06009d;
    public static final int notification_subtext_size=0x7f06009e;
    public static final int notification_top_pad=0x7f06009f;
    public static final int notification_top_pad_large_text=0x7f0600a0;
    public static final int open_bill_127px=0x7f0600a1;
    public static final int open_bill_149px=0x7f0600a2;
    public static final int open_bill_156px=0x7f0600a3;
    public static final int open_bill_159px=0x7f0600a4;
    public static final int open_bill_20px=0x7f0600a5;
    public static final int open_bill_300px=0x7f0600a6;
    public static final int open_bill_354px=0x7f0600a7;
    public static final int open_bill_43px=0x7f0600a8;
    public static final int open_bill_45px=0x7f0600a9;
    public static final int open_bill_66px=0x7f0600aa;
    public static final int open_bill_86px=0x7f0600ab;
    public static final int open_bill_98px=0x7f0600ac;
    public static final int padding_10=0x7f0600ad;
    public static final int pickerview_textsize=0x7f0600ae;
    public static final int pickerview_topbar_btn_textsize=0x7f0600af;
    public static final int pickerview_topbar_height=0x7f0600b0;
    public static final int pickerview_topbar_paddingleft=0x7f0600b1;
    public static final int pickerview_topbar_paddingright=0x7f0600b2;
    public static final int pickerview_topbar_title_textsize=0x7f0600b3;
    public static final int profile_54px=0x7f0600b4;
    public static final int px105=0x7f0600b5;
    /**
     * Declared last, but its value 0x7f0600b6 sits between coupon_80px's block and px135. The
     * highest value in this class is view_small_padding, 0x7f060171.
     */
    public static final int px130=0x7f0600b6;
  }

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
    @ColorRes
    public static final int collect_item = 0x7f050038;
    /**
     * Not interchangeable with R2.attr.colorAccent (2130903125, which is 0x7f030055). This field
     * names a color resource, read with getColor. The attr field names a theme attribute whose
     * value is looked up through the current theme. Their type bytes differ, 0x05 against 0x03.
     */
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
    /**
     * Numeric-looking names such as color_204 or text_102_grey are only identifiers. The color
     * each id resolves to is stored in the resource table, and the digits in the name are not
     * guaranteed to match it.
     */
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
     * Last color id, 0x7f0500f1. Entry index 0xf1 is 241, which fits the 242 fields counted from
     * entry 0.
     */
    @ColorRes
    public static final int white = 0x7f0500f1;
  }

  /**
   * Boolean resource ids use type byte 0x04, with 14 fields from 0x7f040000 to 0x7f04000d.
   * Resources.getBoolean(id) gives the true or false stored for the device's current
   * configuration. That lets one id stand for values that differ by qualifier, such as screen size
   * or API level, with no code change.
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
    @BoolRes
    public static final int rc_typing_status = 0x7f04000d;
  }

  /**
   * Theme attribute ids use type byte 0x03. There are 347 fields, from 0x7f030000 (LayoutType) to
   * 0x7f03015a (windowNoTitle). An attribute id does not load a resource on its own. It is
   * resolved through the current theme, for example with Theme.resolveAttribute, or used as an
   * index key via obtainStyledAttributes. The value it yields depends on which theme or style is
   * in effect.
   */
  public static final class attr {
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
    @AttrRes
    public static final int allowStacking = 0x7f03002d;
    @AttrRes
    public static final int alpha = 0x7f03002e;
    @AttrRes
    public static final int animDuration = 0x7f03002f;
    @AttrRes
    public static final int arrowHeadLength = 0x7f030030;
    @AttrRes
    public static final int arrowShaftLength = 0x7f030031;
    @android.support.annotation.AttrRes
    public static final int autoCompleteTextViewStyle = 2130903090;
    @android.support.annotation.AttrRes
    public static final int background = 2130903091;
    @android.support.annotation.AttrRes
    public static final int backgroundSplit = 2130903092;
    @android.support.annotation.AttrRes
    public static final int backgroundStacked = 2130903093;
    @android.support.annotation.AttrRes
    public static final int backgroundTint = 2130903094;
    @android.support.annotation.AttrRes
    public static final int backgroundTintMode = 2130903095;
    @android.support.annotation.AttrRes
    public static final int barLength = 2130903096;
    @android.support.annotation.AttrRes
    public static final int borderRadius = 2130903097;
    @android.support.annotation.AttrRes
    public static final int borderlessButtonStyle = 2130903098;
    @android.support.annotation.AttrRes
    public static final int buttonBarButtonStyle = 2130903099;
    @android.support.annotation.AttrRes
    public static final int buttonBarNegativeButtonStyle = 2130903100;
    @android.support.annotation.AttrRes
    public static final int buttonBarNeutralButtonStyle = 2130903101;
    @android.support.annotation.AttrRes
    public static final int buttonBarPositiveButtonStyle = 2130903102;
    @android.support.annotation.AttrRes
    public static final int buttonBarStyle = 2130903103;
    @android.support.annotation.AttrRes
    public static final int buttonGravity = 2130903104;
    @android.support.annotation.AttrRes
    public static final int buttonPanelSideLayout = 2130903105;
    @android.support.annotation.AttrRes
    public static final int buttonStyle = 2130903106;
    @android.support.annotation.AttrRes
    public static final int buttonStyleSmall = 2130903107;
    @android.support.annotation.AttrRes
    public static final int buttonTint = 2130903108;
    @android.support.annotation.AttrRes
    public static final int buttonTintMode = 2130903109;
    @android.support.annotation.AttrRes
    public static final int checkboxStyle = 2130903110;
    @android.support.annotation.AttrRes
    public static final int checkedTextViewStyle = 2130903111;
    @android.support.annotation.AttrRes
    public static final int civ_border_color = 2130903112;
    @android.support.annotation.AttrRes
    public static final int civ_border_overlay = 2130903113;
    @android.support.annotation.AttrRes
    public static final int civ_border_width = 2130903114;
    @android.support.annotation.AttrRes
    public static final int civ_fill_color = 2130903115;
    @android.support.annotation.AttrRes
    public static final int closeIcon = 2130903116;
    @android.support.annotation.AttrRes
    public static final int closeItemLayout = 2130903117;
    @android.support.annotation.AttrRes
    public static final int collapseContentDescription = 2130903118;
    @android.support.annotation.AttrRes
    public static final int collapseDrawable = 2130903119;
    @android.support.annotation.AttrRes
    public static final int collapseExpandGrarity = 2130903120;
    @android.support.annotation.AttrRes
    public static final int collapseExpandTextColor = 2130903121;
    @android.support.annotation.AttrRes
    public static final int collapseExpandTextSize = 2130903122;
    @android.support.annotation.AttrRes
    public static final int collapseIcon = 2130903123;
    /**
     * A field named color inside attr. R2.attr.color is this int, and R2.color is the nested class
     * of color ids, so code outside this class has to write the qualified name it means. The value
     * 2130903124 is 0x7f030054.
     */
    @android.support.annotation.AttrRes
    public static final int color = 2130903124;
    @android.support.annotation.AttrRes
    public static final int colorAccent = 2130903125;
    @android.support.annotation.AttrRes
    public static final int colorBackgroundFloating = 2130903126;
    @android.support.annotation.AttrRes
    public static final int colorButtonNormal = 2130903127;
    @android.support.annotation.AttrRes
    public static final int colorControlActivated = 2130903128;
    @android.support.annotation.AttrRes
    public static final int colorControlHighlight = 2130903129;
    @android.support.annotation.AttrRes
    public static final int colorControlNormal = 2130903130;
    @android.support.annotation.AttrRes
    public static final int colorPrimary = 2130903131;
    @android.support.annotation.AttrRes
    public static final int colorPrimaryDark = 2130903132;
    @android.support.annotation.AttrRes
    public static final int colorSwitchThumbNormal = 2130903133;
    @android.support.annotation.AttrRes
    public static final int commitIcon = 2130903134;
    @android.support.annotation.AttrRes
    public static final int constraintSet = 2130903135;
    @android.support.annotation.AttrRes
    public static final int contentInsetEnd = 2130903136;
    @android.support.annotation.AttrRes
    public static final int contentInsetEndWithActions = 2130903137;
    @android.support.annotation.AttrRes
    public static final int contentInsetLeft = 2130903138;
    @android.support.annotation.AttrRes
    public static final int contentInsetRight = 2130903139;
    @android.support.annotation.AttrRes
    public static final int contentInsetStart = 2130903140;
    @android.support.annotation.AttrRes
    public static final int contentInsetStartWithNavigation = 2130903141;
    @android.support.annotation.AttrRes
    public static final int contentTextColor = 2130903142;
    @android.support.annotation.AttrRes
    public static final int contentTextSize = 2130903143;
    @android.support.annotation.AttrRes
    public static final int controlBackground = 2130903144;
    @android.support.annotation.AttrRes
    public static final int cropBorderColor = 2130903145;
    @android.support.annotation.AttrRes
    public static final int cropBorderWidth = 2130903146;
    @android.support.annotation.AttrRes
    public static final int cropFocusHeight = 2130903147;
    @android.support.annotation.AttrRes
    public static final int cropFocusWidth = 2130903148;
    @android.support.annotation.AttrRes
    public static final int cropMaskColor = 2130903149;
    @android.support.annotation.AttrRes
    public static final int cropStyle = 2130903150;
    @android.support.annotation.AttrRes
    public static final int customNavigationLayout = 2130903151;
    @android.support.annotation.AttrRes
    public static final int defaultQueryHint = 2130903152;
    @android.support.annotation.AttrRes
    public static final int dialogPreferredPadding = 2130903153;
    @android.support.annotation.AttrRes
    public static final int dialogTheme = 2130903154;
    @android.support.annotation.AttrRes
    public static final int displayOptions = 2130903155;
    @android.support.annotation.AttrRes
    public static final int divider = 2130903156;
    @android.support.annotation.AttrRes
    public static final int dividerHorizontal = 2130903157;
    @android.support.annotation.AttrRes
    public static final int dividerPadding = 2130903158;
    @android.support.annotation.AttrRes
    public static final int dividerVertical = 2130903159;
    @android.support.annotation.AttrRes
    public static final int drawableSize = 2130903160;
    @android.support.annotation.AttrRes
    public static final int drawerArrowStyle = 2130903161;
    @android.support.annotation.AttrRes
    public static final int dropDownListViewStyle = 2130903162;
    @android.support.annotation.AttrRes
    public static final int dropdownListPreferredItemHeight = 2130903163;
    @android.support.annotation.AttrRes
    public static final int editTextBackground = 2130903164;
    @android.support.annotation.AttrRes
    public static final int editTextColor = 2130903165;
    @android.support.annotation.AttrRes
    public static final int editTextStyle = 2130903166;
    @android.support.annotation.AttrRes
    public static final int elevation = 2130903167;
    @android.support.annotation.AttrRes
    public static final int expandActivityOverflowButtonDrawable = 2130903168;
    @android.support.annotation.AttrRes
    public static final int expandDrawable = 2130903169;
    @android.support.annotation.AttrRes
    public static final int gapBetweenBars = 2130903170;
    @android.support.annotation.AttrRes
    public static final int goIcon = 2130903171;
    @android.support.annotation.AttrRes
    public static final int height = 2130903172;
    @android.support.annotation.AttrRes
    public static final int hideOnContentScroll = 2130903173;
    @android.support.annotation.AttrRes
    public static final int homeAsUpIndicator = 2130903174;
    @android.support.annotation.AttrRes
    public static final int homeLayout = 2130903175;
    @android.support.annotation.AttrRes
    public static final int icon = 2130903176;
    @android.support.annotation.AttrRes
    public static final int iconifiedByDefault = 2130903177;
    @android.support.annotation.AttrRes
    public static final int imageButtonStyle = 2130903178;
    @android.support.annotation.AttrRes
    public static final int indeterminateProgressStyle = 2130903179;
    @android.support.annotation.AttrRes
    public static final int indexBarPressBackground = 2130903180;
    @android.support.annotation.AttrRes
    public static final int indexBarTextSize = 2130903181;
    @android.support.annotation.AttrRes
    public static final int initialActivityCount = 2130903182;
    @android.support.annotation.AttrRes
    public static final int isLightTheme = 2130903183;
    @android.support.annotation.AttrRes
    public static final int itemPadding = 2130903184;
    @android.support.annotation.AttrRes
    public static final int layout = 2130903185;
    @android.support.annotation.AttrRes
    public static final int layoutManager = 2130903186;
    /**
     * The layout_constraint fields hold consecutive values from 2130903187 (0x7f030093) to
     * 2130903220 (0x7f0300b4). Being attribute ids, they are read through obtainStyledAttributes
     * against the attributes set on a view, not loaded directly.
     */
    @android.support.annotation.AttrRes
    public static final int layout_constraintBaseline_creator = 2130903187;
    @android.support.annotation.AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 2130903188;
    @android.support.annotation.AttrRes
    public static final int layout_constraintBottom_creator = 2130903189;
    @android.support.annotation.AttrRes
    public static final int layout_constraintBottom_toBottomOf = 2130903190;
    @android.support.annotation.AttrRes
    public static final int layout_constraintBottom_toTopOf = 2130903191;
    @android.support.annotation.AttrRes
    public static final int layout_constraintDimensionRatio = 2130903192;
    @android.support.annotation.AttrRes
    public static final int layout_constraintEnd_toEndOf = 2130903193;
    @android.support.annotation.AttrRes
    public static final int layout_constraintEnd_toStartOf = 2130903194;
    @android.support.annotation.AttrRes
    public static final int layout_constraintGuide_begin = 2130903195;
    @android.support.annotation.AttrRes
    public static final int layout_constraintGuide_end = 2130903196;
    @android.support.annotation.AttrRes
    public static final int layout_constraintGuide_percent = 2130903197;
    @android.support.annotation.AttrRes
    public static final int layout_constraintHeight_default = 2130903198;
    @android.support.annotation.AttrRes
    public static final int layout_constraintHeight_max = 2130903199;
    @android.support.annotation.AttrRes
    public static final int layout_constraintHeight_min = 2130903200;
    @android.support.annotation.AttrRes
    public static final int layout_constraintHorizontal_bias = 2130903201;
    @android.support.annotation.AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 2130903202;
    @android.support.annotation.AttrRes
    public static final int layout_constraintHorizontal_weight = 2130903203;
    @android.support.annotation.AttrRes
    public static final int layout_constraintLeft_creator = 2130903204;
    @android.support.annotation.AttrRes
    public static final int layout_constraintLeft_toLeftOf = 2130903205;
    @android.support.annotation.AttrRes
    public static final int layout_constraintLeft_toRightOf = 2130903206;
    @android.support.annotation.AttrRes
    public static final int layout_constraintRight_creator = 2130903207;
    @android.support.annotation.AttrRes
    public static final int layout_constraintRight_toLeftOf = 2130903208;
    @android.support.annotation.AttrRes
    public static final int layout_constraintRight_toRightOf = 2130903209;
    @android.support.annotation.AttrRes
    public static final int layout_constraintStart_toEndOf = 2130903210;
    @android.support.annotation.AttrRes
    public static final int layout_constraintStart_toStartOf = 2130903211;
    @android.support.annotation.AttrRes
    public static final int layout_constraintTop_creator = 2130903212;
    @android.support.annotation.AttrRes
    public static final int layout_constraintTop_toBottomOf = 2130903213;
    @android.support.annotation.AttrRes
    public static final int layout_constraintTop_toTopOf = 2130903214;
    @android.support.annotation.AttrRes
    public static final int layout_constraintVertical_bias = 2130903215;
    @android.support.annotation.AttrRes
    public static final int layout_constraintVertical_chainStyle = 2130903216;
    @android.support.annotation.AttrRes
    public static final int layout_constraintVertical_weight = 2130903217;
    @android.support.annotation.AttrRes
    public static final int layout_constraintWidth_default = 2130903218;
    @android.support.annotation.AttrRes
    public static final int layout_constraintWidth_max = 2130903219;
    @android.support.annotation.AttrRes
    public static final int layout_constraintWidth_min = 2130903220;
    @android.support.annotation.AttrRes
    public static final int layout_editor_absoluteX = 2130903221;
    @android.support.annotation.AttrRes
    public static final int layout_editor_absoluteY = 2130903222;
    @android.support.annotation.AttrRes
    public static final int layout_goneMarginBottom = 2130903223;
    @android.support.annotation.AttrRes
    public static final int layout_goneMarginEnd = 2130903224;
    @android.support.annotation.AttrRes
    public static final int layout_goneMarginLeft = 2130903225;
    @android.support.annotation.AttrRes
    public static final int layout_goneMarginRight = 2130903226;
    @android.support.annotation.AttrRes
    public static final int layout_goneMarginStart = 2130903227;
    @android.support.annotation.AttrRes
    public static final int layout_goneMarginTop = 2130903228;
    @android.support.annotation.AttrRes
    public static final int layout_optimizationLevel = 2130903229;
    @android.support.annotation.AttrRes
    public static final int listChoiceBackgroundIndicator = 2130903230;
    @android.support.annotation.AttrRes
    public static final int listDividerAlertDialog = 2130903231;
    @android.support.annotation.AttrRes
    public static final int listItemLayout = 2130903232;
    @android.support.annotation.AttrRes
    public static final int listLayout = 2130903233;
    @android.support.annotation.AttrRes
    public static final int listMenuViewStyle = 2130903234;
    @android.support.annotation.AttrRes
    public static final int listPopupWindowStyle = 2130903235;
    @android.support.annotation.AttrRes
    public static final int listPreferredItemHeight = 2130903236;
    @android.support.annotation.AttrRes
    public static final int listPreferredItemHeightLarge = 2130903237;
    @android.support.annotation.AttrRes
    public static final int listPreferredItemHeightSmall = 2130903238;
    @android.support.annotation.AttrRes
    public static final int listPreferredItemPaddingLeft = 2130903239;
    @android.support.annotation.AttrRes
    public static final int listPreferredItemPaddingRight = 2130903240;
    @android.support.annotation.AttrRes
    public static final int logo = 2130903241;
    @android.support.annotation.AttrRes
    public static final int logoDescription = 2130903242;
    @android.support.annotation.AttrRes
    public static final int marqueeInterval = 2130903243;
    @android.support.annotation.AttrRes
    public static final int marqueeTextColor = 2130903244;
    @android.support.annotation.AttrRes
    public static final int marqueeTextGravity = 2130903245;
    @android.support.annotation.AttrRes
    public static final int marqueeTextSize = 2130903246;
    @android.support.annotation.AttrRes
    public static final int maxButtonHeight = 2130903247;
    @android.support.annotation.AttrRes
    public static final int maxCollapsedLines = 2130903248;
    @android.support.annotation.AttrRes
    public static final int measureWithLargestChild = 2130903249;
    @android.support.annotation.AttrRes
    public static final int multiChoiceItemLayout = 2130903250;
    @android.support.annotation.AttrRes
    public static final int mvAnimDuration = 2130903251;
    @android.support.annotation.AttrRes
    public static final int mvDirection = 2130903252;
    @android.support.annotation.AttrRes
    public static final int mvGravity = 2130903253;
    @android.support.annotation.AttrRes
    public static final int mvInterval = 2130903254;
    @android.support.annotation.AttrRes
    public static final int mvSingleLine = 2130903255;
    @android.support.annotation.AttrRes
    public static final int mvTextColor = 2130903256;
    @android.support.annotation.AttrRes
    public static final int mvTextSize = 2130903257;
    @android.support.annotation.AttrRes
    public static final int navigationContentDescription = 2130903258;
    @android.support.annotation.AttrRes
    public static final int navigationIcon = 2130903259;
    @android.support.annotation.AttrRes
    public static final int navigationMode = 2130903260;
    @android.support.annotation.AttrRes
    public static final int overlapAnchor = 2130903261;
    @android.support.annotation.AttrRes
    public static final int paddingBottomNoButtons = 2130903262;
    @android.support.annotation.AttrRes
    public static final int paddingEnd = 2130903263;
    @android.support.annotation.AttrRes
    public static final int paddingStart = 2130903264;
    @android.support.annotation.AttrRes
    public static final int paddingTopNoTitle = 2130903265;
    @android.support.annotation.AttrRes
    public static final int panelBackground = 2130903266;
    @android.support.annotation.AttrRes
    public static final int panelMenuListTheme = 2130903267;
    @android.support.annotation.AttrRes
    public static final int panelMenuListWidth = 2130903268;
    @android.support.annotation.AttrRes
    public static final int pickerview_dividerColor = 2130903269;
    @android.support.annotation.AttrRes
    public static final int pickerview_gravity = 2130903270;
    @android.support.annotation.AttrRes
    public static final int pickerview_textColorCenter = 2130903271;
    @android.support.annotation.AttrRes
    public static final int pickerview_textColorOut = 2130903272;
    @android.support.annotation.AttrRes
    public static final int pickerview_textSize = 2130903273;
    @android.support.annotation.AttrRes
    public static final int popupMenuStyle = 2130903274;
    @android.support.annotation.AttrRes
    public static final int popupTheme = 2130903275;
    @android.support.annotation.AttrRes
    public static final int popupWindowStyle = 2130903276;
    @android.support.annotation.AttrRes
    public static final int preserveIconSpacing = 2130903277;
    @android.support.annotation.AttrRes
    public static final int progressBarPadding = 2130903278;
    @android.support.annotation.AttrRes
    public static final int progressBarStyle = 2130903279;
    /**
     * The twenty-three fields named ptr plus a suffix run from 2130903280 to 2130903298, one
     * apart. Like the other attribute ids, each gives a value only when resolved against a theme,
     * style or view attribute set.
     */
    @android.support.annotation.AttrRes
    public static final int ptrAdapterViewBackground = 2130903280;
    @android.support.annotation.AttrRes
    public static final int ptrAnimationStyle = 2130903281;
    @android.support.annotation.AttrRes
    public static final int ptrDrawable = 2130903282;
    @android.support.annotation.AttrRes
    public static final int ptrDrawableBottom = 2130903283;
    @android.support.annotation.AttrRes
    public static final int ptrDrawableEnd = 2130903284;
    @android.support.annotation.AttrRes
    public static final int ptrDrawableStart = 2130903285;
    @android.support.annotation.AttrRes
    public static final int ptrDrawableTop = 2130903286;
    @android.support.annotation.AttrRes
    public static final int ptrHeaderBackground = 2130903287;
    @android.support.annotation.AttrRes
    public static final int ptrHeaderSubTextColor = 2130903288;
    @android.support.annotation.AttrRes
    public static final int ptrHeaderTextAppearance = 2130903289;
    @android.support.annotation.AttrRes
    public static final int ptrHeaderTextColor = 2130903290;
    @android.support.annotation.AttrRes
    public static final int ptrListViewExtrasEnabled = 2130903291;
    @android.support.annotation.AttrRes
    public static final int ptrMode = 2130903292;
    @android.support.annotation.AttrRes
    public static final int ptrOverScroll = 2130903293;
    @android.support.annotation.AttrRes
    public static final int ptrRefreshableViewBackground = 2130903294;
    @android.support.annotation.AttrRes
    public static final int ptrRotateDrawableWhilePulling = 2130903295;
    @android.support.annotation.AttrRes
    public static final int ptrScrollingWhileRefreshingEnabled = 2130903296;
    @android.support.annotation.AttrRes
    public static final int ptrShowIndicator = 2130903297;
    @android.support.annotation.AttrRes
    public static final int ptrSubHeaderTextAppearance = 2130903298;
    @android.support.annotation.AttrRes
    public static final int queryBackground = 2130903299;
    @android.support.annotation.AttrRes
    public static final int queryHint = 2130903300;
    @android.support.annotation.AttrRes
    public static final int radioButtonStyle = 2130903301;
    @android.support.annotation.AttrRes
    public static final int ratingBarStyle = 2130903302;
    @android.support.annotation.AttrRes
    public static final int ratingBarStyleIndicator = 2130903303;
    @android.support.annotation.AttrRes
    public static final int ratingBarStyleSmall = 2130903304;
    @android.support.annotation.AttrRes
    public static final int reverseLayout = 2130903305;
    @android.support.annotation.AttrRes
    public static final int searchHintIcon = 2130903306;
    @android.support.annotation.AttrRes
    public static final int searchIcon = 2130903307;
    @android.support.annotation.AttrRes
    public static final int searchViewStyle = 2130903308;
    @android.support.annotation.AttrRes
    public static final int seekBarStyle = 2130903309;
    @android.support.annotation.AttrRes
    public static final int selectableItemBackground = 2130903310;
    @android.support.annotation.AttrRes
    public static final int selectableItemBackgroundBorderless = 2130903311;
    @android.support.annotation.AttrRes
    public static final int showAsAction = 2130903312;
    @android.support.annotation.AttrRes
    public static final int showDividers = 2130903313;
    @android.support.annotation.AttrRes
    public static final int showText = 2130903314;
    @android.support.annotation.AttrRes
    public static final int showTitle = 2130903315;
    @android.support.annotation.AttrRes
    public static final int singleChoiceItemLayout = 2130903316;
    @android.support.annotation.AttrRes
    public static final int spanCount = 2130903317;
    @android.support.annotation.AttrRes
    public static final int spinBars = 2130903318;
    @android.support.annotation.AttrRes
    public static final int spinnerDropDownItemStyle = 2130903319;
    @android.support.annotation.AttrRes
    public static final int spinnerStyle = 2130903320;
    @android.support.annotation.AttrRes
    public static final int splitTrack = 2130903321;
    @android.support.annotation.AttrRes
    public static final int srcCompat = 2130903322;
    @android.support.annotation.AttrRes
    public static final int stackFromEnd = 2130903323;
    @android.support.annotation.AttrRes
    public static final int state_above_anchor = 2130903324;
    @android.support.annotation.AttrRes
    public static final int subMenuArrow = 2130903325;
    @android.support.annotation.AttrRes
    public static final int submitBackground = 2130903326;
    @android.support.annotation.AttrRes
    public static final int subtitle = 2130903327;
    @android.support.annotation.AttrRes
    public static final int subtitleTextAppearance = 2130903328;
    @android.support.annotation.AttrRes
    public static final int subtitleTextColor = 2130903329;
    @android.support.annotation.AttrRes
    public static final int subtitleTextStyle = 2130903330;
    @android.support.annotation.AttrRes
    public static final int suggestionRowLayout = 2130903331;
    @android.support.annotation.AttrRes
    public static final int switchMinWidth = 2130903332;
    @android.support.annotation.AttrRes
    public static final int switchPadding = 2130903333;
    @android.support.annotation.AttrRes
    public static final int switchStyle = 2130903334;
    @android.support.annotation.AttrRes
    public static final int switchTextAppearance = 2130903335;
    @android.support.annotation.AttrRes
    public static final int tb_centerImageSrc = 2130903336;
    @android.support.annotation.AttrRes
    public static final int tb_centerText = 2130903337;
    @android.support.annotation.AttrRes
    public static final int tb_rightImageSrc = 2130903338;
    @android.support.annotation.AttrRes
    public static final int tb_rightText = 2130903339;
    @android.support.annotation.AttrRes
    public static final int textAllCaps = 2130903340;
    @android.support.annotation.AttrRes
    public static final int textAppearanceLargePopupMenu = 2130903341;
    @android.support.annotation.AttrRes
    public static final int textAppearanceListItem = 2130903342;
    @android.support.annotation.AttrRes
    public static final int textAppearanceListItemSmall = 2130903343;
    @android.support.annotation.AttrRes
    public static final int textAppearancePopupMenuHeader = 2130903344;
    @android.support.annotation.AttrRes
    public static final int textAppearanceSearchResultSubtitle = 2130903345;
    @android.support.annotation.AttrRes
    public static final int textAppearanceSearchResultTitle = 2130903346;
    @android.support.annotation.AttrRes
    public static final int textAppearanceSmallPopupMenu = 2130903347;
    @android.support.annotation.AttrRes
    public static final int textCollapse = 2130903348;
    @android.support.annotation.AttrRes
    public static final int textColorAlertDialogListItem = 2130903349;
    @android.support.annotation.AttrRes
    public static final int textColorSearchUrl = 2130903350;
    @android.support.annotation.AttrRes
    public static final int textExpand = 2130903351;
    @android.support.annotation.AttrRes
    public static final int theme = 2130903352;
    @android.support.annotation.AttrRes
    public static final int thickness = 2130903353;
    @android.support.annotation.AttrRes
    public static final int thumbTextPadding = 2130903354;
    @android.support.annotation.AttrRes
    public static final int thumbTint = 2130903355;
    @android.support.annotation.AttrRes
    public static final int thumbTintMode = 2130903356;
    @android.support.annotation.AttrRes
    public static final int tickMark = 2130903357;
    @android.support.annotation.AttrRes
    public static final int tickMarkTint = 2130903358;
    @android.support.annotation.AttrRes
    public static final int tickMarkTintMode = 2130903359;
    @android.support.annotation.AttrRes
    public static final int title = 2130903360;
    @android.support.annotation.AttrRes
    public static final int titleMargin = 2130903361;
    @android.support.annotation.AttrRes
    public static final int titleMarginBottom = 2130903362;
    @android.support.annotation.AttrRes
    public static final int titleMarginEnd = 2130903363;
    @android.support.annotation.AttrRes
    public static final int titleMarginStart = 2130903364;
    @android.support.annotation.AttrRes
    public static final int titleMarginTop = 2130903365;
    @android.support.annotation.AttrRes
    public static final int titleMargins = 2130903366;
    @android.support.annotation.AttrRes
    public static final int titleTextAppearance = 2130903367;
    @android.support.annotation.AttrRes
    public static final int titleTextColor = 2130903368;
    @android.support.annotation.AttrRes
    public static final int titleTextStyle = 2130903369;
    @android.support.annotation.AttrRes
    public static final int toolbarNavigationButtonStyle = 2130903370;
    @android.support.annotation.AttrRes
    public static final int toolbarStyle = 2130903371;
    @android.support.annotation.AttrRes
    public static final int track = 2130903372;
    @android.support.annotation.AttrRes
    public static final int trackTint = 2130903373;
    @android.support.annotation.AttrRes
    public static final int trackTintMode = 2130903374;
    @android.support.annotation.AttrRes
    public static final int type = 2130903375;
    @android.support.annotation.AttrRes
    public static final int voiceIcon = 2130903376;
    @android.support.annotation.AttrRes
    public static final int windowActionBar = 2130903377;
    @android.support.annotation.AttrRes
    public static final int windowActionBarOverlay = 2130903378;
    @android.support.annotation.AttrRes
    public static final int windowActionModeOverlay = 2130903379;
    @android.support.annotation.AttrRes
    public static final int windowFixedHeightMajor = 2130903380;
    @android.support.annotation.AttrRes
    public static final int windowFixedHeightMinor = 2130903381;
    @android.support.annotation.AttrRes
    public static final int windowFixedWidthMajor = 2130903382;
    @android.support.annotation.AttrRes
    public static final int windowFixedWidthMinor = 2130903383;
    @android.support.annotation.AttrRes
    public static final int windowMinWidthMajor = 2130903384;
    @android.support.annotation.AttrRes
    public static final int windowMinWidthMinor = 2130903385;
    /**
     * Last attribute id: 2130903386 minus 2130903040 (0x7f030000) is 346, which is 0x15a. That
     * fits the 347 fields counted from entry 0.
     */
    @android.support.annotation.AttrRes
    public static final int windowNoTitle = 2130903386;
  }

  public static final class array {
    /**
     * The fields named rc_ plus a file-type word and _file_suffix hold consecutive values apart
     * from rc_emoji_code and rc_emoji_res, which sit between them in name order. Each is its own
     * array id, so none can be derived from another by adding to it.
     */
    @android.support.annotation.ArrayRes
    public static final int rc_audio_file_suffix = 2130837504;
    @android.support.annotation.ArrayRes
    public static final int rc_emoji_code = 2130837505;
    @android.support.annotation.ArrayRes
    public static final int rc_emoji_res = 2130837506;
    @android.support.annotation.ArrayRes
    public static final int rc_excel_file_suffix = 2130837507;
    @android.support.annotation.ArrayRes
    public static final int rc_file_file_suffix = 2130837508;
    @android.support.annotation.ArrayRes
    public static final int rc_image_file_suffix = 2130837509;
    @android.support.annotation.ArrayRes
    public static final int rc_other_file_suffix = 2130837510;
    @android.support.annotation.ArrayRes
    public static final int rc_pdf_file_suffix = 2130837511;
    @android.support.annotation.ArrayRes
    public static final int rc_ppt_file_suffix = 2130837512;
    @android.support.annotation.ArrayRes
    public static final int rc_video_file_suffix = 2130837513;
    @android.support.annotation.ArrayRes
    public static final int rc_word_file_suffix = 2130837514;
  }

}
