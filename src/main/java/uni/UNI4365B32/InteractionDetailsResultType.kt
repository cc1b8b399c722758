/*
 * Gson `TypeToken` over `Any`, used by the success handler to parse the `data` field.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class InteractionDetailsResultType : TypeToken<Any>() {
}
