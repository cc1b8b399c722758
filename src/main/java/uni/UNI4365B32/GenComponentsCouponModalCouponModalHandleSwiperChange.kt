/*
 * Turns the coupon modal's gen_handleSwiperChange_fn into a Function1 over UniSwiperChangeEvent,
 * with the activeTab ref captured so a change listener supplies only the event.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Arity 1 counts only the event; activeTab is the first parameter in the signature, but it comes
 * from the field, not from the caller.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsCouponModalCouponModalHandleSwiperChange(val activeTab: Ref<String>):
    FunctionReferenceImpl(
        1,
        Intrinsics.Kotlin::class.java,
        "gen_handleSwiperChange_fn",
        "setup\$lambda\$18\$gen_handleSwiperChange_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/runtime/UniSwiperChangeEvent;)V",
        0
    ), Function1<UniSwiperChangeEvent, Unit> {
    /**
     * The captured activeTab ref goes first and the event follows, passed as it was received.
     */
    override fun invoke(p1: UniSwiperChangeEvent) {
        GenComponentsCouponModalCouponModal.gen_handleSwiperChange_fn(activeTab, p1)
    }
}
