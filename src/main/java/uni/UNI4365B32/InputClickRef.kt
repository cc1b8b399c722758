/*
 * Wraps gen_inputClick_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime instance
 * as a one-argument function taking a Number.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InputClickRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function1<Number, Any?>, FunctionReferenceImpl(1, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_inputClick_fn", "gen_inputClick_fn(Ljava/lang/Number;)V", 0) {
	/**
	 * Passes the Number argument on to the receiver's method without converting it, and returns
	 * Unit.
	 */
	override fun invoke(p0: Number) {
		(this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_inputClick_fn(p0)
	}
}
