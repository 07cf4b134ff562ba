/*
 * Declares an empty class whose instances carry no data; only the type distinguishes them.
 */
package com.dravizo.pos.bean

class FinishAllEvent
