/*
 * Gives Gson the Any type through this TypeToken subclass's generic superclass argument.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class NestedAnyTypeToken: TypeToken<Any>() { }
