/*
 * Holds one question row, namely its title, level strings, exercise count, favourite flag and type
 * name, as a reactive object. Its __v_create hands out a QuestionListItemReactiveObject built
 * around this instance, with the requested flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class QuestionListItem(id: String, title: String, frequencyLevel: String, difficultyLevel: String, exercisesNumber: Number, isFavorites: Number, practicable: Number? = null, questionNumber: String? = null, questionTypeName: String) : UTSReactiveObject() {
    @JsonNotNull
    open var id: String = id
    @JsonNotNull
    open var title: String = title
    @JsonNotNull
    open var frequencyLevel: String = frequencyLevel
    @JsonNotNull
    open var difficultyLevel: String = difficultyLevel
    @JsonNotNull
    open var exercisesNumber: Number = exercisesNumber
    @JsonNotNull
    open var isFavorites: Number = isFavorites
    /**
     * The two optional fields are declared as null and receive their values only in init, so they
     * stay null when a caller omits them.
     */
    open var practicable: Number? = null
    open var questionNumber: String? = null
    @JsonNotNull
    open var questionTypeName: String = questionTypeName
    /**
     * Repeats the assignments made in the property initialisers; for the seven required fields the
     * result is the same.
     */
    init {
        this.id = id
        this.title = title
        this.frequencyLevel = frequencyLevel
        this.difficultyLevel = difficultyLevel
        this.exercisesNumber = exercisesNumber
        this.isFavorites = isFavorites
        this.practicable = practicable
        this.questionNumber = questionNumber
        this.questionTypeName = questionTypeName
    }
    /**
     * Each call builds a fresh wrapper around this same instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuestionListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
