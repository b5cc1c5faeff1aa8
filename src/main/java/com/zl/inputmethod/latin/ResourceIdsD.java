/*
 * Holds three named int values as private static fields, 2131755008 to 2131755010, rising in
 * declaration order.
 */
package com.zl.inputmethod.latin;

public final class ResourceIdsD {


    private static int quotes_list = 2131755008;

    private static int user_dict_table_sort_options = 2131755009;

    private static int inputStyleValues = 2131755010;
}
