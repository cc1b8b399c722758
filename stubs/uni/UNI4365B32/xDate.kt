// Stand-in for the UI library's date utility (xDate): a date read from a string or a time in
// milliseconds, formatted with the tokens YYYY MM DD HH mm ss (local time zone).
package uni.UNI4365B32

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

open class xDate {
	private val time: ZonedDateTime

	constructor() {
		this.time = ZonedDateTime.now()
	}

	constructor(value: Any?) {
		this.time = parse(value)
	}

	private fun parse(value: Any?): ZonedDateTime {
		val zone = ZoneId.systemDefault()
		if (value is Number) {
			return Instant.ofEpochMilli(value.toLong()).atZone(zone)
		}
		val s = (value ?: "").toString().trim()
		if (s == "") {
			return ZonedDateTime.now(zone)
		}
		if (Regex("^\\d{10,}$").matches(s)) {
			return Instant.ofEpochMilli(s.toLong()).atZone(zone)
		}
		val t = s.replace('/', '-').replace(' ', 'T')
		runCatching { return OffsetDateTime.parse(t).atZoneSameInstant(zone) }
		runCatching { return LocalDateTime.parse(t).atZone(zone) }
		runCatching { return LocalDate.parse(t).atStartOfDay(zone) }
		// Single-digit month or day ("2026-1-5 8:00")
		val m = Regex("^(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:T(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?").find(t)
			?: throw IllegalArgumentException("xDate: not a date: " + s)
		val g = m.groupValues.map { if (it == "") 0 else it.toIntOrNull() ?: 0 }
		return LocalDateTime.of(g[1], g[2], g[3], g[4], g[5], g[6]).atZone(zone)
	}

	open fun getTime(): Number = this.time.toInstant().toEpochMilli()

	open fun format(fmt: String = "YYYY-MM-DD HH:mm:ss"): String {
		fun two(n: Int) = n.toString().padStart(2, '0')
		return fmt.replace("YYYY", this.time.year.toString())
			.replace("MM", two(this.time.monthValue))
			.replace("DD", two(this.time.dayOfMonth))
			.replace("HH", two(this.time.hour))
			.replace("mm", two(this.time.minute))
			.replace("ss", two(this.time.second))
	}
}
