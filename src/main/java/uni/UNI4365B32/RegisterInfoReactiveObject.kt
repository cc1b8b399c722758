/*
 * Reactive wrapper for RegisterInfo that keeps the raw instance in __v_raw. Reads of email and
 * password pass the raw value and the readonly and shallow flags to _tRG. Writes are gated by
 * __v_canSet before the raw field is updated and _tRS is called.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * 注册请求参数类型
 */
 class RegisterInfoReactiveObject(
  __v_raw: RegisterInfo,
  __v_isReadonly: Boolean,
  __v_isShallow: Boolean,
  __v_skip: Boolean
 ): RegisterInfo(__v_raw.email, __v_raw.password), IUTSReactive<RegisterInfo> {
	 override var __v_raw: RegisterInfo = __v_raw
	 override var __v_isReadonly: Boolean = __v_isReadonly
	 override var __v_isShallow: Boolean = __v_isShallow
	 override var __v_skip: Boolean = __v_skip
	 /**
	  * Builds a wrapper with different flags over the same raw RegisterInfo, so changes made
	  * through either one land on one object.
	  */
	 override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RegisterInfoReactiveObject {
	 	return RegisterInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	 }
	 override var email: String?
	 	get() {
	 		return _tRG(__v_raw, "email", __v_raw.email, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("email")) {
	 				return
	 			}
	 			// The old value is captured before assignment so that _tRS gets both the previous
	 			// and the new password; either may be null.
	 			val oldValue = __v_raw.email;
	 		__v_raw.email = value
	 		_tRS(__v_raw, "email", oldValue, value)
	 	}
	 override var password: String?
	 	get() {
	 		return _tRG(__v_raw, "password", __v_raw.password, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("password")) {
	 				return
	 			}
	 			val oldValue = __v_raw.password;
	 		__v_raw.password = value
	 		_tRS(__v_raw, "password", oldValue, value)
	 	}
}
