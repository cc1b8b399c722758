/*
 * Gives the framework fixed app metadata by overriding AppConfig: name, appid, version name,
 * version code and compiler version.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.appframe.AppConfig

@Suppress("USELESS_CAST")
open class UniAppConfig: AppConfig {
    override var name: String = "%app.name%"
    override var appid: String = "__UNI__APPID"
    override var versionName: String = "1.8.6"
    override var versionCode: String = "186"
    override var uniCompilerVersion: String = "5.03"
    constructor() {}
}
