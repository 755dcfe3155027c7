/*
 * Holds int identifiers for layout resources as public constants, so code can name a layout by
 * field instead of by raw number. There are no methods and no state beyond these values, and
 * callers just read the fields. Every value shown shares the upper half 0x7f0c. Checked field by
 * field, no two fields hold the same value, so each name maps to exactly one id. Most fields are
 * compile-time constants, but two are blank finals set in the static initializer, and that changes
 * how callers may use them.
 */
package app.pay.ui;

/**
 * Declared final so it cannot be subclassed; callers read the fields directly, for example
 * ResourceIds.layout_empty yields 0x7f0c0083.
 */
public final class ResourceIds {
    /**
     * The first sixteen fields run without gaps from 0x7f0c0000 to 0x7f0c000f, one per line, so a
     * new id given any value in that span would collide with an existing field.
     */
    public static final int _xpopup_adapter_text = 0x7f0c0000;
    public static final int _xpopup_adapter_text_match = 0x7f0c0001;
    public static final int _xpopup_attach_impl_list = 0x7f0c0002;
    public static final int _xpopup_attach_popup_view = 0x7f0c0003;
    public static final int _xpopup_bottom_impl_list = 0x7f0c0004;
    public static final int _xpopup_bottom_popup_view = 0x7f0c0005;
    public static final int _xpopup_center_impl_confirm = 0x7f0c0006;
    public static final int _xpopup_center_impl_list = 0x7f0c0007;
    public static final int _xpopup_center_impl_loading = 0x7f0c0008;
    public static final int _xpopup_center_popup_view = 0x7f0c0009;
    public static final int _xpopup_divider = 0x7f0c000a;
    public static final int _xpopup_drawer_popup_view = 0x7f0c000b;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0c000c;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0c000d;
    public static final int _xpopup_part_shadow_popup_view = 0x7f0c000e;
    /**
     * This field and the one above differ by only one underscore in their names, yet they hold
     * separate values, 0x7f0c000f and 0x7f0c000e, so picking the wrong name quietly selects the
     * other layout.
     */
    public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

    /**
     * Declaration order does not follow numeric order: this value, 0x7f0c002d, sits just past the
     * abc_ run below, whose last entry abc_tooltip is 0x7f0c002b, and no field here uses
     * 0x7f0c002c.
     */
    public static final int activity_crash = 0x7f0c002d;

    //活动提交订单
    public static final int activity_submit_order_layout;

    //加载对话框
    public static final int dialog_loading;

    /**
     * These twenty-eight fields continue the run from 0x7f0c0010, directly after the last _xpopup_
     * value, and end at 0x7f0c002b.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0010;
    public static final int abc_action_bar_up_container = 0x7f0c0011;
    public static final int abc_action_menu_item_layout = 0x7f0c0012;
    public static final int abc_action_menu_layout = 0x7f0c0013;
    public static final int abc_action_mode_bar = 0x7f0c0014;
    public static final int abc_action_mode_close_item_material = 0x7f0c0015;
    public static final int abc_activity_chooser_view = 0x7f0c0016;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;
    public static final int abc_alert_dialog_material = 0x7f0c0019;
    public static final int abc_alert_dialog_title_material = 0x7f0c001a;
    public static final int abc_cascading_menu_item_layout = 0x7f0c001b;
    public static final int abc_dialog_title_material = 0x7f0c001c;
    public static final int abc_expanded_menu_layout = 0x7f0c001d;
    public static final int abc_list_menu_item_checkbox = 0x7f0c001e;
    public static final int abc_list_menu_item_icon = 0x7f0c001f;
    public static final int abc_list_menu_item_layout = 0x7f0c0020;
    public static final int abc_list_menu_item_radio = 0x7f0c0021;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;
    public static final int abc_popup_menu_item_layout = 0x7f0c0023;
    public static final int abc_screen_content_include = 0x7f0c0024;
    public static final int abc_screen_simple = 0x7f0c0025;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;
    public static final int abc_screen_toolbar = 0x7f0c0027;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;
    public static final int abc_search_view = 0x7f0c0029;
    public static final int abc_select_dialog_material = 0x7f0c002a;
    public static final int abc_tooltip = 0x7f0c002b;

    /**
     * From here on, neighbouring names need not hold neighbouring values: this field is 0x7f0c0048
     * and the next is 0x7f0c004b. Refer to an id through its field, never by adding an offset to
     * another field's number.
     */
    public static final int brvah_quick_view_load_more = 0x7f0c0048;

    public static final int custom_dialog = 0x7f0c004b;
    public static final int design_bottom_navigation_item = 0x7f0c004c;
    public static final int design_bottom_sheet_dialog = 0x7f0c004d;
    public static final int design_layout_snackbar = 0x7f0c004e;
    public static final int design_layout_snackbar_include = 0x7f0c004f;
    public static final int design_layout_tab_icon = 0x7f0c0050;
    public static final int design_layout_tab_text = 0x7f0c0051;
    public static final int design_menu_item_action_area = 0x7f0c0052;
    public static final int design_navigation_item = 0x7f0c0053;
    public static final int design_navigation_item_header = 0x7f0c0054;
    public static final int design_navigation_item_separator = 0x7f0c0055;
    public static final int design_navigation_item_subheader = 0x7f0c0056;
    public static final int design_navigation_menu = 0x7f0c0057;
    public static final int design_navigation_menu_item = 0x7f0c0058;
    public static final int design_text_input_end_icon = 0x7f0c0059;
    public static final int design_text_input_start_icon = 0x7f0c005a;

    public static final int layout_alert_load_school_info_dialog = 0x7f0c007c;
    public static final int layout_animate = 0x7f0c007d;

    public static final int layout_custom = 0x7f0c007f;
    public static final int layout_custom_error = 0x7f0c0080;

    public static final int layout_empty = 0x7f0c0083;
    public static final int layout_error = 0x7f0c0084;

    public static final int layout_loading = 0x7f0c0089;
    public static final int layout_lottie_empty = 0x7f0c008a;
    public static final int layout_lottie_loading = 0x7f0c008b;

    public static final int layout_placeholder = 0x7f0c008e;

    public static final int layout_timeout = 0x7f0c0091;

    /**
     * The six web error layouts hold consecutive values 0x7f0c0093 to 0x7f0c0098. A caller
     * choosing among them should still select a field by name, since nothing shown ties numeric
     * order to meaning.
     */
    public static final int layout_web_error_401_or_connect_refuesd = 0x7f0c0093;
    public static final int layout_web_error_404 = 0x7f0c0094;
    public static final int layout_web_error_500 = 0x7f0c0095;
    public static final int layout_web_error_no_network = 0x7f0c0096;
    public static final int layout_web_error_time_out = 0x7f0c0097;
    public static final int layout_web_error_unknown = 0x7f0c0098;

    public static final int material_chip_input_combo = 0x7f0c00a4;
    public static final int material_clock_display = 0x7f0c00a5;
    public static final int material_clock_display_divider = 0x7f0c00a6;
    public static final int material_clock_period_toggle = 0x7f0c00a7;
    public static final int material_clock_period_toggle_land = 0x7f0c00a8;
    public static final int material_clockface_textview = 0x7f0c00a9;
    public static final int material_clockface_view = 0x7f0c00aa;
    public static final int material_radial_view_group = 0x7f0c00ab;
    public static final int material_textinput_timepicker = 0x7f0c00ac;
    public static final int material_time_chip = 0x7f0c00ad;
    public static final int material_time_input = 0x7f0c00ae;
    public static final int material_timepicker = 0x7f0c00af;
    public static final int material_timepicker_dialog = 0x7f0c00b0;
    public static final int material_timepicker_textinput_display = 0x7f0c00b1;
    /**
     * The mtrl_ and notification_ entries together span 0x7f0c00b5 to 0x7f0c00e5 but hold only 43
     * values, because the run breaks after mtrl_picker_text_input_date_range at 0x7f0c00d0 and
     * resumes at 0x7f0c00d7.
     */
    public static final int mtrl_alert_dialog = 0x7f0c00b5;
    public static final int mtrl_alert_dialog_actions = 0x7f0c00b6;
    public static final int mtrl_alert_dialog_title = 0x7f0c00b7;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c00b8;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00b9;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00ba;
    public static final int mtrl_calendar_day = 0x7f0c00bb;
    public static final int mtrl_calendar_day_of_week = 0x7f0c00bc;
    public static final int mtrl_calendar_days_of_week = 0x7f0c00bd;
    public static final int mtrl_calendar_horizontal = 0x7f0c00be;
    public static final int mtrl_calendar_month = 0x7f0c00bf;
    public static final int mtrl_calendar_month_labeled = 0x7f0c00c0;
    public static final int mtrl_calendar_month_navigation = 0x7f0c00c1;
    public static final int mtrl_calendar_months = 0x7f0c00c2;
    public static final int mtrl_calendar_vertical = 0x7f0c00c3;
    public static final int mtrl_calendar_year = 0x7f0c00c4;
    public static final int mtrl_layout_snackbar = 0x7f0c00c5;
    public static final int mtrl_layout_snackbar_include = 0x7f0c00c6;
    public static final int mtrl_picker_actions = 0x7f0c00c7;
    public static final int mtrl_picker_dialog = 0x7f0c00c8;
    public static final int mtrl_picker_fullscreen = 0x7f0c00c9;
    public static final int mtrl_picker_header_dialog = 0x7f0c00ca;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c00cb;
    public static final int mtrl_picker_header_selection_text = 0x7f0c00cc;
    public static final int mtrl_picker_header_title_text = 0x7f0c00cd;
    public static final int mtrl_picker_header_toggle = 0x7f0c00ce;
    public static final int mtrl_picker_text_input_date = 0x7f0c00cf;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c00d0;
    public static final int notification_action = 0x7f0c00d7;
    public static final int notification_action_tombstone = 0x7f0c00d8;
    public static final int notification_media_action = 0x7f0c00d9;
    public static final int notification_media_cancel_action = 0x7f0c00da;
    public static final int notification_template_big_media = 0x7f0c00db;
    public static final int notification_template_big_media_custom = 0x7f0c00dc;
    public static final int notification_template_big_media_narrow = 0x7f0c00dd;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c00de;
    public static final int notification_template_custom_big = 0x7f0c00df;
    public static final int notification_template_icon_group = 0x7f0c00e0;
    public static final int notification_template_lines_media = 0x7f0c00e1;
    public static final int notification_template_media = 0x7f0c00e2;
    public static final int notification_template_media_custom = 0x7f0c00e3;
    public static final int notification_template_part_chronometer = 0x7f0c00e4;
    public static final int notification_template_part_time = 0x7f0c00e5;

    //支付-结果
    public static final int pay_result = 0x7f0c00ea;

    /**
     * This field and pay_result above are adjacent in value, 0x7f0c00ea and 0x7f0c00eb, but they
     * remain independent ids for two separate layouts.
     */
    public static final int pay_result_handler_layout = 0x7f0c00eb;

    public static final int select_dialog_item_material = 0x7f0c0100;
    public static final int select_dialog_multichoice_material = 0x7f0c0101;
    public static final int select_dialog_singlechoice_material = 0x7f0c0102;

    public static final int srl_classics_footer = 0x7f0c0106;
    public static final int srl_classics_header = 0x7f0c0107;

    public static final int support_simple_spinner_dropdown_item = 0x7f0c0108;

    /**
     * Fourteen consecutive values, 0x7f0c0109 to 0x7f0c0116, cover the test_ and text_view_
     * entries.
     */
    public static final int test_action_chip = 0x7f0c0109;
    public static final int test_chip_zero_corner_radius = 0x7f0c010a;
    public static final int test_design_checkbox = 0x7f0c010b;
    public static final int test_design_radiobutton = 0x7f0c010c;
    public static final int test_reflow_chipgroup = 0x7f0c010d;
    public static final int test_toolbar = 0x7f0c010e;
    public static final int test_toolbar_custom_background = 0x7f0c010f;
    public static final int test_toolbar_elevation = 0x7f0c0110;
    public static final int test_toolbar_surface = 0x7f0c0111;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c0112;
    public static final int text_view_with_line_height_from_layout = 0x7f0c0113;
    public static final int text_view_with_line_height_from_style = 0x7f0c0114;
    public static final int text_view_with_theme_line_height = 0x7f0c0115;
    public static final int text_view_without_line_height = 0x7f0c0116;

    /**
     * The last two fields hold the highest values in the class, 0x7f0c011f and 0x7f0c0120.
     */
    public static final int zxing_barcode_scanner = 0x7f0c011f;
    public static final int zxing_capture = 0x7f0c0120;

    static {
        // activity_submit_order_layout and dialog_loading are blank finals, so they get their
        // values in this block when the class is initialized, not at their declarations. Java does
        // not treat such fields as constant expressions, so they cannot be case labels in a
        // switch. Other classes read them at run time instead of inlining the number, and reading
        // either one triggers initialization of ResourceIds. Each must be assigned exactly once
        // here, because deleting a line leaves a blank final unassigned and the class no longer
        // compiles.
        activity_submit_order_layout = 0x7f0c003e;
        // 0x7f0c005d lies past the design_ run that ends at 0x7f0c005a, so it does not clash with
        // those fields.
        dialog_loading = 0x7f0c005d;
    }

}
