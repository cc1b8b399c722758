/*
 * Wraps the question-search page's paginated fetch as a one-argument function object, so callers
 * pass only the reset flag. The constructor takes the page's reactive refs, the color normalizer
 * and the i18n instance. Each call hands all of them, plus the flag, to setupFetchSearchResults
 * and returns that promise. Any state the fetch writes lands in the Ref objects given here.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Callable reference to the page's fetch-search-results function, bound to its reactive state
class FetchSearchResultsFn (private val inputKeyword: Ref<String>, private val loadingMore: Ref<Boolean>, private val hasMore: Ref<Boolean>, private val loading: Ref<Boolean>, private val currentPage: Ref<Number>, private val pageSize: Ref<Number>, private val selectedTypeId: Ref<String>, private val searchResults: Ref<UTSArray<SearchQuestion>>, private val totalResults: Ref<Number>, private val normalizeColor: KFunction<String>, private val i18n: UvueI18n) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_fetchSearchResults_fn", "setup\$lambda\$47\$gen_fetchSearchResults_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Luni/UNI4365B32/UvueI18n;Z)Lio/dcloud/uts/UTSPromise;", 0), (Boolean) -> UTSPromise<Unit> {
    /**
     * The arity 1 given to FunctionReferenceImpl and the trailing Z in the descriptor both stand
     * for this single Boolean parameter.
     */
    override fun invoke(reset: Boolean): UTSPromise<Unit> {
        // loadingMore, hasMore and loading are all Ref<Boolean>, so putting them in a different
        // order would still compile but would bind the wrong state.
        return GenPagesIndexPracticeQuestionSearchQuestionSearch.setupFetchSearchResults(inputKeyword, loadingMore, hasMore, loading, currentPage, pageSize, selectedTypeId, searchResults, totalResults, normalizeColor, i18n, reset)
    }
}
