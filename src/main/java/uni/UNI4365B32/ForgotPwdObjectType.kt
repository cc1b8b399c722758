package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Type token for an answer without the success envelope (the whole body, as an object).
 */
class ForgotPwdObjectType : TypeToken<Any>()
