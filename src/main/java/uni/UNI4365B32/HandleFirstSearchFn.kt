/*
 * Wraps the page's first-search handler as a zero-argument function object that holds the search
 * refs, the i18n instance, the color normalizer and a fetchSearchResults function reference. Each
 * call forwards all of them to setupHandleFirstSearch and returns its promise. Refs such as
 * loading, currentPage, hasMore and selectedTypeId share names and types with those in
 * FetchSearchResultsFn. When both objects get the same Ref instances, the first search and its
 * fetch act on one state.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Callable reference to the page's first-search handler, bound to its reactive state
class HandleFirstSearchFn (private val inputKeyword: Ref<String>, private val searchKeyword: Ref<String>, private val hasSearched: Ref<Boolean>, private val loading: Ref<Boolean>, private val currentPage: Ref<Number>, private val hasMore: Ref<Boolean>, private val categorySummaryList: Ref<UTSArray<QuestionSearchTypeResult>>, private val selectedTypeId: Ref<String>, private val fetchSearchResults: KFunction<UTSPromise<Unit>>, private val i18n: UvueI18n, private val normalizeColor: KFunction<String>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_handleFirstSearch_fn", "setup\$lambda\$47\$gen_handleFirstSearch_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Luni/UNI4365B32/UvueI18n;Lkotlin/reflect/KFunction;)Lio/dcloud/uts/UTSPromise;", 0), () -> UTSPromise<Unit> {
    /**
     * The arity 0 matches this empty parameter list, so every input comes from the constructor.
     */
    override fun invoke(): UTSPromise<Unit> {
        // inputKeyword, searchKeyword and selectedTypeId are all Ref<String>, so swapping them
        // would compile but would mix up the typed text, the searched keyword and the category
        // filter.
        return GenPagesIndexPracticeQuestionSearchQuestionSearch.setupHandleFirstSearch(inputKeyword, searchKeyword, hasSearched, loading, currentPage, hasMore, categorySummaryList, selectedTypeId, fetchSearchResults, i18n, normalizeColor)
    }
}
