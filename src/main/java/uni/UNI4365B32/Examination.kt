/*
 * Holds the state of one examination paper as a reactive data object: its identifiers and name,
 * the list of question ids, timing values, and the current question and segment positions.
 * __v_create wraps this instance in ExaminationReactiveObject, which routes every field access
 * back to it.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class Examination (
        @JsonNotNull
        open var examPaperId: String,
        @JsonNotNull
        open var examinationId: String,
        @JsonNotNull
        open var examPaperName: String,
        @JsonNotNull
        open var questionIds: UTSArray<String>,
        open var leftTime : Number? = null,
        @JsonNotNull
        open var totalTime : Number,
        @JsonNotNull
        open var currentQuestionIdIdx: Number,
        @JsonNotNull
        open var examSegments: UTSArray<ExamSegments>,
        @JsonNotNull
        open var currentSegmentIndex: Number,
        @JsonNotNull
        open var examPaperType: Number
) : io.dcloud.uniapp.vue.UTSReactiveObject(){
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return ExaminationReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
