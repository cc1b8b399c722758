// Stand-in for the Google Play Billing library: the one switch a test may use. By default every
// purchase flow answers USER_CANCELED (unpaid); a test that needs a paid purchase calls
// setNextPurchasePaid(true) before the flow, and only the next flow answers paid.
package com.android.billingclient.api

object BillingStandInForTests {
	@Volatile
	private var nextPaid = false

	@JvmStatic
	fun setNextPurchasePaid(paid: Boolean) {
		nextPaid = paid
	}

	@Synchronized
	internal fun takeNextPurchasePaid(): Boolean {
		val paid = nextPaid
		nextPaid = false
		return paid
	}
}
