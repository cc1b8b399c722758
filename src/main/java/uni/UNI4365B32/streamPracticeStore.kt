/*
 * Keeps the stream practice state and walks through its pool one group at a time. getNextQuestions
 * cuts the slice after the current group, wraps to the start at the end, and resets the position
 * within the group. nextQuestion and getCurrentQuestionId then read that group by index.
 * resetStreamPracticeState drops the group, so the next call starts again at the front of the
 * pool.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA

/**
 * Stream practice: the pool of questions (questionList), the group being practised
 * (selectedQuestions / selectedQuestionIds, from startIndex, selectedQuestionCount at most),
 * the question of the group the user is on, and the answer ids of the group for its results.
 */
val streamPracticeState: StreamPracticeState = reactive(StreamPracticeState(_uA(), _uA(), 0, 0, 0, "", "", false, _uA(), 10, _uA()))

/**
 * Forgets the group and its answers; the pool, its type and the group size stay.
 */
fun resetStreamPracticeState() {
	streamPracticeState.selectedQuestions = _uA()
	streamPracticeState.selectedQuestionIds = _uA()
	streamPracticeState.currentQuestionIndex = 0
	streamPracticeState.totalQuestionCount = 0
	streamPracticeState.startIndex = 0
	streamPracticeState.isPracticing = false
	streamPracticeState.answerdIds = _uA()
}

fun clearAnsweredIds() {
	streamPracticeState.answerdIds = _uA()
}

fun saveAnsweredId(id: String) {
	streamPracticeState.answerdIds.push(id)
}

/**
 * Takes the next group from the pool, after the current one (from the start again at its end).
 */
fun getNextQuestions() {
	val pool = streamPracticeState.questionList
	// Pool 25, group size 10: groups start at 0, 10 and 20 (a short group of 5). Then 20+5=25
	// reaches the end and wraps to 0. After a reset the sum is 0+0.
	var start = streamPracticeState.startIndex.toInt() + streamPracticeState.selectedQuestions.length.toInt()
	if (start >= pool.length.toInt()) {
		start = 0
	}
	val group = pool.slice(start, start + streamPracticeState.selectedQuestionCount.toInt())
	streamPracticeState.startIndex = start
	streamPracticeState.selectedQuestions = group
	streamPracticeState.selectedQuestionIds = group.map(fun(item: QuestionListItem): String {
		return item.id
	})
	streamPracticeState.totalQuestionCount = group.length
	streamPracticeState.currentQuestionIndex = 0
	// An empty pool or a group size of 0 gives an empty group and leaves practice off.
	streamPracticeState.isPracticing = group.length.toInt() > 0
}

/**
 * True while a question of the group follows the current one.
 */
fun nextQuestion(): Boolean {
	// In a group of 10, index 8 gives true and index 9 gives false.
	return streamPracticeState.currentQuestionIndex.toInt() + 1 < streamPracticeState.selectedQuestionIds.length.toInt()
}

/**
 * The id of the group's question at index, or "" past its end.
 */
fun getCurrentQuestionId(index: Number): String {
	val ids: UTSArray<String> = streamPracticeState.selectedQuestionIds
	val i = index.toInt()
	return if (i >= 0 && i < ids.length.toInt()) ids[i] else ""
}
