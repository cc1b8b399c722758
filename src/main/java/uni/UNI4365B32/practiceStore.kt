/*
 * Tracks practice question lists and their filter queries, each keyed by question type plus
 * prediction mode as "typeId|mode". Queries and the last opened question persist in storage, while
 * loaded lists live only in an in-memory cache and in the reactive questionList the detail page
 * reads. The store is built from storage when the file loads, and restorePracticeStore resets it
 * the same way.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.div
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

/**
 * Storage keys of the practice store: the saved filter query of each question list, and the
 * last question opened.
 */
const val PRACTICE_QUERY_KEY = "practice_questionListQuery"
const val PRACTICE_LAST_RECORD_KEY = "practice_lastQuestionRecord"

/**
 * The practice list state: the list the detail page steps through, the saved query of each
 * question type, the last page loaded and the prediction mode ("" normal, 1 weekly, 2 monthly).
 */
val practiceStore: PracticeState = reactive(PracticeState(readLastQuestionRecord(), _uA(), readQuestionListQueries(), 1, ""))

/**
 * Lists already loaded, by question type and prediction mode.
 */
private val questionListCache = mutableMapOf<String, UTSArray<QuestionListItem>>()

/**
 * "1" and 1 name the same mode, so numbers are written without a fraction.
 */
fun weeklyKey(isWeekly: Any?): String {
	if (isWeekly is Number) {
		val d = isWeekly.toDouble()
		// Whole numbers drop the fraction, so 1 and 1.0 both give "1" while 1.5 stays "1.5";
		// strings pass through and null gives "".
		return if (d == kotlin.math.floor(d)) d.toLong().toString() else d.toString()
	}
	return isWeekly?.toString() ?: ""
}

private fun questionListKey(questionTypeId: String?, isWeekly: Any?): String {
	// Type "abc" in mode 1 gives "abc|1"; in normal mode it gives "abc|".
	return (questionTypeId ?: "") + "|" + weeklyKey(isWeekly)
}

/**
 * The practice store's mode is called like a getter at some call sites.
 */
fun PracticeState.isWeekly(): Any {
	return this.isWeekly
}

/**
 * Back to a fresh start: saved filters and the last question from storage, no list loaded.
 */
internal fun restorePracticeStore() {
	// Clears the list cache too, so no list from before the reset is served.
	questionListCache.clear()
	practiceStore.lastQuestionRecord = readLastQuestionRecord()
	practiceStore.questionList = _uA()
	practiceStore.questionListQuery = readQuestionListQueries()
	practiceStore.currentPage = 1
	practiceStore.isWeekly = ""
}

fun setIsWeekly(isWeekly: Any) {
	practiceStore.isWeekly = isWeekly
}

private fun readQuestionListQueries(): Map<String, DefaultParams> {
	val queries = Map<String, DefaultParams>()
	val saved = uni_getStorageSync(PRACTICE_QUERY_KEY)
	if (saved is UTSJSONObject) {
		for (key in UTSJSONObject.keys(saved)) {
			// Entries that do not parse are skipped; the rest are kept under their stored key.
			val params = JSON.parse<DefaultParams>(JSON.stringify(saved[key]) ?: "null")
			if (params != null) {
				queries.set(key, params)
			}
		}
	}
	return queries
}

private fun readLastQuestionRecord(): LastQuestionRecord? {
	val saved = uni_getStorageSync(PRACTICE_LAST_RECORD_KEY)
	if (saved is UTSJSONObject) {
		return JSON.parse<LastQuestionRecord>(JSON.stringify(saved) ?: "null")
	}
	return null
}

/**
 * Saves the query of params' question type in the given mode; it is kept across restarts.
 */
fun setQuestionListQuery(params: DefaultParams, isWeekly: Any = practiceStore.isWeekly) {
	val key = questionListKey(params.questionTypeId, isWeekly)
	practiceStore.questionListQuery.set(key, params)
	// Re-reads the stored queries and replaces only this key, so the saved queries of other types
	// survive.
	val saved = (uni_getStorageSync(PRACTICE_QUERY_KEY) as? UTSJSONObject) ?: _uO()
	saved[key] = JSON.parse(JSON.stringify(params) ?: "null")
	uni_setStorageSync(PRACTICE_QUERY_KEY, saved)
}

fun getQuestionListQuery(questionTypeId: String, isWeekly: Any = practiceStore.isWeekly): DefaultParams? {
	return practiceStore.questionListQuery.get(questionListKey(questionTypeId, isWeekly))
}

/**
 * Makes list the one the detail page steps through, and keeps it for its type and mode.
 */
fun setQuestionList(list: UTSArray<QuestionListItem>, questionTypeId: String, isWeekly: Any = practiceStore.isWeekly) {
	questionListCache[questionListKey(questionTypeId, isWeekly)] = list
	// The cache and the store now hold the same array object.
	practiceStore.questionList = list
}

/**
 * Adds a later page of questions to the list of that type and mode.
 */
fun appendQuestionList(list: UTSArray<QuestionListItem>, questionTypeId: String, isWeekly: Any = practiceStore.isWeekly) {
	val key = questionListKey(questionTypeId, isWeekly)
	val merged = _uA<QuestionListItem>()
	// Starts from the cached list for the key, or from the current list when nothing is cached.
	for (item in questionListCache[key] ?: practiceStore.questionList) {
		merged.push(item)
	}
	for (item in list) {
		merged.push(item)
	}
	questionListCache[key] = merged
	practiceStore.questionList = merged
	// The page count grows in pages of 30: 30 items add 1, 31 add 2, none add 0.
	practiceStore.currentPage = practiceStore.currentPage + Math.ceil(list.length / 30)
}

fun clearQuestionList() {
	// Empties the cache for every type and mode, not only the current one.
	questionListCache.clear()
	practiceStore.questionList = _uA()
	practiceStore.currentPage = 1
}

/**
 * The list kept for a type and mode; empty when none was loaded.
 */
fun getQuestionList(questionTypeId: String, isWeekly: Any = practiceStore.isWeekly): UTSPromise<UTSArray<QuestionListItem>> {
	return wrapUTSPromise(suspend {
		// Only the cache is consulted; a list set under another key is not returned.
		questionListCache[questionListKey(questionTypeId, isWeekly)] ?: _uA<QuestionListItem>()
	})
}

/**
 * The list last set, whatever its type (the training camp sets it before opening a question).
 */
fun getStoreQuestionList(): UTSArray<QuestionListItem> {
	return practiceStore.questionList
}

fun setCurrentPage(page: Number) {
	practiceStore.currentPage = page
}

/**
 * Keeps the question last opened, so it can be offered again after a restart.
 */
fun saveLastQuestionRecord(record: LastQuestionRecord, isWeekly: Any = practiceStore.isWeekly) {
	practiceStore.lastQuestionRecord = record
	// Storage receives a plain JSON copy of the record.
	uni_setStorageSync(PRACTICE_LAST_RECORD_KEY, JSON.parse(JSON.stringify(record) ?: "null"))
}
