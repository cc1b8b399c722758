package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 定义筛选条件的严格类型
open class FilterPaperlistPrams (
    @JsonNotNull
    var examPaperType: Number,
    @JsonNotNull
    var examStatus: Any,
    @JsonNotNull
    var page: Number,
    @JsonNotNull
    var pageSize: Number
) : UTSObject()
