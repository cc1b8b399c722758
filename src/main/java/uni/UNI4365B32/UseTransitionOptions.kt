/*
 * Holds an optional duration, an immediate flag and a component context, each null unless passed
 * to the constructor; nothing here reads them.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSObject

open class UseTransitionOptions: UTSObject {
    var duration: Number? = null
    var immediate: Boolean? = null
    var context: VueComponent? = null
    constructor(duration: Number? = null, immediate: Boolean? = null, context: VueComponent? = null) : super() {
        this.duration = duration
        this.immediate = immediate
        this.context = context
    }
}
