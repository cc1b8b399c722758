/*
 * Subclasses TypeToken so the OrderInfo type stays available for Gson deserialization at runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class OrderInfoTypeToken : TypeToken<OrderInfo>()
