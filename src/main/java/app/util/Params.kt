/*
 * Stores loosely typed values by key and reads them back as integers, converting values held as
 * Int, Long or numeric String.
 */
package app.util

class Params {

    private val values = HashMap<String?, Any?>()

    private fun toLong(obj: Any?):Long {
        // Any other type yields 0, and a non-numeric String throws NumberFormatException.
        return if (obj is Int) obj.toLong() else if (obj is Long) obj else if (obj is String) java.lang.Long.parseLong(obj) else 0
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        val valueObject = values[key]
        return if (valueObject != null) toLong(valueObject).toInt() else defaultValue
    }

    fun getValues(): HashMap<String?, Any?> {
        return this.values
    }

    fun put(key: String?, value: Any?) {
        this.values[key] = value
    }
}
