/*
 * Drives the home page through the command host. Each test signs in its own account, taps cards
 * and links, and then checks three things: the printed screen, the device's storage file and the
 * server store. The server is shared by every test in the JVM, so tests that add questions or
 * change the version info undo it in a finally block. If they didn't, later tests would see the
 * extra data.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.host.AppHost
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home page and question browsing, guide and courses. */
class HomeJobsTest : JobTest() {
	/**
	 * Reads the raw JSON storage file from the per-test device directory that JobTest.startApp put
	 * in the pte.device property. Callers only check whether a quoted key occurs somewhere in the
	 * text.
	 */
	private fun storage() = File(System.getProperty("pte.device"), "storage.json").readText()

	@Test
	fun homeCardsAndPredictionsOpenTheCategoryList() {
		run("back")
		// Tapping a category while signed out opens the login page, which is where loginAs starts
		// typing.
		run("tap Speaking")
		assertShows("== pages/user/login") // the interceptor: logged out
		loginAs("13822220001")
		run("tap Writing")
		run("wait 300")
		assertShows("categoryList?categoryId=2")
		assertShows("Write Essay")
		run("back")
		run("tap Weekly prediction")
		run("wait 300")
		assertShows("Weekly prediction")
		assertShows("Frequent questions from recent exams")
		// After the weekly prediction page opens, its list is kept in storage under
		// questionTypeLists1.
		assertTrue(storage().contains("\"questionTypeLists1\""))
		run("back")
		run("tap Monthly prediction")
		run("wait 300")
		assertShows("Monthly prediction")
		run("back")
		run("tap Full mock test")
		assertShows("[navigateTo] /pages/index/mockExam/mockExam?examPaperType=1")
		run("back")
		run("tap Listening loop")
		assertShows("== pages/mp3/mp3")
		run("back")
		run("tap Challenge mode")
		assertShows("This feature is for VIP members")
	}

	@Test
	fun homeWarmsTheCaches() {
		loginAs("13822220007")
		val s = storage()
		// Each key is searched for with its quotes. That way first_questions cannot pass just
		// because first_questions_isWeekly is present, since that text has no quote straight after
		// first_questions.
		for (key in listOf("first_questions", "first_questions_isWeekly", "examPaperList1", "examPaperList2", "versionInfo"))
			assertTrue(key, s.contains("\"$key\""))
	}

	@Test
	fun searchQuestions() {
		loginAs("13822220002")
		run("tap search...")
		assertShows("== pages/index/practice/questionSearch/questionSearch")
		// Submitting an empty box must raise a toast instead of running a search.
		run("tap Search")
		assertShows("[toast] Please enter a keyword")
		// Field 2 is the search box, and the literal backslash-n at the end of the command submits
		// the keyword.
		run("type 2 coral\\n")
		assertShows("RA (1)")
		assertShows("Coral  reefs")
		run("type 2 zzqx\\n")
		assertShows("No matching questions")
		// A search with no hits must clear the earlier results rather than show them under the
		// empty message.
		assertFalse(screen.contains("Coral"))
	}

	@Test
	fun searchLoadMoreKeepsTheSubmittedKeyword() {
		@Suppress("UNCHECKED_CAST") val questions = server.store.questions as MutableList<Map<String, Any?>>
		// Makes 21 copies of q-ra-1 with new ids and titles, which gives 22 matches for coral.
		// That is more than the first load shows, so Extra 21 only appears after loading more.
		val extra = (1..21).map { questions.first { q -> q["id"] == "q-ra-1" } + mapOf("id" to "q-ra-c$it", "questionNumber" to "RA-C$it", "title" to "Extra $it") }
		questions.addAll(extra)
		try {
			loginAs("13822220008")
			run("tap search...")
			run("type 2 coral\\n")
			assertShows("RA (22)")
			assertFalse(screen.contains("Extra 21"))
			// The box now holds zzqx, but the next page must still be fetched for coral, the
			// keyword that was last submitted.
			run("type 2 zzqx") // typed, not searched
			run("scroll")
			run("wait 300")
			assertShows("Extra 21")
		} finally {
			// Removes the copies so the shared store goes back to what the later tests expect.
			questions.removeAll(extra)
		}
	}

	@Test
	fun appUpdate() {
		// A newer version on the server makes the next start show the update dialog. The app is
		// started again before each case so that the dialog appears anew.
		server.setVersionInfo("1.9.0", 190, false, listOf("Faster scoring"))
		try {
			app = AppHost.start()
			run("show")
			assertShows("== dialog pages/DialogPage/DialogPage")
			assertShows("Faster scoring")
			run("tap 取消")
			assertTrue(screen, !screen.contains("== dialog"))
			app = AppHost.start()
			// This time the other dialog button is tapped, and the screen then reports an .apk
			// download.
			run("tap 立即更新")
			assertShows("[install] download")
			assertShows(".apk (")
			// With the boolean set to true, the dialog that follows must offer no cancel label.
			server.setVersionInfo("1.9.1", 191, true, listOf("Required"))
			app = AppHost.start()
			run("show")
			assertShows("Required")
			assertTrue(screen, !screen.contains("取消"))
		} finally {
			// Puts back the version every other test expects, so that no later start shows the
			// dialog.
			server.setVersionInfo("1.8.6", 186, false, listOf("Bug fixes"))
		}
	}

	@Test
	fun lastBannerOpensTheCourseTab() {
		loginAs("13822220019")
		// The banner is an image with no text to tap, so its bracketed element id is looked up
		// from the image path.
		run("tap " + id("banner/en/3_1.jpg"))
		assertShows("[switchTab] /pages/course/course")
	}

	@Test
	fun guideAndCourses() {
		loginAs("13822220004")
		run("tap Courses")
		run("tap Speaking")
		assertShows("web-view src=/static/course/1.html")
		run("back")
		run("tap PTE guide")
		assertShows("Test format [ 2 ]")
		run("tap Test format")
		assertShows("web-view src=/static/guide/format.html")
	}

	@Test
	fun practiceRecords() {
		loginAs("13822220005")
		val u = server.store.userByName("13822220005")!!
		// After sign-in, one RA answer on q-ra-1 is put straight into the server store so the
		// records page has exactly one entry to list.
		server.store.answers["a-rec-1"] = pteserver.Answer("a-rec-1", u.id, "q-ra-1", "RA", listOf("/u/ra.wav"), 35.0, null, null)
		run("tap Me")
		run("tap Practice records")
		run("wait 500")
		assertShows("1 questions")
		assertShows("Coral")
	}

	@Test
	fun questionList() {
		loginAs("13822220006")
		run("tap Speaking AI Score")
		run("wait 300")
		run("tap RA ]")
		run("wait 300")
		run("tap Questions")
		run("wait 500")
		assertShows("== pages/index/practice/questionList/questionList")
		assertShows("Coral")
		assertShows("Public libraries")
		run("tap equalizer-line")
		run("tap 7") // frequency: high
		run("tap [Confirm]")
		run("wait 500")
		assertShows("1 questions")
		// Only one of the seeded RA questions passes the high-frequency filter.
		assertTrue(screen, !screen.contains("Public libraries"))
	}
}
