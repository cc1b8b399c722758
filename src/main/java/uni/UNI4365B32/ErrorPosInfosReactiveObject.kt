/*
 * Wraps an ErrorPosInfos so every property access goes through the reactive helpers. Reads pass
 * the wrapped raw object to _tRG. Writes, once __v_canSet allows the key, store on the raw object
 * and then report the old and new value to _tRS. The values handed to the superclass constructor
 * are never read by the overridden accessors; __v_raw is.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

internal class ErrorPosInfosReactiveObject(
    __v_raw: ErrorPosInfos,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): ErrorPosInfos(
        __v_raw.detailReason,
        __v_raw.errBaseInfo,
        __v_raw.errorTypeTitle,
        __v_raw.exampleCases,
        __v_raw.orgChunk,
        __v_raw.reason,
        __v_raw.startPos,
        __v_raw.endPos,
        __v_raw.correctChunk
    ), IUTSReactive<ErrorPosInfos> {
    /**
     * Every property reads from and writes to this object, and clones made by __v_clone share it,
     * so a write through one wrapper is seen through the others.
     */
    override var __v_raw: ErrorPosInfos = __v_raw
    /**
     * Forwarded with __v_isShallow to _tRG on every read; the setters pass neither flag on.
     */
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Returns a new wrapper instead of changing this one, keeping the same __v_raw and taking only
     * the flags from the arguments.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ErrorPosInfosReactiveObject {
        return ErrorPosInfosReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var detailReason:String
    	get() {
    		return _tRG(__v_raw, "detailReason", __v_raw.detailReason, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		// When __v_canSet refuses the key, the write is dropped silently: __v_raw keeps its
    		// value, _tRS is not called and nothing is thrown. Every setter below opens with the
    		// same guard.
    		if (!__v_canSet("detailReason")) {
    			return
    		}
    		// Must be read before the assignment; taken afterwards it would equal the new value,
    		// and _tRS would get the same value twice.
    		val oldValue = __v_raw.detailReason
    		__v_raw.detailReason = value
    		_tRS(__v_raw, "detailReason", oldValue, value);
    	}
    override var errBaseInfo:String
    	get() {
    		return _tRG(__v_raw, "errBaseInfo", __v_raw.errBaseInfo, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("errBaseInfo")) {
    			return
    		}
    		val oldValue = __v_raw.errBaseInfo
    		__v_raw.errBaseInfo = value
    		_tRS(__v_raw, "errBaseInfo", oldValue, value);
    	}
    override var errorTypeTitle:String
    	get() {
    		return _tRG(__v_raw, "errorTypeTitle", __v_raw.errorTypeTitle, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("errorTypeTitle")) {
    			return
    		}
    		val oldValue = __v_raw.errorTypeTitle
    		__v_raw.errorTypeTitle = value
    		_tRS(__v_raw, "errorTypeTitle", oldValue, value);
    	}
    /**
     * Only assigning a whole new array or null passes through this setter; changing elements
     * inside the current array does not.
     */
    override var exampleCases:UTSArray<Examplecases>?
    	get() {
    		return _tRG(__v_raw, "exampleCases", __v_raw.exampleCases, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("exampleCases")) {
    			return
    		}
    		val oldValue = __v_raw.exampleCases
    		__v_raw.exampleCases = value
    		_tRS(__v_raw, "exampleCases", oldValue, value);
    	}
    override var orgChunk:String
    	get() {
    		return _tRG(__v_raw, "orgChunk", __v_raw.orgChunk, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("orgChunk")) {
    			return
    		}
    		val oldValue = __v_raw.orgChunk
    		__v_raw.orgChunk = value
    		_tRS(__v_raw, "orgChunk", oldValue, value);
    	}
    override var reason:String?
    	get() {
    		return _tRG(__v_raw, "reason", __v_raw.reason, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("reason")) {
    			return
    		}
    		val oldValue = __v_raw.reason
    		__v_raw.reason = value
    		_tRS(__v_raw, "reason", oldValue, value);
    	}
    override var startPos:Number?
    	get() {
    		return _tRG(__v_raw, "startPos", __v_raw.startPos, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("startPos")) {
    			return
    		}
    		val oldValue = __v_raw.startPos
    		__v_raw.startPos = value
    		_tRS(__v_raw, "startPos", oldValue, value);
    	}
    override var endPos:Number?
    	get() {
    		return _tRG(__v_raw, "endPos", __v_raw.endPos, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("endPos")) {
    			return
    		}
    		val oldValue = __v_raw.endPos
    		__v_raw.endPos = value
    		_tRS(__v_raw, "endPos", oldValue, value);
    	}
    override var correctChunk:String?
    	get() {
    		return _tRG(__v_raw, "correctChunk", __v_raw.correctChunk, __v_isReadonly, __v_isShallow)
    	}
    	set(value) {
    		if (!__v_canSet("correctChunk")) {
    			return
    		}
    		val oldValue = __v_raw.correctChunk
    		__v_raw.correctChunk = value
    		_tRS(__v_raw, "correctChunk", oldValue, value);
    	}
}
