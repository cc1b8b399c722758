// Stand-in for the Google Play Billing library (com.android.billingclient.api): the client, its
// builder, listeners and constants, as the app's billing plugin calls them. It keeps a small Play
// Store of its own in the process: a connection, the products the app asks for, the purchases
// owned, consume and acknowledge. A purchase flow answers USER_CANCELED (the user closes the
// sheet): nothing is paid unless a test calls BillingStandInForTests.setNextPurchasePaid(true).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import io.dcloud.uniapp.framework.HostScreen
import io.dcloud.uts.UTSEventLoop
import org.json.JSONObject
import java.security.SecureRandom

class BillingClient private constructor(private val context: Context, private val listener: PurchasesUpdatedListener?) {

	object BillingResponseCode {
		const val SERVICE_DISCONNECTED = -1
		const val OK = 0
		const val USER_CANCELED = 1
		const val ITEM_UNAVAILABLE = 4
		const val DEVELOPER_ERROR = 5
		const val ITEM_ALREADY_OWNED = 7
		const val ITEM_NOT_OWNED = 8
	}

	object ProductType {
		const val INAPP = "inapp"
		const val SUBS = "subs"
	}

	class Builder internal constructor(private val context: Context) {
		private var listener: PurchasesUpdatedListener? = null
		private var pending: PendingPurchasesParams? = null

		fun enablePendingPurchases(params: PendingPurchasesParams): Builder {
			pending = params
			return this
		}

		fun setListener(listener: PurchasesUpdatedListener): Builder {
			this.listener = listener
			return this
		}

		fun build(): BillingClient {
			if (listener == null) throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
			if (pending == null) throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
			return BillingClient(context.applicationContext ?: context, listener)
		}
	}

	/** True between a finished startConnection and endConnection. */
	var isReady: Boolean = false
		private set

	/**
	 * This stub connects at once and always reports OK before returning; the Play Billing library
	 * binds to the Play Store service and reports setup later, with an error code when it fails.
	 */
	fun startConnection(listener: BillingClientStateListener) {
		isReady = true
		listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
	}

	fun endConnection() {
		isReady = false
	}

	/**
	 * Opens the purchase sheet (a line on the screen) and answers OK when it opened. The sheet's
	 * answer reaches the PurchasesUpdatedListener later, on the event loop: USER_CANCELED, or
	 * a new purchase when a test asked for a paid one.
	 */
	fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
		if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.")
		val item = params.productDetailsParamsList.firstOrNull()
			?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product details to purchase.")
		val details = item.productDetails
		if (details.productType == ProductType.SUBS && item.offerToken == null) {
			return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "An offer token is required for subscriptions.")
		}
		if (PlayStore.owns(details.productId)) {
			return BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.")
		}
		HostScreen.show("[google play] purchase ${details.productId}")
		val paid = BillingStandInForTests.takeNextPurchasePaid()
		val account = params.obfuscatedAccountId
		// The user spends a moment on the sheet; the answer comes back through the loop.
		UTSEventLoop.background({ Thread.sleep(200) }) {
			if (paid) {
				val purchase = PlayStore.buy(context.packageName, details, account)
				HostScreen.show("[google play] paid ${details.productId}")
				listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(purchase))
			} else {
				HostScreen.show("[google play] purchase canceled")
				listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null)
			}
		}
		return BillingResult(BillingResponseCode.OK, "")
	}

	fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
		val result = if (!isReady) {
			BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.")
		} else if (PlayStore.consume(params.purchaseToken)) {
			BillingResult(BillingResponseCode.OK, "")
		} else {
			BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No in-app purchase with this token.")
		}
		listener.onConsumeResponse(result, params.purchaseToken)
	}

	fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
		listener.onAcknowledgePurchaseResponse(acknowledge(params))
	}

	internal fun acknowledge(params: AcknowledgePurchaseParams): BillingResult {
		if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.")
		if (PlayStore.acknowledge(params.purchaseToken)) return BillingResult(BillingResponseCode.OK, "")
		return BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.")
	}

	/** The products the app asks for, as the store lists them. */
	internal fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult {
		if (!isReady) return ProductDetailsResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected."), null)
		if (params.productList.isEmpty()) return ProductDetailsResult(BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Product list is empty."), null)
		// Every requested id of a valid type is listed here with only its id and type; the library
		// returns only products set up for the app in the Play Console, with their prices and
		// offers.
		val list = ArrayList<ProductDetails>()
		for (product in params.productList) {
			if (product.productType != ProductType.INAPP && product.productType != ProductType.SUBS) {
				return ProductDetailsResult(BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid product type: ${product.productType}"), null)
			}
			list.add(ProductDetails(product.productId, product.productType))
		}
		return ProductDetailsResult(BillingResult(BillingResponseCode.OK, ""), list)
	}

	internal fun purchases(params: QueryPurchasesParams): PurchasesResult {
		if (!isReady) return PurchasesResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected."), emptyList())
		return PurchasesResult(BillingResult(BillingResponseCode.OK, ""), PlayStore.owned(params.productType))
	}

	companion object {
		@JvmStatic
		fun newBuilder(context: Context): Builder = Builder(context)
	}
}

fun interface BillingClientStateListener {
	fun onBillingSetupFinished(billingResult: BillingResult)
	/**
	 * Nothing in this stub ever calls this; the library calls it when its connection to the Play
	 * Store service is lost.
	 */
	fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
	fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ConsumeResponseListener {
	fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

fun interface AcknowledgePurchaseResponseListener {
	fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

/** The store's side: the purchases owned in this process, by token. */
internal object PlayStore {
	private val random = SecureRandom()
	private val purchases = LinkedHashMap<String, Purchase>()

	private fun digits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

	@Synchronized
	fun buy(packageName: String, details: ProductDetails, account: String?): Purchase {
		val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
		val json = JSONObject()
		json.put("orderId", "GPA.${digits(4)}-${digits(4)}-${digits(4)}-${digits(5)}")
		json.put("packageName", packageName)
		json.put("productId", details.productId)
		json.put("productType", details.productType)
		json.put("purchaseTime", System.currentTimeMillis())
		json.put("purchaseState", Purchase.PurchaseState.PURCHASED)
		json.put("purchaseToken", token)
		json.put("quantity", 1)
		json.put("acknowledged", false)
		if (account != null) json.put("obfuscatedAccountId", account)
		// The signature is empty here, whereas Google Play signs each purchase's JSON.
		val purchase = Purchase(json.toString(), "")
		purchases[token] = purchase
		return purchase
	}

	@Synchronized
	fun owns(productId: String) = purchases.values.any { it.products.contains(productId) }

	@Synchronized
	fun owned(type: String) = purchases.values.filter { it.productType == type }

	@Synchronized
	fun consume(token: String): Boolean {
		val p = purchases[token] ?: return false
		if (p.productType != BillingClient.ProductType.INAPP) return false
		purchases.remove(token)
		return true
	}

	@Synchronized
	fun acknowledge(token: String): Boolean {
		val p = purchases[token] ?: return false
		val json = JSONObject(p.originalJson)
		json.put("acknowledged", true)
		purchases[token] = Purchase(json.toString(), p.signature)
		return true
	}
}
