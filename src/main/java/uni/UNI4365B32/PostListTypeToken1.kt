package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * 用于解析帖子列表的 TypeToken
 */
class PostListTypeToken1 : TypeToken<UTSArray<PostItem>>();
