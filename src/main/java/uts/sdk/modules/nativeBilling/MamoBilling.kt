/*
 * Wraps the Play Billing client in one shared instance that fetches product details, runs a
 * one-time or subscription purchase, and consumes or acknowledges purchases, while keeping a
 * step-by-step log of each purchase in SharedPreferences. executePay creates a stored order record
 * keyed by the caller's transaction number. It then connects, queries the product and opens the
 * billing flow, marking each step's start and finish in that record. The payment result arrives
 * later through onPurchasesUpdated, which finds the record through currentTransNo and hands the
 * result to the callback executePay stored. Consume and acknowledge find the record again by
 * purchase token and delete it on success, so records left in storage are purchases still in
 * progress or failed, which getUnuploadedOrders exports.
 */
package uts.sdk.modules.nativeBilling

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements PurchasesUpdatedListener so that the BillingClient built in getClient reports every
 * purchase update to onPurchasesUpdated; the constructor is private and the instance comes from
 * getInstance.
 */
class MamoBilling private constructor() : PurchasesUpdatedListener {
    private val TAG = "GoogleBilling"

    /**
     * Null when no app context is available. Every storage helper uses safe calls on it, so with
     * no preferences file, saves and deletes do nothing and lookups return null.
     */
    private var sp: SharedPreferences? = UTSAndroid.getAppContext()?.getSharedPreferences("GoogleBilling", Context.MODE_PRIVATE)
    /**
     * Transaction number of the purchase most recently started by executePay. onPurchasesUpdated
     * reads it to tell which stored record a billing result belongs to, because the listener
     * itself receives no transaction number.
     */
    private var currentTransNo: String? = null

    /**
     * Builds the client on first use and reuses it afterwards, with pending one-time purchases
     * enabled and this object registered as the purchase listener. Throws if no app context is
     * available.
     */
    private fun getClient(): BillingClient {
        if (billingClient == null) {
            val context = UTSAndroid.getAppContext()!!
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .setListener(this)
                .build()
        }
        return billingClient!!
    }

    /**
     * Suspends until the shared client is usable. It returns true at once if the client is already
     * ready; otherwise it starts a connection and returns true only when setup reports OK. A
     * disconnect before setup finishes yields false.
     */
    private suspend fun isBillingConnect(): Boolean {
        return suspendCoroutine { continuation ->
            val client = getClient()
            // Checking isReady first avoids starting a second connection on a client that is
            // already connected.
            if (client.isReady) {
                Log.d(TAG, "Billing client is already connected")
                continuation.resume(true)
                return@suspendCoroutine
            }
            
            Log.d(TAG, "Starting billing client connection...")
            // The listener may be called again later (e.g. a disconnect after setup); resume only once
            var resumed = false
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (resumed) return
                    resumed = true
                    val isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    continuation.resume(isConnected)
                }

                override fun onBillingServiceDisconnected() {
                    Log.w(TAG, "Billing service disconnected")
                    if (resumed) return
                    resumed = true
                    continuation.resume(false)
                }
            })
        }
    }

    /**
     * Serialises a record and its step history to a JSON string, with enums stored by name.
     * org.json drops a key whose value is null, so unset fields such as failedStep or
     * purchaseToken are absent from the stored text.
     */
    private fun orderRecordToJson(order: OrderRecord): String {
        val json = JSONObject()
        json.put("transNo", order.transNo)
        json.put("productId", order.productId)
        json.put("productType", order.productType)
        json.put("createTime", order.createTime)
        json.put("updateTime", order.updateTime)
        json.put("currentStep", order.currentStep.name)
        json.put("status", order.status.name)
        json.put("failedStep", order.failedStep?.name)
        json.put("purchaseToken", order.purchaseToken)
        json.put("originalJson", order.originalJson)
        
        val stepHistoryArray = JSONArray()
        for (record in order.stepHistory) {
            val recordJson = JSONObject()
            recordJson.put("step", record.step.name)
            recordJson.put("startTime", record.startTime)
            recordJson.put("endTime", record.endTime)
            recordJson.put("success", record.success)
            recordJson.put("errorCode", record.errorCode)
            recordJson.put("errorMessage", record.errorMessage)
            stepHistoryArray.put(recordJson)
        }
        json.put("stepHistory", stepHistoryArray)
        
        return json.toString()
    }

    /**
     * Inverse of orderRecordToJson. isNull is true for absent keys, so fields omitted on save come
     * back as null. Any parse error, including a step or status name that valueOf does not
     * recognise, is logged, and the whole record comes back as null rather than partly filled.
     */
    private fun jsonToOrderRecord(jsonString: String): OrderRecord? {
        return try {
            val json = JSONObject(jsonString)
            val stepHistory = ArrayList<StepRecord>()
            
            val stepHistoryArray = json.optJSONArray("stepHistory")
            if (stepHistoryArray != null) {
                for (i in 0 until stepHistoryArray.length()) {
                    val recordJson = stepHistoryArray.getJSONObject(i)
                    stepHistory.add(StepRecord(
                        step = OrderStep.valueOf(recordJson.getString("step")),
                        startTime = recordJson.getLong("startTime"),
                        endTime = if (recordJson.isNull("endTime")) null else recordJson.getLong("endTime"),
                        success = if (recordJson.isNull("success")) null else recordJson.getBoolean("success"),
                        errorCode = if (recordJson.isNull("errorCode")) null else recordJson.getInt("errorCode"),
                        errorMessage = if (recordJson.isNull("errorMessage")) null else recordJson.getString("errorMessage")
                    ))
                }
            }
            
            OrderRecord(
                transNo = json.getString("transNo"),
                productId = json.getString("productId"),
                productType = json.getString("productType"),
                createTime = json.getLong("createTime"),
                updateTime = json.getLong("updateTime"),
                currentStep = OrderStep.valueOf(json.getString("currentStep")),
                status = OrderStatus.valueOf(json.getString("status")),
                failedStep = if (json.isNull("failedStep")) null else OrderStep.valueOf(json.getString("failedStep")),
                stepHistory = stepHistory,
                purchaseToken = if (json.isNull("purchaseToken")) null else json.getString("purchaseToken"),
                originalJson = if (json.isNull("originalJson")) null else json.getString("originalJson")
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to parse order record: ${e.message}")
            null
        }
    }

    /**
     * Each record lives under its own key built from the transaction number, so transNo T1 is
     * stored under order_T1. Saving again with the same number overwrites the earlier record.
     * apply updates memory at once and writes to disk in the background.
     */
    private fun saveOrderRecord(orderRecord: OrderRecord) {
        try {
            val key = "order_${orderRecord.transNo}"
            val value = orderRecordToJson(orderRecord)
            sp?.edit()?.putString(key, value)?.apply()
            Log.d(TAG, "Order record saved: ${orderRecord.transNo}, step: ${orderRecord.currentStep}")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save order record: ${e.message}")
        }
    }

    /**
     * Returns null both when the key has no entry and when the stored text cannot be parsed, so
     * callers cannot tell the two apart.
     */
    private fun getOrderRecord(transNo: String): OrderRecord? {
        return try {
            val key = "order_${transNo}"
            val value = sp?.getString(key, null)
            if (value != null) {
                jsonToOrderRecord(value)
            } else null
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get order record: ${e.message}")
            null
        }
    }

    private fun deleteOrderRecord(transNo: String) {
        try {
            val key = "order_${transNo}"
            sp?.edit()?.remove(key)?.apply()
            Log.d(TAG, "Order record deleted: $transNo")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete order record: ${e.message}")
        }
    }

    /**
     * Read-modify-write on the stored record: sets currentStep and appends an open StepRecord that
     * has only a start time. It does nothing when no record exists for transNo, so steps for
     * purchases not begun through executePay are never logged.
     */
    private fun startStep(transNo: String, step: OrderStep) {
        try {
            val orderRecord = getOrderRecord(transNo)
            orderRecord?.apply {
                currentStep = step
                updateTime = System.currentTimeMillis()
                stepHistory.add(StepRecord(
                    step = step,
                    startTime = System.currentTimeMillis()
                ))
                saveOrderRecord(this)
                Log.d(TAG, "Step started: $transNo -> $step")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start step: ${e.message}")
        }
    }

    /**
     * Closes the latest history entry for the given step with end time, result and error details,
     * and on failure marks the whole order FAILED at that step. A success never resets status, so
     * an order already FAILED stays FAILED. If the step was never started, only updateTime and any
     * failure status change are written.
     */
    private fun finishStep(transNo: String, step: OrderStep, success: Boolean, errorCode: Int? = null, errorMessage: String? = null) {
        try {
            val orderRecord = getOrderRecord(transNo)
            orderRecord?.apply {
                updateTime = System.currentTimeMillis()
                // findLast picks the newest entry for the step. For example, when executePay
                // finishes PRODUCT_QUERY with success and then again with failure because the
                // product is missing, the second call overwrites that same entry with success
                // false.
                val lastStepRecord = stepHistory.findLast { it.step == step }
                lastStepRecord?.apply {
                    endTime = System.currentTimeMillis()
                    this.success = success
                    this.errorCode = errorCode
                    this.errorMessage = errorMessage
                }
                
                if (!success) {
                    status = OrderStatus.FAILED
                    failedStep = step
                }
                
                saveOrderRecord(this)
                Log.d(TAG, "Step finished: $transNo -> $step, success: $success")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to finish step: ${e.message}")
        }
    }

    /**
     * Sets status and failedStep on the stored record without adding or closing any step history
     * entry.
     */
    private fun failOrder(transNo: String, failedStep: OrderStep, errorCode: Int, errorMessage: String) {
        try {
            val orderRecord = getOrderRecord(transNo)
            orderRecord?.apply {
                status = OrderStatus.FAILED
                this.failedStep = failedStep
                updateTime = System.currentTimeMillis()
                saveOrderRecord(this)
                Log.d(TAG, "Order failed: $transNo at step $failedStep")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to mark order as failed: ${e.message}")
        }
    }

    /**
     * Starts a record in PROCESSING status whose history already holds a completed CREATED entry,
     * with start and end both set to the same timestamp. An existing record with the same transNo
     * is replaced, not merged.
     */
    private fun createOrderRecord(transNo: String, productId: String, productType: String) {
        try {
            val now = System.currentTimeMillis()
            val orderRecord = OrderRecord(
                transNo = transNo,
                productId = productId,
                productType = productType,
                createTime = now,
                updateTime = now,
                currentStep = OrderStep.CREATED,
                status = OrderStatus.PROCESSING,
                stepHistory = ArrayList<StepRecord>().apply {
                    add(StepRecord(
                        step = OrderStep.CREATED,
                        startTime = now,
                        endTime = now,
                        success = true
                    ))
                }
            )
            saveOrderRecord(orderRecord)
            Log.d(TAG, "Order record created: $transNo")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create order record: ${e.message}")
        }
    }

    /**
     * Linear scan over every stored entry whose key starts with order_, parsing each one. The
     * return inside the inline forEach leaves the whole function with the first record whose
     * purchaseToken matches. Entries that fail to parse are skipped. Null comes back when none
     * matches, for example when the record was already deleted or never received a token in
     * onPurchasesUpdated.
     */
    private fun findOrderByPurchaseToken(purchaseToken: String): OrderRecord? {
        return try {
            sp?.all?.keys?.forEach { key ->
                if (key.startsWith("order_")) {
                    val value = sp?.getString(key, null)
                    if (value != null) {
                        val order = jsonToOrderRecord(value)
                        if (order?.purchaseToken == purchaseToken) {
                            return order
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            Log.e(TAG, "Failed to find order by purchase token: ${e.message}")
            null
        }
    }

    /**
     * Created lazily by getClient; this one connection is shared by every call in the class.
     */
    private var billingClient: BillingClient? = null

    /**
     * Runs on an IO coroutine and reports through callback. A failed connection, a non-OK or null
     * query result, or an exception gives false with a message. Otherwise it gives true with a
     * products list.
     */
    fun getProductInfo(
        type: String,
        productIds: UTSArray<String>,
        callback: ((Boolean, UTSJSONObject) -> Unit)?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val json = UTSJSONObject()
            try {
                if (!isBillingConnect()) {
                    Log.e(TAG, "Billing client is not connected")
                    json.set("message", "Billing client is not connected")
                    callback?.invoke(false, json)
                    return@launch
                }

                val productList = ArrayList<QueryProductDetailsParams.Product>()
                productIds.map { productId ->
                    productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(type)
                            .build()
                    )
                }

                val productDetailsResult = getProductDetail(type, productIds)
                val responseCode = productDetailsResult.billingResult.responseCode
                val productDetailsList = productDetailsResult.productDetailsList

                // A null details list is treated the same as a failed query.
                if (responseCode == BillingResponseCode.OK && productDetailsList != null) {
                    val resultArray = ArrayList<UTSJSONObject>()
                    for (product in productDetailsList) {
                        val productJson = UTSJSONObject()
                        productJson.set("productId", product.productId)
                        productJson.set("title", product.title)
                        productJson.set("description", product.description)
                        // Price fields come from the one-time offer, so they are null for
                        // subscription products. priceAmountMicros is in millionths of the
                        // currency unit, so a price of 1.99 arrives as 1990000.
                        productJson.set("price", product.oneTimePurchaseOfferDetails?.formattedPrice)
                        productJson.set("priceAmountMicros", product.oneTimePurchaseOfferDetails?.priceAmountMicros)
                        productJson.set("priceCurrencyCode", product.oneTimePurchaseOfferDetails?.priceCurrencyCode)
                        resultArray.add(productJson)
                    }
                    json.set("products", resultArray)
                    callback?.invoke(true, json)
                } else {
                    json.set("message", "Billing client is not connected")
                    callback?.invoke(false, json)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in getProductInfo: ${e.message}", e)
                json.set("message", "Exception: ${e.message}")
                callback?.invoke(false, json)
            }
        }
    }

    /**
     * Switches to the main thread because launchBillingFlow is meant to be called from the UI
     * thread; immediate avoids a redispatch when already there. The value passed as offerToken is
     * handed to getBillingFlowParams as its tranNo.
     */
    private suspend fun launchBilling(
        activity: Activity,
        billingClient: BillingClient,
        productDetails: ProductDetails,
        offerToken: String
    ): BillingResult = withContext(Dispatchers.Main.immediate) {
        val flowParams = getBillingFlowParams(productDetails, offerToken)
        return@withContext billingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * Builds one query entry per id, all sharing the same product type, and runs the suspending
     * queryProductDetails extension on the shared client. It does not connect by itself, so
     * callers run isBillingConnect first.
     */
    private suspend fun getProductDetail(
        type: String,
        productIds: UTSArray<String>
    ): ProductDetailsResult {
        val products = ArrayList<QueryProductDetailsParams.Product>()
        val size = productIds.size
        for (i in 0 until size) {
            val productId = productIds[i]
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(type)
                .build()
            products.add(product)
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        return getClient().queryProductDetails(queryProductDetailsParams)
    }

    /**
     * Subscriptions require an offer token, so the first subscription offer is used; one-time
     * products get none. The transaction number is attached as the flow's account identifier,
     * which Play keeps on the resulting purchase.
     */
    private fun getBillingFlowParams(
        targetProductDetails: ProductDetails,
        tranNo: String
    ): BillingFlowParams {
        val offerToken = if (targetProductDetails.productType == BillingClient.ProductType.SUBS) {
            targetProductDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        } else {
            null
        }

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(targetProductDetails)
            .apply {
                offerToken?.let { setOfferToken(it) }
            }
            .build()

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(arrayListOf(productDetailsParams))
            .setObfuscatedAccountId(tranNo)
            .build()
    }

    /**
     * Called by the billing library for every purchase update, including updates this class did
     * not start. The PAYMENT_RESULT step is opened whenever a transaction is current. It is closed
     * only inside the callback check, so with no callback set the record keeps an open
     * PAYMENT_RESULT entry.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val transNo = currentTransNo
        if (transNo != null) {
            startStep(transNo, OrderStep.PAYMENT_RESULT)
        }
        if (purchasesUpdatedCallback != null) {
            val json = UTSJSONObject()
            // Non-OK result: a user cancel deletes the record entirely and reports
            // FAIL_CODE_CANCEL. Any other code fails the PAYMENT_RESULT step and reports
            // FAIL_CODE_SKU_TYPE, with Play's own code in googleCode.
            if (billingResult.responseCode != BillingResponseCode.OK) {
                if (transNo != null) {
                    if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                        Log.d(TAG, "User canceled purchase, deleting order record: $transNo")
                        deleteOrderRecord(transNo)
                        json.set("appCode", FAIL_CODE_CANCEL)
                    } else {
                        finishStep(transNo, OrderStep.PAYMENT_RESULT, false, FAIL_CODE_SKU_TYPE, billingResult.debugMessage)
                        json.set("appCode", FAIL_CODE_SKU_TYPE)
                    }
                } else {
                    json.set("appCode", FAIL_CODE_SKU_TYPE)
                }
                json.set("message", billingResult.debugMessage)
                json.set("googleCode", billingResult.responseCode)
                purchasesUpdatedCallback?.invoke(false, json)
            } else if (purchases != null && purchases.isNotEmpty()) {
                if (transNo != null && purchases.isNotEmpty()) {
                    // Only the first purchase's token and JSON go onto the record. That token is
                    // what purchaseConsume and purchaseAcknowledge later search for.
                    val purchase = purchases.first()
                    val orderRecord = getOrderRecord(transNo)
                    orderRecord?.apply {
                        purchaseToken = purchase.purchaseToken
                        originalJson = purchase.originalJson
                        saveOrderRecord(this)
                    }
                    finishStep(transNo, OrderStep.PAYMENT_RESULT, true)
                }
                
                // Every purchase in the update is returned to the caller, not only the first one
                // tied to the record.
                val resultArray = ArrayList<UTSJSONObject>(purchases.size)
                for (purchase in purchases) {
                    val purchaseJson = UTSJSONObject()
                    purchaseJson.set("orderId", purchase.orderId)
                    purchaseJson.set("originalJson", purchase.originalJson)
                    purchaseJson.set("packageName", purchase.packageName)
                    purchaseJson.set("purchaseTime", purchase.purchaseTime)
                    purchaseJson.set("purchaseState", purchase.purchaseState)
                    purchaseJson.set("purchaseToken", purchase.purchaseToken)
                    purchaseJson.set("quantity", purchase.quantity)
                    purchaseJson.set("acknowledged", purchase.isAcknowledged)
                    resultArray.add(purchaseJson)
                }
                json.set("result", resultArray)
                purchasesUpdatedCallback?.invoke(true, json)
            } else {
                // An OK response with a null or empty purchase list is still reported as a
                // failure, with FAIL_CODE_GOOGLE_DEF in googleCode.
                if (transNo != null) {
                    finishStep(transNo, OrderStep.PAYMENT_RESULT, false, FAIL_CODE_GOOGLE_DEF, "No purchases returned")
                }
                json.set("message", billingResult.debugMessage)
                json.set("googleCode", FAIL_CODE_GOOGLE_DEF)
                json.set("appCode", FAIL_CODE_SKU_TYPE)
                purchasesUpdatedCallback?.invoke(false, json)
            }
        }
    }

    /**
     * Set by setPurchasesUpdatedCallback or by executePay after a successful launch. Each
     * assignment replaces the earlier one, so only the latest receiver gets results.
     */
    private var purchasesUpdatedCallback: ((Boolean, UTSJSONObject) -> Unit)? = null

    fun setPurchasesUpdatedCallback(callback: (Boolean, UTSJSONObject) -> Unit) {
        purchasesUpdatedCallback = callback
    }

    /**
     * Suspending wrapper over the billing library extension; like purchaseAcknowledge below, it
     * does not connect first.
     */
    private suspend fun queryPurchases(type: String): PurchasesResult {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(type)
            .build()
        return getClient().queryPurchasesAsync(params)
    }

    private suspend fun purchaseAcknowledge(purchase: Purchase): BillingResult {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        return getClient().acknowledgePurchase(params)
    }

    /**
     * Consumes a one-time purchase so it can be bought again, logging CONSUME_START and
     * CONSUME_COMPLETE on the matching record if one exists. The lookup scans all stored records
     * on the calling thread. The consume itself is asynchronous, and callback runs from the
     * billing library's response listener.
     */
    fun purchaseConsume(
        purchaseToken: String,
        originalJson: String,
        callback: ((Boolean, UTSJSONObject) -> Unit)?
    ) {
        // 0. 查找订单，获取 transNo
        val order = findOrderByPurchaseToken(purchaseToken)
        val transNo = order?.transNo
        
        // 1. 记录开始消耗
        if (transNo != null) {
            startStep(transNo, OrderStep.CONSUME_START)
        }
        
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        getClient().consumeAsync(consumeParams) { billingResult, outPurchaseToken ->
            val json = UTSJSONObject()
            // 2. 记录消耗完成
            val isSuccess = billingResult.responseCode == BillingResponseCode.OK
            if (transNo != null) {
                if (isSuccess) {
                    // The completion is written and the record is deleted right after, so a
                    // successful consume leaves nothing in storage for this order.
                    finishStep(transNo, OrderStep.CONSUME_COMPLETE, true)
                    // 3. 消耗成功，删除订单
                    deleteOrderRecord(transNo)
                } else {
                    finishStep(transNo, OrderStep.CONSUME_COMPLETE, false, FAIL_CODE_CONSUME, billingResult.debugMessage)
                }
            }
            // originalJson is echoed back unchanged. This lets one callback shared by several
            // calls, as in consumeAllPurchase, tell the purchases apart.
            if (isSuccess) {
                json.set("originalJson", originalJson)
                callback?.invoke(true, json)
            } else {
                json.set("message", billingResult.debugMessage)
                json.set("appCode", FAIL_CODE_CONSUME)
                json.set("googleCode", billingResult.responseCode)
                callback?.invoke(false, json)
            }
        }
    }

    /**
     * Same flow as purchaseConsume but acknowledging instead of consuming. It logs
     * ACKNOWLEDGE_START and ACKNOWLEDGE_COMPLETE on the matching record and deletes it on success.
     */
    fun purchaseAcknowledge(
        purchaseToken: String,
        originalJson: String,
        callback: ((Boolean, UTSJSONObject) -> Unit)?
    ) {
        val order = findOrderByPurchaseToken(purchaseToken)
        val transNo = order?.transNo
        
        if (transNo != null) {
            startStep(transNo, OrderStep.ACKNOWLEDGE_START)
        }
        
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        getClient().acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val json = UTSJSONObject()
            
            val isSuccess = billingResult.responseCode == BillingResponseCode.OK
            if (transNo != null) {
                if (isSuccess) {
                    finishStep(transNo, OrderStep.ACKNOWLEDGE_COMPLETE, true)
                    deleteOrderRecord(transNo)
                } else {
                    finishStep(transNo, OrderStep.ACKNOWLEDGE_COMPLETE, false, FAIL_CODE_ACKNOWLEDGE, billingResult.debugMessage)
                }
            }
            
            if (isSuccess) {
                json.set("originalJson", originalJson)
                callback?.invoke(true, json)
            } else {
                json.set("message", billingResult.debugMessage)
                json.set("appCode", FAIL_CODE_ACKNOWLEDGE)
                json.set("googleCode", billingResult.responseCode)
                callback?.invoke(false, json)
            }
        }
    }

    /**
     * Drives one purchase through its stored steps in order: create the record, connect, query the
     * product, open the flow. Every failure before the flow opens calls callback with false and
     * stops. A successful launch calls nothing yet and instead stores callback, so
     * onPurchasesUpdated delivers the final result.
     */
    fun executePay(
        activity: Activity,
        productId: String,
        tranNo: String,
        type: String,
        callback: ((Boolean, UTSJSONObject) -> Unit)?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val json = UTSJSONObject()
            // 0. 创建订单
            createOrderRecord(tranNo, productId, type)
            // Set before the flow opens because onPurchasesUpdated reads it to find this record; a
            // later executePay overwrites it.
            currentTransNo = tranNo
            
            // 1. 记录连接阶段
            startStep(tranNo, OrderStep.BILLING_CONNECT)
            val isConnected = isBillingConnect()
            // A failed connection also marks the whole order FAILED at BILLING_CONNECT through
            // finishStep.
            finishStep(tranNo, OrderStep.BILLING_CONNECT, isConnected, if (isConnected) null else FAIL_CODE_CONNECT, if (isConnected) null else "BillingClient connection failed")
            
            if (!isConnected) {
                json.set("appCode", FAIL_CODE_CONNECT)
                json.set("googleCode", FAIL_CODE_CONNECT)
                json.set("message", "BillingClient is not connected")
                callback?.invoke(false, json)
                return@launch
            }

            // 2. 记录获取商品详情阶段
            startStep(tranNo, OrderStep.PRODUCT_QUERY)
            val productIdss = UTSArray<String>()
            productIdss.add(productId)
            // Queries only this one id, using the caller's product type.
            val productDetailsResult = getProductDetail(type, productIdss)
            val isProductOk = productDetailsResult.billingResult.responseCode == BillingResponseCode.OK
            finishStep(tranNo, OrderStep.PRODUCT_QUERY, isProductOk, if (isProductOk) null else FAIL_CODE_SKU_CHECK, if (isProductOk) null else productDetailsResult.billingResult.debugMessage)
            
            if (!isProductOk) {
                json.set("appCode", FAIL_CODE_SKU_CHECK)
                json.set("googleCode", productDetailsResult.billingResult.responseCode)
                json.set("message", productDetailsResult.billingResult.debugMessage)
                callback?.invoke(false, json)
                return@launch
            }

            // An OK query can still return a list without this id, so the match is checked
            // separately. On a miss the record ends FAILED at PRODUCT_QUERY with
            // FAIL_CODE_DISCONNECT.
            val targetProduct = productDetailsResult.productDetailsList?.firstOrNull { it.productId == productId }
            if (targetProduct == null) {
                finishStep(tranNo, OrderStep.PRODUCT_QUERY, false, FAIL_CODE_DISCONNECT, "Product not found")
                json.set("appCode", FAIL_CODE_DISCONNECT)
                json.set("googleCode", FAIL_CODE_CONNECT)
                json.set("message", "Product not found")
                callback?.invoke(false, json)
                return@launch
            }

            // 3. 记录发起支付阶段
            startStep(tranNo, OrderStep.LAUNCH_BILLING)
            // getClient returns the same client that isBillingConnect has just connected.
            val billingResult = launchBilling(activity, getClient(), targetProduct, tranNo)
            val isLaunchOk = billingResult.responseCode == BillingResponseCode.OK
            finishStep(tranNo, OrderStep.LAUNCH_BILLING, isLaunchOk, if (isLaunchOk) null else FAIL_CODE_CALL_PAY, if (isLaunchOk) null else billingResult.debugMessage)

            if (!isLaunchOk) {
                json.set("appCode", FAIL_CODE_CALL_PAY)
                json.set("googleCode", billingResult.responseCode)
                json.set("message", billingResult.debugMessage)
                callback?.invoke(false, json)
            } else {
                // OK here only means the purchase screen opened. The payment outcome arrives later
                // through onPurchasesUpdated, which invokes this callback.
                purchasesUpdatedCallback = callback
            }
        }
    }

    /**
     * Consumes every owned one-time purchase and acknowledges every subscription purchase.
     * callback fires once per purchase and once per failed query; two one-time purchases and one
     * subscription with both queries OK give three asynchronous callbacks. A failed one-time query
     * does not stop the subscription pass.
     */
    fun consumeAllPurchase(callback: ((Boolean, UTSJSONObject) -> Unit)?) {
        GlobalScope.launch(Dispatchers.IO) {
            if (!isBillingConnect()) {
                val json = UTSJSONObject()
                json.set("appCode", FAIL_CODE_CONNECT)
                json.set("googleCode", FAIL_CODE_CONNECT)
                json.set("message", "BillingClient is not connected")
                callback?.invoke(false, json)
                return@launch
            }

            val inAppPurchasesResult = queryPurchases(BillingClient.ProductType.INAPP)
            if (inAppPurchasesResult.billingResult.responseCode == BillingResponseCode.OK) {
                inAppPurchasesResult.purchasesList?.forEach { purchase ->
                    purchaseConsume(purchase.purchaseToken, purchase.originalJson, callback)
                }
            } else {
                val json = UTSJSONObject()
                json.set("appCode", FAIL_CODE_CONSUME_QUERY)
                json.set("googleCode", inAppPurchasesResult.billingResult.responseCode)
                json.set("message", inAppPurchasesResult.billingResult.debugMessage)
                callback?.invoke(false, json)
            }
            val subsPurchasesResult = queryPurchases(BillingClient.ProductType.SUBS)
            if (subsPurchasesResult.billingResult.responseCode == BillingResponseCode.OK) {
                subsPurchasesResult.purchasesList?.forEach { purchase ->
                    purchaseAcknowledge(purchase.purchaseToken, purchase.originalJson, callback)
                }
            } else {
                val json = UTSJSONObject()
                json.set("appCode", FAIL_CODE_ACKNOWLEDGE_QUERY)
                json.set("googleCode", subsPurchasesResult.billingResult.responseCode)
                json.set("message", subsPurchasesResult.billingResult.debugMessage)
                callback?.invoke(false, json)
            }
        }
    }

    /**
     * Exports every stored record that still parses, as an object with orders, total and
     * timestamp. Each record is parsed back into a JSONObject so that orders holds nested objects
     * rather than strings. On an exception the result carries an empty orders list, total 0 and
     * the error message instead of a timestamp.
     */
    fun getUnuploadedOrders(): String {
        return try {
            val array = JSONArray()
            sp?.all?.keys?.forEach { key ->
                if (key.startsWith("order_")) {
                    val value = sp?.getString(key, null)
                    if (value != null) {
                        val order = jsonToOrderRecord(value)
                        order?.let { array.put(JSONObject(orderRecordToJson(it))) }
                    }
                }
            }
            
            val result = JSONObject()
            result.put("orders", array)
            result.put("total", array.length())
            result.put("timestamp", System.currentTimeMillis())
            
            Log.d(TAG, "Found ${array.length()} orders for export")
            result.toString()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get orders JSON: ${e.message}")
            val result = JSONObject()
            result.put("orders", JSONArray())
            result.put("total", 0)
            result.put("error", e.message)
            result.toString()
        }
    }

    fun deleteOrder(transNo: String) {
        deleteOrderRecord(transNo)
    }

    fun deleteOrders(transNos: List<String>) {
        transNos.forEach { transNo ->
            deleteOrderRecord(transNo)
        }
    }

    /**
     * Copies the key set into a list before removing anything. Only keys with the order_ prefix
     * are removed, so other entries in the same preferences file survive. count ends as the number
     * of keys removed.
     */
    fun clearAllOrders() {
        try {
            val keys = sp?.all?.keys?.toList() ?: emptyList()
            var count = 0
            keys.forEach { key ->
                if (key.startsWith("order_")) {
                    sp?.edit()?.remove(key)?.apply()
                    count++
                }
            }
            Log.d(TAG, "Cleared $count order records")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to clear all orders: ${e.message}")
        }
    }

    companion object {
        private var instance: MamoBilling? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): MamoBilling {
            if (instance == null) {
                instance = MamoBilling()
            }
            return instance!!
        }

        /**
         * Codes returned to callers in appCode, and for some failures in googleCode too, alongside
         * Play's own response code where one exists.
         */
        const val FAIL_CODE_CANCEL = 0
        const val FAIL_CODE_CONNECT = -12
        const val FAIL_CODE_DISCONNECT = -11
        const val FAIL_CODE_SKU_TYPE = -13
        const val FAIL_CODE_SKU = -14
        const val FAIL_CODE_SKU_CHECK = -15
        const val FAIL_CODE_CALL_PAY = -16
        const val FAIL_CODE_CONSUME_QUERY = -17
        const val FAIL_CODE_CONSUME_NO = -18
        const val FAIL_CODE_CONSUME_STATUS = -19
        const val FAIL_CODE_CONSUME = -20
        const val FAIL_CODE_ACKNOWLEDGE_QUERY = -21
        const val FAIL_CODE_ACKNOWLEDGE_NO = -22
        const val FAIL_CODE_ACKNOWLEDGE_STATUS = -23
        const val FAIL_CODE_ACKNOWLEDGE = -24
        const val FAIL_CODE_PURCHASES = -25
        const val FAIL_CODE_GOOGLE_DEF = -999
    }
}
