/*
 * Wraps a BootcampTaskType the same way the plan wrapper wraps a plan, and the data lives only in
 * __v_raw. Getters route each raw field through _tRG along with the readonly and shallow flags.
 * Setters check __v_canSet, write the raw field, then pass the old and new values to _tRS. Clones
 * share the raw object and differ only in their flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class BootcampTaskTypeReactiveObject : BootcampTaskType, IUTSReactive<BootcampTaskType> {
  override var __v_raw: BootcampTaskType
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * The values given to super fill inherited fields that the overriding accessors never use, so
   * __v_raw remains the only store of data.
   */
  constructor(__v_raw: BootcampTaskType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.taskId, __v_raw.dayNumber, __v_raw.taskName, __v_raw.questionCount, __v_raw.currentQuestionId, __v_raw.questionIdList, __v_raw.isCompleted, __v_raw.isLocked) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * A clone built with __v_isReadonly true still points at the same raw task, so it sees writes
   * made through a writable wrapper.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BootcampTaskTypeReactiveObject {
    return BootcampTaskTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  override var taskId: String?
  get() {
    return _tRG(this.__v_raw, "taskId", this.__v_raw.taskId, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    // A refused key makes the assignment a silent no-op: the raw taskId is unchanged and _tRS is
    // not called.
    if (!this.__v_canSet("taskId")) {
      return
    }
    // Captures the previous value before overwriting it, so that _tRS receives both the old and
    // the new taskId.
    val taskId = this.__v_raw.taskId
    this.__v_raw.taskId = value
    _tRS(this.__v_raw, "taskId", taskId, value)
  }
  override var dayNumber: Number?
  get() {
    return _tRG(this.__v_raw, "dayNumber", this.__v_raw.dayNumber, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("dayNumber")) {
      return
    }
    val dayNumber = this.__v_raw.dayNumber
    this.__v_raw.dayNumber = value
    _tRS(this.__v_raw, "dayNumber", dayNumber, value)
  }
  override var taskName: String?
  get() {
    return _tRG(this.__v_raw, "taskName", this.__v_raw.taskName, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("taskName")) {
      return
    }
    val taskName = this.__v_raw.taskName
    this.__v_raw.taskName = value
    _tRS(this.__v_raw, "taskName", taskName, value)
  }
  override var questionCount: Number?
  get() {
    return _tRG(this.__v_raw, "questionCount", this.__v_raw.questionCount, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("questionCount")) {
      return
    }
    val questionCount = this.__v_raw.questionCount
    this.__v_raw.questionCount = value
    _tRS(this.__v_raw, "questionCount", questionCount, value)
  }
  override var currentQuestionId: String?
  get() {
    return _tRG(this.__v_raw, "currentQuestionId", this.__v_raw.currentQuestionId, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("currentQuestionId")) {
      return
    }
    val currentQuestionId = this.__v_raw.currentQuestionId
    this.__v_raw.currentQuestionId = value
    _tRS(this.__v_raw, "currentQuestionId", currentQuestionId, value)
  }
  /**
   * Assigning a new list goes through this setter; adding or removing ids in the existing list
   * does not.
   */
  override var questionIdList: UTSArray<String>?
  get() {
    return _tRG(this.__v_raw, "questionIdList", this.__v_raw.questionIdList, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("questionIdList")) {
      return
    }
    val questionIdList = this.__v_raw.questionIdList
    this.__v_raw.questionIdList = value
    _tRS(this.__v_raw, "questionIdList", questionIdList, value)
  }
  /**
   * isCompleted and isLocked are nullable, so a task can hold null here, which is distinct from
   * false, until a value is set.
   */
  override var isCompleted: Boolean?
  get() {
    return _tRG(this.__v_raw, "isCompleted", this.__v_raw.isCompleted, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("isCompleted")) {
      return
    }
    val isCompleted = this.__v_raw.isCompleted
    this.__v_raw.isCompleted = value
    _tRS(this.__v_raw, "isCompleted", isCompleted, value)
  }
  override var isLocked: Boolean?
  get() {
    return _tRG(this.__v_raw, "isLocked", this.__v_raw.isLocked, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("isLocked")) {
      return
    }
    val isLocked = this.__v_raw.isLocked
    this.__v_raw.isLocked = value
    _tRS(this.__v_raw, "isLocked", isLocked, value)
  }
}
