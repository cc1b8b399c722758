/*
 * Reactive record of an order, with numeric payment and price alongside string orderId and
 * directUrl. Its __v_create wraps this same instance with the given flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OrderInfo__3(
    @JsonNotNull
    open var payment: Number,
    @JsonNotNull
    open var orderId: String,
    @JsonNotNull
    open var directUrl: String,
    @JsonNotNull
    open var price: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OrderInfo__3ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
