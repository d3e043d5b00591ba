package com.dm.zhaoshifu;

/**
 * These ids follow the Android resource id layout 0xPPTTEEEE: 0x7f is the package byte, 0x06 the
 * type byte, and the low four hex digits the entry index. Every value here must equal the id the
 * resource build assigns to the same name, or lookups by these constants reach a different
 * resource or fail with Resources.NotFoundException.
 */
public final class R2 {
    /**
     * All dimen entries share the type byte 0x06, so only the low 16 bits tell them apart.
     * Together they run from 0x7f06006f to 0x7f060171 with no gap and no repeat. A duplicate value
     * would make two names resolve to one resource.
     */
    public static final class dimen {
        /**
         * Each field is a compile-time constant, so javac copies its value into every class that
         * reads it. If the resource ids move, those classes must be rebuilt as well, or they keep
         * the old numbers.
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
        /**
         * Ids in this block run in declaration order from 0x7f0600b7 up to 0x7f060171, but the
         * block as a whole starts partway through the id range. The lower ids from 0x7f06006f
         * appear at the end of the class.
         */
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
         * The sp suffix and the dp suffix of neighbouring names do not change how the id works.
         * Only the stored resource carries the unit, and getDimension* converts sp with the user's
         * font scale.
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
         * Declaration order does not match id order. ui_400_dp is 0x7f060131 while ui_4_5_dp,
         * listed after it, is 0x7f060130. Never infer an id from its neighbours, and never
         * hand-assign one to a new entry.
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
         * ui_60_dp starts at 0x7f06014b because ui_6_5_dp, declared further down, took 0x7f06014a.
         * The same happens with ui_7_5_dp at 0x7f060155 and ui_9_5_dp at 0x7f060164.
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
        /**
         * This value sits out of sequence with the lines around it, but it is still unique.
         * Reordering these lines is harmless as long as every name keeps its value.
         */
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
         * From here to the end, ids restart at 0x7f06006f and rise by one per line up to
         * 0x7f0600b6. That covers 72 entries and closes the range just below px135 at 0x7f0600b7.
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
        /**
         * A value read for these item_touch_helper names is used as a drag or swipe limit. The
         * constant itself still only selects the resource, so tuning happens in the resource value
         * and not here.
         */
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
        /**
         * px105 and px130 hold the last ids before px135, at 0x7f0600b5 and 0x7f0600b6. They sit
         * at the end only because of how the lines are ordered in the file.
         */
        public static final int px105=0x7f0600b5;
        public static final int px130=0x7f0600b6;
    }

}
