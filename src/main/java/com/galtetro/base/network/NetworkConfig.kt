/*
 * Holds the HTTP client settings that HttpEngine.setConfig passes to EngineCore. Its properties
 * are read-only from outside and are filled only by the nested Builder. The builder starts with
 * 10000 for each timeout, the system DNS, empty param and header maps, no retry on connection
 * failure and no proxy. It collects changes through chained setters and assigns its current values
 * to a new config in build.
 */
package com.galtetro.base.network

import com.galtetro.base.network.utils.NetworkUtils
import java.net.Proxy
import javax.net.ssl.HostnameVerifier
import app.util.AppContext
import app.core.common.util.NetworkHelper
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.Interceptor

class NetworkConfig private constructor() {

    /**
     * baseUrl
     */
    var baseUrl: String? = null
        private set
    /**
     * 连接超时
     */
    var connectTimeout: Long = 0
        private set
    /**
     * ssl 参数
     */
    var sslParams: NetworkUtils? = null
        private set
    /**
     * 请求拦截器
     */
    var interceptors: List<Interceptor>? = null
        private set
    /**
     * hostname 验证
     */
    var hostnameVerifier: HostnameVerifier? = null
        private set
    /**
     * 通用的 params
     */
    var commonParams: HashMap<String, String> = HashMap()
        private set
    /**
     * 通用的Headers
     */
    var commonHeaders: HashMap<String, String> = HashMap()
        private set
    /**
     * okhttp networkInterceptors
     */
    var networkInterceptors: List<Interceptor>? = null
        private set
    /**
     * 读超时
     */
    var readTimeout: Long = 0
        private set
    /**
     * 写超时
     */
    var writeTimeout: Long = 0
        private set
    /**
     * proxy
     */
    var proxy: Proxy? = null
        private set
    /**
     * Dns
     */
    var dns: Dns? = null
        private set
    /**
     * cookie 管理
     */
    var cookieJar: CookieJar? = null
        private set
    /**
     * 是否允许 连接失败重试
     */
    var isRetryOnConnectionFailure: Boolean = false
        private set
    /**
     * 是否输出请求日志
     */
    var logging: Boolean = true
        private set

    /**
     * Each setter returns the same builder so calls can chain, and build can be called more than
     * once on one builder.
     */
    class Builder {
        private var baseUrl: String? = null
        private var connectTimeout = 10000L
        private var hostnameVerifier: HostnameVerifier? = null
        private var sslParams: NetworkUtils? = null
        private var proxy: Proxy? = null
        /**
         * bypassProxy takes effect only when NetworkHelper also reports a bypass for the app
         * context; see build.
         */
        private var bypassProxy = false
        private var cookieJar: CookieJar? = null
        private var retryOnConnectionFailure: Boolean = false
        private val commonParams = HashMap<String, String>()
        private val commonHeaders = HashMap<String, String>()
        private var readTimeout = 10000L
        private var writeTimeout = 10000L
        private val interceptors: MutableList<Interceptor> = ArrayList()
        private var dns = Dns.SYSTEM
        private val networkInterceptors: MutableList<Interceptor> = ArrayList()

        /**
         * Merges into the existing map, so a repeated key takes the newest value; an empty map
         * changes nothing.
         */
        fun addCommonParams(commonParams: HashMap<String, String>): Builder {
            if (commonParams.size != 0) this.commonParams.putAll(commonParams)
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): NetworkConfig {
            val config = NetworkConfig()
            config.baseUrl = baseUrl
            // The maps and lists are handed over by reference, not copied, so changes made to this
            // builder after build also show up in configs it has already built.
            config.commonHeaders = commonHeaders
            config.commonParams = commonParams
            config.connectTimeout = connectTimeout
            config.dns = dns
            config.readTimeout = readTimeout
            config.writeTimeout = writeTimeout
            config.hostnameVerifier = hostnameVerifier
            config.interceptors = interceptors
            config.networkInterceptors = networkInterceptors
            // NO_PROXY is chosen only when bypassProxy is set and NetworkHelper.isProxyBypassed
            // returns true. Otherwise the builder's proxy, which may be null, is used, so a proxy
            // set explicitly is replaced whenever the bypass applies.
            if (this.bypassProxy && NetworkHelper.isProxyBypassed(AppContext.get())) {
                config.proxy = Proxy.NO_PROXY
            } else {
                config.proxy = this.proxy
            }
            config.sslParams = sslParams
            config.cookieJar = cookieJar
            config.isRetryOnConnectionFailure = retryOnConnectionFailure
            return config
        }

        fun setBypassProxy(bypassProxy: Boolean): Builder {
            this.bypassProxy = bypassProxy
            return this
        }

        fun setBaseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        fun setConnectTimeout(connectTimeout: Long): Builder {
            this.connectTimeout = connectTimeout
            return this
        }

        fun setProxy(proxy: Proxy): Builder {
            this.proxy = proxy
            return this
        }

        fun setReadTimeout(readTimeout: Long): Builder {
            this.readTimeout = readTimeout
            return this
        }

        fun setWriteTimeout(writeTimeout: Long): Builder {
            this.writeTimeout = writeTimeout
            return this
        }

        fun setRetryOnConnectionFailure(retryOnConnectionFailure: Boolean): Builder {
            this.retryOnConnectionFailure = retryOnConnectionFailure
            return this
        }
    }

    /**
     * Builds a one-line summary of the settings, labelled HttpSlot, with common params and headers
     * shown as stored.
     */
    override fun toString(): String {
        return ("HttpSlot(baseUrl=" + baseUrl + ", readTimeOut=" + this.readTimeout
                + ", writeTimeout=" + this.writeTimeout + ", connectTimeout=" + this.connectTimeout
                + ",interceptors=" + this.interceptors + ",hostnameVerifier=" + this.hostnameVerifier
                + ", sslParams=" + this.sslParams + ", commonParams=" + this.commonParams
                + ",commonHeaders=" + this.commonHeaders + ", networkInterceptors=" + this.networkInterceptors
                + ", proxy=" + this.proxy + ", dns=" + this.dns + ")")
    }
}
