/*
 * Returns paging to page 1, clears the flags and the posts, then awaits getPostList to load the
 * list again.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

internal suspend fun resetListState(
    page: PageType__1,
    more: Ref<Boolean>,
    loading: Ref<Boolean>,
    resetState: Ref<Boolean>,
    scrollTop: Ref<Number>,
    posts: Ref<UTSArray<PostItem>>,
    getPostList: () -> UTSPromise<Unit>
) {
    page.current = 1
    more.value = false
    loading.value = false
    resetState.value = true
    // A new random number, so the value changes on every reset.
    scrollTop.value = Math.random()
    posts.value = UTSArray<PostItem>()
    await(getPostList())
}
