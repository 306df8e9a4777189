/*
 * Holds the API base URL and debug flag; production() takes property api.baseUrl, else the
 * default.
 */
package br.com.zenmetor.common.api

data class Environment(val baseUrl: String, val debug: Boolean) {

    companion object {
        fun production(): Environment {
            return Environment(System.getProperty("api.baseUrl", "http://203.0.113.10/api/v1/"), false)
        }
    }
}
