package com.dm.zhaoshifu;
import android.support.annotation.IdRes;

/**
 * Holds only int constants, with no state or behaviour. Every field is static final and set from a
 * literal, so Java treats each one as a constant expression. That lets these values serve as
 * switch case labels and annotation arguments. It also means each use is copied into the calling
 * class when that class is compiled, so a changed value here does not reach callers that are
 * already compiled until they are rebuilt.
 */
public final class R2 {
  /**
   * Callers reach these view identifiers as R2.id.name. The values are all distinct and rise by
   * exactly one from entry to entry. The run starts at 0x7f080118 and ends at 0x7f080265, and
   * 0x265 - 0x118 = 0x14D = 333, so it covers 334 values for 334 fields with no gaps. Two fields
   * sharing a value would give a duplicate case label, a compile error, in any switch that lists
   * both, and code that maps a value back to a name could not tell them apart.
   */
  public static final class id {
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

    /**
     * iv_skill_1 to iv_skill_3 hold consecutive values, 0x7f08014f, 0x7f080150 and 0x7f080151.
     * Code that computes one from another by adding an index relies on nothing sorting between
     * them.
     */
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
     * layout1 to layout4 run from 0x7f08015a to 0x7f08015d in steps of one, so layout1 + 3 equals
     * layout4 here. That holds only while no other name falls between them in the ordering.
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

    /**
     * Short names like this one share the class with the prefixed ones. A new entry must not reuse
     * any existing name, because two fields with one name in the same class do not compile.
     */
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

    /**
     * options1 to options3 are consecutive, 0x7f0801b6 to 0x7f0801b8. Index arithmetic over them
     * depends on that adjacency.
     */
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

    /**
     * rat_1 to rat_3 take 0x7f0801e1 to 0x7f0801e3 in order. Treating them as a base plus an
     * offset of 0 to 2 works only while the three stay adjacent.
     */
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
     * From here to the end every name has the rc_ prefix. Entries are in ascending alphabetical
     * order, so all of that prefix sit in one run.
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
     * rc_item0 to rc_item9 span 0x7f080249 to 0x7f080252, so rc_item0 + n gives rc_itemn for n
     * from 0 to 9. The ordering is by character rather than by number. A name such as rc_item10
     * would sort between rc_item1 and rc_item2 and push every later value up by one, which breaks
     * that arithmetic for rc_item2 onward.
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

    /**
     * The last entry holds the highest value in the class, 0x7f080265.
     */
    @IdRes
    public static final int rc_msg_pb_file_upload_progress = 0x7f080265;
  }
}
