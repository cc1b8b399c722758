/*
 * Interpolates messages and caches the tokens from parse for each message string in _caches, so a
 * repeated message is not parsed again.
 */
package uni.UNI4365B32

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA

open class BaseFormatter {
    private var _caches: Map<String, UTSArray<Token>> = Map<String, UTSArray<Token>>()
    open fun interpolate(message: String, values: Any?): UTSArray<Any> {
        // Null values return the message alone as a one-element array and bypass the cache.
        if (values == null) {
            return _uA(
                message
            )
        }
        var tokens: UTSArray<Token>? = _caches.get(message)
        if (tokens == null) {
            tokens = parse(message)
            _caches.set(message, tokens!!)
        }
        return compile(tokens!!, values)
    }
}
