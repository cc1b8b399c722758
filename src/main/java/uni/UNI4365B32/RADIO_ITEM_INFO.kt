/*
 * Holds one radio item as four non-null strings. Through __v_create it wraps this same instance in
 * RADIO_ITEM_INFOReactiveObject, so writes made through the wrapper change this object.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class RADIO_ITEM_INFO : UTSReactiveObject {
    @JsonNotNull
    open var id: String

    @JsonNotNull
    open var nowvalue: String

    @JsonNotNull
    open var value: String

    @JsonNotNull
    open var unvalue: String
    constructor(id: String, nowvalue: String, value: String, unvalue: String) : super() {
        this.id = id
        this.nowvalue = nowvalue
        this.value = value
        this.unvalue = unvalue
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return RADIO_ITEM_INFOReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
