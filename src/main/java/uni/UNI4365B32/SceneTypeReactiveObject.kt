/*
 * Wraps a SceneType so that reads and writes of its fifteen properties go through the uni-app
 * reactive hooks, while the data itself stays in the wrapped raw record. Because the wrapper is a
 * SceneType subclass, it can stand in for the plain record, and SceneType's __v_create is what
 * builds it. Every getter hands the property name, the raw value and the readonly and shallow
 * flags to _tRG and returns the result. Every setter asks __v_canSet first, then writes the raw
 * record and passes the old and new values to _tRS.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class SceneTypeReactiveObject: SceneType, IUTSReactive<SceneType>{
    override var __v_raw: SceneType
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass constructor demands all fifteen values, so they are copied from the raw
     * record here. The overriding accessors below ignore these copies and always go to __v_raw.
     */
    constructor(__v_raw: SceneType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.updateBy, __v_raw.updateAt, __v_raw.createBy, __v_raw.createAt, __v_raw.orgId, __v_raw.tenantId, __v_raw.name, __v_raw.intro, __v_raw.prompt, __v_raw.greet, __v_raw.audio, __v_raw.cover, __v_raw.isActive, __v_raw.type) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Wraps the original raw record again instead of nesting this wrapper, so a clone with
     * different flags still reads and writes the same SceneType. For example, a readonly clone
     * sees a name that was set through a writable one.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SceneTypeReactiveObject {
        return SceneTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Each accessor passes its own property name as the key string. If a property is renamed, its
     * string must be changed too, or the hooks will keep receiving the old key.
     */
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns early, which leaves the raw record unchanged and _tRS
            // uncalled, so no change is reported.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be read before the assignment; moving this below the next line
            // would hand _tRS the new value twice.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var updateBy: String
        get() {
            return _tRG(__v_raw, "updateBy", __v_raw.updateBy, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("updateBy")) {
                return
            }
            val oldValue = __v_raw.updateBy
            __v_raw.updateBy = value
            _tRS(__v_raw, "updateBy", oldValue, value)
        }
    override var updateAt: String
        get() {
            return _tRG(__v_raw, "updateAt", __v_raw.updateAt, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("updateAt")) {
                return
            }
            val oldValue = __v_raw.updateAt
            __v_raw.updateAt = value
            _tRS(__v_raw, "updateAt", oldValue, value)
        }
    override var createBy: String
        get() {
            return _tRG(__v_raw, "createBy", __v_raw.createBy, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createBy")) {
                return
            }
            val oldValue = __v_raw.createBy
            __v_raw.createBy = value
            _tRS(__v_raw, "createBy", oldValue, value)
        }
    override var createAt: String
        get() {
            return _tRG(__v_raw, "createAt", __v_raw.createAt, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createAt")) {
                return
            }
            val oldValue = __v_raw.createAt
            __v_raw.createAt = value
            _tRS(__v_raw, "createAt", oldValue, value)
        }
    override var orgId: String
        get() {
            return _tRG(__v_raw, "orgId", __v_raw.orgId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("orgId")) {
                return
            }
            val oldValue = __v_raw.orgId
            __v_raw.orgId = value
            _tRS(__v_raw, "orgId", oldValue, value)
        }
    override var tenantId: String
        get() {
            return _tRG(__v_raw, "tenantId", __v_raw.tenantId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tenantId")) {
                return
            }
            val oldValue = __v_raw.tenantId
            __v_raw.tenantId = value
            _tRS(__v_raw, "tenantId", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var intro: String
        get() {
            return _tRG(__v_raw, "intro", __v_raw.intro, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("intro")) {
                return
            }
            val oldValue = __v_raw.intro
            __v_raw.intro = value
            _tRS(__v_raw, "intro", oldValue, value)
        }
    override var prompt: String
        get() {
            return _tRG(__v_raw, "prompt", __v_raw.prompt, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("prompt")) {
                return
            }
            val oldValue = __v_raw.prompt
            __v_raw.prompt = value
            _tRS(__v_raw, "prompt", oldValue, value)
        }
    override var greet: String
        get() {
            return _tRG(__v_raw, "greet", __v_raw.greet, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("greet")) {
                return
            }
            val oldValue = __v_raw.greet
            __v_raw.greet = value
            _tRS(__v_raw, "greet", oldValue, value)
        }
    /**
     * Audio is the only nullable property, so null passes straight through both the getter and the
     * setter, and the setter hands it to _tRS like any other value.
     */
    override var audio: String?
        get() {
            return _tRG(__v_raw, "audio", __v_raw.audio, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audio")) {
                return
            }
            val oldValue = __v_raw.audio
            __v_raw.audio = value
            _tRS(__v_raw, "audio", oldValue, value)
        }
    override var cover: String
        get() {
            return _tRG(__v_raw, "cover", __v_raw.cover, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("cover")) {
                return
            }
            val oldValue = __v_raw.cover
            __v_raw.cover = value
            _tRS(__v_raw, "cover", oldValue, value)
        }
    /**
     * isActive and type are declared as Number, so the raw record may hold any numeric subtype,
     * and the getter returns whatever _tRG yields without converting it.
     */
    override var isActive: Number
        get() {
            return _tRG(__v_raw, "isActive", __v_raw.isActive, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isActive")) {
                return
            }
            val oldValue = __v_raw.isActive
            __v_raw.isActive = value
            _tRS(__v_raw, "isActive", oldValue, value)
        }
    override var type: Number
        get() {
            return _tRG(__v_raw, "type", __v_raw.type, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = __v_raw.type
            __v_raw.type = value
            _tRS(__v_raw, "type", oldValue, value)
        }
}
