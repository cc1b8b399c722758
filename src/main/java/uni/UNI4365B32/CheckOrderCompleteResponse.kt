package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * The state of an order the payment page is waiting on ("SUCCESS" once paid).
 */
open class CheckOrderCompleteResponse(
  open var orderId: String? = null,
  open var status: String? = null
) : UTSObject()
