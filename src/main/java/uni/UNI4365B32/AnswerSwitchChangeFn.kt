/*
 * Captures the question detail ref so a no-argument call passes it to the page's answer-switch
 * handler.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class AnswerSwitchChangeFn(private val questionDetail: Ref<QuestionDetail>): () -> Unit {
    override operator fun invoke(): Unit {
        GenPagesIndexMockExamMockExamDetailMockExamDetail.`setup$lambda$107$gen_answerSwitchChange_fn`(questionDetail)
    }
}
