/*
 * Turns the coupon modal's gen_fetchClaimableCoupons_fn into a no-argument function that returns a
 * promise. The reference has no bound receiver; instead, the loading flag, the claimable-coupon
 * list and the i18n object are held as fields and passed back on each call. The signature string
 * lists these three values as the leading parameters of the target.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UNUSED_VARIABLE", "REDUNDANT_ELSE_IN_WHEN", "USELESS_IS_CHECK", "NAME_SHADOWING", "REDUNDANT_ELSE_IN_WHEN")
internal class GenComponentsCouponModalCouponModalFetchClaimableCoupons(val loading: Ref<Boolean>, val claimableCoupons: Ref<UTSArray<UserClaimableCoupon>>, val i18n: UvueI18n):
    FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "gen_fetchClaimableCoupons_fn",
        "setup\$lambda\$18\$gen_fetchClaimableCoupons_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Luni/UNI4365B32/UvueI18n;)Lio/dcloud/uts/UTSPromise;",
        0
    ), Function0<UTSPromise<Unit>> {
    /**
     * The same Ref objects go to the target on every call, and its promise is returned as is, so a
     * caller that awaits this waits for the target.
     */
    override fun invoke(): UTSPromise<Unit> {
        return GenComponentsCouponModalCouponModal.gen_fetchClaimableCoupons_fn(loading, claimableCoupons, i18n)
    }
}
