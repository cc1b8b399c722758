// Stand-in for the uni-app x runtime's storage module: the options and results of uni.getStorage
// and uni.setStorage (the calls are in io.dcloud.uniapp.extapi).
package uts.sdk.modules.DCloudUniStorage

import io.dcloud.uniapp.UniError

open class GetStorageOptions(
	open var key: String,
	open var success: ((res: GetStorageSuccess) -> Unit)? = null,
	open var fail: ((err: GetStorageFail) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class GetStorageSuccess(open var data: Any?)

open class GetStorageFail(errCode: Number, errMsg: String) : UniError("uni-storage", errCode, errMsg)

open class SetStorageOptions(
	open var key: String,
	open var data: Any?,
	open var success: ((res: SetStorageSuccess) -> Unit)? = null,
	open var fail: ((err: SetStorageFail) -> Unit)? = null,
	open var complete: ((res: Any) -> Unit)? = null,
)

open class SetStorageSuccess

open class SetStorageFail(errCode: Number, errMsg: String) : UniError("uni-storage", errCode, errMsg)
