/*
 * Holds int constants whose names ascend by character code and whose values rise with them, in
 * runs of consecutive numbers broken by gaps, with four blank finals filled in by the static block
 * at the end.
 */
package app.tts.res;

/**
 * The class is final, so it cannot be subclassed. With no declared constructor, the compiler still
 * supplies a public no-argument one, but every field is static, so callers never need an instance.
 */
public final class StringIds
{
    /**
     * The first run holds 27 consecutive values, from 2131820544 here to 2131820570 at
     * abc_toolbar_collapse_description, one per field in declaration order (2131820570 -
     * 2131820544 + 1 = 27).
     */
    public final static int abc_action_bar_home_description = 2131820544;

    public final static int abc_action_bar_up_description = 2131820545;

    public final static int abc_action_menu_overflow_description = 2131820546;

    public final static int abc_action_mode_done = 2131820547;

    public final static int abc_activity_chooser_view_see_all = 2131820548;

    public final static int abc_activitychooserview_choose_application = 2131820549;

    public final static int abc_capital_off = 2131820550;

    public final static int abc_capital_on = 2131820551;

    public final static int abc_menu_alt_shortcut_label = 2131820552;

    public final static int abc_menu_ctrl_shortcut_label = 2131820553;

    public final static int abc_menu_delete_shortcut_label = 2131820554;

    public final static int abc_menu_enter_shortcut_label = 2131820555;

    public final static int abc_menu_function_shortcut_label = 2131820556;

    public final static int abc_menu_meta_shortcut_label = 2131820557;

    public final static int abc_menu_shift_shortcut_label = 2131820558;

    public final static int abc_menu_space_shortcut_label = 2131820559;

    public final static int abc_menu_sym_shortcut_label = 2131820560;

    public final static int abc_prepend_shortcut_label = 2131820561;

    public final static int abc_search_hint = 2131820562;

    public final static int abc_searchview_description_clear = 2131820563;

    public final static int abc_searchview_description_query = 2131820564;

    public final static int abc_searchview_description_search = 2131820565;

    public final static int abc_searchview_description_submit = 2131820566;

    public final static int abc_searchview_description_voice = 2131820567;

    public final static int abc_shareactionprovider_share_with = 2131820568;

    public final static int abc_shareactionprovider_share_with_application = 2131820569;

    public final static int abc_toolbar_collapse_description = 2131820570;

    /**
     * After the abc run the value jumps from 2131820570 to 2131820609, so fields that sit next to
     * each other in the source do not always hold adjacent values.
     */
    public final static int android_animations_lib_name = 2131820609;

    /**
     * This is a blank final that gets 2131820618 in the static block, one below app_name, so it
     * keeps the rising order. Because it is not a constant expression, it cannot serve as a switch
     * case label, and callers read it at run time.
     */
    public final static int app_id;

    public final static int app_name = 2131820619;

    public final static int app_version = 2131820628;

    public final static int appbar_scrolling_view_behavior = 2131820629;

    public final static int banner_adapter_null_error = 2131820635;

    public final static int banner_adapter_use_error = 2131820636;

    public final static int bottom_sheet_behavior = 2131820646;

    public final static int bottomsheet_action_expand_halfway = 2131820647;

    /**
     * The four brvah fields take 2131820648 to 2131820651 in a row, directly after
     * bottomsheet_action_expand_halfway at 2131820647.
     */
    public final static int brvah_load_complete = 2131820648;

    public final static int brvah_load_end = 2131820649;

    public final static int brvah_load_failed = 2131820650;

    public final static int brvah_loading = 2131820651;

    /**
     * Between brvah_loading and this field the values skip from 2131820651 to 2131820655; the
     * three character_counter fields then run 2131820655 to 2131820657.
     */
    public final static int character_counter_content_description = 2131820655;

    public final static int character_counter_overflowed_content_description = 2131820656;

    public final static int character_counter_pattern = 2131820657;

    public final static int chip_text = 2131820660;

    public final static int clear_text_end_icon_content_description = 2131820661;

    public final static int click_me_to_retry = 2131820662;

    public final static int debug_activity_databinding_warning = 2131820667;

    public final static int debug_fragment_databinding_warning = 2131820668;

    public final static int define_zxingandroidembedded = 2131820669;

    public final static int error_icon_content_description = 2131820676;

    public final static int exposed_dropdown_menu_content_description = 2131820678;

    public final static int fab_transformation_scrim_behavior = 2131820679;

    public final static int fab_transformation_sheet_behavior = 2131820680;

    public final static int fine_no_data = 2131820681;

    public final static int hide_bottom_view_on_scroll_behavior = 2131820708;

    public final static int icon_content_description = 2131820739;

    public final static int indicator_color_error = 2131820740;

    public final static int indicator_null_error = 2131820741;

    public final static int item_view_role_description = 2131820748;

    /**
     * Nine consecutive values, 2131820752 through 2131820760, cover the
     * library_zxingandroidembedded fields. The suffix author sorts before authorWebsite because a
     * name that is a prefix of another comes first.
     */
    public final static int library_zxingandroidembedded_author = 2131820752;

    public final static int library_zxingandroidembedded_authorWebsite = 2131820753;

    public final static int library_zxingandroidembedded_isOpenSource = 2131820754;

    public final static int library_zxingandroidembedded_libraryDescription = 2131820755;

    public final static int library_zxingandroidembedded_libraryName = 2131820756;

    public final static int library_zxingandroidembedded_libraryVersion = 2131820757;

    public final static int library_zxingandroidembedded_libraryWebsite = 2131820758;

    public final static int library_zxingandroidembedded_licenseId = 2131820759;

    public final static int library_zxingandroidembedded_repositoryLink = 2131820760;

    /**
     * From here through mtrl_picker_toggle_to_year_selection is the longest unbroken run: 50
     * fields taking 2131820767 to 2131820816 with no gap (2131820816 - 2131820767 + 1 = 50).
     */
    public final static int material_clock_display_divider = 2131820767;

    public final static int material_clock_toggle_content_description = 2131820768;

    public final static int material_hour_selection = 2131820769;

    public final static int material_hour_suffix = 2131820770;

    public final static int material_minute_selection = 2131820771;

    public final static int material_minute_suffix = 2131820772;

    public final static int material_slider_range_end = 2131820773;

    public final static int material_slider_range_start = 2131820774;

    public final static int material_timepicker_am = 2131820775;

    public final static int material_timepicker_clock_mode_description = 2131820776;

    public final static int material_timepicker_hour = 2131820777;

    public final static int material_timepicker_minute = 2131820778;

    public final static int material_timepicker_pm = 2131820779;

    public final static int material_timepicker_select_time = 2131820780;

    public final static int material_timepicker_text_input_mode_description = 2131820781;

    /**
     * The change of prefix from material to mtrl does not break the numbering:
     * material_timepicker_text_input_mode_description holds 2131820781 and this field holds
     * 2131820782.
     */
    public final static int mtrl_badge_numberless_content_description = 2131820782;

    public final static int mtrl_chip_close_icon_content_description = 2131820783;

    public final static int mtrl_exceed_max_badge_number_content_description = 2131820784;

    public final static int mtrl_exceed_max_badge_number_suffix = 2131820785;

    public final static int mtrl_picker_a11y_next_month = 2131820786;

    public final static int mtrl_picker_a11y_prev_month = 2131820787;

    public final static int mtrl_picker_announce_current_selection = 2131820788;

    public final static int mtrl_picker_cancel = 2131820789;

    public final static int mtrl_picker_confirm = 2131820790;

    public final static int mtrl_picker_date_header_selected = 2131820791;

    public final static int mtrl_picker_date_header_title = 2131820792;

    public final static int mtrl_picker_date_header_unselected = 2131820793;

    public final static int mtrl_picker_day_of_week_column_header = 2131820794;

    public final static int mtrl_picker_invalid_format = 2131820795;

    public final static int mtrl_picker_invalid_format_example = 2131820796;

    public final static int mtrl_picker_invalid_format_use = 2131820797;

    public final static int mtrl_picker_invalid_range = 2131820798;

    public final static int mtrl_picker_navigate_to_year_description = 2131820799;

    public final static int mtrl_picker_out_of_range = 2131820800;

    public final static int mtrl_picker_range_header_only_end_selected = 2131820801;

    public final static int mtrl_picker_range_header_only_start_selected = 2131820802;

    public final static int mtrl_picker_range_header_selected = 2131820803;

    public final static int mtrl_picker_range_header_title = 2131820804;

    public final static int mtrl_picker_range_header_unselected = 2131820805;

    public final static int mtrl_picker_save = 2131820806;

    public final static int mtrl_picker_text_input_date_hint = 2131820807;

    public final static int mtrl_picker_text_input_date_range_end_hint = 2131820808;

    public final static int mtrl_picker_text_input_date_range_start_hint = 2131820809;

    public final static int mtrl_picker_text_input_day_abbr = 2131820810;

    public final static int mtrl_picker_text_input_month_abbr = 2131820811;

    public final static int mtrl_picker_text_input_year_abbr = 2131820812;

    public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131820813;

    public final static int mtrl_picker_toggle_to_day_selection = 2131820814;

    public final static int mtrl_picker_toggle_to_text_input_mode = 2131820815;

    public final static int mtrl_picker_toggle_to_year_selection = 2131820816;

    /**
     * network_not_good at 2131820818 follows 2131820816 with one value skipped.
     */
    public final static int network_not_good = 2131820818;

    /**
     * This field and the four path_password fields hold 2131820822 to 2131820826 in a row.
     */
    public final static int password_toggle_content_description = 2131820822;

    public final static int path_password_eye = 2131820823;

    public final static int path_password_eye_mask_strike_through = 2131820824;

    public final static int path_password_eye_mask_visible = 2131820825;

    public final static int path_password_strike_through = 2131820826;

    /**
     * The two pref fields are an adjacent pair, 2131820842 and 2131820843.
     */
    public final static int pref_key_iat_show = 2131820842;

    public final static int pref_title_iat_show = 2131820843;

    public final static int rationale_ask = 2131820852;

    public final static int rationale_ask_again = 2131820853;

    public final static int search_menu_title = 2131820861;

    /**
     * The simple fields and the srl fields after them form one run of 39 consecutive values,
     * 2131820894 to 2131820932: 22 simple entries followed by 17 srl entries.
     */
    public final static int simpleAllInfo = 2131820894;

    public final static int simpleAppName = 2131820895;

    public final static int simpleBrand = 2131820896;

    public final static int simpleClassName = 2131820897;

    /**
     * simpleCopied comes before simpleCopyText because i sorts before y, and its value is one
     * lower, matching the name order.
     */
    public final static int simpleCopied = 2131820898;

    public final static int simpleCopyText = 2131820899;

    public final static int simpleCpuAbi = 2131820900;

    public final static int simpleCrashInfo = 2131820901;

    public final static int simpleExceptionType = 2131820902;

    public final static int simpleFunName = 2131820903;

    public final static int simpleImageNotExist = 2131820904;

    public final static int simpleLineNum = 2131820905;

    public final static int simpleModel = 2131820906;

    public final static int simpleNoSdCard = 2131820907;

    public final static int simplePermissionSd = 2131820908;

    public final static int simpleShare = 2131820909;

    public final static int simpleShareImage = 2131820910;

    public final static int simpleShareText = 2131820911;

    public final static int simpleShareTo = 2131820912;

    public final static int simpleTime = 2131820913;

    public final static int simpleTitle = 2131820914;

    public final static int simpleVersion = 2131820915;

    /**
     * The srl fields start at 2131820916, right after simpleVersion's 2131820915. Two ungrouped
     * entries come first, then a footer group of seven and a header group of eight.
     */
    public final static int srl_component_falsify = 2131820916;

    public final static int srl_content_empty = 2131820917;

    public final static int srl_footer_failed = 2131820918;

    public final static int srl_footer_finish = 2131820919;

    public final static int srl_footer_loading = 2131820920;

    public final static int srl_footer_nothing = 2131820921;

    public final static int srl_footer_pulling = 2131820922;

    public final static int srl_footer_refreshing = 2131820923;

    public final static int srl_footer_release = 2131820924;

    public final static int srl_header_failed = 2131820925;

    public final static int srl_header_finish = 2131820926;

    public final static int srl_header_loading = 2131820927;

    public final static int srl_header_pulling = 2131820928;

    public final static int srl_header_refreshing = 2131820929;

    public final static int srl_header_release = 2131820930;

    public final static int srl_header_secondary = 2131820931;

    public final static int srl_header_update = 2131820932;

    public final static int status_bar_notification_info_overflow = 2131820934;

    /**
     * The text_cn and text_en fields take 2131820940 to 2131820944. The static-block fields
     * text_tts_source and text_tts_source_en continue that run with 2131820945 and 2131820946.
     */
    public final static int text_cn_sentence = 2131820940;

    public final static int text_cn_syllable = 2131820941;

    public final static int text_cn_word = 2131820942;

    public final static int text_en_sentence = 2131820943;

    public final static int text_en_word = 2131820944;

    /**
     * Like app_id, this field and the next are blank finals whose values come only from the static
     * block, where they are assigned in the same order as they are declared here.
     */
    public final static int text_tts_source;

    public final static int text_tts_source_en;

    public final static int title_settings_dialog = 2131820948;

    public final static int tray__authority = 2131820949;

    /**
     * tts_toast_format is assigned 2131820950 in the static block, one above tray__authority at
     * 2131820949, so it also keeps the rising order.
     */
    public final static int tts_toast_format;

    /**
     * The last seven fields, the xpopup ones followed by the zxing ones, run consecutively from
     * 2131821007 to 2131821013.
     */
    public final static int xpopup_cancel = 2131821007;

    public final static int xpopup_ok = 2131821008;

    public final static int xpopup_save = 2131821009;

    public final static int zxing_app_name = 2131821010;

    public final static int zxing_button_ok = 2131821011;

    public final static int zxing_msg_camera_framework_bug = 2131821012;

    public final static int zxing_msg_default_status = 2131821013;

    /**
     * Java requires each blank final static to be definitely assigned exactly once here, so
     * dropping any of these lines makes the class fail to compile.
     */
    static
    {
        // The four assignments follow declaration order. These values are not constant expressions
        // to other classes, so changing a number here reaches callers without recompiling them,
        // unlike the inline fields, whose values are copied into callers at compile time.
        app_id = 2131820618;
        text_tts_source = 2131820945;
        text_tts_source_en = 2131820946;
        tts_toast_format = 2131820950;
    }
}
