/*
 * Pairs a favorite id with a word, both required strings.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DelFavoriteId (
  @JsonNotNull
  var favoriteId: String,
  @JsonNotNull
  var word: String,
) : UTSObject()
