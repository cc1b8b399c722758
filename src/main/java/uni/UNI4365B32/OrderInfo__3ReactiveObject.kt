/*
 * Reactive view of an OrderInfo__3 in which payment, orderId, directUrl and price are all
 * forwarded to the raw object held in __v_raw. Each getter returns what _tRG gives back for the
 * key, the raw value and the flags. Each setter checks __v_canSet, swaps the raw value and reports
 * the change to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class OrderInfo__3ReactiveObject : OrderInfo__3, IUTSReactive<OrderInfo__3> {
    override var __v_raw: OrderInfo__3;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;

    /**
     * The raw object's four values are copied into the inherited fields here, but no accessor
     * below reads those copies.
     */
    constructor(__v_raw: OrderInfo__3, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.payment, __v_raw.orderId, __v_raw.directUrl, __v_raw.price) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * A clone reuses the same raw object with new flags, so data written through either wrapper is
     * shared.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OrderInfo__3ReactiveObject {
        return OrderInfo__3ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var payment: Number
        get() = _tRG(__v_raw, "payment", __v_raw.payment, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("payment")) {
                return;
            }
            val state = __v_raw.payment;
            __v_raw.payment = value;
            _tRS(__v_raw, "payment", state, value);
        }
    override var orderId: String
        get() = _tRG(__v_raw, "orderId", __v_raw.orderId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("orderId")) {
                return;
            }
            val state = __v_raw.orderId;
            __v_raw.orderId = value;
            _tRS(__v_raw, "orderId", state, value);
        }
    override var directUrl: String
        get() = _tRG(__v_raw, "directUrl", __v_raw.directUrl, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("directUrl")) {
                return;
            }
            val state = __v_raw.directUrl;
            __v_raw.directUrl = value;
            _tRS(__v_raw, "directUrl", state, value);
        }
    override var price: Number
        get() = _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("price")) {
                return;
            }
            // Reading price before the write keeps the old value for _tRS, and reading it after
            // would pass the new price twice.
            val state = __v_raw.price;
            __v_raw.price = value;
            _tRS(__v_raw, "price", state, value);
        }
}
