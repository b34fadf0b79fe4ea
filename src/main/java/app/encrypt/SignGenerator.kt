package app.encrypt

/**
 * Builds the text that SignInterceptor md5s: the params sorted by name as "name=value" joined
 * with "&", followed by the seed.
 */
object SignGenerator {

    fun sign(params: HashMap<String, String?>, seed: String): String? {
        // Example: {b=2, a=null} with seed s gives a=&b=2s; names sort in String order, uppercase
        // before lowercase.
        return params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value ?: ""}" } + seed
    }
}
