/*
 * Holds a report request: a numeric targetType, a string targetId and a reason, all @JsonNotNull.
 * The one constructor sets all three, replacing the defaults of 0 and an empty string.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 新增举报请求参数
 */
open class ReportParams: UTSObject {
	@JsonNotNull
	var targetType: Number = 0
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var targetId: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	@JsonNotNull
	var reason: String = ""
		get() {
			return field
		}
		set(value) {
			field = value
		}
	constructor(targetType: Number, targetId: String, reason: String) {
		this.targetType = targetType
		this.targetId = targetId
		this.reason = reason
	}
}
