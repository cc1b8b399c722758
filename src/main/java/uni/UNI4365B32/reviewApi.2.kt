/*
 * Sends review and marking requests through rq, one static call per endpoint, each passing a path,
 * an HTTP method name and an optional payload. Each body awaits rq inside a suspend block that
 * wrapUTSPromise turns into a UTSPromise, which resolves with the value rq yields, typed as the
 * caller expects. The calls share no state and need no order.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class reviewApi {
    /**
     * Companion members are called on the class itself, for example reviewApi.reqGetTeacherList(),
     * with no instance.
     */
    companion object {
        fun reqGetTeacherList(): UTSPromise<UTSArray<TeacherInfo>> {
            return wrapUTSPromise(suspend {
                // Passes null where the other calls pass a payload.
                await(rq<UTSArray<TeacherInfo>>("/review/teacher", "GET", null))
            })
        }
        fun reqSubmitComment(data: SubmitReviewParams): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                await(rq<Any>("/review/result", "POST", data))
            })
        }
        fun reqCancelComment(data: CancelPrams): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                await(rq<Any>("/review/cancel", "POST", data))
            })
        }
        /**
         * Shares its Page__2 input and PageResult__3 result with getReviewList, differing only in
         * path.
         */
        fun getRecentPractice(data: Page__2): UTSPromise<PageResult__3<PracticeRecord>> {
            return wrapUTSPromise(suspend {
                await(rq<PageResult__3<PracticeRecord>>("/mark/paper", "GET", data))
            })
        }
        fun getReviewList(data: Page__2): UTSPromise<PageResult__3<PracticeRecord>> {
            return wrapUTSPromise(suspend {
                await(rq<PageResult__3<PracticeRecord>>("/mark/records", "GET", data))
            })
        }
        fun deleteReview(markId: String): UTSPromise<Any> {
            return wrapUTSPromise(suspend {
                // markId is appended as is, so "7" yields "/mark/7".
                await(rq<Any>("/mark/" + markId, "DELETE", null))
            })
        }
    }
}
