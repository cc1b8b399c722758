/*
 * Values that OrderRecord.status holds for an order's overall progress.
 */
package uts.sdk.modules.nativeBilling

/**
 * 订单状态
 */
enum class OrderStatus {
    PROCESSING,
    SUCCESS,
    FAILED
}
