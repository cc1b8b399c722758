/*
 * Holds thirteen nullable query fields, all defaulting to null, most typed Any. __v_create hands
 * out a DefaultParamsReactiveObject wrapping this same instance with the requested flags, so
 * writes through that view change these fields.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject

open class DefaultParams (
  open var questionTypeId: String? = null,
  open var frequencyLevel: Any? = null,
  open var difficultyLevel: Any? = null,
  open var trainingLevel: Any? = null,
  open var favoriteId: Any? = null,
  open var startTime: Any? = null,
  open var endTime: Any? = null,
  open var practicable: Any? = null,
  open var markId: Any? = null,
  open var questionId: String? = null,
  open var diQueryType: Any? = null,
  open var machineDate: Any? = null,
  open var domainTags: Any? = null,
) : UTSReactiveObject() {
 override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return DefaultParamsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
 }
}
