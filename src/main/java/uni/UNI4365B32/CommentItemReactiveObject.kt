/*
 * Wraps a CommentItem so that every property read and write goes through the reactive helpers
 * instead of touching the wrapped object directly. Each getter passes the raw object, the property
 * key, its current value and the readonly and shallow flags to _tRG, and returns what that call
 * gives back. Each setter first asks __v_canSet, then stores into __v_raw and reports the key with
 * the old and new values to _tRS. Because all state lives in __v_raw, wrappers made by __v_clone
 * stay in step with each other.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Extends CommentItem as well as implementing the reactive interface, so it can be used anywhere a
 * CommentItem is expected while still intercepting access.
 */
class CommentItemReactiveObject : CommentItem, IUTSReactive<CommentItem> {
  /**
   * The wrapped object that holds the real values; every overridden property below reads and
   * writes here, not through the fields inherited from CommentItem.
   */
  override var __v_raw: CommentItem
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * The superclass call copies the raw object's current values into the inherited state once;
   * later reads and writes go through __v_raw, so that copy is not kept in sync.
   */
  constructor(
    __v_raw: CommentItem,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
  ) : super(__v_raw.commentId, __v_raw.postId, __v_raw.content, __v_raw.userId, __v_raw.avatar, __v_raw.displayName, __v_raw.lickCount, __v_raw.dislikeCount, __v_raw.createTime, __v_raw.images, __v_raw.liked, __v_raw.id, __v_raw.vip) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * Returns a new wrapper over the same raw object with different flags, so a write through either
   * wrapper is seen by the other.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CommentItemReactiveObject {
    return CommentItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var commentId: String
    get() {
      return _tRG(__v_raw, "commentId", __v_raw.commentId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String = value
      val key = "commentId"
      // When __v_canSet refuses the key, the assignment is dropped silently: no exception, no
      // write and no _tRS call.
      if (!this.__v_canSet(key)) {
        return
      }
      // The old value is read before the write so _tRS gets both the previous and the new value;
      // reading it afterwards would pass the new value twice.
      val oldValue = __v_raw.commentId
      __v_raw.commentId = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var postId: String?
    get() {
      return _tRG(__v_raw, "postId", __v_raw.postId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String? = value
      val key = "postId"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.postId
      __v_raw.postId = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var content: String
    get() {
      return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String = value
      val key = "content"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.content
      __v_raw.content = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var userId: String
    get() {
      return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String = value
      val key = "userId"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.userId
      __v_raw.userId = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var avatar: String?
    get() {
      return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String? = value
      val key = "avatar"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.avatar
      __v_raw.avatar = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var displayName: String?
    get() {
      return _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String? = value
      val key = "displayName"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.displayName
      __v_raw.displayName = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var lickCount: Number
    get() {
      return _tRG(__v_raw, "lickCount", __v_raw.lickCount, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: Number = value
      val key = "lickCount"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.lickCount
      __v_raw.lickCount = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var dislikeCount: Number
    get() {
      return _tRG(__v_raw, "dislikeCount", __v_raw.dislikeCount, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: Number = value
      val key = "dislikeCount"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.dislikeCount
      __v_raw.dislikeCount = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var createTime: String
    get() {
      return _tRG(__v_raw, "createTime", __v_raw.createTime, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String = value
      val key = "createTime"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.createTime
      __v_raw.createTime = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  /**
   * Only assigning a new array, or null, goes through this setter; changing elements of the array
   * returned by the getter does not call it.
   */
  override var images: UTSArray<String>?
    get() {
      return _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: UTSArray<String>? = value
      val key = "images"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.images
      __v_raw.images = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var liked: Boolean?
    get() {
      return _tRG(__v_raw, "liked", __v_raw.liked, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: Boolean? = value
      val key = "liked"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.liked
      __v_raw.liked = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  override var id: String
    get() {
      return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: String = value
      val key = "id"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.id
      __v_raw.id = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
  /**
   * The last of the thirteen intercepted properties, all following the same pattern of reading
   * through _tRG and guarded writing; a new CommentItem property needs a matching override here,
   * or it would read the copy taken at construction.
   */
  override var vip: Boolean
    get() {
      return _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
    }
    set(value) {
      val `val`: Boolean = value
      val key = "vip"
      if (!this.__v_canSet(key)) {
        return
      }
      val oldValue = __v_raw.vip
      __v_raw.vip = `val`
      _tRS(__v_raw, key, oldValue, `val`)
    }
}
