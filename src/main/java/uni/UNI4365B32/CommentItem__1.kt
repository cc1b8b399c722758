/*
 * A plain comment record whose __v_create hands out a CommentItem__1ReactiveObject wrapping this
 * instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * Only postId, avatar, displayName, images, liked and vip have defaults; every other field must be
 * given at construction.
 */
open class CommentItem__1(
  @JsonNotNull
  open var commentId: String,
  open var postId: String? = null,
  @JsonNotNull
  open var content: String,
  @JsonNotNull
  open var userId: String,
  open var avatar: String? = null,
  open var displayName: String? = null,
  @JsonNotNull
  open var lickCount: Number,
  @JsonNotNull
  open var dislikeCount: Number,
  @JsonNotNull
  open var createTime: String,
  open var images: UTSArray<String>? = null,
  open var liked: Boolean? = null,
  @JsonNotNull
  open var id: String,
  @JsonNotNull
  open var vip: Boolean = false
) : UTSReactiveObject() {
  /**
   * Passes this instance itself, not a copy, together with the three flags unchanged.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return CommentItem__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
