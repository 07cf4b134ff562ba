/*
 * A single shared registry of activities. addActivity ignores null and any activity it already
 * holds, so each is kept once, in the order it registered.
 */
package com.dravizo.pos.util

import android.app.Activity

/**
 * Keeps the screens that registered themselves.
 */
class ManagerActivity private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity?) {
        if (activity != null && activity !in activities) activities.add(activity)
    }

    companion object {
        private val instance = ManagerActivity()
        fun getInstance() = instance
    }
}
