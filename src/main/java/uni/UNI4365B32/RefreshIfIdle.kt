/*
 * Starts a reload unless one is already loading, raising refresherStatus first.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

fun refreshIfIdle(loading: Ref<Boolean>, refresherStatus: Ref<Boolean>, resetList: () -> UTSPromise<Unit>) {
	if (loading.value) {
		return
	}
	refresherStatus.value = true
	resetList()
}
