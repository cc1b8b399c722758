package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class Examination (
        @JsonNotNull
        var examPaperId: String,
        @JsonNotNull
        var examinationId: String,
        @JsonNotNull
        var examPaperName: String,
        @JsonNotNull
        var questionIds: UTSArray<String>,
        var leftTime : Number? = null,
        @JsonNotNull
        var totalTime : Number,
        @JsonNotNull
        var currentQuestionIdIdx: Number,
        @JsonNotNull
        var examSegments: UTSArray<ExamSegments>,
        @JsonNotNull
        var currentSegmentIndex: Number,
        @JsonNotNull
        var examPaperType: Number
) : io.dcloud.uniapp.vue.UTSReactiveObject(){
    /**
     * Wraps this same instance rather than a copy, so writes through the wrapper change this
     * object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): io.dcloud.uniapp.vue.UTSReactiveObject {
        return ExaminationReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
