// Stand-in for the app's backend server: scores computed from an answer against the question's
// reference (the seed gives each question type a "kind"). Objective kinds compare with the
// reference answers; writing compares words with the reference text and checks form; speaking
// measures the uploaded WAV recording (length, speech, pauses) against the expected speaking time.
package pteserver

import kotlin.math.roundToInt

object Scoring {
	private val stop = setOf("the", "and", "that", "this", "with", "from", "have", "were", "they", "their", "there", "which",
		"been", "into", "also", "than", "then", "them", "these", "those", "about", "would", "could", "should", "other", "some", "such", "what", "when", "where", "will")

	fun words(s: String): List<String> = Regex("[A-Za-z0-9']+").findAll(s).map { it.value.lowercase() }.toList()

	fun dim(name: String, v: Number, full: Number, desc: String? = null, content: List<String>? = null) =
		linkedMapOf("name" to name, "score" to fmt(v.toDouble()), "full" to fmt(full.toDouble()), "skillDescription" to desc, "content" to content)

	fun fmt(d: Double): String = if (d == Math.floor(d)) d.toLong().toString() else "%.1f".format(d)

	/** The reference text of a question: answerDetail, else its text materials and transcripts. */
	fun referenceText(q: Map<String, Any?>): String = q.s("answerDetail")?.takeIf { it.isNotBlank() }
		?: q.l("materials").map { asMap(it) }.mapNotNull { if (it.s("type") == "text") it.s("resource") else it.s("transactionalText") }.joinToString(" ")

	fun score(st: Store, q: Map<String, Any?>, type: Map<String, Any?>, answers: List<String>): Score {
		val ref = strList(q["answers"])
		return when (type.s("kind")) {
			"speak" -> speak(st, q, type, answers)
			"write" -> write(q, type, answers.joinToString(" "))
			"words" -> {
				val want = words(referenceText(q).ifBlank { ref.joinToString(" ") }).toMutableList()
				val full = want.size
				var hit = 0
				for (w in words(answers.joinToString(" "))) if (want.remove(w)) hit++
				Score(hit.toDouble(), full.toDouble(), listOf(dim("Words", hit, full, null, want)), null)
			}
			"choice" -> {
				val ok = answers.size == 1 && ref.isNotEmpty() && answers[0].trim().equals(ref[0].trim(), true)
				Score(if (ok) 1.0 else 0.0, 1.0, listOf(dim("Correct", if (ok) 1 else 0, 1, null, ref)), null)
			}
			"multi" -> {
				val want = ref.map { it.trim().lowercase() }.toSet()
				val got = answers.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()
				val right = got.count { it in want }
				val s = maxOf(0, right - (got.size - right))
				Score(s.toDouble(), want.size.toDouble(), listOf(dim("Correct", right, want.size), dim("Wrong", got.size - right, want.size)), null)
			}
			"order" -> {
				val pairs = ref.zipWithNext().toSet()
				val s = answers.zipWithNext().count { it in pairs }
				Score(s.toDouble(), pairs.size.toDouble(), listOf(dim("Pairs", s, pairs.size)), null)
			}
			else -> { // blanks
				var s = 0
				for ((i, r) in ref.withIndex()) if (i < answers.size && answers[i].trim().equals(r.trim(), true)) s++
				Score(s.toDouble(), ref.size.toDouble(), listOf(dim("Blanks", s, ref.size, null, ref)), null)
			}
		}
	}

	private fun write(q: Map<String, Any?>, type: Map<String, Any?>, text: String): Score {
		val ws = words(text)
		val refWords = words(referenceText(q) + " " + strList(q["answers"]).joinToString(" ")).filter { it.length >= 4 && it !in stop }.toSet()
		val cMax = type.n("contentMax") ?: 2.0
		val minW = type.n("minWords") ?: 1.0
		val maxW = type.n("maxWords") ?: 300.0
		val sentences = text.split(Regex("(?<=[.!?])\\s+")).map { it.trim() }.filter { it.isNotEmpty() }
		var form = when {
			ws.size >= minW && ws.size <= maxW -> 2
			ws.size >= minW * 0.5 && ws.size <= maxW * 1.5 -> 1
			else -> 0
		}
		if (type.n("maxSentences")?.let { sentences.size > it } == true) form = 0
		if (form == 0) return Score(0.0, cMax + 6, listOf(dim("Content", 0, cMax), dim("Form", 0, 2), dim("Grammar", 0, 2), dim("Vocabulary", 0, 2)), "form")
		val found = refWords.filter { it in ws }
		val coverage = if (refWords.isEmpty()) 0.0 else found.size.toDouble() / minOf(refWords.size, 12)
		val content = minOf(cMax, (cMax * coverage).roundToInt().toDouble())
		val good = sentences.count { it[0].isUpperCase() && it.last() in ".!?" }.toDouble() / sentences.size
		val grammar = if (good >= 0.9) 2 else if (good >= 0.5) 1 else 0
		val ttr = ws.toSet().size.toDouble() / ws.size
		val vocab = if (ttr >= 0.5) 2 else if (ttr >= 0.35) 1 else 0
		return Score(content + form + grammar + vocab, cMax + 6, listOf(dim("Content", content, cMax, null, found),
			dim("Form", form, 2, "${ws.size} words"), dim("Grammar", grammar, 2), dim("Vocabulary", vocab, 2)), null)
	}

	private fun speak(st: Store, q: Map<String, Any?>, type: Map<String, Any?>, answers: List<String>): Score {
		val f = answers.firstOrNull()?.let { st.files[st.fileKey(it)] }
		val a = f?.let { Wav.analyse(it.bytes) }
		val zero = listOf(dim("Content", 0, 5), dim("Oral fluency", 0, 5), dim("Pronunciation", 0, 5))
		if (a == null) return Score(0.0, 15.0, zero, if (f == null) "no recording" else "recording is not a PCM WAV")
		val refWords = words(referenceText(q)).size
		val expect = type.n("speakSecs") ?: maxOf(3.0, refWords / 2.5)
		val coverage = minOf(1.0, a.speechSeconds / (expect * 0.7))
		val ratio = if (a.seconds > 0) a.speechSeconds / a.seconds else 0.0
		val content = (5 * coverage).roundToInt()
		val fluency = (5 * minOf(1.0, ratio / 0.6) - a.longPauses).roundToInt().coerceIn(0, 5)
		val pron = (5 * coverage * (1 - minOf(1.0, a.clipped * 20))).roundToInt().coerceIn(0, 5)
		val desc = "%.1fs recorded, %.1fs speech, %d long pauses".format(a.seconds, a.speechSeconds, a.longPauses)
		return Score((content + fluency + pron).toDouble(), 15.0, listOf(dim("Content", content, 5, desc), dim("Oral fluency", fluency, 5),
			dim("Pronunciation", pron, 5)), null)
	}

	/** A PTE-style 10..90 from a fraction. */
	fun pte(ratio: Double): Int = (10 + 80 * ratio.coerceIn(0.0, 1.0)).roundToInt()
}
