/*
 * Carries an optional category number and machineDate number, both null unless given.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSObject

open class PredictQuestionTypeParams : UTSObject {
    open var category: Number? = null
    open var machineDate: Number? = null
    constructor(category: Number? = null, machineDate: Number? = null): super() {
        this.category = category
        this.machineDate = machineDate
    }
}
