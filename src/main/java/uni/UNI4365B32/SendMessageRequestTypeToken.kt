/*
 * Supplies Any's class as the Type of the chat answer without the envelope, through an overridable
 * getType.
 */
package uni.UNI4365B32

import java.lang.reflect.Type

/**
 * Type for a chat message answer without the success envelope.
 * Callers subclass it (object : SendMessageRequestTypeToken() {}), so it holds its Type itself rather than extending
 * Gson's TypeToken, which refuses subclasses of subclasses.
 */
open class SendMessageRequestTypeToken {
	open fun getType(): Type {
		return Any::class.java
	}
}
