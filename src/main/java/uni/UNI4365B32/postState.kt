/*
 * Holds a nullable tag list and post detail as state that can be wrapped in a reactive proxy.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class postState (
    open var tagList: UTSArray<Tag>? = null,
    open var postDetail: PostDetailItem? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return postStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
