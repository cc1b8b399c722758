/*
 * Function object whose every call runs GenPagesMeMe.genOncancelFn.
 */
package uni.UNI4365B32

internal object GenPagesMeMeOncancelReference: Function0<Unit> {
	override fun invoke() {
		return GenPagesMeMe.genOncancelFn()
	}
}
