/*
 * Wraps the question list page's onLoad as a one-argument function, keeping the captured refs and
 * query builders as fields.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.vue.Ref

class GenPagesIndexPracticeQuestionListQuestionListLambda50(
    val ref0: Ref<Any?>,
    val ref1: Ref<Any?>,
    val ref2: Ref<Any?>,
    val ref3: Ref<Any?>,
    val ref4: Ref<Any?>,
    val ref5: Ref<Any?>,
    val query6: () -> Any?,
    val ref7: Ref<Any?>,
    val ref8: Ref<Any?>,
    val ref9: Ref<Any?>,
    val query10: () -> Any?,
    val ref11: Ref<Any?>,
    val ref12: Ref<Any?>,
    val ref13: Ref<Any?>,
    val ref14: Ref<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(options: Any?): Any? {
        // Forwards every field in the order it was declared. options must be an OnLoadOptions, or
        // the cast throws.
        return GenPagesIndexPracticeQuestionListQuestionList.onLoad(ref0, ref1, ref2, ref3, ref4, ref5, query6, ref7, ref8, ref9, query10, ref11, ref12, ref13, ref14, options as OnLoadOptions)
    }
}
