/*
 * Reactive data object with a title, a field and a list of SortConfigOption entries.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class SortConfigItem : UTSReactiveObject {
    @JsonNotNull
    open var title: String = ""
    @JsonNotNull
    open var field: String = ""
    @JsonNotNull
    open var options: UTSArray<SortConfigOption> = UTSArray()
    constructor(title: String, field: String, options: UTSArray<SortConfigOption>) : super() {
        this.title = title
        this.field = field
        this.options = options
    }
    /**
     * Supplies the reactive wrapper: a SortConfigItemReactiveObject around this instance, so
     * writes that pass through the wrapper change this object's fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SortConfigItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
