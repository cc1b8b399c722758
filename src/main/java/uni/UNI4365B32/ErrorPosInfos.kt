/*
 * Holds one error record: the detailReason, errBaseInfo, errorTypeTitle and orgChunk strings are
 * required, while exampleCases, reason, startPos, endPos and correctChunk are optional and default
 * to null. Every field is open so a reactive subclass can override it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ErrorPosInfos (@JsonNotNull
open var detailReason: String, @JsonNotNull
open var errBaseInfo: String, @JsonNotNull
open var errorTypeTitle: String, open var exampleCases: UTSArray<Examplecases>? = null, @JsonNotNull
open var orgChunk: String, open var reason: String? = null, open var startPos: Number? = null, open var endPos: Number? = null, open var correctChunk: String? = null): UTSReactiveObject() {
    /**
     * Wraps this instance in an ErrorPosInfosReactiveObject carrying the given readonly, shallow
     * and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ErrorPosInfosReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
