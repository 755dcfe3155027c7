/*
 * Declares int constants sorted by name, with values rising as the names do, so layouts can be
 * referred to by field name. The values are not contiguous and skip ahead in many places. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it.
 * Changing a value here therefore needs those classes to be recompiled before they see it.
 */
package app.notice;

/**
 * Layout file mapping for <code>res/layout</code>.
 *
 */
public final class LayoutResources {

    /**
     * Values start at 2131492864, and the last field holds 2131493152, a span of 288. The values
     * rise strictly, so no two fields share one, and each can serve as a distinct map key or
     * switch case label.
     */
    public static final int _xpopup_adapter_text = 2131492864;
    public static final int _xpopup_adapter_text_match = 2131492865;
    /**
     * Names with a leading underscore sort ahead of the abc_ group because '_' (95) comes before
     * 'a' (97).
     */
    public static final int _xpopup_attach_impl_list = 2131492866;
    public static final int _xpopup_attach_popup_view = 2131492867;
    public static final int _xpopup_bottom_impl_list = 2131492868;
    public static final int _xpopup_bottom_popup_view = 2131492869;
    public static final int _xpopup_center_impl_confirm = 2131492870;
    public static final int _xpopup_center_impl_list = 2131492871;
    public static final int _xpopup_center_impl_loading = 2131492872;
    public static final int _xpopup_center_popup_view = 2131492873;
    public static final int _xpopup_divider = 2131492874;
    public static final int _xpopup_drawer_popup_view = 2131492875;
    public static final int _xpopup_fullscreen_popup_view = 2131492876;
    public static final int _xpopup_image_viewer_popup_view = 2131492877;
    /**
     * These two names differ only by the underscore in part_shadow, yet they hold different
     * values, 2131492878 and 2131492879, so swapping one for the other selects a different layout.
     */
    public static final int _xpopup_part_shadow_popup_view = 2131492878;
    public static final int _xpopup_partshadow_popup_view = 2131492879;
    /**
     * From here the values rise by one per field, with no gap, through abc_tooltip at 2131492907.
     */
    public static final int abc_action_bar_title_item = 2131492880;
    public static final int abc_action_bar_up_container = 2131492881;
    public static final int abc_action_menu_item_layout = 2131492882;
    public static final int abc_action_menu_layout = 2131492883;
    public static final int abc_action_mode_bar = 2131492884;
    public static final int abc_action_mode_close_item_material = 2131492885;
    public static final int abc_activity_chooser_view = 2131492886;
    public static final int abc_activity_chooser_view_list_item = 2131492887;
    public static final int abc_alert_dialog_button_bar_material = 2131492888;
    public static final int abc_alert_dialog_material = 2131492889;
    public static final int abc_alert_dialog_title_material = 2131492890;
    public static final int abc_cascading_menu_item_layout = 2131492891;
    public static final int abc_dialog_title_material = 2131492892;
    public static final int abc_expanded_menu_layout = 2131492893;
    public static final int abc_list_menu_item_checkbox = 2131492894;
    public static final int abc_list_menu_item_icon = 2131492895;
    public static final int abc_list_menu_item_layout = 2131492896;
    public static final int abc_list_menu_item_radio = 2131492897;
    public static final int abc_popup_menu_header_item_layout = 2131492898;
    public static final int abc_popup_menu_item_layout = 2131492899;
    public static final int abc_screen_content_include = 2131492900;
    public static final int abc_screen_simple = 2131492901;
    public static final int abc_screen_simple_overlay_action_mode = 2131492902;
    public static final int abc_screen_toolbar = 2131492903;
    public static final int abc_search_dropdown_item_icons_2line = 2131492904;
    public static final int abc_search_view = 2131492905;
    public static final int abc_select_dialog_material = 2131492906;
    public static final int abc_tooltip = 2131492907;
    /**
     * No field holds 2131492908, so the step from abc_tooltip to activity_crash is 2.
     */
    public static final int activity_crash = 2131492909;
    /**
     * No field holds 2131492910, so this step is also 2.
     */
    public static final int activity_environment = 2131492911;
    /**
     * Seven values, 2131492912 to 2131492918, are unused before this field.
     */
    public static final int activity_main_voice = 2131492919;
    /**
     * Sixteen values, 2131492920 to 2131492935, lie between activity_main_voice and this field.
     */
    public static final int brvah_quick_view_load_more = 2131492936;
    /**
     * The values 2131492937 and 2131492938 are skipped. From this field the run is unbroken up to
     * design_text_input_start_icon at 2131492954.
     */
    public static final int custom_dialog = 2131492939;
    /**
     * The design_ fields hold consecutive values, so a layout needed between two of them could not
     * take a value inside this run without breaking the rising order.
     */
    public static final int design_bottom_navigation_item = 2131492940;
    public static final int design_bottom_sheet_dialog = 2131492941;
    public static final int design_layout_snackbar = 2131492942;
    public static final int design_layout_snackbar_include = 2131492943;
    public static final int design_layout_tab_icon = 2131492944;
    public static final int design_layout_tab_text = 2131492945;
    public static final int design_menu_item_action_area = 2131492946;
    public static final int design_navigation_item = 2131492947;
    public static final int design_navigation_item_header = 2131492948;
    public static final int design_navigation_item_separator = 2131492949;
    public static final int design_navigation_item_subheader = 2131492950;
    public static final int design_navigation_menu = 2131492951;
    public static final int design_navigation_menu_item = 2131492952;
    public static final int design_text_input_end_icon = 2131492953;
    public static final int design_text_input_start_icon = 2131492954;
    /**
     * The sequence jumps from 2131492954 to 2131492962.
     */
    public static final int expand_button = 2131492962;
    /**
     * Eighteen values, 2131492963 to 2131492980, separate this field from expand_button.
     */
    public static final int image_frame = 2131492981;
    /**
     * Six values, 2131492982 to 2131492987, are skipped. The layout_ fields that follow keep name
     * order even where their values jump.
     */
    public static final int layout_alert_load_school_info_dialog = 2131492988;
    public static final int layout_animate = 2131492989;
    public static final int layout_biometric_prompt_dialog = 2131492990;
    public static final int layout_custom = 2131492991;
    public static final int layout_custom_error = 2131492992;
    /**
     * The values 2131492993 and 2131492994 are unused, so layout_empty follows layout_custom_error
     * with a step of 3.
     */
    public static final int layout_empty = 2131492995;
    public static final int layout_error = 2131492996;
    /**
     * Four values, 2131492997 to 2131493000, lie between layout_error and layout_loading.
     */
    public static final int layout_loading = 2131493001;
    public static final int layout_lottie_empty = 2131493002;
    public static final int layout_lottie_loading = 2131493003;
    /**
     * This field skips 2131493004 and 2131493005.
     */
    public static final int layout_placeholder = 2131493006;
    /**
     * This field skips 2131493007 and 2131493008.
     */
    public static final int layout_timeout = 2131493009;
    /**
     * This field skips 2131493010. The six layout_web_error_ fields from here hold the consecutive
     * values 2131493011 to 2131493016.
     */
    public static final int layout_web_error_401_or_connect_refuesd = 2131493011;
    public static final int layout_web_error_404 = 2131493012;
    public static final int layout_web_error_500 = 2131493013;
    public static final int layout_web_error_no_network = 2131493014;
    public static final int layout_web_error_time_out = 2131493015;
    public static final int layout_web_error_unknown = 2131493016;
    /**
     * Eleven values, 2131493017 to 2131493027, are unused here. The material_ fields then run
     * without a gap to 2131493041.
     */
    public static final int material_chip_input_combo = 2131493028;
    public static final int material_clock_display = 2131493029;
    public static final int material_clock_display_divider = 2131493030;
    public static final int material_clock_period_toggle = 2131493031;
    public static final int material_clock_period_toggle_land = 2131493032;
    public static final int material_clockface_textview = 2131493033;
    public static final int material_clockface_view = 2131493034;
    public static final int material_radial_view_group = 2131493035;
    public static final int material_textinput_timepicker = 2131493036;
    public static final int material_time_chip = 2131493037;
    public static final int material_time_input = 2131493038;
    public static final int material_timepicker = 2131493039;
    public static final int material_timepicker_dialog = 2131493040;
    public static final int material_timepicker_textinput_display = 2131493041;
    /**
     * This field skips 2131493042. message_ sorts between material_ and mtrl_ because 'e' falls
     * between 'a' and 't' in the second letter.
     */
    public static final int message_view_list_fragment = 2131493043;
    public static final int message_view_list_item_view = 2131493044;
    /**
     * The mtrl_ fields continue with no gap through mtrl_picker_text_input_date_range at
     * 2131493072.
     */
    public static final int mtrl_alert_dialog = 2131493045;
    public static final int mtrl_alert_dialog_actions = 2131493046;
    public static final int mtrl_alert_dialog_title = 2131493047;
    public static final int mtrl_alert_select_dialog_item = 2131493048;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493049;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493050;
    public static final int mtrl_calendar_day = 2131493051;
    public static final int mtrl_calendar_day_of_week = 2131493052;
    public static final int mtrl_calendar_days_of_week = 2131493053;
    public static final int mtrl_calendar_horizontal = 2131493054;
    public static final int mtrl_calendar_month = 2131493055;
    public static final int mtrl_calendar_month_labeled = 2131493056;
    public static final int mtrl_calendar_month_navigation = 2131493057;
    public static final int mtrl_calendar_months = 2131493058;
    public static final int mtrl_calendar_vertical = 2131493059;
    public static final int mtrl_calendar_year = 2131493060;
    public static final int mtrl_layout_snackbar = 2131493061;
    public static final int mtrl_layout_snackbar_include = 2131493062;
    public static final int mtrl_picker_actions = 2131493063;
    public static final int mtrl_picker_dialog = 2131493064;
    public static final int mtrl_picker_fullscreen = 2131493065;
    public static final int mtrl_picker_header_dialog = 2131493066;
    public static final int mtrl_picker_header_fullscreen = 2131493067;
    public static final int mtrl_picker_header_selection_text = 2131493068;
    public static final int mtrl_picker_header_title_text = 2131493069;
    public static final int mtrl_picker_header_toggle = 2131493070;
    public static final int mtrl_picker_text_input_date = 2131493071;
    public static final int mtrl_picker_text_input_date_range = 2131493072;
    /**
     * Six values, 2131493073 to 2131493078, are unused before the notification_ fields.
     */
    public static final int notification_action = 2131493079;
    public static final int notification_action_tombstone = 2131493080;
    public static final int notification_media_action = 2131493081;
    public static final int notification_media_cancel_action = 2131493082;
    public static final int notification_template_big_media = 2131493083;
    public static final int notification_template_big_media_custom = 2131493084;
    public static final int notification_template_big_media_narrow = 2131493085;
    public static final int notification_template_big_media_narrow_custom = 2131493086;
    public static final int notification_template_custom_big = 2131493087;
    public static final int notification_template_icon_group = 2131493088;
    public static final int notification_template_lines_media = 2131493089;
    public static final int notification_template_media = 2131493090;
    public static final int notification_template_media_custom = 2131493091;
    public static final int notification_template_part_chronometer = 2131493092;
    public static final int notification_template_part_time = 2131493093;
    /**
     * Seven values, 2131493094 to 2131493100, separate the notification_ fields from the
     * preference_ fields. The preference_ fields then run consecutively to 2131493116.
     */
    public static final int preference = 2131493101;
    public static final int preference_category = 2131493102;
    public static final int preference_category_material = 2131493103;
    public static final int preference_dialog_edittext = 2131493104;
    public static final int preference_dropdown = 2131493105;
    public static final int preference_dropdown_material = 2131493106;
    public static final int preference_information = 2131493107;
    public static final int preference_information_material = 2131493108;
    public static final int preference_list_fragment = 2131493109;
    public static final int preference_material = 2131493110;
    public static final int preference_recyclerview = 2131493111;
    public static final int preference_widget_checkbox = 2131493112;
    public static final int preference_widget_seekbar = 2131493113;
    public static final int preference_widget_seekbar_material = 2131493114;
    public static final int preference_widget_switch = 2131493115;
    public static final int preference_widget_switch_compat = 2131493116;
    /**
     * Three values, 2131493117 to 2131493119, are skipped here.
     */
    public static final int select_dialog_item_material = 2131493120;
    public static final int select_dialog_multichoice_material = 2131493121;
    public static final int select_dialog_singlechoice_material = 2131493122;
    /**
     * Three values, 2131493123 to 2131493125, are skipped here. From this field the values are
     * consecutive up to ttsdemo at 2131493143.
     */
    public static final int srl_classics_footer = 2131493126;
    public static final int srl_classics_header = 2131493127;
    public static final int support_simple_spinner_dropdown_item = 2131493128;
    /**
     * test_ sorts ahead of text_ because 's' precedes 'x' as the third letter.
     */
    public static final int test_action_chip = 2131493129;
    public static final int test_chip_zero_corner_radius = 2131493130;
    public static final int test_design_checkbox = 2131493131;
    public static final int test_design_radiobutton = 2131493132;
    public static final int test_reflow_chipgroup = 2131493133;
    public static final int test_toolbar = 2131493134;
    public static final int test_toolbar_custom_background = 2131493135;
    public static final int test_toolbar_elevation = 2131493136;
    public static final int test_toolbar_surface = 2131493137;
    public static final int text_view_with_line_height_from_appearance = 2131493138;
    public static final int text_view_with_line_height_from_layout = 2131493139;
    public static final int text_view_with_line_height_from_style = 2131493140;
    public static final int text_view_with_theme_line_height = 2131493141;
    public static final int text_view_without_line_height = 2131493142;
    /**
     * ttsdemo sorts after the text_ fields because its second letter 't' follows 'e'.
     */
    public static final int ttsdemo = 2131493143;
    /**
     * Four values, 2131493144 to 2131493147, are unused before this field.
     */
    public static final int view_security_code = 2131493148;
    /**
     * This field skips 2131493149. The last three fields hold consecutive values.
     */
    public static final int xp_dialog_fragment_fingerprint = 2131493150;
    public static final int zxing_barcode_scanner = 2131493151;
    /**
     * This is the highest value, 2131493152, which is 15990495 below Integer.MAX_VALUE, so every
     * value here fits in an int.
     */
    public static final int zxing_capture = 2131493152;
}
