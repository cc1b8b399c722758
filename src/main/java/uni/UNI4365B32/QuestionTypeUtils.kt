/*
 * Sorts question-type codes into overlapping groups covering answer mode, media, timing and
 * scoring. Every predicate compares the code with a fixed list by exact, case-sensitive string
 * equality, and a null code matches nothing and yields false. getActiveAiScoreType builds on two
 * of the predicates. getQuestionTypeInfo runs most predicates once and packs their results into
 * one JSON object.
 */
package uni.UNI4365B32

import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.UTSJSONObject

open class QuestionTypeUtils {
    companion object {
        /**
         * A fresh array is built on each call, and the code must equal one entry exactly, so a
         * lowercase "ra" or a padded " RA" returns false.
         */
        fun isAudioAnswer(questionType: String?): Boolean {
            return _uA(
                "INTRO",
                "RA",
                "RS",
                "RL",
                "ASQ",
                "RTS",
                "SGD",
                "DI"
            ).includes(questionType ?: "")
        }
        fun isTextAnswer(questionType: String?): Boolean {
            return _uA(
                "SWT",
                "WE",
                "WFD",
                "SST"
            ).includes(questionType ?: "")
        }
        fun isOptionAnswer(questionType: String?): Boolean {
            return _uA(
                "MA_R",
                "SA_R",
                "MCM_L",
                "HCS",
                "MCS_L",
                "SMW"
            ).includes(questionType ?: "")
        }
        fun isMaterialAnswer(questionType: String?): Boolean {
            return _uA(
                "FIB_DD",
                "FIB_D",
                "FIB_LW",
                "HIW"
            ).includes(questionType ?: "")
        }
        /**
         * This is the same list as isAudioAnswer minus INTRO, so INTRO counts as an audio answer
         * but not as an audio subjective question.
         */
        fun isAudioSubjectiveQuestion(questionType: String?): Boolean {
            return _uA(
                "RA",
                "RS",
                "RL",
                "ASQ",
                "RTS",
                "SGD",
                "DI"
            ).includes(questionType ?: "")
        }
        fun isWritingSubjectiveQuestion(questionType: String?): Boolean {
            return _uA(
                "SWT",
                "WE",
                "SST"
            ).includes(questionType ?: "")
        }
        /**
         * This is a subset of isWritingSubjectiveQuestion: SST passes that check but fails this
         * one.
         */
        fun isWritingQuestion(questionType: String?): Boolean {
            return _uA(
                "SWT",
                "WE"
            ).includes(questionType ?: "")
        }
        fun isReadingQuestion(questionType: String?): Boolean {
            return _uA(
                "FIB_D",
                "MA_R",
                "RP",
                "FIB_DD",
                "SA_R"
            ).includes(questionType ?: "")
        }
        fun isHideTitleType(questionType: String?): Boolean {
            return _uA(
                "RS",
                "ASQ",
                "WFD"
            ).includes(questionType ?: "")
        }
        /**
         * PD(RL,SST) is matched as one literal string and is not split into its parts, so RL on
         * its own fails here.
         */
        fun isNeedTimingWithMediaQType(questionType: String?): Boolean {
            return _uA(
                "SST",
                "MCM_L",
                "FIB_LW",
                "HCS",
                "MCS_L",
                "SMW",
                "HIW",
                "WFD",
                "PD(RL,SST)",
                "PD"
            ).includes(questionType ?: "")
        }
        fun isAudioMaterial(questionType: String?): Boolean {
            return _uA(
                "ASQ",
                "RTS",
                "SGD",
                "RS",
                "SMW",
                "SST",
                "MCM_L",
                "HCS",
                "MCS_L",
                "HIW",
                "WFD",
                "FIB_LW",
                "RL",
                "PD",
                "PD(RL,SST)"
            ).includes(questionType ?: "")
        }
        /**
         * The speech and writing lists share no code, so the order of the checks does not change
         * the result. For example, DI gives "speech", SST gives "writing", and MA_R, which is in
         * neither list, gives null.
         */
        fun getActiveAiScoreType(questionType: String?): String? {
            if (this.isAudioSubjectiveQuestion(questionType)) {
                return "speech"
            }
            if (this.isWritingSubjectiveQuestion(questionType)) {
                return "writing"
            }
            return null
        }
        /**
         * RL, DI and RTS also each pass isAudioAnswer.
         */
        fun isPonderTimeQuestion(questionType: String?): Boolean {
            return _uA(
                "RL",
                "DI",
                "RTS"
            ).includes(questionType ?: "")
        }
        /**
         * Eleven entries are evaluated: isWritingQuestion and isReadingQuestion are not included,
         * and activeAiScoreType may be stored as null.
         */
        fun getQuestionTypeInfo(questionType: String?): UTSJSONObject {
            return _uO(
                "isAudioAnswer" to QuestionTypeUtils.isAudioAnswer(questionType),
                "isTextAnswer" to QuestionTypeUtils.isTextAnswer(questionType),
                "isOptionAnswer" to QuestionTypeUtils.isOptionAnswer(questionType),
                "isMaterialAnswer" to QuestionTypeUtils.isMaterialAnswer(questionType),
                "isAudioSubjectiveQuestion" to QuestionTypeUtils.isAudioSubjectiveQuestion(questionType),
                "isWritingSubjectiveQuestion" to QuestionTypeUtils.isWritingSubjectiveQuestion(questionType),
                "isHideTitleType" to QuestionTypeUtils.isHideTitleType(questionType),
                "isNeedTimingWithMediaQType" to QuestionTypeUtils.isNeedTimingWithMediaQType(questionType),
                "activeAiScoreType" to QuestionTypeUtils.getActiveAiScoreType(questionType),
                "isAudioMaterial" to QuestionTypeUtils.isAudioMaterial(questionType),
                "isPonderTimeQuestion" to QuestionTypeUtils.isPonderTimeQuestion(questionType)
            )
        }
    }
}
