/*
 * Wraps gen_validTimeDate_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime
 * instance as a one-argument function from a UTSArray of strings to another.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The base constructor records arity 1, the receiver, its class, the method name and its
 * descriptor, so the reference describes that method.
 */
internal class ValidTimeDateRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function1<UTSArray<String>, Any?>, FunctionReferenceImpl(1, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_validTimeDate_fn", "gen_validTimeDate_fn(Lio/dcloud/uts/UTSArray;)Lio/dcloud/uts/UTSArray;", 0) {
	/**
	 * Hands the string array to the receiver's method and returns the array that method returns.
	 */
	override fun invoke(p0: UTSArray<String>): UTSArray<String> {
		return (this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_validTimeDate_fn(p0)
	}
}
