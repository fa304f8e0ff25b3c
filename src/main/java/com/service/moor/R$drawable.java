/*
 * Holds one int constant per drawable name, all sharing the 0x7f06 upper half, so other code can
 * name a drawable instead of writing its number. Nothing is computed or stored at run time: every
 * member is a static final int with a literal initializer, so there is no state and no call order
 * to respect. The values rise strictly from the first field to the last and the names are in
 * ascending string order, so every ID is distinct and its rank follows the name's sort position.
 * The numbers are not one continuous run, so no ID can be derived from another by arithmetic.
 */
package com.service.moor;

/**
 * Declared final, and it has only static fields, so there is nothing to subclass or instantiate
 * for. Each field is a constant expression, so javac copies the literal into any class that reads
 * it, and the field can serve as a switch case label. A value changed here reaches such readers
 * only after they are recompiled as well.
 */
public final class R$drawable {
    /**
     * The abc_ entries run from 0x7f060004 to 0x7f060059 in steps of exactly one, so inside this
     * block a name's position fixes its value; that stops holding at the next block.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060004;
    public static final int abc_action_bar_item_background_material = 0x7f060005;
    public static final int abc_btn_borderless_material = 0x7f060006;
    public static final int abc_btn_check_material = 0x7f060007;
    public static final int abc_btn_check_material_anim = 0x7f060008;
    /**
     * The digits at the end of these names do not track the IDs: _000 is 0x7f060009 and _015 is
     * 0x7f06000a, a step of one. Adding the suffix to a base ID does not reach the second frame.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060009;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f06000a;
    public static final int abc_btn_colored_material = 0x7f06000b;
    public static final int abc_btn_default_mtrl_shape = 0x7f06000c;
    public static final int abc_btn_radio_material = 0x7f06000d;
    public static final int abc_btn_radio_material_anim = 0x7f06000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f060010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f060011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f060012;
    public static final int abc_cab_background_internal_bg = 0x7f060013;
    public static final int abc_cab_background_top_material = 0x7f060014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f060015;
    public static final int abc_control_background_material = 0x7f060016;
    public static final int abc_dialog_material_background = 0x7f060017;
    public static final int abc_edit_text_material = 0x7f060018;
    public static final int abc_ic_ab_back_material = 0x7f060019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f06001a;
    public static final int abc_ic_clear_material = 0x7f06001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f06001c;
    public static final int abc_ic_go_search_api_material = 0x7f06001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f06001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f06001f;
    public static final int abc_ic_menu_overflow_material = 0x7f060020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f060021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f060022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060023;
    public static final int abc_ic_search_api_material = 0x7f060024;
    public static final int abc_ic_star_black_16dp = 0x7f060025;
    public static final int abc_ic_star_black_36dp = 0x7f060026;
    public static final int abc_ic_star_black_48dp = 0x7f060027;
    public static final int abc_ic_star_half_black_16dp = 0x7f060028;
    public static final int abc_ic_star_half_black_36dp = 0x7f060029;
    public static final int abc_ic_star_half_black_48dp = 0x7f06002a;
    public static final int abc_ic_voice_search_api_material = 0x7f06002b;
    /**
     * From here several names come in _dark and _light pairs that sort side by side, as 0x7f06002c
     * and 0x7f06002d. The pairing holds only where the sorted names happen to be adjacent, so the
     * right one is picked by naming its field.
     */
    public static final int abc_item_background_holo_dark = 0x7f06002c;
    public static final int abc_item_background_holo_light = 0x7f06002d;
    public static final int abc_list_divider_material = 0x7f06002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f06002f;
    public static final int abc_list_focused_holo = 0x7f060030;
    public static final int abc_list_longpressed_holo = 0x7f060031;
    public static final int abc_list_pressed_holo_dark = 0x7f060032;
    public static final int abc_list_pressed_holo_light = 0x7f060033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f060034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f060035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060037;
    public static final int abc_list_selector_holo_dark = 0x7f060038;
    public static final int abc_list_selector_holo_light = 0x7f060039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f06003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f06003b;
    public static final int abc_ratingbar_indicator_material = 0x7f06003c;
    public static final int abc_ratingbar_material = 0x7f06003d;
    public static final int abc_ratingbar_small_material = 0x7f06003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f060040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f060041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f060042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f060043;
    public static final int abc_seekbar_thumb_material = 0x7f060044;
    public static final int abc_seekbar_tick_mark_material = 0x7f060045;
    public static final int abc_seekbar_track_material = 0x7f060046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060047;
    public static final int abc_spinner_textfield_background_material = 0x7f060048;
    public static final int abc_switch_thumb_material = 0x7f060049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f06004a;
    public static final int abc_tab_indicator_material = 0x7f06004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f06004c;
    public static final int abc_text_cursor_material = 0x7f06004d;
    /**
     * Left, middle and right each take a dark then a light entry, so the six values alternate from
     * 0x7f06004e to 0x7f060053 rather than grouping all dark handles first.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f06004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f06004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f060050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f060051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f060052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f060053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f060054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f060055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060057;
    public static final int abc_textfield_search_material = 0x7f060058;
    public static final int abc_vector_test = 0x7f060059;
    /**
     * bg_chat_tag_label is 0x7f060066, thirteen above abc_vector_test at 0x7f060059, which shows
     * that consecutive fields need not hold consecutive numbers.
     */
    public static final int bg_chat_tag_label = 0x7f060066;
    public static final int bg_circle_fe6b6b = 0x7f060067;
    public static final int bg_flow_item = 0x7f060068;
    public static final int bg_order_bg_radis = 0x7f06006a;
    public static final int bg_order_button = 0x7f06006b;
    public static final int bg_order_button_fill = 0x7f06006c;
    /**
     * btn_checkbox_checked_mtrl at 0x7f06006e sits two above bg_order_button_fill at 0x7f06006c.
     * The four checkbox names then alternate between a state and its transition, because the
     * transition name sorts right after the state it starts from.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f06006e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f06006f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f060070;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f060071;
    public static final int btn_radio_off_mtrl = 0x7f060072;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f060073;
    public static final int btn_radio_on_mtrl = 0x7f060074;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f060075;
    /**
     * chat_unreadcount (0x7f06007a) and kf_chat_unreadcount (0x7f060102) are separate IDs with
     * similar names. Using one in place of the other still compiles.
     */
    public static final int chat_unreadcount = 0x7f06007a;
    public static final int dialog_background = 0x7f060083;
    /**
     * Forty emoji fields, numbered 1 to 40 in their names, take forty consecutive IDs from
     * 0x7f06008e to 0x7f0600b5. They follow string order, not numeric order: emoji_kf_1 is
     * followed by emoji_kf_10 through emoji_kf_19, and only then emoji_kf_2.
     */
    public static final int emoji_kf_1 = 0x7f06008e;
    public static final int emoji_kf_10 = 0x7f06008f;
    public static final int emoji_kf_11 = 0x7f060090;
    public static final int emoji_kf_12 = 0x7f060091;
    public static final int emoji_kf_13 = 0x7f060092;
    public static final int emoji_kf_14 = 0x7f060093;
    public static final int emoji_kf_15 = 0x7f060094;
    public static final int emoji_kf_16 = 0x7f060095;
    public static final int emoji_kf_17 = 0x7f060096;
    public static final int emoji_kf_18 = 0x7f060097;
    public static final int emoji_kf_19 = 0x7f060098;
    /**
     * Worked case: emoji_kf_2 is 0x7f060099, eleven above emoji_kf_1 at 0x7f06008e, because the
     * ten names emoji_kf_10 to emoji_kf_19 sort between them. Code that turns an emoji number n
     * into an ID must look up each field by name instead of adding n minus one to the first ID.
     */
    public static final int emoji_kf_2 = 0x7f060099;
    public static final int emoji_kf_20 = 0x7f06009a;
    public static final int emoji_kf_21 = 0x7f06009b;
    public static final int emoji_kf_22 = 0x7f06009c;
    public static final int emoji_kf_23 = 0x7f06009d;
    public static final int emoji_kf_24 = 0x7f06009e;
    public static final int emoji_kf_25 = 0x7f06009f;
    public static final int emoji_kf_26 = 0x7f0600a0;
    public static final int emoji_kf_27 = 0x7f0600a1;
    public static final int emoji_kf_28 = 0x7f0600a2;
    public static final int emoji_kf_29 = 0x7f0600a3;
    public static final int emoji_kf_3 = 0x7f0600a4;
    public static final int emoji_kf_30 = 0x7f0600a5;
    public static final int emoji_kf_31 = 0x7f0600a6;
    public static final int emoji_kf_32 = 0x7f0600a7;
    public static final int emoji_kf_33 = 0x7f0600a8;
    public static final int emoji_kf_34 = 0x7f0600a9;
    public static final int emoji_kf_35 = 0x7f0600aa;
    public static final int emoji_kf_36 = 0x7f0600ab;
    public static final int emoji_kf_37 = 0x7f0600ac;
    public static final int emoji_kf_38 = 0x7f0600ad;
    public static final int emoji_kf_39 = 0x7f0600ae;
    public static final int emoji_kf_4 = 0x7f0600af;
    public static final int emoji_kf_40 = 0x7f0600b0;
    public static final int emoji_kf_5 = 0x7f0600b1;
    public static final int emoji_kf_6 = 0x7f0600b2;
    public static final int emoji_kf_7 = 0x7f0600b3;
    public static final int emoji_kf_8 = 0x7f0600b4;
    public static final int emoji_kf_9 = 0x7f0600b5;
    /**
     * icon_back is 0x7f0600e6, forty-nine above emoji_kf_9 at 0x7f0600b5.
     */
    public static final int icon_back = 0x7f0600e6;
    public static final int icon_checkmore = 0x7f0600e7;
    public static final int icon_common_problem_group_close = 0x7f0600e8;
    public static final int icon_common_problem_group_open = 0x7f0600e9;
    public static final int icon_common_problem_search_close = 0x7f0600ea;
    /**
     * icon_cpmmon_problem_child sorts after every icon_common_ name because 'p' follows 'o', which
     * is why it takes 0x7f0600eb, after the close and open variants.
     */
    public static final int icon_cpmmon_problem_child = 0x7f0600eb;
    public static final int icon_shop_close = 0x7f0600f1;
    public static final int image_download_fail_icon = 0x7f0600f3;
    /**
     * The kf_ block runs without a gap from 0x7f0600f4 to 0x7f06014a, eighty-seven fields, so here
     * each step down the list adds exactly one.
     */
    public static final int kf_ask_like_icon_liked = 0x7f0600f4;
    public static final int kf_bg_my_label_selected = 0x7f0600f5;
    public static final int kf_bg_my_label_unselected = 0x7f0600f6;
    public static final int kf_btn_recorder_normal = 0x7f0600f7;
    public static final int kf_btn_recorder_press = 0x7f0600f8;
    public static final int kf_cancel = 0x7f0600f9;
    public static final int kf_chat_camera_f = 0x7f0600fa;
    public static final int kf_chat_camera_t = 0x7f0600fb;
    public static final int kf_chat_failure_msgs = 0x7f0600fc;
    public static final int kf_chat_file_download = 0x7f0600fd;
    public static final int kf_chat_file_icon = 0x7f0600fe;
    public static final int kf_chat_file_icon_from = 0x7f0600ff;
    public static final int kf_chat_send_btn_selector = 0x7f060100;
    public static final int kf_chat_tips_bg = 0x7f060101;
    public static final int kf_chat_unreadcount = 0x7f060102;
    /**
     * The kf_chat_ names come before every kf_chatfrom_ name because '_' sorts before 'f'.
     * kf_chat_unreadcount at 0x7f060102 therefore precedes kf_chatfrom_bg_normal at 0x7f060103.
     */
    public static final int kf_chatfrom_bg_normal = 0x7f060103;
    /**
     * The plain voice_playing entry comes before its _f1 to _f3 frames, giving 0x7f060104 then
     * 0x7f060105 to 0x7f060107. The kf_chatto_ set repeats this shape at 0x7f06010d to 0x7f060110,
     * so a frame's offset from its plain entry matches in both sets.
     */
    public static final int kf_chatfrom_voice_playing = 0x7f060104;
    public static final int kf_chatfrom_voice_playing_f1 = 0x7f060105;
    public static final int kf_chatfrom_voice_playing_f2 = 0x7f060106;
    public static final int kf_chatfrom_voice_playing_f3 = 0x7f060107;
    public static final int kf_chatting_setmode_keyboard_btn = 0x7f060108;
    public static final int kf_chatting_setmode_keyboard_btn_normal = 0x7f060109;
    public static final int kf_chatting_setmode_keyboard_btn_pressed = 0x7f06010a;
    public static final int kf_chatto_bg_normal = 0x7f06010b;
    public static final int kf_chatto_bg_normal2 = 0x7f06010c;
    public static final int kf_chatto_voice_playing = 0x7f06010d;
    public static final int kf_chatto_voice_playing_f1 = 0x7f06010e;
    public static final int kf_chatto_voice_playing_f2 = 0x7f06010f;
    public static final int kf_chatto_voice_playing_f3 = 0x7f060110;
    public static final int kf_coner_bg = 0x7f060111;
    public static final int kf_d1 = 0x7f060112;
    public static final int kf_d2 = 0x7f060113;
    public static final int kf_dialog_loading_bg = 0x7f060114;
    public static final int kf_face_del_ico_dafeult = 0x7f060115;
    public static final int kf_face_del_ico_pressed = 0x7f060116;
    public static final int kf_face_del_icon = 0x7f060117;
    public static final int kf_head_default_local = 0x7f060118;
    public static final int kf_head_default_robot = 0x7f060119;
    public static final int kf_ic_arrow_left = 0x7f06011a;
    public static final int kf_ic_cycle = 0x7f06011b;
    public static final int kf_ic_get_app_grey600_36dp = 0x7f06011c;
    public static final int kf_ic_launcher = 0x7f06011d;
    public static final int kf_icon_chat_emoji_checked = 0x7f06011e;
    public static final int kf_icon_chat_emoji_normal = 0x7f06011f;
    public static final int kf_icon_chat_file = 0x7f060120;
    public static final int kf_icon_chat_investigate = 0x7f060121;
    public static final int kf_icon_chat_photo = 0x7f060122;
    public static final int kf_icon_chat_pic = 0x7f060123;
    public static final int kf_icon_chat_question = 0x7f060124;
    public static final int kf_icon_chat_vedio = 0x7f060125;
    public static final int kf_icon_chat_voice = 0x7f060126;
    public static final int kf_icon_chattype_add = 0x7f060127;
    public static final int kf_icon_main_button = 0x7f060128;
    /**
     * kf_image_download_fail_icon (0x7f060129) and image_download_fail_icon (0x7f0600f3) are two
     * distinct IDs, so choosing between them is a matter of which field is named.
     */
    public static final int kf_image_download_fail_icon = 0x7f060129;
    public static final int kf_input_bar_bg_active = 0x7f06012a;
    public static final int kf_input_bar_bg_normal = 0x7f06012b;
    public static final int kf_investigate_cancel_btn = 0x7f06012c;
    public static final int kf_investigate_edittext = 0x7f06012d;
    public static final int kf_investigate_ok_btn = 0x7f06012e;
    public static final int kf_investigate_select = 0x7f06012f;
    public static final int kf_investigate_unselect = 0x7f060130;
    public static final int kf_item_viewpager = 0x7f060131;
    public static final int kf_main_background = 0x7f060132;
    public static final int kf_offlinedialog_et_bg = 0x7f060133;
    public static final int kf_pic_thumb_bg = 0x7f060134;
    public static final int kf_radiobutton_selector = 0x7f060135;
    public static final int kf_recorder = 0x7f060136;
    public static final int kf_robot_useful_blue = 0x7f060137;
    public static final int kf_robot_useful_grey = 0x7f060138;
    public static final int kf_robot_useless_blue = 0x7f060139;
    public static final int kf_robot_useless_grey = 0x7f06013a;
    public static final int kf_selector_firstmine_text_color = 0x7f06013b;
    public static final int kf_selector_select_my_labels = 0x7f06013c;
    /**
     * kf_v1 to kf_v7 hold seven consecutive values, 0x7f06013d to 0x7f060143, because no other
     * name sorts between them. The kf_v_anim names come after kf_v7 because '_' sorts after every
     * digit.
     */
    public static final int kf_v1 = 0x7f06013d;
    public static final int kf_v2 = 0x7f06013e;
    public static final int kf_v3 = 0x7f06013f;
    public static final int kf_v4 = 0x7f060140;
    public static final int kf_v5 = 0x7f060141;
    public static final int kf_v6 = 0x7f060142;
    public static final int kf_v7 = 0x7f060143;
    /**
     * Each kf_v_anim base name is directly followed by its _left form, so the base IDs step by two
     * (0x7f060144, 0x7f060146, 0x7f060148) and the _left IDs fill the odd slots between them.
     */
    public static final int kf_v_anim1 = 0x7f060144;
    public static final int kf_v_anim1_left = 0x7f060145;
    public static final int kf_v_anim2 = 0x7f060146;
    public static final int kf_v_anim2_left = 0x7f060147;
    public static final int kf_v_anim3 = 0x7f060148;
    public static final int kf_v_anim3_left = 0x7f060149;
    public static final int kf_voice_to_short = 0x7f06014a;
    /**
     * marker is 0x7f060157, thirteen above kf_voice_to_short at 0x7f06014a, which closes the
     * gap-free kf_ run.
     */
    public static final int marker = 0x7f060157;
    /**
     * The notification_ and notify_ fields form one gap-free run of twelve, 0x7f060166 to
     * 0x7f060171. notify_panel_notification_icon_bg comes last because "notify" sorts after
     * "notification".
     */
    public static final int notification_action_background = 0x7f060166;
    public static final int notification_bg = 0x7f060167;
    public static final int notification_bg_low = 0x7f060168;
    public static final int notification_bg_low_normal = 0x7f060169;
    public static final int notification_bg_low_pressed = 0x7f06016a;
    public static final int notification_bg_normal = 0x7f06016b;
    public static final int notification_bg_normal_pressed = 0x7f06016c;
    public static final int notification_icon_background = 0x7f06016d;
    public static final int notification_template_icon_bg = 0x7f06016e;
    public static final int notification_template_icon_low_bg = 0x7f06016f;
    public static final int notification_tile_bg = 0x7f060170;
    public static final int notify_panel_notification_icon_bg = 0x7f060171;
    public static final int pic_thumb_bg = 0x7f060174;
    public static final int progressbar_refresh = 0x7f060175;
    public static final int setting = 0x7f060180;
    /**
     * The three timelline_dot_ IDs follow string order, so bottom (0x7f060191) precedes first
     * (0x7f060192) and normal (0x7f060193). Their numbers say nothing about any order the words
     * suggest.
     */
    public static final int timelline_dot_bottom = 0x7f060191;
    public static final int timelline_dot_first = 0x7f060192;
    public static final int timelline_dot_normal = 0x7f060193;
    public static final int title_bar_back = 0x7f060194;
    public static final int tooltip_frame_dark = 0x7f060195;
    public static final int tooltip_frame_light = 0x7f060196;
    /**
     * white_shape_radius and white_shape_radius2 hold the two highest values, 0x7f0601bb and
     * 0x7f0601bc. They start thirty-seven above tooltip_frame_light at 0x7f060196, and the
     * suffixed name follows the plain one because the plain name is its prefix.
     */
    public static final int white_shape_radius = 0x7f0601bb;
    public static final int white_shape_radius2 = 0x7f0601bc;
}
