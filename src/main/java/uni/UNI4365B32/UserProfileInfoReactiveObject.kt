/*
 * Reactive proxy for a UserProfileInfo whose eleven constructor fields are all nullable, with
 * every accessor routed to the shared __v_raw object. A read hands the key, the raw value and the
 * readonly and shallow flags to _tRG and returns its result. A write first checks __v_canSet for
 * the key, then saves the old value, stores the new one in __v_raw and reports the key, old and
 * new value to _tRS. Null is a legal value both ways, so clearing a field takes the same path as
 * setting it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass gets the raw values only to satisfy its constructor; every one of those eleven
 * properties is overridden below, so the inherited copies are never consulted and later changes
 * made directly on __v_raw are still seen.
 */
internal class UserProfileInfoReactiveObject(override var __v_raw: UserProfileInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : UserProfileInfo(__v_raw.username, __v_raw.phone, __v_raw.displayName, __v_raw.sex, __v_raw.name, __v_raw.avatar, __v_raw.email, __v_raw.description, __v_raw.additionalInfo, __v_raw.id, __v_raw.createAt), IUTSReactive<UserProfileInfo> {
    override var __v_isReadonly: Boolean = false;
    override var __v_isShallow: Boolean = false;
    override var __v_skip: Boolean = false;
    /**
     * The new wrapper points at the same __v_raw, so readonly, shallow and plain views of one
     * profile stay in step; only the flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserProfileInfoReactiveObject {
        return UserProfileInfoReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    };
    /**
     * Runs after the false defaults declared above, so the constructor arguments win; moving this
     * block above those declarations would let the initializers reset the flags to false.
     */
    init {
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    };
    override var username: String?
        get() {
            return _tRG(__v_raw, "username", __v_raw.username, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the key, nothing is stored and _tRS is not called, so no
            // change is reported.
            if (!__v_canSet("username")) {
                return;
            }
            // Capturing first matters for nullable fields: setting phone from null to "123"
            // reports null as oldValue and "123" as value.
            val oldValue = __v_raw.username;
            __v_raw.username = value;
            _tRS(__v_raw, "username", oldValue, value);
        }
    override var phone: String?
        get() {
            return _tRG(__v_raw, "phone", __v_raw.phone, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("phone")) {
                return;
            }
            val oldValue = __v_raw.phone;
            __v_raw.phone = value;
            _tRS(__v_raw, "phone", oldValue, value);
        }
    override var displayName: String?
        get() {
            return _tRG(__v_raw, "displayName", __v_raw.displayName, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("displayName")) {
                return;
            }
            val oldValue = __v_raw.displayName;
            __v_raw.displayName = value;
            _tRS(__v_raw, "displayName", oldValue, value);
        }
    override var sex: String?
        get() {
            return _tRG(__v_raw, "sex", __v_raw.sex, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("sex")) {
                return;
            }
            val oldValue = __v_raw.sex;
            __v_raw.sex = value;
            _tRS(__v_raw, "sex", oldValue, value);
        }
    /**
     * name follows the same get and set pattern; the key string must match the property name
     * exactly, since it is what _tRG and _tRS receive.
     */
    override var name: String?
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("name")) {
                return;
            }
            val oldValue = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", oldValue, value);
        }
    override var avatar: String?
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return;
            }
            val oldValue = __v_raw.avatar;
            __v_raw.avatar = value;
            _tRS(__v_raw, "avatar", oldValue, value);
        }
    override var email: String?
        get() {
            return _tRG(__v_raw, "email", __v_raw.email, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("email")) {
                return;
            }
            val oldValue = __v_raw.email;
            __v_raw.email = value;
            _tRS(__v_raw, "email", oldValue, value);
        }
    override var description: String?
        get() {
            return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("description")) {
                return;
            }
            val oldValue = __v_raw.description;
            __v_raw.description = value;
            _tRS(__v_raw, "description", oldValue, value);
        }
    /**
     * additionalInfo holds an object rather than a string; the getter passes the shallow flag
     * along with it, leaving to _tRG how that nested value is returned.
     */
    override var additionalInfo: AddtionalInfo?
        get() {
            return _tRG(__v_raw, "additionalInfo", __v_raw.additionalInfo, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("additionalInfo")) {
                return;
            }
            // Assigning replaces the whole additionalInfo reference in __v_raw; the previous
            // object, possibly null, becomes oldValue.
            val oldValue = __v_raw.additionalInfo;
            __v_raw.additionalInfo = value;
            _tRS(__v_raw, "additionalInfo", oldValue, value);
        }
    override var id: String?
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("id")) {
                return;
            }
            val oldValue = __v_raw.id;
            __v_raw.id = value;
            _tRS(__v_raw, "id", oldValue, value);
        }
    /**
     * createAt, the last field, uses the identical order: check, capture, store, report.
     */
    override var createAt: String?
        get() {
            return _tRG(__v_raw, "createAt", __v_raw.createAt, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("createAt")) {
                return;
            }
            val oldValue = __v_raw.createAt;
            __v_raw.createAt = value;
            _tRS(__v_raw, "createAt", oldValue, value);
        }
}
