/*
 * Scripts the community and feedback pages and checks the test server's store of posts, follows,
 * likes, comments and reports. Helpers create users and posts on the server directly, put pictures
 * where the image chooser finds them, and turn a label on the screen into the element id that tap
 * and type take. Feedback is stored as posts of type 3, which stay out of the feeds.
 */
package uni.UNI4365B32

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pteserver.Post
import pteserver.newId

/** The community feeds, publishing, post detail, reports and feedback. */
class CommunityJobsTest : JobTest() {
	/** A post of another user, made on the server. */
	fun postBy(name: String, content: String): Post {
		// An existing user with that name is reused, so repeated calls share one author.
		val u = server.store.userByName(name) ?: server.store.addUser(name, "Secret123")
		// Creates a type 1 post and stores it straight into the server's map, with no request from
		// the app.
		return Post(newId(), u.id, content, 1).also { server.store.posts[it.id] = it }
	}

	/** A photo in the device's picture folder, for chooseImage. */
	fun picture(name: String) = File(System.getProperty("pte.device"), "pictures").apply { mkdirs() }
		.resolve(name).writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 13, 10))

	/** The id of the first (or [last]) element whose label is exactly [label] ("view: Delete"). */
	fun idOf(label: String, last: Boolean = false): String {
		// Screen lines look like "[12] view: Delete", so the id is the text between [ and the
		// first ]. The label is matched against the end of the line.
		val lines = screen.lines().filter { it.startsWith("[") && it.endsWith(label) }
		// The error carries the whole screen, to show what was there instead.
		val line = (if (last) lines.lastOrNull() else lines.firstOrNull()) ?: throw AssertionError("no \"$label\" on the screen:\n$screen")
		return line.substring(1, line.indexOf(']'))
	}

	fun mine(phone: String) = server.store.userByName(phone)!!

	@Test
	fun feedsLatestFollowingAndLoadMore() {
		// Twelve posts, two more than a first page holds.
		for (i in 1..12) postBy("alice", "Alice post $i")
		val me = mine(loginAs("13800001301"))
		run("tap Community")
		assertShows("Alice post 1")
		run("tap ${idOf("view: Follow")}")
		// Follows are kept as "follower|followed" ids.
		assertTrue(server.store.follows.contains(me.id + "|" + mine("alice").id))
		run("tap Following")
		// Counts only the posts after the last Refresh on the screen, which is the Following
		// feed's part.
		fun following() = Regex("text: Alice post").findAll(screen.substringAfterLast("Refresh")).count()
		assertEquals(10, following())
		// Load more brings the last two posts, taking the count from 10 to 12.
		run("tap ${idOf("text: Load more", true)}")
		assertEquals(12, following())
	}

	@Test
	fun publishPostWithImageThenMineAndTagFeed() {
		picture("cat.png")
		val me = mine(loginAs("13800001302"))
		run("tap Community")
		run("tap +")
		// A tag is picked before posting, which is why the post later carries tag-speaking.
		run("tap [ # Speaking ]")
		run("tap Post") // empty text: nothing is sent
		assertTrue(server.store.posts.values.none { it.userId == me.id })
		run("type ${id("textarea")} My first post")
		// The camera icon adds the picture from the folder, giving the post one image.
		run("tap 📷")
		run("tap Post")
		assertShows("[toast] Posted")
		val p = server.store.posts.values.single { it.userId == me.id }
		assertEquals("My first post", p.content)
		assertEquals(1, p.images.size)
		assertEquals("tag-speaking", p.tagId)
		run("tap Mine")
		// Mine lists the post after the profile's follow counts.
		assertTrue(screen.substringAfter("0 following").contains("My first post"))
		run("tap # Speaking")
		assertShows("== pages/circle/tagListPage/tagListPage?tagId=tag-speaking")
		run("tap My first post")
		assertShows("== pages/circle/circleDetail/circleDetail?postId=" + p.id)
		run("tap ${id("image: ")}")
		// The image opens as picture 1 of 1.
		assertShows("[preview] 1/1 ")
	}

	@Test
	fun userPageShowsPostsAndFollowState() {
		postBy("bob", "Bob says hi")
		loginAs("13800001303")
		run("tap Community")
		run("tap bob Posted")
		assertShows("== pages/circle/userPage/userPage?userId=" + mine("bob").id)
		assertShows("Bob says hi")
		assertShows("0 followers")
		run("tap ${idOf("view: Follow")}")
		// Following moves the count from 0 to 1 and changes the button to Following.
		assertShows("1 followers")
		assertShows("view: Following")
	}

	@Test
	fun postDetailFollowLikeCommentAndReport() {
		val post = postBy("carol", "Carol asks")
		val me = mine(loginAs("13800001304"))
		run("tap Community")
		run("tap Carol asks")
		assertShows("== pages/circle/circleDetail/circleDetail?postId=" + post.id)
		run("tap ${idOf("view: Follow")}")
		assertTrue(server.store.follows.contains(me.id + "|" + post.userId))
		run("tap ${id("[thumb-up-line]")}")
		// Likes of posts and likes of comments share one set keyed "user|target".
		assertTrue(server.store.likes.contains(me.id + "|" + post.id))
		run("type ${id("textarea")} Nice post")
		run("tap 发送")
		assertShows("Nice post")
		val comment = server.store.comments.values.single { it.postId == post.id }
		assertEquals("Nice post", comment.content)
		run("tap ${idOf("view: [thumb-up-line] 0", true)}") // the comment's like
		assertTrue(server.store.likes.contains(me.id + "|" + comment.id))
		run("tap ${id("[more-fill]")}")
		run("tap ${idOf("view: Report", true)}")
		run("tap [ Spam ]")
		run("tap Submit") // no reason yet: not sent
		// Reports are maps; the empty submit added none for this user.
		assertTrue(server.store.reports.none { it["userId"] == me.id })
		run("type ${id("Describe the problem")} Selling stuff")
		run("tap Submit")
		assertShows("[toast] Reported")
		assertEquals("Selling stuff", server.store.reports.single { it["userId"] == me.id }["reason"])
	}

	@Test
	fun deleteMyPost() {
		val me = mine(loginAs("13800001305"))
		run("tap Community")
		run("tap +")
		run("type ${id("textarea")} Mine to delete")
		run("tap Post")
		// Deleting goes through the post's menu and then a confirm dialog.
		run("tap ${id("[arrow-down-s-line]")}")
		run("tap ${idOf("view: Delete", true)}")
		assertShows("Delete this post?")
		run("tap ${idOf("button: Delete", true)}")
		assertShows("[toast] Deleted")
		// The server marks the post as deleted rather than removing it, and the feed stops showing
		// it.
		assertTrue(server.store.posts.values.single { it.userId == me.id }.deleted)
		assertFalse(screen.contains("Mine to delete"))
	}

	@Test
	fun feedbackSubmitHistoryAndDelete() {
		picture("screen.png")
		val me = mine(loginAs("13800001306"))
		run("tap Me")
		run("tap Feedback")
		run("tap ${idOf("view: Submit feedback", true)}")
		// An empty submit only shows a warning.
		assertShows("[toast] Please enter your feedback")
		run("tap Problem")
		run("type ${id("textarea")} The timer stops early")
		run("type ${id("Email or phone")} me@example.com")
		run("tap 📷")
		run("tap ${idOf("view: Submit feedback", true)}")
		assertShows("[toast] Thanks, your feedback was sent")
		val p = server.store.posts.values.single { it.userId == me.id }
		// Feedback is saved as a type 3 post, with the contact given in its remark.
		assertEquals(3, p.type)
		assertEquals(1, p.images.size)
		assertEquals("8|me@example.com", p.remark)
		run("tap History")
		assertShows("The timer stops early")
		run("tap ${id("[arrow-down-s-line]")}")
		run("tap ${idOf("view: Delete", true)}")
		run("tap ${idOf("button: Delete", true)}")
		// p is the server's own object, so its deleted flag shows the deletion.
		assertTrue(p.deleted)
		assertFalse(screen.contains("The timer stops early"))
	}

	@Test
	fun feedbackStaysOutOfFeedsAndOtherUsersHistory() {
		val other = server.store.addUser("dave", "Secret123")
		server.store.posts[newId()] = Post(newId(), other.id, "Dave's feedback", 3)
		postBy("dave", "Dave's post")
		loginAs("13800001307")
		run("tap Me")
		run("tap Feedback")
		run("type ${id("textarea")} Mine only")
		run("tap ${idOf("view: Submit feedback", true)}")
		run("tap History")
		assertShows("Mine only")
		// History shows only the user's own feedback.
		assertFalse(screen.contains("Dave's"))
		run("back")
		run("tap Community")
		assertShows("Dave's post")
		// The feeds show neither user's feedback, only ordinary posts.
		assertFalse(screen.contains("Mine only") || screen.contains("Dave's feedback"))
	}

	@Test
	fun reportingTheSamePostTwiceShowsTheError() {
		postBy("erin", "Erin's post")
		loginAs("13800001308")
		run("tap Community")
		run("tap Erin's post")
		// The same report is sent twice: the first is accepted, the second fails, and only one is
		// stored.
		for (expected in listOf("[toast] Reported", "[toast] Report failed")) {
			run("tap ${id("[more-fill]")}")
			run("tap ${idOf("view: Report", true)}")
			run("tap [ Fraud ]")
			run("type ${id("Describe the problem")} Scam link")
			run("tap Submit")
			assertShows(expected)
		}
		assertEquals(1, server.store.reports.count { it["reason"] == "Scam link" })
	}
}
