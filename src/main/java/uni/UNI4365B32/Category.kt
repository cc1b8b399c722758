/*
 * Holds a category's id, name and image as required strings plus two optional styling strings,
 * bgColor and borderClass, which callers may omit from the constructor and which then stay null.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Category : UTSObject {
    @JsonNotNull
    open var id: String = ""
    @JsonNotNull
    open var name: String = ""
    @JsonNotNull
    open var image: String = ""
    open var bgColor: String? = null
    open var borderClass: String? = null
    constructor(id: String, name: String, image: String, bgColor: String? = null, borderClass: String? = null) : super() {
        this.id = id
        this.name = name
        this.image = image
        this.bgColor = bgColor
        this.borderClass = borderClass
    }
}
