/*
 * Wraps two server calls through rq: a GET for the newest app version, and a POST that binds the
 * push client id and alias to the signed-in user. Each call only awaits rq and returns its result
 * unchanged.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * App-level calls: the newest app version, and binding this device's push client id to the user.
 */
open class systemApi {
    companion object {
        /**
         * The newest release: version name, version code, whether the update is forced, and its
         * notes.
         */
        fun reqGetVersionInfo(): UTSPromise<VersionInfo?> {
            return wrapUTSPromise(suspend w@{
                return@w await(rq<VersionInfo?>("/service-base/common/app/version", "GET"));
            });
        }
        /**
         * Binds the push client id (cid) to the signed-in user, under an optional alias.
         */
        fun sendClintId(cid: String, alias: String): UTSPromise<Any?> {
            return wrapUTSPromise(suspend w@{
                return@w await(rq<Any?>("/service-base/common/push/bind-client", "POST", _uO("clientId" to cid, "alias" to alias)));
            });
        }
    }
}
