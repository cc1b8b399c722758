/*
 * Puts a paged post list back on page one, clears its posts, flags and scroll position, then
 * awaits the supplied loader to refill it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import kotlin.reflect.KFunction

// ==================== 重置列表 ====================
suspend fun resetList(page: PageType, more: Ref<Boolean>, loading: Ref<Boolean>, resetState: Ref<Boolean>, scrollTop: Ref<Number>, posts: Ref<UTSArray<PostItem>>, getPostList: KFunction<UTSPromise<Unit>>) {
    page.current = 1;
    more.value = false;
    loading.value = false;
    resetState.value = true;
    // A random value almost surely differs from the previous one, so each reset changes scrollTop.
    scrollTop.value = Math.random();
    posts.value = UTSArray<PostItem>();
    @Suppress("UNCHECKED_CAST")
    await((getPostList as () -> UTSPromise<Unit>)());
}
