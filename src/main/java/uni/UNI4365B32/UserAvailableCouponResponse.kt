/*
 * Carries one coupon record as nullable strings: id, name, description, expiry and schema id. Each
 * stays null when the constructor omits it, and nothing here parses or validates them.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSObject

open class UserAvailableCouponResponse: UTSObject {
    var couponId: String? = null
    var couponName: String? = null
    var description: String? = null
    var expireTime: String? = null
    var couponSchemaId: String? = null
    constructor(couponId: String? = null, couponName: String? = null, description: String? = null, expireTime: String? = null, couponSchemaId: String? = null) : super() {
        this.couponId = couponId
        this.couponName = couponName
        this.description = description
        this.expireTime = expireTime
        this.couponSchemaId = couponSchemaId
    }
}
