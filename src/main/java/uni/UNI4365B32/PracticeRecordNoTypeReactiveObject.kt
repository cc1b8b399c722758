/*
 * Wraps a PracticeRecordNoType so that every property read and write goes through the uni-app
 * reactive helpers instead of the wrapper's own fields. Getters hand the raw field value, its key
 * and the readonly and shallow flags to _tRG. Setters first consult __v_canSet, then write the raw
 * object, then report the change to _tRS. Clones share the same raw instance, so all wrappers see
 * one state.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor receives a snapshot of the raw object's fields, but every property
 * below is overridden to read and write __v_raw, so that snapshot is neither returned nor changed
 * by these accessors.
 */
class PracticeRecordNoTypeReactiveObject(
    override var __v_raw: uni.UNI4365B32.PracticeRecordNoType,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : uni.UNI4365B32.PracticeRecordNoType(__v_raw.difficultyLevel, __v_raw.exerciseNumber, __v_raw.frequencyLevel, __v_raw.id, __v_raw.isCorrect, __v_raw.isFavorites, __v_raw.lastScore, __v_raw.latestScore, __v_raw.questionTypeName, __v_raw.title), IUTSReactive<uni.UNI4365B32.PracticeRecordNoType> {

    /**
     * Only the flags differ; the new wrapper points at the same __v_raw, so a write through either
     * wrapper reaches the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PracticeRecordNoTypeReactiveObject {
        return PracticeRecordNoTypeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    /**
     * Every property below follows this pattern, and each key string equals its property name, so
     * renaming a field means updating the string in both its getter and its setter.
     */
    override var difficultyLevel: Number
        get() = _tRG(__v_raw, "difficultyLevel", __v_raw.difficultyLevel, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses the key, the setter returns silently: the raw field stays
            // unchanged and _tRS is never called.
            if (!__v_canSet("difficultyLevel")) {
                return
            }
            // The old value must be read before the write, or _tRS would receive the new value
            // twice; for example, changing 2 to 3 calls _tRS(raw, "difficultyLevel", 2, 3).
            val oldValue = __v_raw.difficultyLevel
            __v_raw.difficultyLevel = value
            _tRS(__v_raw, "difficultyLevel", oldValue, value)
        }
    override var exerciseNumber: Number
        get() = _tRG(__v_raw, "exerciseNumber", __v_raw.exerciseNumber, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("exerciseNumber")) {
                return
            }
            val oldValue = __v_raw.exerciseNumber
            __v_raw.exerciseNumber = value
            _tRS(__v_raw, "exerciseNumber", oldValue, value)
        }
    override var frequencyLevel: Number
        get() = _tRG(__v_raw, "frequencyLevel", __v_raw.frequencyLevel, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("frequencyLevel")) {
                return
            }
            val oldValue = __v_raw.frequencyLevel
            __v_raw.frequencyLevel = value
            _tRS(__v_raw, "frequencyLevel", oldValue, value)
        }
    override var id: String
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    /**
     * Nullable fields take the same path, so null is stored and reported to _tRS like any other
     * value.
     */
    override var isCorrect: Boolean?
        get() = _tRG(__v_raw, "isCorrect", __v_raw.isCorrect, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isCorrect")) {
                return
            }
            val oldValue = __v_raw.isCorrect
            __v_raw.isCorrect = value
            _tRS(__v_raw, "isCorrect", oldValue, value)
        }
    override var isFavorites: Number
        get() = _tRG(__v_raw, "isFavorites", __v_raw.isFavorites, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isFavorites")) {
                return
            }
            val oldValue = __v_raw.isFavorites
            __v_raw.isFavorites = value
            _tRS(__v_raw, "isFavorites", oldValue, value)
        }
    override var lastScore: String?
        get() = _tRG(__v_raw, "lastScore", __v_raw.lastScore, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("lastScore")) {
                return
            }
            val oldValue = __v_raw.lastScore
            __v_raw.lastScore = value
            _tRS(__v_raw, "lastScore", oldValue, value)
        }
    override var latestScore: String?
        get() = _tRG(__v_raw, "latestScore", __v_raw.latestScore, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("latestScore")) {
                return
            }
            val oldValue = __v_raw.latestScore
            __v_raw.latestScore = value
            _tRS(__v_raw, "latestScore", oldValue, value)
        }
    override var questionTypeName: String
        get() = _tRG(__v_raw, "questionTypeName", __v_raw.questionTypeName, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("questionTypeName")) {
                return
            }
            val oldValue = __v_raw.questionTypeName
            __v_raw.questionTypeName = value
            _tRS(__v_raw, "questionTypeName", oldValue, value)
        }
    /**
     * A field added to PracticeRecordNoType needs a matching override here, or its reads return
     * the constructor snapshot and bypass _tRG.
     */
    override var title: String
        get() = _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }

}
