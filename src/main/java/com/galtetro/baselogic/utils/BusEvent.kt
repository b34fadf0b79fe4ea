package com.galtetro.baselogic.utils

/**
 * 事件
 */
class BusEvent
