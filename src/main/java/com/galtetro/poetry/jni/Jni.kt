/*
 * Loads native-lib on the object's first use and exposes one native call that returns a byte
 * array.
 */
package com.galtetro.poetry.jni

object Jni {
    init {
        System.loadLibrary("native-lib")
    }

    external fun getSignKeyByte(): ByteArray
}
