/*
 * Holds twenty private static int fields, each set to the hex value spelled in its name, all with
 * the 0x7f09 high half. They are not final, so each value is assigned at class initialisation
 * rather than inlined.
 */
package com.zl.inputmethod.latin;

/**
 * Private copies of generated resource ids, each field named after the id it holds.
 */
public final class ViewIds {
	private static int view7f090012 = 0x7f090012;
	private static int view7f09000c = 0x7f09000c;
	private static int view7f09000b = 0x7f09000b;
	private static int view7f090006 = 0x7f090006;
	private static int view7f09000d = 0x7f09000d;
	private static int view7f09000e = 0x7f09000e;
	private static int view7f090011 = 0x7f090011;
	private static int view7f090009 = 0x7f090009;
	private static int view7f090008 = 0x7f090008;
	private static int view7f09000a = 0x7f09000a;
	private static int view7f090013 = 0x7f090013;
	private static int view7f090010 = 0x7f090010;
	private static int view7f09000f = 0x7f09000f;
	private static int view7f090007 = 0x7f090007;
	/**
	 * From here the values run from 0x7f090000 to 0x7f090005 in order. With the fields above, the
	 * low halves cover 0x0000 through 0x0013 exactly once.
	 */
	private static int view7f090000 = 0x7f090000;
	private static int view7f090001 = 0x7f090001;
	private static int view7f090002 = 0x7f090002;
	private static int view7f090003 = 0x7f090003;
	private static int view7f090004 = 0x7f090004;
	private static int view7f090005 = 0x7f090005;
}
