/*
 * Turns gen_handleTabChange_fn into a Function1<String, Unit> with activeTab captured, so a caller
 * can invoke it with just the tab value.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * It has the same shape as the swiper-change wrapper: activeTab is bound from the field and only
 * the String argument counts toward arity 1.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsCouponModalCouponModalHandleTabChange(val activeTab: Ref<String>):
    FunctionReferenceImpl(
        1,
        Intrinsics.Kotlin::class.java,
        "gen_handleTabChange_fn",
        "setup\$lambda\$18\$gen_handleTabChange_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)V",
        0
    ), Function1<String, Unit> {
    /**
     * The string is forwarded unchanged, and no check for empty or unknown values happens here.
     */
    override fun invoke(p1: String) {
        GenComponentsCouponModalCouponModal.gen_handleTabChange_fn(activeTab, p1)
    }
}
