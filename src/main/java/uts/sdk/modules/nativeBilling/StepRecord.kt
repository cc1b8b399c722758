package uts.sdk.modules.nativeBilling

/**
 * 步骤记录
 */
data class StepRecord(
    val step: OrderStep,
    val startTime: Long,
    var endTime: Long? = null,
    var success: Boolean? = null,
    var errorCode: Int? = null,
    var errorMessage: String? = null,
)
