/*
 * Wraps a GuideDirectoryItem so that each of its ten properties is read and written through the
 * reactivity helpers rather than directly. Every getter hands the raw object, the property name,
 * its current raw value and the readonly and shallow flags to _tRG, and returns what that call
 * gives back. Every setter first asks __v_canSet, then writes the raw object and passes the old
 * and new values to _tRS. All reads and writes go to __v_raw, so the raw item is the one place
 * state lives, and several wrappers over it see the same values.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor is given the raw item's current values, but each property is
 * overridden below to go to __v_raw, so those inherited values are not read by this class.
 */
class GuideDirectoryItemReactiveObject(
    override var __v_raw: GuideDirectoryItem,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
): GuideDirectoryItem(__v_raw.id, __v_raw.parentId, __v_raw.direDepth, __v_raw.children, __v_raw.directoryName, __v_raw.uri, __v_raw.itemType, __v_raw.lang, __v_raw.itemId, __v_raw.isLeaf), IUTSReactive<GuideDirectoryItem> {
    /**
     * Builds a new wrapper around the same __v_raw with other flags, so a readonly or shallow view
     * and this one share data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GuideDirectoryItemReactiveObject = GuideDirectoryItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns before touching __v_raw, so the value
            // stays as it was and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is taken before the write because _tRS is given both; reading it
            // afterwards would pass the new value twice.
            val v_oldarg = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", v_oldarg, value)
        }
    override var parentId: String
        get() {
            return _tRG(__v_raw, "parentId", __v_raw.parentId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("parentId")) {
                return
            }
            val v_oldarg = __v_raw.parentId
            __v_raw.parentId = value
            _tRS(__v_raw, "parentId", v_oldarg, value)
        }
    override var direDepth: Number
        get() {
            return _tRG(__v_raw, "direDepth", __v_raw.direDepth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("direDepth")) {
                return
            }
            val v_oldarg = __v_raw.direDepth
            __v_raw.direDepth = value
            _tRS(__v_raw, "direDepth", v_oldarg, value)
        }
    /**
     * The array is passed to _tRG as a whole, together with __v_isShallow; assigning a new array
     * goes through this setter, while pushing into the existing array does not.
     */
    override var children: UTSArray<GuideDirectoryItem>
        get() {
            return _tRG(__v_raw, "children", __v_raw.children, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("children")) {
                return
            }
            val v_oldarg = __v_raw.children
            __v_raw.children = value
            _tRS(__v_raw, "children", v_oldarg, value)
        }
    override var directoryName: String
        get() {
            return _tRG(__v_raw, "directoryName", __v_raw.directoryName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("directoryName")) {
                return
            }
            val v_oldarg = __v_raw.directoryName
            __v_raw.directoryName = value
            _tRS(__v_raw, "directoryName", v_oldarg, value)
        }
    /**
     * uri is nullable, so null is read and written like any other value; the setter does not check
     * it.
     */
    override var uri: String?
        get() {
            return _tRG(__v_raw, "uri", __v_raw.uri, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("uri")) {
                return
            }
            val v_oldarg = __v_raw.uri
            __v_raw.uri = value
            _tRS(__v_raw, "uri", v_oldarg, value)
        }
    override var itemType: String
        get() {
            return _tRG(__v_raw, "itemType", __v_raw.itemType, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("itemType")) {
                return
            }
            val v_oldarg = __v_raw.itemType
            __v_raw.itemType = value
            _tRS(__v_raw, "itemType", v_oldarg, value)
        }
    override var lang: String
        get() {
            return _tRG(__v_raw, "lang", __v_raw.lang, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lang")) {
                return
            }
            val v_oldarg = __v_raw.lang
            __v_raw.lang = value
            _tRS(__v_raw, "lang", v_oldarg, value)
        }
    override var itemId: String?
        get() {
            return _tRG(__v_raw, "itemId", __v_raw.itemId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("itemId")) {
                return
            }
            val v_oldarg = __v_raw.itemId
            __v_raw.itemId = value
            _tRS(__v_raw, "itemId", v_oldarg, value)
        }
    /**
     * isLeaf is nullable, so besides true and false a null can be stored and handed to _tRS as the
     * old or new value.
     */
    override var isLeaf: Boolean?
        get() {
            return _tRG(__v_raw, "isLeaf", __v_raw.isLeaf, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isLeaf")) {
                return
            }
            val v_oldarg = __v_raw.isLeaf
            __v_raw.isLeaf = value
            _tRS(__v_raw, "isLeaf", v_oldarg, value)
        }
}
