/*
 * Community state in one reactive store: the post detail is set directly, and the tags come from
 * the API.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * The community: its post tags and the post last opened.
 */
val postStore: postState = reactive(postState())

fun upDataPostDetail(detail: PostDetailItem) {
	postStore.postDetail = detail
}

/**
 * Loads the post tags into the store.
 */
fun loadTagList(): UTSPromise<UTSArray<Tag>> {
	return wrapUTSPromise(suspend {
		// If the request fails, tagList keeps its old value.
		val tags = await(postApi.reqGetTagList())
		postStore.tagList = tags
		tags
	})
}
