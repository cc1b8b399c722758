/*
 * Loads one question's detail for the practice screen and writes every result into reactive refs
 * owned by the caller. It first syncs the current index with the question list, then fetches the
 * detail and records which question to preload next. It then post-processes the detail: it orders
 * the child questions, records the last-answered question and measures the header after the next
 * render. The two callbacks are read from ObjectRef holders when needed and run only if set.
 * Failures set loadError, and a "Not found" error moves on to the next question.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.match
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import kotlin.jvm.internal.Ref.ObjectRef

// 加载题目详情内容
suspend fun loadQuestionDetailBody (
  questionId : Ref<String>,
  questionList : Ref<UTSArray<QuestionListItem>>,
  currentQuestionIndex : Ref<Number>,
  from : Ref<String?>,
  taskId : Ref<String>,
  preLoadQuestionId : Ref<String>,
  loadError : Ref<Boolean>,
  questionDetail : Ref<QuestionDetail?>,
  materialOriginSwitch : Ref<Boolean?>,
  questionTypeId : Ref<String?>,
  categoryId : Ref<String?>,
  isNeedFooter : ComputedRef<Boolean>,
  isPracticing : Ref<Boolean>,
  handlePracticeButtonClick : ObjectRef<(() -> Unit)?>,
  goToNextQuestion : ObjectRef<(() -> Unit)?>,
  header : Ref<UniElement?>,
  headerHeight : Ref<Number>
) {
  // An empty id returns before any ref is touched, so loadError and questionDetail keep their
  // previous values.
  if (questionId.value == "") {
    return
  }
  run {
    // 更新当前题目索引
    val currentIndex = questionList.value.findIndex(fun(item: QuestionListItem): Boolean {
      return item.id == questionId.value
    })
    console.log(
      "🌈-----currentIndex-----", 
      currentIndex
    )
    // findIndex gives -1 when the id is not in the list, and then the previous index is kept.
    if (currentIndex > -1) {
      currentQuestionIndex.value = currentIndex
    }
    // 加载题目详情
    try {
      val questionDetailResponse = practiceApi.reqPracticeQDetail(questionId.value).await()
      // 如果来自训练营，保存进度
      if (from.value == "trainingCamp") {
        trainingCampApi.reqSaveBootcampProgress(taskId.value, questionId.value)
      }
      // 更新预加载的题目ID（用于下一题预加载）
      if (currentQuestionIndex.value < (questionList.value.length - 1) && questionList.value.length > 0) {
        preLoadQuestionId.value = questionList.value.get((currentQuestionIndex.value + 1)).id
      }
      // 成功加载，重置错误状态
      loadError.value = false
      // 判断是否有题目详情
      if (questionDetailResponse != null) {
        // 成功获取到题目详情
        
        // 定义用于提取最后一个数字的辅助函数
        fun getLastNumber(str: String?): Number {
          if (str == null || str == "") {
            return 0
          }
          // 使用正则表达式匹配字符串末尾的数字
          val match = str.match(UTSRegExp("""\d+$""", ""))
          // Only trailing digits count: "Part 12" gives 12, and a value with no trailing digits
          // gives 0.
          return if (match != null) {
            val matchedNumber = match[0]
            parseInt(matchedNumber ?: "0")
          } else {
            0
          }
        }
        // 对聚合题子题目进行排序
        val materialPoint = questionDetailResponse.childrenQuestionDetail
        if (materialPoint != null) {
          if (materialPoint.length > 0) {
            // The comparator sorts in place, ascending by trailing number: "Q3" sorts before "Q12"
            // because 3 - 12 is negative, which a plain string sort would not do.
            materialPoint.sort(fun(a: ChildrenQuestionDetail, b: ChildrenQuestionDetail): Number {
              val aNumber = getLastNumber(a.materialPoint ?: "")
              val bNumber = getLastNumber(b.materialPoint ?: "")
              return aNumber - bNumber
            })
          }
        }
        // 赋值
        questionDetail.value = questionDetailResponse
        // 判断是否是 RTS 题型
        if (questionDetail.value?.questionType == "RTS") {
          materialOriginSwitch.value = true
        }
        // 保存最後回答題目記錄
        if (questionTypeId.value != "" && categoryId.value != "") {
          practiceStore.isWeekly() == ""
          saveLastQuestionRecord(
            LastQuestionRecord(
              questionTypeId = questionTypeId.value ?: "",
              questionId = questionId.value,
              categoryId = categoryId.value ?: "",
              timestamp = Date.now(),
              questionDetail = questionDetailResponse
            ),
            practiceStore.isWeekly()
          )
        }
        // 计算 header 高度
        nextTick(fun() {
          val headerElement = header.value
          if (headerElement != null) {
            headerHeight.value = headerElement.offsetHeight
          }
        })
        // 检查题目材料中是否有媒体文件
        val hasAudio = questionDetail.value?.materials?.some(fun(m: Material): Boolean {
          return m.type == "mp3"
        })
        val hasVideo = questionDetail.value?.materials?.some(fun(m: Material): Boolean {
          return m.type == "mp4"
        })
        // 如果是在视图模式下，没有媒体资源，无思考时间，并且没有进入练习模式，则自动进入练习模式
        if (isNeedFooter.value && hasAudio == false && hasVideo == false && numberEquals(questionDetail.value?.ponderTime, 0) && !isPracticing.value) {
          if (handlePracticeButtonClick.element != null) {
            handlePracticeButtonClick.element?.invoke()
          }
        }
      } else {
        // API 返回成功，但题目详情为 null
        questionDetail.value = null
      }
    }
     catch (error: UTSError) {
      // catch 捕获到了 API 返回的错误（例如 msg 为 "Not found"）
      console.error("加载题目详情失败:", error)
      // 设置错误状态
      loadError.value = true
      
      // 检查错误信息是否为 "Not found"
      if (error.message?.includes("Not found") == true) {
        // 如果是 "Not found"，则自动跳转到下一题
        if (goToNextQuestion.element != null) {
          goToNextQuestion.element?.invoke()
        }
      } else {
        // 其他类型的错误，或者通用失败
        questionDetail.value = null
      }
    }
  }
}
