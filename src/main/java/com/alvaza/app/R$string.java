/*
 * Maps each string resource name to an int id, which code passes to Resources.getString or getText
 * to load text instead of embedding it. Every id starts with 0x7f11: 0x7f is the app's package
 * byte and 0x11 is the type byte for strings. The low 16 bits give the entry index. The 399 fields
 * run without gaps from 0x7f110000 to 0x7f11018e, in code-point order of their names, so index
 * 0x36 (54) is app_name, the 55th entry.
 */
package com.alvaza.app;

/**
 * Callers read its fields statically as R$string.name, and the $ is an ordinary character in this
 * class name.
 */
public final class R$string {
  /**
   * As entry index 0, this id equals the string type base itself, 2131820544 in decimal, which is
   * how it appears when printed as a plain int in a log.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  /**
   * abc_capital_off sorts ahead of abc_capital_on because at the first differing character 'f'
   * comes before 'n', giving off 0x06 and on 0x07.
   */
  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  /**
   * abc_search_hint precedes the abc_searchview names because '_' (0x5f) is below 'v' (0x76) in
   * code-point order, which is the comparison this listing follows rather than dictionary order.
   */
  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * Each field is a static final int set from a literal, so Java copies the number into every
   * place that reads it. Code built against an older value keeps that older number until it is
   * built again.
   */
  public static final int access_name = 0x7f11001b;

  /**
   * accessibility_name comes after access_name because, after the shared 'access', the next
   * characters are 'i' (0x69) and '_' (0x5f), and the lower one sorts first.
   */
  public static final int accessibility_name = 0x7f11001c;

  public static final int accessibility_service_description = 0x7f11001d;

  public static final int account_dialog_logout = 0x7f11001e;

  public static final int account_dialog_logout_hint = 0x7f11001f;

  public static final int account_logout = 0x7f110020;

  public static final int account_logout_hint = 0x7f110021;

  public static final int account_logout_succeed = 0x7f110022;

  public static final int account_provider = 0x7f110023;

  /**
   * The trailing 1 is part of the name, so account_provider (0x23) and account_provider1 (0x24)
   * are two separate entries. A name sorts before any longer name it is a prefix of, which is why
   * the two sit side by side.
   */
  public static final int account_provider1 = 0x7f110024;

  /**
   * account_text1 to account_text8 take eight consecutive ids, so each entry index is 36 plus the
   * name's digit; account_text5, for example, is 36 + 5 = 41, or 0x29.
   */
  public static final int account_text1 = 0x7f110025;

  public static final int account_text2 = 0x7f110026;

  public static final int account_text3 = 0x7f110027;

  public static final int account_text4 = 0x7f110028;

  public static final int account_text5 = 0x7f110029;

  public static final int account_text6 = 0x7f11002a;

  public static final int account_text7 = 0x7f11002b;

  public static final int account_text8 = 0x7f11002c;

  public static final int account_thanks_used = 0x7f11002d;

  public static final int account_type = 0x7f11002e;

  public static final int agree_rules = 0x7f11002f;

  public static final int agreement_content = 0x7f110030;

  public static final int aleary_checked_in = 0x7f110031;

  /**
   * alive_account_type, alive_authority and alive_task_affinity are grouped at 0x32 through 0x34
   * only by their shared prefix; nothing in this class links them beyond name order.
   */
  public static final int alive_account_type = 0x7f110032;

  public static final int alive_authority = 0x7f110033;

  public static final int alive_task_affinity = 0x7f110034;

  public static final int already_double = 0x7f110035;

  /**
   * Resources.getString throws Resources.NotFoundException for an id that is not in the packaged
   * resource table, so a field here works only if an entry of this name is packaged with it.
   */
  public static final int app_name = 0x7f110036;

  public static final int appbar_scrolling_view_behavior = 0x7f110037;

  public static final int battery_saver_text = 0x7f110038;

  public static final int big_wheel_text = 0x7f110039;

  /**
   * bind_we_chat_button, _tips and _title (0x3a to 0x3c) sort ahead of bind_wechat_text (0x3d)
   * because '_' (0x5f) is below 'c' (0x63). The two spellings are separate names and cannot stand
   * in for each other at a call site.
   */
  public static final int bind_we_chat_button = 0x7f11003a;

  public static final int bind_we_chat_tips = 0x7f11003b;

  public static final int bind_we_chat_title = 0x7f11003c;

  public static final int bind_wechat_text = 0x7f11003d;

  public static final int boost_text = 0x7f11003e;

  public static final int bottom_sheet_behavior = 0x7f11003f;

  public static final int btn_text_can_get = 0x7f110040;

  public static final int call_show_options = 0x7f110041;

  /**
   * Ids are plain ints, so passing a string id like this one to an API that expects another
   * resource type, or passing an R$xml id to getString, builds without complaint and fails only
   * when the lookup runs.
   */
  public static final int cancel = 0x7f110042;

  public static final int character_counter_content_description = 0x7f110043;

  public static final int character_counter_overflowed_content_description = 0x7f110044;

  public static final int character_counter_pattern = 0x7f110045;

  public static final int chip_text = 0x7f110046;

  public static final int classify_current_theme = 0x7f110047;

  public static final int classify_new_text = 0x7f110048;

  public static final int clean_text = 0x7f110049;

  public static final int clear_text_end_icon_content_description = 0x7f11004a;

  /**
   * The three complete_info_ ids, cooldown, over and save_battery, sit at 0x4b to 0x4d, ordered by
   * the character after the shared prefix.
   */
  public static final int complete_info_cooldown = 0x7f11004b;

  public static final int complete_info_over = 0x7f11004c;

  public static final int complete_info_save_battery = 0x7f11004d;

  public static final int confirm = 0x7f11004e;

  public static final int congratulations_new = 0x7f11004f;

  public static final int continue_making_money = 0x7f110050;

  /**
   * The six cool_down_animation ids run from 0x51 to 0x56 in the order of their digits. In this
   * code-point ordering a name ending _10 would sort between _1 and _2, so numeric suffixes match
   * entry order only while they stay single digits.
   */
  public static final int cool_down_animation_1 = 0x7f110051;

  public static final int cool_down_animation_2 = 0x7f110052;

  public static final int cool_down_animation_3 = 0x7f110053;

  public static final int cool_down_animation_4 = 0x7f110054;

  public static final int cool_down_animation_5 = 0x7f110055;

  public static final int cool_down_animation_6 = 0x7f110056;

  public static final int cooler_text = 0x7f110057;

  public static final int could_set = 0x7f110058;

  public static final int current_theme = 0x7f110059;

  /**
   * The seven dialog_ ids span 0x5a to 0x60, with the dialog_title_ names last because 't' sorts
   * after 'c' and 'p'.
   */
  public static final int dialog_content_normal_use = 0x7f11005a;

  public static final int dialog_permission_content = 0x7f11005b;

  public static final int dialog_permission_title = 0x7f11005c;

  public static final int dialog_policy_content = 0x7f11005d;

  public static final int dialog_policy_title = 0x7f11005e;

  public static final int dialog_title_gold_double_gived = 0x7f11005f;

  public static final int dialog_title_gold_received = 0x7f110060;

  /**
   * The eight dkplayer_ names form one block, 0x61 to 0x68, from dkplayer_continue_play to
   * dkplayer_wifi_tip in name order.
   */
  public static final int dkplayer_continue_play = 0x7f110061;

  public static final int dkplayer_error_message = 0x7f110062;

  public static final int dkplayer_lock_tip = 0x7f110063;

  public static final int dkplayer_locked = 0x7f110064;

  public static final int dkplayer_replay = 0x7f110065;

  public static final int dkplayer_retry = 0x7f110066;

  public static final int dkplayer_unlocked = 0x7f110067;

  public static final int dkplayer_wifi_tip = 0x7f110068;

  public static final int double_checkin = 0x7f110069;

  public static final int download_success = 0x7f11006a;

  public static final int ensure_select = 0x7f11006b;

  /**
   * The error_ entries span 0x6c to 0x76, eleven ids. every_day_task follows at 0x77, before the
   * exo_ names, because 'ev' sorts between 'er' and 'ex'.
   */
  public static final int error_cleartext_not_permitted = 0x7f11006c;

  public static final int error_drm_unsupported_before_api_18 = 0x7f11006d;

  public static final int error_drm_unsupported_scheme = 0x7f11006e;

  public static final int error_generic = 0x7f11006f;

  public static final int error_icon_content_description = 0x7f110070;

  public static final int error_instantiating_decoder = 0x7f110071;

  public static final int error_no_decoder = 0x7f110072;

  public static final int error_no_secure_decoder = 0x7f110073;

  public static final int error_querying_decoders = 0x7f110074;

  public static final int error_unsupported_audio = 0x7f110075;

  public static final int error_unsupported_video = 0x7f110076;

  public static final int every_day_task = 0x7f110077;

  /**
   * The exo_ names are the largest block, 51 ids from 0x78 to 0xaa: the exo_controls_ names first,
   * then exo_download_ at 0x93 to 0x98, exo_item_list at 0x99, and the exo_track_ names from 0x9a.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f110078;

  public static final int exo_controls_cc_enabled_description = 0x7f110079;

  public static final int exo_controls_custom_playback_speed = 0x7f11007a;

  public static final int exo_controls_fastforward_description = 0x7f11007b;

  public static final int exo_controls_fullscreen_enter_description = 0x7f11007c;

  public static final int exo_controls_fullscreen_exit_description = 0x7f11007d;

  public static final int exo_controls_hide = 0x7f11007e;

  public static final int exo_controls_next_description = 0x7f11007f;

  public static final int exo_controls_overflow_hide_description = 0x7f110080;

  public static final int exo_controls_overflow_show_description = 0x7f110081;

  public static final int exo_controls_pause_description = 0x7f110082;

  public static final int exo_controls_play_description = 0x7f110083;

  public static final int exo_controls_playback_speed = 0x7f110084;

  public static final int exo_controls_playback_speed_normal = 0x7f110085;

  public static final int exo_controls_previous_description = 0x7f110086;

  public static final int exo_controls_repeat_all_description = 0x7f110087;

  public static final int exo_controls_repeat_off_description = 0x7f110088;

  public static final int exo_controls_repeat_one_description = 0x7f110089;

  public static final int exo_controls_rewind_description = 0x7f11008a;

  public static final int exo_controls_seek_bar_description = 0x7f11008b;

  public static final int exo_controls_settings_description = 0x7f11008c;

  public static final int exo_controls_show = 0x7f11008d;

  public static final int exo_controls_shuffle_off_description = 0x7f11008e;

  public static final int exo_controls_shuffle_on_description = 0x7f11008f;

  public static final int exo_controls_stop_description = 0x7f110090;

  public static final int exo_controls_time_placeholder = 0x7f110091;

  public static final int exo_controls_vr_description = 0x7f110092;

  public static final int exo_download_completed = 0x7f110093;

  public static final int exo_download_description = 0x7f110094;

  public static final int exo_download_downloading = 0x7f110095;

  public static final int exo_download_failed = 0x7f110096;

  public static final int exo_download_notification_channel_name = 0x7f110097;

  public static final int exo_download_removing = 0x7f110098;

  public static final int exo_item_list = 0x7f110099;

  public static final int exo_track_bitrate = 0x7f11009a;

  public static final int exo_track_mono = 0x7f11009b;

  public static final int exo_track_resolution = 0x7f11009c;

  public static final int exo_track_role_alternate = 0x7f11009d;

  public static final int exo_track_role_closed_captions = 0x7f11009e;

  public static final int exo_track_role_commentary = 0x7f11009f;

  public static final int exo_track_role_supplementary = 0x7f1100a0;

  public static final int exo_track_selection_auto = 0x7f1100a1;

  public static final int exo_track_selection_none = 0x7f1100a2;

  public static final int exo_track_selection_title_audio = 0x7f1100a3;

  public static final int exo_track_selection_title_text = 0x7f1100a4;

  public static final int exo_track_selection_title_video = 0x7f1100a5;

  public static final int exo_track_stereo = 0x7f1100a6;

  public static final int exo_track_surround = 0x7f1100a7;

  /**
   * exo_track_surround (0xa7) precedes exo_track_surround_5_point_1 (0xa8) and _7_point_1 (0xa9),
   * because the shorter name is a prefix of both and '5' sorts below '7'.
   */
  public static final int exo_track_surround_5_point_1 = 0x7f1100a8;

  public static final int exo_track_surround_7_point_1 = 0x7f1100a9;

  public static final int exo_track_unknown = 0x7f1100aa;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100ab;

  public static final int fab_transformation_scrim_behavior = 0x7f1100ac;

  public static final int fab_transformation_sheet_behavior = 0x7f1100ad;

  public static final int find_and_background = 0x7f1100ae;

  public static final int find_and_open_float = 0x7f1100af;

  public static final int find_and_system_setting = 0x7f1100b0;

  public static final int find_new_version = 0x7f1100b1;

  public static final int fix_tools = 0x7f1100b2;

  /**
   * format_gold, format_permission_count_to, format_select and format_sign_with_get_some_gold sit
   * at 0xb3 to 0xb6. Whether any of them takes arguments depends on the resource text, not on this
   * class.
   */
  public static final int format_gold = 0x7f1100b3;

  public static final int format_permission_count_to = 0x7f1100b4;

  public static final int format_select = 0x7f1100b5;

  public static final int format_sign_with_get_some_gold = 0x7f1100b6;

  public static final int get_cash = 0x7f1100b7;

  public static final int get_reward = 0x7f1100b8;

  public static final int gold_short_button = 0x7f1100b9;

  public static final int gold_short_tips = 0x7f1100ba;

  public static final int gold_short_title = 0x7f1100bb;

  public static final int goto_open = 0x7f1100bc;

  public static final int has_granted = 0x7f1100bd;

  public static final int has_granted_all_permissions = 0x7f1100be;

  public static final int has_no_custom_call_show = 0x7f1100bf;

  public static final int hello_blank_fragment = 0x7f1100c0;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100c1;

  public static final int hint_connect = 0x7f1100c2;

  public static final int hint_describe = 0x7f1100c3;

  public static final int icon_content_description = 0x7f1100c4;

  /**
   * The four idiom_dialog_ ids, challenge_failure, continue, give_up and look_hint, take 0xc5 to
   * 0xc8.
   */
  public static final int idiom_dialog_challenge_failure = 0x7f1100c5;

  public static final int idiom_dialog_continue = 0x7f1100c6;

  public static final int idiom_dialog_give_up = 0x7f1100c7;

  public static final int idiom_dialog_look_hint = 0x7f1100c8;

  public static final int ijkplayer_dummy = 0x7f1100c9;

  public static final int item_view_role_description = 0x7f1100ca;

  public static final int keep_normal_start = 0x7f1100cb;

  public static final int keep_phone_ringtone = 0x7f1100cc;

  public static final int know_text = 0x7f1100cd;

  public static final int later_set = 0x7f1100ce;

  public static final int lock_show = 0x7f1100cf;

  public static final int material_slider_range_end = 0x7f1100d0;

  public static final int material_slider_range_start = 0x7f1100d1;

  /**
   * The mine_ block runs from mine_audio_wallpaper at 0xd2 to mine_withdraw_money at 0xe7, 0xe7
   * minus 0xd2 plus one, or 22 entries.
   */
  public static final int mine_audio_wallpaper = 0x7f1100d2;

  public static final int mine_call_show = 0x7f1100d3;

  public static final int mine_clean_cache = 0x7f1100d4;

  public static final int mine_collect = 0x7f1100d5;

  public static final int mine_faq = 0x7f1100d6;

  public static final int mine_feedback = 0x7f1100d7;

  public static final int mine_fix_tool_hint = 0x7f1100d8;

  public static final int mine_fix_tools_num = 0x7f1100d9;

  public static final int mine_gain_gold = 0x7f1100da;

  public static final int mine_gain_money = 0x7f1100db;

  public static final int mine_money = 0x7f1100dc;

  public static final int mine_my_gold = 0x7f1100dd;

  public static final int mine_play = 0x7f1100de;

  public static final int mine_privacy = 0x7f1100df;

  public static final int mine_record = 0x7f1100e0;

  public static final int mine_text = 0x7f1100e1;

  public static final int mine_unsubscribe = 0x7f1100e2;

  public static final int mine_update_version = 0x7f1100e3;

  public static final int mine_user_service = 0x7f1100e4;

  public static final int mine_version_now = 0x7f1100e5;

  public static final int mine_withdraw_coin = 0x7f1100e6;

  public static final int mine_withdraw_money = 0x7f1100e7;

  public static final int modify_ringtone = 0x7f1100e8;

  public static final int mtrl_badge_numberless_content_description = 0x7f1100e9;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1100ea;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100eb;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100ec;

  /**
   * The 31 mtrl_picker_ ids run from 0xed to 0x10b, so within this block the entry indexes first
   * need more than two hex digits.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f1100ed;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1100ee;

  public static final int mtrl_picker_announce_current_selection = 0x7f1100ef;

  public static final int mtrl_picker_cancel = 0x7f1100f0;

  public static final int mtrl_picker_confirm = 0x7f1100f1;

  public static final int mtrl_picker_date_header_selected = 0x7f1100f2;

  public static final int mtrl_picker_date_header_title = 0x7f1100f3;

  public static final int mtrl_picker_date_header_unselected = 0x7f1100f4;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1100f5;

  public static final int mtrl_picker_invalid_format = 0x7f1100f6;

  public static final int mtrl_picker_invalid_format_example = 0x7f1100f7;

  public static final int mtrl_picker_invalid_format_use = 0x7f1100f8;

  public static final int mtrl_picker_invalid_range = 0x7f1100f9;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1100fa;

  public static final int mtrl_picker_out_of_range = 0x7f1100fb;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100fc;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100fd;

  public static final int mtrl_picker_range_header_selected = 0x7f1100fe;

  /**
   * This id's index is 0xff (255) and the next is 0x100 (256). The entry index is a full 16-bit
   * field, so the step carries into the third hex digit and leaves the 0x11 type byte unchanged.
   */
  public static final int mtrl_picker_range_header_title = 0x7f1100ff;

  public static final int mtrl_picker_range_header_unselected = 0x7f110100;

  public static final int mtrl_picker_save = 0x7f110101;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110102;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110103;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110104;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110105;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110106;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110107;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110108;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110109;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11010a;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f11010b;

  /**
   * my_gold (0x10c) follows the mtrl_ block because 'y' sorts after 't'. It is a separate entry
   * from mine_my_gold at 0xdd.
   */
  public static final int my_gold = 0x7f11010c;

  public static final int name_callshow = 0x7f11010d;

  public static final int name_ring = 0x7f11010e;

  public static final int name_wallpaper = 0x7f11010f;

  public static final int new_task = 0x7f110110;

  public static final int no_data_text = 0x7f110111;

  public static final int normal_use = 0x7f110112;

  public static final int not_updated = 0x7f110113;

  public static final int password_toggle_content_description = 0x7f110114;

  public static final int path_password_eye = 0x7f110115;

  public static final int path_password_eye_mask_strike_through = 0x7f110116;

  public static final int path_password_eye_mask_visible = 0x7f110117;

  public static final int path_password_strike_through = 0x7f110118;

  public static final int privacy_link = 0x7f110119;

  public static final int problem_suggest = 0x7f11011a;

  public static final int read_call_notification = 0x7f11011b;

  public static final int red_package_balance_text = 0x7f11011c;

  public static final int red_package_game_tips = 0x7f11011d;

  public static final int red_package_last_withdraw_amount_text = 0x7f11011e;

  /**
   * Nine repair_ ids run from 0x11f to 0x127. replace_phone_app follows at 0x128 because after
   * 'rep' the letter 'a' sorts before 'l'.
   */
  public static final int repair_allow_notification_text = 0x7f11011f;

  public static final int repair_call_text = 0x7f110120;

  public static final int repair_exchange_text = 0x7f110121;

  public static final int repair_keep_text = 0x7f110122;

  public static final int repair_lock_screen_text = 0x7f110123;

  public static final int repair_notice_text = 0x7f110124;

  public static final int repair_read_notification_text = 0x7f110125;

  public static final int repair_ring_text = 0x7f110126;

  public static final int repair_start_bg_activity_text = 0x7f110127;

  public static final int replace_phone_app = 0x7f110128;

  /**
   * save_battery_animation_1 to _4 take 0x129 to 0x12c, so each entry index is 0x128 plus its
   * digit; _3, for example, is 0x12b.
   */
  public static final int save_battery_animation_1 = 0x7f110129;

  public static final int save_battery_animation_2 = 0x7f11012a;

  public static final int save_battery_animation_3 = 0x7f11012b;

  public static final int save_battery_animation_4 = 0x7f11012c;

  public static final int scratch_text = 0x7f11012d;

  public static final int search_menu_title = 0x7f11012e;

  public static final int select_contact = 0x7f11012f;

  /**
   * setCallShow (0x130) comes before every set_ name because uppercase 'C' (0x43) is below '_'
   * (0x5f). It and set_as_call_show (0x131) are distinct entries.
   */
  public static final int setCallShow = 0x7f110130;

  public static final int set_as_call_show = 0x7f110131;

  public static final int set_as_default_call_show = 0x7f110132;

  public static final int set_as_the_contact = 0x7f110133;

  public static final int set_contact_o = 0x7f110134;

  public static final int set_ring_success = 0x7f110135;

  public static final int set_ring_text = 0x7f110136;

  public static final int set_success = 0x7f110137;

  public static final int set_to_who = 0x7f110138;

  public static final int set_wall_success = 0x7f110139;

  public static final int set_wall_text = 0x7f11013a;

  public static final int setting_text = 0x7f11013b;

  public static final int share_text = 0x7f11013c;

  public static final int show_call_show_video = 0x7f11013d;

  public static final int sign_tip = 0x7f11013e;

  public static final int sign_tip_text = 0x7f11013f;

  public static final int specify_contact = 0x7f110140;

  /**
   * The 17 srl_ ids run from 0x141 to 0x151. The footer names (0x143 to 0x149) come before the
   * header names (0x14a to 0x151) because 'f' sorts before 'h'.
   */
  public static final int srl_component_falsify = 0x7f110141;

  public static final int srl_content_empty = 0x7f110142;

  public static final int srl_footer_failed = 0x7f110143;

  public static final int srl_footer_finish = 0x7f110144;

  public static final int srl_footer_loading = 0x7f110145;

  public static final int srl_footer_nothing = 0x7f110146;

  public static final int srl_footer_pulling = 0x7f110147;

  public static final int srl_footer_refreshing = 0x7f110148;

  public static final int srl_footer_release = 0x7f110149;

  public static final int srl_header_failed = 0x7f11014a;

  public static final int srl_header_finish = 0x7f11014b;

  public static final int srl_header_loading = 0x7f11014c;

  public static final int srl_header_pulling = 0x7f11014d;

  public static final int srl_header_refreshing = 0x7f11014e;

  public static final int srl_header_release = 0x7f11014f;

  public static final int srl_header_secondary = 0x7f110150;

  public static final int srl_header_update = 0x7f110151;

  public static final int status_bar_notification_info_overflow = 0x7f110152;

  public static final int suggest_bottom_text = 0x7f110153;

  public static final int suggest_contact_way_hint = 0x7f110154;

  public static final int suggest_describe_hint = 0x7f110155;

  /**
   * Six tab_ ids sit at 0x156 to 0x15b: tab_home, tab_mine, three tab_text_ names and tab_video,
   * in name order.
   */
  public static final int tab_home = 0x7f110156;

  public static final int tab_mine = 0x7f110157;

  public static final int tab_text_earn_coins = 0x7f110158;

  public static final int tab_text_idiom = 0x7f110159;

  public static final int tab_text_sign_with_cash = 0x7f11015a;

  public static final int tab_video = 0x7f11015b;

  public static final int take_double_gold = 0x7f11015c;

  public static final int take_more_gold = 0x7f11015d;

  public static final int taken_red_package_tips = 0x7f11015e;

  public static final int task_finish = 0x7f11015f;

  public static final int term_of_service = 0x7f110160;

  public static final int text_back = 0x7f110161;

  public static final int text_cool_complete = 0x7f110162;

  public static final int text_get_now = 0x7f110163;

  public static final int text_give_up_get = 0x7f110164;

  public static final int text_happy_get = 0x7f110165;

  public static final int text_make_more_money = 0x7f110166;

  public static final int text_reward_sign = 0x7f110167;

  public static final int text_set_finished = 0x7f110168;

  public static final int text_sign_success = 0x7f110169;

  public static final int text_submit = 0x7f11016a;

  public static final int text_success_set_callshow = 0x7f11016b;

  public static final int text_welcome_back = 0x7f11016c;

  public static final int tip_content_check = 0x7f11016d;

  public static final int tip_content_come_back = 0x7f11016e;

  public static final int tip_content_new_user = 0x7f11016f;

  /**
   * tip_first_set_callshow_free (0x170) sorts ahead of tip_fist_set_callshow_with_gold (0x171)
   * because at the seventh character 'r' comes before 's'.
   */
  public static final int tip_first_set_callshow_free = 0x7f110170;

  public static final int tip_fist_set_callshow_with_gold = 0x7f110171;

  /**
   * tip_wait_set (0x172) and tip_wait_set_call (0x173) are two entries, and the shorter name is
   * placed first as a prefix of the longer one.
   */
  public static final int tip_wait_set = 0x7f110172;

  public static final int tip_wait_set_call = 0x7f110173;

  public static final int title_come_back_dialog = 0x7f110174;

  public static final int title_notification_alive = 0x7f110175;

  public static final int toast_set_callshow_tip = 0x7f110176;

  public static final int today_get_gold = 0x7f110177;

  public static final int tomorrow_again = 0x7f110178;

  public static final int turntable = 0x7f110179;

  public static final int unagree_permission = 0x7f11017a;

  public static final int update_app_error = 0x7f11017b;

  public static final int update_now = 0x7f11017c;

  public static final int update_prepare = 0x7f11017d;

  /**
   * updateing (0x17e) sorts after update_app_error, update_now and update_prepare (0x17b to 0x17d)
   * because '_' (0x5f) is below 'i' (0x69).
   */
  public static final int updateing = 0x7f11017e;

  public static final int use_origin_video_sound = 0x7f11017f;

  public static final int version = 0x7f110180;

  /**
   * The three weixin_ ids, binding, binding_text and bound_tips, take 0x181 to 0x183, with binding
   * first as a prefix of binding_text.
   */
  public static final int weixin_binding = 0x7f110181;

  public static final int weixin_binding_text = 0x7f110182;

  public static final int weixin_bound_tips = 0x7f110183;

  /**
   * The eleven withdraw_ ids close the list, from 0x184 to 0x18e, ending with
   * withdraw_success_title at index 398.
   */
  public static final int withdraw_fail = 0x7f110184;

  public static final int withdraw_fail_tips = 0x7f110185;

  public static final int withdraw_order_number = 0x7f110186;

  public static final int withdraw_record_left_title = 0x7f110187;

  public static final int withdraw_record_right_title = 0x7f110188;

  public static final int withdraw_rule_button = 0x7f110189;

  public static final int withdraw_rule_tips = 0x7f11018a;

  public static final int withdraw_rule_title = 0x7f11018b;

  public static final int withdraw_success_button = 0x7f11018c;

  public static final int withdraw_success_tips = 0x7f11018d;

  public static final int withdraw_success_title = 0x7f11018e;
}
