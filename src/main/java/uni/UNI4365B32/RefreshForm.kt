/*
 * Holds the four string values of a token refresh request as a UTSObject. Each field is marked
 * @JsonNotNull and starts as an empty string. The only constructor requires all four and replaces
 * those defaults, and the accessors store and return values unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 刷新令牌请求参数类型
 */
open class RefreshForm: UTSObject {
	@JsonNotNull
	var client_id: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var client_secret: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var grant_type: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var refresh_token: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	constructor(client_id: String, client_secret: String, grant_type: String, refresh_token: String) {
		this.client_id = client_id
		this.client_secret = client_secret
		this.grant_type = grant_type
		this.refresh_token = refresh_token
	}
}
