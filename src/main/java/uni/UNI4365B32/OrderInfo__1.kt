/*
 * Plain non-reactive object with a column string and a direction string, both set by the
 * constructor.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OrderInfo__1 : UTSObject {
    @JsonNotNull
    var column: String;
    @JsonNotNull
    var direction: String;
    constructor(column: String, direction: String) {
        this.column = column;
        this.direction = direction;
    }
}
