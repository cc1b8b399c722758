/*
 * Wraps gen_dateChangeView_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime
 * instance as a one-argument function taking a String.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DateChangeViewRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function1<String, Any?>, FunctionReferenceImpl(1, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_dateChangeView_fn", "gen_dateChangeView_fn(Ljava/lang/String;)V", 0) {
	/**
	 * Forwards the String argument as given to the receiver's method; the call returns Unit.
	 */
	override fun invoke(p0: String) {
		(this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_dateChangeView_fn(p0)
	}
}
