/*
 * Holds title, content, time text and an integer image as serializable data.
 */
package com.dravizo.pos.bean

import java.io.Serializable

data class news(var title:String,var content:String,var time:String,var image:Int): Serializable
