/*
 * Holds a detailed comment record whose images list is required and which can carry tags and a
 * nested list of CommentItem entries; __v_create returns a CommentItemDetailReactiveObject around
 * this instance, and that wrapper routes every property through it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class CommentItemDetail (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var userId: String,
    open var displayName: String? = null,
    open var avatar: String? = null,
    open var isFollow: Boolean? = null,
    @JsonNotNull
    open var content: String,
    open var liked: Boolean? = null,
    @JsonNotNull
    open var likeCount: Number,
    @JsonNotNull
    open var dislikeCount: Number,
    open var questionId: String? = null,
    @JsonNotNull
    open var images: UTSArray<String>,
    open var tags: UTSArray<TagItem>? = null,
    open var parentId: String? = null,
    open var comment: UTSArray<CommentItem>? = null,
    @JsonNotNull
    open var createAt: String,
    @JsonNotNull
    open var vip: Boolean = false,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CommentItemDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
