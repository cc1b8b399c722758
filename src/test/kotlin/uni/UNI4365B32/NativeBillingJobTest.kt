/*
 * Runs the VIP purchase with the pte.app.channel property set to google. It checks the screen, the
 * user's newest order on the server, and the billing module's local order log read through
 * getUnuploadedOrders. The property is cleared in finally so that later tests start on the default
 * channel.
 */
package uni.UNI4365B32

import com.android.billingclient.api.BillingStandInForTests
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uts.sdk.modules.nativeBilling.MamoBilling

/** Billing on the Google channel: Play Billing answers unpaid; the billing module's local order log. */
class NativeBillingJobTest : JobTest() {
	/** Signs in (once a class: the stores stay signed in) and taps the VIP page's buy button. */
	private fun buyVip(): String {
		val phone = "13800000164"
		if (!screen.contains("== pages/index/index")) loginAs(phone)
		run("tap Become a VIP")
		run("tap " + id("button: Become a VIP"))
		return phone
	}

	/**
	 * Takes the user's last order in the store's order; it throws if the user has none.
	 */
	private fun lastOrder(phone: String) = server.store.userByName(phone)!!.id.let { uid -> server.store.orders.values.last { it.userId == uid } }

	/** The billing module's local record of an order, by the server's order id. */
	private fun loggedOrder(orderId: String): JSONObject? {
		val orders = JSONObject(MamoBilling.getInstance().getUnuploadedOrders()).getJSONArray("orders")
		// Scans the JSON array for the entry whose transNo equals the server's order id. Returns
		// null when there is none.
		return (0 until orders.length()).map { orders.getJSONObject(it) }.firstOrNull { it.getString("transNo") == orderId }
	}

	@Test
	fun googleVipPurchaseStaysUnpaid() {
		System.setProperty("pte.app.channel", "google")
		try {
			val phone = buyVip()
			assertShows("[google play] purchase canceled")
			assertShows("[toast] Payment failed")
			assertShows("Not a VIP member")
			val order = lastOrder(phone)
			// The unpaid order keeps status 1 on the server.
			assertEquals(1, order.status)
			// a cancelled purchase is taken out of the local order log
			assertEquals(null, loggedOrder(order.id))
		} finally {
			System.clearProperty("pte.app.channel")
		}
	}

	@Test
	fun paidPurchaseTheServerCannotConfirmStaysInOrderLog() {
		System.setProperty("pte.app.channel", "google")
		try {
			// Makes the next purchase come back paid; the order is then still not confirmed by the
			// server.
			BillingStandInForTests.setNextPurchasePaid(true)
			val phone = buyVip()
			// the server finds the order unpaid, so the purchase is kept in the log for a later upload
			assertShows("[toast] Payment failed")
			val order = loggedOrder(lastOrder(phone).id)!!
			assertEquals("vip-month", order.getString("productId"))
			// The logged entry keeps the product id and a non-empty purchase token, which is what
			// a later upload would send.
			assertTrue(order.getString("purchaseToken").isNotEmpty())
		} finally {
			System.clearProperty("pte.app.channel")
		}
	}
}
