/*
 * Describes one cascader node by id and title, nesting children of the same type; children,
 * disabled and selected stay null unless given.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CASCADER_ITEM_INFO(@JsonNotNull open var id: String, @JsonNotNull open var title: String, open var children: UTSArray<CASCADER_ITEM_INFO>? = null, open var disabled: Boolean? = null, open var selected: UTSArray<String>? = null) : UTSObject()
