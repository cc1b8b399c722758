package uni.app

import io.dcloud.uts.gson.reflect.TypeToken

/**
 *
 * @description 举报帖子
 */
class ReqReportPostTypeToken : TypeToken<Any>()
