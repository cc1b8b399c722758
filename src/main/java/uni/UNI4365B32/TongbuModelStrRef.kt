/*
 * Wraps gen_tongbuModelStr_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime
 * instance as a no-argument function value.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TongbuModelStrRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function0<Any?>, FunctionReferenceImpl(0, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_tongbuModelStr_fn", "gen_tongbuModelStr_fn()V", 0) {
	/**
	 * Casts the stored receiver back to the component type on each call and runs the method,
	 * returning Unit.
	 */
	override fun invoke() {
		(this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_tongbuModelStr_fn()
	}
}
