/*
 * Wraps a postState so that every property access goes to a single raw instance. Getters pass the
 * raw value and the readonly and shallow flags to _tRG. Setters store into the raw object, then
 * hand the old and new values to _tRS. The superclass constructor copies the raw fields once, but
 * the overriding accessors use only __v_raw. Clones share the same raw object, so their flags can
 * differ while the data stays shared.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class postStateReactiveObject(
    __v_raw: postState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean
) : postState(__v_raw.tagList, __v_raw.postDetail), IUTSReactive<postState> {
    override var __v_raw: postState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Passes this.__v_raw rather than this, so the clone wraps the raw state and not this wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): postStateReactiveObject {
        return postStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    // Reads and writes go through the raw object so that the reactivity tracker is notified
    override var tagList: UTSArray<Tag>?
        get() {
            return _tRG(__v_raw, "tagList", __v_raw.tagList, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A rejected write returns silently, leaving the raw value unchanged and calling
            // nothing.
            if (!__v_canSet("tagList")) {
                return
            }
            val oldValue = __v_raw.tagList
            __v_raw.tagList = value
            _tRS(__v_raw, "tagList", oldValue, value)
        }
    override var postDetail: PostDetailItem?
        get() {
            return _tRG(__v_raw, "postDetail", __v_raw.postDetail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("postDetail")) {
                return
            }
            val oldValue = __v_raw.postDetail
            __v_raw.postDetail = value
            _tRS(__v_raw, "postDetail", oldValue, value)
        }
}
