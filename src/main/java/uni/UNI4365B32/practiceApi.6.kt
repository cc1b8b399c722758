/*
 * Groups the practice endpoints as companion functions. Each one starts a coroutine through
 * wrapUTSPromise, awaits rq with a path, an HTTP method and an optional body, and returns the
 * result as a typed UTSPromise. The type argument given to rq is the shape the caller receives.
 * IDs are appended to the path as they are, with no encoding or empty check, so
 * reqPracticeQDetail("42") requests /practice/question/42 with GET.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

open class practiceApi() {

	companion object {

		// 获取专题训练类型//专项训练
		fun reqPracticeType(categoryId: String): UTSPromise<UTSArray<QuestionType>> {
			return wrapUTSPromise(suspend w@{
				// This is a GET with no body, and categoryId becomes the last path segment.
				return@w await(rq<UTSArray<QuestionType>>("/practice/type/" + categoryId, "GET"));
			});
		}

		fun reMachineType(data: PredictQuestionTypeParams): UTSPromise<UTSArray<QuestionType>> {
			return wrapUTSPromise(suspend w@{
				// Unlike the other endpoints, this one fetches the body untyped and afterwards
				// converts it with parseType into the QuestionType list.
				val res = await(rq<Any>("/practice/machine-type", "POST", data));
				return@w parseType<UTSArray<QuestionType>>(res);
			});
		}

		// 专项训练列表
		fun reqPracticeQList(data: Page<DefaultParams>): UTSPromise<PageResult<QuestionListItem>> {
			return wrapUTSPromise(suspend w@{
				// The page request is posted as the body, and the reply is typed as a PageResult
				// of QuestionListItem.
				return@w await(rq<PageResult<QuestionListItem>>("/practice/question/page", "POST", data));
			});
		}

		// 专项训练题目详细
		fun reqPracticeQDetail(id: String): UTSPromise<QuestionDetail> {
			return wrapUTSPromise(suspend w@{
				return@w await(rq<QuestionDetail>("/practice/question/" + id, "GET"));
			});
		}

		// 提交答案
		fun reqSubmitAnswer(data: SubmitAnswer): UTSPromise<String> {
			return wrapUTSPromise(suspend w@{
				// Resolves to a String, because that is the type rq is given here.
				return@w await(rq<String>("/practice/answer/submit", "POST", data));
			});
		}

		// 审查错误与收藏 专项训练记录 - 模拟考试记录
		fun reqPracticeRecords(data: Page<DefaultParams>): UTSPromise<PageResult<PracticeRecordNoType>> {
			return wrapUTSPromise(suspend w@{
				return@w await(rq<PageResult<PracticeRecordNoType>>("/practice/record/page", "POST", data));
			});
		}

		// 专项训练答案
		fun reqHistoryAnswer(data: HistoryAnswerParams): UTSPromise<UTSArray<HistoryAnswer>> {
			return wrapUTSPromise(suspend w@{
				return@w await(rq<UTSArray<HistoryAnswer>>("/practice/answer/history", "POST", data));
			});
		}

		// 删除专项训练答案
		fun reqDeleteHistoryAnswer(id: String): UTSPromise<Any?> {
			return wrapUTSPromise(suspend w@{
				// This is the only endpoint that uses DELETE; the answer id is the last path
				// segment and the raw response comes back as Any.
				return@w await(rq<Any>("/practice/answer/" + id, "DELETE"));
			});
		}

		// 专项训练重新练习错题列表
		fun reqPracticeEList(data: Page<DefaultParams>): UTSPromise<PageResult<HistoryAnswer>> {
			return wrapUTSPromise(suspend w@{
				return@w await(rq<PageResult<HistoryAnswer>>("/practice/error/page", "POST", data));
			});
		}

		// AI评分获取结果
		fun reqAIScore(data: AiScoreParams): UTSPromise<Any?> {
			return wrapUTSPromise(suspend w@{
				// Sends the same AiScoreParams body as reqGetAIScore but to a different path, and
				// the result is left untyped.
				return@w await(rq<Any>("/practice/ai-score", "POST", data));
			});
		}

		// 重新获取评分
		fun reqGetAIScore(data: AiScoreParams): UTSPromise<Any?> {
			return wrapUTSPromise(suspend w@{
				// Posts to the /get variant with identical params, and the response is left
				// untyped.
				return@w await(rq<Any>("/practice/ai-score/get", "POST", data));
			});
		}

		// 闯关模式练习记录
		fun reqStreamPracticeRecords(data: StreamPracticeScoreParams): UTSPromise<UTSArray<AnswerListItem>> {
			return wrapUTSPromise(suspend w@{
				return@w await(rq<UTSArray<AnswerListItem>>("/practice/stream/record", "POST", data));
			});
		}

		// 题库搜索-题型统计
		fun reqPracticeTypeCount(data: SearchGroupParams): UTSPromise<UTSArray<QuestionSearchTypeResult>> {
			return wrapUTSPromise(suspend w@{
				return@w await(rq<UTSArray<QuestionSearchTypeResult>>("/practice/search/type-count", "POST", data));
			});
		}

		// 题库搜索-题目
		fun reqSearchQuestion(data: Page<SearchQueryParams>): UTSPromise<PageResult<SearchQuestion>> {
			return wrapUTSPromise(suspend w@{
				return@w await(rq<PageResult<SearchQuestion>>("/practice/search/page", "POST", data));
			});
		}

		// 题库初始化
		fun reqQuestionInit(params: QuestionInitParams? = null): UTSPromise<UTSArray<QuestionDetail>> {
			return wrapUTSPromise(suspend w@{
				// params defaults to null so callers may omit it, and that null is passed to rq
				// unchanged.
				return@w await(rq<UTSArray<QuestionDetail>>("/practice/question/init", "POST", params));
			});
		}

		// 分享答案详情
		fun reqGetShareDetail(userTakeId: String): UTSPromise<UTSArray<QuestionType>> {
			return wrapUTSPromise(suspend w@{
				// Returns the same element type as reqPracticeType, keyed by userTakeId in the
				// path.
				return@w await(rq<UTSArray<QuestionType>>("/practice/share/" + userTakeId, "GET"));
			});
		}
	}
}
