// Stand-in for the UI library's theme configuration (xConfig), its store (xStore.setConfig) and the
// small style helpers its components call (getDefaultColor, checkIsCssUnit, getUnit, getUid).
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

object xConfig {
	var dark: String = "light"
	var color: String = "primary"
	var unit: String = "px"
	var fontScale: Number = 1
	var language: String = "zh-CN"
	var backgroundColorContentDark: String = "#17181c"
	var inputDarkColor: String = "#2a2b30"
	var radioButtonRadius: String = "8"
}

object xStore {
	/** Copies the known keys of [config] into xConfig. */
	fun setConfig(config: UTSJSONObject) {
		(config["language"] as? String)?.let { xConfig.language = it }
		(config["dark"] as? String)?.let { xConfig.dark = it }
		(config["color"] as? String)?.let { xConfig.color = it }
		(config["unit"] as? String)?.let { xConfig.unit = it }
		(config["fontScale"] as? Number)?.let { xConfig.fontScale = it }
	}
}

private val namedColors = mapOf(
	"primary" to "#3741ff", "success" to "#00b42a", "warn" to "#ff7d00", "warning" to "#ff7d00",
	"danger" to "#f53f3f", "error" to "#f53f3f", "info" to "#86909c", "white" to "#ffffff",
	"black" to "#000000", "red" to "#f53f3f", "green" to "#00b42a", "blue" to "#165dff",
	"yellow" to "#fadc19", "orange" to "#ff7d00", "grey" to "#86909c", "gray" to "#86909c",
)

/** A theme colour name as its hex value; any other value (hex, rgb(), transparent) is kept. */
fun getDefaultColor(color: String): String {
	val c = color.trim()
	return namedColors[c] ?: c
}

/** A bare number gets [unit] appended; a value that already has a unit is kept. */
fun checkIsCssUnit(value: Any?, unit: String): String {
	val s = (value ?: "").toString().trim()
	if (s == "") {
		return s
	}
	return if (Regex("^-?\\d+(\\.\\d+)?$").matches(s)) s + unit else s
}

/** The unit part of a CSS length ("16px" -> "px"); "" when there is none. */
fun getUnit(value: String): String {
	return Regex("[a-zA-Z%]+$").find(value.trim())?.value ?: ""
}

private var uidSeed = 0

/** A new id, unique within the run. */
fun getUid(): String {
	uidSeed += 1
	return uidSeed.toString()
}
