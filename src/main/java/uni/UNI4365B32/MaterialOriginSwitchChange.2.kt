/*
 * Wraps the question detail Ref so it can be invoked as a callback, handing it unchanged to the
 * page's switch handler.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

// 素材原文开关切换回调，转交页面的切换处理函数。
open class MaterialOriginSwitchChange (questionDetail: Ref<QuestionDetail?>) {
    private var questionDetail: Ref<QuestionDetail?>
    init {
        this.questionDetail = questionDetail
    }
    open operator fun invoke() {
        GenPagesIndexMockExamMockExamDetailMockExamDetail.setupLambda107GenMaterialOriginSwitchChangeFn(this.questionDetail)
    }
}
