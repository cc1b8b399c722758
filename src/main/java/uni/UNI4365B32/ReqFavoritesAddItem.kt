/*
 * Sends a POST that adds a question to favorites and returns the awaited result of a
 * ReqRequestBlock promise. The payload, token, locale and request object sit in Ref.ObjectRef
 * holders that the block reads only when the promise runs it. The raw data is passed again as
 * customData so a 401 handler can replay the call.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.includes

import kotlin.jvm.internal.Ref

suspend fun reqFavoritesAddItem(data: AddItemParams?): Any? {
	var genericTypeT = ReqFavoritesAddItemType().type;
	var xrq = Ref.ObjectRef<xRequest>();
	xrq.element = xRequest();
	var token = Ref.ObjectRef<String>();
	token.element = userStore.token;
	var jsonData = Ref.ObjectRef<UTSJSONObject>();
	if (data != null) {
		jsonData.element = JSON.parseObject(JSON.stringify(data)) as UTSJSONObject;
	} else {
		jsonData.element = _uO();
	}
	xRequest.setHostUrl("https://api.example/");
	// This path never contains "oauth2", so this is false and a 401 goes to handle401Error.
	var isOauth2 = "/service-pte/favorites/question/add".includes("oauth2");
	var currentLocale = Ref.ObjectRef<String>();
	currentLocale.element = "zh";
	// Locale defaults to zh, and any value other than zh-CN or en-US keeps that default. The !!
	// throws if i18n is null.
	when(i18n!!.global.locale.value) {
		"zh-CN" ->
			currentLocale.element = "zh";
		"en-US" ->
			currentLocale.element = "en";
	}
	return UTSPromise(ReqRequestBlock(url = "/service-pte/favorites/question/add", method = "POST", jsonData = jsonData, token = token, isOauth2 = isOauth2, currentLocale = currentLocale, showLoadToast = true, useCache = false, xrq = xrq, genericTypeT = genericTypeT, showInfoToast = false, skipTokenRefresh = false, customData = data)).await<Any?>();
}
