/*
 * Builds an i18n object whose global composer is created inside its own effect scope, so dispose
 * can stop what was created there in one call. The composer comes from a copy of the options plus
 * an optional root composer. availableLocales reads back the sorted keys of its messages, and
 * install yields a plugin that sets six global property names on the app.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.EffectScope
import io.dcloud.uniapp.vue.VueApp
import io.dcloud.uniapp.vue.VuePlugin
import io.dcloud.uniapp.vue.definePlugin
import io.dcloud.uniapp.vue.effectScope
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

open class UvueI18n constructor(
    options: UTSJSONObject = _uO(),
    root: Composer? = null
) {
    private var __scope: EffectScope;
    private var __global: Composer;
    open val mode: String
        get() {
            return "composition";
        }
    open val global: Composer
        get() {
            return this.__global;
        }
    @Suppress("USELESS_ELVIS")
    open val availableLocales: UTSArray<String>
        get() {
            return getAllKeys(this.global.messages.value).sort();
        }

    open fun dispose(): Unit {
        this.__scope.stop();
    }
    open val install: VuePlugin
        get() {
            return definePlugin(
                VuePlugin(fun(app: VueApp){
                    app.config.globalProperties["\$i18n"] = true;
                    app.config.globalProperties["\$t"] = true;
                    app.config.globalProperties["\$tc"] = true;
                    app.config.globalProperties["\$d"] = true;
                    app.config.globalProperties["\$n"] = true;
                    app.config.globalProperties["\$locale"] = true;
                })
            );
        }
    init{
        val __scope__1 = effectScope();
        this.__scope = __scope__1;
        // UTSJSONObject.assign copies options into a fresh object first; the result of run is
        // forced with !!, so construction throws if run returns null.
        this.__global = __scope__1.run(fun(): Composer {
            return createComposer(
                UTSJSONObject.assign(_uO(), options),
                root
            );
        })!!;
    }
}
