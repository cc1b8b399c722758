/*
 * Type token capturing UTSArray of QuestionListItem with its element type intact.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class QuestionListItemListType : TypeToken<UTSArray<QuestionListItem>>() {
}
