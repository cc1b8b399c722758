/*
 * A reactive data object for a product on sale; when reactivity wraps it, __v_create supplies the
 * matching reactive object.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * A product the user can buy: its id, name, description, price, discounted price and the coupon
 * the discount comes from.
 */
open class ValidProductResponse(
    open var productId: String? = null,
    open var name: String? = null,
    open var description: String? = null,
    open var price: Number? = null,
    open var discountPrice: Number? = null,
    open var couponId: String? = null
) : UTSReactiveObject() {
    /**
     * Passes itself as the raw object with the three flags, so the wrapper reads and writes this
     * very instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ValidProductResponseReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
