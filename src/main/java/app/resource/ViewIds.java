/*
 * A flat table of named int constants with no behaviour: each public static final field maps one
 * name to one value. Together the values form a single run of consecutive integers from 0x7f090000
 * to 0x7f09041f, so no two names share a value. Nothing here holds mutable state or needs calls in
 * any order; other code only reads the names. Each field is a compile-time constant, so javac
 * copies its number into every class that reads it, and a changed value reaches a reader only when
 * that reader is recompiled too.
 */
package app.resource;

/**
 * Final, with only static members, so it is used purely through qualified names such as
 * ViewIds.SHIFT. It holds 1056 constants, one for each offset 0 through 0x41f above the base. A
 * read of one of them is replaced by its literal at compile time and does not trigger
 * initialization of this class. The fields are constant expressions, so callers may use them as
 * switch case labels; two names with the same value would make such a switch fail to compile.
 */
public final class ViewIds {

  /**
   * Values are handed out in ASCII order of the names, which is why the all-uppercase names come
   * first: 'A' is 0x41 and sorts below every lowercase letter. ALT therefore takes the base value
   * 0x7f090000, which is 2131296256 in decimal, the form a logged or debugged int shows.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Each later name takes the value before it plus one, so BOTTOM_END is 0x7f090001, decimal
   * 2131296257, and BOTTOM_START follows at 0x7f090002.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  public static final int CTRL = 0x7f090003;

  public static final int FUNCTION = 0x7f090004;

  public static final int META = 0x7f090005;

  public static final int NO_DEBUG = 0x7f090006;

  public static final int SHIFT = 0x7f090007;

  public static final int SHOW_ALL = 0x7f090008;

  public static final int SHOW_PATH = 0x7f090009;

  public static final int SHOW_PROGRESS = 0x7f09000a;

  public static final int SYM = 0x7f09000b;

  public static final int TOP_END = 0x7f09000c;

  public static final int TOP_START = 0x7f09000d;

  /**
   * abbreviationsBar is the first lowercase name, at 0x7f09000e. The 14 uppercase names before it
   * used offsets 0 through 0xd.
   */
  public static final int abbreviationsBar = 0x7f09000e;

  public static final int accelerate = 0x7f09000f;

  public static final int accessibility_action_clickable_span = 0x7f090010;

  /**
   * The numbered accessibility_custom_action names sort as text, not as numbers: _1 is followed by
   * _10 to _19, then _2, then _20 and so on. The value for _N cannot be worked out as base plus N.
   * _0 is 0x7f090011, _1 is 0x7f090012 and _10 is 0x7f090013.
   */
  public static final int accessibility_custom_action_0 = 0x7f090011;

  public static final int accessibility_custom_action_1 = 0x7f090012;

  public static final int accessibility_custom_action_10 = 0x7f090013;

  public static final int accessibility_custom_action_11 = 0x7f090014;

  public static final int accessibility_custom_action_12 = 0x7f090015;

  public static final int accessibility_custom_action_13 = 0x7f090016;

  public static final int accessibility_custom_action_14 = 0x7f090017;

  public static final int accessibility_custom_action_15 = 0x7f090018;

  public static final int accessibility_custom_action_16 = 0x7f090019;

  public static final int accessibility_custom_action_17 = 0x7f09001a;

  public static final int accessibility_custom_action_18 = 0x7f09001b;

  public static final int accessibility_custom_action_19 = 0x7f09001c;

  /**
   * _2 lands after _19 at 0x7f09001d, eleven above _1, because the ten names _10 to _19 take
   * 0x7f090013 to 0x7f09001c in between.
   */
  public static final int accessibility_custom_action_2 = 0x7f09001d;

  public static final int accessibility_custom_action_20 = 0x7f09001e;

  public static final int accessibility_custom_action_21 = 0x7f09001f;

  public static final int accessibility_custom_action_22 = 0x7f090020;

  public static final int accessibility_custom_action_23 = 0x7f090021;

  public static final int accessibility_custom_action_24 = 0x7f090022;

  public static final int accessibility_custom_action_25 = 0x7f090023;

  public static final int accessibility_custom_action_26 = 0x7f090024;

  public static final int accessibility_custom_action_27 = 0x7f090025;

  public static final int accessibility_custom_action_28 = 0x7f090026;

  public static final int accessibility_custom_action_29 = 0x7f090027;

  public static final int accessibility_custom_action_3 = 0x7f090028;

  public static final int accessibility_custom_action_30 = 0x7f090029;

  public static final int accessibility_custom_action_31 = 0x7f09002a;

  public static final int accessibility_custom_action_4 = 0x7f09002b;

  public static final int accessibility_custom_action_5 = 0x7f09002c;

  public static final int accessibility_custom_action_6 = 0x7f09002d;

  public static final int accessibility_custom_action_7 = 0x7f09002e;

  public static final int accessibility_custom_action_8 = 0x7f09002f;

  /**
   * _9 closes the block at 0x7f090030. The 32 names _0 to _31 fill 0x7f090011 to 0x7f090030 with
   * no gap.
   */
  public static final int accessibility_custom_action_9 = 0x7f090030;

  /**
   * action0 sorts before action_bar because the digit '0' (0x30) is below the underscore (0x5f).
   * The whole action_ group therefore follows it, from 0x7f090032 onward.
   */
  public static final int action0 = 0x7f090031;

  public static final int action_bar = 0x7f090032;

  public static final int action_bar_activity_content = 0x7f090033;

  public static final int action_bar_container = 0x7f090034;

  public static final int action_bar_root = 0x7f090035;

  public static final int action_bar_spinner = 0x7f090036;

  public static final int action_bar_subtitle = 0x7f090037;

  public static final int action_bar_title = 0x7f090038;

  public static final int action_container = 0x7f090039;

  public static final int action_context_bar = 0x7f09003a;

  public static final int action_divider = 0x7f09003b;

  public static final int action_driver_cost = 0x7f09003c;

  public static final int action_image = 0x7f09003d;

  public static final int action_menu_divider = 0x7f09003e;

  public static final int action_menu_presenter = 0x7f09003f;

  public static final int action_mode_bar = 0x7f090040;

  public static final int action_mode_bar_stub = 0x7f090041;

  public static final int action_mode_close_button = 0x7f090042;

  public static final int action_notification = 0x7f090043;

  public static final int action_profile = 0x7f090044;

  public static final int action_text = 0x7f090045;

  /**
   * actions comes after action_text, not next to action0, because lowercase 's' (0x73) sorts above
   * '_' (0x5f).
   */
  public static final int actions = 0x7f090046;

  public static final int activity_chooser_view_content = 0x7f090047;

  public static final int add = 0x7f090048;

  public static final int adjustNothing = 0x7f090049;

  public static final int adjustPan = 0x7f09004a;

  public static final int adjustResize = 0x7f09004b;

  public static final int adjustUnspecified = 0x7f09004c;

  public static final int adjust_height = 0x7f09004d;

  public static final int adjust_width = 0x7f09004e;

  public static final int alertTitle = 0x7f09004f;

  public static final int aligned = 0x7f090050;

  public static final int all = 0x7f090051;

  public static final int always = 0x7f090052;

  public static final int animateToEnd = 0x7f090053;

  public static final int animateToStart = 0x7f090054;

  public static final int appBar = 0x7f090055;

  public static final int appBarLayout = 0x7f090056;

  public static final int asConfigured = 0x7f090057;

  public static final int async = 0x7f090058;

  public static final int auto = 0x7f090059;

  public static final int autoComplete = 0x7f09005a;

  public static final int autoCompleteToEnd = 0x7f09005b;

  public static final int autoCompleteToStart = 0x7f09005c;

  public static final int autoFocus = 0x7f09005d;

  public static final int back = 0x7f09005e;

  public static final int back_to_login_page_forgot_password = 0x7f09005f;

  public static final int bar = 0x7f090060;

  public static final int barrier = 0x7f090061;

  public static final int baseline = 0x7f090062;

  public static final int beginning = 0x7f090063;

  public static final int blocking = 0x7f090064;

  public static final int bottom = 0x7f090065;

  public static final int bounce = 0x7f090066;

  /**
   * The btn_ names take 0x7f090067 to 0x7f090085 in text order. btn_add_permit, the first of them,
   * is 0x7f090067, decimal 2131296359.
   */
  public static final int btn_add_permit = 0x7f090067;

  public static final int btn_add_vehicle_service = 0x7f090068;

  public static final int btn_addrequest = 0x7f090069;

  public static final int btn_approval_ack = 0x7f09006a;

  public static final int btn_approval_approve = 0x7f09006b;

  public static final int btn_approval_disaprove = 0x7f09006c;

  public static final int btn_back_fragment_forgot_password = 0x7f09006d;

  public static final int btn_back_fragment_password_send = 0x7f09006e;

  public static final int btn_back_to_login_page = 0x7f09006f;

  public static final int btn_capture = 0x7f090070;

  public static final int btn_delete_detail = 0x7f090071;

  public static final int btn_edit_detail = 0x7f090072;

  public static final int btn_edit_profile = 0x7f090073;

  public static final int btn_forgot_password = 0x7f090074;

  public static final int btn_home_checkinout = 0x7f090075;

  public static final int btn_inconfirm = 0x7f090076;

  public static final int btn_login = 0x7f090077;

  public static final int btn_next = 0x7f090078;

  public static final int btn_profile_logout = 0x7f090079;

  public static final int btn_select_sick_document = 0x7f09007a;

  public static final int btn_send_forgot_password = 0x7f09007b;

  public static final int btn_sick_submit = 0x7f09007c;

  public static final int btn_submit_edit_profile = 0x7f09007d;

  public static final int btn_submit_leave = 0x7f09007e;

  public static final int btn_submit_leave_other = 0x7f09007f;

  public static final int btn_submit_vehicle_cost = 0x7f090080;

  public static final int btn_submit_vehicle_service = 0x7f090081;

  public static final int btn_take = 0x7f090082;

  public static final int btn_try_again = 0x7f090083;

  public static final int btn_upload_document = 0x7f090084;

  public static final int btn_upload_sick_document = 0x7f090085;

  /**
   * This name is written before buttonGoToSetting and buttonPanel, but its value 0x7f090088 is the
   * highest of the three. The values follow ASCII order, in which 'G' (0x47) and 'P' (0x50) sort
   * below '_' (0x5f). When matching a number to a name, go by the value, not the position in the
   * listing.
   */
  public static final int button_submit_change_password = 0x7f090088;

  /**
   * 0x7f090086 follows btn_upload_sick_document's 0x7f090085 directly, so this is the first name
   * after the btn_ run in value order.
   */
  public static final int buttonGoToSetting = 0x7f090086;

  /**
   * 0x7f090087 sits between buttonGoToSetting and button_submit_change_password in value, although
   * it is listed after both.
   */
  public static final int buttonPanel = 0x7f090087;

  /**
   * Listing order and value order match again from here: calendarContainer is 0x7f090089.
   */
  public static final int calendarContainer = 0x7f090089;

  public static final int calendarGridView = 0x7f09008a;

  public static final int calendarHeader = 0x7f09008b;

  public static final int calendarViewPager = 0x7f09008c;

  public static final int camera1 = 0x7f09008d;

  public static final int camera2 = 0x7f09008e;

  public static final int camerakit_in = 0x7f09008f;

  public static final int cancel_action = 0x7f090090;

  public static final int cancel_button = 0x7f090091;

  /**
   * cardView and cardView2 take 0x7f090092 and 0x7f090093 ahead of card_layout_checkin, because
   * uppercase 'V' (0x56) is below '_'.
   */
  public static final int cardView = 0x7f090092;

  public static final int cardView2 = 0x7f090093;

  public static final int card_layout_checkin = 0x7f090094;

  public static final int card_layout_checkout = 0x7f090095;

  public static final int cardview_sumadtenddetail = 0x7f090096;

  public static final int center = 0x7f090097;

  public static final int center_horizontal = 0x7f090098;

  public static final int center_vertical = 0x7f090099;

  public static final int chain = 0x7f09009a;

  public static final int chains = 0x7f09009b;

  public static final int checkbox = 0x7f09009c;

  public static final int checked = 0x7f09009d;

  public static final int chip = 0x7f09009e;

  public static final int chip1 = 0x7f09009f;

  public static final int chip2 = 0x7f0900a0;

  public static final int chip3 = 0x7f0900a1;

  public static final int chip_group = 0x7f0900a2;

  public static final int chronometer = 0x7f0900a3;

  public static final int cl_home_container = 0x7f0900a4;

  public static final int cl_item_fnq = 0x7f0900a5;

  public static final int cl_menu_home = 0x7f0900a6;

  public static final int classic = 0x7f0900a7;

  public static final int clear_text = 0x7f0900a8;

  public static final int clip_horizontal = 0x7f0900a9;

  public static final int clip_vertical = 0x7f0900aa;

  public static final int cloudy = 0x7f0900ab;

  public static final int collapseActionView = 0x7f0900ac;

  public static final int confirm_button = 0x7f0900ad;

  public static final int constraintLayout = 0x7f0900ae;

  public static final int constraintLayout2 = 0x7f0900af;

  public static final int container = 0x7f0900b0;

  public static final int container_fragment = 0x7f0900b1;

  public static final int container_fragment_leave_detail = 0x7f0900b2;

  public static final int container_home = 0x7f0900b3;

  public static final int content = 0x7f0900b4;

  public static final int contentPanel = 0x7f0900b5;

  public static final int coordinator = 0x7f0900b6;

  public static final int coordinatorLayout = 0x7f0900b7;

  public static final int coordinator_map = 0x7f0900b8;

  public static final int cos = 0x7f0900b9;

  public static final int count_badge = 0x7f0900ba;

  public static final int currentDateLabel = 0x7f0900bb;

  public static final int custom = 0x7f0900bc;

  public static final int customPanel = 0x7f0900bd;

  public static final int cut = 0x7f0900be;

  public static final int cv_document = 0x7f0900bf;

  public static final int cv_myteam = 0x7f0900c0;

  public static final int cv_sick_document = 0x7f0900c1;

  public static final int cv_sick_document_detail = 0x7f0900c2;

  public static final int cv_summaryattend_item = 0x7f0900c3;

  public static final int dark = 0x7f0900c4;

  public static final int date_picker_actions = 0x7f0900c5;

  public static final int dayIcon = 0x7f0900c6;

  public static final int dayLabel = 0x7f0900c7;

  public static final int daylight = 0x7f0900c8;

  public static final int decelerate = 0x7f0900c9;

  public static final int decelerateAndComplete = 0x7f0900ca;

  public static final int decor_content_parent = 0x7f0900cb;

  public static final int default_activity_button = 0x7f0900cc;

  public static final int deltaRelative = 0x7f0900cd;

  public static final int design_bottom_sheet = 0x7f0900ce;

  public static final int design_menu_item_action_area = 0x7f0900cf;

  public static final int design_menu_item_action_area_stub = 0x7f0900d0;

  public static final int design_menu_item_text = 0x7f0900d1;

  public static final int design_navigation_view = 0x7f0900d2;

  public static final int deviceDefault = 0x7f0900d3;

  public static final int dialog_button = 0x7f0900d4;

  public static final int dimensions = 0x7f0900d5;

  public static final int direct = 0x7f0900d6;

  public static final int disableHome = 0x7f0900d7;

  public static final int divider = 0x7f0900d8;

  public static final int dragDown = 0x7f0900d9;

  public static final int dragLeft = 0x7f0900da;

  public static final int dragRight = 0x7f0900db;

  public static final int dragUp = 0x7f0900dc;

  public static final int draw3x3 = 0x7f0900dd;

  public static final int draw4x4 = 0x7f0900de;

  public static final int drawPhi = 0x7f0900df;

  public static final int drawer_layout = 0x7f0900e0;

  public static final int dropdown_menu = 0x7f0900e1;

  public static final int easeIn = 0x7f0900e2;

  public static final int easeInOut = 0x7f0900e3;

  public static final int easeOut = 0x7f0900e4;

  public static final int edit_query = 0x7f0900e5;

  public static final int end = 0x7f0900e6;

  public static final int end_padder = 0x7f0900e7;

  public static final int enterAlways = 0x7f0900e8;

  public static final int enterAlwaysCollapsed = 0x7f0900e9;

  /**
   * The et_ names start here at 0x7f0900ea, decimal 2131296490. They run to et_usersick_dateadd at
   * 0x7f090129, 64 consecutive values.
   */
  public static final int et_address_eci_profile = 0x7f0900ea;

  public static final int et_address_profile = 0x7f0900eb;

  public static final int et_another_dialog_add_detail_vehicle_cost = 0x7f0900ec;

  public static final int et_calendar_leave_another_leave_detail = 0x7f0900ed;

  public static final int et_cost_dialog_add_detail_vehicle_cost = 0x7f0900ee;

  public static final int et_cost_dialog_add_detail_vehicle_service = 0x7f0900ef;

  public static final int et_date_sick = 0x7f0900f0;

  public static final int et_date_vehicle_service = 0x7f0900f1;

  public static final int et_detail_dialog_add_detail_vehicle_service = 0x7f0900f2;

  public static final int et_email_profile = 0x7f0900f3;

  public static final int et_km_end_vehicle_cost = 0x7f0900f4;

  public static final int et_km_start_vehicle_cost = 0x7f0900f5;

  public static final int et_km_vehicle_service = 0x7f0900f6;

  public static final int et_ktp_number_profile = 0x7f0900f7;

  public static final int et_leave_alasan = 0x7f0900f8;

  public static final int et_leave_catatan = 0x7f0900f9;

  public static final int et_leave_datein = 0x7f0900fa;

  public static final int et_leave_jenis = 0x7f0900fb;

  public static final int et_leave_note = 0x7f0900fc;

  public static final int et_leave_other_subtitute = 0x7f0900fd;

  public static final int et_leave_pengaju = 0x7f0900fe;

  public static final int et_leave_pengganti = 0x7f0900ff;

  public static final int et_leave_reason = 0x7f090100;

  public static final int et_leave_subtitute = 0x7f090101;

  public static final int et_leave_sumleave = 0x7f090102;

  public static final int et_leave_type = 0x7f090103;

  public static final int et_name_eci_profile = 0x7f090104;

  public static final int et_name_profile = 0x7f090105;

  public static final int et_notes_in = 0x7f090106;

  public static final int et_notes_sick_document = 0x7f090107;

  public static final int et_npwp_number_profile = 0x7f090108;

  public static final int et_permit_catatan = 0x7f090109;

  public static final int et_permit_jenis = 0x7f09010a;

  public static final int et_permit_keperluan = 0x7f09010b;

  public static final int et_permit_mulai = 0x7f09010c;

  public static final int et_permit_note = 0x7f09010d;

  public static final int et_permit_pengaju = 0x7f09010e;

  public static final int et_permit_purpose = 0x7f09010f;

  public static final int et_permit_selesai = 0x7f090110;

  public static final int et_permit_sumpermit = 0x7f090111;

  public static final int et_permit_type = 0x7f090112;

  public static final int et_personal_email_profile = 0x7f090113;

  public static final int et_phone_eci_profile = 0x7f090114;

  public static final int et_phone_home_profile = 0x7f090115;

  public static final int et_phone_number_profile = 0x7f090116;

  public static final int et_rekening_cabang_profile = 0x7f090117;

  public static final int et_rekening_name_profile = 0x7f090118;

  public static final int et_rekening_number_profile = 0x7f090119;

  public static final int et_sick_catatan = 0x7f09011a;

  public static final int et_sick_detail = 0x7f09011b;

  public static final int et_sick_jenis = 0x7f09011c;

  public static final int et_sick_jenissakit = 0x7f09011d;

  public static final int et_sick_name = 0x7f09011e;

  public static final int et_sick_note = 0x7f09011f;

  public static final int et_sick_pengaju = 0x7f090120;

  public static final int et_sick_penyakit = 0x7f090121;

  public static final int et_sick_sum = 0x7f090122;

  public static final int et_sick_type = 0x7f090123;

  public static final int et_status_eci_profile = 0x7f090124;

  public static final int et_subtitute_leave_another_leave_detail = 0x7f090125;

  public static final int et_total_leave_another_leave_detail = 0x7f090126;

  public static final int et_type_leave_another_leave_detail = 0x7f090127;

  public static final int et_userpermit_dateadd = 0x7f090128;

  public static final int et_usersick_dateadd = 0x7f090129;

  public static final int exitUntilCollapsed = 0x7f09012a;

  public static final int expand_activities_button = 0x7f09012b;

  public static final int expand_button = 0x7f09012c;

  public static final int expandable_layout = 0x7f09012d;

  public static final int expanded_menu = 0x7f09012e;

  public static final int exposureCorrection = 0x7f09012f;

  public static final int fade = 0x7f090130;

  public static final int fill = 0x7f090131;

  public static final int fill_horizontal = 0x7f090132;

  public static final int fill_vertical = 0x7f090133;

  public static final int filled = 0x7f090134;

  public static final int filterControl1 = 0x7f090135;

  public static final int filterControl2 = 0x7f090136;

  public static final int fitToContents = 0x7f090137;

  public static final int fixed = 0x7f090138;

  public static final int flip = 0x7f090139;

  public static final int fluorescent = 0x7f09013a;

  public static final int focusMarkerContainer = 0x7f09013b;

  public static final int focusMarkerFill = 0x7f09013c;

  public static final int forever = 0x7f09013d;

  public static final int forwardButton = 0x7f09013e;

  public static final int fragment_change_password_layout = 0x7f09013f;

  public static final int frameLayout = 0x7f090140;

  public static final int frameLayout2 = 0x7f090141;

  public static final int fridayLabel = 0x7f090142;

  public static final int front = 0x7f090143;

  public static final int ghost_view = 0x7f090144;

  public static final int ghost_view_holder = 0x7f090145;

  public static final int glSurface = 0x7f090146;

  public static final int gl_surface_view = 0x7f090147;

  public static final int glide_custom_view_target_tag = 0x7f090148;

  public static final int gone = 0x7f090149;

  public static final int graph = 0x7f09014a;

  public static final int graph_wrap = 0x7f09014b;

  public static final int group_divider = 0x7f09014c;

  public static final int groups = 0x7f09014d;

  /**
   * The guideline names sort as text: guideline, then guideline10 to guideline17, then guideline2
   * to guideline9. As a result, guideline2 (0x7f090157) has a higher value than guideline17
   * (0x7f090156).
   */
  public static final int guideline = 0x7f09014e;

  public static final int guideline10 = 0x7f09014f;

  public static final int guideline11 = 0x7f090150;

  public static final int guideline12 = 0x7f090151;

  public static final int guideline13 = 0x7f090152;

  public static final int guideline14 = 0x7f090153;

  public static final int guideline15 = 0x7f090154;

  public static final int guideline16 = 0x7f090155;

  public static final int guideline17 = 0x7f090156;

  /**
   * guideline2 directly follows guideline17 in value, one step above 0x7f090156.
   */
  public static final int guideline2 = 0x7f090157;

  public static final int guideline3 = 0x7f090158;

  public static final int guideline4 = 0x7f090159;

  public static final int guideline5 = 0x7f09015a;

  public static final int guideline6 = 0x7f09015b;

  public static final int guideline7 = 0x7f09015c;

  public static final int guideline8 = 0x7f09015d;

  public static final int guideline9 = 0x7f09015e;

  public static final int h263 = 0x7f09015f;

  public static final int h264 = 0x7f090160;

  public static final int hideable = 0x7f090161;

  public static final int home = 0x7f090162;

  public static final int homeAsUp = 0x7f090163;

  public static final int honorRequest = 0x7f090164;

  public static final int hybrid = 0x7f090165;

  public static final int icon = 0x7f090166;

  public static final int icon_group = 0x7f090167;

  public static final int icon_only = 0x7f090168;

  public static final int ifRoom = 0x7f090169;

  public static final int ignore = 0x7f09016a;

  public static final int ignoreRequest = 0x7f09016b;

  public static final int image = 0x7f09016c;

  /**
   * imageView is 0x7f09016d, and imageView10 to imageView19 take 0x7f09016e to 0x7f090177.
   * imageView2 then sits at 0x7f090178, so look for it after imageView19, not right after
   * imageView.
   */
  public static final int imageView = 0x7f09016d;

  public static final int imageView10 = 0x7f09016e;

  public static final int imageView11 = 0x7f09016f;

  public static final int imageView12 = 0x7f090170;

  public static final int imageView13 = 0x7f090171;

  public static final int imageView14 = 0x7f090172;

  public static final int imageView15 = 0x7f090173;

  public static final int imageView16 = 0x7f090174;

  public static final int imageView17 = 0x7f090175;

  public static final int imageView18 = 0x7f090176;

  public static final int imageView19 = 0x7f090177;

  public static final int imageView2 = 0x7f090178;

  public static final int imageView20 = 0x7f090179;

  public static final int imageView21 = 0x7f09017a;

  public static final int imageView22 = 0x7f09017b;

  public static final int imageView23 = 0x7f09017c;

  public static final int imageView24 = 0x7f09017d;

  public static final int imageView25 = 0x7f09017e;

  /**
   * imageView3 follows imageView25, at 0x7f09017f, by the same text ordering.
   */
  public static final int imageView3 = 0x7f09017f;

  public static final int imageView4 = 0x7f090180;

  public static final int imageView5 = 0x7f090181;

  public static final int imageView6 = 0x7f090182;

  public static final int imageView7 = 0x7f090183;

  public static final int imageView8 = 0x7f090184;

  public static final int imageView9 = 0x7f090185;

  public static final int incandescent = 0x7f090186;

  /**
   * The include family spans include at 0x7f090187 to include9 at 0x7f0901a9, 35 values. The order
   * is include, include10 to include19, include2, include20 to include29, include3, include30 to
   * include35, then include4 to include9.
   */
  public static final int include = 0x7f090187;

  public static final int include10 = 0x7f090188;

  public static final int include11 = 0x7f090189;

  public static final int include12 = 0x7f09018a;

  public static final int include13 = 0x7f09018b;

  public static final int include14 = 0x7f09018c;

  public static final int include15 = 0x7f09018d;

  public static final int include16 = 0x7f09018e;

  public static final int include17 = 0x7f09018f;

  public static final int include18 = 0x7f090190;

  public static final int include19 = 0x7f090191;

  public static final int include2 = 0x7f090192;

  public static final int include20 = 0x7f090193;

  public static final int include21 = 0x7f090194;

  public static final int include22 = 0x7f090195;

  public static final int include23 = 0x7f090196;

  public static final int include24 = 0x7f090197;

  public static final int include25 = 0x7f090198;

  public static final int include26 = 0x7f090199;

  public static final int include27 = 0x7f09019a;

  public static final int include28 = 0x7f09019b;

  public static final int include29 = 0x7f09019c;

  public static final int include3 = 0x7f09019d;

  public static final int include30 = 0x7f09019e;

  public static final int include31 = 0x7f09019f;

  public static final int include32 = 0x7f0901a0;

  public static final int include33 = 0x7f0901a1;

  public static final int include34 = 0x7f0901a2;

  public static final int include35 = 0x7f0901a3;

  public static final int include4 = 0x7f0901a4;

  public static final int include5 = 0x7f0901a5;

  public static final int include6 = 0x7f0901a6;

  public static final int include7 = 0x7f0901a7;

  public static final int include8 = 0x7f0901a8;

  public static final int include9 = 0x7f0901a9;

  /**
   * include_checkin (0x7f0901aa) comes after include9, not after the bare include, because every
   * digit sorts below '_'.
   */
  public static final int include_checkin = 0x7f0901aa;

  public static final int include_checkout = 0x7f0901ab;

  public static final int include_leave_button = 0x7f0901ac;

  public static final int include_permit_button = 0x7f0901ad;

  public static final int include_sick_button = 0x7f0901ae;

  public static final int info = 0x7f0901af;

  public static final int invisible = 0x7f0901b0;

  public static final int italic = 0x7f0901b1;

  public static final int item_touch_helper_previous_elevation = 0x7f0901b2;

  /**
   * The iv_ names fill 0x7f0901b3 to 0x7f0901cc, 26 consecutive values. iv_camera_profile, the
   * first of them, is 2131296691 in decimal.
   */
  public static final int iv_camera_profile = 0x7f0901b3;

  public static final int iv_checkin_user = 0x7f0901b4;

  public static final int iv_delete_detail_vehicle_cost = 0x7f0901b5;

  /**
   * A name that is a prefix of another sorts first, so iv_document (0x7f0901b6) comes before
   * iv_document_upload (0x7f0901b7).
   */
  public static final int iv_document = 0x7f0901b6;

  public static final int iv_document_upload = 0x7f0901b7;

  public static final int iv_dropdown_faq = 0x7f0901b8;

  public static final int iv_error_issue = 0x7f0901b9;

  public static final int iv_error_pentung = 0x7f0901ba;

  public static final int iv_full_image = 0x7f0901bb;

  public static final int iv_image_back = 0x7f0901bc;

  public static final int iv_image_detail_vehicle_cost = 0x7f0901bd;

  public static final int iv_image_in = 0x7f0901be;

  public static final int iv_image_out = 0x7f0901bf;

  public static final int iv_menu_home = 0x7f0901c0;

  public static final int iv_myteam_profile = 0x7f0901c1;

  public static final int iv_no_connection = 0x7f0901c2;

  public static final int iv_notification_detail = 0x7f0901c3;

  public static final int iv_notification_home = 0x7f0901c4;

  public static final int iv_photo_detail = 0x7f0901c5;

  public static final int iv_photo_dialog_add_detail_vehicle_cost = 0x7f0901c6;

  public static final int iv_photo_dialog_add_detail_vehicle_service = 0x7f0901c7;

  public static final int iv_preview = 0x7f0901c8;

  public static final int iv_profile_photo = 0x7f0901c9;

  public static final int iv_sick_document = 0x7f0901ca;

  public static final int iv_sick_document_detail = 0x7f0901cb;

  public static final int iv_typefile = 0x7f0901cc;

  public static final int jumpToEnd = 0x7f0901cd;

  public static final int jumpToStart = 0x7f0901ce;

  public static final int labeled = 0x7f0901cf;

  public static final int largeLabel = 0x7f0901d0;

  public static final int layout = 0x7f0901d1;

  public static final int layout_bar = 0x7f0901d2;

  public static final int layout_my_team = 0x7f0901d3;

  public static final int layout_vehicle_cost_add_edit_detail = 0x7f0901d4;

  public static final int layout_vehicle_service_add_edit_detail = 0x7f0901d5;

  public static final int left = 0x7f0901d6;

  public static final int light = 0x7f0901d7;

  public static final int line1 = 0x7f0901d8;

  public static final int line3 = 0x7f0901d9;

  public static final int linear = 0x7f0901da;

  public static final int linearLayout = 0x7f0901db;

  public static final int linearLayout2 = 0x7f0901dc;

  public static final int linearLayout3 = 0x7f0901dd;

  public static final int linearLayout4 = 0x7f0901de;

  public static final int linearLayout5 = 0x7f0901df;

  public static final int linearLayout6 = 0x7f0901e0;

  public static final int linearLayout7 = 0x7f0901e1;

  public static final int linearLayout8 = 0x7f0901e2;

  public static final int listMode = 0x7f0901e3;

  public static final int list_item = 0x7f0901e4;

  public static final int listview_background_shape = 0x7f0901e5;

  public static final int many_days_picker = 0x7f0901e6;

  public static final int map = 0x7f0901e7;

  public static final int map_locating_inout = 0x7f0901e8;

  public static final int masked = 0x7f0901e9;

  public static final int media_actions = 0x7f0901ea;

  public static final int menu_notif = 0x7f0901eb;

  public static final int message = 0x7f0901ec;

  public static final int middle = 0x7f0901ed;

  public static final int mini = 0x7f0901ee;

  public static final int mondayLabel = 0x7f0901ef;

  public static final int mono = 0x7f0901f0;

  public static final int monthNumberPicker = 0x7f0901f1;

  public static final int month_grid = 0x7f0901f2;

  public static final int month_navigation_bar = 0x7f0901f3;

  public static final int month_navigation_fragment_toggle = 0x7f0901f4;

  public static final int month_navigation_next = 0x7f0901f5;

  public static final int month_navigation_previous = 0x7f0901f6;

  public static final int month_title = 0x7f0901f7;

  public static final int motion_base = 0x7f0901f8;

  /**
   * The mtrl_ names occupy the 20 values 0x7f0901f9 to 0x7f09020c.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0901f9;

  public static final int mtrl_calendar_days_of_week = 0x7f0901fa;

  public static final int mtrl_calendar_frame = 0x7f0901fb;

  public static final int mtrl_calendar_main_pane = 0x7f0901fc;

  public static final int mtrl_calendar_months = 0x7f0901fd;

  public static final int mtrl_calendar_selection_frame = 0x7f0901fe;

  public static final int mtrl_calendar_text_input_frame = 0x7f0901ff;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090200;

  public static final int mtrl_card_checked_layer_id = 0x7f090201;

  public static final int mtrl_child_content_container = 0x7f090202;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090203;

  public static final int mtrl_picker_fullscreen = 0x7f090204;

  public static final int mtrl_picker_header = 0x7f090205;

  public static final int mtrl_picker_header_selection_text = 0x7f090206;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090207;

  public static final int mtrl_picker_header_toggle = 0x7f090208;

  public static final int mtrl_picker_text_input_date = 0x7f090209;

  public static final int mtrl_picker_text_input_range_end = 0x7f09020a;

  public static final int mtrl_picker_text_input_range_start = 0x7f09020b;

  public static final int mtrl_picker_title_text = 0x7f09020c;

  public static final int multiply = 0x7f09020d;

  /**
   * The seven nav_ names take 0x7f09020e to 0x7f090214, with nav_view last because 'v' is the
   * highest first letter after the underscore.
   */
  public static final int nav_gallery = 0x7f09020e;

  public static final int nav_home = 0x7f09020f;

  public static final int nav_send = 0x7f090210;

  public static final int nav_share = 0x7f090211;

  public static final int nav_slideshow = 0x7f090212;

  public static final int nav_tools = 0x7f090213;

  public static final int nav_view = 0x7f090214;

  public static final int navigation_header_container = 0x7f090215;

  public static final int negative_button = 0x7f090216;

  public static final int nestedScrollView = 0x7f090217;

  public static final int never = 0x7f090218;

  public static final int new_password = 0x7f090219;

  public static final int noScroll = 0x7f09021a;

  public static final int no_data_another_menu = 0x7f09021b;

  public static final int no_data_document = 0x7f09021c;

  public static final int no_gravity = 0x7f09021d;

  public static final int no_notification = 0x7f09021e;

  public static final int none = 0x7f09021f;

  public static final int normal = 0x7f090220;

  public static final int notification_background = 0x7f090221;

  public static final int notification_main_column = 0x7f090222;

  public static final int notification_main_column_container = 0x7f090223;

  public static final int off = 0x7f090224;

  public static final int old_password = 0x7f090225;

  /**
   * on (0x7f090226) precedes one_day_picker (0x7f090227) under the prefix rule, although off at
   * 0x7f090224 sorts before both.
   */
  public static final int on = 0x7f090226;

  public static final int one_day_picker = 0x7f090227;

  public static final int outline = 0x7f090228;

  public static final int packed = 0x7f090229;

  public static final int parallax = 0x7f09022a;

  public static final int parent = 0x7f09022b;

  public static final int parentPanel = 0x7f09022c;

  public static final int parentRelative = 0x7f09022d;

  public static final int parent_matrix = 0x7f09022e;

  public static final int password_toggle = 0x7f09022f;

  public static final int path = 0x7f090230;

  public static final int pathRelative = 0x7f090231;

  public static final int pb_check_in = 0x7f090232;

  public static final int pb_vehicle_cost_add_edit_detail = 0x7f090233;

  public static final int pb_vehicle_service_add_edit_detail = 0x7f090234;

  public static final int peekHeight = 0x7f090235;

  public static final int percent = 0x7f090236;

  public static final int pgb_webview = 0x7f090237;

  public static final int picture = 0x7f090238;

  public static final int pin = 0x7f090239;

  public static final int position = 0x7f09023a;

  public static final int positive_button = 0x7f09023b;

  public static final int postLayout = 0x7f09023c;

  public static final int previousButton = 0x7f09023d;

  public static final int progressBarWebView = 0x7f09023e;

  public static final int progressBarWvNotification = 0x7f09023f;

  public static final int progress_bar_scan = 0x7f090240;

  public static final int progress_bar_scan_detail = 0x7f090241;

  public static final int progress_bar_sick_document = 0x7f090242;

  public static final int progress_circular = 0x7f090243;

  public static final int progress_horizontal = 0x7f090244;

  public static final int radio = 0x7f090245;

  public static final int range_picker = 0x7f090246;

  public static final int ratio = 0x7f090247;

  public static final int rectangle = 0x7f090248;

  public static final int rectangles = 0x7f090249;

  public static final int reverseSawtooth = 0x7f09024a;

  public static final int right = 0x7f09024b;

  public static final int right_icon = 0x7f09024c;

  public static final int right_side = 0x7f09024d;

  public static final int root = 0x7f09024e;

  public static final int rounded = 0x7f09024f;

  /**
   * The rv_ names fill the 21 values 0x7f090250 to 0x7f090264. rv_another_menu, the first of them,
   * is 2131296848 in decimal.
   */
  public static final int rv_another_menu = 0x7f090250;

  public static final int rv_approval = 0x7f090251;

  public static final int rv_detail_vehicle_cost = 0x7f090252;

  public static final int rv_detail_vehicle_service = 0x7f090253;

  public static final int rv_document = 0x7f090254;

  public static final int rv_faq = 0x7f090255;

  public static final int rv_home_info = 0x7f090256;

  public static final int rv_home_menu = 0x7f090257;

  /**
   * rv_list_permit (0x7f090258) precedes rv_listattend (0x7f090259) because '_' is 0x5f and 'a' is
   * 0x61.
   */
  public static final int rv_list_permit = 0x7f090258;

  public static final int rv_listattend = 0x7f090259;

  public static final int rv_myteam = 0x7f09025a;

  public static final int rv_myteam_approval = 0x7f09025b;

  public static final int rv_notification = 0x7f09025c;

  public static final int rv_notification_home = 0x7f09025d;

  public static final int rv_notification_text_detail = 0x7f09025e;

  public static final int rv_notification_text_header = 0x7f09025f;

  public static final int rv_substitute = 0x7f090260;

  public static final int rv_tracking = 0x7f090261;

  public static final int rv_vehicle_cost = 0x7f090262;

  public static final int rv_vehicle_cost_history = 0x7f090263;

  public static final int rv_vehicle_service = 0x7f090264;

  public static final int satellite = 0x7f090265;

  public static final int saturdayLabel = 0x7f090266;

  public static final int save_non_transition_alpha = 0x7f090267;

  public static final int save_overlay_view = 0x7f090268;

  public static final int sawtooth = 0x7f090269;

  public static final int scale = 0x7f09026a;

  public static final int scan_qr_code_detail_layout = 0x7f09026b;

  public static final int screen = 0x7f09026c;

  public static final int scroll = 0x7f09026d;

  public static final int scrollIndicatorDown = 0x7f09026e;

  public static final int scrollIndicatorUp = 0x7f09026f;

  public static final int scrollView = 0x7f090270;

  public static final int scrollable = 0x7f090271;

  public static final int search_badge = 0x7f090272;

  public static final int search_bar = 0x7f090273;

  public static final int search_button = 0x7f090274;

  public static final int search_close_btn = 0x7f090275;

  public static final int search_edit_frame = 0x7f090276;

  public static final int search_go_btn = 0x7f090277;

  public static final int search_mag_icon = 0x7f090278;

  public static final int search_plate = 0x7f090279;

  public static final int search_src_text = 0x7f09027a;

  public static final int search_voice_btn = 0x7f09027b;

  public static final int select_dialog_listview = 0x7f09027c;

  public static final int selected = 0x7f09027d;

  public static final int shortcut = 0x7f09027e;

  public static final int showCustom = 0x7f09027f;

  public static final int showHome = 0x7f090280;

  public static final int showTitle = 0x7f090281;

  public static final int sin = 0x7f090282;

  public static final int skipCollapsed = 0x7f090283;

  public static final int slide = 0x7f090284;

  public static final int smallLabel = 0x7f090285;

  public static final int snackbar_action = 0x7f090286;

  public static final int snackbar_text = 0x7f090287;

  public static final int snap = 0x7f090288;

  public static final int snapMargins = 0x7f090289;

  public static final int spacer = 0x7f09028a;

  public static final int spinner_detail_dialog_add_detail_vehicle_cost = 0x7f09028b;

  public static final int spinner_no_police_vehicle_cost = 0x7f09028c;

  public static final int spinner_no_police_vehicle_service = 0x7f09028d;

  public static final int spinner_timeend = 0x7f09028e;

  public static final int spinner_timestart = 0x7f09028f;

  public static final int spline = 0x7f090290;

  public static final int split_action_bar = 0x7f090291;

  public static final int spread = 0x7f090292;

  public static final int spread_inside = 0x7f090293;

  public static final int square = 0x7f090294;

  /**
   * The ten sr_ names take 0x7f090295 to 0x7f09029e. They come after square (0x7f090294) because
   * "sq" sorts below "sr".
   */
  public static final int sr_another_menu = 0x7f090295;

  public static final int sr_approval = 0x7f090296;

  public static final int sr_document = 0x7f090297;

  public static final int sr_home = 0x7f090298;

  public static final int sr_listattend = 0x7f090299;

  public static final int sr_myteam = 0x7f09029a;

  public static final int sr_userpermit = 0x7f09029b;

  public static final int sr_vehicle_cost = 0x7f09029c;

  public static final int sr_vehicle_cost_history = 0x7f09029d;

  public static final int sr_vehicle_service = 0x7f09029e;

  /**
   * src_atop follows the whole sr_ block, because '_' (0x5f) sorts below 'c' (0x63).
   */
  public static final int src_atop = 0x7f09029f;

  public static final int src_in = 0x7f0902a0;

  public static final int src_over = 0x7f0902a1;

  public static final int standard = 0x7f0902a2;

  public static final int start = 0x7f0902a3;

  public static final int startHorizontal = 0x7f0902a4;

  public static final int startVertical = 0x7f0902a5;

  public static final int staticLayout = 0x7f0902a6;

  public static final int staticPostLayout = 0x7f0902a7;

  public static final int status_bar_latest_event_content = 0x7f0902a8;

  public static final int stereo = 0x7f0902a9;

  public static final int stop = 0x7f0902aa;

  public static final int stretch = 0x7f0902ab;

  public static final int submenuarrow = 0x7f0902ac;

  public static final int submit_area = 0x7f0902ad;

  public static final int sundayLabel = 0x7f0902ae;

  public static final int surface = 0x7f0902af;

  public static final int surface_view = 0x7f0902b0;

  public static final int surface_view_root = 0x7f0902b1;

  public static final int sv_profile_detail = 0x7f0902b2;

  public static final int sv_substitute = 0x7f0902b3;

  public static final int swipe_refresh_tracking = 0x7f0902b4;

  public static final int tabMode = 0x7f0902b5;

  public static final int tab_layout_leave = 0x7f0902b6;

  /**
   * The eight tag_ names hold 0x7f0902b7 to 0x7f0902be in text order.
   */
  public static final int tag_accessibility_actions = 0x7f0902b7;

  public static final int tag_accessibility_clickable_spans = 0x7f0902b8;

  public static final int tag_accessibility_heading = 0x7f0902b9;

  public static final int tag_accessibility_pane_title = 0x7f0902ba;

  public static final int tag_screen_reader_focusable = 0x7f0902bb;

  public static final int tag_transition_group = 0x7f0902bc;

  public static final int tag_unhandled_key_event_manager = 0x7f0902bd;

  public static final int tag_unhandled_key_listeners = 0x7f0902be;

  public static final int takePicture = 0x7f0902bf;

  public static final int terrain = 0x7f0902c0;

  public static final int test_checkbox_android_button_tint = 0x7f0902c1;

  public static final int test_checkbox_app_button_tint = 0x7f0902c2;

  public static final int text = 0x7f0902c3;

  public static final int text2 = 0x7f0902c4;

  public static final int textEnd = 0x7f0902c5;

  /**
   * The textInputLayout names sort as text: the bare name, then 10, 11, 12 and 14, then 2 to 9.
   * textInputLayout2 is therefore 0x7f0902cb, one above textInputLayout14 at 0x7f0902ca.
   */
  public static final int textInputLayout = 0x7f0902c6;

  public static final int textInputLayout10 = 0x7f0902c7;

  public static final int textInputLayout11 = 0x7f0902c8;

  public static final int textInputLayout12 = 0x7f0902c9;

  public static final int textInputLayout14 = 0x7f0902ca;

  public static final int textInputLayout2 = 0x7f0902cb;

  public static final int textInputLayout3 = 0x7f0902cc;

  public static final int textInputLayout4 = 0x7f0902cd;

  public static final int textInputLayout5 = 0x7f0902ce;

  public static final int textInputLayout6 = 0x7f0902cf;

  public static final int textInputLayout7 = 0x7f0902d0;

  public static final int textInputLayout8 = 0x7f0902d1;

  public static final int textInputLayout9 = 0x7f0902d2;

  /**
   * textInput_permit_pengaju (0x7f0902d3) follows textInputLayout9 because 'L' (0x4c) sorts below
   * '_'.
   */
  public static final int textInput_permit_pengaju = 0x7f0902d3;

  public static final int textSpacerNoButtons = 0x7f0902d4;

  public static final int textSpacerNoTitle = 0x7f0902d5;

  public static final int textStart = 0x7f0902d6;

  /**
   * The textView family is the largest run: 127 names from textView at 0x7f0902d7 to textView99 at
   * 0x7f090355. They are in text order, so a name's suffix number does not give its offset.
   */
  public static final int textView = 0x7f0902d7;

  public static final int textView10 = 0x7f0902d8;

  /**
   * textView100 (0x7f0902d9) lies between textView10 (0x7f0902d8) and textView11 (0x7f0902e3). A
   * three-digit name sorts inside the two-digit run that shares its first two characters.
   */
  public static final int textView100 = 0x7f0902d9;

  public static final int textView101 = 0x7f0902da;

  public static final int textView102 = 0x7f0902db;

  public static final int textView103 = 0x7f0902dc;

  public static final int textView104 = 0x7f0902dd;

  public static final int textView105 = 0x7f0902de;

  public static final int textView106 = 0x7f0902df;

  public static final int textView107 = 0x7f0902e0;

  public static final int textView108 = 0x7f0902e1;

  public static final int textView109 = 0x7f0902e2;

  public static final int textView11 = 0x7f0902e3;

  public static final int textView110 = 0x7f0902e4;

  public static final int textView111 = 0x7f0902e5;

  public static final int textView112 = 0x7f0902e6;

  public static final int textView113 = 0x7f0902e7;

  public static final int textView114 = 0x7f0902e8;

  public static final int textView115 = 0x7f0902e9;

  public static final int textView116 = 0x7f0902ea;

  public static final int textView117 = 0x7f0902eb;

  public static final int textView118 = 0x7f0902ec;

  public static final int textView119 = 0x7f0902ed;

  public static final int textView12 = 0x7f0902ee;

  public static final int textView120 = 0x7f0902ef;

  public static final int textView121 = 0x7f0902f0;

  public static final int textView122 = 0x7f0902f1;

  public static final int textView123 = 0x7f0902f2;

  public static final int textView124 = 0x7f0902f3;

  public static final int textView125 = 0x7f0902f4;

  public static final int textView126 = 0x7f0902f5;

  public static final int textView127 = 0x7f0902f6;

  public static final int textView128 = 0x7f0902f7;

  public static final int textView13 = 0x7f0902f8;

  public static final int textView14 = 0x7f0902f9;

  public static final int textView15 = 0x7f0902fa;

  public static final int textView16 = 0x7f0902fb;

  public static final int textView17 = 0x7f0902fc;

  public static final int textView18 = 0x7f0902fd;

  public static final int textView19 = 0x7f0902fe;

  /**
   * textView2 is 0x7f0902ff, above textView128's 0x7f0902f7, because '2' sorts above '1' whatever
   * characters follow.
   */
  public static final int textView2 = 0x7f0902ff;

  public static final int textView20 = 0x7f090300;

  public static final int textView21 = 0x7f090301;

  public static final int textView22 = 0x7f090302;

  public static final int textView23 = 0x7f090303;

  public static final int textView24 = 0x7f090304;

  public static final int textView25 = 0x7f090305;

  public static final int textView26 = 0x7f090306;

  public static final int textView27 = 0x7f090307;

  public static final int textView28 = 0x7f090308;

  public static final int textView29 = 0x7f090309;

  public static final int textView3 = 0x7f09030a;

  public static final int textView30 = 0x7f09030b;

  public static final int textView31 = 0x7f09030c;

  public static final int textView32 = 0x7f09030d;

  public static final int textView33 = 0x7f09030e;

  public static final int textView34 = 0x7f09030f;

  public static final int textView35 = 0x7f090310;

  public static final int textView36 = 0x7f090311;

  public static final int textView37 = 0x7f090312;

  public static final int textView38 = 0x7f090313;

  public static final int textView39 = 0x7f090314;

  public static final int textView4 = 0x7f090315;

  public static final int textView40 = 0x7f090316;

  public static final int textView41 = 0x7f090317;

  public static final int textView42 = 0x7f090318;

  public static final int textView43 = 0x7f090319;

  public static final int textView44 = 0x7f09031a;

  public static final int textView45 = 0x7f09031b;

  public static final int textView46 = 0x7f09031c;

  public static final int textView47 = 0x7f09031d;

  public static final int textView48 = 0x7f09031e;

  public static final int textView49 = 0x7f09031f;

  public static final int textView5 = 0x7f090320;

  public static final int textView50 = 0x7f090321;

  public static final int textView51 = 0x7f090322;

  public static final int textView52 = 0x7f090323;

  public static final int textView53 = 0x7f090324;

  public static final int textView54 = 0x7f090325;

  public static final int textView55 = 0x7f090326;

  public static final int textView56 = 0x7f090327;

  public static final int textView57 = 0x7f090328;

  public static final int textView58 = 0x7f090329;

  public static final int textView59 = 0x7f09032a;

  public static final int textView6 = 0x7f09032b;

  public static final int textView60 = 0x7f09032c;

  public static final int textView61 = 0x7f09032d;

  public static final int textView62 = 0x7f09032e;

  public static final int textView63 = 0x7f09032f;

  public static final int textView64 = 0x7f090330;

  public static final int textView65 = 0x7f090331;

  public static final int textView66 = 0x7f090332;

  public static final int textView67 = 0x7f090333;

  public static final int textView68 = 0x7f090334;

  public static final int textView69 = 0x7f090335;

  public static final int textView7 = 0x7f090336;

  public static final int textView70 = 0x7f090337;

  public static final int textView71 = 0x7f090338;

  public static final int textView72 = 0x7f090339;

  public static final int textView73 = 0x7f09033a;

  public static final int textView74 = 0x7f09033b;

  public static final int textView75 = 0x7f09033c;

  public static final int textView76 = 0x7f09033d;

  public static final int textView77 = 0x7f09033e;

  public static final int textView78 = 0x7f09033f;

  public static final int textView79 = 0x7f090340;

  public static final int textView8 = 0x7f090341;

  public static final int textView80 = 0x7f090342;

  public static final int textView81 = 0x7f090343;

  public static final int textView82 = 0x7f090344;

  public static final int textView83 = 0x7f090345;

  public static final int textView84 = 0x7f090346;

  public static final int textView85 = 0x7f090347;

  public static final int textView86 = 0x7f090348;

  public static final int textView87 = 0x7f090349;

  public static final int textView88 = 0x7f09034a;

  public static final int textView89 = 0x7f09034b;

  /**
   * textView9 (0x7f09034c) comes before textView90 to textView99, which close the run at
   * 0x7f090355.
   */
  public static final int textView9 = 0x7f09034c;

  public static final int textView90 = 0x7f09034d;

  public static final int textView91 = 0x7f09034e;

  public static final int textView92 = 0x7f09034f;

  public static final int textView93 = 0x7f090350;

  public static final int textView94 = 0x7f090351;

  public static final int textView96 = 0x7f090352;

  public static final int textView97 = 0x7f090353;

  public static final int textView98 = 0x7f090354;

  public static final int textView99 = 0x7f090355;

  /**
   * text_date_notification_detail (0x7f090356) follows textView99 since 'V' (0x56) sorts below '_'
   * (0x5f).
   */
  public static final int text_date_notification_detail = 0x7f090356;

  public static final int text_detail_notification_detail = 0x7f090357;

  public static final int text_header_notification_detail = 0x7f090358;

  public static final int text_input_end_icon = 0x7f090359;

  public static final int text_input_start_icon = 0x7f09035a;

  /**
   * textinput_counter (0x7f09035b) follows text_input_start_icon because, at the fifth character,
   * '_' sorts below 'i'.
   */
  public static final int textinput_counter = 0x7f09035b;

  public static final int textinput_error = 0x7f09035c;

  public static final int textinput_helper_text = 0x7f09035d;

  public static final int textinput_placeholder = 0x7f09035e;

  public static final int textinput_prefix_text = 0x7f09035f;

  public static final int textinput_suffix_text = 0x7f090360;

  public static final int texture = 0x7f090361;

  public static final int texture_view = 0x7f090362;

  public static final int thursdayLabel = 0x7f090363;

  /**
   * The ti_ names take 0x7f090364 to 0x7f090367 and sort before tiet_password, because '_' (0x5f)
   * is below 'e' (0x65).
   */
  public static final int ti_password = 0x7f090364;

  public static final int ti_password_new = 0x7f090365;

  public static final int ti_password_old = 0x7f090366;

  public static final int ti_username = 0x7f090367;

  public static final int tiet_password = 0x7f090368;

  public static final int tiet_username = 0x7f090369;

  public static final int time = 0x7f09036a;

  public static final int title = 0x7f09036b;

  public static final int titleDividerNoCustom = 0x7f09036c;

  public static final int title_detail = 0x7f09036d;

  public static final int title_notification_home = 0x7f09036e;

  public static final int title_template = 0x7f09036f;

  public static final int today_button = 0x7f090370;

  public static final int toggle = 0x7f090371;

  public static final int toolbar = 0x7f090372;

  public static final int toolbar2 = 0x7f090373;

  public static final int toolbar_home = 0x7f090374;

  public static final int top = 0x7f090375;

  public static final int topPanel = 0x7f090376;

  public static final int torch = 0x7f090377;

  public static final int touch_outside = 0x7f090378;

  public static final int transitionToEnd = 0x7f090379;

  public static final int transitionToStart = 0x7f09037a;

  public static final int transition_current_scene = 0x7f09037b;

  public static final int transition_layout_save = 0x7f09037c;

  public static final int transition_position = 0x7f09037d;

  public static final int transition_scene_layoutid_cache = 0x7f09037e;

  public static final int transition_transform = 0x7f09037f;

  public static final int triangle = 0x7f090380;

  public static final int tuesdayLabel = 0x7f090381;

  /**
   * The tv_ names fill 0x7f090382 to tv_watermark2 at 0x7f09040a, 137 consecutive values. The
   * first of them, 0x7f090382, is 2131297154 in decimal.
   */
  public static final int tv_add_attachment_sick_document = 0x7f090382;

  public static final int tv_add_detail_vehicle_cost = 0x7f090383;

  public static final int tv_add_detail_vehicle_service = 0x7f090384;

  public static final int tv_address_eci_profile_detail = 0x7f090385;

  public static final int tv_address_gps_profile_detail = 0x7f090386;

  public static final int tv_address_profile_detail = 0x7f090387;

  public static final int tv_address_tracking = 0x7f090388;

  public static final int tv_approval_date = 0x7f090389;

  public static final int tv_approval_name = 0x7f09038a;

  public static final int tv_approval_type = 0x7f09038b;

  public static final int tv_attachment = 0x7f09038c;

  public static final int tv_attachment_approve = 0x7f09038d;

  public static final int tv_attend_date = 0x7f09038e;

  public static final int tv_attend_duration = 0x7f09038f;

  public static final int tv_attend_view = 0x7f090390;

  public static final int tv_attention = 0x7f090391;

  public static final int tv_attention_duration = 0x7f090392;

  public static final int tv_badge_menu = 0x7f090393;

  public static final int tv_cancel_dialog_add_detail_vehicle_cost = 0x7f090394;

  public static final int tv_cancel_dialog_add_detail_vehicle_service = 0x7f090395;

  public static final int tv_clock_camera = 0x7f090396;

  public static final int tv_conuntday = 0x7f090397;

  public static final int tv_cost_detail_vehicle_cost = 0x7f090398;

  public static final int tv_data_in = 0x7f090399;

  public static final int tv_date_permit = 0x7f09039a;

  public static final int tv_date_tracking = 0x7f09039b;

  public static final int tv_date_vehicle_cost = 0x7f09039c;

  public static final int tv_date_vehicle_cost_history = 0x7f09039d;

  public static final int tv_date_vehicle_service = 0x7f09039e;

  public static final int tv_departmentsubs = 0x7f09039f;

  public static final int tv_detail_arrive = 0x7f0903a0;

  public static final int tv_detail_date = 0x7f0903a1;

  public static final int tv_detail_duration = 0x7f0903a2;

  public static final int tv_detail_in = 0x7f0903a3;

  public static final int tv_detail_leave = 0x7f0903a4;

  public static final int tv_detail_notes = 0x7f0903a5;

  public static final int tv_detail_out = 0x7f0903a6;

  public static final int tv_detail_vehicle_cost = 0x7f0903a7;

  public static final int tv_document_personal = 0x7f0903a8;

  public static final int tv_draft_detail_vehicle_cost = 0x7f0903a9;

  public static final int tv_email_profile_detail = 0x7f0903aa;

  public static final int tv_expand_content = 0x7f0903ab;

  public static final int tv_home_date = 0x7f0903ac;

  public static final int tv_home_name = 0x7f0903ad;

  public static final int tv_home_time = 0x7f0903ae;

  public static final int tv_homecard_duration = 0x7f0903af;

  public static final int tv_homecard_timein = 0x7f0903b0;

  public static final int tv_id_card = 0x7f0903b1;

  public static final int tv_ktp_number_profile_detail = 0x7f0903b2;

  public static final int tv_leave_date = 0x7f0903b3;

  public static final int tv_leave_earned = 0x7f0903b4;

  public static final int tv_leave_enddate = 0x7f0903b5;

  public static final int tv_leave_other_startdate = 0x7f0903b6;

  public static final int tv_leave_startdate = 0x7f0903b7;

  public static final int tv_menu_title = 0x7f0903b8;

  public static final int tv_myteam_checkin = 0x7f0903b9;

  public static final int tv_myteam_checkin_position = 0x7f0903ba;

  public static final int tv_myteam_checkout = 0x7f0903bb;

  public static final int tv_myteam_checkout_position = 0x7f0903bc;

  public static final int tv_myteam_department = 0x7f0903bd;

  public static final int tv_myteam_username = 0x7f0903be;

  public static final int tv_nama_rekening_profile_detail = 0x7f0903bf;

  public static final int tv_name = 0x7f0903c0;

  public static final int tv_name_detail_vehicle_cost = 0x7f0903c1;

  public static final int tv_name_eci_profile_detail = 0x7f0903c2;

  public static final int tv_name_profile_detail = 0x7f0903c3;

  public static final int tv_name_vehicle_cost = 0x7f0903c4;

  public static final int tv_name_vehicle_cost_history = 0x7f0903c5;

  public static final int tv_name_vehicle_service = 0x7f0903c6;

  public static final int tv_namesubs = 0x7f0903c7;

  public static final int tv_no_data = 0x7f0903c8;

  public static final int tv_no_data_tracking = 0x7f0903c9;

  public static final int tv_no_data_vehicle_cost = 0x7f0903ca;

  public static final int tv_no_data_vehicle_cost_history = 0x7f0903cb;

  public static final int tv_no_data_vehicle_service = 0x7f0903cc;

  public static final int tv_no_req_vehicle_cost = 0x7f0903cd;

  public static final int tv_no_req_vehicle_cost_history = 0x7f0903ce;

  public static final int tv_nodata = 0x7f0903cf;

  public static final int tv_nodata_approve = 0x7f0903d0;

  public static final int tv_nodata_myteam = 0x7f0903d1;

  public static final int tv_noimage_in = 0x7f0903d2;

  public static final int tv_noimage_out = 0x7f0903d3;

  public static final int tv_nopol_vehicle_service = 0x7f0903d4;

  public static final int tv_note_document = 0x7f0903d5;

  public static final int tv_npwp_number_profile_detail = 0x7f0903d6;

  public static final int tv_ok_dialog_add_detail_vehicle_cost = 0x7f0903d7;

  public static final int tv_ok_dialog_add_detail_vehicle_service = 0x7f0903d8;

  public static final int tv_outconfirm_checkin = 0x7f0903d9;

  public static final int tv_outconfirm_duration = 0x7f0903da;

  public static final int tv_outconfirm_location = 0x7f0903db;

  public static final int tv_period_attend = 0x7f0903dc;

  public static final int tv_period_month = 0x7f0903dd;

  public static final int tv_period_title = 0x7f0903de;

  public static final int tv_permit_tanggal = 0x7f0903df;

  public static final int tv_personal_email_profile_detail = 0x7f0903e0;

  public static final int tv_personal_statistic = 0x7f0903e1;

  public static final int tv_phone_eci_profile_detail = 0x7f0903e2;

  public static final int tv_phone_home_profile_detail = 0x7f0903e3;

  public static final int tv_phone_number_profile_detail = 0x7f0903e4;

  public static final int tv_plat_vehicle_cost_history = 0x7f0903e5;

  public static final int tv_profile = 0x7f0903e6;

  public static final int tv_profile_help = 0x7f0903e7;

  public static final int tv_profile_name = 0x7f0903e8;

  public static final int tv_profile_password = 0x7f0903e9;

  public static final int tv_profile_position = 0x7f0903ea;

  public static final int tv_profile_version = 0x7f0903eb;

  public static final int tv_reason = 0x7f0903ec;

  public static final int tv_rekening_cabang_profile_detail = 0x7f0903ed;

  public static final int tv_rekening_number_profile_detail = 0x7f0903ee;

  public static final int tv_rv_info = 0x7f0903ef;

  public static final int tv_show_all_notification = 0x7f0903f0;

  public static final int tv_sick_date = 0x7f0903f1;

  public static final int tv_status_another_leave_detail = 0x7f0903f2;

  public static final int tv_status_eci_profile_detail = 0x7f0903f3;

  public static final int tv_status_vehicle_cost_history = 0x7f0903f4;

  public static final int tv_status_vehicle_service = 0x7f0903f5;

  public static final int tv_summary_date = 0x7f0903f6;

  public static final int tv_summary_days = 0x7f0903f7;

  public static final int tv_summary_duration = 0x7f0903f8;

  public static final int tv_time_vehicle_cost = 0x7f0903f9;

  public static final int tv_title_another_menu = 0x7f0903fa;

  public static final int tv_title_checkin = 0x7f0903fb;

  public static final int tv_title_checkout = 0x7f0903fc;

  public static final int tv_title_document = 0x7f0903fd;

  public static final int tv_title_document_upload = 0x7f0903fe;

  public static final int tv_total_leave_other = 0x7f0903ff;

  public static final int tv_total_vehicle_cost_history = 0x7f090400;

  public static final int tv_total_vehicle_service = 0x7f090401;

  public static final int tv_tracking = 0x7f090402;

  public static final int tv_userleave_status = 0x7f090403;

  public static final int tv_userpermit_status = 0x7f090404;

  public static final int tv_usersick_status = 0x7f090405;

  public static final int tv_vehicle_name_vehicle_cost_history = 0x7f090406;

  public static final int tv_warning_check_in = 0x7f090407;

  public static final int tv_warning_check_out = 0x7f090408;

  public static final int tv_watermark1 = 0x7f090409;

  public static final int tv_watermark2 = 0x7f09040a;

  /**
   * txt_date (0x7f09040b) follows the tv_ block because "tv" sorts below "tx".
   */
  public static final int txt_date = 0x7f09040b;

  public static final int txt_size = 0x7f09040c;

  public static final int unchecked = 0x7f09040d;

  public static final int uniform = 0x7f09040e;

  public static final int unlabeled = 0x7f09040f;

  public static final int up = 0x7f090410;

  public static final int useLogo = 0x7f090411;

  public static final int video = 0x7f090412;

  public static final int view_offset_helper = 0x7f090413;

  public static final int view_pager = 0x7f090414;

  public static final int visible = 0x7f090415;

  public static final int webView = 0x7f090416;

  public static final int wednesdayLabel = 0x7f090417;

  public static final int wide = 0x7f090418;

  public static final int withText = 0x7f090419;

  public static final int wrap = 0x7f09041a;

  /**
   * wrap (0x7f09041a) precedes wrap_content (0x7f09041b) because a name that is a prefix of
   * another sorts first.
   */
  public static final int wrap_content = 0x7f09041b;

  public static final int wv_content = 0x7f09041c;

  public static final int wv_notification = 0x7f09041d;

  public static final int yearNumberPicker = 0x7f09041e;

  /**
   * zoom closes the table at 0x7f09041f, decimal 2131297311, which is 1055 above ALT. An int below
   * 0x7f090000 or above this value matches none of the names here.
   */
  public static final int zoom = 0x7f09041f;
}
