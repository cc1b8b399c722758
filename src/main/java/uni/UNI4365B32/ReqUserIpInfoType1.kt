/*
 * Subclasses TypeToken with Any so its type argument can be read at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class ReqUserIpInfoType1 : TypeToken<Any>()
