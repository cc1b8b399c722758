/*
 * Bundles the four string fields of a registration request as a UTSObject. All are @JsonNotNull,
 * default to empty strings and are set by the single constructor. noEncrypt is typed String rather
 * than Boolean, so callers pass it as text.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 注册请求参数
 */
open class RegisterParams: UTSObject {
	@JsonNotNull
	var email: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var verifyCode: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var password: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var noEncrypt: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	constructor(email: String, verifyCode: String, password: String, noEncrypt: String) {
		this.email = email
		this.verifyCode = verifyCode
		this.password = password
		this.noEncrypt = noEncrypt
	}
}
