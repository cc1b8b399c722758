/*
 * Supplies the Type of a parsed chat answer, SendMessageResponseType's class, through an
 * overridable getType.
 */
package uni.UNI4365B32

import java.lang.reflect.Type

/**
 * Type of the parsed answer to a chat message.
 * Callers subclass it (object : SendMessageParseTypeToken() {}), so it holds its Type itself rather than extending
 * Gson's TypeToken, which refuses subclasses of subclasses.
 */
open class SendMessageParseTypeToken {
	open fun getType(): Type {
		return SendMessageResponseType::class.java
	}
}
