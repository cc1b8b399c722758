/*
 * Carries one exam paper's score result, with score details as its only nullable property, and
 * passes reactive access to ExamPaperScoreReactiveObject through __v_create.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ExamPaperScore(
  /**
   * 试卷名称
   */
  @JsonNotNull
  open var examPaperName: String,
  /**
   * 考试成绩详情
   */
  open var examScoreDetails: ExamScoreDetails? = null,
  /**
   * 用户的答题详情
   */
  @JsonNotNull
  open var answerList: UTSArray<AnswerListItem>,
  /**
   * 考试段落列表
   */
  @JsonNotNull
  open var examSegments: UTSArray<Any>,
  /**
   * 成绩状态
   */
  @JsonNotNull
  open var scoreStatus: String,
  /**
   * 考试类别
   */
  @JsonNotNull
  open var examPaperType: Number
) : UTSReactiveObject() {
    /**
     * Passes this very instance as the wrapper's raw object, so writes through the wrapper change
     * these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExamPaperScoreReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
