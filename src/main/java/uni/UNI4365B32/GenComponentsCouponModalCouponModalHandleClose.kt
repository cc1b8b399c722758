/*
 * Wraps the coupon modal's gen_handleClose_fn as a Function0<Unit>, capturing the claiming ref and
 * the component instance so the callback takes no arguments.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Arity is 0 even though the signature lists two parameters, because both come from fields rather
 * than from the caller.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsCouponModalCouponModalHandleClose(val claiming: Ref<Boolean>, val instance: ComponentInternalInstance):
    FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_handleClose_fn",
        "setup\$lambda\$18\$gen_handleClose_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComponentInternalInstance;)V",
        0
    ), Function0<Unit> {
    /**
     * Passes claiming before instance, the order that the target's signature declares.
     */
    override fun invoke() {
        GenComponentsCouponModalCouponModal.gen_handleClose_fn(claiming, instance)
    }
}
