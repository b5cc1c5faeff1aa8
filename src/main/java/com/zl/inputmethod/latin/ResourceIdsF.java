/*
 * Holds a fourth flat table of 102 named int values as private static, non-final fields, with no
 * methods. The values are distinct and fill 2131492864 to 2131492965. Declaration order is
 * scattered relative to value order; only the closing kbd_view_ch_symbols fields come close to
 * sequence. Many names match fields in ResourceIdsC but hold different values, so code must take
 * each value from the intended class.
 */
package com.zl.inputmethod.latin;

public final class ResourceIdsF {


    /**
     * The kbd_number_* digits here have no arithmetic pattern: kbd_number_1 is 2131492882,
     * kbd_number_2 is 2131492895 and kbd_number_3 is 2131492939. No digit's value can be derived
     * from another's.
     */
    private static int kbd_number_dot = 2131492881;

    private static int kbd_number_left = 2131492943;

    private static int kbd_number_5 = 2131492903;

    private static int kbd_number_9 = 2131492892;

    private static int kbd_number_8 = 2131492908;

    private static int kbd_number_space = 2131492920;

    private static int kbd_number_right = 2131492929;

    private static int kbd_number_3 = 2131492939;

    private static int kbd_number_2 = 2131492895;

    private static int kbd_number_4 = 2131492900;

    private static int kbd_number_1 = 2131492882;

    private static int kbd_number_7 = 2131492944;

    private static int kbd_number_6 = 2131492904;

    private static int kbd_number_enter = 2131492893;

    private static int kbd_number_backspace = 2131492909;

    private static int kbd_number_add = 2131492921;

    private static int kbd_number_plus = 2131492930;

    private static int kbd_number_mutiple = 2131492940;

    private static int kbd_number_subduction = 2131492896;

    private static int kbd_number_divide = 2131492901;

    private static int kbd_number_equal = 2131492883;

    private static int kbd_number_zero = 2131492945;

    private static int kbd_number_up = 2131492905;

    private static int kbd_number_A = 2131492910;

    private static int kbd_number_F = 2131492897;

    private static int kbd_number_E = 2131492941;

    /**
     * ime_keyboard_g2312 (2131492878) has no field of the same name in ResourceIdsC.
     */
    private static int ime_keyboard_g2312 = 2131492878;

    private static int kbd_view_alphabet = 2131492926;

    private static int kbd_view_input = 2131492935;

    private static int kbd_mini_item_3 = 2131492887;

    private static int kbd_mini_item_2 = 2131492949;

    private static int kbd_mini_item_1 = 2131492914;

    private static int kbd_view_num = 2131492919;

    private static int kbd_view_item3 = 2131492928;

    private static int kbd_view_item2 = 2131492938;

    private static int kbd_view_item1 = 2131492886;

    private static int kbd_view_q = 2131492948;

    private static int kbd_view_item6 = 2131492913;

    private static int kbd_view_item5 = 2131492937;

    private static int kbd_view_item7 = 2131492870;

    /**
     * kbd_view_item9 holds the lowest value in this class, 2131492864, followed by kbd_view_item8
     * at 865 and kbd_view_item4 at 866.
     */
    private static int kbd_view_item9 = 2131492864;

    private static int kbd_view_symbols = 2131492876;

    private static int kbd_view_item8 = 2131492865;

    private static int kbd_view_item4 = 2131492866;

    private static int kbd_view_enter = 2131492868;

    private static int kbd_view_backspace = 2131492869;

    private static int kbd_view_gold = 2131492867;

    private static int kbd_view_item_e = 2131492879;

    private static int kbd_view_item_b = 2131492872;

    private static int kbd_view_item_d = 2131492871;

    private static int kbd_view_item_c = 2131492953;

    private static int kbd_view_item_a = 2131492885;

    private static int kbd_view_item_f = 2131492947;

    /**
     * kbd_phone_symbols_shift_* here covers suffixes 0 to 13 plus backspace, space, left, del,
     * less, more and amp. ResourceIdsC has only suffixes 1 to 13, at other values; for example,
     * shift_1 is 2130903079 there and 2131492911 here.
     */
    private static int kbd_phone_symbols_shift_6 = 2131492912;

    private static int kbd_phone_symbols_shift_5 = 2131492923;

    private static int kbd_phone_symbols_shift_7 = 2131492932;

    private static int kbd_phone_symbols_shift_9 = 2131492884;

    private static int kbd_phone_symbols_shift_8 = 2131492946;

    private static int kbd_phone_symbols_shift_4 = 2131492906;

    private static int kbd_phone_symbols_shift_1 = 2131492911;

    private static int kbd_phone_symbols_shift_12 = 2131492922;

    private static int kbd_phone_symbols_shift_2 = 2131492931;

    private static int kbd_phone_symbols_shift_backspace = 2131492898;

    private static int kbd_phone_symbols_shift_13 = 2131492888;

    private static int kbd_phone_symbols_shift_space = 2131492950;

    private static int kbd_phone_symbols_shift_10 = 2131492915;

    private static int kbd_phone_symbols_shift_3 = 2131492924;

    private static int kbd_phone_symbols_shift_11 = 2131492933;

    private static int kbd_phone_symbols_shift_left = 2131492954;

    private static int kbd_phone_symbols_shift_0 = 2131492889;

    private static int kbd_phone_symbols_shift_del = 2131492951;

    private static int kbd_phone_symbols_shift_less = 2131492916;

    private static int kbd_phone_symbols_shift_more = 2131492925;

    private static int kbd_phone_symbols_shift_amp = 2131492934;

    private static int kbd_phone_number_left = 2131492890;

    private static int kbd_phone_number_right = 2131492952;

    private static int kbd_phone_number_leftbracket = 2131492917;

    private static int kbd_phone_number_rightbracket = 2131492877;

    /**
     * kbd_phone_number_space is 2131492955 here and 2130903202 in ResourceIdsC.
     */
    private static int kbd_phone_number_space = 2131492955;

    private static int kbd_phone_number_dot = 2131492880;

    private static int kbd_phone_number_semicolon = 2131492942;

    private static int kbd_phone_number_equal = 2131492902;

    private static int kbd_phone_number_subduction = 2131492891;

    private static int kbd_phone_number_plus = 2131492907;

    private static int kbd_phone_number_connect = 2131492918;

    private static int kbd_phone_number_line = 2131492927;

    private static int kbd_phone_number_at = 2131492936;

    private static int kbd_phone_number_comma = 2131492894;

    private static int kbd_phone_number_mutiple = 2131492899;

    private static int kbd_phone_number_vline = 2131492875;

    private static int kbd_phone_number_m = 2131492873;

    private static int kbd_phone_number_n = 2131492874;

    /**
     * The kbd_view_ch_symbols_* fields hold the top ten values, 2131492956 to 2131492965, but not
     * in suffix order: _1 is 956, _2 957, _num 958, _4 to _8 are 959 to 963, and then _3 is 964
     * and _C is 965.
     */
    private static int kbd_view_ch_symbols_num = 2131492958;

    private static int kbd_view_ch_symbols_1 = 2131492956;

    private static int kbd_view_ch_symbols_4 = 2131492959;

    private static int kbd_view_ch_symbols_2 = 2131492957;

    private static int kbd_view_ch_symbols_5 = 2131492960;

    private static int kbd_view_ch_symbols_8 = 2131492963;

    private static int kbd_view_ch_symbols_6 = 2131492961;

    private static int kbd_view_ch_symbols_7 = 2131492962;

    private static int kbd_view_ch_symbols_C = 2131492965;

    private static int kbd_view_ch_symbols_3 = 2131492964;
}
