/*
 * Names a Gson TypeToken over nullable Any, fixing no concrete result shape.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

typealias SaveBootcampProgressRqResultType = TypeToken<Any?>;
