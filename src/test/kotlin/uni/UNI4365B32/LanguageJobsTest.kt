/*
 * Checks two things about language. First, choosing a language relabels the page and the tabs at
 * once and writes the locale into the device's storage. Second, a start on a device that already
 * holds that locale opens the login page in that language. The second class does not extend
 * JobTest: it builds its own device directory and server so it can write the storage file before
 * the app starts.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.host.AppHost
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pteserver.ServerMain

/** Switching the language; the texts and the tab labels follow and the choice is stored. */
class LanguageJobsTest : JobTest() {
	@Test
	fun switchLanguage() {
		loginAs("13811110010")
		run("tap Me")
		// The tabs are elements 16 to 19, and the star marks the selected tab.
		assertShows("[16] Home [17] Courses [18] Community [19] Me*")
		run("tap Language")
		run("tap 简体中文")
		assertShows("选择语言")
		run("back")
		assertShows("退出登录")
		assertShows("[16] 首页 [17] 课程 [18] 圈子 [19] 我的*")
		val storage = File(System.getProperty("pte.device"), "storage.json").readText()
		// The chosen locale is stored under the key uVueI18nLocale.
		assertTrue(storage.contains("\"uVueI18nLocale\":\"zh-CN\""))
	}
}

/** A start (a new process) on a device whose storage already holds the language chosen before. */
@RunWith(RobolectricTestRunner::class)
class LanguageRestartJobTest {
	@Test
	fun chosenLanguageSurvivesRestart() {
		val device = Files.createTempDirectory("device").toFile()
		// The file is written before AppHost.start; the test then checks that the start picks up
		// this value.
		File(device, "storage.json").writeText("{\"uVueI18nLocale\":\"zh-CN\"}")
		System.setProperty("pte.server", ServerMain.start(0).url)
		System.setProperty("pte.device", device.path)
		val screen = AppHost.start().screen()
		assertTrue(screen, screen.contains("== pages/user/login") && screen.contains("忘记密码？"))
	}
}
