/*
 * Seeds folders straight into the server's store, drives the word book, word detail and favourites
 * screens, and checks the store after each change. Folders carry a type: the tests create word
 * books with 2 and question favourites with 1. books lists one type's folder names in the store's
 * order, and the list assertions rely on that order.
 */
package uni.UNI4365B32

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pteserver.Folder
import pteserver.User
import pteserver.newId

/** Vocabulary books, word detail and question favourites. */
class WordsFavoritesJobsTest : JobTest() {
	/** Signs in and puts [words] in the user's word book (as a look-up in a question would). */
	fun loginWithWords(phone: String, vararg words: String): User {
		loginAs(phone)
		val u = server.store.userByName(phone)!!
		// The user must already be in the store after sign-in, or !! throws; the new book takes
		// the given words as its items.
		val book = Folder(newId(), u.id, "My words", 2).also { server.store.folders[it.id] = it }
		book.items.addAll(words)
		return u
	}

	/** The id of the last element whose line ends with [label]. */
	fun lastId(label: String) = screen.lines().last { it.startsWith("[") && it.endsWith(label) }.let { it.substring(1, it.indexOf(']')) }

	fun books(u: User, type: Int) = server.store.userFolders(u, type).map { it.name }

	@Test
	fun vocabularyBooksMasterDeleteCreateSwitch() {
		val u = loginWithWords("13800001201", "benefit", "analyse")
		run("tap Word books")
		assertShows("0/2")
		run("tap ${id("text: [off]")}") // benefit's switch
		assertShows("[toast] Marked as mastered")
		assertShows("1/2")
		assertTrue(server.store.mastered.contains(u.id + "|benefit"))
		// The last delete icon belongs to analyse, so benefit, already mastered, is left: 1 of 1.
		run("tap ${lastId("/static/images/delete.png")}")
		run("tap [Confirm]")
		assertShows("1/1")
		assertEquals(setOf("benefit"), server.store.userFolders(u, 2).single().items)
		run("tap ${id("Word books")}")
		run("tap New word book")
		assertFalse(screen.contains("text: Word book name"))
		run("tap Add") // no name: nothing is created, the hint shows
		assertShows("text: Word book name")
		assertEquals(listOf("My words"), books(u, 2))
		run("type ${id("Word book name")} Exam words")
		run("tap Add")
		assertEquals(listOf("My words", "Exam words"), books(u, 2))
		run("tap ${id("Word books")}")
		run("tap Exam words")
		assertShows("Review the words saved in \"Exam words\"")
		assertShows("0 words")
		run("tap ${id("Word books")}")
		// Exam words was added last, so its bin is the last one on the list.
		run("tap ${lastId("view: [delete-bin-line]")}")
		assertShows("Delete Exam words ?")
		run("tap [Delete]")
		assertEquals(listOf("My words"), books(u, 2))
	}

	@Test
	fun wordDetailTranslationPronunciationMastered() {
		val u = loginWithWords("13800001202", "benefit")
		run("tap Word books")
		run("tap benefit")
		assertShows("== pages/me/words/wodesDetail/wodesDetail?word=benefit")
		assertShows("US:ˈbenɪfɪt")
		assertShows("好处；利益")
		assertShows("为了……的利益")
		assertShows("rich-text: Walking brings many health benefits.")
		assertShows("散步有许多健康益处。")
		run("tap ${id("audio.png")}")
		assertFalse(screen.contains("音频加载失败"))
		// Only the second audio button fails, because its recording, the UK one, was removed from
		// the server's files just before.
		server.store.files.remove("word/uk/benefit.wav")
		run("tap ${lastId("audio.png")}")
		assertShows("音频加载失败")
		run("tap Mastered")
		assertTrue(server.store.mastered.contains(u.id + "|benefit"))
	}

	@Test
	fun questionFavouritesAddFromListOpenAndDeleteFolder() {
		loginAs("13800001203")
		val u = server.store.userByName("13800001203")!!
		run("tap Speaking AI")
		run("tap Read Aloud")
		run("tap Questions")
		run("tap ${id("unfavorited.png")}")
		assertShows("Add to favourites")
		run("tap New folder")
		run("tap Add") // no name: nothing is created
		assertTrue(books(u, 1).isEmpty())
		run("type ${id("Folder name")} Hard ones")
		run("tap Add")
		assertEquals(listOf("Hard ones"), books(u, 1))
		run("tap Hard ones")
		run("tap [Confirm]")
		assertEquals(setOf("q-ra-1"), server.store.userFolders(u, 1).single().items)
		assertShows("favorites/favorited.png")
		// The three backs leave the question screens. 'Later' is then added in the store with
		// q-ra-2, so two favourite folders exist when Saved questions loads.
		repeat(3) { run("back") }
		Folder(newId(), u.id, "Later", 1).also { server.store.folders[it.id] = it }.items.add("q-ra-2")
		run("tap Saved questions")
		assertShows("Hard ones")
		run("tap RA-001 Coral reefs")
		assertShows("== pages/index/practice/questionDetail/questionDetail")
		assertShows("Coral reefs")
		run("back")
		// × deletes Hard ones, the folder selected at first, once the modal is confirmed.
		run("tap ×")
		run("modal ok")
		assertEquals(listOf("Later"), books(u, 1))
		assertShows("RA-002 Public libraries") // the folder now selected shows its questions
	}

	@Test
	fun wordTheDictionaryLacksOpensWithoutSections() {
		loginWithWords("13800001204", "zebra")
		run("tap Word books")
		run("tap zebra")
		assertShows("== pages/me/words/wodesDetail/wodesDetail?word=zebra")
		assertFalse(screen.contains("[error]") || screen.contains("US:"))
		assertShows("view: Mastered")
	}
}
