/*
 * Wraps a BootcampPlanType so that each field access goes through the uni-app Vue reactivity
 * helpers, while the data itself stays in the wrapped raw object. The constructor stores the raw
 * object and three flags. Each overriding getter passes the raw field's current value, its key and
 * the readonly and shallow flags to _tRG, and returns whatever _tRG gives back. Each setter first
 * asks __v_canSet, then writes the raw field and reports the old and new values to _tRS. __v_clone
 * makes another wrapper over the same raw object, so writes through either wrapper show up in
 * both.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class BootcampPlanTypeReactiveObject : BootcampPlanType, IUTSReactive<BootcampPlanType> {
  override var __v_raw: BootcampPlanType
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * The raw values are also handed to the superclass constructor, but the overriding accessors
   * below never read those inherited fields; every read and write goes to __v_raw.
   */
  constructor(__v_raw: BootcampPlanType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.planId, __v_raw.title, __v_raw.image, __v_raw.description, __v_raw.difficulty, __v_raw.durationDays, __v_raw.signUpStatus, __v_raw.signUpCount, __v_raw.schedule, __v_raw.vip, __v_raw.estimatedTime) {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * Keeps the same __v_raw and changes only the flags; for example, a readonly view and a writable
   * view of one plan share the same data.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): BootcampPlanTypeReactiveObject {
    return BootcampPlanTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  /**
   * Every property below follows this pattern. The getter reads the raw field fresh on each call,
   * so a value set directly on the raw object is seen here too.
   */
  override var planId: String?
  get() {
    return _tRG(this.__v_raw, "planId", this.__v_raw.planId, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    // When __v_canSet refuses the key, the assignment is dropped without an error, the raw field
    // keeps its value and _tRS is not called.
    if (!this.__v_canSet("planId")) {
      return
    }
    // The old value must be read before the write because _tRS is given both; reading it
    // afterwards would pass the new value twice.
    val planId = this.__v_raw.planId
    this.__v_raw.planId = value
    _tRS(this.__v_raw, "planId", planId, value)
  }
  override var title: String?
  get() {
    return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("title")) {
      return
    }
    val title = this.__v_raw.title
    this.__v_raw.title = value
    _tRS(this.__v_raw, "title", title, value)
  }
  override var image: String?
  get() {
    return _tRG(this.__v_raw, "image", this.__v_raw.image, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("image")) {
      return
    }
    val image = this.__v_raw.image
    this.__v_raw.image = value
    _tRS(this.__v_raw, "image", image, value)
  }
  override var description: String?
  get() {
    return _tRG(this.__v_raw, "description", this.__v_raw.description, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("description")) {
      return
    }
    val description = this.__v_raw.description
    this.__v_raw.description = value
    _tRS(this.__v_raw, "description", description, value)
  }
  override var difficulty: Number?
  get() {
    return _tRG(this.__v_raw, "difficulty", this.__v_raw.difficulty, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("difficulty")) {
      return
    }
    val difficulty = this.__v_raw.difficulty
    this.__v_raw.difficulty = value
    _tRS(this.__v_raw, "difficulty", difficulty, value)
  }
  override var durationDays: Number?
  get() {
    return _tRG(this.__v_raw, "durationDays", this.__v_raw.durationDays, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("durationDays")) {
      return
    }
    val durationDays = this.__v_raw.durationDays
    this.__v_raw.durationDays = value
    _tRS(this.__v_raw, "durationDays", durationDays, value)
  }
  override var signUpStatus: String?
  get() {
    return _tRG(this.__v_raw, "signUpStatus", this.__v_raw.signUpStatus, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("signUpStatus")) {
      return
    }
    val signUpStatus = this.__v_raw.signUpStatus
    this.__v_raw.signUpStatus = value
    _tRS(this.__v_raw, "signUpStatus", signUpStatus, value)
  }
  override var signUpCount: Number?
  get() {
    return _tRG(this.__v_raw, "signUpCount", this.__v_raw.signUpCount, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("signUpCount")) {
      return
    }
    val signUpCount = this.__v_raw.signUpCount
    this.__v_raw.signUpCount = value
    _tRS(this.__v_raw, "signUpCount", signUpCount, value)
  }
  /**
   * Only replacing the whole array reference goes through this setter; changing elements inside
   * the existing array does not.
   */
  override var schedule: UTSArray<BootcampTaskType>?
  get() {
    return _tRG(this.__v_raw, "schedule", this.__v_raw.schedule, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("schedule")) {
      return
    }
    val schedule = this.__v_raw.schedule
    this.__v_raw.schedule = value
    _tRS(this.__v_raw, "schedule", schedule, value)
  }
  override var vip: Boolean?
  get() {
    return _tRG(this.__v_raw, "vip", this.__v_raw.vip, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("vip")) {
      return
    }
    val vip = this.__v_raw.vip
    this.__v_raw.vip = value
    _tRS(this.__v_raw, "vip", vip, value)
  }
  override var estimatedTime: Number?
  get() {
    return _tRG(this.__v_raw, "estimatedTime", this.__v_raw.estimatedTime, this.__v_isReadonly, this.__v_isShallow)
  }
  set(value) {
    if (!this.__v_canSet("estimatedTime")) {
      return
    }
    val estimatedTime = this.__v_raw.estimatedTime
    this.__v_raw.estimatedTime = value
    _tRS(this.__v_raw, "estimatedTime", estimatedTime, value)
  }
}
