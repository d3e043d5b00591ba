package com.dm.zhaoshifu;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource ids as compile-time constants, with one nested class per resource type. Every
 * field is static final with a literal initializer, so javac copies the value into each class that
 * reads it. A changed value only reaches those callers once they are recompiled too. The same
 * property lets these fields serve as annotation arguments and switch case labels, which
 * non-constant ids could not.
 */
public final class R2 {
  /**
   * Android packs a resource id as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
   * Every value in this class shares the prefix 0x7f07, so all drawables carry type byte 0x07 and
   * differ only in the entry. A value is meaningful only while it equals the id the packaged
   * resource table gives that name. A stale value resolves to some other drawable, or makes
   * Resources throw NotFoundException.
   */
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
    /**
     * Names are ordered by character code, not by length. back_bg_selector, the first name not
     * starting with "abc_", takes entry 0x53, directly after abc_vector_test at 0x52.
     */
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
    /**
     * This is the last entry, 0x97 = 151. Counting from entry 0, the class holds 152 drawables.
     */
    @DrawableRes
    public static final int radiobutton_style=0x7f070097;
  }

  /**
   * These ids use type byte 0x08, so an id never equals a drawable value even at the same entry
   * index. For example, 0x7f080097 differs from 0x7f070097. Values here start at entry 0x3c1 and
   * climb by exactly one per name, in the same character-code order as the drawables.
   */
  public static final class id {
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
    @IdRes
    public static final int tv_pay=0x7f0803de;
    /**
     * tv_pay1 follows tv_pay directly because the shorter name is a prefix of it. The digit
     * suffixes come next. tv_pay_money lands after tv_pay8 because '_' is 0x5F, above '8' at 0x38.
     */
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
    /**
     * After the digits, underscore suffixes follow in letter order. tv_pay_money (0x7f0803e7)
     * precedes tv_pay_state (0x7f0803e8) because 'm' sorts below 's'.
     */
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
    @IdRes
    public static final int update_dialog_canal=0x7f080441;
    /**
     * update_dialog_canal and update_dialog_canel are two separate ids, 0x7f080441 and 0x7f080442.
     * A view tagged with one is not found by a lookup using the other.
     */
    @IdRes
    public static final int update_dialog_canel=0x7f080442;
    @IdRes
    public static final int update_dialog_ok=0x7f080443;
    /**
     * useLogo sorts before user_agree because 'L' (0x4C) is below 'r' (0x72). Every uppercase
     * letter sorts ahead of every lowercase one.
     */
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
     * Resource names are case sensitive, so viewPager and viewpager are two distinct ids.
     * viewPager takes the lower value, 0x7f08044b, because 'P' (0x50) sorts below 'p' (0x70).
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
    /**
     * wrap and wrap_content are likewise distinct ids despite the shared prefix. The shorter name
     * takes the lower value, 0x7f080457 against 0x7f080458.
     */
    @IdRes
    public static final int wrap_content=0x7f080458;
    /**
     * This is the last entry: 0x459 - 0x3c1 = 0x98 = 152. Counting the first entry, the class
     * holds 153 ids.
     */
    @IdRes
    public static final int year=0x7f080459;
  }
}
