/*
 * Builds the app's one i18n instance lazily, from per-locale JSON resources and the saved or
 * device locale, and exposes it to components. The first access of i18n or any alias reads every
 * locale file; later accesses reuse the same instance.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

/**
 * The app's locales, each with its messages in src/main/resources/i18n/<locale>.json.
 */
val appLocales = listOf("zh-CN", "en-US")

/**
 * Reads one locale's messages from the class path; a missing file gives no messages.
 */
fun loadLocaleMessages(locale: String): UTSJSONObject {
	// No class loader and a missing resource both give an empty object instead of an error.
	val stream = UvueI18n::class.java.classLoader?.getResourceAsStream("i18n/" + locale + ".json") ?: return _uO()
	val text = stream.use { it.readBytes().toString(Charsets.UTF_8) }
	return (JSON.parse(text) as? UTSJSONObject) ?: _uO()
}

/**
 * The locale to start with: the one saved by the last change, else the device's language.
 */
fun startLocale(): String {
	val saved = uni_getStorageSync("uVueI18nLocale")
	// A saved value outside appLocales is ignored, so an unknown locale falls back to the device
	// language; any device language other than zh gives en-US.
	if (saved is String && appLocales.contains(saved)) {
		return saved
	}
	return if (java.util.Locale.getDefault().language == "zh") "zh-CN" else "en-US"
}

/**
 * The app's one i18n instance. Pages reach it as `i18n`, through a component's `$i18n`, and
 * the request files under the other names below.
 */
val i18n: UvueI18n by lazy {
	val messages = _uO()
	for (locale in appLocales) {
		messages[locale] = loadLocaleMessages(locale)
	}
	// zh-CN serves keys that the active locale lacks.
	UvueI18n(_uO("locale" to startLocale(), "fallbackLocale" to "zh-CN", "messages" to messages))
}
val i18n__1: UvueI18n get() = i18n
val i18nInstance: UvueI18n get() = i18n
val appI18n: UvueI18n get() = i18n

/**
 * `$i18n`, `$t` and `$locale` of every component instance: all read the one global instance.
 */
val VueComponent.`$i18n`: UvueI18n get() = i18n
val VueComponent.`$locale`: Ref<String> get() = i18n.global.locale
fun VueComponent.`$t`(key: String, values: Any? = null): String {
	return i18n.global.t(key, values, null)
}
@JvmName("tOfInstance")
fun `$t`(instance: VueComponent?, key: String, values: Any? = null): String {
	return i18n.global.t(key, values, null)
}
