package com.dm.zhaoshifu;

/**
 * Holds resource ids as static final int constants, grouped by resource kind in nested classes.
 * Each field is final and set from a literal, so it is a compile-time constant: javac copies the
 * number into every class that reads it. After any value here changes, every class that uses it
 * must be recompiled, or it keeps the old number. Because they are constants, these ids can also
 * appear in annotation arguments and switch case labels, where a field read at run time could not.
 */
public final class R2 {

    /**
     * Ids for attributes. An attr id names the attribute, not a value. The value comes from the
     * theme or style it is resolved against, for example through Theme.obtainStyledAttributes or
     * resolveAttribute, so one id can give different values under different themes. AttrRes lets
     * Android lint flag an attr id passed where another resource kind is expected; it does not
     * change the number. The values run from 2130903090 to 2130903386 in steps of one, with no
     * gaps or repeats.
     */
    public static final class attr {
        /**
         * An Android resource id is packed as 0xPPTTEEEE: a package byte, a type byte, then the
         * entry index. 2130903090 is 0x7F030032, which is package 0x7F, type 0x03 and entry 0x32
         * (50). Every field in this class shares the 0x7F03 prefix. A value outside that prefix
         * would point at a resource of another type.
         */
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
        /**
         * Within this class the fields are in ASCII name order, and the values rise by one in that
         * same order. Each value can therefore be checked from its position. civ_border_color is
         * 2130903112, or 0x7F030048, which is entry 72. That is 22 places after the first entry,
         * 50, and it sits 22 fields below the first field.
         */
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
         * This is the last attr, 2130903386 or 0x7F03015A, which is entry 346. Counting from the
         * first entry, 346 − 50 + 1 = 297 ids in this class.
         */
        @android.support.annotation.AttrRes
        public static final int windowNoTitle = 2130903386;
    }

    /**
     * Ids for array resources. They carry type byte 0x02, not the 0x03 used by attr, so an array
     * id never equals an attr id here. ArrayRes lets lint flag an array id passed where another
     * kind is expected. These ids are read through Resources, for example getStringArray or
     * obtainTypedArray, depending on how each array is declared. An id that is missing from the
     * packaged resources makes those calls throw Resources.NotFoundException.
     */
    public static final class array {
        /**
         * The first array id, 2130837504, is exactly 0x7F020000: package 0x7F, type 0x02, entry 0.
         * Later entries count up by one in name order.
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
        /**
         * 2130837514 is 0x7F02000A, entry 10, so this class holds 11 array ids, entries 0 through
         * 10.
         */
        @android.support.annotation.ArrayRes
        public static final int rc_word_file_suffix = 2130837514;
    }
}
