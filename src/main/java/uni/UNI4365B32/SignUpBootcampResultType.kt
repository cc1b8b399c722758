/*
 * Gson type token for Any, used by SignUpBootcampSuccessHandler to parse the data field.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class SignUpBootcampResultType: TypeToken<Any>()
