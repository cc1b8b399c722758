// Stand-in for the uni-app x runtime: the option, result and error types of the routing APIs
// (navigateTo, redirectTo, reLaunch, switchTab, navigateBack, dialog pages) and of selector queries.
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.AsyncApiResult
import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult

open class NavigateToSuccess(errMsg: String = "navigateTo:ok") : AsyncApiSuccessResult(errMsg)
open class NavigateToFail(errCode: Number = 4, errMsg: String = "navigateTo:fail") : UniError("uni-navigateTo", errCode, errMsg)
open class NavigateToComplete(errMsg: String = "") : AsyncApiResult(errMsg)

open class NavigateToOptions(
	open var url: String,
	open var animationType: String? = null,
	open var animationDuration: Number? = null,
	open var events: Any? = null,
	open var success: ((result: NavigateToSuccess) -> Unit)? = null,
	open var fail: ((error: NavigateToFail) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

open class RedirectToSuccess(errMsg: String = "redirectTo:ok") : AsyncApiSuccessResult(errMsg)
open class RedirectToFail(errCode: Number = 4, errMsg: String = "redirectTo:fail") : UniError("uni-redirectTo", errCode, errMsg)
open class RedirectToOptions(
	open var url: String,
	open var success: ((result: RedirectToSuccess) -> Unit)? = null,
	open var fail: ((error: RedirectToFail) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

open class ReLaunchSuccess(errMsg: String = "reLaunch:ok") : AsyncApiSuccessResult(errMsg)
open class ReLaunchFail(errCode: Number = 4, errMsg: String = "reLaunch:fail") : UniError("uni-reLaunch", errCode, errMsg)
open class ReLaunchOptions(
	open var url: String,
	open var success: ((result: ReLaunchSuccess) -> Unit)? = null,
	open var fail: ((error: ReLaunchFail) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

open class SwitchTabSuccess(errMsg: String = "switchTab:ok") : AsyncApiSuccessResult(errMsg)
open class SwitchTabFail(errCode: Number = 4, errMsg: String = "switchTab:fail") : UniError("uni-switchTab", errCode, errMsg)
open class SwitchTabOptions(
	open var url: String,
	open var success: ((result: SwitchTabSuccess) -> Unit)? = null,
	open var fail: ((error: SwitchTabFail) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

open class NavigateBackSuccess(errMsg: String = "navigateBack:ok") : AsyncApiSuccessResult(errMsg)
open class NavigateBackFail(errCode: Number = 4, errMsg: String = "navigateBack:fail") : UniError("uni-navigateBack", errCode, errMsg)
open class NavigateBackOptions(
	open var delta: Number? = null,
	open var animationType: String? = null,
	open var animationDuration: Number? = null,
	open var success: ((result: NavigateBackSuccess) -> Unit)? = null,
	open var fail: ((error: NavigateBackFail) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

open class OpenDialogPageFail(errCode: Number = 4, errMsg: String = "openDialogPage:fail") : UniError("uni-openDialogPage", errCode, errMsg)
open class OpenDialogPageOptions(
	open var url: String,
	open var animationType: String? = null,
	open var disableEscBack: Boolean? = null,
	open var parentPage: Any? = null,
	open var success: ((result: AsyncApiSuccessResult) -> Unit)? = null,
	open var fail: ((error: OpenDialogPageFail) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

open class CloseDialogPageFail(errCode: Number = 4, errMsg: String = "closeDialogPage:fail") : UniError("uni-closeDialogPage", errCode, errMsg)
open class CloseDialogPageOptions(
	open var dialogPage: Any? = null,
	open var animationType: String? = null,
	open var success: ((result: AsyncApiSuccessResult) -> Unit)? = null,
	open var fail: ((error: CloseDialogPageFail) -> Unit)? = null,
	open var complete: ((result: AsyncApiResult) -> Unit)? = null,
)

/** What a selector query reports for one element (no layout: sizes come from px styles). */
open class NodeInfo(
	open var id: String? = null,
	open var dataset: Any? = null,
	open var left: Number? = null,
	open var right: Number? = null,
	open var top: Number? = null,
	open var bottom: Number? = null,
	open var width: Number? = null,
	open var height: Number? = null,
	open var scrollLeft: Number? = null,
	open var scrollTop: Number? = null,
	open var node: Any? = null,
)
