/*
 * Adapts the page's post-operation routine to a five-argument callable returning a promise. It
 * forwards id, ownerId, flag, the PostItem and replayId with the stored i18n.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise

internal class HandleOperationPostFunction(private val i18n: UvueI18n?) : Function5<String, String, Boolean, PostItem, String?, UTSPromise<Unit>> {
	override fun invoke(id: String, ownerId: String, flag: Boolean, item: PostItem, replayId: String?): UTSPromise<Unit> {
		return GenPagesIndexPracticeQuestionDetailQuestionListPage.`setup$lambda$65$gen_handleOperationPost_fn`(i18n, id, ownerId, flag, item, replayId)
	}
}
