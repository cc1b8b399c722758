/*
 * Forwards the question-detail ref unchanged to gen_materialOriginSwitchChange_fn.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

fun materialOriginSwitchChange(questionDetail: Ref<QuestionDetail?>){
    gen_materialOriginSwitchChange_fn(questionDetail)
}
