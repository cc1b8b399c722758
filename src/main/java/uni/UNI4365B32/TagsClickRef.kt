/*
 * Wraps gen_tagsClick_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime instance
 * as a one-argument function taking a coverValueType.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TagsClickRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function1<coverValueType, Any?>, FunctionReferenceImpl(1, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_tagsClick_fn", "gen_tagsClick_fn(Luni/UNI4365B32/coverValueType;)V", 0) {
	/**
	 * Forwards the coverValueType argument to the receiver's method unchanged; the call returns
	 * Unit.
	 */
	override fun invoke(p0: coverValueType) {
		(this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_tagsClick_fn(p0)
	}
}
