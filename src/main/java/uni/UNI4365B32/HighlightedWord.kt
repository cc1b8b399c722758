/*
 * Pairs text with isHighlighted, which is false unless passed.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HighlightedWord (
	@JsonNotNull
	open var text: String,
	@JsonNotNull
	open var isHighlighted: Boolean = false
): UTSObject()
