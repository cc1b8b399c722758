/*
 * Opens the question detail page, passing the question type id and the id of the category at the
 * current index as query parameters.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console

fun navigateToQuestionDetail(questionTypeId: String, categories: UTSArray<Category>, currentIdx: Ref<Number>) {
    console.log("进入页面---------");
    // currentIdx must point at an existing entry of categories.
    navigateTo(NavigateToOptions(url = "/pages/index/practice/questionDetail/questionDetail?questionTypeId=" + questionTypeId + "&categoryId=" + categories[currentIdx.value].id));
}
