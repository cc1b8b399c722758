package uni.UNI4365B32

import io.dcloud.uts.UTSObject

/**
 * One order of the order list page: its number, status (1 to 6), product, currency, amount and
 * time.
 */
open class OrderParm__1(
  open var id: String? = null,
  open var orderNo: String? = null,
  open var orderStatus: Number? = null,
  open var productName: String? = null,
  open var currency: String? = null,
  open var totalAmount: Number? = null,
  open var createAt: String? = null
) : UTSObject()
