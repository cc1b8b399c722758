/*
 * Supplies the Any Type token that RefreshTokenResponseHandler passes to Gson when parsing the
 * data field.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class RefreshTokenResultType : TypeToken<Any>()
