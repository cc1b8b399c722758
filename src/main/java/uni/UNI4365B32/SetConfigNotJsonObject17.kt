/*
 * Predicate that is true for anything not a UTSJSONObject, null included.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject

object SetConfigNotJsonObject17 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 !is UTSJSONObject;
    }
}
