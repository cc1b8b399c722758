/*
 * Wraps the coupon modal's gen_handleContactCustomerService_fn as a no-argument Function0<Unit>,
 * holding the locale computed ref and the component instance as fields.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Locale is kept as a ComputedRef, not a String, and the ref itself is passed on, so the target
 * can read its value at call time rather than a value fixed at construction.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsCouponModalCouponModalHandleContactCustomerService(val locale: ComputedRef<String>, val instance: ComponentInternalInstance):
    FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_handleContactCustomerService_fn",
        "setup\$lambda\$18\$gen_handleContactCustomerService_fn(Lio/dcloud/uniapp/vue/ComputedRef;Lio/dcloud/uniapp/vue/ComponentInternalInstance;)V",
        0
    ), Function0<Unit> {
    /**
     * Nothing is returned, and the call takes no input, so every call to the target gets the same
     * two captured objects.
     */
    override fun invoke() {
        GenComponentsCouponModalCouponModal.gen_handleContactCustomerService_fn(locale, instance)
    }
}
