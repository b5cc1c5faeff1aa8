/*
 * Holds a third flat table of 166 named int values as private static, non-final fields, with no
 * methods. The values are distinct and fill 2130903040 to 2130903205 with no gap. They come in
 * runs that mostly follow declaration order, but the runs are interleaved. For example,
 * ime_keyboard_bopomofo, ime_keyboard_arabic and ime_keyboard_bottom hold the three lowest values,
 * yet they are declared far apart. Many names reappear in ResourceIdsF with different values, so a
 * value depends on which class it is read from.
 */
package com.zl.inputmethod.latin;

public final class ResourceIdsC {


    /**
     * ime_keyboard_14key (2130903066) is followed by the twelve kbd_capllock fields, so
     * kbd_capllock_N is 2130903066 plus N; for N = 12, that gives 2130903078.
     */
    private static int ime_keyboard_14key = 2130903066;

    private static int kbd_capllock_1 = 2130903067;

    private static int kbd_capllock_2 = 2130903068;

    private static int kbd_capllock_3 = 2130903069;

    private static int kbd_capllock_4 = 2130903070;

    private static int kbd_capllock_5 = 2130903071;

    private static int kbd_capllock_6 = 2130903072;

    private static int kbd_capllock_7 = 2130903073;

    private static int kbd_capllock_8 = 2130903074;

    private static int kbd_capllock_9 = 2130903075;

    private static int kbd_capllock_10 = 2130903076;

    private static int kbd_capllock_11 = 2130903077;

    private static int kbd_capllock_12 = 2130903078;

    /**
     * kbd_phone_symbols_shift_N continues straight on from the capllock run as 2130903078 plus N.
     * For example, shift_1 is 2130903079 and shift_13 is 2130903091.
     */
    private static int kbd_phone_symbols_shift_1 = 2130903079;

    private static int kbd_phone_symbols_shift_2 = 2130903080;

    private static int kbd_phone_symbols_shift_3 = 2130903081;

    private static int kbd_phone_symbols_shift_4 = 2130903082;

    private static int kbd_phone_symbols_shift_5 = 2130903083;

    private static int kbd_phone_symbols_shift_6 = 2130903084;

    private static int kbd_phone_symbols_shift_7 = 2130903085;

    private static int kbd_phone_symbols_shift_8 = 2130903086;

    private static int kbd_phone_symbols_shift_9 = 2130903087;

    private static int kbd_phone_symbols_shift_10 = 2130903088;

    private static int kbd_phone_symbols_shift_11 = 2130903089;

    private static int kbd_phone_symbols_shift_12 = 2130903090;

    private static int kbd_phone_symbols_shift_13 = 2130903091;

    /**
     * ime_keyboard_bopomofo holds the lowest value in this class, 2130903040, though it is
     * declared after the run above.
     */
    private static int ime_keyboard_bopomofo = 2130903040;

    /**
     * The kbd_number_* fields take 2130903118 to 2130903143 strictly in declaration order. The
     * same names in ResourceIdsF hold other values; for example, kbd_number_dot is 2131492881
     * there.
     */
    private static int kbd_number_dot = 2130903118;

    private static int kbd_number_left = 2130903119;

    private static int kbd_number_5 = 2130903120;

    private static int kbd_number_9 = 2130903121;

    private static int kbd_number_8 = 2130903122;

    private static int kbd_number_space = 2130903123;

    private static int kbd_number_right = 2130903124;

    private static int kbd_number_3 = 2130903125;

    private static int kbd_number_2 = 2130903126;

    private static int kbd_number_4 = 2130903127;

    private static int kbd_number_1 = 2130903128;

    private static int kbd_number_7 = 2130903129;

    private static int kbd_number_6 = 2130903130;

    private static int kbd_number_enter = 2130903131;

    private static int kbd_number_backspace = 2130903132;

    private static int kbd_number_add = 2130903133;

    private static int kbd_number_plus = 2130903134;

    private static int kbd_number_mutiple = 2130903135;

    private static int kbd_number_subduction = 2130903136;

    private static int kbd_number_divide = 2130903137;

    private static int kbd_number_equal = 2130903138;

    private static int kbd_number_zero = 2130903139;

    private static int kbd_number_up = 2130903140;

    private static int kbd_number_A = 2130903141;

    private static int kbd_number_F = 2130903142;

    private static int kbd_number_E = 2130903143;

    /**
     * ime_keyboard_mark to ime_keyboard_qwertyenglish fill 2130903092 to 2130903117 in order. This
     * bridges the shift-symbol run ending at 2130903091 and the kbd_number_* run starting at
     * 2130903118.
     */
    private static int ime_keyboard_mark = 2130903092;

    private static int ime_keyboard_string = 2130903093;

    private static int ime_keyboard_engsymbols = 2130903094;

    private static int ime_keyboard_ch_expression_ayb = 2130903095;

    private static int ime_keyboard_mini_watch_sogou_right = 2130903096;

    private static int ime_keyboard_ch_symbols = 2130903097;

    private static int ime_keyboard_tc_naga = 2130903098;

    private static int ime_keyboard_zhuyin = 2130903099;

    private static int ime_keyboard_mini_qwerty = 2130903100;

    private static int ime_keyboard_arabic_variants = 2130903101;

    private static int ime_keyboard_ch_expression_emoticon_watch_ok = 2130903102;

    private static int ime_keyboard_mini_qwerty_right = 2130903103;

    private static int ime_keyboard_alphabet_sogou = 2130903104;

    private static int ime_keyboard_tc_dy2017 = 2130903105;

    private static int ime_keyboard_nine_grid_sogou = 2130903106;

    private static int ime_keyboard_wubi86 = 2130903107;

    private static int ime_keyboard_mini_watch_right = 2130903108;

    private static int ime_keyboard_convenient_number_sogou = 2130903109;

    private static int ime_keyboard_transform = 2130903110;

    private static int ime_keyboard_wubi98 = 2130903111;

    private static int ime_keyboard_ch_expression = 2130903112;

    private static int ime_keyboard_tc_qj = 2130903113;

    private static int ime_keyboard_number_sogou = 2130903114;

    private static int ime_keyboard_ch_expression_english_watch_ok = 2130903115;

    private static int ime_keyboard_zhuangtai = 2130903116;

    private static int ime_keyboard_qwertyenglish = 2130903117;

    private static int ime_keyboard_arabic = 2130903041;

    /**
     * kbd_view_num to kbd_view_input run from 2130903170 to 2130903192 in declaration order, so
     * the item suffixes are not in numeric order: kbd_view_item1 is 2130903173, while
     * kbd_view_item3 is 2130903171.
     */
    private static int kbd_view_num = 2130903170;

    private static int kbd_view_item3 = 2130903171;

    private static int kbd_view_item2 = 2130903172;

    private static int kbd_view_item1 = 2130903173;

    private static int kbd_view_q = 2130903174;

    private static int kbd_view_item6 = 2130903175;

    private static int kbd_view_item5 = 2130903176;

    private static int kbd_view_item7 = 2130903177;

    private static int kbd_view_item9 = 2130903178;

    private static int kbd_view_symbols = 2130903179;

    private static int kbd_view_item8 = 2130903180;

    private static int kbd_view_item4 = 2130903181;

    private static int kbd_view_enter = 2130903182;

    private static int kbd_view_backspace = 2130903183;

    private static int kbd_view_gold = 2130903184;

    private static int kbd_view_item_e = 2130903185;

    private static int kbd_view_item_b = 2130903186;

    private static int kbd_view_item_d = 2130903187;

    private static int kbd_view_item_c = 2130903188;

    private static int kbd_view_item_a = 2130903189;

    private static int kbd_view_item_f = 2130903190;

    private static int kbd_view_alphabet = 2130903191;

    private static int kbd_view_input = 2130903192;

    /**
     * kbd_mini_item_3, _2 and _1 take 2130903193, 194 and 195, so the values count up while the
     * suffix counts down.
     */
    private static int kbd_mini_item_3 = 2130903193;

    private static int kbd_mini_item_2 = 2130903194;

    private static int kbd_mini_item_1 = 2130903195;

    /**
     * ime_keyboard_candidates through ime_keyboard_symbol take 2130903144 to 2130903169 in order,
     * starting directly after kbd_number_E at 2130903143. The guide_layout_* and
     * layout_view_keyboard names mixed in are part of the same run.
     */
    private static int ime_keyboard_candidates = 2130903144;

    private static int ime_keyboard_mark_row = 2130903145;

    private static int ime_keyboard_nine = 2130903146;

    private static int ime_keyboard_tool_column = 2130903147;

    private static int ime_keyboard_tool_row = 2130903148;

    private static int ime_keyboard_watch = 2130903149;

    private static int ime_keyboard_handwriting = 2130903150;

    private static int ime_keyboard_sign = 2130903151;

    private static int ime_keyboard_word = 2130903152;

    private static int ime_keyboard_main = 2130903153;

    private static int ime_keyboard_english = 2130903154;

    private static int ime_keyboard_quotes = 2130903155;

    private static int ime_keyboard_stroke = 2130903156;

    private static int ime_keyboard_calendar = 2130903157;

    private static int guide_layout_finish_3 = 2130903158;

    private static int guide_layout_consent_3 = 2130903159;

    private static int ime_keyboard_clipboard = 2130903160;

    private static int guide_layout_freestyle = 2130903161;

    private static int layout_view_keyboard = 2130903162;

    private static int ime_keyboard_english_6row = 2130903163;

    private static int ime_keyboard_cell_html = 2130903164;

    private static int ime_num_keyboard = 2130903165;

    private static int guide_layout_consent_1 = 2130903166;

    private static int ime_keyboard_top = 2130903167;

    private static int ime_num_symbol_keyboard = 2130903168;

    private static int ime_keyboard_symbol = 2130903169;

    private static int ime_keyboard_bottom = 2130903042;

    /**
     * kbd_phone_number_1 to 9 and space fill 2130903196 to 205 in the order 4, 5, 6, 1, 2, 3,
     * space, 7, 8, 9. So kbd_phone_number_1 is 2130903199, not 2130903196.
     */
    private static int kbd_phone_number_4 = 2130903196;

    private static int kbd_phone_number_5 = 2130903197;

    private static int kbd_phone_number_6 = 2130903198;

    private static int kbd_phone_number_1 = 2130903199;

    private static int kbd_phone_number_2 = 2130903200;

    private static int kbd_phone_number_3 = 2130903201;

    private static int kbd_phone_number_space = 2130903202;

    private static int kbd_phone_number_7 = 2130903203;

    private static int kbd_phone_number_8 = 2130903204;

    private static int kbd_phone_number_9 = 2130903205;

    /**
     * In this low run, kbd_phone_symbols_1 to 12 are 2130903043 plus N. kbd_phone_number_0 then
     * takes 2130903056, which pushes kbd_phone_symbols_13 to 18 up by one to 2130903057 through
     * 062.
     */
    private static int ime_keyboard_ch_expression_emoticon = 2130903043;

    private static int kbd_phone_symbols_1 = 2130903044;

    private static int kbd_phone_symbols_2 = 2130903045;

    private static int kbd_phone_symbols_3 = 2130903046;

    private static int kbd_phone_symbols_4 = 2130903047;

    private static int kbd_phone_symbols_5 = 2130903048;

    private static int kbd_phone_symbols_6 = 2130903049;

    private static int kbd_phone_symbols_7 = 2130903050;

    private static int kbd_phone_symbols_8 = 2130903051;

    private static int kbd_phone_symbols_9 = 2130903052;

    private static int kbd_phone_symbols_10 = 2130903053;

    private static int kbd_phone_symbols_11 = 2130903054;

    private static int kbd_phone_symbols_12 = 2130903055;

    /**
     * kbd_phone_number_0 lies in the low run, far below kbd_phone_number_1 to 9, which start at
     * 2130903196.
     */
    private static int kbd_phone_number_0 = 2130903056;

    private static int kbd_phone_symbols_13 = 2130903057;

    private static int kbd_phone_symbols_14 = 2130903058;

    private static int kbd_phone_symbols_15 = 2130903059;

    private static int kbd_phone_symbols_16 = 2130903060;

    private static int kbd_phone_symbols_17 = 2130903061;

    private static int kbd_phone_symbols_18 = 2130903062;

    private static int kbd_phone_number_backspace = 2130903063;

    private static int kbd_view_number = 2130903064;

    /**
     * kbd_mini_number_4 (2130903065) is one below ime_keyboard_14key (2130903066), so the low run
     * and the first declared run meet with no gap.
     */
    private static int kbd_mini_number_4 = 2130903065;
}
