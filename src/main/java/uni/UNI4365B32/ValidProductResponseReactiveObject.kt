/*
 * Wraps a ValidProductResponse so that every property read and write passes through the
 * framework's reactive hooks. Each getter reads the field from the wrapped __v_raw object through
 * _tRG, passing along the readonly and shallow flags. Each setter first asks __v_canSet and
 * silently drops the write if it is refused. Otherwise the setter saves the old value, writes the
 * new one into __v_raw, and reports both to _tRS. Because all accessors go to __v_raw, writes
 * through this wrapper change the wrapped object itself.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ValidProductResponseReactiveObject : ValidProductResponse, IUTSReactive<ValidProductResponse> {
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var __v_raw: ValidProductResponse;
    /**
     * The new wrapper shares the same __v_raw and differs only in its three flags, so a write
     * through either wrapper is visible through both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ValidProductResponseReactiveObject {
        return ValidProductResponseReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var productId: String?
        get() {
            return _tRG(__v_raw, "productId", __v_raw.productId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("productId")) {
                return;
            }
            // The old value must be read before the assignment; otherwise _tRS would receive the
            // new value twice and could not tell that anything changed.
            val oldValue = __v_raw.productId;
            __v_raw.productId = value;
            _tRS(__v_raw, "productId", oldValue, value);
        }
    override var name: String?
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            val oldValue = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", oldValue, value);
        }
    override var description: String?
        get() {
            return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("description")) {
                return;
            }
            val oldValue = __v_raw.description;
            __v_raw.description = value;
            _tRS(__v_raw, "description", oldValue, value);
        }
    override var price: Number?
        get() {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("price")) {
                return;
            }
            val oldValue = __v_raw.price;
            __v_raw.price = value;
            _tRS(__v_raw, "price", oldValue, value);
        }
    override var discountPrice: Number?
        get() {
            return _tRG(__v_raw, "discountPrice", __v_raw.discountPrice, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("discountPrice")) {
                return;
            }
            val oldValue = __v_raw.discountPrice;
            __v_raw.discountPrice = value;
            _tRS(__v_raw, "discountPrice", oldValue, value);
        }
    override var couponId: String?
        get() {
            return _tRG(__v_raw, "couponId", __v_raw.couponId, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("couponId")) {
                return;
            }
            val oldValue = __v_raw.couponId;
            __v_raw.couponId = value;
            _tRS(__v_raw, "couponId", oldValue, value);
        }
    /**
     * The raw values are passed to the superclass constructor only because it requires them. The
     * overridden accessors never use those copied values; they read and write __v_raw directly.
     */
    constructor(__v_raw: ValidProductResponse, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.productId, __v_raw.name, __v_raw.description, __v_raw.price, __v_raw.discountPrice, __v_raw.couponId) {
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
        this.__v_raw = __v_raw;
    }
}
