/*
 * Wraps a UserClaimableCoupon so its six fields go through the reactive helpers;
 * UserClaimableCoupon.__v_create builds it. Getters pass the key, the raw field value and the
 * readonly and shallow flags to _tRG. Setters check __v_canSet, capture the old raw value, write
 * into __v_raw and report old and new to _tRS. Field state lives only in __v_raw, so every wrapper
 * built over the same coupon stays in step.
 */
package uni.UNI4365B32

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("USELESS_CAST")
class UserClaimableCouponReactiveObject(
    __v_raw: UserClaimableCoupon,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
):
    UserClaimableCoupon(
        couponSchemaId = __v_raw.couponSchemaId,
        couponName = __v_raw.couponName,
        description = __v_raw.description,
        claimableCount = __v_raw.claimableCount,
        expireTime = __v_raw.expireTime,
        isClaimed = __v_raw.isClaimed
    ), IUTSReactive<UserClaimableCoupon> {
        /**
         * These are set in init after the superclass has been built from the raw fields. The
         * overrides below never read those superclass copies.
         */
        override var __v_raw: UserClaimableCoupon;
        override var __v_isReadonly: Boolean;
        override var __v_isShallow: Boolean;
        override var __v_skip: Boolean;
        init {
            this.__v_raw = __v_raw;
            this.__v_isReadonly = __v_isReadonly;
            this.__v_isShallow = __v_isShallow;
            this.__v_skip = __v_skip;
        }
        /**
         * Shares __v_raw with this wrapper and differs only in the flags it is given.
         */
        override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserClaimableCouponReactiveObject {
            return UserClaimableCouponReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
        }
     

        override var couponSchemaId: String
            get() {
                return _tRG(__v_raw, "couponSchemaId", __v_raw.couponSchemaId, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                // A refused key ends the setter before any write, so both __v_raw and _tRS are
                // left untouched.
                if (!__v_canSet("couponSchemaId")) {
                    return;
                }
                // The old value is captured first because the next line overwrites it.
                val __v_oldValue = __v_raw.couponSchemaId;
                __v_raw.couponSchemaId = value;
                _tRS(__v_raw, "couponSchemaId", __v_oldValue, value);
            }
        override var couponName: String
            get() {
                return _tRG(__v_raw, "couponName", __v_raw.couponName, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("couponName")) {
                    return;
                }
                val __v_oldValue = __v_raw.couponName;
                __v_raw.couponName = value;
                _tRS(__v_raw, "couponName", __v_oldValue, value);
            }
        override var description: String
            get() {
                return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("description")) {
                    return;
                }
                val __v_oldValue = __v_raw.description;
                __v_raw.description = value;
                _tRS(__v_raw, "description", __v_oldValue, value);
            }
        /**
         * The setter stores whatever Number arrives, with no range check, so a negative or
         * fractional count reaches __v_raw as given.
         */
        override var claimableCount: Number
            get() = _tRG(__v_raw, "claimableCount", __v_raw.claimableCount, __v_isReadonly, __v_isShallow)
            set(value) {
                if (!__v_canSet("claimableCount")) {
                    return;
                }
                val __v_oldValue = __v_raw.claimableCount;
                __v_raw.claimableCount = value;
                _tRS(__v_raw, "claimableCount", __v_oldValue, value);
            }
        override var expireTime: String
            get() {
                return _tRG(__v_raw, "expireTime", __v_raw.expireTime, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("expireTime")) {
                    return;
                }
                val __v_oldValue = __v_raw.expireTime;
                __v_raw.expireTime = value;
                _tRS(__v_raw, "expireTime", __v_oldValue, value);
            }
        /**
         * isClaimed is false when the coupon is built without it. Setting it to true writes into
         * the shared raw coupon and reports false as the old value and true as the new one to
         * _tRS.
         */
        override var isClaimed: Boolean
            get() {
                return _tRG(__v_raw, "isClaimed", __v_raw.isClaimed, __v_isReadonly, __v_isShallow);
            }
            set(value) {
                if (!__v_canSet("isClaimed")) {
                    return;
                }
                val __v_oldValue = __v_raw.isClaimed;
                __v_raw.isClaimed = value;
                _tRS(__v_raw, "isClaimed", __v_oldValue, value);
            }
    }
