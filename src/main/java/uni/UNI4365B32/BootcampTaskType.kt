/*
 * Holds one day's task in a training camp as nullable fields that default to null, including its
 * list of question ids. __v_create wraps an instance in BootcampTaskTypeReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class BootcampTaskType (
  /** 训练营任务 id */
  open var taskId: String? = null,
  /** 第几天 */
  open var dayNumber: Number? = null,
  /** 任务名称 */
  open var taskName: String? = null,
  /** 该任务队列中题目数 */
  open var questionCount: Number? = null,
  /** 当前题目 id */
  open var currentQuestionId: String? = null,
  /** 该任务队列中题目 id 列表 */
  open var questionIdList: UTSArray<String>? = null,
  /** 是否已完成 */
  open var isCompleted: Boolean? = null,
  /** 是否已锁定 */
  open var isLocked: Boolean? = null) : UTSReactiveObject() {
  /**
   * The instance itself becomes the wrapper's raw target.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
  return BootcampTaskTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}
}
