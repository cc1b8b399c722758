/*
 * Holds one post's data as mutable fields that uni-app's reactivity can track. Each constructor
 * argument is copied into an open property of the same name; the @JsonNotNull properties are the
 * non-null ones, while avatar, displayName, questionId and liked may be null. Every property is
 * open so that the wrapper made by __v_create can override each one and route reads and writes
 * through the framework.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class PostItem (
    postId: String,
    content: String,
    lickCount: Number,
    dislikeCount: Number,
    userId: String,
    avatar: String? = null,
    displayName: String? = null,
    isTop: Number,
    questionId: String? = null,
    images: UTSArray<String>,
    createTime: String,
    comment: UTSArray<CommentItem>,
    tags: UTSArray<TagItem>,
    isFollow: Boolean = false,
    id: String,
    liked: Boolean? = null,
    vip: Boolean = false
): UTSReactiveObject()  {
    @JsonNotNull
    open var postId: String = postId
    @JsonNotNull
    open var content: String = content
    @JsonNotNull
    open var lickCount: Number = lickCount
    @JsonNotNull
    open var dislikeCount: Number = dislikeCount
    @JsonNotNull
    open var userId: String = userId
    open var avatar: String? = avatar
    open var displayName: String? = displayName
    @JsonNotNull
    open var isTop: Number = isTop
    open var questionId: String? = questionId
    @JsonNotNull
    open var images: UTSArray<String> = images
    @JsonNotNull
    open var createTime: String = createTime
    @JsonNotNull
    open var comment: UTSArray<CommentItem> = comment
    @JsonNotNull
    open var tags: UTSArray<TagItem> = tags
    @JsonNotNull
    open var isFollow: Boolean = isFollow
    @JsonNotNull
    open var id: String = id
    open var liked: Boolean? = liked
    @JsonNotNull
    open var vip: Boolean = vip
    /**
     * Called by the reactive runtime with the three flags; it returns a PostItemReactiveObject
     * around this instance, so the plain object stays the storage behind the wrapper.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PostItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
