// Stand-in for the Google Play Billing library: the result and data classes the app's billing
// plugin reads (with property syntax, as on the library's getters), and the suspending Kotlin
// extensions it calls.
package com.android.billingclient.api

import org.json.JSONObject

class BillingResult(val responseCode: Int, val debugMessage: String)

/** A product as the store lists it: the id and type the app asked for, named by its id. */
class ProductDetails internal constructor(val productId: String, val productType: String) {
	class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

	class SubscriptionOfferDetails(val offerToken: String)

	/**
	 * Title and name both give the product id and the description is empty, unlike the library,
	 * where these three come from the product as set up in the Play Console.
	 */
	val title: String get() = productId
	val name: String get() = productId
	val description: String get() = ""

	/** The store stand-in has no price list, so no one-time offer carries a price. */
	val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? get() = null

	/**
	 * Each subscription gets one offer whose token is built from its product id, unlike the
	 * library, where the offers and their tokens come from the store.
	 */
	val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
		get() = if (productType == BillingClient.ProductType.SUBS) listOf(SubscriptionOfferDetails("offer:$productId")) else null
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

/** A purchase is read from its JSON, as the library does. */
class Purchase(val originalJson: String, val signature: String) {
	object PurchaseState {
		const val UNSPECIFIED_STATE = 0
		const val PURCHASED = 1
		const val PENDING = 2
	}

	private val json = JSONObject(originalJson)

	val orderId: String? get() = json.optString("orderId").ifEmpty { null }
	val packageName: String get() = json.optString("packageName")
	val purchaseTime: Long get() = json.optLong("purchaseTime")
	val purchaseToken: String get() = json.optString("purchaseToken")
	val quantity: Int get() = json.optInt("quantity", 1)
	val isAcknowledged: Boolean get() = json.optBoolean("acknowledged")
	val purchaseState: Int get() = json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE)
	val products: List<String> get() = listOf(json.optString("productId"))
	internal val productType: String get() = json.optString("productType")
}

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = productDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = purchases(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)
