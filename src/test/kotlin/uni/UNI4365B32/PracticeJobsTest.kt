/*
 * Drives practice from the home page's categories into the question screen and through answering,
 * scoring, word lookup, discussion and teacher review, checking both the screen and server.store.
 * openType is the common entry. answersOf and writeSwtAnswer build on it for tests that need a
 * stored answer. Some tests seed users, answers and marks directly through server.store and
 * pteserver's submitAnswer, so the UI starts from a known state. Every test here that adds
 * questions or changes one puts the list back in a finally block.
 */
package uni.UNI4365B32

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import pteserver.Mark
import pteserver.newId
import pteserver.submitAnswer

/** Practising a question: from the home page's categories into the question screen and on. */
class PracticeJobsTest : JobTest() {
	/** Home → a category → a question type: the type's first question opens. */
	fun openType(category: String, type: String) {
		// The "]" after the type name selects that type's button. Each "wait 300" lets the next
		// page load before it is tapped.
		run("tap $category AI Score")
		run("wait 300")
		run("tap $type ]")
		run("wait 300")
		assertShows("== pages/index/practice/questionDetail/questionDetail")
	}

	/**
	 * Looks up the first user whose username is the phone, and throws if there is none. The result
	 * includes answers flagged as deleted.
	 */
	fun answersOf(phone: String) = server.store.users.values.first { it.username == phone }.let { u -> server.store.answers.values.filter { it.userId == u.id } }

	/**
	 * Needs a logged-in user. The same sentence is stored with a total score of 8.0 in
	 * writeAnswerSubmitAndOpenAIScore.
	 */
	fun writeSwtAnswer() {
		openType("Writing", "SWT")
		run("tap Start")
		run("type ${id("textarea")} Urban gardens give fresh vegetables and community but need scarce water land and volunteers.")
		run("tap Submit")
		assertShows("[toast] Submitted")
	}

	@Test
	fun openQuestionAndMoveToNextAndPrevious() {
		loginAs("13900000101")
		openType("Speaking", "RA")
		assertShows("RA-001 RA")
		assertShows("Coral")
		run("tap Next")
		assertShows("RA-002 RA")
		run("tap Next") // the last question of the type: it stays
		assertShows("RA-002 RA")
		run("tap Previous")
		assertShows("RA-001 RA")
	}

	@Test
	fun playMaterialAudioThenRecordingStarts() {
		loginAs("13900000102")
		openType("Speaking", "RS")
		run("tap Play from start")
		run("wait 2000")
		// The material audio runs 4 s, so after 2 s the timer reads 00:02 / 00:04.
		assertShows("00:02 / 00:04")
		run("wait 3000")
		// Once the audio has ended, the answer phase asks for the recording permission before it
		// records.
		assertShows("[modal] Allow the app to use RECORD_AUDIO?")
		run("modal ok")
		run("wait 1000")
		assertShows("Recording... ")
		assertShows("Stop recording")
	}

	@Test
	fun writeAnswerSubmitAndOpenAIScore() {
		val phone = loginAs("13900000103")
		openType("Writing", "SWT")
		run("tap Start")
		run("tap Submit")
		assertShows("[toast] The answer cannot be empty")
		// An empty submit is refused in the app, so nothing reaches the store.
		assertTrue(answersOf(phone).isEmpty())
		run("type ${id("textarea")} Urban gardens give fresh vegetables and community but need scarce water land and volunteers.")
		run("tap Submit")
		assertShows("[toast] Submitted")
		assertEquals(8.0, answersOf(phone).single().score!!.total, 0.0)
		run("tap AI score")
		assertShows("== pages/index/practice/AIScore/AIScore")
		assertShows("Vocabulary")
		assertShows("text: Urban gardens give fresh vegetables")
		run("tap Score is accurate")
		assertShows("[toast] Thanks, your feedback was sent")
		run("tap Score is off") // within 5 s of the last one: refused
		assertShows("[toast] Too many requests, please try again later")
		val answer = answersOf(phone).single()
		// Only the first feedback is stored: exactly one post with tag "9" points at this answer.
		assertEquals(1, server.store.posts.values.count { it.tagId == "9" && it.userTakeAnswerId == answer.id })
	}

	@Test
	fun reorderParagraphsByDragging() {
		val phone = loginAs("13900000112")
		openType("Reading", "RP")
		run("tap Start")
		run("drag " + id("B. Then") + " 80")
		run("drag " + id("D. Finally") + " 80")
		// "[\s\S]*" spans lines, so this checks only that A, B, C and D appear in that order
		// anywhere on screen. On failure, the screen is shown as the message.
		assertTrue(screen, Regex("A\\. First[\\s\\S]*B\\. Then[\\s\\S]*C\\. Next[\\s\\S]*D\\. Finally").containsMatchIn(screen))
		run("tap Submit")
		// All three neighbouring pairs are in the right order.
		assertShows("Pairs 3")
		assertEquals(listOf("A", "B", "C", "D"), answersOf(phone).single().answers)
	}

	@Test
	fun questionListPullToRefreshPutsThePreviousPageInFront() {
		// 30 more DI questions, older than the seed's: 31 in all, 30 a page
		@Suppress("UNCHECKED_CAST")
		val questions = server.store.questions as MutableList<Map<String, Any?>>
		val di = questions.first { it["id"] == "q-di-1" }
		// The copies are dated 1 to 30 January 2020, so the seed question stays first and "Chart
		// 1", the oldest, comes last at number 31.
		val extra = (1..30).map { di + mapOf("id" to "q-di-x$it", "questionNumber" to "DI-X$it", "title" to "Chart $it", "createTime" to "2020-01-%02dT00:00:00.000Z".format(it)) }
		questions.addAll(extra)
		try {
			loginAs("13900000113")
			openType("Speaking", "DI")
			// Thirty steps from #1 reach #31, which lies on the second page of 30.
			repeat(30) { run("tap Next") } // past the first page: the second one loads
			// "\n" keeps "Chart 1" from also matching Chart 10 to Chart 19.
			assertShows("Chart 1\n")
			run("tap Questions")
			assertShows("31.Chart 1 [")
			// The list opened from the second page holds only that page, so the seed's first
			// question is absent.
			assertFalse(screen.contains("Energy sources"))
			// Dragging the list down by 200 pulls to refresh. Page 1 is put in front and #31 is
			// kept.
			run("drag 31.Chart 1 200")
			assertShows("1.Energy sources bar chart [")
			assertShows("31.Chart 1 [")
		} finally {
			questions.removeAll(extra)
		}
	}

	@Test
	fun chooseAnOptionAndFillBlanks() {
		loginAs("13900000104")
		openType("Reading", "SA_R")
		run("tap Start")
		run("tap Submit")
		assertShows("[toast] Please choose an answer first")
		run("tap As a medicine")
		run("tap Submit")
		assertShows("My practice (1)")
		assertShows("Correct 1")
		run("back")
		run("wait 300")
		// Back on the type list, the FIB_DD type is opened in the same way openType does it.
		run("tap FIB_DD ]")
		run("wait 300")
		run("tap Start")
		// The blank is found through its "Choose" text. The same lookup is done again after
		// "vital" fills the first blank.
		run("tap ${id("text: Choose")}")
		run("tap [ vital ]")
		run("tap ${id("text: Choose")}")
		run("tap [ pollinate ]")
		run("tap Submit")
		// The filled passage shows both picks in order, and both blanks count as right.
		assertShows("text: vital pollinate")
		assertShows("Blanks 2")
	}

	@Test
	fun fillBlanksFromEachBlanksOwnOptions() {
		val phone = loginAs("13900000113")
		openType("Reading", "FIB_D")
		run("tap Start")
		run("tap ${id("text: Choose")}")
		run("tap [ cheaper ]")
		run("tap ${id("text: Choose")}")
		run("tap [ spread ]")
		run("tap Submit")
		assertShows("text: cheaper spread")
		assertShows("Blanks 2")
		assertEquals(listOf("cheaper", "spread"), answersOf(phone).single().answers)
	}

	@Test
	fun openALaterPageOfTheListThenNextFollowsTheList() {
		@Suppress("UNCHECKED_CAST") val questions = server.store.questions as MutableList<Map<String, Any?>>
		// Seventy copies of q-swt-1. Their createTime minutes run from 69 down to 0, so Extra 01
		// is the newest copy and Extra 70 the oldest. The zero padding makes every "Extra nn"
		// title unique as text.
		val extra = (1..70).map { i ->
			val n = i.toString().padStart(2, '0')
			questions.first { it["id"] == "q-swt-1" } + mapOf("id" to "q-swt-x$n", "questionNumber" to "SWT-X$n", "title" to "Extra $n",
				"createTime" to "2025-01-01T00:" + (70 - i).toString().padStart(2, '0') + ":00.000Z")
		}
		questions.addAll(extra)
		try {
			loginAs("13900000114")
			openType("Writing", "SWT")
			run("tap Questions")
			run("wait 300")
			// The scroll loads the second page, so the titles around number 58 are on screen.
			run("scroll")
			run("tap 58.Extra 57")
			run("wait 300")
			run("tap Questions")
			run("wait 300")
			run("scroll")
			run("tap 59.Extra 58")
			run("wait 300")
			// From #59, two Next steps reach #61, which needs the third page to load.
			run("tap Next")
			run("tap Next")
			run("wait 300")
			assertShows("SWT-X60 SWT") // #61, the first of page 3
		} finally {
			questions.removeAll(extra)
		}
	}

	@Test
	fun leavingAQuestionStopsItsThinkingTimeAndItsRecording() {
		@Suppress("UNCHECKED_CAST")
		val questions = server.store.questions as MutableList<Map<String, Any?>>
		val i = questions.indexOfFirst { it["id"] == "q-rs-1" }
		val rs = questions[i]
		// A 3 s thinking time is added to the RS question. The original map is put back in
		// finally.
		questions[i] = rs + ("ponderTime" to 3)
		try {
			loginAs("13900000116")
			openType("Speaking", "RS")
			run("tap Play from start")
			run("wait 4500")
			// 4.5 s is 4 s of audio plus 0.5 s of thinking, so the countdown shows 2s.
			assertShows("2s")
			run("back") // during the thinking time: the answer does not start on the page left
			run("wait 5000")
			// Five seconds is well past the thinking time, so a permission prompt would have
			// appeared if the answer had started.
			assertFalse(screen, screen.contains("RECORD_AUDIO"))
		} finally {
			questions[i] = rs
		}
		run("back")
		openType("Speaking", "RA")
		run("tap Start")
		run("modal ok")
		run("wait 1000")
		run("back") // while recording: the recording is stopped and saved
		// Exactly one file starting with "rec_" in the external cache shows that the recording
		// stopped by "back" was saved once.
		val saved = RuntimeEnvironment.getApplication().externalCacheDir!!.listFiles { f -> f.name.startsWith("rec_") }!!
		assertEquals(1, saved.size)
	}

	@Test
	fun recordAnswerUploadAndScore() {
		val phone = loginAs("13900000105")
		openType("Speaking", "RA")
		run("tap Start")
		run("modal ok")
		run("wait 2000")
		run("tap Stop recording")
		run("tap Submit")
		assertShows("[toast] Submitted")
		// A spoken answer is stored as a single entry ending in ".wav".
		assertTrue(answersOf(phone).single().answers.single().endsWith(".wav"))
		run("tap AI score")
		assertShows("Oral fluency")
		run("tap ${id("view: ...")}")
		assertShows("[pause-mini-fill]")
		run("tap ${id("[pause-mini-fill]")}") // a second tap pauses, not a fresh start
		assertFalse(screen, screen.contains("[pause-mini-fill]"))
	}

	@Test
	fun deleteMyAnswer() {
		val phone = loginAs("13900000106")
		writeSwtAnswer()
		run("tap AI score")
		run("back")
		run("wait 300")
		assertShows("My practice (1)")
		run("tap Delete")
		// Cancelling the confirm dialog leaves the count at 1.
		run("modal cancel")
		assertShows("My practice (1)")
		run("tap Delete")
		run("modal ok")
		assertShows("[toast] Deleted")
		assertShows("My practice (0)")
		// Deleting keeps the stored answer and only sets its deleted flag.
		assertTrue(answersOf(phone).single().deleted)
	}

	@Test
	fun excellentAnswersShowOthersBestAnswer() {
		val other = server.store.addUser("13900000117", "Secret123")
		submitAnswer(server.store, other, mapOf("questionId" to "q-sar-1", "answer" to listOf("A")), null)
		// The same user sends two answers to q-sar-1, and only one of them is counted among the
		// top answers.
		submitAnswer(server.store, other, mapOf("questionId" to "q-sar-1", "answer" to listOf("B")), null)
		loginAs("13900000107")
		openType("Reading", "SA_R")
		assertShows("Top answers (1)") // the wrong answer is not among the best
		run("tap Top answers")
		assertShows("13900000117")
		assertShows("Correct 1")
	}

	@Test
	fun lookUpWordAndAddItToWordBook() {
		val phone = loginAs("13900000108")
		val user = server.store.users.values.first { it.username == phone }
		openType("Writing", "SWT")
		run("tap benefit")
		// The word's dictionary meaning opens when the word in the question text is tapped.
		assertShows("好处；利益")
		run("tap ${id("text: Add")}")
		run("tap My words")
		run("tap Confirm")
		assertShows("[toast] Added to word book")
		assertTrue(server.store.folders.values.any { it.userId == user.id && "benefit" in it.items })
		run("tap benefit")
		run("tap ${id("text: Add")}")
		run("tap [x] My words") // nothing ticked: the word leaves the book
		run("tap Confirm")
		assertShows("[toast] Removed from word book")
		assertFalse(server.store.folders.values.any { it.userId == user.id && "benefit" in it.items })
	}

	@Test
	fun postOnTheQuestionsDiscussion() {
		loginAs("13900000109")
		openType("Writing", "WE")
		run("tap Discussion")
		run("tap ${id("text: Submit")}")
		assertShows("[toast] Please write something")
		run("type ${id("textarea")} Is a four paragraph plan enough?")
		run("tap ${id("text: Submit")}")
		assertShows("[toast] Posted")
		assertShows("text: Is a four paragraph plan enough?")
		val post = server.store.posts.values.single { it.content == "Is a four paragraph plan enough?" }
		// Posts on a question's discussion carry tag "1", while feedback on an AI score carries
		// tag "9".
		assertEquals("1", post.tagId)
		assertEquals("q-we-1", post.questionId)
	}

	@Test
	fun requestTeacherReviewThenDeleteIt() {
		loginAs("13900000110")
		writeSwtAnswer()
		run("tap AI score")
		run("back")
		run("wait 300")
		run("tap Teacher review")
		run("type ${id("textarea")} Please check my grammar")
		run("tap [Confirm]")
		assertShows("[toast] Review requested")
		assertEquals(1, server.store.marks.values.count { it.request == "Please check my grammar" })
		run("tap Teacher review") // a second request for the same answer is refused
		run("type ${id("textarea")} Again please")
		run("tap [Confirm]")
		// The server refuses a second request for the same answer, and its message is shown as the
		// toast.
		assertShows("[toast] 该答案已在批改中")
		assertFalse(screen.contains("Review requested"))
		run("back")
		run("back")
		run("tap Me")
		run("tap Teacher reviews")
		run("wait 300")
		assertShows("Awaiting review")
		run("tap ${id("delete.png")}")
		run("tap [Confirm]")
		assertShows("[toast] Deleted")
		run("wait 300")
		// After the delete, the list reloads empty, and the store no longer holds the mark.
		assertShows("0 questions")
		assertTrue(server.store.marks.values.none { it.request == "Please check my grammar" })
	}

	@Test
	fun teacherRepliesAndStudentReadsTheReply() {
		val student = server.store.addUser("13900000111", "Secret123")
		val answer = submitAnswer(server.store, student, mapOf("questionId" to "q-swt-1", "answer" to listOf("Urban gardens help cities.")), null)
		// The mark is put into the store by hand, with the request text the teacher will see, so
		// the teacher finds it waiting for review.
		val mark = Mark(newId(), student.id, null, answer.id, "Is it one sentence?")
		server.store.marks[mark.id] = mark
		// The sign-in fields and the checkbox are reached by their screen ids.
		run("type 1 teacher@pte.example")
		run("type 2 Teacher123")
		run("tap 6")
		run("tap Sign in")
		run("wait 300")
		run("tap Me")
		run("tap Teacher reviews")
		run("wait 300")
		run("tap Review")
		assertShows("Is it one sentence?")
		run("tap Submit")
		assertShows("[toast] Please describe what to review")
		run("type ${id("textarea")} Yes, and it keeps the key points.")
		run("tap Submit")
		assertShows("Ms Lee")
		// The check is on the same Mark object that was put into the store, so the reply sets
		// status "2" on that instance.
		assertEquals("2", mark.status)
		run("back")
		run("back")
		run("tap Sign out")
		run("type 1 13900000111")
		run("type 2 Secret123")
		run("tap 6")
		run("tap Sign in")
		run("wait 300")
		run("tap Me")
		run("tap Teacher reviews")
		run("wait 300")
		run("tap Reviewed")
		run("wait 300")
		run("tap Review")
		assertShows("Yes, and it keeps the key points.")
	}

	@Test
	fun teacherReviewsLoadMoreKeepsTheFirstPage() {
		val u = server.store.userByName(loginAs("13900000115"))!!
		// Thirty-one marks are one more than the first page holds.
		repeat(31) {
			val answer = submitAnswer(server.store, u, mapOf("questionId" to "q-swt-1", "answer" to listOf("Urban gardens help cities.")), null)
			Mark(newId(), u.id, null, answer.id, "Check $it").also { server.store.marks[it.id] = it }
		}
		run("tap Me")
		run("tap Teacher reviews")
		run("wait 300")
		assertEquals(30, screen.lines().count { it.endsWith("] text: Review") })
		run("scroll") // page 2 is added under page 1
		run("wait 300")
		// The scroll appends the 31st row and keeps the first 30.
		assertEquals(31, screen.lines().count { it.endsWith("] text: Review") })
	}
}
