package com.dravizo.pos.bean

/**
 * Every answer of the server: error_code 0 on success, else reason tells why.
 */
class ServerResponse<T> {
    var error_code: Int = 0
    var reason: String = ""
    var result: T? = null
}
