/*
 * Extension info carrying an optional vip flag stored as a string. __v_create wraps this instance
 * in AddtionalInfoReactiveObject with the given flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * 扩展信息
 */
open class AddtionalInfo (
    /**
     * 是否是vip用户
     */
    open var vip: String? = null,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AddtionalInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
