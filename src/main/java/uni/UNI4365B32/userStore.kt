/*
 * Keeps the signed-in user in a reactive store that is filled from storage when it loads, plus the
 * values derived from it: signed-in state, VIP state and role. saveUserStore writes the store
 * back, so callers change the store first and save after. handleLogin refreshes the profile and
 * role of a signed-in user. Tab labels are translated from i18n keys in tab order.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.extapi.SetTabBarItemOptions
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setTabBarItem
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * Storage keys of the user store. The tokens and the profile are read back at start, so a
 * signed-in user stays signed in after a restart.
 */
const val USER_TOKEN_KEY = "token"
const val USER_REFRESH_TOKEN_KEY = "refresh_token"
const val USER_INFO_KEY = "userInfo"
const val USER_ROLE_KEY = "userRole"

/**
 * Anything other than a non-empty string reads as null, including a missing key, so a stored empty
 * token counts as signed out.
 */
internal fun storedUserString(key: String): String? {
	val v = uni_getStorageSync(key)
	return if (v is String && v != "") v else null
}

/**
 * The stored object goes through JSON to become a typed UserProfileInfo; any other stored value
 * gives null.
 */
internal fun storedUserProfile(): UserProfileInfo? {
	val v = uni_getStorageSync(USER_INFO_KEY)
	if (v is UTSJSONObject) {
		return JSON.parse<UserProfileInfo>(JSON.stringify(v) ?: "null")
	}
	return null
}

/**
 * The signed-in user: access token, refresh token and profile.
 */
val userStore: UserState = reactive(UserState(storedUserString(USER_TOKEN_KEY), storedUserString(USER_REFRESH_TOKEN_KEY), storedUserProfile()))

/**
 * The val userStore already gets a JVM getter named getUserStore, so this function needs a
 * different JVM name.
 */
@JvmName("userStoreInstance")
fun getUserStore(): UserState {
	return userStore
}

/**
 * The access token, or "" when signed out.
 */
fun UserState.getToken(): String {
	return this.token ?: ""
}

val isLoggedIn: ComputedRef<Boolean> = computed<Boolean>(fun(): Boolean {
	return (userStore.token ?: "") != ""
})

/**
 * VIP while the date in the profile's additionalInfo.vip lies ahead.
 */
val isVip: ComputedRef<Boolean> = computed<Boolean>(fun(): Boolean {
	val until = userStore.userInfo?.additionalInfo?.vip
	if (until == null || until == "") {
		return false
	}
	// A date that fails to parse gives NaN and counts as not VIP; a date even a moment after now
	// counts as VIP.
	val time = Date(until).getTime().toDouble()
	return !time.isNaN() && time > Date.now().toDouble()
})

/**
 * On the JVM the getter of val isVip is itself named isVip, hence the rename.
 */
@JvmName("isVipRef")
fun isVip(): ComputedRef<Boolean> {
	return isVip
}

/**
 * True when the user's network is outside mainland China (set from the IP lookup): sign-in
 * then asks for an e-mail rather than a phone number.
 */
val isOverseas: Ref<Boolean> = ref(false)

/**
 * What the register page just signed up, prefilled on the login page.
 */
val registerInfo: Ref<RegisterInfo> = ref(RegisterInfo())

fun setRegisterInfo(email: String?, password: String?) {
	registerInfo.value = RegisterInfo(email, password)
}

fun clearRegisterInfo() {
	registerInfo.value = RegisterInfo()
}

/**
 * Writes the user store to storage (tokens and profile); a signed-out store clears them, and
 * the role with them.
 */
fun saveUserStore() {
	val token = userStore.token
	if (token != null && token != "") {
		uni_setStorageSync(USER_TOKEN_KEY, token)
	} else {
		// If the role stayed in storage, getUserRole would still report it after the token is
		// gone.
		uni_removeStorageSync(USER_TOKEN_KEY)
		uni_removeStorageSync(USER_ROLE_KEY)
	}
	val refreshToken = userStore.refresh_token
	if (refreshToken != null && refreshToken != "") {
		uni_setStorageSync(USER_REFRESH_TOKEN_KEY, refreshToken)
	} else {
		uni_removeStorageSync(USER_REFRESH_TOKEN_KEY)
	}
	val info = userStore.userInfo
	if (info != null) {
		// Stored as a plain JSON object, which storedUserProfile reads back.
		uni_setStorageSync(USER_INFO_KEY, JSON.parse(JSON.stringify(info) ?: "null"))
	} else {
		uni_removeStorageSync(USER_INFO_KEY)
	}
}

/**
 * A reviewer (one of the server's teachers) rather than a student.
 */
fun getUserRole(): Boolean {
	// Only a stored true counts; nothing stored, as after sign-out, reads as false.
	return uni_getStorageSync(USER_ROLE_KEY) == true
}

/**
 * Checks with the server whether the signed-in user is one of the teachers, and keeps the answer.
 */
fun refreshUserRole(): UTSPromise<Boolean> {
	return wrapUTSPromise(suspend {
		// With no profile id the role is false, but the teacher list is still fetched.
		val id = userStore.userInfo?.id
		val teachers = await(reviewApi.reqGetTeacherList())
		val role = id != null && teachers.some(fun(t: TeacherInfo): Boolean {
			return t.id == id
		})
		uni_setStorageSync(USER_ROLE_KEY, role)
		role
	})
}

/**
 * For a signed-in user, refreshes the profile and role; rejects when nobody is signed in.
 */
fun handleLogin(): UTSPromise<Unit> {
	return wrapUTSPromise(suspend {
		if (!isLoggedIn.value) {
			throw UTSError("not signed in")
		}
		// refreshUserRole reads the id from userStore.userInfo, so it runs only after getUserInfo
		// has finished.
		await(getUserInfo())
		await(refreshUserRole())
		Unit
	})
}

/**
 * The tab bar, in the order the app's tab bar declares its pages, and the message of each label.
 */
val tabBarLabelKeys: UTSArray<String> = _uA("tabBar.index", "tabBar.course", "tabBar.circle", "tabBar.me")

/**
 * Writes the tab labels in the current language: they are kept with the i18n instance under
 * "tabBar" (one a tab, in tab order).
 */
fun setTabBarLanguage() {
	val labels = tabBarLabelKeys.map(fun(key: String): String {
		return i18n.global.t(key, null, null)
	})
	i18n.global.setTabBar("tabBar", labels)
	// Labels are built in key order, so each index passed to setTabBarItem is that tab's position.
	labels.forEach(fun(text: String, index: Number) {
		setTabBarItem(SetTabBarItemOptions(index = index, text = text))
	})
}
