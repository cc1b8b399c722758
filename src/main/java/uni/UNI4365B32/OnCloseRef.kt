/*
 * Wraps gen_onClose_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime instance as
 * a no-argument function value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCloseRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function0<Any?>, FunctionReferenceImpl(0, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_onClose_fn", "gen_onClose_fn()V", 0) {
	/**
	 * Each call runs the method on the receiver given at construction and returns Unit.
	 */
	override fun invoke() {
		(this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_onClose_fn()
	}
}
