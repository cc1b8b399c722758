/*
 * Lets gson resolve the full EmitData__1 type at runtime for JSON conversion.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class EmitData__1TypeToken: TypeToken<EmitData__1>()
