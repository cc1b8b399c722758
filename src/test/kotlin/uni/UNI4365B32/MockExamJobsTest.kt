/*
 * Covers mock exam papers: listing by type and tab, taking a paper, leaving and resuming it, the
 * timer, and the records page. Besides the screen, the tests read the server's Exam objects for
 * the signed-in phone. From the asserts, status 0 is a paper saved in progress, 1 one that was
 * submitted or completed, and 2 one that was given up, while currentIdx is the zero-based question
 * to resume at.
 */
package uni.UNI4365B32

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pteserver.Exam

/** Mock exams, reached from the home page's "Full mock test" card. */
class MockExamJobsTest : JobTest() {
	private fun openMockExams(phone: String) {
		loginAs(phone)
		run("tap Full mock test")
		assertShows("== pages/index/mockExam/mockExam?examPaperType=1")
	}

	/**
	 * Exams hold only a user id, so they are matched to the phone through the users map.
	 */
	private fun exams(phone: String) = server.store.exams.values.filter { server.store.users[it.userId]?.username == phone }

	/** Starts Weekly mock test 1 and allows the microphone; ends on its first question, recording. */
	private fun startPaper() {
		run("tap Weekly mock test 1")
		assertShows("This paper has 4 questions")
		run("tap Confirm")
		run("wait 300")
		// Allows the microphone prompt that appears at the first question.
		run("modal ok")
		assertShows("Question 1/4")
	}

	@Test
	@Suppress("UNCHECKED_CAST")
	fun listPapersByTypeAndTabAndLoadMore() {
		// Adds eleven type-4 papers to the seed so the Reading tab needs a second load. Ten are
		// shown first, and scrolling adds the eleventh.
		val seeded = server.store.seed["examPapers"] as MutableList<Any?>
		seeded.addAll((1..11).map { mapOf("examPaperId" to "reading-$it", "examPaperName" to "Reading test $it", "examPaperType" to "4", "questionIds" to listOf("q-sar-1")) })
		openMockExams("13900000101")
		assertShows("Weekly mock test 2 (VIP)")
		run("tap Speaking")
		assertShows("Speaking test 1")
		assertFalse(screen.contains("Weekly mock test 1"))
		run("tap In progress")
		assertShows("No Data")
		run("tap Not started")
		run("scroll")
		// Two parts from split mean Speaking test 1 appears exactly once after the scroll, so
		// loading more added no duplicate.
		assertEquals(2, screen.split("Speaking test 1").size)
		run("tap Reading")
		assertEquals(10, screen.split("Reading test ").size - 1)
		run("scroll")
		assertEquals(11, screen.split("Reading test ").size - 1)
	}

	@Test
	fun takeAPaperSubmitAndScoreIt() {
		server.scoreMsPerAnswer = 0
		openMockExams("13900000102")
		startPaper()
		run("wait 2000")
		run("tap Next")
		run("wait 500")
		assertShows("Question 2/4")
		assertShows("Time left 10:00")
		run("tap Next")
		// Question 3 requires an answer, so pressing Next without one stays on it.
		assertShows("[toast] Please enter an answer first")
		assertShows("Question 3/4")
		run("tap As a medicine")
		run("tap Next")
		run("wait 9000")
		run("type ${id("textarea")} the library opens at nine")
		run("tap Submit")
		run("tap Confirm")
		assertShows("== pages/index/mockExam/examHistory/examHistory")
		assertShows("Waiting to be scored")
		val exam = exams("13900000102").single()
		// After submitting, the exam has status 1 and holds all 4 answers, before any scoring has
		// been asked for.
		assertEquals(1, exam.status)
		assertEquals(4, exam.answers.size)
		run("tap AI scoring")
		assertShows("AI scoring in progress")
		run("wait 2500")
		assertShows("Overall")
		assertShows("Reading\n    text: 90")
		run("back")
		run("tap Completed")
		assertShows("Weekly mock test 1")
		run("tap Not started")
		assertFalse(screen.contains("Weekly mock test 1"))
	}

	@Test
	fun leaveAndSaveThenContinueThenGiveUp() {
		openMockExams("13900000103")
		startPaper()
		run("tap Next")
		run("wait 500")
		run("back")
		assertShows("Leave exam")
		run("tap Confirm")
		assertShows("== pages/index/mockExam/mockExam")
		val exam = exams("13900000103").single()
		assertEquals(0, exam.status)
		// Leaving on question 2 saves currentIdx 1 with status 0.
		assertEquals(1, exam.currentIdx)
		run("tap In progress")
		run("tap Weekly mock test 1")
		run("tap ${id("button: Continue")}")
		assertShows("Question 2/4")
		run("back")
		run("tap Confirm")
		run("tap Weekly mock test 1")
		run("tap Give up")
		assertShows("No Data")
		// The exam is the same object held in the shared store, so giving up shows in it without a
		// fresh lookup.
		assertEquals(2, exam.status)
	}

	@Test
	fun timeUpMovesToTheNextPart() {
		openMockExams("13900000104")
		startPaper()
		assertShows("Time left 10:00")
		// 600000 ms equals the 10 minutes the timer showed.
		run("wait 600000")
		assertShows("Time is up")
		run("tap Confirm")
		run("wait 500")
		assertShows("Question 2/4")
		assertEquals(1, exams("13900000104").single().currentIdx)
	}

	@Test
	fun examRecordsContinueAbandonAndViewAResult() {
		openMockExams("13900000105")
		val user = server.store.users.values.first { it.username == "13900000105" }
		// A completed exam on the third seeded paper is put straight into the store. It gives the
		// records page a Completed row alongside the paper started below.
		val done = Exam("done-105", user.id, server.store.list("examPapers")[2]).also { it.status = 1 }
		server.store.exams[done.id] = done
		startPaper()
		run("back")
		run("tap Confirm")
		run("tap ${id("file-list-3-line")}")
		assertShows("Weekly mock test 1 In progress")
		assertShows("Speaking test 1 Completed")
		run("tap In progress")
		assertFalse(screen.contains("Speaking test 1"))
		run("tap Weekly mock test 1")
		run("tap ${id("button: Continue")}")
		run("wait 300")
		assertShows("== pages/index/mockExam/mockExamDetail/mockExamDetail")
		run("back")
		run("tap Confirm")
		run("tap ${id("file-list-3-line")}")
		run("tap Weekly mock test 1 In progress")
		run("tap Give up")
		assertShows("Weekly mock test 1 Cancelled")
		// Filtering out done.id leaves the exam started in this test.
		assertEquals(2, exams("13900000105").first { it.id != done.id }.status)
		run("tap Speaking test 1 Completed")
		assertShows("== pages/index/mockExam/examHistory/examHistory?examinationId=done-105")
		assertTrue(screen.contains("Speaking test 1"))
	}
}
