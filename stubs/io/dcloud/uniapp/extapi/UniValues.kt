// Stand-in for the uni-app x runtime: how the uni APIs turn the app's values into bytes and text
// and back (through the UTS library's JSON, UTSJSONObject and ArrayBuffer).
package io.dcloud.uniapp.extapi

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject

fun uniStringify(value: Any?): String = JSON.stringify(value) ?: "null"

/** The JSON value of [text] (UTSJSONObject, UTSArray, Number, String, Boolean), or the text itself. */
fun uniParse(text: String): Any? {
	val t = text.trim()
	if (t.isEmpty()) return text
	val value = try {
		JSON.parse(t)
	} catch (e: Exception) {
		return text
	}
	return value ?: if (t == "null") null else text
}

fun uniBuffer(bytes: ByteArray): ArrayBuffer = ArrayBuffer(bytes)

fun uniIsBuffer(value: Any?): Boolean = value is ArrayBuffer || value is ByteArray

fun uniBytes(value: Any): ByteArray = when (value) {
	is ArrayBuffer -> value.bytes
	is ByteArray -> value
	else -> uniStringify(value).toByteArray()
}

/** The key/value pairs of an object the app passes (UTSJSONObject, map or typed object). */
fun uniEntries(value: Any): List<Pair<String, Any?>> {
	val o = value as? UTSJSONObject ?: UTSJSONObject(value)
	return o.toMap().entries.map { it.key to it.value }
}
