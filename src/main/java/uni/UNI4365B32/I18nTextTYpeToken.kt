package uni.UNI4365B32

import io.dcloud.uts.gson.reflect.TypeToken

// Carries the generic type I18nTextTYpe for Gson parsing.
class I18nTextTYpeToken: TypeToken<I18nTextTYpe>() {
}
