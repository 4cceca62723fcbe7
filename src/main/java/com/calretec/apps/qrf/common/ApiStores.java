/*
 * Holds every backend URL as a constant, each built once at class load by joining the base address
 * with a fixed path.
 */
package com.calretec.apps.qrf.common;

/** Backend endpoints; the stand-in server in stubs/server serves the same paths. */
public class ApiStores {
    public static final String BASE_URL = System.getProperty("qrf.baseUrl", "http://127.0.0.1:8080/");
    public static final String LOGIN = BASE_URL + "user/login";
    public static final String LOGOUT = BASE_URL + "user/logout";
    public static final String USER_INFO = BASE_URL + "user/info";
    public static final String UPDATE_NICK_NAME = BASE_URL + "user/nickname";
    public static final String UPDATE_PUSH = BASE_URL + "user/push";
    public static final String REG_CODE = BASE_URL + "user/register/code";
    public static final String VAL_REG_CODE = BASE_URL + "user/register/check";
    public static final String REGISTER = BASE_URL + "user/register";
    public static final String FORGET_CODE = BASE_URL + "user/password/code";
    public static final String VAL_FORGET_CODE = BASE_URL + "user/password/check";
    public static final String RE_TPS = BASE_URL + "user/password";
    public static final String TMS_DELIVERING = BASE_URL + "tms/delivering";
    public static final String DELIVERY_TODAY = BASE_URL + "tms/today";
    public static final String DELIVERY_FINISH = BASE_URL + "tms/finished";
    public static final String TMS_QUERY = BASE_URL + "tms/query";
    /**
     * This path and the others below that end in a slash are prefixes, shaped to have one more
     * path segment appended.
     */
    public static final String TMS_DETAIL = BASE_URL + "tms/detail/";
    public static final String TMS_GET = BASE_URL + "tms/get/";
    public static final String TMS_DIS = BASE_URL + "tms/dis/";
    public static final String UPLOAD_SIGN = BASE_URL + "tms/upload";
    public static final String SIGN_ALL = BASE_URL + "tms/sign/";
    public static final String RETURN_REASON = BASE_URL + "tms/reasons";
    public static final String RETURN_ALL = BASE_URL + "tms/return/";
    public static final String RECEIVE_LIST = BASE_URL + "tms/goods/";
    public static final String EXC_LIST = BASE_URL + "tms/exc/list/";
    public static final String EXC_ADD = BASE_URL + "tms/exc/add";
    public static final String PSS_MSG = BASE_URL + "pss/msg";
}
