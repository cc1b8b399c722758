/*
 * Plain tag record that can become reactive: __v_create wraps this very instance in a
 * TagItemReactiveObject carrying the requested readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class TagItem: UTSReactiveObject {
    open var tagName: String? = null;
    open var tagId: String? = null;
    /**
     * postId must be given to the constructor, unlike the two nullable tag fields.
     */
    @JsonNotNull
    open var postId: String = "";
    constructor(tagName: String? = null, tagId: String? = null, postId: String): super() {
        this.tagName = tagName
        this.tagId = tagId
        this.postId = postId
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TagItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
