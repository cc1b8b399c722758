/*
 * Models a claimable coupon whose fields are all marked JsonNotNull, with isClaimed defaulting to
 * false. When a reactive wrapper is needed, __v_create returns a UserClaimableCouponReactiveObject
 * over this same instance and passes the three flags through unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")
open class UserClaimableCoupon(
    @JsonNotNull
    open var couponSchemaId: String,
    @JsonNotNull
    open var couponName: String,
    @JsonNotNull
    open var description: String,
    @JsonNotNull
    open var claimableCount: Number,
    @JsonNotNull
    open var expireTime: String,
    @JsonNotNull
    open var isClaimed: Boolean = false
) : UTSReactiveObject() {
    override fun __v_create(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): UTSReactiveObject {
        return UserClaimableCouponReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
