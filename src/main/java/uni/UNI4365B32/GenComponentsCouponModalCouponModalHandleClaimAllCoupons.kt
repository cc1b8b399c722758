/*
 * Packs the state that the coupon modal's gen_handleClaimAllCoupons_fn needs into one no-argument
 * function that returns a promise. The computed flag, i18n, the coupon list ref, the claiming ref
 * and the component instance are captured once. They are handed over in the same order on every
 * call, which is the order the signature string records.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * The owner is Intrinsics.Kotlin, not a receiver, so no object is bound and all context travels
 * through the five constructor fields.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsCouponModalCouponModalHandleClaimAllCoupons(val hasUnclaimedCoupons: ComputedRef<Boolean>, val i18n: UvueI18n, val claimableCoupons: Ref<UTSArray<UserClaimableCoupon>>, val claiming: Ref<Boolean>, val instance: ComponentInternalInstance):
    FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_handleClaimAllCoupons_fn",
        "setup\$lambda\$18\$gen_handleClaimAllCoupons_fn(Lio/dcloud/uniapp/vue/ComputedRef;Luni/UNI4365B32/UvueI18n;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComponentInternalInstance;)Lio/dcloud/uts/UTSPromise;",
        0
    ), Function0<UTSPromise<Unit>> {
    /**
     * The target's promise is passed through untouched, so awaiting this call waits for that
     * promise to settle.
     */
    override fun invoke(): UTSPromise<Unit> {
        return GenComponentsCouponModalCouponModal.gen_handleClaimAllCoupons_fn(hasUnclaimedCoupons, i18n, claimableCoupons, claiming, instance)
    }
}
