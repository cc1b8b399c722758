/*
 * Binds i18n to GenPagesMeVipVip.setupLambda99GenTransformDateFn, so a date string can be turned
 * into display text through a one-argument function value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to gen_transformDate_fn, bound to i18n
internal class GenPagesMeVipVipCompanionSetup1TransformDate1 internal constructor(
	private val i18n: UvueI18n
):FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_transformDate_fn",
		"setup\$lambda\$99\$gen_transformDate_fn(Luni/UNI4365B32/UvueI18n;Ljava/lang/String;)Ljava/lang/String;",
		0), Function1<Any?, Any?> {
	/**
	 * The untyped call casts its argument to String, so a non-String argument throws.
	 */
	override fun invoke(p1: Any?): Any? = invoke(p1 as String)

	fun invoke(date: String): String = GenPagesMeVipVip.`setupLambda99GenTransformDateFn`(i18n, date)
}
