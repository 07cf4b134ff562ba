package com.dravizo.pos.view.fragment

/**
 * Private top-level, so it is file-scoped and does not clash with MineFragment's own key.
 */
private const val ARG_PARAM1 = "param1"
