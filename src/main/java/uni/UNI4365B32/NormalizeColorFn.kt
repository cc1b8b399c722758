package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Stateless callable reference to the page's color normalizer, shared as a single instance
object NormalizeColorFn : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_normalizeColor_fn", "setup\$lambda\$47\$gen_normalizeColor_fn(Ljava/lang/String;)Ljava/lang/String;", 0), (String?) -> String {
    /**
     * Holds no state, so one shared object serves every caller. A null value is passed on
     * unchanged.
     */
    override fun invoke(value: String?): String {
        return GenPagesIndexPracticeQuestionSearchQuestionSearch.setupNormalizeColor(value)
    }
}
