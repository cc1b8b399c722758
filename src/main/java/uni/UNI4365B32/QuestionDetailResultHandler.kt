/*
 * Settles the promise from a completed HTTP response. On status 200 the body is used as an object
 * or parsed from a string. A success field of true has its data deserialized into genericTypeT,
 * any other non-null success value rejects with the server's errorMessage, and a missing or null
 * success converts the whole body instead. Any other status shows a system error modal and rejects
 * with null. Each path calls exactly one of resolve or reject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import java.lang.reflect.Type

class QuestionDetailResultHandler(private val reject: (reason: Any?) -> Unit, private val resolve: (value: Any?) -> Unit, private val genericTypeT: Type, private val showInfoToast: Boolean): (xRequestResult) -> Unit {
    override fun invoke(res: xRequestResult) {
        // 检查HTTP状态码
        if (numberEquals(res.statusCode, 200)) {
            // 用于存储解析后的数据
            var responseData: UTSJSONObject? = null
            // Set when the body cannot be used, so the code after the when block returns early,
            // after reject has already been called.
            var parseError = false

            // 检查响应数据类型并解析
            when{
                UTSAndroid.`typeof`(res.data) == "string" -> {
                    // 如果是字符串，需要解析为JSON对象
                    try {

                        responseData = JSON.parseObject(res.data as String)

                    } catch (e: Throwable) {

                        // Rejects with a plain object carrying a message, not a UTSError, unlike
                        // the business-failure path.
                        reject(_uO("message" to "JSON解析失败"))
                        parseError = true


                    }

                }
                UTSAndroid.`typeof`(res.data) == "object" -> {
                    // 如果已经是对象，直接使用
                    responseData = res.data as UTSJSONObject

                }
                else -> {
                    reject(_uO("message" to "无效的响应数据类型"))
                    parseError = true

                }
            }

            // 如果解析出错，提前返回
            if (parseError) {

                return
            }

            // 此时responseData不会为null
            responseData = responseData!!

            // 检查API业务层面的成功状态 (success字段)
            // 检查success字段是否存在
            if (UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
                // Only boolean true counts as success; false, the string "true" or 1 all take the
                // failure branch.
                if (responseData.get("success") == true) {// 业务成功

                    // 提取data字段，避免通过Promise链式传递
                    val extractedData = JSON.stringify(responseData!!.get("data"))

                    var resultData: Any? = null

                    // Any::class.java.simpleName is Object, so this test is false and the Gson
                    // branch runs.
                    if("String" == Any::class.java.simpleName){
                        // 如果目标类型是String
                        resultData = extractedData as Any
                    }else{
                        // globalError is keyed by thread name. It is cleared before parsing and
                        // set to the exception on failure, and in that case null is resolved
                        // rather than rejected.
                        globalError.put(Thread.currentThread().name, null)
                        try{
                            resultData = JSON.cacheParseGson.fromJson(extractedData, genericTypeT)

                        }catch(e: Exception){
                            globalError.put(Thread.currentThread().name, e)
                            resultData = null

                        }
                    }

                    resolve(resultData)

                }else {// 业务处理失败
                    val errorMessage = if (responseData!!.get("errorMessage") != null && UTSAndroid.`typeof`(responseData!!.get("errorMessage")) == "string") responseData!!.get("errorMessage") as  String  else "业务处理失败"

                    if (showInfoToast) {
                        showErrorMessage(errorMessage)
                    }

                    reject(UTSError(errorMessage))
                }
            } else {
                // 如果没有success字段，按泛型类型转换整个响应
                var resultData: Any?
                resultData = UTSObject.toGenericType(responseData, genericTypeT)
                // Without a success field the whole body is converted, so responses lacking the
                // envelope still resolve.
                resolve(resultData)
            }
        } else {// HTTP请求失败

            // 处理系统层面的错误

            showModal(ShowModalOptions(title = "系统错误",content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"))

            // 返回空数据，让调用者知道发生了系统错误
            reject(null)
        }
    }
}
