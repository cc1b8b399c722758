/*
 * Publishes a post made from the trimmed input text, the ossUrl of every upload item, the current
 * tag and the page's question ids, then resets the posting form. After the add-post request
 * succeeds, it collapses the form, chooses the tag to return to, clears the input and upload list,
 * awaits the caller's resetList, and shows a localized success toast. Any failure from the request
 * onward is only logged to the console.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts._uA
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun onSubmitPostAndReset(
    newPostContent: Ref<String>,
    list: UTSArray<UTSJSONObject>,
    currentTagId: Ref<String>,
    props: GenPagesIndexPracticeQuestionDetailQuestionListPage,
    isCollapse: Ref<UTSArray<String>>,
    resetList: () -> UTSPromise<Unit>,
    posts: Ref<UTSArray<PostItem>>,
    i18n: UvueI18n?
) {
    val contentValue = newPostContent.value.trim()
    var ossUrlArray = list.map(fun(item): String {
        return item["ossUrl"] as String
    })
    var postparams = PostParams(content = contentValue, tagId = currentTagId.value, images = ossUrlArray, questionId = props.questionId, questionTypeId = props.questionTypeId)

    // 发布动态
    try {
        console.log("开始发布动态", postparams)
        await(postApi.reqAddPost(postparams))
        // 发布成功，收起表单
        isCollapse.value = _uA("")
        console.log("发布完成，开始重置列表")
        // 发布成功后，如果是助手身份，使用 "Translation" 标签ID；如果不是助手，则使用 "1" 标签ID
        var role = getUserRole()
        var resetTagId = "1" // 默认是非助手的标签ID
        // When getUserRole is truthy, the tag named "Translation" is used instead of "1"; if that
        // tag, or its id, is missing, the tag becomes an empty string.
        if (role) {
            // 查找 "Translation" 标签的ID
            val translationTag = postStore.tagList?.find(fun(tag): Boolean {
                return tag.name == "Translation"
            })
            resetTagId = if (null != translationTag) {
                translationTag.id ?: ""
            } else {
                ""
            }
        }
        currentTagId.value = resetTagId
        // 重置输入框内容
        newPostContent.value = ""
        // 清空OSS上传列表
        list.splice(0, list.length)
        // 重置列表
        await(resetList())
        // A toast failure is caught here, so it is logged without affecting the post and reset
        // that already finished.
        try {
            console.log("列表重置完成", posts.value)
            showToast(ShowToastOptions(title = i18n!!.global.t("circle.operation_title", null, null), icon = "success"))
        }
        catch (error: Throwable) {
            console.log(error)
        }
    }
    catch (error: Throwable) {
        console.log(error)
    }
}
