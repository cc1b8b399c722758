/*
 * Carries an order request: product id and payment are required, while client name and coupon ids
 * may be null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CreateOrderRequest (
  @JsonNotNull
  var productId: String,
  @JsonNotNull
  var payment: Number,
  var clientName: String? = null,
  var couponIds: UTSArray<String>? = null,
) : UTSObject()
