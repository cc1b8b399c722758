/*
 * Wraps gen_cancelResetDataCol_fn of one GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime
 * instance as a no-argument function value that can be stored and called later.
 */
package uni.UNI4365B32

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CancelResetDataColRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function0<Any?>, FunctionReferenceImpl(0, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_cancelResetDataCol_fn", "gen_cancelResetDataCol_fn()V", 0) {
	/**
	 * Casts the bound receiver back to the component type and calls the method, so each call
	 * returns Unit.
	 */
	override fun invoke() {
		(this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_cancelResetDataCol_fn()
	}
}
