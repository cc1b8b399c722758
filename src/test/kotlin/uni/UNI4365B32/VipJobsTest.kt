/*
 * Covers VIP buying, orders, coupons, VIP dialogs and training camps against the test server. Most
 * tests drive the app with screen commands and then check the server's store. Several first put
 * data straight into the store, such as orders with set statuses and paid marks. One sets a system
 * property that sends purchases through the Google channel, and it is cleared in finally so later
 * tests keep the default channel.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pteserver.Order

/** VIP, payments, orders, coupons, VIP prompts and training camps. */
class VipJobsTest : JobTest() {
	/**
	 * user throws if no stored user has this phone as username; orders keeps every stored order
	 * that carries that user's id.
	 */
	private fun user(phone: String) = server.store.users.values.first { it.username == phone }
	private fun orders(phone: String) = server.store.orders.values.filter { it.userId == user(phone).id }

	/** From the home page's VIP card to the buy button of the VIP page. */
	private fun buy(phone: String) {
		loginAs(phone)
		run("tap Become a VIP")
		assertShows("Not a VIP member")
		run("tap Become a VIP")
	}

	@Test
	fun buyVipOnThePaymentPageUntilPaid() {
		buy("13900000201")
		run("tap WeChat Pay")
		assertShows("== pages/me/vip/payment?payment=1")
		assertShows("image: https://pay.example/qr/") // the QR code to scan
		assertShows("Checking the payment...")
		// After 3.5 s the page has created exactly one order, still at status 1. It is then marked
		// paid on the server, and the next 3 s give the page's check time to see it.
		run("wait 3500")
		val order = orders("13900000201").single()
		assertEquals(1, order.status)
		assertTrue(server.markOrderPaid(order.id))
		run("wait 3000")
		assertShows("[toast] Payment successful")
		run("wait 1600")
		assertShows("== pages/me/vip/vip")
		assertShows("VIP until")
		assertTrue(user("13900000201").isVip())
	}

	@Test
	fun unpaidOrderStopsCheckingWhenTimeRunsOut() {
		buy("13900000202")
		run("tap WeChat Pay")
		// 600500 ms is ten minutes and half a second; by then the checking text is gone, while the
		// order keeps status 1 and the user gets no VIP.
		run("wait 600500")
		assertFalse(screen.contains("Checking the payment..."))
		assertEquals(1, orders("13900000202").single().status)
		run("back")
		assertShows("Not a VIP member")
		assertFalse(user("13900000202").isVip())
	}

	@Test
	fun googlePlayPurchaseAnswersUnpaid() {
		// With this channel, buying goes through Google Play, which answers unpaid here: the order
		// is stored with payment 7 and a failure toast shows.
		System.setProperty("pte.app.channel", "google")
		try {
			buy("13900000203")
			assertShows("[toast] Payment failed")
			assertEquals(7, orders("13900000203").single().payment)
			assertShows("Not a VIP member")
			assertFalse(user("13900000203").isVip())
		} finally {
			System.clearProperty("pte.app.channel")
		}
	}

	@Test
	fun myOrdersListLoadMoreAndStatusTexts() {
		loginAs("13900000204")
		val product = server.store.list("products")[0]
		val all = (1..11).map { Order("o204-$it", user("13900000204").id, product, 1, emptyList(), 19.99, 19.99) }
		all.forEach { server.store.orders[it.id] = it }
		// Eleven orders for one product go straight into the store; the first gets status 4 and
		// the eleventh is marked paid. The first page shows ten of them without 'Cancelled', which
		// appears only once the eleventh row loads after the scroll.
		all[0].status = 4
		assertTrue(server.markOrderPaid(all[10].id))
		run("tap Me")
		run("tap My orders")
		assertShows("== pages/me/orderList/orderList")
		// Counts rows by splitting the screen on the product title: n occurrences give n+1 pieces.
		assertEquals(10, screen.split("VIP 1 month").size - 1)
		assertShows("Paid")
		assertShows("Awaiting payment")
		assertFalse(screen.contains("Cancelled"))
		run("scroll")
		assertEquals(11, screen.split("VIP 1 month").size - 1)
		assertShows("Cancelled")
	}

	@Test
	fun couponsFromTheHomeCardClaimAllTabsAndContact() {
		loginAs("13900000205")
		run("tap Get coupons")
		assertShows("New member 5 off")
		run("tap Free VIP")
		assertShows("Try VIP for free")
		run("tap Coupons")
		run("tap Claim all")
		assertShows("[toast] Claimed")
		assertEquals(2, server.store.coupons.values.count { it.userId == user("13900000205").id })
		run("tap Get coupons")
		assertShows("Claimed*0")
		assertFalse(screen.contains("Claim*1"))
		run("tap Contact us")
		assertShows("wa.me")
		run("tap Become a VIP")
		// 14.99 against 19.99 is 5 less, the amount of the 'New member 5 off' coupon claimed
		// above.
		assertShows("14.99 (19.99)")
	}

	@Test
	fun vipPromptsLeadToTheVipPage() {
		loginAs("13900000206")
		run("tap Full mock test")
		run("tap Weekly mock test 2 (VIP)")
		run("tap Confirm")
		assertShows("== dialog pages/vipModal/vipModal")
		assertShows("Go VIP to unlock every question and AI scoring")
		// The id of the last bracketed line holding 'Get VIP' is cut from between '[' and ']' and
		// then tapped.
		run("tap ${screen.lines().last { it.startsWith("[") && it.contains("Get VIP") }.substringBefore(']').substring(1)}")
		assertShows("== pages/me/vip/vip")
		assertFalse(screen.contains("vipModal"))
		openDialogPage(OpenDialogPageOptions(url = "/pages/tipsModal/tipsModal"))
		run("show")
		assertShows("== dialog pages/tipsModal/tipsModal")
		run("tap ${id("close-circle-line")}")
		assertFalse(screen.contains("tipsModal"))
	}

	@Test
	fun trainingCampsListDetailJoinATaskAndQuit() {
		loginAs("13900000207")
		navigateTo(NavigateToOptions(url = "/pages/trainingCamp/trainingCamp"))
		run("show")
		run("tap Listening")
		assertShows("Listening sprint (VIP)")
		assertFalse(screen.contains("Speaking 7-day starter"))
		run("tap Listening sprint (VIP)")
		run("tap Join")
		assertShows("[toast] This training camp is for VIP members")
		run("back")
		run("tap All")
		run("tap Speaking 7-day starter")
		assertShows("This task is still locked")
		run("tap Join")
		// Joining raises the count from 12 to 13 and stores a signup keyed by user id and camp id
		// joined with '|'. Leaving undoes both and also drops the task progress, which is keyed
		// the same way by task id.
		assertShows("13 joined")
		assertTrue(server.store.signups.containsKey(user("13900000207").id + "|camp-speaking-7"))
		run("tap Day 1: Read Aloud")
		assertShows("== pages/index/practice/questionDetail/questionDetail?questionId=q-ra-1&from=trainingCamp&taskId=t-sp-1")
		run("tap Start")
		run("modal ok")
		run("wait 2000")
		run("tap Stop recording")
		run("tap Submit")
		assertShows("[toast] Submitted")
		val progress = user("13900000207").id + "|t-sp-1"
		assertEquals(setOf("q-ra-1"), server.store.progress[progress])
		run("back")
		run("tap Leave")
		assertShows("[toast] You left the training camp")
		assertShows("12 joined")
		assertFalse(server.store.signups.containsKey(user("13900000207").id + "|camp-speaking-7"))
		assertFalse(server.store.progress.containsKey(progress))
	}

	@Test
	fun walkACampTasksQuestionsAndSeeItsProgress() {
		loginAs("13900000208")
		navigateTo(NavigateToOptions(url = "/pages/trainingCamp/trainingCamp"))
		run("show")
		run("tap Speaking 7-day starter")
		run("tap Join")
		run("tap Day 1: Read Aloud")
		assertShows("RA-001 RA")
		run("tap Next")
		assertShows("RA-002 RA")
		run("tap Previous")
		assertShows("RA-001 RA")
		run("back")
		assertShows("Day 1: Read Aloud Completed")
		assertShows("Day 2: Repeat Sentence 2 Q")
		// Only viewing the two questions, without submitting, has put both into the task's
		// progress and marked Day 1 as completed.
		assertEquals(setOf("q-ra-1", "q-ra-2"), server.store.progress[user("13900000208").id + "|t-sp-1"])
	}
}
