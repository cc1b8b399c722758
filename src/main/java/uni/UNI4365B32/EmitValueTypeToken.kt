/*
 * Captures the EmitValue__3 type at runtime for generic JSON deserialization.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class EmitValueTypeToken : TypeToken<EmitValue__3>()
