/*
 * Holds a category as three required strings, id, name and icon, each starting empty until the
 * constructor assigns the passed values.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Category__2 : UTSObject {
    @JsonNotNull
    open var id: String = ""
    @JsonNotNull
    open var name: String = ""
    @JsonNotNull
    open var icon: String = ""
    constructor(id: String, name: String, icon: String) : super() {
        this.id = id
        this.name = name
        this.icon = icon
    }
}
