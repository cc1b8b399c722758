/*
 * Bundles one instance's locale state and a set of operations into a UTSObject. The state is an
 * id, a locale Ref, a computed fallback locale, a Ref to a map of message objects keyed by string,
 * and lists of available locales. The operations are function-typed fields that set, get and merge
 * messages, date-time formats, number formats and tab-bar lists. Each operation is a var lambda,
 * so its behaviour comes entirely from the function passed to the constructor.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

@Suppress("UNCHECKED_CAST")
open class Composer(@JsonNotNull open var id: Number, @JsonNotNull open var locale: Ref<String>, @JsonNotNull open var fallbackLocale: ComputedRef<Any?>, @JsonNotNull open var messages: Ref<Map<String, UTSJSONObject>>, open var t: (key: String, values: Any?, locale: String?) -> String, open var tc: (key: String, choice: Number, locale: Any?, defaultMsg: String) -> String, open var d: (value: Any?, id: String, key: String, defaultMsg: UTSJSONObject) -> String, open var n: (value: Number, id: String, key: String, defaultMsg: UTSJSONObject) -> String, open var setLocaleMessage: (locale: String, message: UTSJSONObject) -> Unit, open var getLocaleMessage: (locale: String) -> UTSJSONObject, open var mergeLocaleMessage: (locale: String, message: UTSJSONObject) -> Unit, open var setDateTimeFormat: (locale: String, format: UTSJSONObject) -> Unit, open var getDateTimeFormat: (locale: String) -> UTSJSONObject, open var mergeDateTimeFormat: (locale: String, format: UTSJSONObject) -> Unit, open var setNumberFormat: (locale: String, format: UTSJSONObject) -> Unit, open var getNumberFormat: (locale: String) -> UTSJSONObject, open var mergeNumberFormat: (locale: String, format: UTSJSONObject) -> Unit, open var setTabBar: (id: String, list: UTSArray<String>) -> Unit, open var getTabBar: (key: String) -> UTSArray<String>, @JsonNotNull open var availableLocales: UTSArray<String>, @JsonNotNull open var availabilities: Availabilities) : UTSObject()
