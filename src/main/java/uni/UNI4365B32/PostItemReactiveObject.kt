/*
 * Wraps a PostItem so that property access goes through the uni-app reactivity helpers. The
 * original object sits in __v_raw, and every PostItem property is overridden. A read calls _tRG
 * with the object, the key name, the raw value and the readonly and shallow flags. A write first
 * asks __v_canSet, then stores into __v_raw and passes the old and new values to _tRS. State lives
 * only in the raw object, so any wrappers made by __v_clone share it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor gets the raw object's current values only to meet PostItem's
 * signature. Every overridden accessor below ignores those copies and goes to __v_raw, so changes
 * made directly on the raw object are still seen through the wrapper.
 */
internal class PostItemReactiveObject (
    __v_raw: PostItem,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
): PostItem(__v_raw.postId, __v_raw.content, __v_raw.lickCount, __v_raw.dislikeCount, __v_raw.userId, __v_raw.avatar, __v_raw.displayName, __v_raw.isTop, __v_raw.questionId, __v_raw.images, __v_raw.createTime, __v_raw.comment, __v_raw.tags, __v_raw.isFollow, __v_raw.id, __v_raw.liked, __v_raw.vip), IUTSReactive<PostItem> {
    /**
     * Target of every getter and setter; replacing it points this wrapper at another PostItem
     * while keeping the same flags.
     */
    override var __v_raw: PostItem = __v_raw;
    /**
     * Builds a new wrapper over the same __v_raw with other flags, so a value written through one
     * wrapper is read back through the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PostItemReactiveObject {
        return PostItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var postId: String
        get() {
            // The getter does not return the raw field directly: the key "postId" and both flags
            // go to _tRG, and its result is what callers see. Each property below repeats this
            // shape, and only the key and field change.
            return _tRG(__v_raw, "postId", __v_raw.postId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped without an error, and
            // neither the raw object nor _tRS is touched.
            if (!__v_canSet("postId")) {
                return
            }
            // The old value has to be read before the assignment on the next line; with the order
            // swapped, _tRS would receive the new value twice.
            val `prop$old` = __v_raw.postId
            __v_raw.postId = value
            // _tRS runs only after __v_raw already holds the new value, and it gets the key, the
            // previous value and the new value.
            _tRS(__v_raw, "postId", `prop$old`, value)
        }
    override var content: String
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }
            val `prop$old` = __v_raw.content
            __v_raw.content = value
            _tRS(__v_raw, "content", `prop$old`, value)
        }
    override var lickCount: Number
        get() {
            return _tRG(__v_raw, "lickCount", __v_raw.lickCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lickCount")) {
                return
            }
            val `prop$old` = __v_raw.lickCount
            __v_raw.lickCount = value
            _tRS(__v_raw, "lickCount", `prop$old`, value)
        }
    override var dislikeCount: Number
        get() {
            return _tRG(__v_raw, "dislikeCount", __v_raw.dislikeCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dislikeCount")) {
                return
            }
            val `prop$old` = __v_raw.dislikeCount
            __v_raw.dislikeCount = value
            _tRS(__v_raw, "dislikeCount", `prop$old`, value)
        }
    override var userId: String
        get() {
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val `prop$old` = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId", `prop$old`, value)
        }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val `prop$old` = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", `prop$old`, value)
        }
    override var displayName: String?
        get() {
            return _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("displayName")) {
                return
            }
            val `prop$old` = __v_raw.displayName
            __v_raw.displayName = value
            _tRS(__v_raw, "displayName", `prop$old`, value)
        }
    override var isTop: Number
        get() {
            return _tRG(__v_raw, "isTop", __v_raw.isTop, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isTop")) {
                return
            }
            val `prop$old` = __v_raw.isTop
            __v_raw.isTop = value
            _tRS(__v_raw, "isTop", `prop$old`, value)
        }
    override var questionId: String?
        get() {
            return _tRG(__v_raw, "questionId", __v_raw.questionId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionId")) {
                return
            }
            val `prop$old` = __v_raw.questionId
            __v_raw.questionId = value
            _tRS(__v_raw, "questionId", `prop$old`, value)
        }
    override var images: UTSArray<String>
        get() {
            // The raw array reference itself goes to _tRG. Assigning a new array replaces that
            // reference and hands the old and new arrays to _tRS.
            return _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("images")) {
                return
            }
            val `prop$old` = __v_raw.images
            __v_raw.images = value
            _tRS(__v_raw, "images", `prop$old`, value)
        }
    override var createTime: String
        get() {
            return _tRG(__v_raw, "createTime", __v_raw.createTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createTime")) {
                return
            }
            val `prop$old` = __v_raw.createTime
            __v_raw.createTime = value
            _tRS(__v_raw, "createTime", `prop$old`, value)
        }
    override var comment: UTSArray<CommentItem>
        get() {
            // comment and tags take the same path as images. Only replacing the whole UTSArray
            // goes through the setter below, while changing elements inside it does not.
            return _tRG(__v_raw, "comment", __v_raw.comment, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("comment")) {
                return
            }
            val `prop$old` = __v_raw.comment
            __v_raw.comment = value
            _tRS(__v_raw, "comment", `prop$old`, value)
        }
    override var tags: UTSArray<TagItem>
        get() {
            return _tRG(__v_raw, "tags", __v_raw.tags, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tags")) {
                return
            }
            val `prop$old` = __v_raw.tags
            __v_raw.tags = value
            _tRS(__v_raw, "tags", `prop$old`, value)
        }
    override var isFollow: Boolean
        get() {
            return _tRG(__v_raw, "isFollow", __v_raw.isFollow, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isFollow")) {
                return
            }
            val `prop$old` = __v_raw.isFollow
            __v_raw.isFollow = value
            _tRS(__v_raw, "isFollow", `prop$old`, value)
        }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val `prop$old` = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", `prop$old`, value)
        }
    override var liked: Boolean?
        get() {
            // liked is nullable, unlike isFollow, so null is a valid stored state here and reaches
            // _tRS like true or false.
            return _tRG(__v_raw, "liked", __v_raw.liked, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("liked")) {
                return
            }
            val `prop$old` = __v_raw.liked
            __v_raw.liked = value
            _tRS(__v_raw, "liked", `prop$old`, value)
        }
    override var vip: Boolean
        get() {
            // vip is the last override. A new PostItem field needs a matching override in this
            // class, or its reads and writes would hit the superclass copy instead of __v_raw.
            return _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("vip")) {
                return
            }
            val `prop$old` = __v_raw.vip
            __v_raw.vip = value
            _tRS(__v_raw, "vip", `prop$old`, value)
        }
}
