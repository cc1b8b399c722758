/*
 * Fills the reactive questionTypeLists map with question-type lists for categories 1 to 4, keyed
 * "1" to "4", taken from local storage when cached or from the practice API otherwise.
 * loadPracticeTypes chooses the storage key and the API: a week-specific key and reMachineType
 * when practiceStore.isWeekly() is non-empty, else "questionTypeLists" and reqPracticeType. When
 * storage has no data or the read fails, a masked loading indicator is shown and the API is
 * called. The response is then cached under the same key and split by category. An API error only
 * hides the indicator and leaves the map unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

/**
 * The weekly flag is copied into isWeekly first because both the cache key and the API parameter
 * below are built from it.
 */
fun loadPracticeTypes(isWeekly: Ref<Any>, questionTypeLists: Ref<Map<String, UTSArray<QuestionType>>>) {
    isWeekly.value = practiceStore.isWeekly();
    // Each id becomes a map key through JSON.stringify, so 1 is stored under "1".
    val questionTypeIds = _uA<Number>(1, 2, 3, 4);

    // 添加调试日志
    console.log("🎁-----practiceStore.isWeekly-----", practiceStore.isWeekly())
    // A non-empty weekly value gives its own cache, e.g. a value of 3 yields the key
    // "questionTypeLists3".
    if (isWeekly.value != "") {
        val key = "questionTypeLists" + isWeekly.value.toString(10);
        getStorage(GetStorageOptions(
            key = key,
            success = fun(success: GetStorageSuccess) {
                onWeeklyStorageLoaded(questionTypeIds, isWeekly, questionTypeLists, key, success);
            },
            fail = fun(e: UniError) {
                showLoading(ShowLoadingOptions(
                    title = "",
                    mask = true
                ));
                // A failed storage read goes straight to the network, with 0 and the weekly value
                // parsed to a number as parameters.
                practiceApi.reMachineType(PredictQuestionTypeParams(0, parseInt(JSON.stringify(isWeekly.value))))
                    .then(fun(data) {
                        onWeeklyTypesFetchedRetry(key, questionTypeIds, questionTypeLists, data);
                    })
                    .`catch`(fun() {
                        hideLoading(null);
                    });
            }
        ));
    } else {
        getStorage(GetStorageOptions(
            key = "questionTypeLists",
            success = fun(success: GetStorageSuccess) {
                onDefaultStorageLoaded(questionTypeIds, questionTypeLists, success);
            },
            fail = fun(e: UniError) {
                showLoading(ShowLoadingOptions(
                    title = "",
                    mask = true
                ));
                practiceApi.reqPracticeType("0")
                    .then(fun(data) {
                        onDefaultTypesFetchedFromApi(questionTypeIds, questionTypeLists, data);
                    })
                    .`catch`(fun() {
                        hideLoading(null);
                    });
            }
        ));
    }
}
/**
 * Handles a successful storage read of the weekly key, falling back to the weekly API when the
 * stored data is null.
 */
private fun onWeeklyStorageLoaded(
    questionTypeIds: UTSArray<Number>,
    isWeekly: Ref<Any>,
    questionTypeLists: Ref<Map<String, UTSArray<QuestionType>>>,
    key: String,
    success: GetStorageSuccess
) {
    // The stringify-then-parse round trip turns the untyped stored value into a typed QuestionType
    // array.
    if (success.data != null) {
        // 缓存成功，只取对应的专项
        val allTypes = JSON.parse<UTSArray<QuestionType>>(JSON.stringify(success.data));
        // map is used only for its side effect of filling the map; its returned array is not used.
        questionTypeIds.map(
            fun(item){
                val filtered = allTypes?.filter(
                    fun(type): Boolean {
                        // numberEquals compares the category with the id numerically, so a type
                        // with category 2 lands under key "2".
                        return numberEquals(type.category, item);
                    }
);
                // A null parse result stores an empty array, so every one of the four keys is set
                // on this path.
                questionTypeLists.value.set(JSON.stringify(item)!!, if (filtered != null) {
                    filtered;
                } else {
                    _uA();
                });
            }
        );
    } else {
        // 无缓存，拉接口
        showLoading(ShowLoadingOptions(
            title = "",
            mask = true
        ));
        practiceApi.reMachineType(PredictQuestionTypeParams(0, parseInt(JSON.stringify(isWeekly.value))))
            .then(fun(data) {
                onWeeklyTypesFetched(key, questionTypeIds, questionTypeLists, data);
            })
            .`catch`(fun() {
                hideLoading(null);
            });
    }
}
/**
 * Hides the indicator before checking data, so it clears even when the response is null; a null
 * response caches nothing and leaves the map as it was.
 */
private fun onWeeklyTypesFetched(
    key: String,
    questionTypeIds: UTSArray<Number>,
    questionTypeLists: Ref<Map<String, UTSArray<QuestionType>>>,
    data: UTSArray<QuestionType>?
) {
    hideLoading(null);
    if (data != null) {
        // Caching under the same key lets the next call take the storage branch instead of the
        // network.
        setStorage(SetStorageOptions(
            key = key,
            data = data
        ));
        questionTypeIds.map(
            fun(item){
                val filtered = data.filter(
                    fun(type): Boolean {
                        return numberEquals(type.category, item);
                    }
);
                questionTypeLists.value.set(JSON.stringify(item)!!, filtered);
            }
        );
    }
}
/**
 * Runs the same steps as onWeeklyTypesFetched, but is reached from the getStorage fail callback.
 */
private fun onWeeklyTypesFetchedRetry(
    key: String,
    questionTypeIds: UTSArray<Number>,
    questionTypeLists: Ref<Map<String, UTSArray<QuestionType>>>,
    data: UTSArray<QuestionType>?
) {
    hideLoading(null);
    if (data != null) {
        setStorage(SetStorageOptions(
            key = key,
            data = data
        ));
        questionTypeIds.map(
            fun(item){
                val filtered = data.filter(
                    fun(type): Boolean {
                        return numberEquals(type.category, item);
                    }
);
                questionTypeLists.value.set(JSON.stringify(item)!!, filtered);
            }
        );
    }
}
/**
 * Handles the non-weekly storage read the same way as the weekly one, but falls back to
 * reqPracticeType("0").
 */
private fun onDefaultStorageLoaded(
    questionTypeIds: UTSArray<Number>,
    questionTypeLists: Ref<Map<String, UTSArray<QuestionType>>>,
    success: GetStorageSuccess
) {
    if (success.data != null) {
        // 缓存成功，只取对应的专项
        val allTypes = JSON.parse<UTSArray<QuestionType>>(JSON.stringify(success.data));
        questionTypeIds.map(
            fun(item){
                val filtered = allTypes?.filter(
                    fun(type): Boolean {
                        return numberEquals(type.category, item);
                    }
);
                questionTypeLists.value.set(JSON.stringify(item)!!, if (filtered != null) {
                    filtered;
                } else {
                    _uA();
                });
            }
        );
    } else {
        // 无缓存，拉接口
        showLoading(ShowLoadingOptions(
            title = "",
            mask = true
        ));
        practiceApi.reqPracticeType("0")
            .then(fun(data) {
                onDefaultTypesFetched(questionTypeIds, questionTypeLists, data);
            })
            .`catch`(fun() {
                hideLoading(null);
            });
    }
}
/**
 * Caches the fetched list under the shared "questionTypeLists" key, then splits it by category
 * into the map.
 */
private fun onDefaultTypesFetched(
    questionTypeIds: UTSArray<Number>,
    questionTypeLists: Ref<Map<String, UTSArray<QuestionType>>>,
    data: UTSArray<QuestionType>?
) {
    hideLoading(null);
    if (data != null) {
        setStorage(SetStorageOptions(
            key = "questionTypeLists",
            data = data
        ));
        questionTypeIds.map(
            fun(item){
                val filtered = data.filter(
                    fun(type): Boolean {
                        return numberEquals(type.category, item);
                    }
);
                questionTypeLists.value.set(JSON.stringify(item)!!, filtered);
            }
        );
    }
}
/**
 * Same steps as onDefaultTypesFetched, reached when the default storage read fails.
 */
private fun onDefaultTypesFetchedFromApi(
    questionTypeIds: UTSArray<Number>,
    questionTypeLists: Ref<Map<String, UTSArray<QuestionType>>>,
    data: UTSArray<QuestionType>?
) {
    hideLoading(null);
    if (data != null) {
        setStorage(SetStorageOptions(
            key = "questionTypeLists",
            data = data
        ));
        questionTypeIds.map(
            fun(item){
                val filtered = data.filter(
                    fun(type): Boolean {
                        return numberEquals(type.category, item);
                    }
);
                questionTypeLists.value.set(JSON.stringify(item)!!, filtered);
            }
        );
    }
}
