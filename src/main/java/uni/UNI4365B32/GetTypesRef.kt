/*
 * Wraps gen_getTypes_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime instance
 * as a no-argument function that yields a string.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetTypesRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function0<Any?>, FunctionReferenceImpl(0, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_getTypes_fn", "gen_getTypes_fn()Ljava/lang/String;", 0) {
	/**
	 * The receiver is cast on each call, so a receiver of another type fails here with a
	 * ClassCastException.
	 */
	override fun invoke(): String? {
		return (this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_getTypes_fn()
	}
}
