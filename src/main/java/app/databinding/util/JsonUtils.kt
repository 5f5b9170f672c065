/*
 * Wraps Gson conversion so that an Exception during parsing or serialization is printed and
 * becomes a null result instead of propagating. A fresh Gson instance is built on each call, so
 * calls share no state.
 */
package app.databinding.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {

    fun <T> fromJson(json: String, type: Type): T? {
        try {
            val gson = Gson()
            return gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun toJson(`object`: Any): String? {
        try {

            val gson = Gson()

            return gson.toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJsonClass(json: String, clazz: Class<T>): T? {
        try {
            val gson = Gson()
            return gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
