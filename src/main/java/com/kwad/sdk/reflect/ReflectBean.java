/*
 * Describes, as JSON-mapped models, how to produce values by reflection. A ValueSpec either parses
 * text into a boxed number, Boolean or String, parses a list of such texts, or instantiates a
 * class by name and fills its fields from child ValueSpecs, recursively. ArgList turns its
 * ValueSpecs into an Object array of arguments, and ReflectBean groups a host, label, ArgList,
 * target and nested child bean. Parse and reflection errors are logged and become null values or
 * skipped fields.
 */
package com.kwad.sdk.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.ReflectUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.http.log.LogManager;

/**
 * 描述：反射实体类
 */

@KsJson
public class ReflectBean extends ResponseModel {
    public static final String TAG = StringDecodeKt.decodeString(new byte[]{}, 94) + ReflectBean.class.getSimpleName();

    public String hostName;
    public String hostType;
    public boolean optional;
    @NonNull
    public String label;
    //参数
    public ArgList args;
    public Object target;
    //嵌套ReflectBean
    public ReflectBean child;

    //判断是不是空对象
    public final boolean isEmpty() {
        // The bean counts as empty only when every field is unset, with args and child checked
        // recursively; optional is ignored.
        return target == null
                && TextUtils.isEmpty(hostName)
                && TextUtils.isEmpty(hostType)
                && TextUtils.isEmpty(label)
                && (args == null || args.isEmpty())
                && (child == null || child.isEmpty());
    }

    @KsJson
    public static class ArgList extends ResponseModel {
        public String name;
        public boolean isArray;
        public List<ValueSpec> entries;//ArgList所管理的参数列表
        public Object[] values;//参数列表值

        //确定这个参数列表是不是空的
        public final boolean isEmpty() {
            return TextUtils.isEmpty(name)
                    && (entries == null || entries.isEmpty())
                    && values == null;
        }

        //得到参数列表真正的值，没有参数时返回null
        public final Object[] toValues() {
            // Returns null rather than an empty array when there are no entries, even if values is
            // set, and it never fills values.
            if (entries == null || entries.isEmpty()) {
                return null;
            }
            final var result = new Object[entries.size()];
            for (var i = 0; i < entries.size(); i++) {
                final var value = entries.get(i);
                // Each entry is evaluated anew on every call, so any object built by reflection is
                // a new instance each time.
                result[i] = value.getValue();
            }
            return result;
        }
    }

    @KsJson
    public static class ValueSpec extends ResponseModel {
        public List<ValueSpec> children = new ArrayList<>();//这一层包含的值的描述

        //这个参数的类型
        public String typeName;
        //非空时按列表解析rawValues
        public String elementType;
        //这个参数的初始值
        public String rawValue;
        //指定了elementType的话，按这里的列表解析
        public List<String> rawValues;
        //按elementType解析出的值
        public List<Object> parsedValues;

        //这个valueSpec依赖的owner
        public Object owner;
        //赋值到owner上的字段名
        public String fieldName;
        //反射创建实例时使用的类名
        public String className;

        //初始化valueSpec的真正值
        private Object parseValues() {
            // Example: typeName "java.lang.Long" with rawValue "42" gives Long 42. elementType
            // "java.lang.Integer" with rawValues ["1","x","3"] gives [1, 3], because "x" fails to
            // parse and is dropped.
            if (TextUtils.isEmpty(elementType)) {
                return parseScalar(typeName, rawValue);
            }
            // The list is replaced on each call, so parsedValues holds only the latest result.
            parsedValues = new ArrayList<>();
            for (String rawValue : rawValues) {
                var value = parseScalar(elementType, rawValue);
                if (value != null) {
                    parsedValues.add(value);
                }
            }
            return parsedValues;
        }

        //创建这个ValueSpec对应的类（如果有）
        private Object buildObject() {
            Object result = null;
            try {
                if (TextUtils.isEmpty(className)) {
                    Logger2.w(TAG, StringDecodeKt.decodeString(new byte[]{}, 59));
                    return result;
                }
                result = ReflectUtils.newInstance(className);
                // 如果这个实例需要进一步的赋值，就找到它的child
                Logger2.d(TAG, NativeStringDecoder.decodeString(new byte[]{}, 94) + className
                        + NativeStringDecoder.decodeString(new byte[]{}, 234) + result);
                if (children != null && !children.isEmpty()) {
                    for (ValueSpec child : children) {
                        // Each child gets the new instance as its owner and is evaluated
                        // recursively, so it may build its own nested object before being assigned
                        // to fieldName.
                        child.owner = result;
                        Logger2.d(TAG, NativeStringDecoder.decodeString(new byte[]{}, 251) + child.owner);
                        try {
                            final var value = child.getValue();
                            //给result的字段赋值
                            ReflectUtils.setFieldValue(child.owner, child.fieldName, value);
                        } catch (Exception e) {
                            // A failing child skips only its own field, and the remaining children
                            // are still applied.
                            Logger2.d(TAG, LogManager.stackTraceToString(e));
                        }
                    }
                }
            } catch (Exception e) {
                // If instantiation fails, result stays null and null is returned.
                Logger2.d(TAG, LogManager.stackTraceToString(e));
            }
            Logger2.d(TAG, NativeStringDecoder.decodeString(new byte[]{}, 214) + result);
            return result;
        }

        //没有typeName和elementType时反射创建对象，否则解析基本参数或集合参数
        public final Object getValue() {
            // An object is built only when both typeName and elementType are empty; otherwise the
            // value is parsed.
            return TextUtils.isEmpty(typeName) && TextUtils.isEmpty(elementType)
                    ? buildObject() : parseValues();
        }

        private static Object parseScalar(String typeName, String rawValue) {
            Object result = null;
            try {
                // Needs a fully qualified name such as "java.lang.Integer"; a primitive name like
                // "int" fails here and yields null.
                final var clazz = Class.forName(typeName);
                if (clazz == Integer.class) {
                    result = Integer.parseInt(rawValue);
                } else if (clazz == Long.class) {
                    result = Long.parseLong(rawValue);
                } else if (clazz == Float.class) {
                    result = Float.parseFloat(rawValue);
                } else if (clazz == Boolean.class) {
                    // parseBoolean never throws, so any text other than "true", ignoring case,
                    // becomes false.
                    result = Boolean.parseBoolean(rawValue);
                } else if (clazz == Double.class) {
                    result = Double.parseDouble(rawValue);
                } else if (clazz == String.class) {
                    result = rawValue;
                }
            } catch (Exception e) {
                Logger2.w(TAG, LogManager.stackTraceToString(e));
            }
            // A type outside these six, or text that fails to parse, gives null.
            return result;
        }
    }
}
