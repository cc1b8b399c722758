/*
 * Holds a flat string array and a string. __v_create wraps the object in
 * coverValueTypeReactiveObject, passing on the readonly, shallow and skip flags so that reactivity
 * can track it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.boolean
import io.dcloud.uts.string

open class coverValueType (
    @JsonNotNull
    open var value: UTSArray<string>,
    @JsonNotNull
    open var str: string,
)  : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: boolean, __v_isShallow: boolean, __v_skip:  boolean): UTSReactiveObject {
        return coverValueTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
     }
}
