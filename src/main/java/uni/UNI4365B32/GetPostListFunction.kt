/*
 * Wraps the question-list page's post-loading routine as a no-argument callable returning a
 * promise. Each call passes the stored refs, page, props and i18n to that routine, so any state it
 * writes lands in the same Ref objects the page reads.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal class GetPostListFunction(private val loading: Ref<Boolean>, private val page: PageType__1?, private val props: GenPagesIndexPracticeQuestionDetailQuestionListPage, private val refresherStatus: Ref<Boolean>, private val posts: Ref<UTSArray<PostItem>>, private val resetState: Ref<Boolean>, private val hasInitialized: Ref<Boolean>, private val more: Ref<Boolean>, private val errorStatus: Ref<Boolean>, private val i18n: UvueI18n?) : Function0<UTSPromise<Unit>> {
	override fun invoke(): UTSPromise<Unit> {
		return GenPagesIndexPracticeQuestionDetailQuestionListPage.`setup$lambda$65$gen_getPostList_fn`(loading, page, props, refresherStatus, posts, resetState, hasInitialized, more, errorStatus, i18n)
	}
}
