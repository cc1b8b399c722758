/*
 * Sends the inverted follow status to the server, then reports it through the callback. Failures
 * are only logged, so the local state stays unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uts.await
import io.dcloud.uts.console

/**
 * 切换对用户的关注状态
 */
suspend fun followUser(status: Boolean, userId: String, updateLocalFollowStatus: (followed: Boolean) -> Unit) {
    try {
        val newFollowStatus = !status
        postApi.reqFollowOperation(FollowParams(userId, newFollowStatus)).await()
        // 更新本地关注状态
        updateLocalFollowStatus(newFollowStatus)
    } catch (error: Throwable) {
        console.error("关注操作失败:", error)
    }
}
