/*
 * Wraps Gson so that parse and serialise exceptions never reach the caller: each method builds a
 * new Gson, and any Exception is printed and becomes a null result. fromJsonType takes a
 * reflective Type for generic targets, while fromJson3 takes a plain Class.
 */
package app.crypto.aes

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    /**
     * 将json按指定的泛型类型转化为对象
     *
     * @param json json字符串
     * @param type 泛型类型
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        try {
            return Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 将对象转为JSON字符串
     */
    fun toJson2(obj: Any): String? {
        try {
            return Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 将json转化为对象（不包含泛型的）
     *
     * @param json  json字符串
     * @param clazz 要转化成的对象的字节码
     */
    fun <T> fromJson3(json: String, clazz: Class<T>): T? {
        try {
            return Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
