/*
 * Serializable order record whose fields all have defaults, so it can be built with no arguments;
 * orderPos may stay null.
 */
package com.dravizo.pos.bean

import java.io.Serializable

data class orderinfo(
var id: String = "",
var userId: String = "",
var totalPrice: Double = 0.0,
var orderStatus: Double = 0.0,
var niceName: String = "",
var contact: String = "",
var provinceCity: String = "",
var detalisAdress: String = "",
var orderPos: List<orderPos>? = null
) : Serializable
