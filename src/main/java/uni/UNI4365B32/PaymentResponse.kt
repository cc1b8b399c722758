package uni.UNI4365B32

import io.dcloud.uts.UTSObject

// 支付响应类型
open class PaymentResponse (
    open var directUrl: String? = null,
    open var orderId: String? = null,
    open var sessionId: String? = null,
    // 原始价格
    open var price: Number? = null,
    // 折扣价格
    open var discountPrice: Number? = null,
) : UTSObject() {
}
