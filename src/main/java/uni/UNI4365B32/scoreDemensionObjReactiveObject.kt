/*
 * Wraps a scoreDemensionObj so that name and score are read from and written to the raw object.
 * Each read passes the raw value and the readonly and shallow flags to _tRG. Each write first asks
 * __v_canSet, returning without change when refused, then stores the value on the raw object and
 * reports old and new values to _tRS. __v_clone reuses the same raw object, so every wrapper sees
 * the same name and score.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class scoreDemensionObjReactiveObject : scoreDemensionObj, IUTSReactive<scoreDemensionObj> {
    override var __v_raw: scoreDemensionObj
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override var name: String
        get() {
            return _tRG<scoreDemensionObj, String>(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = newValue
            _tRS(__v_raw, "name", oldValue, newValue)
        }
    override var score: String
        get() {
            return _tRG<scoreDemensionObj, String>(__v_raw, "score", __v_raw.score, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("score")) {
                return
            }
            val oldValue = __v_raw.score
            __v_raw.score = newValue
            _tRS(__v_raw, "score", oldValue, newValue)
        }
    constructor(__v_raw: scoreDemensionObj, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.name, __v_raw.score) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): scoreDemensionObjReactiveObject {
        return scoreDemensionObjReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
