/*
 * Type token letting Gson build a UTSArray<PostItem> from JSON text.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class GetPostListTypeToken3 : TypeToken<UTSArray<PostItem>>()
