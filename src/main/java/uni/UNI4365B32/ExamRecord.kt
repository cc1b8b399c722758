/*
 * Holds one exam record: the record ID, the paper name, the start time as a string and a numeric
 * status, all marked @JsonNotNull; __v_create wraps it in ExamRecordReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * 用于考生记录
 */
open class ExamRecord(
  /**
   * 考试记录ID
   */
  @JsonNotNull
  open var examinationId: String,
  /**
   * 试卷名称
   */
  @JsonNotNull
  open var examPaperName: String,
  /**
   * 考试的开始时间
   */
  @JsonNotNull
  open var examinationStartTime: String,
  /**
   * 考试记录状态
   */
  @JsonNotNull
  open var examPaperStatus: Number
) : UTSReactiveObject() {
    /**
     * Wraps this instance itself.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExamRecordReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
