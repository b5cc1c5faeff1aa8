// Stand-in for a purchase of Google Play In-app Billing v3 (the IabHelper sample code), which no registry
// serves. The stand-in IabHelper never completes a purchase, so none is ever handed out.
package com.zl.inputmethod.latin.billing.util;

public class Purchase {
	private String sku;

	public String getSku() {
		return sku;
	}
}
