/*
 * Posts an emitted payload through postApi, reloads the list and shows a localized success toast;
 * any failure is only logged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun submitPost(value: Any, showInput: Ref<Boolean>, currentPostId: Ref<String?>, resetList: () -> UTSPromise<Unit>, i18n: UvueI18n?): Unit {
	// The JSON round trip turns the untyped value into an EmitValue; a null result leaves every
	// PostParams field null.
	val value = JSON.stringify(value);
	val emitData: EmitValue? = JSON.parse<EmitValue>(value);
	val content = emitData?.content;
	val images = emitData?.images;
	val tagId = emitData?.tagId;
	val params = PostParams(content = content, tagId = tagId, images = images);
	try {
		// These are reset before the request, so they stay reset even if it fails.
		showInput.value = false;
		currentPostId.value = null;
		uni.UNI4365B32.postApi.reqAddPost(params).await();
		resetList().await();
		showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title", null, null), icon = "success"));
	}
	catch (err: Throwable) {
		console.log(err);
	}
}
