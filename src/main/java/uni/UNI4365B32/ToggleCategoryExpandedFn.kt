/*
 * Wraps the category expand toggle as a zero-argument function object that passes its held
 * isCategoryExpanded ref to setupToggleCategoryExpanded.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the page's category expand/collapse toggle
class ToggleCategoryExpandedFn (private val isCategoryExpanded: Ref<Boolean>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_toggleCategoryExpanded_fn", "setup\$lambda\$47\$gen_toggleCategoryExpanded_fn(Lio/dcloud/uniapp/vue/Ref;)V", 0), () -> Unit {
    override fun invoke() {
        // Returning the Unit result only satisfies the () -> Unit type.
        return GenPagesIndexPracticeQuestionSearchQuestionSearch.setupToggleCategoryExpanded(isCategoryExpanded)
    }
}
