/*
 * Manages the signed-in state kept in userStore. setLogin stores the tokens and then loads the
 * profile; clearLogin drops tokens and profile. Each change is followed by saveUserStore.
 * Registration, account deletion, code sending and the location check call userApi and update the
 * store or the isOverseas flag with the result. The refresh in RequestHelpers calls setLogin, and
 * cancelAccount calls clearLogin, so these are the points where the stored session changes.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Signs the user in: keeps both tokens in the user store (which writes them to storage), then
 * loads the user's profile.
 */
fun setLogin(access_token: String, refresh_token: String?) {
	userStore.token = access_token
	userStore.refresh_token = refresh_token
	saveUserStore()
	// The profile load is not awaited: setLogin returns at once, and a failure is only logged.
	getUserInfo().then(fun(_info: UserProfileInfo?) {}, fun(err: Any?) {
		console.error("获取用户信息失败:", err)
	})
}

/** Forgets the tokens and the user, in the store and in storage. */
fun clearLogin() {
	userStore.token = null
	userStore.refresh_token = null
	userStore.userInfo = null
	saveUserStore()
}

/** Loads the signed-in user's profile into the user store. */
fun getUserInfo(): UTSPromise<UserProfileInfo?> {
	return wrapUTSPromise(suspend w@{
		val info = await(userApi.reqUserInfo())
		// A null profile leaves the stored userInfo as it was.
		if (info != null) {
			userStore.userInfo = info
			saveUserStore()
		}
		return@w info
	})
}

/** Asks where the device is; outside mainland China the account name is an email address. */
fun getUserIpInfo(): UTSPromise<Any?> {
	return wrapUTSPromise(suspend w@{
		try {
			val info = await(userApi.reqUserIpInfo())
			if (info != null && UTSAndroid.`typeof`(info) == "object") {
				val obj = JSON.parseObject(JSON.stringify(info))
				// countryCode is preferred to country. Any code other than "CN" marks the user as
				// overseas. A missing or empty code leaves isOverseas unchanged, and any failure
				// resolves null instead of rejecting.
				val country = (obj?.get("countryCode") ?: obj?.get("country"))?.toString()
				if (country != null && country != "") {
					isOverseas.value = country != "CN"
				}
			}
			return@w info
		} catch (e: Throwable) {
			console.error("获取IP信息失败:", e)
			return@w null
		}
	})
}

/** Sends the verification code for sign-up ("signup-user") or a new password ("forgot-pwd"). */
fun sendVerifyCode(email: String, type: String): UTSPromise<UTSJSONObject> {
	return userApi.reqRegisterEmailCode(email, type)
}

/**
 * Creates the account (the password is already encrypted), then keeps the address and the plain
 * password (noEncrypt) for the login page, which the redirect opens prefilled.
 */
fun register(params: RegisterParams): UTSPromise<UTSJSONObject> {
	return wrapUTSPromise(suspend w@{
		// If reqRegister rejects, nothing is stored, no toast is shown and no redirect happens.
		val res = await(userApi.reqRegister(RegisterForm(params.email, params.verifyCode, params.password, UserInfoForm(email = params.email))))
		setRegisterInfo(params.email, params.noEncrypt)
		showToast(ShowToastOptions(title = i18n.global.t("meIndex.addSuccess", null, null), icon = "success"))
		redirectTo(RedirectToOptions(url = "/pages/user/login"))
		return@w res
	})
}

/** Deletes the account, then signs out on this device. */
fun cancelAccount(): UTSPromise<UTSJSONObject> {
	return wrapUTSPromise(suspend w@{
		// The session is cleared only after the logoff call succeeds; if it rejects, the user
		// stays signed in.
		val res = await(userApi.reqLogoff())
		clearLogin()
		return@w res
	})
}
