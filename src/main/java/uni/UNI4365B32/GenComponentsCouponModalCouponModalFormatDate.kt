/*
 * Exposes the coupon modal's gen_formatDate_fn as a Function1<String, String> with the i18n object
 * already bound, so a caller needs to pass only the date string.
 */
package uni.UNI4365B32

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsCouponModalCouponModalFormatDate(val i18n: UvueI18n): FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_formatDate_fn", "setup\$lambda\$18\$gen_formatDate_fn(Luni/UNI4365B32/UvueI18n;Ljava/lang/String;)Ljava/lang/String;", 0), Function1<String, String>{
    /**
     * The captured i18n goes first, as the two-parameter signature string records; the caller's
     * string goes second and the result comes back unchanged.
     */
    override fun invoke(p1: String): String {
        return GenComponentsCouponModalCouponModal.gen_formatDate_fn(i18n, p1)
    }
}
