/*
 * Holds one scene record as a reactive data class. Every field except audio is marked @JsonNotNull
 * and defaults to an empty string or 0. Reactivity comes from __v_create, which wraps the instance
 * in a SceneTypeReactiveObject carrying the requested readonly, shallow and skip flags.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SceneType: UTSReactiveObject {
    @JsonNotNull
    open var id: String = "";
    @JsonNotNull
    open var updateBy: String = "";
    @JsonNotNull
    open var updateAt: String = "";
    @JsonNotNull
    open var createBy: String = "";
    @JsonNotNull
    open var createAt: String = "";
    @JsonNotNull
    open var orgId: String = "";
    @JsonNotNull
    open var tenantId: String = "";
    @JsonNotNull
    open var name: String = "";
    @JsonNotNull
    open var intro: String = "";
    @JsonNotNull
    open var prompt: String = "";
    @JsonNotNull
    open var greet: String = "";
    open var audio: String? = null;
    @JsonNotNull
    open var cover: String = "";
    @JsonNotNull
    open var isActive: Number = 0;
    @JsonNotNull
    open var type: Number = 0;
    /**
     * Audio defaults to null, but cover, isActive and type after it have no defaults, so audio can
     * be left out only when those later arguments are passed by name.
     */
    constructor(id: String, updateBy: String, updateAt: String, createBy: String, createAt: String, orgId: String, tenantId: String, name: String, intro: String, prompt: String, greet: String, audio: String? = null, cover: String, isActive: Number, type: Number) : super() {
        this.id = id
        this.updateBy = updateBy
        this.updateAt = updateAt
        this.createBy = createBy
        this.createAt = createAt
        this.orgId = orgId
        this.tenantId = tenantId
        this.name = name
        this.intro = intro
        this.prompt = prompt
        this.greet = greet
        this.audio = audio
        this.cover = cover
        this.isActive = isActive
        this.type = type
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SceneTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
