/*
 * Holds a flat table of named int values as private static int fields, with no methods, so the
 * table has no behaviour of its own. The fields are static and not final, so they are not
 * compile-time constants: each value is stored in the class's static storage and assigned once, in
 * declaration order, when the class is initialized. Because they are private, Java code outside
 * this class cannot name them directly. Apart from id_android_content, the values lie between
 * 2131165184 and 2131165423. Declaration order does not follow numeric order, so the field below
 * one in the source is not its numeric neighbour.
 */
package com.zl.inputmethod.latin;

/**
 * Marking the class final blocks subclassing. With no constructor declared, Java supplies a public
 * no-argument one, but an instance would hold no state because every field is static.
 */
public final class ResourceIdsA {


    /**
     * Each value is written out as a literal, so reordering these declarations changes no value;
     * only editing the number does.
     */
    private static int id_host_root = 2131165234;

    private static int id_hide_btn = 2131165204;

    private static int id_header_icon = 2131165316;

    private static int id_bottom_title_bar = 2131165191;

    private static int id_bottom_tv1 = 2131165192;

    private static int id_hand_write_item_right = 2131165221;

    private static int id_voice_size_tv = 2131165397;

    /**
     * ResourceIdsB declares a field with this same name holding 2131361826, so the name alone does
     * not fix the value; the declaring class does.
     */
    private static int id_voice_input_save = 2131165407;

    /**
     * id_guide_title_txt (2131165279) and id_guide_title (2131165281, declared below) differ by
     * two. id_guide_title_title (2131165323), id_guide_title_layout (2131165324) and
     * id_guide_title_bg (2131165355) hold yet other values, so these similar names are not
     * interchangeable.
     */
    private static int id_guide_title_txt = 2131165279;

    private static int id_voice_set_rb = 2131165394;

    private static int id_voice_input_rb = 2131165392;

    private static int id_skin_save_bt = 2131165228;

    private static int id_skin_text_edit = 2131165230;

    private static int id_guide_btn = 2131165256;

    private static int id_voice_help_anchor = 2131165389;

    private static int id_guide_title = 2131165281;

    private static int id_guide_finish_btn = 2131165342;

    private static int id_guide_title_finish_btn = 2131165278;

    private static int id_guide_free_finish_btn = 2131165268;

    private static int id_guide_free_btn = 2131165267;

    private static int id_guide_txt_gif_view = 2131165288;

    private static int id_guide_anchor = 2131165266;

    private static int id_guide_use_btn = 2131165242;

    /**
     * id_android_content is the only field here whose value, 16842752, lies outside the 2131165184
     * to 2131165423 span that holds all the other fields.
     */
    private static int id_android_content = 16842752;

    private static int id_guide_flowtime = 2131165349;

    private static int id_guide_more_anchor = 2131165270;

    private static int id_guide_button_test_result_txt = 2131165277;

    private static int id_guide_finish_bg = 2131165351;

    private static int id_guide_mask_iv = 2131165326;

    private static int id_guide_function_icons_anchor = 2131165353;

    private static int id_tv_btn_btn = 2131165194;

    private static int id_table_layout_capture_scrollview = 2131165205;

    private static int id_guide_button_anim_container = 2131165282;

    private static int id_guide_auto_explain_save_data = 2131165358;

    private static int id_guide_auto_explain_close = 2131165359;

    private static int id_skin_item_title_txt = 2131165227;

    private static int id_rl_roundrect_capture_shortcut = 2131165215;

    /**
     * The six id_tv_capture_edittext_* fields are consecutive by value but not by declaration:
     * title_bar is 2131165209, title_update 210, text 211, name 212, detail 213 and title_content
     * 214 (same 21311652 prefix).
     */
    private static int id_tv_capture_edittext_detail = 2131165213;

    private static int id_tv_capture_edittext_title_content = 2131165214;

    private static int id_tv_capture_edittext_text = 2131165211;

    private static int id_tv_capture_edittext_name = 2131165212;

    private static int id_tv_capture_edittext_title_update = 2131165210;

    private static int id_tv_capture_edittext_title_bar = 2131165209;

    private static int id_show_btn = 2131165390;

    private static int id_skin_set_head_txt = 2131165224;

    /**
     * id_add (2131165196), id_btn_add (2131165201) and id_btn_add_at (2131165240) are three
     * separate values despite the shared word.
     */
    private static int id_add = 2131165196;

    private static int id_shortcut_setting_add = 2131165295;

    /**
     * id_one_btn to id_six_btn run from 2131165304 to 2131165309, one apart and in declaration
     * order. The Nth button is therefore 2131165303 plus N; for example, id_four_btn is 2131165303
     * + 4 = 2131165307.
     */
    private static int id_one_btn = 2131165304;

    private static int id_two_btn = 2131165305;

    private static int id_three_btn = 2131165306;

    private static int id_four_btn = 2131165307;

    private static int id_five_btn = 2131165308;

    private static int id_six_btn = 2131165309;

    private static int id_skin_set_left_txt = 2131165226;

    private static int id_skin_set_check = 2131165225;

    private static int id_voice_input_more = 2131165403;

    private static int id_guide_thanks_view = 2131165284;

    private static int id_voice_input_more_pin = 2131165408;

    private static int id_shortcut_setting_delete = 2131165294;

    private static int id_guide_info_bar = 2131165252;

    /**
     * id_guide_button_step_bg through id_guide_finish_bg2 take 2131165244 to 2131165249 in
     * declaration order. id_guide_button_finger, declared after them, holds 2131165243, just below
     * the run.
     */
    private static int id_guide_button_step_bg = 2131165244;

    private static int id_guide_button_bg = 2131165245;

    private static int id_guide_finish_step_bg = 2131165246;

    private static int id_guide_finish_bg4 = 2131165247;

    private static int id_guide_finish_logo = 2131165248;

    private static int id_guide_finish_bg2 = 2131165249;

    private static int id_guide_button_finger = 2131165243;

    private static int id_guide_title_layout = 2131165324;

    private static int id_guide_auto_explain_share = 2131165317;

    private static int id_guide_title_title = 2131165323;

    private static int id_guide_auto_explain_layout = 2131165318;

    private static int id_guide_auto_explain_tv = 2131165319;

    private static int id_guide_free_finish_bg = 2131165350;

    private static int id_guide_finish_anim_view = 2131165325;

    private static int id_guide_auto_explain_iv = 2131165327;

    private static int id_guide_anim_info_txt = 2131165321;

    private static int id_guide_anim_info_bar = 2131165320;

    /**
     * id_guide_finish_bg2_1 (2131165352) is one above id_guide_finish_bg (2131165351) and far from
     * id_guide_finish_bg2 (2131165249), so the suffix does not track the value.
     */
    private static int id_guide_finish_bg2_1 = 2131165352;

    private static int id_guide_anim_info_warn_txt = 2131165322;

    private static int id_guide_title_bg = 2131165355;

    private static int id_skin_save_info_txt = 2131165229;

    /**
     * id_voice_input_more_menu_del (2131165419) and id_voice_input_more_menu_delete (2131165395)
     * are distinct fields with distinct values.
     */
    private static int id_voice_input_more_menu_del = 2131165419;

    private static int id_voice_input_more_menu_search = 2131165415;

    private static int id_voice_input_more_menu_share = 2131165417;

    private static int id_voice_input_more_menu_share_item = 2131165418;

    private static int id_voice_input_more_menu_save = 2131165416;

    private static int id_voice_input_more_menu_rename = 2131165420;

    private static int id_guide_agreement_view = 2131165364;

    private static int id_frame_capture_content = 2131165272;

    private static int id_voice_input_save_and_correct = 2131165372;

    private static int id_voice_input_postion_append = 2131165370;

    private static int id_voice_input_right_function_container = 2131165393;

    private static int id_clear_txt = 2131165255;

    private static int id_voice_input_root_layout = 2131165388;

    private static int id_ad_layout = 2131165200;

    private static int id_voice_input_layout = 2131165376;

    /**
     * id_function_bar (2131165382) sits between id_voice_input_func_del (381) and
     * id_voice_input_func_send_enter (383), so these four fields, ending with
     * id_voice_input_func_space at 384, form one consecutive run.
     */
    private static int id_function_bar = 2131165382;

    private static int id_voice_input_func_del = 2131165381;

    private static int id_voice_input_func_send_enter = 2131165383;

    private static int id_voice_input_func_space = 2131165384;

    private static int id_guide_intro_step_icon = 2131165274;

    private static int id_divider = 2131165203;

    private static int id_activation_code = 2131165186;

    private static int id_ad_back_btn = 2131165195;

    private static int id_btn_add_at = 2131165240;

    private static int id_voice_input_more_keyword_layout = 2131165402;

    /**
     * id_voice_input_more_menu_tip_1 to tip_6 hold 2131165310 to 2131165315 in suffix order, even
     * though tip_5 and tip_6 are declared after way1. Likewise, way1 to way8 hold 2131165296 to
     * 2131165303.
     */
    private static int id_voice_input_more_menu_tip_1 = 2131165310;

    private static int id_voice_input_more_menu_tip_2 = 2131165311;

    private static int id_voice_input_more_menu_tip_3 = 2131165312;

    private static int id_voice_input_more_menu_tip_4 = 2131165313;

    private static int id_voice_input_more_menu_way1 = 2131165296;

    private static int id_voice_input_more_menu_tip_5 = 2131165314;

    private static int id_voice_input_more_menu_tip_6 = 2131165315;

    private static int id_voice_input_more_menu_way2 = 2131165297;

    private static int id_voice_input_more_menu_way3 = 2131165298;

    private static int id_voice_input_more_menu_way4 = 2131165299;

    private static int id_voice_input_more_menu_way5 = 2131165300;

    private static int id_voice_input_more_menu_way6 = 2131165301;

    private static int id_voice_input_more_menu_way7 = 2131165302;

    private static int id_voice_input_more_menu_way8 = 2131165303;

    private static int id_skin_item_info_txt = 2131165218;

    private static int id_rl_capture_edittext_detail = 2131165216;

    private static int id_rl_capture_edittext_title = 2131165217;

    private static int id_rl_capture_shortcut_groupofimg = 2131165291;

    /**
     * id_ad_bottom_container holds the lowest value in this class, 2131165184; id_bottom_tv2
     * follows it at 2131165185.
     */
    private static int id_ad_bottom_container = 2131165184;

    private static int id_table_layout_capture_title = 2131165273;

    private static int id_guide_fix_view = 2131165253;

    private static int id_guide_title_step = 2131165283;

    private static int id_voice_input_exit_root_layout = 2131165362;

    /**
     * id_voice_size (2131165409), id_voice_size_tv (2131165397) and id_voice_size_layout
     * (2131165391) are unrelated by value despite the shared prefix.
     */
    private static int id_voice_size = 2131165409;

    private static int id_voice_input_exit_anchor = 2131165363;

    private static int id_btn_big_point_right = 2131165202;

    private static int id_scroll_view_voice_input = 2131165357;

    private static int id_shortcut_setting_return = 2131165292;

    private static int id_shortcut_setting_edit = 2131165293;

    /**
     * id_shortcut_setting_listview (2131165343) is followed by item_rl, item_textphrase, item_img,
     * item_edit and item_del at 344 to 348, in declaration order.
     */
    private static int id_shortcut_setting_listview = 2131165343;

    private static int id_shortcut_setting_item_rl = 2131165344;

    private static int id_shortcut_setting_item_textphrase = 2131165345;

    private static int id_shortcut_setting_item_img = 2131165346;

    private static int id_shortcut_setting_item_edit = 2131165347;

    private static int id_shortcut_setting_item_del = 2131165348;

    private static int id_shortcut_setting_bottom_layout = 2131165287;

    private static int id_voice_input_exit_btn_tv = 2131165361;

    private static int id_voice_input_tip = 2131165380;

    private static int id_guide_auto_explain_save = 2131165354;

    private static int id_hand_write_item_title = 2131165223;

    private static int id_table_layout_capture_scroll = 2131165329;

    private static int id_voice_input_more_menu_item_rename = 2131165421;

    private static int id_voice_input_more_menu_tag = 2131165399;

    private static int id_voice_input_more_menu_saveto = 2131165398;

    private static int id_guide_share = 2131165386;

    private static int id_func_da = 2131165378;

    private static int id_voice_input_func_fanyi = 2131165373;

    private static int id_voice_input_func_meishi = 2131165374;

    private static int id_voice_input_func_move = 2131165375;

    private static int id_btn_big_point = 2131165198;

    private static int id_btn_big_point_left = 2131165199;

    private static int id_guide_backdrop = 2131165271;

    private static int id_layout_function_icons = 2131165365;

    private static int id_voice_input_exit_save = 2131165371;

    private static int id_voice_size_layout = 2131165391;

    /**
     * id_voice_input_keyboard_btn_layout through id_voice_input_keyboard_layout take 2131165330 to
     * 2131165335 in order, and id_voice_input_list_1 to 6 continue from 2131165336.
     */
    private static int id_voice_input_keyboard_btn_layout = 2131165330;

    private static int id_voice_input_keyboard_enter = 2131165331;

    private static int id_voice_input_keyboard_del = 2131165332;

    private static int id_voice_input_keyboard_space = 2131165333;

    private static int id_voice_input_keyboard_cancel = 2131165334;

    private static int id_voice_input_keyboard_layout = 2131165335;

    private static int id_voice_input_more_menu_box = 2131165410;

    private static int id_guide_button_consent_btn = 2131165238;

    private static int id_guide_button_info_txt = 2131165239;

    private static int id_voice_input_all_right_tv = 2131165385;

    private static int id_guide_restart_btn = 2131165254;

    private static int id_guide_button_num_txt = 2131165269;

    private static int id_hand_write_item_head = 2131165222;

    private static int id_guide_button_agreement_option_layout = 2131165377;

    private static int id_voice_input_result_func_btn_layout = 2131165387;

    private static int id_guide_button_open_capture_btn = 2131165276;

    private static int id_voice_input_function_left = 2131165379;

    private static int id_voice_input_geore_handle_tip = 2131165356;

    private static int id_voice_input_more_ll = 2131165396;

    private static int id_btn_add = 2131165201;

    /**
     * id_groupofimg_gif_view_1 to 4 are 2131165285, 286, 289 and 290. The gap at 287 and 288
     * belongs to id_shortcut_setting_bottom_layout and id_guide_txt_gif_view.
     */
    private static int id_groupofimg_gif_view_1 = 2131165285;

    private static int id_groupofimg_gif_view_2 = 2131165286;

    private static int id_groupofimg_gif_view_3 = 2131165289;

    private static int id_groupofimg_gif_view_4 = 2131165290;

    private static int id_bottom_more_layout = 2131165197;

    private static int id_voice_input_save_rename = 2131165406;

    /**
     * id_voice_size_iv1 to iv3 count down: 2131165413, 2131165412, 2131165411. The suffix
     * therefore runs opposite to the value.
     */
    private static int id_voice_size_iv1 = 2131165413;

    private static int id_voice_size_iv2 = 2131165412;

    private static int id_voice_size_iv3 = 2131165411;

    private static int id_hide_function_btn = 2131165219;

    private static int id_half_function_btn = 2131165220;

    private static int id_voice_input_more_menu_delete = 2131165395;

    /**
     * Among the id_voice_input_tip_iv* fields, iv1 is 2131165366 and iv2 is 367, but iv3 holds 369
     * and iv4 holds 368, so the last two are swapped relative to their suffixes.
     */
    private static int id_voice_input_tip_iv4 = 2131165368;

    private static int id_voice_input_tip_iv1 = 2131165366;

    private static int id_voice_input_tip_iv2 = 2131165367;

    private static int id_voice_input_tip_iv3 = 2131165369;

    private static int id_voice_input_result_tv = 2131165400;

    private static int id_voice_input_list_1 = 2131165336;

    private static int id_voice_input_list_2 = 2131165337;

    private static int id_voice_input_list_3 = 2131165338;

    private static int id_voice_input_list_4 = 2131165339;

    private static int id_voice_input_list_5 = 2131165340;

    private static int id_voice_input_list_6 = 2131165341;

    private static int id_app_name = 2131165241;

    private static int id_ad_background = 2131165236;

    private static int id_ad_logo = 2131165237;

    private static int id_voice_input_detail = 2131165401;

    private static int id_guide_reset_btn = 2131165250;

    private static int id_guide_finish_bottom_layout = 2131165328;

    private static int id_activation_edt = 2131165187;

    private static int id_voice_input_more_menu_pin = 2131165360;

    private static int id_activation_txt = 2131165188;

    private static int id_capture_relative_layout = 2131165251;

    private static int id_bottom_tv_bg = 2131165193;

    private static int id_bottom_tv2 = 2131165185;

    private static int id_guide_create_share_account = 2131165405;

    private static int id_voice_input_tip_anim_tv2 = 2131165404;

    private static int id_guide_account_sina = 2131165275;

    private static int id_guide_intro_next_step = 2131165265;

    private static int id_guide_intro_step_3 = 2131165263;

    /**
     * id_guide_intro_step_1 is 2131165259 while step_2 is 258. Within 2131165257 to 265, the value
     * order is btn_start_using, step_2, step_1, step_1_title, step_2_word, step_2_title, step_3,
     * step_3_title, next_step.
     */
    private static int id_guide_intro_step_1 = 2131165259;

    private static int id_guide_intro_step_2_title = 2131165262;

    private static int id_guide_intro_step_2 = 2131165258;

    private static int id_guide_intro_step_3_title = 2131165264;

    private static int id_guide_intro_step_1_title = 2131165260;

    private static int id_guide_intro_step_2_word = 2131165261;

    private static int id_guide_intro_btn_start_using = 2131165257;

    private static int id_voice_save_tip_btn = 2131165414;

    /**
     * id_guide_info_winxin_zhuihao (2131165422) and id_guide_info_winxin_fenxiang (2131165423)
     * hold the two highest values in this class.
     */
    private static int id_guide_info_winxin_zhuihao = 2131165422;

    private static int id_guide_info_winxin_fenxiang = 2131165423;

    private static int id_table_layout_capture_bottom = 2131165280;

    private static int id_activity_extra = 2131165189;

    private static int id_tv_btn_title = 2131165206;

    private static int id_table_layout_capture_tab = 2131165208;

    private static int id_activation_complete = 2131165190;

    private static int id_tv_btn_del = 2131165207;

    private static int id_guide_fix_btn = 2131165231;

    private static int id_guide_info_txt = 2131165233;

    private static int id_guide_fix_info_bar = 2131165232;

    /**
     * id_quit is the last field assigned during class initialization; its value, 2131165235, sits
     * between id_host_root (234) and id_ad_background (236).
     */
    private static int id_quit = 2131165235;
}
