package com.dm.zhaoshifu;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * That lets callers use it in annotation arguments and in switch case labels, but javac also
 * copies the value into every class that reads it. If a value here changes, any class compiled
 * against the old value keeps the old number until that class is recompiled too. The class is
 * final and declares no fields of its own; it only groups the nested holders, so callers write
 * R2.string.x, R2.integer.x or R2.id.x.
 */
public final class R2 {
  public static final class string {
    /**
     * The first entry in this holder. The run is contiguous up to
     * rc_umeng_socialize_text_weixin_key at 0x7f0c0158, which is 52 constants. A new field slotted
     * in by name would need the same step of one, or its id would collide with or skip a
     * neighbour.
     */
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

    /**
     * Name kept exactly as written: the resource is looked up by this identifier. Renaming the
     * field alone would break callers without touching the resource it refers to.
     */
    @StringRes
    public static final int rc_sunsay_format = 0x7f0c0138;

    /**
     * Same as rc_sunsay_format: the identifier must match the resource name as it stands.
     */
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

    /**
     * Last string entry, 0x7f0c0158. The next free entry in this type would be 0x0159.
     */
    @StringRes
    public static final int umeng_socialize_text_weixin_key = 0x7f0c0158;
  }

  /**
   * Integer resource ids, type byte 0x09, entries 0x0000 through 0x000b, which is 12 values. These
   * are ids, not the integers themselves. Code must pass them to Resources.getInteger to get the
   * configured number; using the field directly would yield a large number like 0x7f090003
   * (2131296259) instead of the setting.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0x7f090000;

    @IntegerRes
    public static final int abc_config_activityShortDur = 0x7f090001;

    @IntegerRes
    public static final int cancel_button_image_alpha = 0x7f090002;

    /**
     * Read through getInteger like the rest. A caller that treats this field itself as a bit rate
     * or count would get the id value, not the configured one.
     */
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

    @IntegerRes
    public static final int rc_message_recall_interval = 0x7f09000a;

    /**
     * Last integer entry, 0x7f09000b.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0x7f09000b;
  }

  public static final class id {
    /**
     * The lowest id entry, 0x7f080000. Upper-case names sort ahead of "account" because 'A'..'Z'
     * precede 'a'..'z' in the ordering used here.
     */
    @IdRes
    public static final int Act_layout = 0x7f080000;

    /**
     * Two-letter and one-letter names are kept as they stand. Each is a separate id whose value
     * differs from every other field in this holder.
     */
    @IdRes
    public static final int C = 0x7f080001;

    @IdRes
    public static final int CE = 0x7f080002;

    @IdRes
    public static final int EC = 0x7f080003;

    /**
     * This is a distinct id from iv_certification_phone (0x7f080114), because Java identifiers and
     * resource names are case-sensitive here. A view tagged with one will not be found by looking
     * up the other, so callers must pick the exact spelling used where the view is declared.
     */
    @IdRes
    public static final int IV_CERTIFICATION_PHONE = 0x7f080004;

    /**
     * Sorted after IV_CERTIFICATION_PHONE and before SC by character code, which gives it entry
     * 0x0005.
     */
    @IdRes
    public static final int Rlayout = 0x7f080005;

    @IdRes
    public static final int SC = 0x7f080006;

    @IdRes
    public static final int SCE = 0x7f080007;

    /**
     * The first lower-case name. The entry numbering continues from the upper-case block (0x0007
     * ends at SCE), so this takes 0x0008.
     */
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

    /**
     * Names such as edn_back, et_caompany_name and im_midle are kept as spelled. The field name
     * must equal the id name where the view is declared, or the lookup finds nothing.
     */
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

    /**
     * The five et_caompany_* ids are consecutive, 0x00b2 through 0x00b6. Each needs its own field,
     * because a view lookup matches one exact id, not a prefix.
     */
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
     * The lower-case twin of IV_CERTIFICATION_PHONE, at 0x7f080114 rather than 0x7f080004.
     * Swapping one for the other compiles without error but targets a different view, or none.
     */
    @IdRes
    public static final int iv_certification_phone = 0x7f080114;

    @IdRes
    public static final int iv_certification_wechat = 0x7f080115;

    @IdRes
    public static final int iv_check = 0x7f080116;

    /**
     * The highest id entry shown in this holder, 0x7f080117, which is 280 ids from 0x7f080000.
     */
    @IdRes
    public static final int iv_choose_screen_left1 = 0x7f080117;
  }
}
