// Stand-in for the UTS standard library (io.dcloud.uts): the JavaScript Date, milliseconds since
// the epoch read and set in the device's time zone (toISOString in UTC).
package io.dcloud.uts

import java.util.Calendar
import java.util.TimeZone

class Date {
	/** Milliseconds since the epoch; NaN for an invalid date. */
	private var time: Double

	constructor() {
		time = now().toDouble()
	}

	constructor(ms: Number) {
		time = ms.toDouble()
	}

	/** Parses ISO 8601 ("2024-05-01", "2024-05-01T08:00:00Z") and "2024-05-01 08:00:00" / "2024/05/01". */
	constructor(text: String?) {
		time = if (text == null) 0.0 else parse(text)
	}

	/**
	 * Years 0 to 99 are used as given here, while JavaScript's new Date(99, 0) means 1999; other
	 * fields roll over in both, so month 12 gives January of the next year.
	 */
	constructor(year: Number, month: Number, day: Number = 1, hours: Number = 0, minutes: Number = 0, seconds: Number = 0, ms: Number = 0) {
		val c = Calendar.getInstance()
		c.clear()
		c.set(year.toInt(), month.toInt(), day.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
		c.set(Calendar.MILLISECOND, ms.toInt())
		time = c.timeInMillis.toDouble()
	}

	private fun cal(): Calendar = Calendar.getInstance().also { it.timeInMillis = time.toLong() }

	private fun field(f: Int): Number = if (time.isNaN()) Double.NaN else cal().get(f)

	private fun change(block: (Calendar) -> Unit): Number {
		if (time.isNaN()) return Double.NaN
		val c = cal()
		block(c)
		time = c.timeInMillis.toDouble()
		return getTime()
	}

	fun getTime(): Number = if (time.isNaN()) Double.NaN else JSON.normalize(time.toLong())
	fun valueOf(): Number = getTime()
	fun getFullYear(): Number = field(Calendar.YEAR)
	fun getMonth(): Number = field(Calendar.MONTH)
	fun getDate(): Number = field(Calendar.DAY_OF_MONTH)
	fun getDay(): Number = if (time.isNaN()) Double.NaN else cal().get(Calendar.DAY_OF_WEEK) - 1
	fun getHours(): Number = field(Calendar.HOUR_OF_DAY)
	fun getMinutes(): Number = field(Calendar.MINUTE)
	fun getSeconds(): Number = field(Calendar.SECOND)
	fun getMilliseconds(): Number = field(Calendar.MILLISECOND)

	fun setTime(ms: Number): Number {
		time = ms.toDouble()
		return getTime()
	}

	fun setFullYear(year: Number): Number = change { it.set(Calendar.YEAR, year.toInt()) }
	fun setMonth(month: Number): Number = change { it.set(Calendar.MONTH, month.toInt()) }
	fun setDate(day: Number): Number = change { it.set(Calendar.DAY_OF_MONTH, day.toInt()) }
	fun setMinutes(m: Number): Number = change { it.set(Calendar.MINUTE, m.toInt()) }
	fun setSeconds(s: Number): Number = change { it.set(Calendar.SECOND, s.toInt()) }

	fun setHours(h: Number, m: Number? = null, s: Number? = null, ms: Number? = null): Number = change {
		it.set(Calendar.HOUR_OF_DAY, h.toInt())
		if (m != null) it.set(Calendar.MINUTE, m.toInt())
		if (s != null) it.set(Calendar.SECOND, s.toInt())
		if (ms != null) it.set(Calendar.MILLISECOND, ms.toInt())
	}

	fun toISOString(): String {
		if (time.isNaN()) throw UTSError("RangeError: Invalid time value")
		val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
		c.timeInMillis = time.toLong()
		return String.format("%04d-%02d-%02dT%02d:%02d:%02d.%03dZ", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
			c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND))
	}

	fun toJSON(): String? = if (time.isNaN()) null else toISOString()

	/**
	 * java.util.Date.toString puts the zone name before the year, a form other than JavaScript's,
	 * which puts the year after the day and writes the offset as GMT+hhmm.
	 */
	override fun toString(): String = if (time.isNaN()) "Invalid Date" else java.util.Date(time.toLong()).toString()

	/**
	 * now adds uptimeMillis to the wall clock, so it runs ahead of JavaScript's Date.now, which is
	 * plain milliseconds since the epoch.
	 */
	companion object {
		/** The device's clock: real time plus the time the host has advanced (`wait`), as its timers see it. */
		fun now(): Number = System.currentTimeMillis() + android.os.SystemClock.uptimeMillis()

		private val format = Regex("^(\\d{4})(?:[-/](\\d{1,2})(?:[-/](\\d{1,2}))?)?(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d+))?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?$")

		fun parse(text: String): Double {
			val m = format.matchEntire(text.trim()) ?: return Double.NaN
			val g = m.groupValues
			val dateOnly = g[4].isEmpty()
			val zone = when {
				g[8].isNotEmpty() -> TimeZone.getTimeZone("GMT" + (if (g[8] == "Z") "" else g[8].let { if (it.contains(':')) it else it.substring(0, 3) + ":" + it.substring(3) }))
				dateOnly && !text.contains('/') -> TimeZone.getTimeZone("UTC")
				else -> TimeZone.getDefault()
			}
			val c = Calendar.getInstance(zone)
			c.clear()
			c.isLenient = false
			return try {
				c.set(g[1].toInt(), (g[2].ifEmpty { "1" }).toInt() - 1, g[3].ifEmpty { "1" }.toInt(),
					g[4].ifEmpty { "0" }.toInt(), g[5].ifEmpty { "0" }.toInt(), g[6].ifEmpty { "0" }.toInt())
				c.set(Calendar.MILLISECOND, g[7].ifEmpty { "0" }.padEnd(3, '0').substring(0, 3).toInt())
				c.timeInMillis.toDouble()
			} catch (e: IllegalArgumentException) {
				Double.NaN
			}
		}
	}
}
