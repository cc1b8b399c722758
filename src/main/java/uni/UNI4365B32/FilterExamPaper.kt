/*
 * Exam paper record with six required @JsonNotNull fields, plus startTime and examinationId, which
 * default to null.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("invalid_reified_object")
open class FilterExamPaper(
    @JsonNotNull
    open var examPaperId: String,
    @JsonNotNull
    open var examPaperName: String,
    @JsonNotNull
    open var questionCount: Number,
    @JsonNotNull
    open var limitTime: Number,
    @JsonNotNull
    open var updateAt: String,
    @JsonNotNull
    open var examStatus: Number,
    open var startTime: String? = null,
    open var examinationId: String? = null,
) : UTSReactiveObject() {
    
    /**
     * Builds a FilterExamPaperReactiveObject around this instance using the given readonly,
     * shallow and skip flags.
     */
    override  fun __v_create(
    	__v_isReadonly: Boolean,
    	__v_isShallow: Boolean,
    	__v_skip: Boolean
    ): UTSReactiveObject {
    	return FilterExamPaperReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
