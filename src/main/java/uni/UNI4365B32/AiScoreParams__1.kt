package uni.UNI4365B32

/**
 * The exam AI-score request ({examinationId}) under the name its callers use.
 */
typealias AiScoreParams__1 = AiScoreExaminationParams
