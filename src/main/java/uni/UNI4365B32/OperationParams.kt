/*
 * Carries a user id, an action type and a target id as three non-null strings, each assigned once
 * by the constructor.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OperationParams : UTSObject {
    @JsonNotNull
    var userId: String;
    @JsonNotNull
    var actionType: String;
    @JsonNotNull
    var targetId: String;
    constructor(userId: String, actionType: String, targetId: String) {
        this.userId = userId;
        this.actionType = actionType;
        this.targetId = targetId;
    }
}
