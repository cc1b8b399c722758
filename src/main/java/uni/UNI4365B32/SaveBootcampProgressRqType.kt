/*
 * Aliases the request type to the same TypeToken of nullable Any.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

typealias SaveBootcampProgressRqType = TypeToken<Any?>;
