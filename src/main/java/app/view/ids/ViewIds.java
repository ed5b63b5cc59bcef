/*
 * Holds a flat table of named int constants, one per identifier, with no methods and no mutable
 * state; other code reads them as ViewIds.NAME. The fields are listed in case-sensitive character
 * order of their names, uppercase-initial names first, and the values climb by one per field in
 * that order, from 0x7f090000 at ALT to 0x7f090440 at zxingview, so 1089 fields share one
 * contiguous range. Three fields, appNameTxt, checkbox and iconImg, are declared without a value
 * and get it in the static initializer at the end of the class, which runs once when the class is
 * first initialized. Every other field is initialized inline with a constant expression.
 */
package app.view.ids;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * constructor; an instance would carry no state, since every member is static, and the final
 * modifier stops any subclass from adding members.
 */
public final class ViewIds {
  /**
   * Because this field is static, final and initialized with a constant expression, it is a
   * compile-time constant: the compiler copies 0x7f090000 into every class that reads ViewIds.ALT,
   * so changing the value here reaches already-compiled callers only after they are recompiled.
   * Such constants may also appear as case labels in a switch. The next field in order, BLOCK, is
   * 0x7f090001, one higher.
   */
  public static final int ALT = 0x7f090000;

  public static final int BLOCK = 0x7f090001;

  public static final int BOTH = 0x7f090002;

  /**
   * BOTTOM, BOTTOM_END and BOTTOM_START run 0x7f090003, 0x7f090004, 0x7f090005: BOTTOM is a prefix
   * of the other two, so it sorts first, and END precedes START because 'E' comes before 'S'.
   */
  public static final int BOTTOM = 0x7f090003;

  public static final int BOTTOM_END = 0x7f090004;

  public static final int BOTTOM_START = 0x7f090005;

  /**
   * These four names follow BOTTOM_START even though both begin with 'B', because the ordering is
   * by raw character code: the second characters are 'O' (0x4F) and 'a' (0x61), and 0x4F is
   * smaller, so every all-uppercase B name comes before BaseQuickAdapter_databinding_support at
   * 0x7f090006.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090006;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090007;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090008;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;

  /**
   * CTRL sorts before Center for the same reason as above: at the second character 'T' (0x54) is
   * smaller than 'e' (0x65), so CTRL takes 0x7f09000a and Center 0x7f09000b.
   */
  public static final int CTRL = 0x7f09000a;

  public static final int Center = 0x7f09000b;

  public static final int FUNCTION = 0x7f09000c;

  public static final int FixedBehind = 0x7f09000d;

  public static final int FixedFront = 0x7f09000e;

  /**
   * LEFT and the next field, Left, are separate identifiers because Java names are case-sensitive,
   * and each has its own value: LEFT is 0x7f09000f, Left is 0x7f090010, and the all-lowercase left
   * further down is 0x7f0901f0. Code that compares against one of them does not match the other
   * two.
   */
  public static final int LEFT = 0x7f09000f;

  public static final int Left = 0x7f090010;

  public static final int META = 0x7f090011;

  public static final int MatchLayout = 0x7f090012;

  public static final int NONE = 0x7f090013;

  public static final int NORMAL = 0x7f090014;

  public static final int NO_DEBUG = 0x7f090015;

  /**
   * RIGHT (0x7f090016), Right (0x7f090017) and the lowercase right (0x7f0902f0) follow the same
   * pattern as the LEFT group: three distinct names, three distinct values, with the
   * uppercase-initial ones far earlier because 'R' sorts before every lowercase letter.
   */
  public static final int RIGHT = 0x7f090016;

  public static final int Right = 0x7f090017;

  public static final int SELECT = 0x7f090018;

  public static final int SHIFT = 0x7f090019;

  public static final int SHOW_ALL = 0x7f09001a;

  public static final int SHOW_PATH = 0x7f09001b;

  public static final int SHOW_PROGRESS = 0x7f09001c;

  public static final int SYM = 0x7f09001d;

  public static final int Scale = 0x7f09001e;

  /**
   * TOP, TOP_END and TOP_START hold 0x7f09001f to 0x7f090021 and are distinct from the lowercase
   * top at 0x7f0903cd; the prefix rule that placed BOTTOM before BOTTOM_END applies here as well.
   */
  public static final int TOP = 0x7f09001f;

  public static final int TOP_END = 0x7f090020;

  public static final int TOP_START = 0x7f090021;

  /**
   * TRIANGLE (0x7f090022) and the lowercase triangle (0x7f0903e1) are two unrelated constants with
   * different values despite spelling the same word.
   */
  public static final int TRIANGLE = 0x7f090022;

  /**
   * Translate is the last name starting with an uppercase letter, at 0x7f090023. Counting from ALT
   * at 0x7f090000 gives 0x23 + 1 = 36 uppercase-initial fields, which is why the first lowercase
   * field, aboutMeTxt, lands at 0x7f090024.
   */
  public static final int Translate = 0x7f090023;

  /**
   * First of the lowercase-initial names; every uppercase letter (0x41 to 0x5A) has a smaller code
   * than any lowercase letter (0x61 to 0x7A), so the whole lowercase run starts here, right after
   * Translate.
   */
  public static final int aboutMeTxt = 0x7f090024;

  public static final int accelerate = 0x7f090025;

  public static final int accessibility_action_clickable_span = 0x7f090026;

  /**
   * The accessibility_custom_action fields form a contiguous run of 32 values, 0x7f090027 through
   * 0x7f090046, but their order is by character, not by the number at the end: _0, _1, _10 through
   * _19, _2, _20 through _29, _3, _30, _31, then _4 to _9. The value for suffix n is therefore not
   * 0x7f090027 + n once n passes 1; for example _2 is 0x7f090033, not 0x7f090029.
   */
  public static final int accessibility_custom_action_0 = 0x7f090027;

  public static final int accessibility_custom_action_1 = 0x7f090028;

  /**
   * Suffix _10 follows _1 directly, at 0x7f090029, because _1 is a prefix of _10 and a prefix
   * always sorts first.
   */
  public static final int accessibility_custom_action_10 = 0x7f090029;

  public static final int accessibility_custom_action_11 = 0x7f09002a;

  public static final int accessibility_custom_action_12 = 0x7f09002b;

  public static final int accessibility_custom_action_13 = 0x7f09002c;

  public static final int accessibility_custom_action_14 = 0x7f09002d;

  public static final int accessibility_custom_action_15 = 0x7f09002e;

  public static final int accessibility_custom_action_16 = 0x7f09002f;

  public static final int accessibility_custom_action_17 = 0x7f090030;

  public static final int accessibility_custom_action_18 = 0x7f090031;

  public static final int accessibility_custom_action_19 = 0x7f090032;

  /**
   * Suffix _2 comes only after all ten _1x names, so its value is 0x7f090033: _1 sits at
   * 0x7f090028, then ten more fields _10 to _19 take 0x7f090029 to 0x7f090032.
   */
  public static final int accessibility_custom_action_2 = 0x7f090033;

  public static final int accessibility_custom_action_20 = 0x7f090034;

  public static final int accessibility_custom_action_21 = 0x7f090035;

  public static final int accessibility_custom_action_22 = 0x7f090036;

  public static final int accessibility_custom_action_23 = 0x7f090037;

  public static final int accessibility_custom_action_24 = 0x7f090038;

  public static final int accessibility_custom_action_25 = 0x7f090039;

  public static final int accessibility_custom_action_26 = 0x7f09003a;

  public static final int accessibility_custom_action_27 = 0x7f09003b;

  public static final int accessibility_custom_action_28 = 0x7f09003c;

  public static final int accessibility_custom_action_29 = 0x7f09003d;

  /**
   * Suffix _3 lands at 0x7f09003e, after _20 through _29 (0x7f090034 to 0x7f09003d); only _30 and
   * _31 follow before _4.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003e;

  public static final int accessibility_custom_action_30 = 0x7f09003f;

  public static final int accessibility_custom_action_31 = 0x7f090040;

  public static final int accessibility_custom_action_4 = 0x7f090041;

  public static final int accessibility_custom_action_5 = 0x7f090042;

  public static final int accessibility_custom_action_6 = 0x7f090043;

  public static final int accessibility_custom_action_7 = 0x7f090044;

  public static final int accessibility_custom_action_8 = 0x7f090045;

  /**
   * Suffix _9 closes the run at 0x7f090046, which matches 0x7f090027 + 31, the 32nd and last value
   * of the block, so no other field shares this range.
   */
  public static final int accessibility_custom_action_9 = 0x7f090046;

  public static final int accountEdit = 0x7f090047;

  public static final int accountTxt = 0x7f090048;

  /**
   * action0 precedes actionBarTxt because the character after "action" is '0' (0x30) in one and
   * 'B' (0x42) in the other.
   */
  public static final int action0 = 0x7f090049;

  public static final int actionBarTxt = 0x7f09004a;

  /**
   * actionTxt (0x7f09004b) sorts before action_bar (0x7f09004c) because 'T' (0x54) is smaller than
   * the underscore (0x5F); the underscore, in turn, is smaller than every lowercase letter, which
   * decides several orderings further down.
   */
  public static final int actionTxt = 0x7f09004b;

  public static final int action_bar = 0x7f09004c;

  public static final int action_bar_activity_content = 0x7f09004d;

  public static final int action_bar_container = 0x7f09004e;

  public static final int action_bar_root = 0x7f09004f;

  public static final int action_bar_spinner = 0x7f090050;

  public static final int action_bar_subtitle = 0x7f090051;

  public static final int action_bar_title = 0x7f090052;

  public static final int action_container = 0x7f090053;

  public static final int action_context_bar = 0x7f090054;

  public static final int action_divider = 0x7f090055;

  public static final int action_image = 0x7f090056;

  public static final int action_menu_divider = 0x7f090057;

  public static final int action_menu_presenter = 0x7f090058;

  public static final int action_mode_bar = 0x7f090059;

  public static final int action_mode_bar_stub = 0x7f09005a;

  public static final int action_mode_close_button = 0x7f09005b;

  public static final int action_text = 0x7f09005c;

  /**
   * actions comes after action_text, not before it, because at the seventh character the
   * underscore (0x5F) beats 's' (0x73); that places actions at 0x7f09005d, after the whole action_
   * block.
   */
  public static final int actions = 0x7f09005d;

  public static final int activity_chooser_view_content = 0x7f09005e;

  /**
   * add is a prefix of addBtn and addTimerTxt, so it takes the lower value 0x7f09005f and the
   * longer names follow at 0x7f090060 and 0x7f090061.
   */
  public static final int add = 0x7f09005f;

  public static final int addBtn = 0x7f090060;

  public static final int addTimerTxt = 0x7f090061;

  public static final int ahuRealDataTxt = 0x7f090062;

  public static final int ahuStatusTxt = 0x7f090063;

  public static final int airFanImg = 0x7f090064;

  public static final int airFanTitleTxt = 0x7f090065;

  public static final int airFanTitleUnitTxt = 0x7f090066;

  public static final int airFanTitleValueTxt = 0x7f090067;

  public static final int airFanWarningImg = 0x7f090068;

  public static final int airStatusImg = 0x7f090069;

  public static final int alarmBtn = 0x7f09006a;

  public static final int alertTitle = 0x7f09006b;

  public static final int aligned = 0x7f09006c;

  public static final int all = 0x7f09006d;

  public static final int allEquipmentImg = 0x7f09006e;

  public static final int allEquipmentTxt = 0x7f09006f;

  public static final int allOffLayout = 0x7f090070;

  public static final int allOnLayout = 0x7f090071;

  public static final int allRightTxt = 0x7f090072;

  public static final int always = 0x7f090073;

  public static final int amountTxt = 0x7f090074;

  public static final int animateToEnd = 0x7f090075;

  public static final int animateToStart = 0x7f090076;

  public static final int appBarLayout = 0x7f090077;

  /**
   * appEnNameTxt is 0x7f090078 and arcProgressBar, two fields later, is 0x7f09007a; the field
   * between them is filled from the static initializer below with 0x7f090079, which keeps the
   * sequence unbroken.
   */
  public static final int appEnNameTxt = 0x7f090078;

  /**
   * Declared as a blank final: it has no value here, and the compiler requires it to be assigned
   * exactly once in a static initializer of this class, which happens at the end of the file.
   * Unlike the inline fields it is not a compile-time constant, so callers read it from this class
   * at run time, reading it triggers initialization of the class, and it cannot be used as a
   * switch case label. Code that read it during a circular initialization, before the static block
   * ran, would see the default 0.
   */
  public static final int appNameTxt;

  public static final int arcProgressBar = 0x7f09007a;

  public static final int arefactionRadio = 0x7f09007b;

  public static final int arrowImg = 0x7f09007c;

  public static final int arrowNextImg = 0x7f09007d;

  public static final int asConfigured = 0x7f09007e;

  public static final int associatedCodeTxt = 0x7f09007f;

  public static final int associatedCodeValueTxt = 0x7f090080;

  public static final int async = 0x7f090081;

  public static final int auto = 0x7f090082;

  public static final int autoComplete = 0x7f090083;

  public static final int autoCompleteToEnd = 0x7f090084;

  public static final int autoCompleteToStart = 0x7f090085;

  public static final int autoVzSwitch = 0x7f090086;

  public static final int automatic = 0x7f090087;

  public static final int bacImg = 0x7f090088;

  public static final int back = 0x7f090089;

  public static final int backHumTempTxt = 0x7f09008a;

  public static final int backHumidityLayout = 0x7f09008b;

  public static final int backHumidityValueTxt = 0x7f09008c;

  public static final int backImg = 0x7f09008d;

  public static final int backTempUnitText = 0x7f09008e;

  public static final int backTemperatureTxt = 0x7f09008f;

  public static final int backWindFeedBack1Txt = 0x7f090090;

  public static final int backWindFeedBack1ValueTxt = 0x7f090091;

  public static final int backWindFeedBack2Txt = 0x7f090092;

  public static final int backWindFeedBack2ValueTxt = 0x7f090093;

  public static final int backWindLayout = 0x7f090094;

  public static final int backWindTempSetTxt = 0x7f090095;

  public static final int backWindTempTxt = 0x7f090096;

  public static final int backWindTempValueTxt = 0x7f090097;

  public static final int backWindTxt = 0x7f090098;

  public static final int bannerContainer = 0x7f090099;

  public static final int bannerDefaultImage = 0x7f09009a;

  public static final int bannerTitle = 0x7f09009b;

  public static final int bannerViewPager = 0x7f09009c;

  public static final int barrier = 0x7f09009d;

  public static final int baseline = 0x7f09009e;

  public static final int basicUseEnergyTitleTxt = 0x7f09009f;

  public static final int basicUseEnergyValueTxt = 0x7f0900a0;

  public static final int beginOnFirstDraw = 0x7f0900a1;

  public static final int beginning = 0x7f0900a2;

  public static final int bgImg = 0x7f0900a3;

  public static final int bgTxt = 0x7f0900a4;

  public static final int bgaqrcode_camera_preview = 0x7f0900a5;

  public static final int bigImg = 0x7f0900a6;

  public static final int billAmountTxt = 0x7f0900a7;

  public static final int billAmountValueTxt = 0x7f0900a8;

  public static final int billCreateTimeTxt = 0x7f0900a9;

  public static final int billCreateTimeValueTxt = 0x7f0900aa;

  public static final int blockTxt = 0x7f0900ab;

  public static final int blocking = 0x7f0900ac;

  public static final int blowingInRadio = 0x7f0900ad;

  /**
   * bottom is a prefix of bottomBg through bottomValueTxt, so it sorts first at 0x7f0900ae;
   * bottom_container and bottom_progress come after bottomValueTxt because 'V' (0x56) is smaller
   * than the underscore.
   */
  public static final int bottom = 0x7f0900ae;

  public static final int bottomBg = 0x7f0900af;

  public static final int bottomFloorTxt = 0x7f0900b0;

  public static final int bottomGuide = 0x7f0900b1;

  public static final int bottomLayout = 0x7f0900b2;

  public static final int bottomSheet = 0x7f0900b3;

  public static final int bottomValueTxt = 0x7f0900b4;

  public static final int bottom_container = 0x7f0900b5;

  public static final int bottom_progress = 0x7f0900b6;

  public static final int bounce = 0x7f0900b7;

  public static final int breakRadio = 0x7f0900b8;

  /**
   * btnCancel and btnSubmit keep plain letter order, 'C' before 'S', at 0x7f0900b9 and 0x7f0900ba.
   */
  public static final int btnCancel = 0x7f0900b9;

  public static final int btnSubmit = 0x7f0900ba;

  public static final int buildNameTxt = 0x7f0900bb;

  public static final int buttonPanel = 0x7f0900bc;

  public static final int cache_measures = 0x7f0900bd;

  public static final int callBtn = 0x7f0900be;

  public static final int cameraBtn = 0x7f0900bf;

  public static final int cameraIdTxt = 0x7f0900c0;

  /**
   * canCelBtn sorts before cancelBtn because at the fourth character 'C' (0x43) is smaller than
   * 'c' (0x63); the two are separate constants, 0x7f0900c1 and 0x7f0900c2.
   */
  public static final int canCelBtn = 0x7f0900c1;

  public static final int cancelBtn = 0x7f0900c2;

  public static final int cancelPayBtn = 0x7f0900c3;

  public static final int cancel_action = 0x7f0900c4;

  public static final int cancel_button = 0x7f0900c5;

  public static final int capture_layout = 0x7f0900c6;

  public static final int carNoTxt = 0x7f0900c7;

  public static final int carbonNumImg = 0x7f0900c8;

  public static final int card_view = 0x7f0900c9;

  public static final int cbLoopViewPager = 0x7f0900ca;

  public static final int cb_item_tag = 0x7f0900cb;

  public static final int cb_title = 0x7f0900cc;

  /**
   * center is a prefix of centerCrop and centerTabLayout, so it takes 0x7f0900cd; the underscore
   * names center_container through center_vertical follow at 0x7f0900d0 to 0x7f0900d4, and all of
   * them differ from Center at 0x7f09000b.
   */
  public static final int center = 0x7f0900cd;

  public static final int centerCrop = 0x7f0900ce;

  public static final int centerTabLayout = 0x7f0900cf;

  public static final int center_container = 0x7f0900d0;

  public static final int center_crop = 0x7f0900d1;

  public static final int center_horizontal = 0x7f0900d2;

  public static final int center_inside = 0x7f0900d3;

  public static final int center_vertical = 0x7f0900d4;

  public static final int chain = 0x7f0900d5;

  public static final int chainBasisTitleTxt = 0x7f0900d6;

  public static final int chainBasisValueTxt = 0x7f0900d7;

  public static final int chains = 0x7f0900d8;

  public static final int changePwdTxt = 0x7f0900d9;

  /**
   * chargeProjectTxt is 0x7f0900da and checked, two fields later, is 0x7f0900dc; the field between
   * them gets 0x7f0900db from the static initializer.
   */
  public static final int chargeProjectTxt = 0x7f0900da;

  /**
   * Another blank final, assigned 0x7f0900db in the static initializer; the same rules as for
   * appNameTxt apply: one assignment only, no inlining into callers, no use as a case label. It
   * sorts before checked because 'b' is smaller than 'e' at the fourth character.
   */
  public static final int checkbox;

  public static final int checked = 0x7f0900dc;

  /**
   * chip is a prefix of chip1 to chip3, so it comes first at 0x7f0900dd; chip3 then precedes
   * chip_group because '3' (0x33) is smaller than the underscore (0x5F), which puts chip_group at
   * 0x7f0900e1.
   */
  public static final int chip = 0x7f0900dd;

  public static final int chip1 = 0x7f0900de;

  public static final int chip2 = 0x7f0900df;

  public static final int chip3 = 0x7f0900e0;

  public static final int chip_group = 0x7f0900e1;

  public static final int chronometer = 0x7f0900e2;

  public static final int circle = 0x7f0900e3;

  public static final int circleIndicator = 0x7f0900e4;

  public static final int circleProgress = 0x7f0900e5;

  public static final int circleTxt = 0x7f0900e6;

  public static final int circular = 0x7f0900e7;

  public static final int clearDishTxt = 0x7f0900e8;

  public static final int clear_text = 0x7f0900e9;

  public static final int clip_horizontal = 0x7f0900ea;

  public static final int clip_vertical = 0x7f0900eb;

  public static final int closeBtn = 0x7f0900ec;

  public static final int closeImg = 0x7f0900ed;

  public static final int closeStatusTxt = 0x7f0900ee;

  public static final int cloudTitleTxt = 0x7f0900ef;

  public static final int cloudValueTxt = 0x7f0900f0;

  public static final int collapseActionView = 0x7f0900f1;

  public static final int complete_container = 0x7f0900f2;

  public static final int conditionStatusTxt = 0x7f0900f3;

  public static final int confirmTxt = 0x7f0900f4;

  public static final int confirm_button = 0x7f0900f5;

  public static final int connectBtn = 0x7f0900f6;

  public static final int container = 0x7f0900f7;

  public static final int content = 0x7f0900f8;

  public static final int contentPanel = 0x7f0900f9;

  public static final int contentTxt = 0x7f0900fa;

  public static final int content_container = 0x7f0900fb;

  public static final int coolImg = 0x7f0900fc;

  public static final int coolWaterFeedBack1Txt = 0x7f0900fd;

  public static final int coolWaterFeedBack1ValueTxt = 0x7f0900fe;

  public static final int coolWaterFeedBack2Txt = 0x7f0900ff;

  public static final int coolWaterFeedBack2ValueTxt = 0x7f090100;

  public static final int coolWaterLayout = 0x7f090101;

  public static final int coolWaterTxt = 0x7f090102;

  public static final int coordinator = 0x7f090103;

  public static final int cos = 0x7f090104;

  public static final int curr_time = 0x7f090105;

  public static final int curtainImg = 0x7f090106;

  public static final int custom = 0x7f090107;

  public static final int customPanel = 0x7f090108;

  public static final int custom_bottom_layout = 0x7f090109;

  public static final int cut = 0x7f09010a;

  public static final int dataLayout = 0x7f09010b;

  public static final int dataNameTxt = 0x7f09010c;

  public static final int dataShowImg = 0x7f09010d;

  public static final int dataShowTxt = 0x7f09010e;

  public static final int dataValueTxt = 0x7f09010f;

  public static final int dateTypeTxt = 0x7f090110;

  public static final int date_picker_actions = 0x7f090111;

  public static final int day = 0x7f090112;

  public static final int dealImg = 0x7f090113;

  public static final int decelerate = 0x7f090114;

  public static final int decelerateAndComplete = 0x7f090115;

  public static final int decor_content_parent = 0x7f090116;

  public static final int default_activity_button = 0x7f090117;

  public static final int default_image_view = 0x7f090118;

  public static final int default_text_view = 0x7f090119;

  public static final int deleteBtn = 0x7f09011a;

  public static final int deleteImage = 0x7f09011b;

  public static final int deltaRelative = 0x7f09011c;

  public static final int dependency_ordering = 0x7f09011d;

  public static final int desTxt = 0x7f09011e;

  public static final int design_bottom_sheet = 0x7f09011f;

  public static final int design_menu_item_action_area = 0x7f090120;

  public static final int design_menu_item_action_area_stub = 0x7f090121;

  public static final int design_menu_item_text = 0x7f090122;

  public static final int design_navigation_view = 0x7f090123;

  public static final int detailTxt = 0x7f090124;

  public static final int deviceAccessTxt = 0x7f090125;

  public static final int deviceDesTxt = 0x7f090126;

  public static final int deviceEleTitleTxt = 0x7f090127;

  public static final int deviceEleUnitTxt = 0x7f090128;

  public static final int deviceEleValueTxt = 0x7f090129;

  public static final int deviceNumTxt = 0x7f09012a;

  public static final int deviceTitleTxt = 0x7f09012b;

  public static final int dialog_button = 0x7f09012c;

  public static final int dimensions = 0x7f09012d;

  public static final int direct = 0x7f09012e;

  public static final int disableHome = 0x7f09012f;

  public static final int disablePostScroll = 0x7f090130;

  public static final int disableScroll = 0x7f090131;

  public static final int dragDown = 0x7f090132;

  public static final int dragEnd = 0x7f090133;

  public static final int dragLeft = 0x7f090134;

  public static final int dragRight = 0x7f090135;

  public static final int dragStart = 0x7f090136;

  public static final int dragUp = 0x7f090137;

  public static final int dropdown_menu = 0x7f090138;

  public static final int dutyTxt = 0x7f090139;

  public static final int dynamic = 0x7f09013a;

  public static final int easeIn = 0x7f09013b;

  public static final int easeInOut = 0x7f09013c;

  public static final int easeOut = 0x7f09013d;

  public static final int editBtn = 0x7f09013e;

  public static final int editImg = 0x7f09013f;

  public static final int editLayout = 0x7f090140;

  public static final int editMsgWarnTxt = 0x7f090141;

  public static final int editTxt = 0x7f090142;

  public static final int edit_query = 0x7f090143;

  public static final int eleLineTxt = 0x7f090144;

  public static final int eleNumPercentTxt = 0x7f090145;

  public static final int eleNumTitleTxt = 0x7f090146;

  public static final int eleNumTxt = 0x7f090147;

  public static final int end = 0x7f090148;

  public static final int end_padder = 0x7f090149;

  public static final int enterAlways = 0x7f09014a;

  public static final int enterAlwaysCollapsed = 0x7f09014b;

  public static final int equalPercentTxt = 0x7f09014c;

  public static final int equalTxt = 0x7f09014d;

  public static final int equipmentListRecyclerView = 0x7f09014e;

  public static final int equipmentMainNameTxt = 0x7f09014f;

  public static final int equipmentNameTxt = 0x7f090150;

  public static final int equipmentNumTxt = 0x7f090151;

  public static final int equipmentRecyclerView = 0x7f090152;

  public static final int equipmentTxt = 0x7f090153;

  public static final int errorLayout = 0x7f090154;

  public static final int exitBtn = 0x7f090155;

  public static final int exitUntilCollapsed = 0x7f090156;

  public static final int expand_activities_button = 0x7f090157;

  public static final int expanded_menu = 0x7f090158;

  public static final int eyeBtn = 0x7f090159;

  public static final int fade = 0x7f09015a;

  public static final int feelTxt = 0x7f09015b;

  public static final int feetRecyclerView = 0x7f09015c;

  public static final int fill = 0x7f09015d;

  public static final int fill_horizontal = 0x7f09015e;

  public static final int fill_vertical = 0x7f09015f;

  public static final int filled = 0x7f090160;

  public static final int firstLayout = 0x7f090161;

  public static final int fitCenter = 0x7f090162;

  public static final int fitToContents = 0x7f090163;

  public static final int fitXY = 0x7f090164;

  public static final int fit_center = 0x7f090165;

  public static final int fit_end = 0x7f090166;

  public static final int fit_start = 0x7f090167;

  public static final int fit_xy = 0x7f090168;

  public static final int fixContainLayout = 0x7f090169;

  public static final int fixed = 0x7f09016a;

  public static final int flip = 0x7f09016b;

  public static final int floating = 0x7f09016c;

  public static final int floorBottomImg = 0x7f09016d;

  public static final int floorImg = 0x7f09016e;

  public static final int floorNameTxt = 0x7f09016f;

  public static final int floorRecyclerView = 0x7f090170;

  public static final int floorTopImg = 0x7f090171;

  public static final int floorTxt = 0x7f090172;

  public static final int forever = 0x7f090173;

  public static final int forgetPwdTxt = 0x7f090174;

  public static final int fouce_view = 0x7f090175;

  /**
   * The twelve fp_ names form one contiguous run, 0x7f090176 to 0x7f090181, ordered by character:
   * fp_all before fp_bottom, and all five fp_corner_ names before fp_left.
   */
  public static final int fp_all = 0x7f090176;

  public static final int fp_bottom = 0x7f090177;

  public static final int fp_corner_all = 0x7f090178;

  /**
   * Within the fp_corner_ names the order is fp_corner_all, then the two leftB/leftT names, then
   * the two right names; leftBottom precedes leftTop because 'B' sorts before 'T'.
   */
  public static final int fp_corner_leftBottom = 0x7f090179;

  public static final int fp_corner_leftTop = 0x7f09017a;

  public static final int fp_corner_rightBottom = 0x7f09017b;

  public static final int fp_corner_rightTop = 0x7f09017c;

  public static final int fp_left = 0x7f09017d;

  public static final int fp_rectangle = 0x7f09017e;

  public static final int fp_right = 0x7f09017f;

  public static final int fp_round_rectangle = 0x7f090180;

  public static final int fp_top = 0x7f090181;

  public static final int fragmen_fragment = 0x7f090182;

  public static final int fragmentLayout = 0x7f090183;

  public static final int fucntionImg = 0x7f090184;

  public static final int fullscreen = 0x7f090185;

  public static final int gasLineTxt = 0x7f090186;

  public static final int gasNumPercentTxt = 0x7f090187;

  public static final int gasNumTitleTxt = 0x7f090188;

  public static final int gasNumTxt = 0x7f090189;

  public static final int gestureView = 0x7f09018a;

  public static final int ghost_view = 0x7f09018b;

  public static final int ghost_view_holder = 0x7f09018c;

  public static final int gl_4 = 0x7f09018d;

  public static final int gl_6 = 0x7f09018e;

  public static final int glide_custom_view_target_tag = 0x7f09018f;

  public static final int goCancelRefundBtn = 0x7f090190;

  public static final int goDealLayout = 0x7f090191;

  public static final int goDealTxt = 0x7f090192;

  public static final int goPayBtn = 0x7f090193;

  public static final int goRefundBtn = 0x7f090194;

  public static final int gone = 0x7f090195;

  public static final int graph = 0x7f090196;

  public static final int graph_wrap = 0x7f090197;

  public static final int gridRecyclerView = 0x7f090198;

  public static final int group_divider = 0x7f090199;

  public static final int grouping = 0x7f09019a;

  public static final int groups = 0x7f09019b;

  public static final int guideLine = 0x7f09019c;

  public static final int handleImg = 0x7f09019d;

  public static final int handleTxt = 0x7f09019e;

  public static final int hardware = 0x7f09019f;

  public static final int headImg = 0x7f0901a0;

  public static final int headerPortraitImg = 0x7f0901a1;

  public static final int heatingRadio = 0x7f0901a2;

  public static final int hhTxt = 0x7f0901a3;

  public static final int hideable = 0x7f0901a4;

  public static final int historyHistory = 0x7f0901a5;

  public static final int home = 0x7f0901a6;

  public static final int homeAsUp = 0x7f0901a7;

  public static final int honorRequest = 0x7f0901a8;

  public static final int horizontal = 0x7f0901a9;

  public static final int hour = 0x7f0901aa;

  public static final int houseRecyclerView = 0x7f0901ab;

  public static final int houseValueTxt = 0x7f0901ac;

  public static final int humidityLayout = 0x7f0901ad;

  public static final int humidityText = 0x7f0901ae;

  public static final int humidityTxt = 0x7f0901af;

  public static final int humidityValueTxt = 0x7f0901b0;

  public static final int humidityValueUnitTxt = 0x7f0901b1;

  public static final int hzLineTxt = 0x7f0901b2;

  public static final int hzRecyclerView = 0x7f0901b3;

  /**
   * icon is a prefix of iconImg and iconOffImg, so it takes 0x7f0901b4; iconImg, filled from the
   * static initializer, takes 0x7f0901b5, and iconOffImg follows at 0x7f0901b6.
   */
  public static final int icon = 0x7f0901b4;

  /**
   * Third blank final, assigned 0x7f0901b5 in the static initializer. It sorts before iconOffImg
   * because 'I' (0x49) is smaller than 'O' (0x4F). As with the other two blank finals, its value
   * is read at run time rather than copied into callers.
   */
  public static final int iconImg;

  public static final int iconOffImg = 0x7f0901b6;

  public static final int icon_group = 0x7f0901b7;

  public static final int idNoTxt = 0x7f0901b8;

  public static final int ifRoom = 0x7f0901b9;

  public static final int ignore = 0x7f0901ba;

  public static final int ignoreRequest = 0x7f0901bb;

  public static final int image = 0x7f0901bc;

  public static final int image_flash = 0x7f0901bd;

  public static final int image_photo = 0x7f0901be;

  public static final int image_switch = 0x7f0901bf;

  public static final int image_view_crop = 0x7f0901c0;

  public static final int image_view_logo = 0x7f0901c1;

  public static final int image_view_state_aspect_ratio = 0x7f0901c2;

  public static final int image_view_state_rotate = 0x7f0901c3;

  public static final int image_view_state_scale = 0x7f0901c4;

  public static final int indicator = 0x7f0901c5;

  public static final int indicatorInside = 0x7f0901c6;

  public static final int industryValueTxt = 0x7f0901c7;

  public static final int info = 0x7f0901c8;

  public static final int innerBgImg = 0x7f0901c9;

  public static final int innerLayout = 0x7f0901ca;

  public static final int innerNoWindBgImg = 0x7f0901cb;

  public static final int inputEdit = 0x7f0901cc;

  public static final int inside = 0x7f0901cd;

  public static final int intelligentTxt = 0x7f0901ce;

  public static final int invisible = 0x7f0901cf;

  public static final int italic = 0x7f0901d0;

  public static final int item_position = 0x7f0901d1;

  public static final int item_touch_helper_previous_elevation = 0x7f0901d2;

  public static final int ivBack = 0x7f0901d3;

  public static final int iv_battery = 0x7f0901d4;

  public static final int iv_cancel = 0x7f0901d5;

  public static final int iv_custom_bottom_item = 0x7f0901d6;

  public static final int iv_icon = 0x7f0901d7;

  public static final int iv_play = 0x7f0901d8;

  public static final int iv_refresh = 0x7f0901d9;

  public static final int iv_replay = 0x7f0901da;

  public static final int iv_tab_icon = 0x7f0901db;

  public static final int jumpToEnd = 0x7f0901dc;

  public static final int jumpToStart = 0x7f0901dd;

  public static final int la_aw = 0x7f0901de;

  public static final int la_aw2 = 0x7f0901df;

  public static final int la_aw3 = 0x7f0901e0;

  public static final int labeled = 0x7f0901e1;

  public static final int largeLabel = 0x7f0901e2;

  public static final int lawTxt = 0x7f0901e3;

  public static final int layout = 0x7f0901e4;

  public static final int layoutId = 0x7f0901e5;

  public static final int layout_aspect_ratio = 0x7f0901e6;

  public static final int layout_rotate_wheel = 0x7f0901e7;

  public static final int layout_scale_wheel = 0x7f0901e8;

  public static final int leak_canary_action = 0x7f0901e9;

  public static final int leak_canary_display_leak_failure = 0x7f0901ea;

  public static final int leak_canary_display_leak_list = 0x7f0901eb;

  public static final int leak_canary_row_connector = 0x7f0901ec;

  public static final int leak_canary_row_more = 0x7f0901ed;

  public static final int leak_canary_row_text = 0x7f0901ee;

  public static final int leak_canary_row_time = 0x7f0901ef;

  /**
   * The lowercase left sits at 0x7f0901f0, far from LEFT (0x7f09000f) and Left (0x7f090010); the
   * three names are not interchangeable in comparisons.
   */
  public static final int left = 0x7f0901f0;

  public static final int leftLayout = 0x7f0901f1;

  public static final int leftNumTxt = 0x7f0901f2;

  /**
   * line precedes line0Txt through line4Txt because it is their common prefix; after that, digits
   * order the names: line0Txt, line1, line1Txt, line2, line2Txt, line3, line3Txt, line4Txt, from
   * 0x7f0901f4 to 0x7f0901fb.
   */
  public static final int line = 0x7f0901f3;

  public static final int line0Txt = 0x7f0901f4;

  /**
   * line1 is a prefix of line1Txt, so the plain name always comes first within each digit; there
   * is no plain line4, so line4Txt directly follows line3Txt.
   */
  public static final int line1 = 0x7f0901f5;

  public static final int line1Txt = 0x7f0901f6;

  public static final int line2 = 0x7f0901f7;

  public static final int line2Txt = 0x7f0901f8;

  public static final int line3 = 0x7f0901f9;

  public static final int line3Txt = 0x7f0901fa;

  public static final int line4Txt = 0x7f0901fb;

  public static final int lineTxt = 0x7f0901fc;

  public static final int lineWarnTxt = 0x7f0901fd;

  public static final int linear = 0x7f0901fe;

  public static final int listMode = 0x7f0901ff;

  /**
   * listTableLayout holds 0x7f090200, which with a step of one per field means exactly 0x200 = 512
   * fields precede it in declaration order.
   */
  public static final int listTableLayout = 0x7f090200;

  public static final int list_item = 0x7f090201;

  public static final int ll_tap = 0x7f090202;

  public static final int loPageTurningPoint = 0x7f090203;

  public static final int loadImg = 0x7f090204;

  public static final int load_more_load_end_view = 0x7f090205;

  public static final int load_more_load_fail_view = 0x7f090206;

  public static final int load_more_loading_view = 0x7f090207;

  public static final int loading = 0x7f090208;

  public static final int loading_progress = 0x7f090209;

  public static final int loading_text = 0x7f09020a;

  public static final int locationBtn = 0x7f09020b;

  public static final int locationTxt = 0x7f09020c;

  public static final int lock = 0x7f09020d;

  public static final int loginBtn = 0x7f09020e;

  public static final int lookWatchLayout = 0x7f09020f;

  public static final int lottie_layer_name = 0x7f090210;

  public static final int lowTxt = 0x7f090211;

  public static final int luminanceValueTxt = 0x7f090212;

  public static final int machineImg = 0x7f090213;

  public static final int machineStatusTxt = 0x7f090214;

  public static final int magic_id = 0x7f090215;

  public static final int mainLayout = 0x7f090216;

  public static final int makeCodeImg = 0x7f090217;

  public static final int makeCodeTxt = 0x7f090218;

  public static final int makeCoolRadio = 0x7f090219;

  public static final int makeWindRadio = 0x7f09021a;

  public static final int marginTxt = 0x7f09021b;

  public static final int masked = 0x7f09021c;

  public static final int matrix = 0x7f09021d;

  /**
   * The sixteen md_ names run from 0x7f09021e to 0x7f09022d. They follow matrix and precede
   * media_actions because 'd' (0x64) is smaller than 'e' (0x65) at the second character.
   */
  public static final int md_buttonDefaultNegative = 0x7f09021e;

  public static final int md_buttonDefaultNeutral = 0x7f09021f;

  public static final int md_buttonDefaultPositive = 0x7f090220;

  public static final int md_content = 0x7f090221;

  public static final int md_contentListViewFrame = 0x7f090222;

  public static final int md_contentRecyclerView = 0x7f090223;

  public static final int md_contentScrollView = 0x7f090224;

  public static final int md_control = 0x7f090225;

  public static final int md_customViewFrame = 0x7f090226;

  public static final int md_icon = 0x7f090227;

  public static final int md_label = 0x7f090228;

  public static final int md_minMax = 0x7f090229;

  public static final int md_promptCheckbox = 0x7f09022a;

  public static final int md_root = 0x7f09022b;

  public static final int md_title = 0x7f09022c;

  public static final int md_titleFrame = 0x7f09022d;

  public static final int media_actions = 0x7f09022e;

  public static final int menu_crop = 0x7f09022f;

  public static final int menu_icon = 0x7f090230;

  public static final int menu_loader = 0x7f090231;

  public static final int message = 0x7f090232;

  public static final int messageBtn = 0x7f090233;

  public static final int messageLayout = 0x7f090234;

  public static final int messageWaringMsgTxt = 0x7f090235;

  public static final int middle = 0x7f090236;

  public static final int middleFloorTxt = 0x7f090237;

  public static final int middleLayout = 0x7f090238;

  public static final int middleNumTxt = 0x7f090239;

  public static final int min = 0x7f09023a;

  public static final int mini = 0x7f09023b;

  public static final int mmTxt = 0x7f09023c;

  public static final int modeControlImg = 0x7f09023d;

  public static final int modeControlTxt = 0x7f09023e;

  public static final int modeLayout = 0x7f09023f;

  public static final int modelImg = 0x7f090240;

  public static final int moneyValueTxt = 0x7f090241;

  public static final int monitTimeTxt = 0x7f090242;

  public static final int monitorBtn = 0x7f090243;

  public static final int monitorImg = 0x7f090244;

  public static final int monitorWarnMsgTxt = 0x7f090245;

  public static final int month = 0x7f090246;

  public static final int month_grid = 0x7f090247;

  public static final int month_navigation_bar = 0x7f090248;

  public static final int month_navigation_fragment_toggle = 0x7f090249;

  public static final int month_navigation_next = 0x7f09024a;

  public static final int month_navigation_previous = 0x7f09024b;

  public static final int month_title = 0x7f09024c;

  /**
   * motion_base (0x7f09024d) comes before msgTxt (0x7f09024e) because 'o' precedes 's' at the
   * second character; the mtrl_ names then follow msgTxt since 't' is larger than 's'.
   */
  public static final int motion_base = 0x7f09024d;

  public static final int msgTxt = 0x7f09024e;

  /**
   * The 21 mtrl_ names form a contiguous run, 0x7f09024f to 0x7f090263, with mtrl_calendar_ names
   * first, then mtrl_card_, mtrl_child_, mtrl_internal_, mtrl_motion_ and finally mtrl_picker_,
   * all in plain character order.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09024f;

  public static final int mtrl_calendar_days_of_week = 0x7f090250;

  public static final int mtrl_calendar_frame = 0x7f090251;

  public static final int mtrl_calendar_main_pane = 0x7f090252;

  public static final int mtrl_calendar_months = 0x7f090253;

  public static final int mtrl_calendar_selection_frame = 0x7f090254;

  public static final int mtrl_calendar_text_input_frame = 0x7f090255;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090256;

  public static final int mtrl_card_checked_layer_id = 0x7f090257;

  public static final int mtrl_child_content_container = 0x7f090258;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090259;

  public static final int mtrl_motion_snapshot_view = 0x7f09025a;

  public static final int mtrl_picker_fullscreen = 0x7f09025b;

  public static final int mtrl_picker_header = 0x7f09025c;

  public static final int mtrl_picker_header_selection_text = 0x7f09025d;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09025e;

  public static final int mtrl_picker_header_toggle = 0x7f09025f;

  public static final int mtrl_picker_text_input_date = 0x7f090260;

  public static final int mtrl_picker_text_input_range_end = 0x7f090261;

  public static final int mtrl_picker_text_input_range_start = 0x7f090262;

  public static final int mtrl_picker_title_text = 0x7f090263;

  public static final int multiply = 0x7f090264;

  public static final int nameTitleTxt = 0x7f090265;

  public static final int nameTxt = 0x7f090266;

  public static final int nameTypeTxt = 0x7f090267;

  public static final int navigation_header_container = 0x7f090268;

  public static final int net_warning_layout = 0x7f090269;

  public static final int never = 0x7f09026a;

  public static final int newBackWindHumTxt = 0x7f09026b;

  public static final int newBackWindLayout = 0x7f09026c;

  public static final int newBackWindTxt = 0x7f09026d;

  public static final int newBackWindTxtCoolTxt = 0x7f09026e;

  public static final int newWindFeedBack1Txt = 0x7f09026f;

  public static final int newWindFeedBack1ValueTxt = 0x7f090270;

  public static final int newWindFeedBack2Txt = 0x7f090271;

  public static final int newWindFeedBack2ValueTxt = 0x7f090272;

  public static final int newWindLayout = 0x7f090273;

  public static final int newWindPercentLayout = 0x7f090274;

  public static final int newWindPercentSetTxt = 0x7f090275;

  public static final int newWindTxt = 0x7f090276;

  public static final int newWindUnitText = 0x7f090277;

  public static final int newWindUnitValueText = 0x7f090278;

  public static final int nextImg = 0x7f090279;

  public static final int noDataNoticeTxt = 0x7f09027a;

  public static final int noDataTxt = 0x7f09027b;

  public static final int noEquipmentTitle = 0x7f09027c;

  public static final int noScroll = 0x7f09027d;

  /**
   * none (0x7f09027e) and normal (0x7f09027f) are separate from NONE (0x7f090013) and NORMAL
   * (0x7f090014); the lowercase pair sits in the lowercase block, hundreds of values later.
   */
  public static final int none = 0x7f09027e;

  public static final int normal = 0x7f09027f;

  public static final int noticeLayout = 0x7f090280;

  public static final int noticeTxt = 0x7f090281;

  public static final int notification_background = 0x7f090282;

  public static final int notification_main_column = 0x7f090283;

  public static final int notification_main_column_container = 0x7f090284;

  public static final int numIndicator = 0x7f090285;

  public static final int numIndicatorInside = 0x7f090286;

  public static final int numberTxt = 0x7f090287;

  public static final int off = 0x7f090288;

  public static final int offLayout = 0x7f090289;

  public static final int offLineImg = 0x7f09028a;

  public static final int on = 0x7f09028b;

  public static final int oneOperateTxt = 0x7f09028c;

  public static final int oneOperationImg = 0x7f09028d;

  public static final int operationLayout = 0x7f09028e;

  public static final int operationTxt = 0x7f09028f;

  /**
   * options1 to options3 take 0x7f090290 to 0x7f090292, and optionspicker follows at 0x7f090293
   * because digits (0x31 to 0x33) all sort before 'p'.
   */
  public static final int options1 = 0x7f090290;

  public static final int options2 = 0x7f090291;

  public static final int options3 = 0x7f090292;

  public static final int optionspicker = 0x7f090293;

  public static final int orderCrateTimeTxt = 0x7f090294;

  public static final int orderCrateTimeValueTxt = 0x7f090295;

  public static final int orderNoTxt = 0x7f090296;

  public static final int orderNoValueTxt = 0x7f090297;

  public static final int otherLineTxt = 0x7f090298;

  public static final int otherNumPercentTxt = 0x7f090299;

  public static final int otherNumTitleTxt = 0x7f09029a;

  public static final int otherNumTxt = 0x7f09029b;

  public static final int outLineLayout = 0x7f09029c;

  public static final int outline = 0x7f09029d;

  public static final int outmost_container = 0x7f09029e;

  public static final int oval = 0x7f09029f;

  public static final int packed = 0x7f0902a0;

  public static final int parallax = 0x7f0902a1;

  public static final int parent = 0x7f0902a2;

  public static final int parentPanel = 0x7f0902a3;

  public static final int parentRelative = 0x7f0902a4;

  public static final int parent_matrix = 0x7f0902a5;

  public static final int password_toggle = 0x7f0902a6;

  public static final int path = 0x7f0902a7;

  public static final int pathRelative = 0x7f0902a8;

  public static final int pauseImg = 0x7f0902a9;

  public static final int payFeesTxt = 0x7f0902aa;

  public static final int payItemNameTxt = 0x7f0902ab;

  public static final int payWayTxt = 0x7f0902ac;

  public static final int payWayValueTxt = 0x7f0902ad;

  public static final int payeeCompanyTxt = 0x7f0902ae;

  public static final int payeeCompanyValueTxt = 0x7f0902af;

  public static final int payeeNameTxt = 0x7f0902b0;

  public static final int payeePeriodTxt = 0x7f0902b1;

  public static final int payeePeriodValueTxt = 0x7f0902b2;

  public static final int payeeTxt = 0x7f0902b3;

  public static final int peekHeight = 0x7f0902b4;

  public static final int percent = 0x7f0902b5;

  public static final int picLayout = 0x7f0902b6;

  public static final int pin = 0x7f0902b7;

  public static final int plushImg = 0x7f0902b8;

  public static final int point = 0x7f0902b9;

  public static final int pointTxt = 0x7f0902ba;

  public static final int position = 0x7f0902bb;

  public static final int postLayout = 0x7f0902bc;

  public static final int powerBtn = 0x7f0902bd;

  public static final int powerOffImg = 0x7f0902be;

  public static final int powerOffLayout = 0x7f0902bf;

  public static final int powerOnLayout = 0x7f0902c0;

  public static final int pressed = 0x7f0902c1;

  public static final int privacyText = 0x7f0902c2;

  public static final int pro_percent = 0x7f0902c3;

  public static final int progressBar = 0x7f0902c4;

  public static final int progress_circular = 0x7f0902c5;

  public static final int progress_horizontal = 0x7f0902c6;

  public static final int projectNameTxt = 0x7f0902c7;

  public static final int projectTxt = 0x7f0902c8;

  public static final int protocolTxt = 0x7f0902c9;

  public static final int pwdControlImg = 0x7f0902ca;

  public static final int pwdEdit = 0x7f0902cb;

  public static final int pwdTxt = 0x7f0902cc;

  public static final int queryImg = 0x7f0902cd;

  public static final int quitTxt = 0x7f0902ce;

  /**
   * radio is a prefix of radioGroup and takes 0x7f0902cf; radioGroup follows at 0x7f0902d0.
   */
  public static final int radio = 0x7f0902cf;

  public static final int radioGroup = 0x7f0902d0;

  public static final int ratio = 0x7f0902d1;

  public static final int realUseEnergyTitleTxt = 0x7f0902d2;

  public static final int realUseEnergyValueTxt = 0x7f0902d3;

  public static final int reasonTxt = 0x7f0902d4;

  public static final int reasonValueTxt = 0x7f0902d5;

  public static final int rect = 0x7f0902d6;

  public static final int rectangles = 0x7f0902d7;

  public static final int recyclerView = 0x7f0902d8;

  public static final int reduceCarbonNumUnitTxt = 0x7f0902d9;

  public static final int reduceCarbonNumValueTxt = 0x7f0902da;

  public static final int reduceCarbonTitleTxt = 0x7f0902db;

  public static final int reduceCoalNumTitleTxt = 0x7f0902dc;

  public static final int reduceCoalNumTxt = 0x7f0902dd;

  public static final int reduceTitleTxt = 0x7f0902de;

  public static final int reduceTitleUnitTxt = 0x7f0902df;

  public static final int reduceValueTxt = 0x7f0902e0;

  public static final int refreshDataTimeTxt = 0x7f0902e1;

  public static final int refreshDataTxt = 0x7f0902e2;

  public static final int refrigerationRadio = 0x7f0902e3;

  public static final int refundDetailTxt = 0x7f0902e4;

  public static final int refundNoTxt = 0x7f0902e5;

  public static final int refundReasonTxt = 0x7f0902e6;

  public static final int refundRecyclerView = 0x7f0902e7;

  public static final int refundStatusTxt = 0x7f0902e8;

  public static final int reloadBtn = 0x7f0902e9;

  public static final int repeatTxt = 0x7f0902ea;

  public static final int replaceTxt = 0x7f0902eb;

  public static final int resetBtn = 0x7f0902ec;

  public static final int restart = 0x7f0902ed;

  public static final int reverse = 0x7f0902ee;

  public static final int reverseSawtooth = 0x7f0902ef;

  public static final int right = 0x7f0902f0;

  public static final int rightLine = 0x7f0902f1;

  public static final int rightNumTxt = 0x7f0902f2;

  public static final int rightValueTxt = 0x7f0902f3;

  public static final int right_icon = 0x7f0902f4;

  public static final int right_side = 0x7f0902f5;

  public static final int rlTitle = 0x7f0902f6;

  public static final int roomTempTitleTxt = 0x7f0902f7;

  public static final int roomTempUnitTxt = 0x7f0902f8;

  public static final int roomTempValueTxt = 0x7f0902f9;

  public static final int rotate90Img = 0x7f0902fa;

  public static final int rotate_scroll_wheel = 0x7f0902fb;

  public static final int round = 0x7f0902fc;

  public static final int round_rect = 0x7f0902fd;

  public static final int rounded = 0x7f0902fe;

  public static final int routeTxt = 0x7f0902ff;

  /**
   * row_index_key holds 0x7f090300, so 0x300 = 768 fields precede it.
   */
  public static final int row_index_key = 0x7f090300;

  public static final int rtv_msg_tip = 0x7f090301;

  public static final int runSwitchTxt = 0x7f090302;

  public static final int rv_custom_dialog = 0x7f090303;

  public static final int rv_topbar = 0x7f090304;

  public static final int sameBasisTitleTxt = 0x7f090305;

  public static final int sameBasisValueTxt = 0x7f090306;

  public static final int saveBtn = 0x7f090307;

  public static final int saveTxt = 0x7f090308;

  public static final int save_non_transition_alpha = 0x7f090309;

  public static final int save_overlay_view = 0x7f09030a;

  public static final int sawtooth = 0x7f09030b;

  /**
   * The lowercase scale (0x7f09030c) is a different constant from Scale (0x7f09001e); scaleLayout
   * and scale_scroll_wheel follow because scale is their common prefix and 'L' comes before the
   * underscore.
   */
  public static final int scale = 0x7f09030c;

  public static final int scaleLayout = 0x7f09030d;

  public static final int scale_scroll_wheel = 0x7f09030e;

  public static final int sceneImg = 0x7f09030f;

  public static final int sceneLayout = 0x7f090310;

  public static final int sceneNameEdit = 0x7f090311;

  public static final int sceneNumTxt = 0x7f090312;

  public static final int sceneTxt = 0x7f090313;

  public static final int screen = 0x7f090314;

  public static final int scroll = 0x7f090315;

  public static final int scrollIndicatorDown = 0x7f090316;

  public static final int scrollIndicatorUp = 0x7f090317;

  public static final int scrollView = 0x7f090318;

  public static final int scrollable = 0x7f090319;

  public static final int searchEdit = 0x7f09031a;

  public static final int searchResultImg = 0x7f09031b;

  public static final int searchTxt = 0x7f09031c;

  /**
   * The search_ names (0x7f09031d to 0x7f090329) follow searchTxt because 'T' sorts before the
   * underscore, the same rule that placed actionTxt before action_bar.
   */
  public static final int search_badge = 0x7f09031d;

  public static final int search_bar = 0x7f09031e;

  public static final int search_button = 0x7f09031f;

  public static final int search_close_btn = 0x7f090320;

  public static final int search_edit_frame = 0x7f090321;

  public static final int search_go_btn = 0x7f090322;

  public static final int search_layout = 0x7f090323;

  public static final int search_ll_search = 0x7f090324;

  public static final int search_mag_icon = 0x7f090325;

  public static final int search_plate = 0x7f090326;

  public static final int search_src_text = 0x7f090327;

  public static final int search_tv_title = 0x7f090328;

  public static final int search_voice_btn = 0x7f090329;

  public static final int second = 0x7f09032a;

  public static final int secondLayout = 0x7f09032b;

  /**
   * seekBar (0x7f09032c) and seekbar (0x7f09032d) differ only in the case of one letter and are
   * two distinct constants; uppercase 'B' sorts first.
   */
  public static final int seekBar = 0x7f09032c;

  public static final int seekbar = 0x7f09032d;

  public static final int selectImg = 0x7f09032e;

  public static final int selectTxt = 0x7f09032f;

  public static final int select_dialog_listview = 0x7f090330;

  public static final int selected = 0x7f090331;

  public static final int sendTemperatureTxt = 0x7f090332;

  public static final int sendTxt = 0x7f090333;

  public static final int sendWindLayout = 0x7f090334;

  public static final int serialTxt = 0x7f090335;

  public static final int serialValueTxt = 0x7f090336;

  public static final int serviceTxt = 0x7f090337;

  public static final int settModelTxt = 0x7f090338;

  public static final int shopFixRecycler = 0x7f090339;

  public static final int shopLeftRecycler = 0x7f09033a;

  public static final int shopNameTxt = 0x7f09033b;

  public static final int shortcut = 0x7f09033c;

  public static final int showCustom = 0x7f09033d;

  public static final int showHome = 0x7f09033e;

  public static final int showTitle = 0x7f09033f;

  public static final int showWorkModeTxt = 0x7f090340;

  public static final int sin = 0x7f090341;

  public static final int skipCollapsed = 0x7f090342;

  public static final int slidBg = 0x7f090343;

  public static final int slide = 0x7f090344;

  public static final int smallImg = 0x7f090345;

  public static final int smallLabel = 0x7f090346;

  public static final int smartRefreshLayout = 0x7f090347;

  public static final int snackbar_action = 0x7f090348;

  public static final int snackbar_text = 0x7f090349;

  public static final int snap = 0x7f09034a;

  public static final int snapMargins = 0x7f09034b;

  public static final int software = 0x7f09034c;

  public static final int sourceTxt = 0x7f09034d;

  public static final int spaceNameTxt = 0x7f09034e;

  public static final int spaceRecyclerView = 0x7f09034f;

  public static final int spaceTxt = 0x7f090350;

  public static final int spaceValueTxt = 0x7f090351;

  public static final int spacer = 0x7f090352;

  public static final int spline = 0x7f090353;

  public static final int split_action_bar = 0x7f090354;

  public static final int spread = 0x7f090355;

  public static final int spread_inside = 0x7f090356;

  public static final int square = 0x7f090357;

  public static final int src_atop = 0x7f090358;

  public static final int src_in = 0x7f090359;

  public static final int src_over = 0x7f09035a;

  /**
   * The five srl_classics_ names hold 0x7f09035b to 0x7f09035f, in plain character order: arrow,
   * center, progress, title, update.
   */
  public static final int srl_classics_arrow = 0x7f09035b;

  public static final int srl_classics_center = 0x7f09035c;

  public static final int srl_classics_progress = 0x7f09035d;

  public static final int srl_classics_title = 0x7f09035e;

  public static final int srl_classics_update = 0x7f09035f;

  public static final int ssTxt = 0x7f090360;

  public static final int standard = 0x7f090361;

  public static final int start = 0x7f090362;

  public static final int startHorizontal = 0x7f090363;

  public static final int startVertical = 0x7f090364;

  public static final int start_play = 0x7f090365;

  public static final int stateImg = 0x7f090366;

  public static final int state_aspect_ratio = 0x7f090367;

  public static final int state_rotate = 0x7f090368;

  public static final int state_scale = 0x7f090369;

  public static final int staticLayout = 0x7f09036a;

  public static final int staticPostLayout = 0x7f09036b;

  public static final int statusMainTitleTxt = 0x7f09036c;

  public static final int statusNumberTxt = 0x7f09036d;

  public static final int statusRecyclerView = 0x7f09036e;

  public static final int statusSwitch = 0x7f09036f;

  public static final int statusTitleTxt = 0x7f090370;

  public static final int statusTxt = 0x7f090371;

  public static final int statusValueUnitTxt = 0x7f090372;

  public static final int status_bar_latest_event_content = 0x7f090373;

  public static final int status_btn = 0x7f090374;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090375;

  public static final int statusbarutil_translucent_view = 0x7f090376;

  public static final int stop = 0x7f090377;

  public static final int stop_fullscreen = 0x7f090378;

  public static final int strainerBgImg = 0x7f090379;

  public static final int strainerWarningImg = 0x7f09037a;

  public static final int stretch = 0x7f09037b;

  public static final int styleDetailTxt = 0x7f09037c;

  public static final int styleNameTxt = 0x7f09037d;

  public static final int submenuarrow = 0x7f09037e;

  public static final int submitBtn = 0x7f09037f;

  public static final int submit_area = 0x7f090380;

  public static final int subtractImg = 0x7f090381;

  public static final int sureBtn = 0x7f090382;

  public static final int switchBtn = 0x7f090383;

  public static final int switchImg = 0x7f090384;

  public static final int synthesizeEnergyTxt = 0x7f090385;

  public static final int sys_time = 0x7f090386;

  public static final int tabCardLayout = 0x7f090387;

  public static final int tabLayout = 0x7f090388;

  public static final int tabMode = 0x7f090389;

  /**
   * The thirteen tag_ names form a contiguous run, 0x7f09038a to 0x7f090396, ordered by character:
   * tag_accessibility_ names first, then tag_on_, tag_screen_, tag_state_, tag_transition_,
   * tag_unhandled_ and tag_window_.
   */
  public static final int tag_accessibility_actions = 0x7f09038a;

  public static final int tag_accessibility_clickable_spans = 0x7f09038b;

  public static final int tag_accessibility_heading = 0x7f09038c;

  public static final int tag_accessibility_pane_title = 0x7f09038d;

  public static final int tag_on_apply_window_listener = 0x7f09038e;

  public static final int tag_on_receive_content_listener = 0x7f09038f;

  public static final int tag_on_receive_content_mime_types = 0x7f090390;

  public static final int tag_screen_reader_focusable = 0x7f090391;

  public static final int tag_state_description = 0x7f090392;

  public static final int tag_transition_group = 0x7f090393;

  public static final int tag_unhandled_key_event_manager = 0x7f090394;

  public static final int tag_unhandled_key_listeners = 0x7f090395;

  public static final int tag_window_insets_animation_callback = 0x7f090396;

  public static final int temperatureLayout = 0x7f090397;

  public static final int temperatureTxt = 0x7f090398;

  public static final int temperatureValueTxt = 0x7f090399;

  public static final int temperatureValueUnitTxt = 0x7f09039a;

  /**
   * The four test_ names run 0x7f09039b to 0x7f09039e; test_checkbox_ names precede
   * test_radiobutton_ names because 'c' sorts before 'r'.
   */
  public static final int test_checkbox_android_button_tint = 0x7f09039b;

  public static final int test_checkbox_app_button_tint = 0x7f09039c;

  public static final int test_radiobutton_android_button_tint = 0x7f09039d;

  public static final int test_radiobutton_app_button_tint = 0x7f09039e;

  public static final int text = 0x7f09039f;

  public static final int text2 = 0x7f0903a0;

  public static final int textEnd = 0x7f0903a1;

  public static final int textSpacerNoButtons = 0x7f0903a2;

  public static final int textSpacerNoTitle = 0x7f0903a3;

  public static final int textStart = 0x7f0903a4;

  public static final int text_input_end_icon = 0x7f0903a5;

  public static final int text_input_start_icon = 0x7f0903a6;

  public static final int text_view_rotate = 0x7f0903a7;

  public static final int text_view_scale = 0x7f0903a8;

  public static final int textinput_counter = 0x7f0903a9;

  public static final int textinput_error = 0x7f0903aa;

  public static final int textinput_helper_text = 0x7f0903ab;

  public static final int textinput_placeholder = 0x7f0903ac;

  public static final int textinput_prefix_text = 0x7f0903ad;

  public static final int textinput_suffix_text = 0x7f0903ae;

  public static final int thumb = 0x7f0903af;

  public static final int time = 0x7f0903b0;

  public static final int timeRecyclerView = 0x7f0903b1;

  public static final int timeSelectTxt = 0x7f0903b2;

  public static final int timeTitleTxt = 0x7f0903b3;

  public static final int timeTxt = 0x7f0903b4;

  public static final int timeValueTxt = 0x7f0903b5;

  public static final int timepicker = 0x7f0903b6;

  public static final int timerDateTxt = 0x7f0903b7;

  public static final int timerImg = 0x7f0903b8;

  public static final int timerPointTxt = 0x7f0903b9;

  public static final int timerStatusTxt = 0x7f0903ba;

  public static final int timerTxt = 0x7f0903bb;

  public static final int title = 0x7f0903bc;

  public static final int titleBgTxt = 0x7f0903bd;

  public static final int titleDividerNoCustom = 0x7f0903be;

  public static final int titleLayout = 0x7f0903bf;

  public static final int titleNameTxt = 0x7f0903c0;

  public static final int titleTxt = 0x7f0903c1;

  public static final int titleView = 0x7f0903c2;

  public static final int title_container = 0x7f0903c3;

  public static final int title_template = 0x7f0903c4;

  public static final int toast_icon = 0x7f0903c5;

  public static final int toast_root = 0x7f0903c6;

  public static final int toast_text = 0x7f0903c7;

  public static final int toggle = 0x7f0903c8;

  /**
   * toolbar is a prefix of toolbarLayout, toolbar_right_area and toolbar_title, so it takes
   * 0x7f0903c9; toolbarLayout follows at 0x7f0903ca because 'L' sorts before the underscore, then
   * the two underscore names.
   */
  public static final int toolbar = 0x7f0903c9;

  public static final int toolbarLayout = 0x7f0903ca;

  public static final int toolbar_right_area = 0x7f0903cb;

  public static final int toolbar_title = 0x7f0903cc;

  /**
   * The lowercase top (0x7f0903cd) is distinct from TOP (0x7f09001f); topFloorTxt and the other
   * top-prefixed names follow it in letter order.
   */
  public static final int top = 0x7f0903cd;

  public static final int topFloorTxt = 0x7f0903ce;

  public static final int topFunctionLayout = 0x7f0903cf;

  public static final int topLayout = 0x7f0903d0;

  public static final int topPanel = 0x7f0903d1;

  public static final int topValueTxt = 0x7f0903d2;

  public static final int totalBg = 0x7f0903d3;

  public static final int total_time = 0x7f0903d4;

  public static final int touch_outside = 0x7f0903d5;

  public static final int transitionToEnd = 0x7f0903d6;

  public static final int transitionToStart = 0x7f0903d7;

  public static final int transition_current_scene = 0x7f0903d8;

  public static final int transition_layout_save = 0x7f0903d9;

  public static final int transition_position = 0x7f0903da;

  public static final int transition_scene_layoutid_cache = 0x7f0903db;

  public static final int transition_transform = 0x7f0903dc;

  public static final int treeNumImg = 0x7f0903dd;

  public static final int treeNumUnitTxt = 0x7f0903de;

  public static final int treeNumValueTxt = 0x7f0903df;

  public static final int treeTitleTxt = 0x7f0903e0;

  public static final int triangle = 0x7f0903e1;

  public static final int tvAbort = 0x7f0903e2;

  public static final int tvCancel = 0x7f0903e3;

  public static final int tvContinue = 0x7f0903e4;

  public static final int tvGo = 0x7f0903e5;

  public static final int tvLine = 0x7f0903e6;

  public static final int tvResultFlag = 0x7f0903e7;

  public static final int tvTip = 0x7f0903e8;

  public static final int tvTitle = 0x7f0903e9;

  public static final int tvTitleCenter = 0x7f0903ea;

  public static final int tvTitleFlag = 0x7f0903eb;

  public static final int tvTitleLeft = 0x7f0903ec;

  public static final int tv_custom_bottom_item = 0x7f0903ed;

  public static final int tv_finish = 0x7f0903ee;

  public static final int tv_header = 0x7f0903ef;

  public static final int tv_percent = 0x7f0903f0;

  public static final int tv_prompt = 0x7f0903f1;

  public static final int tv_tab_title = 0x7f0903f2;

  public static final int tv_toast_msg = 0x7f0903f3;

  public static final int typeTxt = 0x7f0903f4;

  public static final int typeValueTxt = 0x7f0903f5;

  /**
   * type_16_9 (0x7f0903f6) precedes type_4_3 (0x7f0903f7) because the first differing characters
   * are '1' and '4'; the number each suffix spells plays no part in the order.
   */
  public static final int type_16_9 = 0x7f0903f6;

  public static final int type_4_3 = 0x7f0903f7;

  public static final int type_center_crop = 0x7f0903f8;

  public static final int type_default = 0x7f0903f9;

  public static final int type_match_parent = 0x7f0903fa;

  public static final int type_original = 0x7f0903fb;

  public static final int ucrop = 0x7f0903fc;

  public static final int ucrop_frame = 0x7f0903fd;

  /**
   * unReadTxt (0x7f0903fe) precedes unchecked (0x7f0903ff) because 'R' (0x52) is smaller than 'c'
   * (0x63) at the third character.
   */
  public static final int unReadTxt = 0x7f0903fe;

  public static final int unchecked = 0x7f0903ff;

  public static final int uniform = 0x7f090400;

  public static final int unitTitleTxt = 0x7f090401;

  public static final int unitTxt = 0x7f090402;

  public static final int unlabeled = 0x7f090403;

  public static final int up = 0x7f090404;

  public static final int updateBtn = 0x7f090405;

  public static final int useEnergyView = 0x7f090406;

  public static final int useLogo = 0x7f090407;

  public static final int userEnergyTxt = 0x7f090408;

  public static final int userServiceText = 0x7f090409;

  public static final int valueTxt = 0x7f09040a;

  public static final int versionTxt = 0x7f09040b;

  public static final int video_preview = 0x7f09040c;

  /**
   * viewPage, viewPager and viewpager are three distinct constants, 0x7f09040d, 0x7f09040e and
   * 0x7f090411; view_offset_helper and view_overlay fall between viewPager and viewpager because
   * the underscore sits between 'P' and 'p' in character order.
   */
  public static final int viewPage = 0x7f09040d;

  public static final int viewPager = 0x7f09040e;

  public static final int view_offset_helper = 0x7f09040f;

  public static final int view_overlay = 0x7f090410;

  public static final int viewpager = 0x7f090411;

  public static final int visible = 0x7f090412;

  public static final int vzLineTxt = 0x7f090413;

  public static final int warningImg = 0x7f090414;

  public static final int waterLineTxt = 0x7f090415;

  public static final int waterNumPercentTxt = 0x7f090416;

  public static final int waterNumTitleTxt = 0x7f090417;

  public static final int waterNumTxt = 0x7f090418;

  public static final int waterValueNumbTxt = 0x7f090419;

  public static final int waterValueNumbUnitTxt = 0x7f09041a;

  public static final int waterValueTxt = 0x7f09041b;

  public static final int webView = 0x7f09041c;

  public static final int weekNameTxt = 0x7f09041d;

  public static final int weekRecyclerView = 0x7f09041e;

  public static final int welcomeTxt = 0x7f09041f;

  /**
   * whee2lview (0x7f090420) sorts before wheelview (0x7f090421) because at the fifth character '2'
   * (0x32) is smaller than 'l' (0x6C).
   */
  public static final int whee2lview = 0x7f090420;

  public static final int wheelview = 0x7f090421;

  public static final int windTxt = 0x7f090422;

  public static final int windValueTxt = 0x7f090423;

  public static final int windValueUnitTxt = 0x7f090424;

  public static final int windowLayout = 0x7f090425;

  public static final int withText = 0x7f090426;

  public static final int withinBounds = 0x7f090427;

  public static final int workOffRadio = 0x7f090428;

  public static final int workRadio = 0x7f090429;

  /**
   * wrap is a prefix of wrap_content and wrapper_controls, so it takes 0x7f09042a; wrap_content
   * follows because the underscore is smaller than 'p', and the four wrapper_ names close out the
   * w block.
   */
  public static final int wrap = 0x7f09042a;

  public static final int wrap_content = 0x7f09042b;

  public static final int wrapper_controls = 0x7f09042c;

  public static final int wrapper_reset_rotate = 0x7f09042d;

  public static final int wrapper_rotate_by_angle = 0x7f09042e;

  public static final int wrapper_states = 0x7f09042f;

  public static final int year = 0x7f090430;

  public static final int zeroTxt = 0x7f090431;

  public static final int zero_corner_chip = 0x7f090432;

  /**
   * The thirteen zxing_ names form a contiguous run, 0x7f090433 to 0x7f09043f, all in plain
   * character order.
   */
  public static final int zxing_back_button = 0x7f090433;

  public static final int zxing_barcode_scanner = 0x7f090434;

  public static final int zxing_barcode_surface = 0x7f090435;

  public static final int zxing_camera_closed = 0x7f090436;

  public static final int zxing_camera_error = 0x7f090437;

  public static final int zxing_decode = 0x7f090438;

  public static final int zxing_decode_failed = 0x7f090439;

  public static final int zxing_decode_succeeded = 0x7f09043a;

  public static final int zxing_possible_result_points = 0x7f09043b;

  public static final int zxing_preview_failed = 0x7f09043c;

  public static final int zxing_prewiew_size_ready = 0x7f09043d;

  public static final int zxing_status_view = 0x7f09043e;

  public static final int zxing_viewfinder_view = 0x7f09043f;

  /**
   * Last field and highest value, 0x7f090440; zxingview follows zxing_viewfinder_view because the
   * underscore (0x5F) is smaller than 'v' (0x76). The span from 0x7f090000 to here covers 0x440 +
   * 1 = 1089 values, one per field.
   */
  public static final int zxingview = 0x7f090440;

  static {
    // These three assignments run once, during initialization of the class, which the JVM performs
    // at most once per class loader and guards against concurrent first use. The inline constants
    // already hold their values before this block runs, so only the three blank finals are set
    // here. Each must be assigned exactly once: removing a line fails to compile because the field
    // would not be definitely assigned, and adding a second assignment fails as well.
    appNameTxt = 0x7f090079;
    // Fills the gap between chargeProjectTxt (0x7f0900da) and checked (0x7f0900dc) with
    // 0x7f0900db.
    checkbox = 0x7f0900db;
    // Fills the gap between icon (0x7f0901b4) and iconOffImg (0x7f0901b6) with 0x7f0901b5; with
    // this line all three blank finals are set and the sequence from ALT to zxingview has no
    // holes.
    iconImg = 0x7f0901b5;
  }
}
