package com.dravizo.pos.view.activity.application_window

/**
 * The product series for the account that HomeFragment names.
 */
class PhoneHuaWeiActivity : ApplicationWindowActivity()
