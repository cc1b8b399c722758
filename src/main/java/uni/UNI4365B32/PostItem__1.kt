/*
 * Holds one post as a data record whose JSON-annotated fields are marked as never null. __v_create
 * wraps this instance in a PostItem__1ReactiveObject that carries the given readonly, shallow and
 * skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class PostItem__1 (
  @JsonNotNull
  open var postId: String,
  @JsonNotNull
  open var content: String,
  @JsonNotNull
  open var lickCount: Number,
  @JsonNotNull
  open var dislikeCount: Number,
  @JsonNotNull
  open var userId: String,
  open var avatar: String? = null,
  open var displayName: String? = null,
  @JsonNotNull
  open var isTop: Number,
  open var questionId: String? = null,
  @JsonNotNull
  open var images: UTSArray<String>,
  @JsonNotNull
  open var createTime: String,
  @JsonNotNull
  open var comment: UTSArray<CommentItem__1>,
  @JsonNotNull
  open var tags: UTSArray<TagItem__1>,
  @JsonNotNull
  open var isFollow: Boolean = false,
  @JsonNotNull
  open var id: String,
  open var liked: Boolean? = null,
  @JsonNotNull
  open var vip: Boolean = false
) : UTSReactiveObject() {
  /**
   * The proxy keeps a reference to this object rather than a copy, so writes made through the
   * proxy land on this instance.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return PostItem__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
