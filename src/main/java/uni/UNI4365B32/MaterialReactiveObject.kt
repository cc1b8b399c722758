/*
 * Wraps a Material so that reads and writes of type, resource and transactionalText go to the raw
 * object rather than to the copies given to the superclass constructor. Each getter returns what
 * _tRG produces from the raw object, the field name, the current raw value and the readonly and
 * shallow flags. Each setter first asks __v_canSet, then writes the raw field and passes the old
 * and new values to _tRS. Clones share one raw object, so every clone sees the same data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MaterialReactiveObject(__v_raw: Material, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Material(__v_raw.type, __v_raw.resource, __v_raw.transactionalText), IUTSReactive<Material> {
  override var __v_raw: Material
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * Only the flags differ between a clone and this wrapper; the raw object is shared.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MaterialReactiveObject {
    return MaterialReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
  }
  override var type: String
    get() {
            return if (__v_isReadonly) {
                    _tRG(__v_raw, "type", __v_raw.type, true, __v_isShallow)
                } else {
                    _tRG(__v_raw, "type", __v_raw.type, false, __v_isShallow)
                }
        }
    set(value) {
            if (!__v_canSet("type")) {
                return
            }
            // The old value has to be read before the write, since afterward the raw field already
            // holds the new one.
            val oldValue = __v_raw.type
            __v_raw.type = value
            _tRS(__v_raw, "type", oldValue, value)
        }
  override var resource: String
    get() {
            return if (__v_isReadonly) {
                    _tRG(__v_raw, "resource", __v_raw.resource, true, __v_isShallow)
                } else {
                    _tRG(__v_raw, "resource", __v_raw.resource, false, __v_isShallow)
                }
        }
    set(value) {
            if (!__v_canSet("resource")) {
                return
            }
            val oldValue = __v_raw.resource
            __v_raw.resource = value
            _tRS(__v_raw, "resource", oldValue, value)
        }
  /**
   * Nullable, so a null assigned here is written to the raw object and handed to _tRS as is.
   */
  override var transactionalText: String?
    get() {
            return if (__v_isReadonly) {
                    _tRG(__v_raw, "transactionalText", __v_raw.transactionalText, true, __v_isShallow)
                } else {
                    _tRG(__v_raw, "transactionalText", __v_raw.transactionalText, false, __v_isShallow)
                }
        }
    set(value) {
            if (!__v_canSet("transactionalText")) {
                return
            }
            val oldValue = __v_raw.transactionalText
            __v_raw.transactionalText = value
            _tRS(__v_raw, "transactionalText", oldValue, value)
        }

  /**
   * Copies the constructor arguments into the overridden properties that every getter, setter and
   * clone reads.
   */
  init {
      this.__v_raw = __v_raw;
      this.__v_isReadonly = __v_isReadonly;
      this.__v_isShallow = __v_isShallow;
      this.__v_skip = __v_skip;
  }
}
