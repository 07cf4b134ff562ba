/*
 * Pairs an integer with a text string in a mutable, serializable holder.
 */
package com.dravizo.pos.bean

import java.io.Serializable

class grid(var iv: Int,var tv: String): Serializable
