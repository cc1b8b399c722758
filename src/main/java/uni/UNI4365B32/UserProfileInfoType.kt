/*
 * Gson type token capturing UserProfileInfo as the parse target type.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class UserProfileInfoType : TypeToken<UserProfileInfo>() {
}
