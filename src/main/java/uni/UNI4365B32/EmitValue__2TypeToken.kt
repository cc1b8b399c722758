/*
 * Subclassing TypeToken keeps the generic EmitValue__2 type available at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

open class EmitValue__2TypeToken : TypeToken<EmitValue__2>() {
}
