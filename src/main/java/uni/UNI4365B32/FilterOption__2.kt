package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// Filter 配置类型
open class FilterOption__2 (
    @JsonNotNull
    var value: Any,
    @JsonNotNull
    var label: String
) : UTSObject()
