/*
 * Subclassing TypeToken keeps the generic PostDetailItem type available at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class PostDetailItemTypeToken : TypeToken<PostDetailItem>() {
}
