/*
 * Holds one post's data: author ids and profile fields, text, like state and like and dislike
 * counts, media lists, tags, comments and the creation time. Nullable properties default to null,
 * isFollow defaults to false, and every other property must be supplied when the object is built.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class PostDetailItem (
  @JsonNotNull
  open var id: String,
  @JsonNotNull
  open var userId: String,
  open var displayName: String? = null,
  open var avatar: String? = null,
  @JsonNotNull
  open var isFollow: Boolean = false,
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
  @JsonNotNull
  open var tags: UTSArray<TagItem>,
  open var parentId: String? = null,
  @JsonNotNull
  open var comment: UTSArray<CommentItemDetail>,
  @JsonNotNull
  open var createAt: String,
  open var audios: UTSArray<String>? = null,
  open var vip: Boolean? = null,
): UTSReactiveObject() {
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
      // Reactive access wraps this very instance, not a copy, in PostDetailItemReactiveObject with
      // the three given flags.
      return PostDetailItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
