/*
 * Holds one course entry's id, title, description and card class, plus a showBtn flag that
 * defaults to false.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CourseItem (
  @JsonNotNull
  var id: String,
  @JsonNotNull
  var title: String,
  @JsonNotNull
  var description: String,
  @JsonNotNull
  var cardClass: String,
  @JsonNotNull
  var showBtn: Boolean = false,
) : UTSObject()
