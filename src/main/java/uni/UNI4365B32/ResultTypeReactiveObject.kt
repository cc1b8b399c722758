/*
 * Reactive view over a ResultType that routes all five result properties through the raw object in
 * __v_raw. Each getter hands the key, the raw value and the readonly and shallow flags to _tRG,
 * and returns its result. Each setter first asks __v_canSet, then saves the old value, writes the
 * raw field and reports the old and new values to _tRS. Values passed to the ResultType
 * constructor are only its starting state; the overrides never read them.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * 结果类型
 */
 class ResultTypeReactiveObject(
  __v_raw: ResultType,
  __v_isReadonly: Boolean,
  __v_isShallow: Boolean,
  __v_skip: Boolean
 ): ResultType(__v_raw.essayFeedback, __v_raw.totalScore, __v_raw.fullScore, __v_raw.essayAdvice, __v_raw.rawEssay), IUTSReactive<ResultType> {
	 override var __v_raw: ResultType = __v_raw
	 override var __v_isReadonly: Boolean = __v_isReadonly
	 override var __v_isShallow: Boolean = __v_isShallow
	 override var __v_skip: Boolean = __v_skip
	 /**
	  * Keeps the raw reference and changes only the flags, so every clone shares state with this
	  * wrapper.
	  */
	 override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ResultTypeReactiveObject {
	 	return ResultTypeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	 }
	 override var essayFeedback: EssayFeedback?
	 	get() {
	 		// essayFeedback is a nested object; _tRG receives __v_isShallow along with the raw
	 		// value for this read.
	 		return _tRG(__v_raw, "essayFeedback", __v_raw.essayFeedback, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("essayFeedback")) {
	 				return
	 			}
	 			val oldValue = __v_raw.essayFeedback;
	 		__v_raw.essayFeedback = value
	 		_tRS(__v_raw, "essayFeedback", oldValue, value)
	 	}
	 override var totalScore: Number
	 	get() {
	 		return _tRG(__v_raw, "totalScore", __v_raw.totalScore, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			// A rejected write returns early, leaving both the raw totalScore and _tRS
	 			// untouched. totalScore and fullScore are stored independently, with no check that
	 			// one stays within the other.
	 			if (!__v_canSet("totalScore")) {
	 				return
	 			}
	 			val oldValue = __v_raw.totalScore;
	 		__v_raw.totalScore = value
	 		_tRS(__v_raw, "totalScore", oldValue, value)
	 	}
	 override var fullScore: Number
	 	get() {
	 		return _tRG(__v_raw, "fullScore", __v_raw.fullScore, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("fullScore")) {
	 				return
	 			}
	 			val oldValue = __v_raw.fullScore;
	 		__v_raw.fullScore = value
	 		_tRS(__v_raw, "fullScore", oldValue, value)
	 	}
	 override var essayAdvice: String?
	 	get() {
	 		return _tRG(__v_raw, "essayAdvice", __v_raw.essayAdvice, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("essayAdvice")) {
	 				return
	 			}
	 			val oldValue = __v_raw.essayAdvice;
	 		__v_raw.essayAdvice = value
	 		_tRS(__v_raw, "essayAdvice", oldValue, value)
	 	}
	 override var rawEssay: String
	 	get() {
	 		return _tRG(__v_raw, "rawEssay", __v_raw.rawEssay, __v_isReadonly, __v_isShallow)
	 	}
	 	set(value) {
	 			if (!__v_canSet("rawEssay")) {
	 				return
	 			}
	 			val oldValue = __v_raw.rawEssay;
	 		__v_raw.rawEssay = value
	 		_tRS(__v_raw, "rawEssay", oldValue, value)
	 	}
}
