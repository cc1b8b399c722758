/*
 * Gson type token capturing the nullable PostDetailItem type at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PostDetailItemTypeToken : TypeToken<PostDetailItem?>() {
    // 具体类型的TypeToken
}
