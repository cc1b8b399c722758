/*
 * Same tag shape as TagItem but a separate type; __v_create wraps this instance in a
 * TagItem__1ReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class TagItem__1: UTSReactiveObject {
    open var tagName: String? = null;
    open var tagId: String? = null;
    @JsonNotNull
    open var postId: String = "";
    /**
     * postId has no default here, so every caller must supply it.
     */
    constructor(tagName: String? = null, tagId: String? = null, postId: String): super() {
        this.tagName = tagName
        this.tagId = tagId
        this.postId = postId
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TagItem__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
