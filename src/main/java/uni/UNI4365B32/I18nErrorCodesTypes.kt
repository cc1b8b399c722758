/*
 * Groups twelve named numeric error codes in one UTSObject, each marked non-null for JSON.
 */
package uni.UNI4365B32

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * No field has a default, so every code must be supplied at construction, and the class holds no
 * values of its own.
 */
open class I18nErrorCodesTypes (
    @JsonNotNull
    open var UNEXPECTED_RETURN_TYPE: Number,
    @JsonNotNull
    open var INVALID_ARGUMENT: Number,
    @JsonNotNull
    open var MUST_BE_CALL_SETUP_TOP: Number,
    @JsonNotNull
    open var NOT_INSTALLED: Number,
    @JsonNotNull
    open var REQUIRED_VALUE: Number,
    @JsonNotNull
    open var INVALID_VALUE: Number,
    @JsonNotNull
    open var CANNOT_SETUP_VUE_DEVTOOLS_PLUGIN: Number,
    @JsonNotNull
    open var NOT_INSTALLED_WITH_PROVIDE: Number,
    @JsonNotNull
    open var UNEXPECTED_ERROR: Number,
    @JsonNotNull
    open var NOT_COMPATIBLE_LEGACY_VUE_I18N: Number,
    @JsonNotNull
    open var NOT_AVAILABLE_COMPOSITION_IN_LEGACY: Number,
    @JsonNotNull
    open var TYPE_MISMATCH: Number
): UTSObject()
