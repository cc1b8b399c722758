package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO

import java.lang.reflect.Type

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

class mockExamApi {
	companion object {

		
		fun reqExamPaperType(): UTSPromise<UTSArray<ExamPaperType>> {
			return wrapUTSPromise(examPaperTypeRequest())
		}
		
		fun reqFilterExamPaperList(data: FilterPaperlistPrams): UTSPromise<UTSArray<FilterExamPaper>> {
			return wrapUTSPromise(filterExamPaperListRequest(data))
		}

		fun reqExamPaperList(examPaperType: String): UTSPromise<UTSArray<ExamPaper>> {
			return wrapUTSPromise(examPaperListRequest(examPaperType))
		}

		fun reqStartExamination(examPaperId: String): UTSPromise<Examination> {
			return wrapUTSPromise(startExaminationRequest(examPaperId))
		}

		fun reqContinueExamination(examinationId: String): UTSPromise<Examination> {
			return wrapUTSPromise(continueExaminationRequest(examinationId))
		}
		fun reqQuestionDetail(id: String): UTSPromise<QuestionDetail> {
			return wrapUTSPromise(questionDetailRequest(id))
		}
		fun reqQuestionSave(data: ExamSaveParams): UTSPromise<Any?> {
			return wrapUTSPromise(questionSaveRequest(data))
		}
		fun reqAttendExamPaper(): UTSPromise<UTSArray<AttendExam>> {
			return wrapUTSPromise(attendExamPaperRequest())
		}
		fun reqCancelExamPaper(examinationId: String): UTSPromise<Any?> {
			return wrapUTSPromise(cancelExamPaperRequest(examinationId))
		}
		fun reqSubmit(data: SubmitParams): UTSPromise<Any?> {
			return wrapUTSPromise(submitRequest(data))
		}
		fun reqExamPaper(examinationId: String): UTSPromise<ExamPaperScore> {
			return wrapUTSPromise(examPaperRequest(examinationId))
		}
		fun reqExamPaperRecordList(params: ExamPaperParams): UTSPromise<UTSArray<ExamRecord>> {
			return wrapUTSPromise(examPaperRecordListRequest(params))
		}
		
		/**
		 * AI评分 - 独立实现,使用xRequest
		 */
		fun reqAiScore(examinationId: String): UTSPromise<Any?> {
			return wrapUTSPromise(suspend {
				// AI评分接口参数
				val params = AiScoreParams__1(examinationId)
				val genericTypeT: Type = object : TypeToken<Any>() {}.type
				val xrq = xRequest()
				
				// 构造请求配置
				val requestParams = JSON.parseObject(JSON.stringify(params)) as UTSJSONObject
				val url = "/service-pte/answer/exam-paper/subjective/score"
				val method = "POST"
				// This is assigned on the class, not on xrq, so the host stays set for later
				// requests too.
				xRequest.hostUrl = "https://api.example/"
				
				// 获取token配置
				val token = userStore.getToken()
				val isOauth2 = url.includes("oauth2")
				val showLoadToast = false // 不显示加载提示
				val useCache = false // 不使用缓存
				val showInfoToast = false // 不显示错误提示
				val skipTokenRefresh = false
				
				// 处理国际化语言转换
				var currentLocale = "zh"
				// Throws if i18n__1 is null. Any locale other than zh-CN or en-US keeps the "zh"
				// default.
				val locale = i18n__1!!.global.locale.value as String
				if (locale == "zh-CN") {
					currentLocale = "zh"
				} else if (locale == "en-US") {
					currentLocale = "en"
				}
				
				val promise = UTSPromise<Any?>(fun(resolve, reject) {
					// 创建请求配置
					// 设置请求选项
					xrq.options = createRequestOptions(url, method, requestParams, token, isOauth2, currentLocale, showLoadToast, useCache)
					
					// 发起请求
					xrq.request().then(fun(res: xRequestResult) {
						// 检查 HTTP 状态码
						if (!numberEquals(res.statusCode, 200)) {
							showModal(ShowModalOptions(
								title = "系统错误",
								content = "错误码:" + res.statusCode.toString(10) + ",发生了系统错误,请重试"
							))
							// This rejects with null, so callers get no error object for non-200
							// statuses.
							reject(null)
							return
						}
						
						// 确保响应数据是对象类型
						var responseObj: UTSJSONObject? = null
						// A string body is parsed here. A parse failure rejects with a plain
						// message object, not a UTSError.
						if (UTSAndroid.`typeof`(res.data) == "string") {
							try {
								responseObj = JSON.parseObject(res.data as String)
							} catch (e: Throwable) {
								reject(_uO("message" to "JSON解析失败"))
								return
							}
						} else if (UTSAndroid.`typeof`(res.data) == "object") {
							responseObj = res.data as UTSJSONObject
						} else {
							reject(_uO("message" to "无效的响应数据类型"))
							return
						}
						
						// 检查响应
						val responseData = responseObj as UTSJSONObject
						// Only a response with a non-null "success" field is treated as a business
						// envelope. Any other object is converted whole through genericTypeT.
						if (UTSAndroid.`typeof`(responseData.get("success")) != "undefined" && responseData.get("success") != null) {
							// Only the boolean true counts as success. A string "true" or the
							// number 1 is rejected as a business error.
							if (responseData.get("success") != true) {
								// 业务错误
								val errorMsg = responseData.get("errorMessage")
								val msg = if (errorMsg != null && UTSAndroid.`typeof`(errorMsg) == "string") errorMsg as String else "业务处理失败"
								
								if (showInfoToast) {
									showErrorMessage(msg)
								}
								reject(UTSError(msg))
								return
							} else {
								// 成功响应
								val data = JSON.stringify(responseData.get("data"))
								// Any's Java simple name is "Object", never "String", so the data
								// is always re-parsed with JSON.parse rather than passed on as a
								// string.
								val result: Any? = if ("String" == Any::class.java.simpleName) {
									data as Any
								} else {
									JSON.parse<Any>(data)
								}
								resolve(result)
								return
							}
						} else {
							// 直接返回数据
							resolve(UTSObject.toGenericType(responseData, genericTypeT))
							return
						}
					}).`catch`(fun(error: Any?) {
						console.error("请求失败:", error)
						
						var errorMessage = "请求失败"
						if (error != null && UTSAndroid.`typeof`(error) == "object") {
							// The error is re-serialised into a plain JSON object so its
							// statusCode and error data can be read by key.
							val errObj = JSON.parse(JSON.stringify(error)) as UTSJSONObject
							// A missing statusCode becomes 0. That matches no branch below, so the
							// caller gets the raw error object.
							val errStatusCode: Number = (errObj.get("statusCode") ?: 0) as Number
							
							// 处理特定错误码
							if (numberEquals(errStatusCode, 401) && !skipTokenRefresh) {
								// 401错误处理
								if (isOauth2) {
									// oauth2接口不刷新
									val errorData = getResponseErrorData(errObj)
									val message: String
									if (errorData != null) {
										val description = errorData.get("error_description")
										val errorDataMessage = errorData.get("errorMessage")
										message = if (description != null && UTSAndroid.`typeof`(description) == "string") {
											description as String
										} else if (errorDataMessage != null && UTSAndroid.`typeof`(errorDataMessage) == "string") {
											errorDataMessage as String
										} else {
											"登录失败"
										}
									} else {
										message = "登录失败"
									}
									showErrorMessage(message)
									reject(errObj)
									return
								}
								// resolve and reject are handed on, so handle401Error settles the
								// promise that await waits on. It gets the raw params, not the
								// JSON copy.
								handle401Error(url, method, params, resolve, reject)
								return
							} else if (numberEquals(errStatusCode, 401) && skipTokenRefresh) {
								// refresh_token 失效时退出登录
								console.error("refresh_token已过期，需要重新登录")
								showErrorMessage("登录已过期，请重新登录")
								loginOut()
								reject(UTSError("refresh_token已过期"))
								return
							} else if (numberEquals(errStatusCode, 403)) {
								// 403错误处理
								var currentPath: String? = null
								val storageValue = getStorageSync("currentPath")
								if (storageValue != null && UTSAndroid.`typeof`(storageValue) == "string") {
									currentPath = storageValue as String
								}
								val errorData2 = getResponseErrorData(errObj)
								// The upgrade dialog shows for a "Not VIP" error message, or for
								// any 403 while the stored path contains "pte-exam".
								if ((errorData2 != null && errorData2.get("errorMessage") == "Not VIP") || (currentPath != null && currentPath.includes("pte-exam"))) {
									showVIPUpgradeDialog(currentPath)
									reject(UTSError("需要VIP权限"))
									return
								} else {
									showErrorMessage("没有访问权限")
									reject(errObj)
									return
								}
							} else if (errStatusCode.compareTo(0) > 0) {
								errorMessage = getErrorMessageByCode(errStatusCode)
							}
							
							// 显示错误信息
							if (showInfoToast) {
								showErrorMessage(errorMessage)
							}
							reject(errObj)
							return
						} else {
							reject(UTSError("请求失败"))
							return
						}
					})
				})
				// Awaiting ties the wrapped promise's outcome to the callbacks above.
				await(promise)
			})
		}
		
		/**
		 * 查询AI评分状态
		 */
		fun reqAiScoreStatus(examinationId: String): UTSPromise<AiScoreStatus> {
			return wrapUTSPromise(aiScoreStatusRequest(examinationId))
		}

	}
}
