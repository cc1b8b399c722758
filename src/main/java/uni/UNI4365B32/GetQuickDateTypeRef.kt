/*
 * Wraps gen_getQuickDateType_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime
 * instance as a no-argument function returning a UTSArray of coverValueType.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetQuickDateTypeRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function0<Any?>, FunctionReferenceImpl(0, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_getQuickDateType_fn", "gen_getQuickDateType_fn()Lio/dcloud/uts/UTSArray;", 0) {
	/**
	 * Narrows the declared Any? result to UTSArray<coverValueType> and returns the method's array
	 * as it comes back.
	 */
	override fun invoke(): UTSArray<coverValueType> {
		return (this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_getQuickDateType_fn()
	}
}
