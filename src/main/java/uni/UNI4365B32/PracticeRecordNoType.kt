/*
 * Holds one practice entry's difficulty, exercise count, frequency, favourite flag, scores,
 * question type name and title. Overriding __v_create hands reactive wrapping to
 * PracticeRecordNoTypeReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PracticeRecordNoType(
    @JsonNotNull
    open var difficultyLevel: Number,
    @JsonNotNull
    open var exerciseNumber: Number,
    @JsonNotNull
    open var frequencyLevel: Number,
    @JsonNotNull
    open var id: String,
    open var isCorrect: Boolean? = null,
    @JsonNotNull
    open var isFavorites: Number,
    open var lastScore: String? = null,
    open var latestScore: String? = null,
    @JsonNotNull
    open var questionTypeName: String,
    @JsonNotNull
    open var title: String
) : UTSReactiveObject() {
    /**
     * Passes this instance and all three flags straight to the wrapper's constructor, so the
     * wrapper reads and writes this object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PracticeRecordNoTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
