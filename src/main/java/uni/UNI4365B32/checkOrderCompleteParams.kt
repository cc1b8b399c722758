/*
 * Request object that carries one required order id string, kept non-null for JSON mapping.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class checkOrderCompleteParams(orderId: String) : UTSObject() {
    @JsonNotNull
    open var orderId: String = orderId;
}
