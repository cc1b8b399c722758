/*
 * Wraps a RecordedAudioFile in a reactive view. The original object is kept in __v_raw, and each
 * of the five data properties is overridden. Reads go through _tRG. Writes go first through
 * __v_canSet, then to the raw field, then to _tRS, in that order. The superclass constructor
 * receives raw's values when the wrapper is created, but after that the overridden accessors use
 * __v_raw only.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * 录音文件信息
 */
 class RecordedAudioFileReactiveObject(
  __v_raw: RecordedAudioFile,
  __v_isReadonly: Boolean,
  __v_isShallow: Boolean,
  __v_skip: Boolean
 ): RecordedAudioFile(__v_raw.id, __v_raw.path, __v_raw.duration, __v_raw.createTime, __v_raw.ossUrl), IUTSReactive<RecordedAudioFile> {
	 override var __v_raw: RecordedAudioFile = __v_raw
	 override var __v_isReadonly: Boolean = __v_isReadonly
	 override var __v_isShallow: Boolean = __v_isShallow
	 override var __v_skip: Boolean = __v_skip
	 /**
	  * Returns a new wrapper over the same __v_raw with the given flags, so a clone and its source
	  * read and change one shared object.
	  */
	 override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RecordedAudioFileReactiveObject {
	 	return RecordedAudioFileReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	 }
	 override var id: Number
	 	get() {
	 		return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			// When __v_canSet rejects the key, the write is dropped without error: the raw
	 			// field keeps its value and _tRS is not called.
	 			if (!__v_canSet("id")) {
	 				return
	 			}
	 			// The old value is read before assignment so that _tRS receives both the previous
	 			// and the new id.
	 			val oldValue = __v_raw.id;
	 		__v_raw.id = value
	 		_tRS(__v_raw, "id", oldValue, value)
	 	}
	 override var path: String
	 	get() {
	 		return _tRG(__v_raw, "path", __v_raw.path, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("path")) {
	 				return
	 			}
	 			val oldValue = __v_raw.path;
	 		__v_raw.path = value
	 		_tRS(__v_raw, "path", oldValue, value)
	 	}
	 override var duration: Number
	 	get() {
	 		return _tRG(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("duration")) {
	 				return
	 			}
	 			val oldValue = __v_raw.duration;
	 		__v_raw.duration = value
	 		_tRS(__v_raw, "duration", oldValue, value)
	 	}
	 override var createTime: String
	 	get() {
	 		return _tRG(__v_raw, "createTime", __v_raw.createTime, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("createTime")) {
	 				return
	 			}
	 			val oldValue = __v_raw.createTime;
	 		__v_raw.createTime = value
	 		_tRS(__v_raw, "createTime", oldValue, value)
	 	}
	 override var ossUrl: String?
	 	get() {
	 		return _tRG(__v_raw, "ossUrl", __v_raw.ossUrl, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("ossUrl")) {
	 				return
	 			}
	 			val oldValue = __v_raw.ossUrl;
	 		__v_raw.ossUrl = value
	 		_tRS(__v_raw, "ossUrl", oldValue, value)
	 	}
}
