package com.galtetro.base.network.utils

/**
 * Type of NetworkConfig.sslParams; nothing sets it.
 */
class NetworkUtils
