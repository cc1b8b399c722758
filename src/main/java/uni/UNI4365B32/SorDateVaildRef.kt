/*
 * Wraps gen_sorDateVaild_fn of a bound GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime
 * instance as a one-argument function from a UTSArray of strings to another.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor taking and returning UTSArray are handed to the base class, so the
 * reference reports that method's name and signature.
 */
internal class SorDateVaildRef(receiver: GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime): Function1<UTSArray<String>, Any?>, FunctionReferenceImpl(1, receiver, GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime::class.java, "gen_sorDateVaild_fn", "gen_sorDateVaild_fn(Lio/dcloud/uts/UTSArray;)Lio/dcloud/uts/UTSArray;", 0) {
	/**
	 * Passes the string array to the receiver's method and returns whatever array it gives back.
	 */
	override fun invoke(p0: UTSArray<String>): UTSArray<String> {
		return (this.receiver as GenUniModulesTmxUiComponentsXBetweenTimeXBetweenTime).gen_sorDateVaild_fn(p0)
	}
}
