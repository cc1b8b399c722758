/*
 * Sets refresherStatus to true and calls resetList, unless a load is already running.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal suspend fun handleRefresh(loading: Ref<Boolean>, refresherStatus: Ref<Boolean?>, resetList: () -> UTSPromise<Unit>) {
	// 如果有其他异步操作正在进行，则跳过刷新
	if (loading.value) {
		return
	}
	refresherStatus.value = true
	resetList()
}
