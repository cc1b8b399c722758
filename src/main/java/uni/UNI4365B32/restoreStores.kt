/*
 * Reads the user back through storedUserString and storedUserProfile, the same readers userStore
 * uses when it loads. It then gives every other store its starting value, partly through
 * clearRegisterInfo, restorePracticeStore and resetStreamPracticeState.
 */
package uni.UNI4365B32

import io.dcloud.uts._uA

/**
 * Puts every store back to what a fresh start of the app has: what storage keeps (tokens and
 * profile, locale, saved question filters, last question) is read back, the rest starts empty.
 * The app's start calls it, so an app started again in the same process begins like a new one.
 */
fun restoreStores() {
	userStore.token = storedUserString(USER_TOKEN_KEY)
	userStore.refresh_token = storedUserString(USER_REFRESH_TOKEN_KEY)
	userStore.userInfo = storedUserProfile()
	isOverseas.value = false
	clearRegisterInfo()
	i18n.global.locale.value = startLocale()
	restorePracticeStore()
	musicStore.musicList = _uA()
	musicStore.currentQuestionIndex = 0
	musicStore.questionTypeId = MUSIC_FIRST_TYPE_ID
	musicStore.currentPage = 1
	musicStore.hasMore = false
	musicStore.loading = false
	musicStore.playSettings = PlaySettings("loop", 1, 0, 0, true)
	musicStore.questionListQuery = DefaultParams()
	mockExamStore.examination = null
	mockExamStore.examSteps = _uA()
	mockExamStore.currentStep = null
	mockExamStore.paperScore = null
	// This clears the current group first. The pool, type, category and group size are set right
	// after, because resetStreamPracticeState leaves them as they were.
	resetStreamPracticeState()
	streamPracticeState.questionList = _uA()
	// Group size 10, the same as when the store is created.
	streamPracticeState.selectedQuestionCount = 10
	streamPracticeState.questionTypeId = ""
	streamPracticeState.categoryId = ""
	reviewStore.reviewDetail = null
	scoreStore.result = null
	postStore.tagList = null
	postStore.postDetail = null
}
