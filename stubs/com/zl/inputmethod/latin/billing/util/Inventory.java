// Stand-in for the inventory of Google Play In-app Billing v3 (the IabHelper sample code), which no registry
// serves: the purchases the user owns. The stand-in IabHelper fills it; by default it owns nothing.
package com.zl.inputmethod.latin.billing.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private final Set<String> ownedSkus;

	Inventory(Set<String> ownedSkus) {
		this.ownedSkus = new HashSet<String>(ownedSkus);
	}

	public boolean hasPurchase(String sku) {
		return ownedSkus.contains(sku);
	}
}
