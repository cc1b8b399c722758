/*
 * Fetches the exam-paper list for one type. It posts to the exam-paper list path through
 * ExamPaperRequestExecutor with the user's token and a language code, and awaits whatever the
 * handlers resolve. It then re-serialises that value and parses it with the ExamPaperListType
 * token into UTSArray<ExamPaper>.
 */
package uni.UNI4365B32

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.globalError
import io.dcloud.uts.includes
import io.dcloud.uts.string

/**
 * 题库数据
 */
suspend fun reqExamPaperList(examPaperType: string): UTSArray<ExamPaper>? {
    val url = "/service-pte/query/exam-paper/list/" + examPaperType;
    val t = ExamPaperListRawType().type;
    val xrq = xRequest();
    val token = userStore.getToken();
    val jsonData = _uO()
    xRequest.hostUrl = "https://exam-service.example/";
    val isOauth2 = url.includes("oauth2");
    val i18n = i18n;
    // Locales other than zh-CN and en-US fall back to "zh".
    var Locale = "zh";
    if (i18n!!.global.locale.value == "zh-CN") {
        Locale = "zh";
    }
    else if (i18n.global.locale.value == "en-US") {
        Locale = "en";
    }
    // Info toasts are off, so generic failures reject without a toast, though the 401 and 403
    // branches still show messages.
    val result = UTSPromise<Any?>(ExamPaperRequestExecutor(url, "POST", jsonData, token, isOauth2, Locale, false, false, xrq, t, false, false, null) as ((resolve: (value: Any?) -> Unit, reject: (err: Any?) -> Unit) -> Unit)).await();
    val resultString = JSON.stringify(result);
    // 目标类型为String时直接返回字符串
    if ("String" == UTSArray::class.java.getSimpleName()) {
        return resultString as UTSArray<ExamPaper>;
    }
    // Parse failures return null, with the exception left in globalError for this thread.
    globalError[Thread.currentThread().name] = null;
    var examPapers: UTSArray<ExamPaper>? = null;
    try {
        examPapers = JSON.cacheParseGson.fromJson<UTSArray<ExamPaper>>(resultString, ExamPaperListType().type);
    }
    catch (e: Exception) {
        globalError[Thread.currentThread().name] = e;
    }
    return examPapers;
}
