package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * 取消订单的请求: the order to cancel.
 */
open class quxiaoOrderdeqingqiu(
  open var orderId: String
) : UTSObject()
