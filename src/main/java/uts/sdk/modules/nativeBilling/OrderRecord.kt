package uts.sdk.modules.nativeBilling

/**
 * 订单完整记录
 */
data class OrderRecord(
    val transNo: String,
    val productId: String,
    val productType: String,
    val createTime: Long,
    var updateTime: Long,
    var currentStep: OrderStep,
    var status: OrderStatus,
    var failedStep: OrderStep? = null,
    var stepHistory: MutableList<StepRecord> = mutableListOf(),
    var purchaseToken: String? = null,
    var originalJson: String? = null,
)
