package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Gson type token capturing Any, used when parsing the cancel-comment data field.
 */
class CancelCommentResultTypeToken : TypeToken<Any>(){

}
