/*
 * Entry points for user and login requests, each returning a UTSPromise. Every method passes its
 * arguments as given to the matching Block function inside wrapUTSPromise and returns that
 * promise. Request building, error handling and result typing therefore all sit in the Block
 * functions.
 */
package uni.UNI4365B32

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

open class userApi {
    companion object {
        /**
         * The login methods reqLogin through reqAppleLogin all promise a LoginResponse; only the
         * argument they take differs.
         */
        fun reqLogin(loginData: LoginForm): UTSPromise<LoginResponse> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqLoginBlock(loginData);
            };
        }
        fun reqRefreshToken(refreshData: RefreshForm): UTSPromise<LoginResponse> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqRefreshTokenBlock(refreshData);
            };
        }
        fun reqGoogleLogin(id_token: String): UTSPromise<LoginResponse> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqGoogleLoginBlock(id_token);
            };
        }
        fun reqWechatLogin(id_token: String): UTSPromise<LoginResponse> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqWechatLoginBlock(id_token);
            };
        }
        fun reqAppleLogin(data: AppleLoginParams): UTSPromise<LoginResponse> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqAppleLoginBlock(data);
            };
        }
        fun reqUserInfo(): UTSPromise<UserProfileInfo> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqUserInfoBlock();
            };
        }
        /**
         * reqUserIpInfo and reqWriteLog promise Any?, so callers receive an untyped result.
         */
        fun reqUserIpInfo(): UTSPromise<Any?> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqUserIpInfoBlock();
            };
        }
        fun reqWriteLog(data: WriteLogForm): UTSPromise<Any?> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqWriteLogBlock(data);
            };
        }
        /**
         * type defaults to "signup-user" when omitted; email and type are forwarded as given.
         */
        fun reqRegisterEmailCode(email: String, type: String = "signup-user"): UTSPromise<UTSJSONObject> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqRegisterEmailCodeBlock(email, type);
            };
        }
        /**
         * Uses the same defaulted type as reqRegisterEmailCode; its email parameter is forwarded
         * as the first argument to reqRegisterPhoneCodeBlock.
         */
        fun reqRegisterPhoneCode(email: String, type: String = "signup-user"): UTSPromise<UTSJSONObject> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqRegisterPhoneCodeBlock(email, type);
            };
        }
        fun reqRegister(data: RegisterForm): UTSPromise<UTSJSONObject> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqRegisterBlock(data);
            };
        }
        /**
         * reqForgotPwd and reqChangePwd promise a Boolean result.
         */
        fun reqForgotPwd(data: ForgetPwdForm): UTSPromise<Boolean> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqForgotPwdBlock(data);
            };
        }
        fun reqChangePwd(data: ChangePwdForm): UTSPromise<Boolean> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqChangePwdBlock(data);
            };
        }
        /**
         * Takes no arguments and promises a UTSJSONObject, like the registration methods above.
         */
        fun reqLogoff(): UTSPromise<UTSJSONObject> {
            return wrapUTSPromise {
                return@wrapUTSPromise reqLogoffBlock();
            };
        }
    }
}
