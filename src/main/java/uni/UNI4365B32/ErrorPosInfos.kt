package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * Only detailReason, errBaseInfo, errorTypeTitle and orgChunk are required; the other fields
 * default to null.
 */
open class ErrorPosInfos (@JsonNotNull
var detailReason: String, @JsonNotNull
var errBaseInfo: String, @JsonNotNull
var errorTypeTitle: String, var exampleCases: UTSArray<Examplecases>? = null, @JsonNotNull
var orgChunk: String, var reason: String? = null, var startPos: Number? = null, var endPos: Number? = null, var correctChunk: String? = null): UTSReactiveObject() {
    /**
     * Wraps this instance and passes the three flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ErrorPosInfosReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
