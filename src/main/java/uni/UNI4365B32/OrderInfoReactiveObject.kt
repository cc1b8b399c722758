/*
 * Reactive wrapper over an OrderInfo whose column and direction accessors read and write the
 * wrapped raw instance instead of its own inherited fields. __v_clone keeps the same raw instance
 * and changes only the flags, so every clone sees the same column and direction.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class OrderInfoReactiveObject : OrderInfo, IUTSReactive<OrderInfo> {
    override var __v_raw: OrderInfo;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;

    constructor(__v_raw: OrderInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.column, __v_raw.direction) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OrderInfoReactiveObject {
        return OrderInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var column: String
        get() = _tRG(__v_raw, "column", __v_raw.column, __v_isReadonly, __v_isShallow)
        set(value) {
            // If __v_canSet rejects the key, the new column is discarded silently and nothing is
            // reported to _tRS.
            if (!__v_canSet("column")) {
                return;
            }
            val state = __v_raw.column;
            __v_raw.column = value;
            _tRS(__v_raw, "column", state, value);
        }
    override var direction: String
        get() = _tRG(__v_raw, "direction", __v_raw.direction, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("direction")) {
                return;
            }
            // Capturing the previous direction first lets _tRS receive both the old and the new
            // value.
            val state = __v_raw.direction;
            __v_raw.direction = value;
            _tRS(__v_raw, "direction", state, value);
        }
}
