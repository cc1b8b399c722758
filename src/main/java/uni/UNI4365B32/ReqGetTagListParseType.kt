/*
 * Captures the generic type UTSArray<Tag> so Gson can deserialize into it.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ReqGetTagListParseType : TypeToken<UTSArray<Tag>>()
