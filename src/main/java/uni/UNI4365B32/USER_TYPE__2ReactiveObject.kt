/*
 * Wraps a USER_TYPE__2 so each of its nine fields is read and written through the reactive
 * helpers. Every getter hands the key, the raw field value and the readonly and shallow flags to
 * _tRG and returns what it gives back. Every setter asks __v_canSet first, saves the old raw
 * value, writes the new one into __v_raw and passes old and new to _tRS. The accessors never touch
 * the copies given to the superclass constructor, so wrappers built over one raw object all see
 * the same data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("USELESS_CAST")
class USER_TYPE__2ReactiveObject(
    __v_raw: USER_TYPE__2,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
):
    USER_TYPE__2(
        username = __v_raw.username,
        password = __v_raw.password,
        title = __v_raw.title,
        price = __v_raw.price,
        num = __v_raw.num,
        testFiled = __v_raw.testFiled,
        radio = __v_raw.radio,
        checkbox = __v_raw.checkbox,
        upload = __v_raw.upload
    ), IUTSReactive<USER_TYPE__2> {
        /**
         * The four flags are stored in init below. They are plain vars, so changing one later
         * changes what subsequent getters pass to _tRG.
         */
        override var __v_raw: USER_TYPE__2;
        override var __v_isReadonly: Boolean;
        override var __v_isShallow: Boolean;
        override var __v_skip: Boolean;
        init {
            this.__v_raw = __v_raw;
            this.__v_isReadonly = __v_isReadonly;
            this.__v_isShallow = __v_isShallow;
            this.__v_skip = __v_skip;
        }
        /**
         * Builds a new wrapper with the given flags around the same __v_raw, with no copy made, so
         * a write through the clone lands on the object this wrapper reads from.
         */
        override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): USER_TYPE__2ReactiveObject {
            return USER_TYPE__2ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
        }
     

        override var username: String
            get() {
                // The getter uses the same key string that the setter passes to _tRS, so reads and
                // writes of one field are reported under one name.
                return _tRG(__v_raw, "username", __v_raw.username, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                // If __v_canSet refuses the key, the assignment is dropped silently, with no
                // exception, no write to __v_raw and no _tRS call.
                if (!__v_canSet("username")) {
                    return;
                }
                // This read must come before the write on the next line, or _tRS would receive the
                // new value twice.
                val __v_oldValue = __v_raw.username;
                __v_raw.username = value;
                // _tRS runs only after __v_raw already holds the new value.
                _tRS(__v_raw, "username", __v_oldValue, value);
            }
        override var password: String
            get() {
                return _tRG(__v_raw, "password", __v_raw.password, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("password")) {
                    return;
                }
                val __v_oldValue = __v_raw.password;
                __v_raw.password = value;
                _tRS(__v_raw, "password", __v_oldValue, value);
            }
        override var title: String
            get() {
                return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("title")) {
                    return;
                }
                val __v_oldValue = __v_raw.title;
                __v_raw.title = value;
                _tRS(__v_raw, "title", __v_oldValue, value);
            }
        override var price: String
            get() {
                return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("price")) {
                    return;
                }
                val __v_oldValue = __v_raw.price;
                __v_raw.price = value;
                _tRS(__v_raw, "price", __v_oldValue, value);
            }
        override var num: Number
            get() = _tRG(__v_raw, "num", __v_raw.num, __v_isReadonly, __v_isShallow)
            set(value) {
                if (!__v_canSet("num")) {
                    return;
                }
                val __v_oldValue = __v_raw.num;
                __v_raw.num = value;
                _tRS(__v_raw, "num", __v_oldValue, value);
            }
        /**
         * The field is nullable, so the setter writes null through like any other value and the
         * getter may return null.
         */
        override var testFiled: String?
            get() {
                return _tRG(__v_raw, "testFiled", __v_raw.testFiled, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("testFiled")) {
                    return;
                }
                val __v_oldValue = __v_raw.testFiled;
                __v_raw.testFiled = value;
                _tRS(__v_raw, "testFiled", __v_oldValue, value);
            }
        override var radio: String
            get() {
                return _tRG(__v_raw, "radio", __v_raw.radio, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("radio")) {
                    return;
                }
                val __v_oldValue = __v_raw.radio;
                __v_raw.radio = value;
                _tRS(__v_raw, "radio", __v_oldValue, value);
            }
        /**
         * Assigning replaces the whole array in __v_raw. Changing elements of the returned array
         * does not go through this setter.
         */
        override var checkbox: UTSArray<String>
            get() {
                return _tRG(__v_raw, "checkbox", __v_raw.checkbox, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("checkbox")) {
                    return;
                }
                val __v_oldValue = __v_raw.checkbox;
                __v_raw.checkbox = value;
                _tRS(__v_raw, "checkbox", __v_oldValue, value);
            }
        override var upload: UTSArray<XUPLOADFILE_FILE_VALUE>
            get() {
                return _tRG(__v_raw, "upload", __v_raw.upload, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("upload")) {
                    return;
                }
                val __v_oldValue = __v_raw.upload;
                __v_raw.upload = value;
                _tRS(__v_raw, "upload", __v_oldValue, value);
            }
    }
