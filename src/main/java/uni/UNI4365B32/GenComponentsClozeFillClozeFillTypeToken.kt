/*
 * Fixes XACTION_MENU_ITEM_INFO as the generic argument, so the TypeToken can recover that type at
 * runtime.
 */
package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

class GenComponentsClozeFillClozeFillTypeToken : TypeToken<XACTION_MENU_ITEM_INFO>() {}
