/*
 * Gson type token for PageResult__2, used when resolving successful paged responses.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class PageResultResolveTypeToken : TypeToken<PageResult__2>() {
}
