/*
 * Type token for parsing an emitted comment value into EmitValue__1.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class HandleCommentSubmitTypeToken : TypeToken<EmitValue__1>()
