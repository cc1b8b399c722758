/*
 * Same four-string shape as a category but with bgColor required; the file-level suppression lets
 * these open properties go without initializers, since the only constructor assigns all four.
 */
@file:Suppress("MUST_BE_INITIALIZED_OR_FINAL_OR_ABSTRACT")
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Category__1 : UTSObject {
    @JsonNotNull
    open var id: String
    @JsonNotNull
    open var name: String
    @JsonNotNull
    open var image: String
    @JsonNotNull
    open var bgColor: String
    constructor(id: String, name: String, image: String, bgColor: String) : super() {
        this.id = id
        this.name = name
        this.image = image
        this.bgColor = bgColor
    }
}
