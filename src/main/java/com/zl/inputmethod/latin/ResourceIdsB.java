/*
 * Holds a second flat table of named int values as private static, non-final fields, with no
 * methods. Its 36 values are distinct and fill 2131361792 to 2131361827 with no gap, though
 * declaration order is not value order.
 */
package com.zl.inputmethod.latin;

public final class ResourceIdsB {


    private static int id_capture_shortcut_item_more_link = 2131361800;

    private static int id_voice_full_size_tv = 2131361821;

    private static int id_more_menu_tv = 2131361810;

    private static int id_back_btn = 2131361792;

    private static int id_edit_keyword = 2131361793;

    private static int id_voice_save_tip = 2131361827;

    private static int id_voice_full_size_layout = 2131361822;

    private static int id_voice_input_function_right = 2131361824;

    private static int id_voice_input_quit = 2131361825;

    /**
     * This field holds 2131361826, while ResourceIdsA has a field of the same name holding
     * 2131165407.
     */
    private static int id_voice_input_save = 2131361826;

    private static int id_voice_input_root_search = 2131361823;

    private static int id_capture_shortcut_item_up = 2131361796;

    private static int id_capture_shortcut_item_down = 2131361797;

    private static int id_capture_shortcut_item_listview = 2131361795;

    private static int id_back = 2131361794;

    private static int id_capture_shortcut_item_title = 2131361803;

    /**
     * The capture_shortcut_item_img_* suffixes cannot be turned into values by arithmetic. img_8,
     * img_7, img_5, img_1, img_0 and img_more take 2131361804 to 809 in that order, and img_9,
     * img_10, img_2, img_3, img_4 and img_6 take 2131361815 to 820.
     */
    private static int id_capture_shortcut_item_img_2 = 2131361817;

    private static int id_capture_shortcut_item_img_3 = 2131361818;

    private static int id_capture_shortcut_item_img_4 = 2131361819;

    private static int id_capture_shortcut_item_img_5 = 2131361806;

    private static int id_capture_shortcut_item_img_0 = 2131361808;

    private static int id_capture_shortcut_item_img_1 = 2131361807;

    private static int id_capture_shortcut_item_img_more = 2131361809;

    private static int id_capture_shortcut_item_img_6 = 2131361820;

    private static int id_capture_shortcut_item_img_10 = 2131361816;

    private static int id_capture_shortcut_item_img_9 = 2131361815;

    private static int id_capture_shortcut_item_img_7 = 2131361805;

    private static int id_capture_shortcut_item_text = 2131361812;

    private static int id_capture_shortcut_gif_view = 2131361811;

    private static int id_capture_shortcut_item_link = 2131361802;

    private static int id_capture_shortcut_item_img_layout = 2131361801;

    private static int id_capture_shortcut_item_img_8 = 2131361804;

    private static int id_capture_shortcut_item = 2131361813;

    private static int id_capture_shortcut_item_conent_layout = 2131361814;

    private static int id_capture_shortcut_update_txt = 2131361798;

    private static int id_capture_shortcut_detail_txt = 2131361799;
}
