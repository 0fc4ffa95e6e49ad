/*
 * Constants shared across the SDK: config key names, local database and table names, orientation
 * values, pay state and result codes, and HTTP endpoint paths. MKHttpUtil sends MK_CHANNEL and
 * MK_SDK_VERSION in every signed request and looks up the game id with MK_GAME_ID. The web pay
 * container uses RESULT_PAY_FAIL as its failure result code.
 */
package com.mk.overseas.sdk.util;

public class MKConstants {

    public static final String MK_LOGIN_KEY = "game_key";// game_key
    public static final String MK_PAY_SECRET = "game_secret";// game_secret
    /**
     * MKHttpUtil reads this key from MKOverseasSDK.getParamsMap() and sends the value as "game_id"
     * in each request it builds.
     */
    public static final String MK_GAME_ID = "game_id";// game_id
    public static final String DB_NAME = "LdSDK.sqlite";
    public static final String ORDER_TB_NAME = "order_list";


    /**
     * These match the check in MKWebZFContainerActivity.onResume, where getScreenOrientation() of
     * 0 locks to sensor portrait and any other value, 1 included, locks to sensor landscape.
     */
    public static final int SCREEN_PORTRAIT = 0;
    public static final int SCREEN_LANDSCAPE = 1;

    // 渠道号(拼接 渠道_子渠道)
    public static final String MK_CHANNEL = "0_0";
    // SDK版本号
    public static final String MK_SDK_VERSION = "4.1.2";
    // SDK版本号(开发)
    public static final String MK_SDK_VERSION_DEVELOP = "4.1.2";
    // Naver 配置键名
    public final static String NAVER_CAFE_ID = "naverCafeID";
    public final static String NAVER_APP_KEY = "naverClientSecret";
    /**
     * The constant names differ from the key strings they hold: NAVER_APP_KEY holds
     * "naverClientSecret". Configuration must use the strings as written.
     */
    public final static String NAVER_APP_ID = "naverClientId";

    /**
     * 支付回复状态
     */
    public static final int PAY_SUCCESS = 1;
    /**
     * Pay reply states run from 1 to 3. They form a separate scale from the Activity result code
     * below, so PAY_SUCCESS and RESULT_PAY_FAIL share the value 1 and must not be compared with
     * each other.
     */
    public static final int PAY_CANCEL = 2;
    public static final int PAY_FAIL = 3;

    /**
     * This is the result code set by the web pay container when web_url is empty or the channel
     * payload has neither action nor pay_channel_id. The value 1 equals Activity.RESULT_FIRST_USER
     * and differs from RESULT_OK (-1) and RESULT_CANCELED (0), which the container uses for
     * success and cancel.
     */
    public static final int RESULT_PAY_FAIL = 1;

    /**
     * This is a key name under which the Xsolla project id is looked up, not the id itself.
     */
    public static final String MK_XSOLLA_PROJECT_ID = "xsolla_project_id";

    /** xsolla 支付设置键名 */
    public static final String MK_XSOLLA_PAY_SETTINGS = "xsolla_pay_settings";

    // 获取时间
    public static final String HTTP_GET_TIME = "/api/getCurrentTime";
    // 匿名登录
    public static final String HTTP_TOURIST_LOGIN = "/v1.4.1/login/hwStandAlone";
    // 第三方账号登录
    public static final String HTTP_THREAD_LOGIN = "/v1.4.1/login/hwThirdAccount";
    // 第三方帐号绑定
    public static final String HTTP_ACCOUNT_BIND = "/v1.4.1/login/hwBindThirdAccount";
    // 邮箱密码登录
    public static final String HTTP_EMAIL_LOGIN_CHECK = "/v1.4.1/login/hwusernamecheck";
    // 邮箱以及第三方账号密码修改时,获取验证码接口
    public static final String HTTP_EMAIL_GET_CODE = "/v1.4.1/login/hwThirdAccountVerifyCode";
    // 邮箱以及第三方账号密码修改时,验证码校验接口
    public static final String HTTP_EMAIL_CHECK_CODE = "/v1.4.1/login/hwThirdAccountVerifyCodeCheck";
    // 邮箱密码修改接口
    public static final String HTTP_EMAIL_CHANGE_PSD = "/v1.4.1/login/hwThirdAccountPasswordModify";
    // 谷歌支付上传订单号
    public static final String HTTP_GOOGLE_ORDER = "/v1.4.1/order/hw/add";
    // 虚拟币查询
    public static final String HTTP_CHECK_VIRTUAL_COIN = "/virtualcoin/check";
    // 虚拟币兑换列表
    public static final String HTTP_LIST_VIRTUAL_COIN = "/virtualcoin/list";
    // 虚拟币兑换接口
    public static final String HTTP_VIRTUAL_COIN_XECHANGE = "/virtualcoin/exchange";
    // 网页支付入口接口地址（为空）
    public static final String HTTP_CHECK_WEB_ZF_GATE = "";
    // 查询充值方式接口
    public static final String HTTP_CHECK_WEB_ZF_TRACK = "/v1.4.1/order/pay/paytrack";

    // 校验订单状态接口地址
    public static final String HTTP_ORDER_CHECK = "/v1.4.1/order/hw/check";
    //  渠道登录过后，获取渠道token换取sdk token 的接口地址
    public static final String HTTP_TOKEN_LOGIN = "/v1.4.1/login/hw";
    //  设备激活接口
    public static final String HTTP_ACTIVA_SDK = "/device/active";
    //  谷歌支付订单校验
    public static final String HTTP_GOOGLE_ORDER_VERIFY = "/order/google/pay";
	// 谷歌商品漏单上报
    public static final String HTTP_GOOGLE_SUBS_RECOVER = "/order/google/reportReceipt";
    // 获取角色信息
    public static final String HTTP_GET_ROLE_INFO = "/login/getHwRoleInfo";
    // 请求获取所有账号下的角色
    public static final String HTTP_GET_ACCOUNT_INFO = "/login/getHwAccountInfo";
    // 请求取消删除账号
    public static final String HTTP_GET_ACCOUNT_CANCEL_DELETE = "/login/cancelDeleteHwAccount";
    // 获取账号注销时间
    public static final String HTTP_GET_ACCOUNT_CANCEL_TIME = "/login/getHwAccountCancelTime";
    // 请求彻底删除账号
    public static final String HTTP_GET_ACCOUNT_CANCEL_COMPLETE = "/login/deleteHwAccount";
    // 推送 Token上传
    public static final String HTTP_PUSH_TOKEN_COMMIT = "/message/hw/bindToken";
    // 问卷调查初始化接口
    public static final String HTTP_USER_SURVEY_INIT = "/survey/isOpen";
    /**
     * Like the other HTTP_ constants, these hold only a path starting with '/', so a caller has to
     * prefix the service's base address.
     */
    public static final String HTTP_USER_SURVEY = "/survey/getSurvey";
    public static final String HTTP_USER_OLD_SURVEY = "/survey/getOldSurvey";
	// 登录参数接口
    public static final String HTTP_SETTING_INIT = "/login/android/hwinits";
	// 请求xsolla支付的token
	public static final String HTTP_XSOLLA_ORDER_TOKEN = "/v1.4.1/order/hw/token";

}
