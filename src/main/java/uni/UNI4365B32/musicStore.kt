/*
 * Keeps the MP3 player's state in one reactive store and mirrors it to storage under two keys:
 * list, index and type together, and the settings apart. Every setter except the query setter
 * writes the store and then persists its part. The load functions restore only fields of the right
 * type, and the navigation helpers compute an index from the play mode without changing the store.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * Storage keys of the MP3 player: its play settings, and its list with the track it is on.
 */
const val MUSIC_SETTINGS_KEY = "music_playSettings"
const val MUSIC_LIST_KEY = "music_store"
// The first type of the player's list (RA): the player plays one listening type at a time.
const val MUSIC_FIRST_TYPE_ID = "b8f9ea26fedf11ef946fd0f4053c8906"

/**
 * The MP3 player: the question list it plays, the track, the question type and the settings
 * (mode "loop" | "random" | "repeat", plays a track, minutes to a timed stop, seconds between
 * plays, moving on by itself).
 */
val musicStore: MusicState = reactive(MusicState(
	musicList = _uA(),
	currentQuestionIndex = 0,
	questionTypeId = MUSIC_FIRST_TYPE_ID,
	currentPage = 1,
	playSettings = PlaySettings("loop", 1, 0, 0, true),
	questionListQuery = DefaultParams()
))

private fun saveMusicStore() {
	// Round-tripped through JSON so storage receives a plain copy of the list rather than the
	// reactive object.
	uni_setStorageSync(MUSIC_LIST_KEY, _uO(
		"musicList" to JSON.parse(JSON.stringify(musicStore.musicList) ?: "[]"),
		"currentQuestionIndex" to musicStore.currentQuestionIndex,
		"questionTypeId" to musicStore.questionTypeId
	))
}

private fun savePlaySettings() {
	uni_setStorageSync(MUSIC_SETTINGS_KEY, JSON.parse(JSON.stringify(musicStore.playSettings) ?: "null"))
}

fun saveMusicList(list: UTSArray<QuestionListItem>) {
	musicStore.musicList = list
	saveMusicStore()
}

fun setCurrentQuestionIndex(index: Number) {
	musicStore.currentQuestionIndex = index
	saveMusicStore()
}

fun setCurrentQuestionTypeId(questionTypeId: String) {
	musicStore.questionTypeId = questionTypeId
	saveMusicStore()
}

/**
 * Not persisted: the query lasts only until the app restarts.
 */
fun setQuestionListQuery__1(params: DefaultParams) {
	musicStore.questionListQuery = params
}

fun getQuestionListQuery__1(): DefaultParams {
	return musicStore.questionListQuery
}

/**
 * Restores the list, track and question type the player had before the restart.
 */
fun loadMusicStoreFromLocal() {
	val saved = uni_getStorageSync(MUSIC_LIST_KEY)
	// Nothing saved, or not an object: the store keeps its defaults.
	if (saved !is UTSJSONObject) {
		return
	}
	val list = JSON.parse<UTSArray<QuestionListItem>>(JSON.stringify(saved["musicList"]) ?: "[]")
	if (list != null) {
		musicStore.musicList = list
	}
	val index = saved["currentQuestionIndex"]
	// Each field is restored only when its type matches, so a damaged entry leaves that field at
	// its default.
	if (index is Number) {
		musicStore.currentQuestionIndex = index
	}
	val typeId = saved["questionTypeId"]
	if (typeId is String) {
		musicStore.questionTypeId = typeId
	}
}

/**
 * Restores the play settings last chosen.
 */
fun loadPlaySettings() {
	val saved = uni_getStorageSync(MUSIC_SETTINGS_KEY)
	if (saved is UTSJSONObject) {
		// The parsed settings replace the whole object instead of being merged into the defaults.
		val settings = JSON.parse<PlaySettings>(JSON.stringify(saved) ?: "null")
		if (settings != null) {
			musicStore.playSettings = settings
		}
	}
}

fun setPlayMode(mode: String) {
	musicStore.playSettings.playMode = mode
	savePlaySettings()
}

fun setRepeatCount(count: Number) {
	musicStore.playSettings.repeatCount = count
	savePlaySettings()
}

fun setTimerMinutes(minutes: Number) {
	musicStore.playSettings.timerMinutes = minutes
	savePlaySettings()
}

fun setIntervalSeconds(seconds: Number) {
	musicStore.playSettings.intervalSeconds = seconds
	savePlaySettings()
}

/**
 * Another track than the current one, when there is another.
 */
private fun randomQuestionIndex(): Number {
	val length = musicStore.musicList.length.toInt()
	val current = musicStore.currentQuestionIndex.toInt()
	// With one track or none the current index comes back, which also keeps the loop below from
	// running forever.
	if (length <= 1) {
		return current
	}
	var next = current
	// Draws until the result differs: with 3 tracks on index 1, a draw of 1 repeats and a draw of
	// 0 or 2 ends it.
	while (next == current) {
		next = kotlin.random.Random.nextInt(length)
	}
	return next
}

/**
 * The track before this one: wraps round in "loop", any other in "random", the same in "repeat".
 */
fun getPreviousQuestionIndex(playMode: String): Number {
	val length = musicStore.musicList.length.toInt()
	val current = musicStore.currentQuestionIndex.toInt()
	// An empty list gives 0 in every mode.
	if (length == 0) {
		return 0
	}
	// With 5 tracks at index 0, loop gives (0 - 1 + 5) % 5 = 4; adding the length keeps % from
	// going negative.
	return when (playMode) {
		"random" -> randomQuestionIndex()
		"repeat" -> current
		else -> (current - 1 + length) % length
	}
}

/**
 * The track after this one: wraps round in "loop", any other in "random", the same in "repeat".
 */
fun getNextQuestionIndex(playMode: String): Number {
	val length = musicStore.musicList.length.toInt()
	val current = musicStore.currentQuestionIndex.toInt()
	if (length == 0) {
		return 0
	}
	// At the last of 5 tracks, index 4, loop gives (4 + 1) % 5 = 0; any mode other than random or
	// repeat acts as loop.
	return when (playMode) {
		"random" -> randomQuestionIndex()
		"repeat" -> current
		else -> (current + 1) % length
	}
}
