/*
 * Wraps a CommentItemDetail so that every property access goes to that raw object through the
 * reactive helpers. A read hands _tRG the raw object, the property name, the stored value and the
 * readonly and shallow flags, and returns whatever _tRG gives back. A write first asks __v_canSet,
 * then stores the value on __v_raw and passes the name, old and new values to _tRS. The raw object
 * is shared: __v_clone builds another wrapper over the same __v_raw, so a write through one is
 * seen through the other.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER", "UNCHECKED_CAST")
class CommentItemDetailReactiveObject(
    __v_raw: CommentItemDetail,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : CommentItemDetail(__v_raw.id, __v_raw.userId, __v_raw.displayName, __v_raw.avatar, __v_raw.isFollow, __v_raw.content, __v_raw.liked, __v_raw.likeCount, __v_raw.dislikeCount, __v_raw.questionId, __v_raw.images, __v_raw.tags, __v_raw.parentId, __v_raw.comment, __v_raw.createAt, __v_raw.vip), IUTSReactive<CommentItemDetail> {
    /**
     * Assigned in the init block, which runs after the superclass constructor has finished.
     */
    override var __v_raw: CommentItemDetail
    /**
     * Selects the IUTSReactive versions of toJSON, toLog and toLogV2Simple explicitly, rather than
     * the ones reachable through CommentItemDetail.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Keeps the same __v_raw and changes only the flags, so a readonly clone and a writable
     * wrapper view one object, and the readonly one sees every write made through the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CommentItemDetailReactiveObject {
        return CommentItemDetailReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The name string passed here is the same literal the setter uses for __v_canSet and _tRS, so
     * renaming a property means changing all three literals.
     */
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the name, the setter returns without an exception, and both
            // __v_raw and _tRS are left untouched.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be read before the assignment; once __v_raw.id is overwritten the
            // old value is gone, and _tRS would be given the new value twice.
            val old = __v_raw.id
            __v_raw.id = value
            // Called after the write, so anything that reads __v_raw during this call already sees
            // the new value.
            _tRS(__v_raw, "id",  old, value) 
        }
    override var userId: String
        get() {
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val old = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId",  old, value) 
        }
    override var displayName: String?
        get() {
            return _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("displayName")) {
                return
            }
            val old = __v_raw.displayName
            __v_raw.displayName = value
            _tRS(__v_raw, "displayName",  old, value) 
        }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return
            }
            val old = __v_raw.avatar
            __v_raw.avatar = value
            _tRS(__v_raw, "avatar",  old, value) 
        }
    override var isFollow: Boolean?
        get() {
            return _tRG(__v_raw, "isFollow", __v_raw.isFollow, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isFollow")) {
                return
            }
            val old = __v_raw.isFollow
            __v_raw.isFollow = value
            _tRS(__v_raw, "isFollow",  old, value) 
        }
    override var content: String
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }
            val old = __v_raw.content
            __v_raw.content = value
            _tRS(__v_raw, "content",  old, value) 
        }
    override var liked: Boolean?
        get() {
            return _tRG(__v_raw, "liked", __v_raw.liked, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("liked")) {
                return
            }
            val old = __v_raw.liked
            __v_raw.liked = value
            _tRS(__v_raw, "liked",  old, value) 
        }
    /**
     * Named likeCount here, whereas CommentItem names its counter lickCount.
     */
    override var likeCount: Number
        get() {
            return _tRG(__v_raw, "likeCount", __v_raw.likeCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("likeCount")) {
                return
            }
            val old = __v_raw.likeCount
            __v_raw.likeCount = value
            _tRS(__v_raw, "likeCount",  old, value) 
        }
    override var dislikeCount: Number
        get() {
            return _tRG(__v_raw, "dislikeCount", __v_raw.dislikeCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dislikeCount")) {
                return
            }
            val old = __v_raw.dislikeCount
            __v_raw.dislikeCount = value
            _tRS(__v_raw, "dislikeCount",  old, value) 
        }
    override var questionId: String?
        get() {
            return _tRG(__v_raw, "questionId", __v_raw.questionId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("questionId")) {
                return
            }
            val old = __v_raw.questionId
            __v_raw.questionId = value
            _tRS(__v_raw, "questionId",  old, value) 
        }
    /**
     * images is non-null, so assigning null fails at compile time; an empty UTSArray is the
     * nearest way to clear it.
     */
    override var images: UTSArray<String>
        get() {
            return _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("images")) {
                return
            }
            val old = __v_raw.images
            __v_raw.images = value
            _tRS(__v_raw, "images",  old, value) 
        }
    override var tags: UTSArray<TagItem>?
        get() {
            return _tRG(__v_raw, "tags", __v_raw.tags, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tags")) {
                return
            }
            val old = __v_raw.tags
            __v_raw.tags = value
            _tRS(__v_raw, "tags",  old, value) 
        }
    override var parentId: String?
        get() {
            return _tRG(__v_raw, "parentId", __v_raw.parentId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("parentId")) {
                return
            }
            val old = __v_raw.parentId
            __v_raw.parentId = value
            _tRS(__v_raw, "parentId",  old, value) 
        }
    /**
     * Assigning comment replaces the whole list and reports one change under the name comment;
     * editing entries inside the list does not go through this setter.
     */
    override var comment: UTSArray<CommentItem>?
        get() {
            return _tRG(__v_raw, "comment", __v_raw.comment, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("comment")) {
                return
            }
            val old = __v_raw.comment
            __v_raw.comment = value
            _tRS(__v_raw, "comment",  old, value) 
        }
    override var createAt: String
        get() {
            return _tRG(__v_raw, "createAt", __v_raw.createAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createAt")) {
                return
            }
            val old = __v_raw.createAt
            __v_raw.createAt = value
            _tRS(__v_raw, "createAt",  old, value) 
        }
    /**
     * vip defaults to false only in CommentItemDetail's constructor; this wrapper reads and writes
     * whatever value the raw object holds.
     */
    override var vip: Boolean
        get() {
            return _tRG(__v_raw, "vip", __v_raw.vip, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("vip")) {
                return
            }
            val old = __v_raw.vip
            __v_raw.vip = value
            _tRS(__v_raw, "vip",  old, value) 
        }
    /**
     * Binds the constructor parameter to the __v_raw property, because a parameter of the same
     * name is otherwise visible only during construction.
     */
    init {
        this.__v_raw = __v_raw
    }
}
