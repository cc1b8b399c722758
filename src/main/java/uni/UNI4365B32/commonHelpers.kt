/*
 * Small helpers shared by pages: a generated fallback avatar, a beep played before recording,
 * success and error toasts, and a date trimmer. They keep no state between calls; each beep
 * creates and destroys its own audio context.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.createInnerAudioContext as uni_createInnerAudioContext
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * An avatar for a user without one: the first letter of the name on a coloured disc, as an
 * inline SVG picture. The colour follows the name, so a user keeps the same one.
 */
fun generateDefaultAvatar(name: String): String {
	val colors = listOf("#F5A623", "#4A90E2", "#7ED321", "#BD10E0", "#50E3C2", "#D0021B", "#9013FE", "#417505")
	val trimmed = name.trim()
	// offsetByCodePoints takes the whole first code point, so a character stored as a surrogate
	// pair is not cut in half; a blank name shows "?".
	val letter = if (trimmed == "") "?" else trimmed.substring(0, trimmed.offsetByCodePoints(0, 1)).uppercase()
	// floorMod keeps the index in 0..7 even for negative hashes: a hash of -3 gives 5, where %
	// would give -3.
	val color = colors[Math.floorMod(trimmed.hashCode(), colors.size)]
	val svg = "<svg xmlns='http://www.w3.org/2000/svg' width='80' height='80'><circle cx='40' cy='40' r='40' fill='" + color + "'/><text x='40' y='52' font-size='36' text-anchor='middle' fill='#ffffff'>" + letter + "</text></svg>"
	// URLEncoder turns spaces into "+", which a data URL would show as a literal plus, so they are
	// rewritten as %20.
	return "data:image/svg+xml;charset=utf-8," + java.net.URLEncoder.encode(svg, "UTF-8").replace("+", "%20")
}

/**
 * The short beep before a recording starts; settles when it has played (or could not play).
 */
fun playBeepCrossPlatform(): UTSPromise<Unit> {
	return UTSPromise<Unit>(fun(resolve: (value: Unit) -> Unit, _: (reason: Any?) -> Unit) {
		val audio = uni_createInnerAudioContext()
		// Ended, error and the timer can all fire; this flag makes sure the context is destroyed
		// and the promise resolved once.
		var done = false
		val finish = fun() {
			if (!done) {
				done = true
				audio.destroy()
				resolve(Unit)
			}
		}
		audio.onEnded { finish() }
		audio.onError { finish() }
		audio.src = "/static/audio/beep.mp3"
		audio.play()
		// Fallback so the promise settles after 1.5 s even when neither ended nor error arrives.
		setTimeout(fun() { finish() }, 1500)
	})
}

fun toastSuccess(title: String) {
	uni_showToast(ShowToastOptions(title = title, icon = "success"))
}

fun toastError(title: String) {
	uni_showToast(ShowToastOptions(title = title, icon = "error"))
}

/**
 * The date part (YYYY-MM-DD) of a date-time text such as "2025-03-04 10:20:30" or an ISO time.
 */
val formatDateToYYYYMMDD: (date: String?) -> String = fun(date: String?): String {
	if (date == null || date == "") {
		return ""
	}
	// The start may use -, / or . and one-digit parts, e.g. a year followed by /3/4 comes back as
	// year-03-04; text that does not start that way is returned unchanged.
	val match = Regex("^(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})").find(date.trim()) ?: return date
	return match.groupValues[1] + "-" + match.groupValues[2].padStart(2, '0') + "-" + match.groupValues[3].padStart(2, '0')
}
