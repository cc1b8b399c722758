/*
 * Wraps a questionDetail ref as a no-argument function, so that calling it runs
 * answerSwitchChangeFn with that ref.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

internal class GenPagesDictationDictationDetailDictationDetailAnswerSwitchChange : Function0<Unit> {
    private val questionDetail: Ref<QuestionDetail>;
    constructor(questionDetail: Ref<QuestionDetail>) {
        this.questionDetail = questionDetail;
    }
    /**
     * Adds no logic of its own, and the same ref is passed on every call.
     */
    override fun invoke() {
        return GenPagesDictationDictationDetailDictationDetail.answerSwitchChangeFn(this.questionDetail);
    }
}
