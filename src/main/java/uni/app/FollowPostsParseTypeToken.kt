package uni.app

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Gson token that keeps the PostPageResult? type despite generic erasure.
 */
class FollowPostsParseTypeToken : TypeToken<PostPageResult?>() {
}
