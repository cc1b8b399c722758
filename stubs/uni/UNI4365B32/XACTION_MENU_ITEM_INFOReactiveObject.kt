// Stand-in for the UI library's reactive wrapper of XACTION_MENU_ITEM_INFO (the model class is the app's own file):
// every field reads and writes the raw object through _tRG/_tRS.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class XACTION_MENU_ITEM_INFOReactiveObject(__v_raw: XACTION_MENU_ITEM_INFO, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : XACTION_MENU_ITEM_INFO(__v_raw.iconSize, __v_raw.fontSize, __v_raw.iconColor, __v_raw.fontColor, __v_raw.icon, __v_raw.disabled, __v_raw.id, __v_raw.text), IUTSReactive<XACTION_MENU_ITEM_INFO> {
	override var __v_raw: XACTION_MENU_ITEM_INFO = __v_raw
	override var __v_isReadonly: Boolean = __v_isReadonly
	override var __v_isShallow: Boolean = __v_isShallow
	override var __v_skip: Boolean = __v_skip
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): XACTION_MENU_ITEM_INFOReactiveObject {
		return XACTION_MENU_ITEM_INFOReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var iconSize: String?
		get() {
			return _tRG(__v_raw, "iconSize", __v_raw.iconSize, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("iconSize")) {
				return
			}
			val oldValue = __v_raw.iconSize
			__v_raw.iconSize = value
			_tRS(__v_raw, "iconSize", oldValue, value)
		}
	override var fontSize: String?
		get() {
			return _tRG(__v_raw, "fontSize", __v_raw.fontSize, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("fontSize")) {
				return
			}
			val oldValue = __v_raw.fontSize
			__v_raw.fontSize = value
			_tRS(__v_raw, "fontSize", oldValue, value)
		}
	override var iconColor: String?
		get() {
			return _tRG(__v_raw, "iconColor", __v_raw.iconColor, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("iconColor")) {
				return
			}
			val oldValue = __v_raw.iconColor
			__v_raw.iconColor = value
			_tRS(__v_raw, "iconColor", oldValue, value)
		}
	override var fontColor: String?
		get() {
			return _tRG(__v_raw, "fontColor", __v_raw.fontColor, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("fontColor")) {
				return
			}
			val oldValue = __v_raw.fontColor
			__v_raw.fontColor = value
			_tRS(__v_raw, "fontColor", oldValue, value)
		}
	override var icon: String?
		get() {
			return _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("icon")) {
				return
			}
			val oldValue = __v_raw.icon
			__v_raw.icon = value
			_tRS(__v_raw, "icon", oldValue, value)
		}
	override var disabled: Boolean?
		get() {
			return _tRG(__v_raw, "disabled", __v_raw.disabled, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("disabled")) {
				return
			}
			val oldValue = __v_raw.disabled
			__v_raw.disabled = value
			_tRS(__v_raw, "disabled", oldValue, value)
		}
	override var id: String
		get() {
			return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("id")) {
				return
			}
			val oldValue = __v_raw.id
			__v_raw.id = value
			_tRS(__v_raw, "id", oldValue, value)
		}
	override var text: String
		get() {
			return _tRG(__v_raw, "text", __v_raw.text, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("text")) {
				return
			}
			val oldValue = __v_raw.text
			__v_raw.text = value
			_tRS(__v_raw, "text", oldValue, value)
		}
}
