/*
 * Wraps a CommentItem__1 so that every read and write of a comment record's fields goes through
 * the hooks imported from io.dcloud.uniapp.vue. The wrapped record is kept in __v_raw, and each
 * overridden property forwards to it. Getters pass the raw value, the field name and the read-only
 * and shallow flags to _tRG, then return its result. Setters first ask __v_canSet, then store into
 * __v_raw and report the old and new values to _tRS. The flags are fixed per wrapper and can be
 * changed only by making a clone.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass is built from the raw record's current values. All 13 of those properties are
 * overridden here, so reads and writes on the wrapper reach __v_raw, not the state handed to the
 * superclass.
 */
class CommentItem__1ReactiveObject(__v_raw: CommentItem__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : CommentItem__1(__v_raw.commentId, __v_raw.postId, __v_raw.content, __v_raw.userId, __v_raw.avatar, __v_raw.displayName, __v_raw.lickCount, __v_raw.dislikeCount, __v_raw.createTime, __v_raw.images, __v_raw.liked, __v_raw.id, __v_raw.vip), IUTSReactive<CommentItem__1> {
    /**
     * The one backing record. Every wrapper built from it, clones included, holds this same
     * reference, so a write through one wrapper changes what reads through the others see.
     */
    override var __v_raw: CommentItem__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone shares the same __v_raw and differs only in the three flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CommentItem__1ReactiveObject {
        return CommentItem__1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var commentId: String
        get() {
            // The raw field's current value is handed to _tRG with its key, and the getter returns
            // whatever _tRG gives back. Every property below follows the same pattern, each with
            // its own name as the key.
            return _tRG(__v_raw, "commentId", __v_raw.commentId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the setter returns silently. The raw record keeps
            // its old value and _tRS is not called.
            if (!__v_canSet("commentId")) {
                return
            }
            // The old value must be captured before the write. Read afterwards, it would already
            // be the new value, and _tRS would get the same value twice.
            val oldValue = __v_raw.commentId
            __v_raw.commentId = value
            // _tRS is called only once the raw field already holds the new value.
            _tRS(__v_raw, "commentId", oldValue, value)
        }
    override var postId: String?
        get() {
            return _tRG(__v_raw, "postId", __v_raw.postId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("postId")) {
                return
            }
            val oldValue = __v_raw.postId
            __v_raw.postId = value
            _tRS(__v_raw, "postId", oldValue, value)
        }
    override var content: String
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }
            val oldValue = __v_raw.content
            __v_raw.content = value
            _tRS(__v_raw, "content", oldValue, value)
        }
    override var userId: String
        get() {
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val oldValue = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId", oldValue, value)
        }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val oldValue = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar", oldValue, value)
        }
    override var displayName: String?
        get() {
            return _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("displayName")) {
                return
            }
            val oldValue = __v_raw.displayName
            __v_raw.displayName = value
            _tRS(__v_raw, "displayName", oldValue, value)
        }
    override var lickCount: Number
        get() {
            return _tRG(__v_raw, "lickCount", __v_raw.lickCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lickCount")) {
                return
            }
            // For example, changing lickCount from 3 to 4 stores 4 in __v_raw.lickCount and then
            // calls _tRS(__v_raw, "lickCount", 3, 4).
            val oldValue = __v_raw.lickCount
            __v_raw.lickCount = value
            _tRS(__v_raw, "lickCount", oldValue, value)
        }
    override var dislikeCount: Number
        get() {
            return _tRG(__v_raw, "dislikeCount", __v_raw.dislikeCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dislikeCount")) {
                return
            }
            val oldValue = __v_raw.dislikeCount
            __v_raw.dislikeCount = value
            _tRS(__v_raw, "dislikeCount", oldValue, value)
        }
    override var createTime: String
        get() {
            return _tRG(__v_raw, "createTime", __v_raw.createTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createTime")) {
                return
            }
            val oldValue = __v_raw.createTime
            __v_raw.createTime = value
            _tRS(__v_raw, "createTime", oldValue, value)
        }
    override var images: UTSArray<String>?
        get() {
            return _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("images")) {
                return
            }
            // Only assigning a whole new list passes through here, reporting the old and new array
            // references. Changing items inside the array returned by the getter does not run this
            // setter.
            val oldValue = __v_raw.images
            __v_raw.images = value
            _tRS(__v_raw, "images", oldValue, value)
        }
    override var liked: Boolean?
        get() {
            return _tRG(__v_raw, "liked", __v_raw.liked, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("liked")) {
                return
            }
            val oldValue = __v_raw.liked
            // Null is stored and reported like any other value; nothing in this setter checks for
            // it.
            __v_raw.liked = value
            _tRS(__v_raw, "liked", oldValue, value)
        }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var vip: Boolean
        get() {
            return _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("vip")) {
                return
            }
            val oldValue = __v_raw.vip
            // Setting vip to the value it already has still writes it and calls _tRS, because
            // nothing here compares the old and new values.
            __v_raw.vip = value
            _tRS(__v_raw, "vip", oldValue, value)
        }
    /**
     * This runs after the superclass constructor and stores the arguments as given. __v_raw is the
     * very object passed in, so the caller and the wrapper share one record.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
