/*
 * Works as an OkHttp interceptor that adds a timestamp and a signature to GET requests and to POST
 * requests whose body is a FormBody. Any other request goes through unchanged. For a signed
 * request, the parameters and the current time are collected into a map. A seed is built from the
 * secret and that time, and both are passed to SignGenerator.sign. The result goes through md5()
 * and is appended as the "sign" parameter. The map is built afresh on each call, so nothing
 * carries over between requests.
 */
package app.sign

import app.encrypt.SignGenerator
import app.text.html.md5
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

class SignInterceptor(private val secret: String) : Interceptor {

    companion object{

    }

    // The signing seed is the secret followed by the request timestamp
    private fun buildSignSeed(map: HashMap<String, String?>): String {
        return "$secret${map["time"]}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // Local to this call: concurrent requests share the interceptor.
        val response: Response
        val method = originRequest.method
        if ("GET".equals(method, true)) {
            val urlBuilder = originRequest.url.newBuilder()
            val map = HashMap<String, String?>()
            // time is the current epoch time in milliseconds, written as a decimal string.
            map["time"] = "${System.currentTimeMillis()}"

            urlBuilder.addQueryParameter("time", URLEncoder.encode(map["time"], "utf-8"))

            val url = originRequest.url
            // Parameters are read from the original URL, so the map holds their decoded values
            // rather than the encoded query text.
            for (name in url.queryParameterNames) {
                map[name] = url.queryParameter(name)
            }
            // With secret "abc" and time "1000", the seed is "abc1000".
            val seed = buildSignSeed(map)
            val sign = SignGenerator.sign(map, seed)?.let { it.md5() }
            urlBuilder.addQueryParameter("sign", URLEncoder.encode(sign, "utf-8"))
            map.clear()

            val requestBuilder = originRequest.newBuilder()
            val signedRequest = requestBuilder.url(urlBuilder.build()).build()
            response = chain.proceed(signedRequest)
        } else if ("POST".equals(method, true)) {
            if (originRequest.body is FormBody) {
                val builder = FormBody.Builder()
                val body = originRequest.body as FormBody
                val map = HashMap<String, String?>()
                map["time"] = "${System.currentTimeMillis()}"
                for (i in 0 until body.size) {
                    builder.add(body.name(i), body.value(i))
                    // Unlike the GET branch, form values go into the map URL-encoded, while the
                    // rebuilt body keeps the raw values.
                    map[body.name(i)] = URLEncoder.encode(body.value(i), "utf-8")
                }
                val time = URLEncoder.encode(map["time"], "utf-8")
                // time and sign are appended after the copied fields, so the sent form carries the
                // original fields followed by these two.
                builder.add("time", time)
                val seed = buildSignSeed(map)
                val sign = URLEncoder.encode(SignGenerator.sign(map, seed)?.let { it.md5() }, "utf-8")
                builder.add("sign", sign)
                map.clear()

                val signedPostRequest = originRequest.newBuilder().post(builder.build()).build()
                response = chain.proceed(signedPostRequest)
            } else {
                // A POST with any other body type is forwarded unsigned.
                response = chain.proceed(originRequest)
            }
        } else {
            response = chain.proceed(originRequest)
        }
        return response

    }
}
