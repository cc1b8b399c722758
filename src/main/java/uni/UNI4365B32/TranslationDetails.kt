package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * A word's dictionary entry: pronunciations, meanings, phrases and example sentences.
 */
open class TranslationDetails(
    open var pronounces: UTSArray<Pronunciation>? = null,
    open var explain_list: UTSArray<WordExplanation>? = null,
    open var phrases: UTSArray<PhraseTranslation>? = null,
    open var sentences: UTSArray<SentencesObject>? = null
) : UTSObject()
