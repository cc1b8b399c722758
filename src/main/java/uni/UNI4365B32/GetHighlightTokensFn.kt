/*
 * Produces highlight tokens for a text by handing it, with the held searchKeyword ref, to
 * setupGetHighlightTokens. The Ref is held rather than a string, so each call gets whatever
 * keyword the ref holds at that moment.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the page's highlight-token function, bound to the current search keyword
class GetHighlightTokensFn (private val searchKeyword: Ref<String>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_getHighlightTokens_fn", "setup\$lambda\$47\$gen_getHighlightTokens_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)Lio/dcloud/uts/UTSArray;", 0), (String?) -> UTSArray<HighlightToken> {
    /**
     * A null text is passed on as is.
     */
    override fun invoke(text: String?): UTSArray<HighlightToken> {
        return GenPagesIndexPracticeQuestionSearchQuestionSearch.setupGetHighlightTokens(searchKeyword, text)
    }
}
