/*
 * Holds forty-one private static int fields, each set to the hex value spelled in its own name,
 * all sharing the 0x7f0e high half. The class declares no methods, so code outside it can reach
 * the values only by reflection.
 */
package com.zl.inputmethod.latin;

/**
 * Private copies of generated resource ids, each field named after the id it holds.
 */
public final class StringIds {
	/**
	 * The fields are not final, so they are not compile-time constants: each value is assigned
	 * when the class is initialised and is not inlined into other code.
	 */
	private static int string7f0e001d = 0x7f0e001d;
	private static int string7f0e0022 = 0x7f0e0022;
	private static int string7f0e0008 = 0x7f0e0008;
	private static int string7f0e0009 = 0x7f0e0009;
	private static int string7f0e0014 = 0x7f0e0014;
	private static int string7f0e000e = 0x7f0e000e;
	private static int string7f0e000a = 0x7f0e000a;
	private static int string7f0e0007 = 0x7f0e0007;
	private static int string7f0e0013 = 0x7f0e0013;
	private static int string7f0e000d = 0x7f0e000d;
	private static int string7f0e0005 = 0x7f0e0005;
	private static int string7f0e0006 = 0x7f0e0006;
	private static int string7f0e0023 = 0x7f0e0023;
	private static int string7f0e0024 = 0x7f0e0024;
	private static int string7f0e001f = 0x7f0e001f;
	private static int string7f0e0025 = 0x7f0e0025;
	/**
	 * Taken together, the low halves cover 0x0000 through 0x0028 once each, with no gaps or
	 * repeats, though the declaration order is not numeric.
	 */
	private static int string7f0e0000 = 0x7f0e0000;
	private static int string7f0e0001 = 0x7f0e0001;
	private static int string7f0e0002 = 0x7f0e0002;
	private static int string7f0e0004 = 0x7f0e0004;
	private static int string7f0e0003 = 0x7f0e0003;
	private static int string7f0e0028 = 0x7f0e0028;
	private static int string7f0e0026 = 0x7f0e0026;
	private static int string7f0e0027 = 0x7f0e0027;
	private static int string7f0e000b = 0x7f0e000b;
	private static int string7f0e0020 = 0x7f0e0020;
	private static int string7f0e0011 = 0x7f0e0011;
	private static int string7f0e0015 = 0x7f0e0015;
	private static int string7f0e000f = 0x7f0e000f;
	private static int string7f0e001c = 0x7f0e001c;
	private static int string7f0e001b = 0x7f0e001b;
	private static int string7f0e000c = 0x7f0e000c;
	private static int string7f0e0012 = 0x7f0e0012;
	private static int string7f0e0016 = 0x7f0e0016;
	private static int string7f0e0010 = 0x7f0e0010;
	private static int string7f0e0019 = 0x7f0e0019;
	private static int string7f0e001a = 0x7f0e001a;
	private static int string7f0e0018 = 0x7f0e0018;
	private static int string7f0e0017 = 0x7f0e0017;
	private static int string7f0e0021 = 0x7f0e0021;
	private static int string7f0e001e = 0x7f0e001e;
}
