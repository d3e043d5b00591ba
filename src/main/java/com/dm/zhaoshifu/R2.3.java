package com.dm.zhaoshifu;

import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants. Each field is static final and set from a literal, so
 * javac copies the value into every class that reads it. If a value here changes, any class
 * compiled against the old value keeps the old number until it is recompiled too.
 */
public final class R2 {

    /**
     * Every entry is an int constant expression. That lets it appear as a switch case label or as
     * an annotation element value, which a non-final field or a field set at run time could not.
     */
    public static final class id {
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
        /**
         * The rc_ prefix ends here. Entries below follow the same single ascending run without any
         * break. Here rc_wi_ad_tv_file_name = 0x7f0802aa is followed by real_time_location_bar =
         * 0x7f0802ab.
         */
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
        /**
         * rl_1, rl_2 and rl_3 are separate ids, 0x7f0802bc, 0x7f0802bd and 0x7f0802be. The
         * trailing digit is part of the name and does not index into a group.
         */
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
        /**
         * rl_right, rc_right and right are three unrelated constants, 0x7f0802e2, 0x7f08027a and
         * 0x7f0802b6. Only the full name selects a value.
         */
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
        /**
         * scrollIndicatorDown and scrollIndicatorUp sort by the letter after scrollIndicator. 'D'
         * comes before 'U', so Down gets the lower value, 0x7f0802fb, and Up gets 0x7f0802fc.
         */
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0802fb;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0802fc;
        @IdRes
        public static final int scrollView = 0x7f0802fd;
        /**
         * scrollview differs from scrollView above only in the case of one letter. Java names are
         * case-sensitive, so these are two distinct ids, 0x7f0802fd and 0x7f0802fe. Swapping one
         * for the other still compiles but targets a different view.
         */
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
        /**
         * tab1 sits before tabMode because '1' sorts before 'M'. The tab_ entries follow because
         * '_' sorts after both.
         */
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
        /**
         * text through text4 are five separate ids, 0x7f080333 to 0x7f080337. Plain text has no
         * digit and takes the lowest value of the group.
         */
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
         * textView through textView7 run from 0x7f08033a to 0x7f080340. A numbered name does not
         * share a value with the unnumbered one.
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
        /**
         * tv1 and tv2 differ from tv_1 and tv_2 below only by the '_'. They are distinct ids,
         * 0x7f080350 and 0x7f080351 against 0x7f080355 and 0x7f080356.
         */
        @IdRes
        public static final int tv1 = 0x7f080350;
        @IdRes
        public static final int tv2 = 0x7f080351;
        /**
         * tvCity, tvSideBarHint and tvTitle come before every tv_ entry because upper-case letters
         * sort before '_'. tvCity is also distinct from tv_city further down, 0x7f080352 against
         * 0x7f080375.
         */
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
        /**
         * tv_hisskills is a separate id from tv_his_home_page_attention above. In code-point order
         * '_' sorts before 's', so the longer name gets the lower value: 0x7f0803a4 against
         * 0x7f0803a5.
         */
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
        /**
         * tv_layout is the last entry and holds the highest value in the run, 0x7f0803c0.
         */
        @IdRes
        public static final int tv_layout = 0x7f0803c0;
    }
}
