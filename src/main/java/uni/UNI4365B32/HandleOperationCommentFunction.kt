/*
 * Adapts the page's comment-operation routine to a five-argument callable returning a promise. It
 * forwards id, ownerId, flag, the CommentItem and replayId together with the stored i18n.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise

internal class HandleOperationCommentFunction(private val i18n: UvueI18n?) : Function5<String, String, Boolean, CommentItem, String?, UTSPromise<Unit>> {
	override fun invoke(id: String, ownerId: String, flag: Boolean, item: CommentItem, replayId: String?): UTSPromise<Unit> {
		return GenPagesIndexPracticeQuestionDetailQuestionListPage.`setup$lambda$65$gen_handleOperationComment_fn`(i18n, id, ownerId, flag, item, replayId)
	}
}
