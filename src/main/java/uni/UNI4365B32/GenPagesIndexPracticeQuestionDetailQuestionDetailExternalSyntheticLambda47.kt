/*
 * Holds one ref, one callback and four refs of any type as a function with no arguments; calling
 * it hands all six to lambda47 and returns that call's result.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexPracticeQuestionDetailQuestionDetailExternalSyntheticLambda47(ref: Ref<Any?>, callback: () -> Any?, refA: Ref<*>, refB: Ref<*>, refC: Ref<*>, refD: Ref<*>) : Function0<Any?> {
    val ref: Ref<Any?>;
    val callback: () -> Any?;
    val refA: Ref<*>;
    val refB: Ref<*>;
    val refC: Ref<*>;
    val refD: Ref<*>;
    init{
        this.ref = ref;
        this.callback = callback;
        this.refA = refA;
        this.refB = refB;
        this.refC = refC;
        this.refD = refD;
    }
    /**
     * The order must match lambda47's parameters: refA through refD share one type, so a swap
     * would still compile.
     */
    override fun invoke(): Any? {
        return GenPagesIndexPracticeQuestionDetailQuestionDetail.lambda47(this.ref, this.callback,this.refA, this.refB, this.refC, this.refD)
    }
}
