/*
 * Wraps a call to GenPagesMeVipVip.setupLambda99GenCreateOrderFn as a one-argument function value,
 * so the selected card and i18n captured at construction are bound and callers supply only the
 * card id.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.UTSPromise
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to gen_createOrder_fn, bound to the selected card and i18n
internal class GenPagesMeVipVipCompanionSetup1CreateOrder1 internal constructor(
	private val selectedCard: ComputedRef<ValidProductResponse>,
	private val i18n: UvueI18n
):FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_createOrder_fn",
		"setup\$lambda\$99\$gen_createOrder_fn(Lio/dcloud/uniapp/vue/ComputedRef;Luni/UNI4365B32/UvueI18n;Ljava/lang/Number;)Lio/dcloud/uts/UTSPromise;",
		0), Function1<Any?, Any?> {
	fun invoke(cardId: Number): UTSPromise<PaymentResponse> = GenPagesMeVipVip.`setupLambda99GenCreateOrderFn`(selectedCard, i18n, cardId)

	/**
	 * This untyped entry point casts its argument to Number, so any other type throws
	 * ClassCastException.
	 */
	override fun invoke(p1: Any?): Any? = invoke(p1 as Number)
}
