/*
 * Each wrapper runs a suspend request inside wrapUTSPromise, so callers that work with promises
 * can use it. The `!!` turns a null result into a thrown exception inside the coroutine.
 * HistoryMessagesRq differs from the others: reqHistoryMessages already returns a promise, so it
 * awaits that promise before checking for null.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * The promise forms assistantApi's blocks call, over the requests of the situation chat and the
 * knowledge base. A request that resolves to nothing rejects.
 */
fun reqScenesRq(): UTSPromise<UTSArray<SceneType>> {
	return wrapUTSPromise(suspend { fetchScenes()!! })
}

fun reqStartSessionRq(data: StartSessionParams): UTSPromise<SessionResponseType> {
	return wrapUTSPromise(suspend { reqStartSession(data)!! })
}

fun SendMessageRq(data: SendMessageParams): UTSPromise<SendMessageResponseType> {
	return wrapUTSPromise(suspend { reqSendMessage(data)!! })
}

fun HistoryMessagesRq(sessionId: String): UTSPromise<UTSArray<ChatMessageHistoryType>> {
	return wrapUTSPromise(suspend { await(reqHistoryMessages(sessionId))!! })
}

fun reqKnowledgeBaseBlock(data: knowledgeBaseParams): UTSPromise<knowledgeBaseParams> {
	return wrapUTSPromise(suspend { reqKnowledgeBase(data)!! })
}
