/*
 * Wraps the question-detail reference as a no-argument callback that calls
 * gen_materialOriginSwitchChange_fn with it on every invocation.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailMaterialOriginSwitchChange(private val questionDetail: Ref<QuestionDetail?>): () -> Unit {
    override fun invoke(): Unit {
        return gen_materialOriginSwitchChange_fn(questionDetail)
    }
}
