/*
 * Wraps a PostItem__1 so that all seventeen of its properties go through the reactive helpers
 * instead of inherited storage. Each getter hands the raw value and the readonly and shallow flags
 * to _tRG, then casts the result back. Each setter first asks __v_canSet, then swaps the value on
 * __v_raw and passes the old and new values to _tRS. __v_clone reuses the same wrapped object, so
 * proxies with different flags can share one record.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

// Reactive proxy: reads are tracked via _tRG, writes go to __v_raw and are reported via _tRS
class PostItem__1ReactiveObject(
  __v_raw: PostItem__1,
  __v_isReadonly: Boolean,
  __v_isShallow: Boolean,
  __v_skip: Boolean
) : PostItem__1(
  postId = __v_raw.postId,
  content = __v_raw.content,
  lickCount = __v_raw.lickCount,
  dislikeCount = __v_raw.dislikeCount,
  userId = __v_raw.userId,
  avatar = __v_raw.avatar,
  displayName = __v_raw.displayName,
  isTop = __v_raw.isTop,
  questionId = __v_raw.questionId,
  images = __v_raw.images,
  createTime = __v_raw.createTime,
  comment = __v_raw.comment,
  tags = __v_raw.tags,
  isFollow = __v_raw.isFollow,
  id = __v_raw.id,
  liked = __v_raw.liked,
  vip = __v_raw.vip
), IUTSReactive<PostItem__1> {
  /**
   * Builds the clone over this proxy's __v_raw rather than over the proxy itself, so the clone
   * differs from it only in its three flags.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PostItem__1ReactiveObject {
    return PostItem__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  /**
   * All reads and writes below target this object. The values handed to the superclass constructor
   * are copies taken at construction, and the overridden accessors never read them.
   */
  override var __v_raw: PostItem__1;
  override var __v_isReadonly: Boolean;
  override var __v_isShallow: Boolean;
  override var __v_skip: Boolean;
  /**
   * Kotlin runs the superclass constructor before this block, so __v_raw is only available to the
   * accessors once it returns.
   */
  init {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * The getter passes the owner, the property name, the current raw value and the two flags to
   * _tRG. A result that is not a String, including null, makes the cast throw.
   */
  override var postId: String
    get() {
      return _tRG(this.__v_raw, "postId", this.__v_raw.postId, this.__v_isReadonly, this.__v_isShallow) as String
    }
    set(value) {
      // If __v_canSet refuses, the write is dropped silently: __v_raw keeps its value and _tRS is
      // not called.
      if (!this.__v_canSet("postId")) {
        return
      }
      // The old value must be read before the assignment; if it were read afterwards it would
      // equal value, and _tRS would see no change.
      val oldValue = this.__v_raw.postId
      this.__v_raw.postId = value
      _tRS(this.__v_raw, "postId", oldValue, value)
    }
  override var content: String
    get() {
      return _tRG(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow) as String
    }
    set(value) {
      if (!this.__v_canSet("content")) {
        return
      }
      val oldValue = this.__v_raw.content
      this.__v_raw.content = value
      _tRS(this.__v_raw, "content", oldValue, value)
    }
  /**
   * The counters are typed Number, and the setter checks neither sign nor range; for example,
   * lickCount = -1 is stored and reported as is.
   */
  override var lickCount: Number
    get() {
      return _tRG(this.__v_raw, "lickCount", this.__v_raw.lickCount, this.__v_isReadonly, this.__v_isShallow) as Number
    }
    set(value) {
      if (!this.__v_canSet("lickCount")) {
        return
      }
      val oldValue = this.__v_raw.lickCount
      this.__v_raw.lickCount = value
      _tRS(this.__v_raw, "lickCount", oldValue, value)
    }
  override var dislikeCount: Number
    get() {
      return _tRG(this.__v_raw, "dislikeCount", this.__v_raw.dislikeCount, this.__v_isReadonly, this.__v_isShallow) as Number
    }
    set(value) {
      if (!this.__v_canSet("dislikeCount")) {
        return
      }
      val oldValue = this.__v_raw.dislikeCount
      this.__v_raw.dislikeCount = value
      _tRS(this.__v_raw, "dislikeCount", oldValue, value)
    }
  override var userId: String
    get() {
      return _tRG(this.__v_raw, "userId", this.__v_raw.userId, this.__v_isReadonly, this.__v_isShallow) as String
    }
    set(value) {
      if (!this.__v_canSet("userId")) {
        return
      }
      val oldValue = this.__v_raw.userId
      this.__v_raw.userId = value
      _tRS(this.__v_raw, "userId", oldValue, value)
    }
  /**
   * Nullable properties are cast with as String?, so a null avatar passes through the getter
   * without an exception, unlike the non-null String casts above.
   */
  override var avatar: String?
    get() {
      return _tRG(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow) as String?
    }
    set(value) {
      if (!this.__v_canSet("avatar")) {
        return
      }
      val oldValue = this.__v_raw.avatar
      this.__v_raw.avatar = value
      _tRS(this.__v_raw, "avatar", oldValue, value)
    }
  override var displayName: String?
    get() {
      return _tRG(this.__v_raw, "displayName", this.__v_raw.displayName, this.__v_isReadonly, this.__v_isShallow) as String?
    }
    set(value) {
      if (!this.__v_canSet("displayName")) {
        return
      }
      val oldValue = this.__v_raw.displayName
      this.__v_raw.displayName = value
      _tRS(this.__v_raw, "displayName", oldValue, value)
    }
  /**
   * isTop is a Number rather than a Boolean, and whatever number is assigned is stored and
   * reported with no restriction.
   */
  override var isTop: Number
    get() {
      return _tRG(this.__v_raw, "isTop", this.__v_raw.isTop, this.__v_isReadonly, this.__v_isShallow) as Number
    }
    set(value) {
      if (!this.__v_canSet("isTop")) {
        return
      }
      val oldValue = this.__v_raw.isTop
      this.__v_raw.isTop = value
      _tRS(this.__v_raw, "isTop", oldValue, value)
    }
  override var questionId: String?
    get() {
      return _tRG(this.__v_raw, "questionId", this.__v_raw.questionId, this.__v_isReadonly, this.__v_isShallow) as String?
    }
    set(value) {
      if (!this.__v_canSet("questionId")) {
        return
      }
      val oldValue = this.__v_raw.questionId
      this.__v_raw.questionId = value
      _tRS(this.__v_raw, "questionId", oldValue, value)
    }
  /**
   * The generic cast only verifies the array type, not its elements. Changing elements inside the
   * array does not pass through this setter; only replacing the whole array does.
   */
  override var images: UTSArray<String>
    get() {
      return _tRG(this.__v_raw, "images", this.__v_raw.images, this.__v_isReadonly, this.__v_isShallow) as UTSArray<String>
    }
    set(value) {
      if (!this.__v_canSet("images")) {
        return
      }
      val oldValue = this.__v_raw.images
      this.__v_raw.images = value
      _tRS(this.__v_raw, "images", oldValue, value)
    }
  override var createTime: String
    get() {
      return _tRG(this.__v_raw, "createTime", this.__v_raw.createTime, this.__v_isReadonly, this.__v_isShallow) as String
    }
    set(value) {
      if (!this.__v_canSet("createTime")) {
        return
      }
      val oldValue = this.__v_raw.createTime
      this.__v_raw.createTime = value
      _tRS(this.__v_raw, "createTime", oldValue, value)
    }
  /**
   * As with images, assigning a new array reports one change for the whole property, and the
   * previous array reaches _tRS as oldValue.
   */
  override var comment: UTSArray<CommentItem__1>
    get() {
      return _tRG(this.__v_raw, "comment", this.__v_raw.comment, this.__v_isReadonly, this.__v_isShallow) as UTSArray<CommentItem__1>
    }
    set(value) {
      if (!this.__v_canSet("comment")) {
        return
      }
      val oldValue = this.__v_raw.comment
      this.__v_raw.comment = value
      _tRS(this.__v_raw, "comment", oldValue, value)
    }
  override var tags: UTSArray<TagItem__1>
    get() {
      return _tRG(this.__v_raw, "tags", this.__v_raw.tags, this.__v_isReadonly, this.__v_isShallow) as UTSArray<TagItem__1>
    }
    set(value) {
      if (!this.__v_canSet("tags")) {
        return
      }
      val oldValue = this.__v_raw.tags
      this.__v_raw.tags = value
      _tRS(this.__v_raw, "tags", oldValue, value)
    }
  /**
   * isFollow and vip default to false in PostItem__1, but the proxy forwards whatever the wrapped
   * object holds, so those defaults matter only when the raw object is built.
   */
  override var isFollow: Boolean
    get() {
      return _tRG(this.__v_raw, "isFollow", this.__v_raw.isFollow, this.__v_isReadonly, this.__v_isShallow) as Boolean
    }
    set(value) {
      if (!this.__v_canSet("isFollow")) {
        return
      }
      val oldValue = this.__v_raw.isFollow
      this.__v_raw.isFollow = value
      _tRS(this.__v_raw, "isFollow", oldValue, value)
    }
  override var id: String
    get() {
      return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow) as String
    }
    set(value) {
      if (!this.__v_canSet("id")) {
        return
      }
      val oldValue = this.__v_raw.id
      this.__v_raw.id = value
      _tRS(this.__v_raw, "id", oldValue, value)
    }
  /**
   * liked can be true, false or null, and the Boolean? cast lets all three through.
   */
  override var liked: Boolean?
    get() {
      return _tRG(this.__v_raw, "liked", this.__v_raw.liked, this.__v_isReadonly, this.__v_isShallow) as Boolean?
    }
    set(value) {
      if (!this.__v_canSet("liked")) {
        return
      }
      val oldValue = this.__v_raw.liked
      this.__v_raw.liked = value
      _tRS(this.__v_raw, "liked", oldValue, value)
    }
  override var vip: Boolean
    get() {
      return _tRG(this.__v_raw, "vip", this.__v_raw.vip, this.__v_isReadonly, this.__v_isShallow) as Boolean
    }
    set(value) {
      if (!this.__v_canSet("vip")) {
        return
      }
      val oldValue = this.__v_raw.vip
      this.__v_raw.vip = value
      _tRS(this.__v_raw, "vip", oldValue, value)
    }
}
