/*
 * Wraps gen_coverStrVal_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime
 * instance as a no-argument function that yields a string.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CoverStrValRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function0<Any?>, FunctionReferenceImpl(0, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_coverStrVal_fn", "gen_coverStrVal_fn()Ljava/lang/String;", 0) {
	/**
	 * Returns the method's String result unchanged; the nullable return type lets null pass
	 * through to the caller.
	 */
	override fun invoke(): String? {
		return (this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_coverStrVal_fn()
	}
}
