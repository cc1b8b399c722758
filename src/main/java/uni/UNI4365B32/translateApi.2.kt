/*
 * Offers six request entry points as static companion functions. Each one passes its argument
 * unchanged to the function of the same name with a 1 suffix. It then turns that function's result
 * into a UTSPromise with wrapUTSPromise, so callers can await or chain it. The wrappers hold no
 * state of their own and need no particular call order.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import java.lang.reflect.Type
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

open class translateApi {
	/**
	 * Because these are companion members, callers write translateApi.reqTranslateList(...)
	 * without creating an instance.
	 */
	companion object {
		fun reqTranslateList(data: ListPrams): UTSPromise<WordData> {
			return wrapUTSPromise(reqTranslateList1(data))
		}
		/**
		 * This result type is an array of WordbookList rather than a single object.
		 */
		fun reqJoinTranslateList(data: Word): UTSPromise<UTSArray<WordbookList>> {
			return wrapUTSPromise(reqJoinTranslateList1(data))
		}
		fun reqWordbookDetail(data: String): UTSPromise<WordListResponse> {
			return wrapUTSPromise(reqWordbookDetail1(data))
		}
		/**
		 * Both this call and reqSetMasterStatus settle with a plain String rather than a
		 * structured response type.
		 */
		fun reqDelTranslateList(data: DelFavoriteId): UTSPromise<String> {
			return wrapUTSPromise(reqDelTranslateList1(data))
		}
		fun reqDelFavorite(data: FavoriteIdList): UTSPromise<FavoriteResponse> {
			return wrapUTSPromise(reqDelFavorite1(data))
		}
		fun reqSetMasterStatus(data: MasterStatusParams): UTSPromise<String> {
			return wrapUTSPromise(reqSetMasterStatus1(data))
		}
	}
}
