/*
 * Exposes a PostDetailItem through a wrapper that keeps every value on an underlying raw instance
 * instead of on itself. Each of the seventeen overridden properties reads by handing _tRG the raw
 * object, the property's name, its current raw value and the readonly and shallow flags, and it
 * returns whatever _tRG gives back. Each setter first asks __v_canSet with the same name and
 * stores into __v_raw only when allowed. It then passes the name, the old value and the new value
 * to _tRS. __v_clone builds another wrapper over the same raw object with other flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class PostDetailItemReactiveObject: PostDetailItem, IUTSReactive<PostDetailItem> {
  /**
   * Every property below reads and writes this object. It is shared, not copied, so changes made
   * through this wrapper land on the raw instance and show in any other wrapper over it.
   */
  override var __v_raw: PostDetailItem
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * The raw values go to the PostDetailItem constructor only to satisfy its required parameters.
   * Every property is overridden here, so the fields they fill are not read by these accessors,
   * and later raw changes are not reflected in them.
   */
  constructor(__v_raw: PostDetailItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.userId, __v_raw.displayName, __v_raw.avatar, __v_raw.isFollow, __v_raw.content, __v_raw.liked, __v_raw.likeCount, __v_raw.dislikeCount, __v_raw.questionId, __v_raw.images, __v_raw.tags, __v_raw.parentId, __v_raw.comment, __v_raw.createAt, __v_raw.audios, __v_raw.vip) {
      this.__v_raw = __v_raw
      this.__v_isReadonly = __v_isReadonly
      this.__v_isShallow = __v_isShallow
      this.__v_skip = __v_skip
  }
  /**
   * The getter does not return __v_raw.id directly; it returns what _tRG yields for that value,
   * given the readonly and shallow flags.
   */
  override var id: String
      get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
      set(value) {
          // When __v_canSet refuses, the setter returns without touching __v_raw or calling _tRS,
          // so the write is dropped silently and no error is raised.
          if (!__v_canSet("id")){
              return
          }
          // The old value must be read before the assignment; otherwise _tRS would receive the new
          // value twice.
          var oldValue = __v_raw.id
          __v_raw.id = value
          // _tRS runs only after the raw field already holds the new value, so at that point
          // __v_raw.id reads back the update.
          _tRS(__v_raw, "id", oldValue, value)
      }
  override var userId: String
      get() = _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("userId")){
              return
          }
          var oldValue = __v_raw.userId
          __v_raw.userId = value
          _tRS(__v_raw, "userId", oldValue, value)
      }
  override var displayName: String?
      get() = _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("displayName")){
              return
          }
          var oldValue = __v_raw.displayName
          __v_raw.displayName = value
          _tRS(__v_raw, "displayName", oldValue, value)
      }
  override var avatar: String?
      get() = _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("avatar")){
              return
          }
          var oldValue = __v_raw.avatar
          __v_raw.avatar = value
          _tRS(__v_raw, "avatar", oldValue, value)
      }
  override var isFollow: Boolean
      get() = _tRG(__v_raw, "isFollow", __v_raw.isFollow, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("isFollow")){
              return
          }
          var oldValue = __v_raw.isFollow
          __v_raw.isFollow = value
          _tRS(__v_raw, "isFollow", oldValue, value)
      }
  override var content: String
      get() = _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("content")){
              return
          }
          var oldValue = __v_raw.content
          __v_raw.content = value
          _tRS(__v_raw, "content", oldValue, value)
      }
  override var liked: Boolean?
      get() = _tRG(__v_raw, "liked", __v_raw.liked, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("liked")){
              return
          }
          var oldValue = __v_raw.liked
          __v_raw.liked = value
          _tRS(__v_raw, "liked", oldValue, value)
      }
  override var likeCount: Number
      get() = _tRG(__v_raw, "likeCount", __v_raw.likeCount, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("likeCount")){
              return
          }
          // This follows the same pattern as id. Setting likeCount from 3 to 4 keeps 3 as
          // oldValue, stores 4 on __v_raw and then calls _tRS(__v_raw, "likeCount", 3, 4).
          var oldValue = __v_raw.likeCount
          __v_raw.likeCount = value
          _tRS(__v_raw, "likeCount", oldValue, value)
      }
  override var dislikeCount: Number
      get() = _tRG(__v_raw, "dislikeCount", __v_raw.dislikeCount, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("dislikeCount")){
              return
          }
          var oldValue = __v_raw.dislikeCount
          __v_raw.dislikeCount = value
          _tRS(__v_raw, "dislikeCount", oldValue, value)
      }
  override var questionId: String?
      get() = _tRG(__v_raw, "questionId", __v_raw.questionId, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("questionId")){
              return
          }
          var oldValue = __v_raw.questionId
          __v_raw.questionId = value
          _tRS(__v_raw, "questionId", oldValue, value)
      }
  override var images: UTSArray<String>
      get() = _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("images")){
              return
          }
          // Only the array reference is replaced here; pushing into or editing the existing images
          // array does not go through this setter.
          var oldValue = __v_raw.images
          __v_raw.images = value
          _tRS(__v_raw, "images", oldValue, value)
      }
  override var tags: UTSArray<TagItem>
      get() = _tRG(__v_raw, "tags", __v_raw.tags, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("tags")){
              return
          }
          var oldValue = __v_raw.tags
          __v_raw.tags = value
          _tRS(__v_raw, "tags", oldValue, value)
      }
  override var parentId: String?
      get() = _tRG(__v_raw, "parentId", __v_raw.parentId, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("parentId")){
              return
          }
          var oldValue = __v_raw.parentId
          __v_raw.parentId = value
          _tRS(__v_raw, "parentId", oldValue, value)
      }
  override var comment: UTSArray<CommentItemDetail>
      get() = _tRG(__v_raw, "comment", __v_raw.comment, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("comment")){
              return
          }
          var oldValue = __v_raw.comment
          __v_raw.comment = value
          _tRS(__v_raw, "comment", oldValue, value)
      }
  override var createAt: String
      get() = _tRG(__v_raw, "createAt", __v_raw.createAt, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("createAt")){
              return
          }
          var oldValue = __v_raw.createAt
          __v_raw.createAt = value
          _tRS(__v_raw, "createAt", oldValue, value)
      }
  override var audios: UTSArray<String>?
      get() = _tRG(__v_raw, "audios", __v_raw.audios, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("audios")){
              return
          }
          // This is nullable like displayName and vip: null is stored as it is and passed to _tRS
          // as either the old or the new value.
          var oldValue = __v_raw.audios
          __v_raw.audios = value
          _tRS(__v_raw, "audios", oldValue, value)
      }
  override var vip: Boolean?
      get() = _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
      set(value) {
          if (!__v_canSet("vip")){
              return
          }
          var oldValue = __v_raw.vip
          __v_raw.vip = value
          _tRS(__v_raw, "vip", oldValue, value)
      }
  /**
   * Builds a second wrapper on the same __v_raw with the given flags, so writes through either
   * wrapper change the one shared raw object.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PostDetailItemReactiveObject {
      return PostDetailItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
