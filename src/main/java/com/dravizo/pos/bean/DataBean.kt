package com.dravizo.pos.bean

/**
 * One notice: strT its title, title its content, title1 the masked line under it, time its date.
 */
class DataBean {
    var strT: String = ""
    var title: String = ""
    var title1: String = ""
    var time: String = ""
}
