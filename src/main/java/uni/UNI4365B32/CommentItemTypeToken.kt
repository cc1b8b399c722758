/*
 * Gson type token that keeps the generic CommentItem type when parsing.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class CommentItemTypeToken : TypeToken<CommentItem>()
