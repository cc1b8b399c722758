/*
 * Declares a TypeToken subclass that captures UTSJSONObject as a runtime Type.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

internal class TypeToken_anonymous: TypeToken<UTSJSONObject>() {
}
