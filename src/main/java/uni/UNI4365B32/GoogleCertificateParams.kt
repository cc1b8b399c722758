/*
 * Holds an order id, a transaction id and a sku as three required, non-null strings.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GoogleCertificateParams(
    @JsonNotNull
    open var orderId: String,
    @JsonNotNull
    open var transactionId: String,
    @JsonNotNull
    open var sku: String
) : UTSObject() {
}
