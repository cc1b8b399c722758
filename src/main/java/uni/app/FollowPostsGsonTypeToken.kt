package uni.app

import io.dcloud.uts.gson.reflect.TypeToken
import uni.UNI4365B32.*

/**
 * Gson token that keeps the PostPageResult? type despite generic erasure.
 */
class FollowPostsGsonTypeToken : TypeToken<PostPageResult?>() {
}
