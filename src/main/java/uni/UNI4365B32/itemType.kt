/*
 * Holds an image string and a numeric id as a reactive object; both fields are marked
 * @JsonNotNull, and __v_create wraps the instance in itemTypeReactiveObject with the given
 * reactivity flags.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class itemType(image: String, id: Number): UTSReactiveObject() {
    @JsonNotNull
    open var image: String
    @JsonNotNull
    open var id: Number
    init {
        this.image = image
        this.id = id
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return itemTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
