/*
 * Gson type token capturing UTSArray of ValidProductResponse for generic deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ValidProductListTypeToken: TypeToken<UTSArray<ValidProductResponse>>()
