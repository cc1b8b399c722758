/*
 * One attended exam: examination, paper ID, paper name and start time, all strings.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AttendExam(
    @JsonNotNull
    open var examinationId: String,
    @JsonNotNull
    open var examPaperId: String,
    @JsonNotNull
    open var examPaperName: String,
    @JsonNotNull
    open var startTime: String
) : UTSReactiveObject() {
    /**
     * Returns an AttendExamReactiveObject around this instance, so that wrapper's accessors read
     * and write this object's own fields.
     */
    override fun __v_create(isReadonly: Boolean, isShallow: Boolean, skip: Boolean): UTSReactiveObject {
        return AttendExamReactiveObject(this, isReadonly, isShallow, skip)
    }

}
