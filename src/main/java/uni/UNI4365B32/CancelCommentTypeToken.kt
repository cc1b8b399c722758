package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass whose captured type, read through its type property, is Any.
 */
class CancelCommentTypeToken : TypeToken<Any>(){

}
