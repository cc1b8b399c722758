// Stand-in for the UI library's reactive wrapper of coverValueType (the model class is the app's own file):
// every field reads and writes the raw object through _tRG/_tRS.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class coverValueTypeReactiveObject(__v_raw: coverValueType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : coverValueType(__v_raw.value, __v_raw.str), IUTSReactive<coverValueType> {
	override var __v_raw: coverValueType = __v_raw
	override var __v_isReadonly: Boolean = __v_isReadonly
	override var __v_isShallow: Boolean = __v_isShallow
	override var __v_skip: Boolean = __v_skip
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): coverValueTypeReactiveObject {
		return coverValueTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var value: UTSArray<String>
		get() {
			return _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("value")) {
				return
			}
			val oldValue = __v_raw.value
			__v_raw.value = value
			_tRS(__v_raw, "value", oldValue, value)
		}
	override var str: String
		get() {
			return _tRG(__v_raw, "str", __v_raw.str, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("str")) {
				return
			}
			val oldValue = __v_raw.str
			__v_raw.str = value
			_tRS(__v_raw, "str", oldValue, value)
		}
}
