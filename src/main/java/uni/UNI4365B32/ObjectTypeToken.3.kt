/*
 * A TypeToken for Any whose Type serves as the fallback when no genericTypeT is supplied.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

public open class ObjectTypeToken : TypeToken<Any>() {
}
