/*
 * Captures the Boolean type for Gson when parsing forgot-password result data.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ForgotPwdBooleanType : TypeToken<Boolean>()
