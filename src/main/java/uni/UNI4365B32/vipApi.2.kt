/*
 * Turns callback-style coupon, order and VIP product calls into promises. Each req method except
 * the last passes two callbacks to a function of the same base name: one for success and one for
 * errors. It wraps that call in a UTSPromise, awaits it in a suspend block, and returns the
 * promise that wrapUTSPromise builds from that block. The Google method skips the callbacks and
 * returns the result of rq for a fixed path with POST. None of the methods share state, so they
 * can be called in any order.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class vipApi {
    /**
     * The methods sit in the companion object, so callers use vipApi.reqX() without making an
     * instance.
     */
    companion object {
        // 查询用户可用的优惠券
        fun reqQueryUserAvailableCoupons(): UTSPromise<UTSArray<UserAvailableCouponResponse>> = wrapUTSPromise(suspend {
            // The executor starts the call at once. The success callback resolves and the error
            // callback rejects, so await either returns the list or throws the error, which then
            // rejects the promise given to the caller.
            await(UTSPromise<UTSArray<UserAvailableCouponResponse>> { resolve, reject ->
                queryUserAvailableCoupons((fun(rect: UTSArray<UserAvailableCouponResponse>){
                    // The list is passed through unchanged, so an empty array resolves normally
                    // rather than rejecting.
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 查询用户可领取的优惠券
        fun reqQueryUserClaimableCoupons(): UTSPromise<UTSArray<UserClaimableCoupon>> = wrapUTSPromise(suspend {
            await(UTSPromise<UTSArray<UserClaimableCoupon>> { resolve, reject ->
                queryUserClaimableCoupons((fun(rect: UTSArray<UserClaimableCoupon>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 领取优惠券
        fun reqReceiveCoupon(schemaId: String): UTSPromise<UTSArray<String>> = wrapUTSPromise(suspend {
            // schemaId goes to receiveCoupon as given, and this wrapper does not check for an
            // empty id.
            await(UTSPromise<UTSArray<String>> { resolve, reject ->
                receiveCoupon(schemaId, (fun(rect: UTSArray<String>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 取消订单
        fun reqCancelOrder(body: quxiaoOrderdeqingqiu): UTSPromise<Any?> = wrapUTSPromise(suspend {
            // Resolves with whatever cancelOrder hands back, typed Any?, so callers must cast the
            // value themselves.
            await(UTSPromise<Any?> { resolve, reject ->
                cancelOrder(body, (fun(rect: Any?){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 获取订单完成情况
        fun reqCheckOrderComplete(params: checkOrderCompleteParams): UTSPromise<CheckOrderCompleteResponse> = wrapUTSPromise(suspend {
            // params is forwarded unchanged, and the error is passed as is, so callers see the
            // same value the callback received.
            await(UTSPromise<CheckOrderCompleteResponse> { resolve, reject ->
                checkOrderComplete(params, (fun(rect: CheckOrderCompleteResponse){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 创建订单
        fun reqCreateOrder(body: CreateOrderRequest): UTSPromise<PaymentResponse> = wrapUTSPromise(suspend {
            await(UTSPromise<PaymentResponse> { resolve, reject ->
                createOrder(body, (fun(rect: PaymentResponse){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 获取所有订单
        fun reqQueryAllOrder(query: UTSJSONObject): UTSPromise<PageResult__1<OrderParm>> = wrapUTSPromise(suspend {
            // query is passed as a raw UTSJSONObject, so any paging keys and filters are whatever
            // the caller puts in it.
            await(UTSPromise<PageResult__1<OrderParm>> { resolve, reject ->
                queryAllOrder(query, (fun(rect: PageResult__1<OrderParm>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        //获取当前用户的 VIP 产品列表信息
        fun reqProductListByUser(): UTSPromise<UTSArray<ValidProductResponse>> = wrapUTSPromise(suspend {
            await(UTSPromise<UTSArray<ValidProductResponse>> { resolve, reject ->
                productListByUser((fun(rect: UTSArray<ValidProductResponse>){
                    return resolve(rect)
                }), (fun(error: Any?) {
                    return reject(error)
                }))
            })
        })
        // 谷歌的
        fun reqGoogleCertificate(data: GoogleCertificateParams): UTSPromise<Any?> {
            return wrapUTSPromise(suspend {
                // This method adapts no callbacks and returns the result of rq<Any> for the fixed
                // path with POST, passing data as the third argument.
                return@suspend rq<Any>("/service-pay/order/android/check", "POST", data)
            })
        }
    }
}
