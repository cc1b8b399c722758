package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the PostDetailItem type as a TypeToken for reflective deserialization.
 */
class PostDetailItemTypeToken : TypeToken<PostDetailItem>()
