/*
 * Stores the strings linking an order to a POS device; every field defaults to empty, so it can be
 * built with no arguments.
 */
package com.dravizo.pos.bean

import java.io.Serializable

data class orderPos(
        var id: String = "",
        var orderId: String = "",     //订单id
        var posDetailsId: String = "",//pos机id
        var type: String ="",
        var icon: String = "",        //pos机icon
        var title: String = "",        //pos机title
        var remark: String = ""       //pos机remark
) : Serializable
