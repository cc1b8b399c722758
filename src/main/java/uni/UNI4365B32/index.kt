/*
 * Wires the app together: the app component with its globalData, the getApp accessor pages use,
 * the route table and the entry point. main first calls restoreStores, then registers every route
 * and sets the config, and only then hands UniAppHost.mount the app built by createSSRApp from
 * GenAppClass together with a new GenApp. Route registration order counts, since the first entry
 * is the launch page. getApp casts whatever the host holds back to GenApp.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.PageStack
import io.dcloud.uniapp.framework.UniAppHost
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.createSSRApp

/**
 * The app component (App.uvue): holds the app-wide globalData.
 */
open class GenApp : BaseApp {
	/**
	 * Each GenApp starts with its own new GenGlobalData.
	 */
	open var globalData: GenGlobalData = GenGlobalData()
	constructor() : super() {}
}

/**
 * Built once when the file loads; every createApp call hands this same component definition to
 * createSSRApp.
 */
val GenAppClass = CreateVueComponent(GenApp::class.java)

/**
 * The running app, as pages reach it with getApp().
 */
fun getApp(): GenApp {
	// Unchecked cast: throws if UniAppHost.app is null or holds an app of another class.
	return UniAppHost.app as GenApp
}

fun createApp(): VueApp {
	// Returns a new VueApp on every call; main calls it once.
	return createSSRApp(GenAppClass)
}

/**
 * The route table: every page by its path, the first one opens at launch. Tab pages are the
 * ones the tab bar shows (switchTab only goes to these). A page whose class is not in the build
 * stays in the table; opening it fails with "not in the build".
 */
fun definePageRoutes() {
	// First entry, so this is the launch page. The four tab pages pass true and a title string;
	// all later pages use the two-argument form.
	PageStack.register("pages/index/index", GenPagesIndexIndexClass, true, "首页")
	PageStack.register("pages/course/course", GenPagesCourseCourseClass, true, "课程")
	PageStack.register("pages/circle/circle", GenPagesCircleCircleClass, true, "圈子")
	PageStack.register("pages/me/me", GenPagesMeMeClass, true, "我的")
	// The path string is the key a page is registered under, so it must match exactly, including
	// spellings such as contac, wodesDetail and PraticeRecords.
	PageStack.register("pages/user/login", GenPagesUserLoginClass)
	PageStack.register("pages/user/register", GenPagesUserRegisterClass)
	PageStack.register("pages/user/forget", GenPagesUserForgetClass)
	PageStack.register("pages/user/userDetail", GenPagesUserUserDetailClass)
	PageStack.register("pages/user/changePassword/changePassword", GenPagesUserChangePasswordChangePasswordClass)
	PageStack.register("pages/user/logoff", GenPagesUserLogoffClass)
	PageStack.register("pages/me/language/language", GenPagesMeLanguageLanguageClass)
	PageStack.register("pages/me/contac/contac", GenPagesMeContacContacClass)
	PageStack.register("pages/me/orderList/orderList", GenPagesMeOrderListOrderListClass)
	PageStack.register("pages/me/practiceReview/practiceReview", GenPagesMePracticeReviewPracticeReviewClass)
	PageStack.register("pages/me/words/index", GenPagesMeWordsIndexClass)
	PageStack.register("pages/me/words/wodesDetail/wodesDetail", GenPagesMeWordsWodesDetailWodesDetailClass)
	PageStack.register("pages/me/questionFeedBack/questionFeedBack", GenPagesMeQuestionFeedBackQuestionFeedBackClass)
	PageStack.register("pages/me/privacyPolicy/privacyPolicy", GenPagesMePrivacyPolicyPrivacyPolicyClass)
	PageStack.register("pages/me/vip/payment", GenPagesMeVipPaymentClass)
	PageStack.register("pages/me/vip/vip", GenPagesMeVipVipClass)
	PageStack.register("pages/me/favorites/favorites", GenPagesMeFavoritesFavoritesClass)
	PageStack.register("pages/me/practiceDetail/correctlyExercise", GenPagesMePracticeDetailCorrectlyExerciseClass)
	PageStack.register("pages/index/practice/categoryList/categoryList", GenPagesIndexPracticeCategoryListCategoryListClass)
	PageStack.register("pages/index/practice/questionList/questionList", GenPagesIndexPracticeQuestionListQuestionListClass)
	PageStack.register("pages/index/practice/questionSearch/questionSearch", GenPagesIndexPracticeQuestionSearchQuestionSearchClass)
	PageStack.register("pages/index/practice/PraticeRecords/PraticeRecords", GenPagesIndexPracticePraticeRecordsPraticeRecordsClass)
	PageStack.register("pages/index/practice/mp3QuestionList/mp3QuestionList", GenPagesIndexPracticeMp3QuestionListMp3QuestionListClass)
	PageStack.register("pages/index/practice/questionDetail/questionDetail", GenPagesIndexPracticeQuestionDetailQuestionDetailClass)
	PageStack.register("pages/index/practice/AIScore/AIScore", GenPagesIndexPracticeAIScoreAIScoreClass)
	PageStack.register("pages/index/practice/practiceReview/practiceReview", GenPagesIndexPracticePracticeReviewPracticeReviewClass)
	PageStack.register("pages/index/mockExam/mockExam", GenPagesIndexMockExamMockExamClass)
	PageStack.register("pages/index/mockExam/ExamRecords/ExamRecords", GenPagesIndexMockExamExamRecordsExamRecordsClass)
	PageStack.register("pages/index/mockExam/mockExamDetail/mockExamDetail", GenPagesIndexMockExamMockExamDetailMockExamDetailClass)
	PageStack.register("pages/index/mockExam/examHistory/examHistory", GenPagesIndexMockExamExamHistoryExamHistoryClass)
	PageStack.register("pages/mp3/mp3", GenPagesMp3Mp3Class)
	PageStack.register("pages/dictation/dictationCatory/dictationCatory", GenPagesDictationDictationCatoryDictationCatoryClass)
	PageStack.register("pages/dictation/dictationDetail/dictationDetail", GenPagesDictationDictationDetailDictationDetailClass)
	PageStack.register("pages/dictation/dictationList/dictationList", GenPagesDictationDictationListDictationListClass)
	PageStack.register("pages/streamPractice/streamPractice", GenPagesStreamPracticeStreamPracticeClass)
	PageStack.register("pages/streamPractice/streamPracticeDetail/streamPracticeDetail", GenPagesStreamPracticeStreamPracticeDetailStreamPracticeDetailClass)
	PageStack.register("pages/streamPractice/streamPracticeResult/streamPracticeResult", GenPagesStreamPracticeStreamPracticeResultStreamPracticeResultClass)
	PageStack.register("pages/trainingCamp/trainingCamp", GenPagesTrainingCampTrainingCampClass)
	PageStack.register("pages/trainingCamp/trainingCampDetail/trainingCampDetail", GenPagesTrainingCampTrainingCampDetailTrainingCampDetailClass)
	PageStack.register("pages/guide/guide", GenPagesGuideGuideClass)
	PageStack.register("pages/guide/guideDetail/guideDetail", GenPagesGuideGuideDetailGuideDetailClass)
	PageStack.register("pages/course/courseDetail/courseDetail", GenPagesCourseCourseDetailCourseDetailClass)
	PageStack.register("pages/feedBack/feedBack", GenPagesFeedBackFeedBackClass)
	PageStack.register("pages/circle/circleDetail/circleDetail", GenPagesCircleCircleDetailCircleDetailClass)
	PageStack.register("pages/circle/userPage/userPage", GenPagesCircleUserPageUserPageClass)
	PageStack.register("pages/circle/tagListPage/tagListPage", GenPagesCircleTagListPageTagListPageClass)
	PageStack.register("pages/assistant/situationalList/situationalList", GenPagesAssistantSituationalListSituationalListClass)
	PageStack.register("pages/assistant/assistantChat/assistantChat", GenPagesAssistantAssistantChatAssistantChatClass)
	PageStack.register("pages/assistant/knowledgeBase/knowledgeBase", GenPagesAssistantKnowledgeBaseKnowledgeBaseClass)
	PageStack.register("pages/assistant/chunkingTool/chunkingTool", GenPagesAssistantChunkingToolChunkingToolClass)
	// Registered the same two-argument way as every other non-tab page.
	PageStack.register("pages/DialogPage/DialogPage", GenPagesDialogPageDialogPageClass)
	PageStack.register("pages/tipsModal/tipsModal", GenPagesTipsModalTipsModalClass)
	PageStack.register("pages/vipModal/vipModal", GenPagesVipModalVipModalClass)
	PageStack.register("pages/permissionExplan/permissionExplan", GenPagesPermissionExplanPermissionExplanClass)
}

fun defineAppConfig() {
	// A new UniAppConfig on each call; main sets it before mounting, so the host has it when the
	// app starts.
	UniAppHost.config = UniAppConfig()
}

/**
 * The app's start: routes, config, then the app is mounted and opens its first page.
 */
fun main() {
	// Called before route registration and mounting, so whatever it sets up is in place before the
	// first page opens.
	restoreStores()
	definePageRoutes()
	defineAppConfig()
	// mount receives both the VueApp from createApp and a separately constructed GenApp.
	UniAppHost.mount(createApp(), GenApp())
}
