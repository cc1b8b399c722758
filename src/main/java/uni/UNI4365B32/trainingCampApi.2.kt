/*
 * Wraps four bootcamp endpoints as promise-returning calls. Each builds its URL by joining
 * strings, sends it through rq and awaits the reply inside a suspend block passed to
 * wrapUTSPromise. Only the plan list is converted by parseType into typed items; the other calls
 * return the raw reply.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * 训练营计划接口
 */
open class trainingCampApi {
    companion object {
        /**
         * 获取训练营列表
         * @param typeId 训练营类型，默认 "all"
         */
        public fun reqGetBootcampPlans(typeId: String = "all"): UTSPromise<UTSArray<BootcampPlanListItemType>> {
            return wrapUTSPromise(suspend w@{
                // typeId is appended to the query string as given, so the default produces
                // "/service-pte/bootcamp/plans?typeId=all".
                val res = await(rq<Any>("/service-pte/bootcamp/plans?typeId=" + typeId, "GET"));
                return@w parseType<UTSArray<BootcampPlanListItemType>>(res);
            }
            );
        }


        /**
         * 报名参加训练营
         * @param id 训练营ID
         * @returns 报名结果
         */
        public fun reqSignUpBootcamp(id: String): UTSPromise<Any> {
            return wrapUTSPromise(suspend w@{
                // The id becomes the final path segment.
                return@w await(rq<Any>("/service-pte/bootcamp/signup/" + id, "POST"));
            }
            );
        }

        /**
         * 取消报名训练营
         * @param id 训练营ID
         * @returns 取消报名结果
         */
        public fun reqSignDownBootcamp(id: String): UTSPromise<Any> {
            return wrapUTSPromise(suspend w@{
                // Same path shape as sign-up, only the segment differs.
                return@w await(rq<Any>("/service-pte/bootcamp/signdown/" + id, "POST"));
            }
            );
        }

        /**
         * 保存训练营任务进度
         * @param taskId 任务ID
         * @param questionId 题目ID
         * @returns 保存进度结果
         */
        public fun reqSaveBootcampProgress(taskId: String, questionId: String): UTSPromise<Any> {
            return wrapUTSPromise(suspend w@{
                // Both ids become path segments in this order, so taskId "t1" and questionId "q9"
                // give ".../progress/t1/q9".
                return@w await(rq<Any>("/service-pte/bootcamp/progress/" + taskId + "/" + questionId, "POST"));
            }
            );
        }
    }
}
