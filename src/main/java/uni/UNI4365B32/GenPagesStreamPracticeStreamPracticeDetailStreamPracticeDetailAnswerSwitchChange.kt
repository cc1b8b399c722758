/*
 * Wraps the question-detail reference as a no-argument callback that forwards it to
 * gen_answerSwitchChange_fn on every call.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailAnswerSwitchChange(private val questionDetail: Ref<QuestionDetail?>): () -> Unit {
    override fun invoke(): Unit {
        return gen_answerSwitchChange_fn(questionDetail)
    }
}
