/*
 * Steps of an order's flow, stored as OrderRecord.currentStep, OrderRecord.failedStep and
 * StepRecord.step.
 */
package uts.sdk.modules.nativeBilling

/**
 * 订单流程步骤
 */
enum class OrderStep {
    CREATED,
    BILLING_CONNECT,
    PRODUCT_QUERY,
    LAUNCH_BILLING,
    PAYMENT_RESULT,
    CONSUME_START,
    CONSUME_COMPLETE,
    ACKNOWLEDGE_START,
    ACKNOWLEDGE_COMPLETE
}
