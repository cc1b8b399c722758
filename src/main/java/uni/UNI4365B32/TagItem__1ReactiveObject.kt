/*
 * Reactive view over a TagItem__1 with no tag data of its own. Reads pass the raw object's value
 * and the readonly and shallow flags to _tRG and return what it gives back. Writes are dropped
 * unless __v_canSet allows the key; otherwise they are stored on the raw object and then reported
 * to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TagItem__1ReactiveObject: TagItem__1, IUTSReactive<TagItem__1> {
    override var __v_raw: TagItem__1;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The superclass constructor requires the three tag values, so they come from the raw object.
     */
    constructor(__v_raw: TagItem__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.tagName, __v_raw.tagId, __v_raw.postId) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TagItem__1ReactiveObject {
        // Only the flags differ; both wrappers keep pointing at the same raw TagItem__1.
        return TagItem__1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var tagName: String?
        get() {
            return _tRG(__v_raw, "tagName", __v_raw.tagName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tagName")) {
                return
            }
            // The old value is taken before the write, e.g. old tagName null and new "news", so
            // _tRS receives the change as a pair.
            val oldValue = __v_raw.tagName
            __v_raw.tagName = value
            _tRS(__v_raw, "tagName", oldValue, value)
        }
    override var tagId: String?
        get() {
            return _tRG(__v_raw, "tagId", __v_raw.tagId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tagId")) {
                return
            }
            val oldValue = __v_raw.tagId
            __v_raw.tagId = value
            _tRS(__v_raw, "tagId", oldValue, value)
        }
    override var postId: String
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
}
