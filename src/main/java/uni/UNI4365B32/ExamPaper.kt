/*
 * Holds an exam paper's five fields, each required by the constructor and marked @JsonNotNull, and
 * hands itself to ExamPaperReactiveObject when __v_create asks for a wrapper.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ExamPaper(@JsonNotNull open var examPaperId: String, @JsonNotNull open var examPaperName: String, @JsonNotNull open var questionCount: Number, @JsonNotNull open var limitTime: Number, @JsonNotNull open var updateAt: String): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExamPaperReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
