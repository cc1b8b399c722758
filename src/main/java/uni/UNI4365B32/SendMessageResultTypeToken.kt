/*
 * Supplies Any's class as the Type of the chat answer's data, so it is parsed untyped; getType is
 * overridable.
 */
package uni.UNI4365B32

import java.lang.reflect.Type

/**
 * Type of the data of a chat message answer (parsed untyped, typed later).
 * Callers subclass it (object : SendMessageResultTypeToken() {}), so it holds its Type itself rather than extending
 * Gson's TypeToken, which refuses subclasses of subclasses.
 */
open class SendMessageResultTypeToken {
	open fun getType(): Type {
		return Any::class.java
	}
}
