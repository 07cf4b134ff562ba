/*
 * Groups an order number, a check value and a bank URL as mutable fields.
 */
package com.dravizo.pos.bean

data class bankUrl(var order_no:String,var check_value:String,var bank_url:String)
