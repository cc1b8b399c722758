package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 *
 * 收藏删除参数
 */
open class DeleteParams (
  /**
   * 收藏ID
   */
  @JsonNotNull
  var favoriteId: UTSArray<String>,
) : UTSObject()
