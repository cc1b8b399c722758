/*
 * Holds one training camp plan as nullable fields that all default to null, with its daily tasks
 * kept in schedule. __v_create lets the reactivity layer wrap an instance in
 * BootcampPlanTypeReactiveObject.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class BootcampPlanType (
  /** 训练营 id */
  open var planId: String? = null,
  /** 训练营标题 */
  open var title: String? = null,
  /** 训练营图片 */
  open var image: String? = null,
  /** 训练营描述 */
  open var description: String? = null,
  /** 训练营难度 */
  open var difficulty: Number? = null,
  /** 训练营持续天数 */
  open var durationDays: Number? = null,
  /** 报名状态 */
  open var signUpStatus: String? = null,
  /** 报名人数 */
  open var signUpCount: Number? = null,
  /** 训练营课表 */
  open var schedule: UTSArray<BootcampTaskType>? = null,
  /** 是否为VIP训练营 */
  open var vip: Boolean? = null,
  /** 训练营预计时间 */
  open var estimatedTime: Number? = null) : UTSReactiveObject() {
  /**
   * Passes this instance itself as the raw target, so the wrapper reads and writes these same
   * fields.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
  return BootcampPlanTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
}
}
