/*
 * Gson type token subclass whose captured type argument is Any.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ProductListByUserObjectTypeToken: TypeToken<Any>()
