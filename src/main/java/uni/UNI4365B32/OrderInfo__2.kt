/*
 * Same shape as OrderInfo__1: a non-reactive column and direction pair filled once by the
 * constructor.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OrderInfo__2 : UTSObject {
    @JsonNotNull
    var column: String;
    @JsonNotNull
    var direction: String;
    constructor(column: String, direction: String) {
        this.column = column;
        this.direction = direction;
    }
}
