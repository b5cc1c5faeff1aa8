package com.zl.inputmethod.latin.enhanced;

/**
 * A key of the emoji panels that can take the look of a function key.
 **/
public interface MyView {

	/**
	 * True gives the key the function-key drawable state; implementations refresh their look at
	 * once.
	 */
	void setFunctional(boolean functional);
}
