package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

import java.lang.reflect.Type

class QuestionPostsRqType : TypeToken<Any>()

class QuestionPostsParseType : TypeToken<PageResult__2>()

open class postApi {
    companion object {
        open fun getQuestionPosts(params: Page__1, questionId: String): UTSPromise<PageResult__2?> {
            return wrapUTSPromise(suspend w@{
                // With page 1, size 10 and questionId "q" this gives
                // "/service-content/post/query/question?page=1&size=10&questionId=q".
                var url: String = "/service-content/post/query/question" + "?page=" + params.page.toString(10) + "&size=" + params.size.toString(10) + "&questionId=" + questionId;
                val genericTypeT: Type = QuestionPostsRqType().type;
                val xrq = xRequest();
                val token = userStore.token;
                val jsonData = _uO();
                xRequest.setHostUrl("https://api.example/");
                // This path never contains "oauth2", so a 401 here goes to handle401Error rather
                // than showing an OAuth message.
                val isOauth2 = url.includes("oauth2");
                // The request locale follows the current UI locale
                var currentLocale = "zh";
                // The !! throws if i18n__1 is null. Any locale other than "en-US" sends "zh".
                val locale = i18n__1!!.global.locale.value;
                if (locale == "zh-CN") {
                    currentLocale = "zh";
                }
                 else if (locale == "en-US") {
                    currentLocale = "en";
                }
                val res = await(UTSPromise<Any?>(RequestExecutor(url, "GET", jsonData, token, isOauth2, currentLocale, false, false, xrq, genericTypeT, false, false, null)));
                // Converts the raw result into a PageResult__2, recording any parse error in globalError
                val resJson = JSON.stringify(res)!!;
                var result: PageResult__2? = null;
                // The entry is cleared first so that an error from an earlier parse on this thread
                // is not read as this one. On failure the result stays null.
                globalError[Thread.currentThread().name] = null;
                try {
                    result = JSON.getCacheParseGson().fromJson<PageResult__2>(resJson, QuestionPostsParseType().type);
                }
                 catch (e: Exception) {
                    globalError[Thread.currentThread().name] = e;
                }
                return@w result;
            });
        }
    }
}
