/*
 * Loads bootcamp plans from trainingCampApi and turns them into CampItem cards in
 * trainingCampList, with trainingCampLoading set while the request runs. A null, empty or failed
 * response leaves the list empty.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.indexOf
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.substring
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.utsArrayOf

suspend fun fetchTrainingCampList(trainingCampLoading: Ref<Boolean>, trainingCampList: Ref<UTSArray<CampItem>>): Unit {
	trainingCampLoading.value = true;
	try {
		val data = trainingCampApi.reqGetBootcampPlans("all").await();
		if ((null != data && data.length > 0)) {
			// Only the first four plans are kept.
			trainingCampList.value = data.slice(0, 4).map(fun(item): CampItem {
				val nameStr = item.name;
				val separatorIndex = nameStr.indexOf(" ");
				// A null or empty typeColor falls back to the default, which is then lowercased
				// for the gradient.
				val rawColor = if (item.typeColor != "" && item.typeColor != null) {
					item.typeColor;
				} else {
					"#FF9A9E";
				};
				val color = rawColor.toLowerCase();
				// The name is split at its first space: "Go Camp" gives separatorIndex 2, title
				// "Go" and subtitle "Camp", while a name with no space becomes the whole title
				// with an empty subtitle.
				return CampItem(id = item.id, name = item.name, title = if (!numberEquals(separatorIndex, -1)) {
					nameStr.substring(0, separatorIndex);
				} else {
					nameStr;
				}, subtitle = if (!numberEquals(separatorIndex, -1)) {
					nameStr.substring(separatorIndex + 1);
				} else {
					"";
				}, description = item.description, participants = item.signUpCount, level = if (item.vip) {
					"vip";
				} else {
					"free";
				}, coverBg = "linear-gradient(to bottom right, #ffffff, " + color + ")", price = color, durationDays = item.durationDays, estimatedTime = item.estimatedTime);
			});
		} else {
			trainingCampList.value = utsArrayOf();
		}
	}
	catch (err: Throwable) {
		console.error("获取训练营列表失败:", err);
		trainingCampList.value = utsArrayOf();
	}
	finally {
		// This runs on success and failure alike, so the loading flag is always cleared.
		trainingCampLoading.value = false;
	}
}
