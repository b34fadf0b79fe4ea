/*
 * The three positions a collapsing app bar can be in.
 */
package com.galtetro.poetry.utils

enum class CollapsingToolbarLayoutState {
    /**
     * 展开情况
     */
    EXPANDED,

    /**
     * 折叠情况
     */
    COLLAPSED,

    /**
     * 介于折叠与展开之间的过渡态
     */
    INTERNEDIATE
}
