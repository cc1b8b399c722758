/*
 * Carries registration input as a UTSObject: three @JsonNotNull strings plus a nested
 * UserInfoForm. The single constructor requires all four values.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 注册请求参数
 */
open class RegisterForm: UTSObject {
	@JsonNotNull
	var username: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var code: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var pwd: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	/**
	 * The default UserInfoForm built here is replaced by the constructor argument, because
	 * property initializers run before the constructor body.
	 */
	@JsonNotNull
	var userinfo: UserInfoForm = UserInfoForm()
		get() {
			return field
		}
		set(value) {
			field = value
		}
	constructor(username: String, code: String, pwd: String, userinfo: UserInfoForm) {
		this.username = username
		this.code = code
		this.pwd = pwd
		this.userinfo = userinfo
	}
}
