/*
 * Presents a DefaultParams through a wrapper whose thirteen overridden properties all read and
 * write the instance held in __v_raw, not the fields inherited from the superclass. Reads go
 * through _tRG with the wrapper's readonly and shallow flags. Writes first ask __v_canSet, then
 * store into __v_raw and pass the old and new value to _tRS. Wrappers made by __v_clone share one
 * raw object, so a write through any of them is seen by all.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor receives the raw object's current values, but those inherited fields
 * stay a snapshot, since every property below overrides its accessors and never touches them.
 */
class DefaultParamsReactiveObject(
    __v_raw: DefaultParams,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean,
): DefaultParams(__v_raw.questionTypeId, __v_raw.frequencyLevel, __v_raw.difficultyLevel, __v_raw.trainingLevel, __v_raw.favoriteId, __v_raw.startTime, __v_raw.endTime, __v_raw.practicable, __v_raw.markId, __v_raw.questionId, __v_raw.diQueryType, __v_raw.machineDate, __v_raw.domainTags), IUTSReactive<DefaultParams> {
  /**
   * The instance that owns the real values; clones get this same reference.
   */
  override var __v_raw: DefaultParams
  /**
   * The three flags are fixed per wrapper, and the readonly and shallow ones go to _tRG on every
   * read.
   */
  override var __v_isReadonly: Boolean
  override var __v_isShallow: Boolean
  override var __v_skip: Boolean
  /**
   * Set here because the overriding declarations above have no initializers.
   */
  init {
    this.__v_raw = __v_raw
    this.__v_isReadonly = __v_isReadonly
    this.__v_isShallow = __v_isShallow
    this.__v_skip = __v_skip
  }
  /**
   * Builds a sibling wrapper over the same raw object with new flags, so changes made through
   * either land on one DefaultParams.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DefaultParamsReactiveObject {
    return DefaultParamsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  /**
   * A read passes the raw object, the key, the raw value and both flags to _tRG and returns its
   * result, not the raw field directly.
   */
  override var questionTypeId: String?
      get() {
          return _tRG(__v_raw, "questionTypeId", __v_raw.questionTypeId, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          // When __v_canSet refuses the key, the assignment is dropped silently: the raw field
          // keeps its value and _tRS is never called.
          if (!__v_canSet("questionTypeId")) {
              return
          }
          // The old value must be taken before the raw field is overwritten, or it could not be
          // handed on; changing questionTypeId from null to "a" gives _tRS null and then "a".
          val _questionTypeId = __v_raw.questionTypeId;
          __v_raw.questionTypeId = value
          _tRS(__v_raw, "questionTypeId", _questionTypeId, value)
      }
  override var frequencyLevel: Any?
      get() {
          return _tRG(__v_raw, "frequencyLevel", __v_raw.frequencyLevel, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("frequencyLevel")) {
              return
          }
          val _frequencyLevel = __v_raw.frequencyLevel;
          __v_raw.frequencyLevel = value
          _tRS(__v_raw, "frequencyLevel", _frequencyLevel, value)
      }
  override var difficultyLevel: Any?
      get() {
          return _tRG(__v_raw, "difficultyLevel", __v_raw.difficultyLevel, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("difficultyLevel")) {
              return
          }
          val _difficultyLevel = __v_raw.difficultyLevel;
          __v_raw.difficultyLevel = value
          _tRS(__v_raw, "difficultyLevel", _difficultyLevel, value)
      }
  override var trainingLevel: Any?
      get() {
          return _tRG(__v_raw, "trainingLevel", __v_raw.trainingLevel, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("trainingLevel")) {
              return
          }
          val _trainingLevel = __v_raw.trainingLevel;
          __v_raw.trainingLevel = value
          _tRS(__v_raw, "trainingLevel", _trainingLevel, value)
      }
  override var favoriteId: Any?
      get() {
          return _tRG(__v_raw, "favoriteId", __v_raw.favoriteId, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("favoriteId")) {
              return
          }
          val _favoriteId = __v_raw.favoriteId;
          __v_raw.favoriteId = value
          _tRS(__v_raw, "favoriteId", _favoriteId, value)
      }
  override var startTime: Any?
      get() {
          return _tRG(__v_raw, "startTime", __v_raw.startTime, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("startTime")) {
              return
          }
          val _startTime = __v_raw.startTime;
          __v_raw.startTime = value
          _tRS(__v_raw, "startTime", _startTime, value)
      }
  override var endTime: Any?
      get() {
          return _tRG(__v_raw, "endTime", __v_raw.endTime, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("endTime")) {
              return
          }
          val _endTime = __v_raw.endTime;
          __v_raw.endTime = value
          _tRS(__v_raw, "endTime", _endTime, value)
      }
  override var practicable: Any?
      get() {
          return _tRG(__v_raw, "practicable", __v_raw.practicable, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("practicable")) {
              return
          }
          val _practicable = __v_raw.practicable;
          __v_raw.practicable = value
          _tRS(__v_raw, "practicable", _practicable, value)
      }
  override var markId: Any?
      get() {
          return _tRG(__v_raw, "markId", __v_raw.markId, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("markId")) {
              return
          }
          val _markId = __v_raw.markId;
          __v_raw.markId = value
          _tRS(__v_raw, "markId", _markId, value)
      }
  /**
   * One of only two String? properties, following the same read and guarded-write steps as
   * questionTypeId.
   */
  override var questionId: String?
      get() {
          return _tRG(__v_raw, "questionId", __v_raw.questionId, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("questionId")) {
              return
          }
          val _questionId = __v_raw.questionId;
          __v_raw.questionId = value
          _tRS(__v_raw, "questionId", _questionId, value)
      }
  override var diQueryType: Any?
      get() {
          return _tRG(__v_raw, "diQueryType", __v_raw.diQueryType, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("diQueryType")) {
              return
          }
          val _diQueryType = __v_raw.diQueryType;
          __v_raw.diQueryType = value
          _tRS(__v_raw, "diQueryType", _diQueryType, value)
      }
  override var machineDate: Any?
      get() {
          return _tRG(__v_raw, "machineDate", __v_raw.machineDate, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("machineDate")) {
              return
          }
          val _machineDate = __v_raw.machineDate;
          __v_raw.machineDate = value
          _tRS(__v_raw, "machineDate", _machineDate, value)
      }
  /**
   * Each accessor passes its property name as a string literal, so renaming a property means
   * changing those literals too, or __v_canSet, _tRG and _tRS receive the old key.
   */
  override var domainTags: Any?
      get() {
          return _tRG(__v_raw, "domainTags", __v_raw.domainTags, __v_isReadonly, __v_isShallow)
      }
      set(value) {
          if (!__v_canSet("domainTags")) {
              return
          }
          val _domainTags = __v_raw.domainTags;
          __v_raw.domainTags = value
          _tRS(__v_raw, "domainTags", _domainTags, value)
      }
}
