/*
 * Thin request wrappers for posts, comments, follows, tags and reports, each wrapping an async
 * block in a UTSPromise that awaits callV4 with an endpoint name and a payload. Payloads take
 * three shapes: the parameter object as given, a bare string id, or a new map or JSON object built
 * from the parameters. No wrapper inspects or transforms the result. Each one returns the result
 * exactly as awaited, typed by the wrapper's declared promise type.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.utsMapOf
import io.dcloud.uts.wrapUTSPromise

open class postApi {
    companion object {
        /**
         * PostParams goes through a stringify/parse round trip to become a UTSJSONObject before it
         * is sent.
         */
        fun reqAddPost(data: PostParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val params = UTSJSONObject(
                    JSON.parse<Any?>(JSON.stringify<PostParams>(data))
                );
                return@w await(callV4("addPost", params))
            })
        }
        /**
         * The whole Page__1 is sent, so any extra fields it has go along too, unlike the
         * map-building wrappers below.
         */
        fun reqGetPostList(params: Page__1): UTSPromise<PageResult__2> {
            return wrapUTSPromise(suspend w@{
                return@w await(callV4("getPostList", params))
            })
        }
        /**
         * Only page and pageSize are copied from params, alongside userId; for example, page 2,
         * pageSize 10 and user u1 send {userId: u1, page: 2, pageSize: 10}.
         */
        fun reqGetUserPosts(userId: String, params: Page__1): UTSPromise<PageResult__2> {
            return wrapUTSPromise(suspend w@{
                return@w await(callV4("getUserPosts", utsMapOf("userId" to userId, "page" to params.page, "pageSize" to params.pageSize)))
            })
        }
        fun reqGetTagPosts(tagId: String, params: Page__1): UTSPromise<PageResult__2> {
            return wrapUTSPromise(suspend w@{
                return@w await(callV4("getTagPosts", utsMapOf("tagId" to tagId, "page" to params.page, "pageSize" to params.pageSize)))
            })
        }
        fun reqGetFollowPosts(params: Page__1): UTSPromise<PageResult__2> {
            return wrapUTSPromise(suspend w@{
                return@w await(callV4("getFollowPosts", params))
            })
        }
        /**
         * The request carries no user id, only the paging fields.
         */
        fun getMyPosts(params: Page__1): UTSPromise<PageResult__2> {
            return wrapUTSPromise(suspend w@{
                return@w await(callV4("getMyPosts", utsMapOf("page" to params.page, "pageSize" to params.pageSize)))
            })
        }
        /**
         * This reuses the getPostList endpoint; the JSON round trip builds a separate object, so
         * adding questionId leaves the caller's params unchanged.
         */
        fun getQuestionPosts(params: Page__1, questionId: String): UTSPromise<PageResult__2> {
            return wrapUTSPromise(suspend w@{
                val url = "getPostList";
                val data = UTSJSONObject(
                    JSON.parse<Any?>(JSON.stringify<Page__1>(params))
                );
                data["questionId"] = questionId;
                return@w await(callV4(url, data))
            })
        }
        /**
         * The id is sent as a bare string, not wrapped in an object; deletePost, deleteComment and
         * getUserInteractionDetails do the same.
         */
        fun reqGetPostDetail(postId: String): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val url = "getPostDetail";
                return@w await(callV4(url, postId))
            })
        }
        fun reqDeletePost(postId: String): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val url = "deletePost";
                return@w await(callV4(url, postId))
            })
        }
        fun reqAddComment(data: CommentParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val url = "addComment";
                return@w await(callV4(url, data))
            })
        }
        fun reqDeleteComment(commentId: String): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val url = "deleteComment";
                return@w await(callV4(url, commentId))
            })
        }
        fun reqOperation(data: OperationParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val url = "operationAction";
                return@w await(callV4(url, data))
            })
        }
        fun reqFollowOperation(data: FollowParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val url = "operationFollow";
                return@w await(callV4(url, data))
            })
        }
        fun reqGetUserInteractionDetails(userId: String): UTSPromise<InteractionUserInfo> {
            return wrapUTSPromise(suspend w@{
                val url = "getUserInteractionDetails";
                return@w await(callV4(url, userId))
            })
        }
        /**
         * This is the only call made with no payload argument.
         */
        fun reqGetTagList(): UTSPromise<UTSArray<Tag>> {
            return wrapUTSPromise(suspend w@{
                val url = "getTagList";
                return@w await(callV4(url))
            })
        }
        fun reqReportPost(data: ReportParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                val url = "reportContent";
                return@w await(callV4(url, data))
            })
        }
    }
}
