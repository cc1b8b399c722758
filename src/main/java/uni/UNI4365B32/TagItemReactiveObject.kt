/*
 * Reactive view over a TagItem, made by TagItem.__v_create or __v_clone, that keeps no tag data of
 * its own. Each getter hands the raw object's value plus the readonly and shallow flags to _tRG.
 * Each setter checks __v_canSet, writes the raw object and then calls _tRS with the old and new
 * values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TagItemReactiveObject: TagItem, IUTSReactive<TagItem> {
    override var __v_raw: TagItem;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * TagItem's constructor requires postId, so the raw object's current values are passed
     * through.
     */
    constructor(__v_raw: TagItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.tagName, __v_raw.tagId, __v_raw.postId) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TagItemReactiveObject {
        // The clone shares the raw TagItem, so writes through either wrapper land on the same
        // object.
        return TagItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var tagName: String?
        get() {
            return _tRG(__v_raw, "tagName", __v_raw.tagName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tagName")) {
                return
            }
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
            // A refused key leaves postId untouched and skips _tRS without signalling the caller.
            if (!__v_canSet("postId")) {
                return
            }
            val oldValue = __v_raw.postId
            __v_raw.postId = value
            _tRS(__v_raw, "postId", oldValue, value)
        }
}
