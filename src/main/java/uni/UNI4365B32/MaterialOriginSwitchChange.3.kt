/*
 * Wraps a questionDetail ref as a no-argument callback that passes it to the page's generated
 * materialOriginSwitchChange function on each call.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class MaterialOriginSwitchChange : Function0<Unit> {
    private val questionDetail: Ref<QuestionDetail>;

    constructor(questionDetail: Ref<QuestionDetail>) {
        this.questionDetail = questionDetail;
    }

    override fun invoke() {
        GenPagesIndexPracticeQuestionDetailQuestionDetail.`setup$lambda$269$gen_materialOriginSwitchChange_fn`(this.questionDetail);
    }
}
