/*
 * Wraps gen_clearDate_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime instance
 * as a no-argument function value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The base constructor gets arity 0, the receiver, its class, the method name and its JVM
 * descriptor, so the reference reports that method.
 */
internal class ClearDateRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function0<Any?>, FunctionReferenceImpl(0, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_clearDate_fn", "gen_clearDate_fn()V", 0) {
	override fun invoke() {
		(this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_clearDate_fn()
	}
}
