/*
 * Pairs an error string with a right string as a reactive data object; both fields are required,
 * and __v_create wraps the instance in ExamplecasesReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull

open class Examplecases (
        @JsonNotNull
        open var error: String,
        @JsonNotNull
        open var right: String
) : io.dcloud.uniapp.vue.UTSReactiveObject(){
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return ExamplecasesReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
