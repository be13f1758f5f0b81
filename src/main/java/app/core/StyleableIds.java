/*
 * Pairs each custom view's attribute id array with int fields that name positions in that array.
 * An index field holds the position of its attribute's id in the array whose name matches its
 * prefix, so the field's value chooses which array entry is meant. Indexes in each group run from
 * 0 up to the array length minus one, in the same order as the array entries, and these entries
 * are in ascending order. An index field with no initializer gets Java's default of 0, so it names
 * the first entry. Every field, and every array element, can be changed at run time and is shared
 * by all readers.
 */
package app.core;

/**
 * Attribute indexes and attribute id arrays of the custom views.
 */
public abstract class StyleableIds {

    /**
     * No initializer, so this index is 0 and selects the single entry, 2130969281.
     */
    public static int GifView_freezesAnimation;
    public static int[] GifView = {
            2130969281
    };

    public static int GifTextureView_gifSource;
    /**
     * Index 1 selects the second entry, 2130969437; gifSource, at the default 0, selects
     * 2130969284.
     */
    public static int GifTextureView_isOpaque = 1;
    public static int[] GifTextureView = {
            2130969284,
            2130969437
    };

    /**
     * A one-entry group: the index defaults to 0, matching the array's only element.
     */
    public static int SeekBarView_metric;
    public static int[] SeekBarView = {
            2130969691
    };

    /**
     * Twelve indexes, 0 through 11, cover the twelve entries below. For example,
     * rippleRoundedCorners at 11 selects 2130969872.
     */
    public static int MaterialRippleLayout_rippleAlpha;
    public static int MaterialRippleLayout_rippleBackground = 1;
    public static int MaterialRippleLayout_rippleColor = 2;
    public static int MaterialRippleLayout_rippleDelayClick = 3;
    public static int MaterialRippleLayout_rippleDimension = 4;
    public static int MaterialRippleLayout_rippleDuration = 5;
    public static int MaterialRippleLayout_rippleFadeDuration = 6;
    public static int MaterialRippleLayout_rippleHover = 7;
    public static int MaterialRippleLayout_rippleInAdapter = 8;
    public static int MaterialRippleLayout_rippleOverlay = 9;
    public static int MaterialRippleLayout_ripplePersistent = 10;
    public static int MaterialRippleLayout_rippleRoundedCorners = 11;
    public static int[] MaterialRippleLayout = {
            2130969861,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872
    };

    /**
     * Twenty-one indexes, 0 through 20, match the twenty-one entries. kswTintColor at 20 selects
     * the last one, 2130969495, which is 2130969475 plus 20, since this array's ids happen to be
     * consecutive.
     */
    public static int ToggleSwitch_kswAnimationDuration;
    public static int ToggleSwitch_kswAutoAdjustTextPosition = 1;
    public static int ToggleSwitch_kswBackColor = 2;
    public static int ToggleSwitch_kswBackDrawable = 3;
    public static int ToggleSwitch_kswBackMeasureRatio = 4;
    public static int ToggleSwitch_kswBackRadius = 5;
    public static int ToggleSwitch_kswFadeBack = 6;
    public static int ToggleSwitch_kswTextMarginH = 7;
    public static int ToggleSwitch_kswTextOff = 8;
    public static int ToggleSwitch_kswTextOn = 9;
    public static int ToggleSwitch_kswThumbColor = 10;
    public static int ToggleSwitch_kswThumbDrawable = 11;
    public static int ToggleSwitch_kswThumbHeight = 12;
    public static int ToggleSwitch_kswThumbMargin = 13;
    public static int ToggleSwitch_kswThumbMarginBottom = 14;
    public static int ToggleSwitch_kswThumbMarginLeft = 15;
    public static int ToggleSwitch_kswThumbMarginRight = 16;
    public static int ToggleSwitch_kswThumbMarginTop = 17;
    public static int ToggleSwitch_kswThumbRadius = 18;
    public static int ToggleSwitch_kswThumbWidth = 19;
    public static int ToggleSwitch_kswTintColor = 20;
    public static int[] ToggleSwitch = {
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969481,
            2130969482,
            2130969483,
            2130969484,
            2130969485,
            2130969486,
            2130969487,
            2130969488,
            2130969489,
            2130969490,
            2130969491,
            2130969492,
            2130969493,
            2130969494,
            2130969495
    };

    /**
     * Fourteen indexes, 0 through 13. pwTextSize at 13 selects 2130969837, and pwBarColor at the
     * default 0 selects 2130969824.
     */
    public static int ProgressWheel_pwBarColor;
    public static int ProgressWheel_pwBarLength = 1;
    public static int ProgressWheel_pwBarWidth = 2;
    public static int ProgressWheel_pwCircleColor = 3;
    public static int ProgressWheel_pwContourColor = 4;
    public static int ProgressWheel_pwContourSize = 5;
    public static int ProgressWheel_pwDelayMillis = 6;
    public static int ProgressWheel_pwRadius = 7;
    public static int ProgressWheel_pwRimColor = 8;
    public static int ProgressWheel_pwRimWidth = 9;
    public static int ProgressWheel_pwSpinSpeed = 10;
    public static int ProgressWheel_pwText = 11;
    public static int ProgressWheel_pwTextColor = 12;
    public static int ProgressWheel_pwTextSize = 13;
    public static int[] ProgressWheel = {
            2130969824,
            2130969825,
            2130969826,
            2130969827,
            2130969828,
            2130969829,
            2130969830,
            2130969831,
            2130969832,
            2130969833,
            2130969834,
            2130969835,
            2130969836,
            2130969837
    };

    /**
     * The one entry here comes from the app's generated R.attr field rather than a literal, so its
     * value follows that class at build time.
     */
    public static int FirmaTextView_firmatypeface;
    public static int[] FirmaTextView = {
            com.bramelia.app.R.attr.firmatypeface
    };

    /**
     * Seven indexes for seven entries whose ids are not consecutive. The index is only a position:
     * phone at 5 selects 2130969806, and type at 6 selects 2130970246.
     */
    public static int PhoneBar_coloredPhoneBarStyle;
    public static int PhoneBar_coloredPhoneBarStyleIndicator = 1;
    public static int PhoneBar_coloredPhoneBarStyleSmall = 2;
    public static int PhoneBar_coloredPhoneBarStyleSmallIndicator = 3;
    public static int PhoneBar_indicator = 4;
    public static int PhoneBar_phone = 5;
    public static int PhoneBar_type = 6;
    public static int[] PhoneBar = {
            2130968958,
            2130968959,
            2130968960,
            2130968961,
            2130969418,
            2130969806,
            2130970246
    };

    /**
     * Two-entry group: backgroundView at 0 selects 2130968663, and headerView at 1 selects
     * 2130969303.
     */
    public static int UIParallaxScroll_backgroundView;
    public static int UIParallaxScroll_headerView = 1;
    public static int[] UIParallaxScroll = {
            2130968663,
            2130969303
    };

    /**
     * stuckShadowDrawable at 0 selects 2130970015, and stuckShadowHeight at 1 selects 2130970016.
     */
    public static int StickyScrollView_stuckShadowDrawable;
    public static int StickyScrollView_stuckShadowHeight = 1;
    public static int[] StickyScrollView = {
            2130970015,
            2130970016
    };

    /**
     * Six indexes. north_bound at 3 selects the fourth entry, 2130969765, and west_bound at 5
     * selects 2130970283.
     */
    public static int PlacesAutoCompleteEditText_east_bound;
    public static int PlacesAutoCompleteEditText_item_layout = 1;
    public static int PlacesAutoCompleteEditText_item_text_id = 2;
    public static int PlacesAutoCompleteEditText_north_bound = 3;
    public static int PlacesAutoCompleteEditText_south_bound = 4;
    public static int PlacesAutoCompleteEditText_west_bound = 5;
    public static int[] PlacesAutoCompleteEditText = {
            2130969124,
            2130969470,
            2130969471,
            2130969765,
            2130969948,
            2130970283
    };

    /**
     * allow_negative_values at 0 selects 2130968622, and enable_default_hint at 1 selects
     * 2130969134.
     */
    public static int PriceEditText_allow_negative_values;
    public static int PriceEditText_enable_default_hint = 1;
    public static int[] PriceEditText = {
            2130968622,
            2130969134
    };

    /**
     * Twelve indexes, 0 through 11. fletTextLines at 11 selects 2130969225.
     */
    public static int FloatLabeledEditText_fletFloatingHint;
    public static int FloatLabeledEditText_fletHintTextColor = 1;
    public static int FloatLabeledEditText_fletImeActionId = 2;
    public static int FloatLabeledEditText_fletImeActionLabel = 3;
    public static int FloatLabeledEditText_fletImeOptions = 4;
    public static int FloatLabeledEditText_fletInputType = 5;
    public static int FloatLabeledEditText_fletPassword = 6;
    public static int FloatLabeledEditText_fletSingleLine = 7;
    public static int FloatLabeledEditText_fletTextBackground = 8;
    public static int FloatLabeledEditText_fletTextColor = 9;
    public static int FloatLabeledEditText_fletTextGravity = 10;
    public static int FloatLabeledEditText_fletTextLines = 11;
    public static int[] FloatLabeledEditText = {
            2130969214,
            2130969215,
            2130969216,
            2130969217,
            2130969218,
            2130969219,
            2130969220,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225
    };

    /**
     * Four indexes for four entries. handle at 3 selects 2130969300.
     */
    public static int ExpandableLayoutView_animationDuration;
    public static int ExpandableLayoutView_collapsedHeight = 1;
    public static int ExpandableLayoutView_content = 2;
    public static int ExpandableLayoutView_handle = 3;
    public static int[] ExpandableLayoutView = {
            2130968632,
            2130968879,
            2130968988,
            2130969300
    };

    /**
     * A single attribute; the defaulted index 0 selects 2130969412.
     */
    public static int CircleImage_img_radius;
    public static int[] CircleImage = {
            2130969412
    };

    /**
     * Five indexes, 0 through 4. shadowHeight at 4 selects the last entry, 2130969897.
     */
    public static int SlidingUpPanelLayout_collapsedContentHeight;
    public static int SlidingUpPanelLayout_dragView = 1;
    public static int SlidingUpPanelLayout_fadeColor = 2;
    public static int SlidingUpPanelLayout_flingVelocity = 3;
    public static int SlidingUpPanelLayout_shadowHeight = 4;

    public static int[] SlidingUpPanelLayout = {
            2130968878,
            2130969105,
            2130969201,
            2130969226,
            2130969897
    };
}
