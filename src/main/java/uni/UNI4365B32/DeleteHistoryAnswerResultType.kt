package uni.UNI4365B32

/**
* 删除答案记录响应结果类型
*/
/**
* /service-pte/answer/delete/{id} => POST 删除答案记录
*/
internal typealias DeleteHistoryAnswerResultType = Any
