/*
 * Resets paging, flags and posts to page one, then awaits getPostList to refill the list.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.utsArrayOf

suspend fun resetPostList(page: PageType, more: Ref<Boolean>, loading: Ref<Boolean>, resetState: Ref<Boolean>, scrollTop: Ref<Number>, posts: Ref<UTSArray<PostItem>>, getPostList: () -> UTSPromise<Unit>): Unit {
	page.current = 1;
	more.value = false;
	loading.value = false;
	resetState.value = true;
	// A fresh random number gives scrollTop a new value on each reset.
	scrollTop.value = Math.random();
	posts.value = utsArrayOf();
	getPostList().await();
}
