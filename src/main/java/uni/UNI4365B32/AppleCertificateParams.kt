/*
 * Pairs an order ID with a transaction ID, both required non-null strings.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppleCertificateParams(
    @JsonNotNull
    var orderId: String,
    @JsonNotNull
    var transactionId: String
) : UTSObject() {}
