/*
 * Gson `TypeToken` capturing `InteractionUserInfo` for reflection-based JSON conversion.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class InteractionUserInfoType : TypeToken<InteractionUserInfo>() {
}
