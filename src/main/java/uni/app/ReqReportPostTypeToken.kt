package uni.app

import io.dcloud.uts.gson.reflect.TypeToken
import uni.UNI4365B32.*

/**
 *
 * @description 举报帖子
 */
class ReqReportPostTypeToken : TypeToken<Any>()
