/*
 * Captures seven refs and three no-argument functions and, when invoked, hands them in the same
 * order to runDetailSetupAction, returning whatever it returns.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref

class GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailLambda61(val ref0: Ref<*>, val fn1: () -> Any?, val ref2: Ref<*>, val ref3: Ref<*>, val ref4: Ref<*>, val fn5: () -> Any?, val ref6: Ref<*>, val ref7: Ref<*>, val ref8: Ref<*>, val fn9: () -> Any?): () -> Any? {
    override fun invoke(): Any? {
        return runDetailSetupAction(ref0, fn1, ref2, ref3, ref4, fn5, ref6, ref7, ref8, fn9)
    }
}
