/*
 * Builds a pull-to-refresh handler. It does nothing while loading; otherwise it sets
 * refresherStatus and starts resetList without awaiting it.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal fun handleRefresh(loading: Ref<Boolean>, refresherStatus: Ref<Boolean>, resetList: () -> UTSPromise<Unit>): suspend () -> Unit {
	return suspend s@{
		if (loading.value) return@s

		refresherStatus.value = true
		resetList()
	}
}
