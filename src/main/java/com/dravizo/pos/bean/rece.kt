/*
 * Plain data pair of a title string and an id string.
 */
package com.dravizo.pos.bean

data class rece(
    var title: String,//标题名称
    var id: String
)
