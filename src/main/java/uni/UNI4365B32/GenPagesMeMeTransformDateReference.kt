/*
 * Binds an i18n instance so date strings are transformed through GenPagesMeMe.genTransformDateFn.
 */
package uni.UNI4365B32

internal class GenPagesMeMeTransformDateReference(val i18n: UvueI18n): Function1<String, String> {
	override fun invoke(dateStr: String): String {
		return GenPagesMeMe.genTransformDateFn(i18n, dateStr)
	}
}
