/*
 * Holds the score strings and two dimension arrays, all marked @JsonNotNull; as a
 * UTSReactiveObject, __v_create wraps this instance in ExamScoreDetailsReactiveObject so field
 * access goes through that proxy.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

 open class ExamScoreDetails (
          @JsonNotNull
      open var overAll: String,
          @JsonNotNull
      open var oralScore: String,
          @JsonNotNull
      open var writingScore: String,
          @JsonNotNull
      open var readingScore: String,
          @JsonNotNull
      open var listeningScore: String,
          @JsonNotNull
      open var scoreDimension: UTSArray<ScoreDimension>,
          @JsonNotNull
      open var oralScoreDimension: UTSArray<OralScoreDimension>,
): UTSReactiveObject() {
    /**
     * Passes this as the raw object, so writes through the proxy land on this same instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExamScoreDetailsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
