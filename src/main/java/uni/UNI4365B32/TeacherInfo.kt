/*
 * Teacher record built on UTSObject rather than UTSReactiveObject, so it defines no reactive
 * wrapper; id, username, displayName and avatar are required, while vip is optional.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TeacherInfo: UTSObject {
    @JsonNotNull
    open var id: String = "";
    @JsonNotNull
    open var username: String = "";
    @JsonNotNull
    open var displayName: String = "";
    @JsonNotNull
    open var avatar: String = "";
    /**
     * Only vip may be null or left out of the constructor.
     */
    open var vip: String? = null;
    constructor(id: String, username: String, displayName: String, avatar: String, vip: String? = null): super() {
        this.id = id
        this.username = username
        this.displayName = displayName
        this.avatar = avatar
        this.vip = vip
    }
}
