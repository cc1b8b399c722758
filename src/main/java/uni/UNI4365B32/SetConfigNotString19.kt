/*
 * Predicate that is true for any argument that is not a String, null included.
 */
package uni.UNI4365B32

object SetConfigNotString19 : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 !is String;
    }
}
