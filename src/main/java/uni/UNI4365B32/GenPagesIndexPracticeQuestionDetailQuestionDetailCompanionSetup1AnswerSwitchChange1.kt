/*
 * Wraps a question-detail ref and an answer-switch ref as a (Boolean) -> Unit callback.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class GenPagesIndexPracticeQuestionDetailQuestionDetailCompanionSetup1AnswerSwitchChange1(questionDetail: Ref<QuestionDetail>, answerSwitch: Ref<Boolean>) : (Boolean) -> Unit {
    val questionDetail: Ref<QuestionDetail>;
    val answerSwitch: Ref<Boolean>;
    init{
        this.questionDetail = questionDetail;
        this.answerSwitch = answerSwitch;
    }
    /**
     * Each call passes the new switch value, with both captured refs, to
     * gen_answerSwitchChange_fn.
     */
    override fun invoke(boolean: Boolean) {
        return GenPagesIndexPracticeQuestionDetailQuestionDetail.gen_answerSwitchChange_fn(this.questionDetail, this.answerSwitch, boolean)
    }
}
