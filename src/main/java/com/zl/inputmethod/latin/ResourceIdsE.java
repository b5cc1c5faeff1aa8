/*
 * Holds nine named int values for the StyleTxt names as private static, non-final fields, rising
 * by one from 2131099648 to 2131099656 in declaration order.
 */
package com.zl.inputmethod.latin;

public final class ResourceIdsE {


    private static int StyleTxt18 = 2131099648;

    private static int StyleTxt18Cl = 2131099649;

    private static int StyleTxt16 = 2131099650;

    private static int StyleTxt16White = 2131099651;

    private static int StyleTxt15 = 2131099652;

    private static int StyleTxt16Black = 2131099653;

    private static int StyleTxt15Blue = 2131099654;

    private static int StyleTxt15White = 2131099655;

    private static int StyleTxt15Black = 2131099656;
}
