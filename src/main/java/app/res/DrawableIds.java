/*
 * Maps drawable names to fixed int identifiers that the rest of the program can pass around in
 * place of the names. Every value shares the high 16 bits 0x7f08 and differs only in the low 16
 * bits, and the values strictly increase from the top of the list to the bottom, so no two fields
 * hold the same number. Most fields are compile-time constants set in their own declarations. Five
 * are blank finals that the static initializer at the end assigns once, when the class is first
 * initialized.
 */
package app.res;

/**
 * Holds only static final int fields and no methods, so using it is plain field access:
 * DrawableIds.white, for example, yields 0x7f080208. Because the values are strictly ascending, a
 * new field must take a number that keeps that order and is not already used, or two names would
 * share one identifier.
 */
public final class DrawableIds {
    /**
     * This is the smallest value in the class, with low 16 bits 0x0007. A field like this,
     * initialized from a literal, is a constant variable, so javac copies 0x7f080007 straight into
     * any class that reads it. If this number is changed, every class that reads it must be
     * recompiled, or it will keep using the old value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    public static final int avd_hide_password = 0x7f08005d;
    public static final int avd_show_password = 0x7f08005e;
    /**
     * The numbers are not contiguous. The previous field is 0x7f08005e and this one is 0x7f080060,
     * so 0x7f08005f belongs to no field here. Code must not assume that adding one to an
     * identifier gives another drawable listed in this class.
     */
    public static final int bg_dialog_waiting = 0x7f080060;
    public static final int bg_gray = 0x7f080061;
    public static final int black_2e2d34 = 0x7f080062;
    public static final int btn_checkbox_checked_mtrl = 0x7f080064;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080065;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080066;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080067;
    public static final int btn_radio_off_mtrl = 0x7f080068;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080069;
    public static final int btn_radio_on_mtrl = 0x7f08006a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006b;
    public static final int colorPageBg = 0x7f08006f;
    public static final int design_bottom_navigation_item_background = 0x7f080070;
    public static final int design_fab_background = 0x7f080071;
    public static final int design_ic_visibility = 0x7f080072;
    public static final int design_ic_visibility_off = 0x7f080073;
    public static final int design_password_eye = 0x7f080074;
    public static final int design_snackbar_background = 0x7f080075;
    public static final int dialog_toast_bg = 0x7f080077;
    public static final int gray_30364A = 0x7f0800a0;
    public static final int gray_363a43 = 0x7f0800a1;
    public static final int gray_8A8D93 = 0x7f0800a2;
    public static final int gray_EEEEEE = 0x7f0800a3;
    public static final int home_list_bg = 0x7f0800a5;
    /**
     * This is a blank final with no initializer, so it is not a constant variable. It cannot be
     * used as a switch case label. Readers fetch it from this class at run time, which first runs
     * the static initializer. Its value 0x7f0800a7 lands between home_list_bg (0x7f0800a5) and
     * ic_clear_white_24dp (0x7f0800a8), so the ascending order holds.
     */
    public static final int ic_check_white_24dp;
    public static final int ic_clear_white_24dp = 0x7f0800a8;
    /**
     * This is assigned 0x7f0800a9 in the static block, which places it after ic_clear_white_24dp
     * (0x7f0800a8) and before ic_icon_back (0x7f0800b7). Like the other blank finals, its value is
     * read at run time rather than copied into callers.
     */
    public static final int ic_error_outline_white_24dp;
    public static final int ic_icon_back = 0x7f0800b7;
    public static final int ic_icon_back_black = 0x7f0800b8;
    /**
     * This jump is the widest in the class: from 0x7f0800b8 on the previous line to 0x7f0800f2
     * here skips 0x3a, or 58, numbers.
     */
    public static final int ic_icon_svg_monitor_elect = 0x7f0800f2;
    public static final int ic_icon_svg_monitor_gas = 0x7f0800f3;
    public static final int ic_info_outline_white_24dp = 0x7f08010f;
    public static final int ic_mtrl_chip_checked_black = 0x7f080112;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080113;
    public static final int ic_mtrl_chip_close_circle = 0x7f080114;
    public static final int icon_back = 0x7f080116;
    public static final int icon_back_normal = 0x7f080117;
    public static final int icon_back_press = 0x7f080118;
    public static final int md_btn_selected = 0x7f080133;
    public static final int md_btn_selected_dark = 0x7f080134;
    public static final int md_btn_selector = 0x7f080135;
    public static final int md_btn_selector_dark = 0x7f080136;
    public static final int md_btn_selector_ripple = 0x7f080137;
    public static final int md_btn_selector_ripple_dark = 0x7f080138;
    public static final int md_btn_shape = 0x7f080139;
    public static final int md_item_selected = 0x7f08013a;
    public static final int md_item_selected_dark = 0x7f08013b;
    public static final int md_nav_back = 0x7f08013c;
    public static final int md_selector = 0x7f08013d;
    public static final int md_selector_dark = 0x7f08013e;
    public static final int md_transparent = 0x7f08013f;
    public static final int mtrl_tabs_default_indicator = 0x7f080148;
    public static final int navigation_empty_icon = 0x7f080149;
    public static final int notification_action_background = 0x7f08014b;
    public static final int notification_bg = 0x7f08014c;
    public static final int notification_bg_low = 0x7f08014d;
    public static final int notification_bg_low_normal = 0x7f08014e;
    public static final int notification_bg_low_pressed = 0x7f08014f;
    public static final int notification_bg_normal = 0x7f080150;
    public static final int notification_bg_normal_pressed = 0x7f080151;
    public static final int notification_icon_background = 0x7f080152;
    public static final int notification_template_icon_bg = 0x7f080153;
    public static final int notification_template_icon_low_bg = 0x7f080154;
    public static final int notification_tile_bg = 0x7f080155;
    public static final int notify_panel_notification_icon_bg = 0x7f080156;
    public static final int red_D0021B = 0x7f080157;
    /**
     * Also blank and set to 0x7f080169 in the static block. That value comes just before
     * selector_common_dialog_all_bg (0x7f08016b) and leaves 0x7f08016a unused here.
     */
    public static final int selector_car_park_title;
    public static final int selector_common_dialog_all_bg = 0x7f08016b;
    public static final int selector_common_dialog_left_bg = 0x7f08016c;
    public static final int selector_common_dialog_right_bg = 0x7f08016d;
    public static final int selector_gas_turn_submit_bg = 0x7f08016e;
    public static final int selector_icon_back = 0x7f080173;
    public static final int shape_call_phone_bg = 0x7f08019b;
    public static final int shape_common_big_xml = 0x7f0801a7;
    /**
     * This and the next field are both blank finals. The static block gives them 0x7f0801f5 and
     * 0x7f0801f6, the two numbers just below tooltip_frame_dark (0x7f0801f7), so the three form an
     * unbroken run.
     */
    public static final int toast_frame;
    public static final int toast_normal_bg;
    public static final int tooltip_frame_dark = 0x7f0801f7;
    public static final int tooltip_frame_light = 0x7f0801f8;
    public static final int transparent_color = 0x7f0801f9;
    public static final int white = 0x7f080208;
    /**
     * This is the largest identifier in the class, with low 16 bits 0x0209 (521 in decimal), one
     * above white on the previous line.
     */
    public static final int white_half = 0x7f080209;

    static {
        // Runs once, during class initialization, before any other class can read these five
        // fields; after that their values never change. Java requires each blank static final to
        // be definitely assigned exactly once here. Deleting one of these lines, or assigning a
        // field twice, is a compile error. Because the assignments are independent literals, their
        // order among themselves has no effect.
        ic_check_white_24dp = 0x7f0800a7;
        ic_error_outline_white_24dp = 0x7f0800a9;
        selector_car_park_title = 0x7f080169;
        toast_frame = 0x7f0801f5;
        toast_normal_bg = 0x7f0801f6;
    }
}
