// Stand-in for the UI library's model types that the app's build did not keep (the others are the
// app's own files): the form's submit entry, tab items, radio buttons, snackbar items and the
// upload file value.
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** One field of a validated form: its name and its value in the form's model. */
open class FORM_SUBMIT_OBJECT(
	@JsonNotNull
	open var key: String,
	open var value: Any? = null,
) : UTSObject()

/** A tab of x-tabs; `label` is taken as the title when no title is given. */
open class TABS_ITEM_INFO(
	@JsonNotNull
	open var title: String = "",
	open var disabled: Boolean? = null,
	open var id: String? = null,
	open var dotType: String? = null,
	open var dotColor: String? = null,
	open var dotText: String? = null,
	label: String? = null,
) : UTSReactiveObject() {
	init {
		if (this.title == "" && label != null) {
			this.title = label
		}
	}

	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return TABS_ITEM_INFOReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

/** A tab as x-tabs lays it out: the item, its key and its index. */
open class TABS_ITEM(
	@JsonNotNull
	open var id: String,
	@JsonNotNull
	open var title: String,
	open var disabled: Boolean = false,
	open var index: Number = 0,
) : UTSObject()

open class RADIO_BUTTON(
	@JsonNotNull
	open var id: String,
	open var icon: String? = null,
	@JsonNotNull
	open var title: String,
	open var disabled: Boolean? = null,
) : UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return RADIO_BUTTONReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

open class SNACKBAR_ITEM(
	@JsonNotNull
	open var background: String,
	@JsonNotNull
	open var color: String,
	@JsonNotNull
	open var fontSize: String,
	@JsonNotNull
	open var content: String,
	@JsonNotNull
	open var id: Number,
	@JsonNotNull
	open var icon: String,
) : UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return SNACKBAR_ITEMReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

/** A file of an upload field: where it is, where it went, and how far. */
open class XUPLOADFILE_FILE_VALUE(
	open var path: String = "",
	open var url: String = "",
	open var status: String = "",
	open var progress: Number = 0,
) : UTSObject()
