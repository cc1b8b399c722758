/*
 * Builds the tag-post query URL from page, size and tagId, awaits `rq` with GET and the stored
 * token, then round-trips the result through JSON into `PageResult__2`.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.await
import io.dcloud.uts.toString
import io.dcloud.uts._uO

suspend fun reqGetTagPosts(params: Page__1, tagId: String): PageResult__2? {
	val url = "/service-content/post/query/tag?page=" + params.page.toString(10) + "&size=" + params.size.toString(10) + "&tagId=" + tagId
	return JSON.parse<PageResult__2>(JSON.stringify(await(rq<PageResult__2>(url, "GET", _uO(), userStore.getToken()))))
}
