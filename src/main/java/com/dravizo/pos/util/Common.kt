/*
 * Holds the app's fixed key strings and builds every backend endpoint URL from one base address.
 * The base comes from the pos.server JVM property when it is set, otherwise from the default. Each
 * private URL field is concatenated from that base once, when the companion object is first
 * initialized, and its getter only returns the stored string. So the property must be set before
 * the first getter call; reading a const key does not count, because const values are copied into
 * their call sites.
 */
package com.dravizo.pos.util

/**
 * Has no instance members; everything callers use lives on the companion.
 */
class Common {
    companion object {
        /**
         * Both are compile-time constants copied into each caller, so a changed value reaches only
         * code that is recompiled against it.
         */
        const val APIKEY = "YOUR_API_KEY"
        const val WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"

        /**
         * Any code that stores or looks up values by these names relies on this exact spelling,
         * and the strings must stay distinct, or two entries would share one name.
         */
        const val COMMON_IFCORP = "ifcorp"
        const val COMMON_PICTURE = "picture"
        const val COMMON_ISAUTH = "isauth"
        const val COMMON_USERNAME = "username"
        const val COMMON_USERID = "userid"
        const val COMMON_USERKIND = "userkind"
        const val COMMON_TOKEN = "token"
        const val COMMON_USERTEL = "usertel"
        const val COMMON_ISFIRST = "isFirst"
        const val COMMON_DEVICE_ID = "commonDeviceId"
        //用户号码
        const val COMMON_USER_PHONE = "commonUserPhone"
        const val COMMON_USER_PASSWORD = "commonUserPassword"

        /**
         * From here on, each key string repeats its own constant name exactly.
         */
        const val COMMON_USER_LOCATION_CITY = "COMMON_USER_LOCATION_CITY"//用户选择城市
        const val COMMON_USER_LOCATION_PRIOVICES = "COMMON_USER_LOCATION_PRIOVICES"//用户选择省份
        const val COMMON_USER_LOCATION_AERA = "COMMON_USER_LOCATION_AERA"//用户选择区域
        const val COMMON_USER_ADDRESS = "COMMON_USER_ADDRESS" //用户选择的详细地址
        const val COMMON_USER_LATITUDE = "COMMON_USER_LATITUDE" //用户选择的纬度
        const val COMMON_USER_LONGITUDE = "COMMON_USER_LONGITUDE" //用户选择的经度
        //二微码
        const val COMMON_QRURL = "https://sj.qq.com/myapp/detail.htm?apkName=com.dravizo.pos"

        //公共云平台相关地址，JVM 属性 pos.server 可指向别的服务器（测试与启动命令用它连本机的后端替身）
        private var _publicCloudAddress = System.getProperty("pos.server") ?: "https://api.example"
        /**
         * Each endpoint is the base plus a fixed path, evaluated in declaration order after the
         * base above; for example, with pos.server set to X, the order list field becomes
         * X/m/order/list.
         */
        private var _pwd_login = _publicCloudAddress + "/m/user/phone/pwd/login"
        /**
         * This path starts with two slashes, so the stored URL keeps both as written.
         */
        private var _login = _publicCloudAddress + "//m/user/phone/code/login"
        private var _register = _publicCloudAddress + "/m/user/register"
        private var _send = _publicCloudAddress + "/sms/send"
        private var _updateAuthStatus = _publicCloudAddress + "/m/user/updateAuthStatus"
        private var _feedback = _publicCloudAddress + "/m/feedback/add"
        private var _agentApply = _publicCloudAddress + "/m/agentApply/add"
        private var _banner = _publicCloudAddress + "/m/banner/list"
        private var _notice = _publicCloudAddress + "/m/notice/list"
        private var _operGuide = _publicCloudAddress + "/m/operGuide/list"
        private var _orderlist = _publicCloudAddress + "/m/order/list"
        private var _orderinfo = _publicCloudAddress + "/m/order/info"
        private var _preOrder = _publicCloudAddress + "/m/order/ali/preOrder"
        private var _preOrderByOrderId = _publicCloudAddress + "/m/order/ali/preOrderByOrderId"
        private var _findById = _publicCloudAddress + "/m/pos/findById"
        private var _listByType = _publicCloudAddress + "/m/pos/listByType"
        private var _typelist = _publicCloudAddress + "/m/pos/type/list"
        private var _addPosChannel = _publicCloudAddress + "/m/pos/addPosChannel"
        /**
         * Holds the bank-list path under skws, while the field below holds the credit-card-apply
         * path; their getters are getApplyCard and getGetUrl.
         */
        private var _applyCard = _publicCloudAddress + "/m/skws/getBankList"

        private var _getUrl = _publicCloudAddress + "/m/skws/creditCardApply"
        /**
         * Returns the resolved base: the property value when it was set at initialization, else
         * the default.
         */
        fun getPublicCloudAddress(): String {
            return _publicCloudAddress
        }

        /**
         * This getter and each one below return their stored field unchanged; nothing here
         * reassigns the private fields, so repeated calls give the same string.
         */
        fun getGetUrl(): String {
            return _getUrl
        }

        fun getPwd_login(): String {
            return _pwd_login
        }

        fun getLogin(): String {
            return _login
        }

        fun getRegister(): String {
            return _register
        }

        fun getSend(): String {
            return _send
        }

        fun getUpdateAuthStatus(): String {
            return _updateAuthStatus
        }

        fun getFeedback(): String {
            return _feedback
        }

        fun getAgentApply(): String {
            return _agentApply
        }

        fun getBanner(): String {
            return _banner
        }

        fun getNotice(): String {
            return _notice
        }

        fun getAddPosChannel(): String {
            return _addPosChannel
        }

        fun getOperGuide(): String {
            return _operGuide
        }

        fun getApplyCard(): String {
            return _applyCard
        }

        fun getOrderlist(): String {
            return _orderlist
        }

        fun getOrderinfo(): String {
            return _orderinfo
        }

        fun getPreOrder(): String {
            return _preOrder
        }

        fun getPreOrderByOrderId(): String {
            return _preOrderByOrderId
        }

        fun getFindById(): String {
            return _findById
        }

        fun getListByType(): String {
            return _listByType
        }

        fun getTypelist(): String {
            return _typelist
        }
    }

}
