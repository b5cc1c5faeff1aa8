// Stand-in for the result class of Google Play In-app Billing v3 (the IabHelper sample code), which no
// registry serves: PremiumUpgrade and InAppBillingService read the outcome of setup, queries and purchases.
package com.zl.inputmethod.latin.billing.util;

public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		// Kept as given; the sample appends a response description.
		this.message = message;
	}

	public int getResponse() {
		return response;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
