package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 筛选选项
open class FilterOption__1 (
    @JsonNotNull
    var value: Any,
    @JsonNotNull
    var label: String
) : UTSObject()
