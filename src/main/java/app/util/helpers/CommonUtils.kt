/*
 * Top-level helpers that wrap small, repeated operations: building strings on a caller's
 * StringBuilder or by concatenation, creating Android views and layout params with an id or rule
 * already set, filling maps and sparse arrays, and handing an array element to a lambda as its
 * unsigned counterpart. The functions keep no state of their own. Those taking a StringBuilder
 * mutate it in place, so calls on one builder accumulate text in call order, and the variants
 * returning String give the whole builder's content, not only the newly appended part. The
 * byte-array variants pass the array and index to decodeString or NativeStringDecoder.decode and
 * append that result before the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.helpers

import android.content.Context
import android.graphics.Canvas
import android.util.Log
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.natives.codec.strings.NativeStringDecoder

import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import app.codec.strings.decodeString

/**
 * Each single get or put goes through the wrapper's lock, but iterating the returned map still
 * needs the caller to synchronize on it.
 */
fun newSynchronizedMap(): MutableMap<Any?, Any?> {
    return Collections.synchronizedMap(HashMap())
}

fun makeUnmodifiable(hashMap: HashMap<Any?, Any?>) {
    Collections.unmodifiableMap(HashMap(hashMap))
}

/**
 * Only the runtime class name is appended, so passing 5 boxes it and appends "java.lang.Integer".
 */
fun appendNumberClassName(number: Number, builder: StringBuilder) {
    builder.append(number.javaClass.name)
}

/**
 * Any earlier value under key is replaced, not merged, and the returned list is the instance
 * stored in the map, so later adds through it are visible in the map.
 */
fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val arrayList = ArrayList<Any?>()
    map[key] = arrayList
    return arrayList
}

/**
 * The message is built by concatenation, so a null message prints as "null" and the exception
 * appears only through its toString, e.g. "fail" and IOException("x") give
 * "failjava.io.IOException: x".
 */
fun logErrorTag(message: String?, exception: Throwable?, tag: String?) {
    Log.e(tag, message + exception)
}

/**
 * The result is the builder's full content: a builder holding "a", value "b" and suffix ','
 * returns "ab,".
 */
fun appendStringChar(builder: StringBuilder, value: String?, suffix: Char): String {
    builder.append(value).append(suffix)
    return builder.toString()
}

/**
 * Because it is inline, the body is copied into each call site; the logged text matches
 * logErrorTag.
 */
inline fun logErrorTagged(message: String?, exception: java.lang.Exception?, tag: String?) {
    Log.e(tag, message + exception)
}

fun lengthOfSequence(charSequence: CharSequence, sequenceName: String?, function: Function1<*, *>, functionName: String?): Int {
    return charSequence.length
}

/**
 * Offset counts back from the end: offset 1 gives the last element, while offset 0 or any offset
 * above size indexes outside the list and throws IndexOutOfBoundsException.
 */
fun getFromEnd(list: List<Any?>, offset: Int): Any? {
    return list[list.size - offset]
}

/**
 * The decoded text goes first and the Long after it, with no separator between them.
 */
fun buildStringLong(bytes: ByteArray, index: Int, builder: StringBuilder, value: Long): String {
    builder.append(decodeString(bytes, index))
    builder.append(value)
    return builder.toString()
}

fun appendFourStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * restoreToCount pops the canvas save stack back to count, so count should come from an earlier
 * save call on the same canvas; it is the only argument that affects the canvas.
 */
fun restoreCanvas(finallyStartDepth: Int, canvas: Canvas, count: Int, finallyEndDepth: Int) {
    canvas.restoreToCount(count)
}

fun appendIntString(builder: StringBuilder, value: Int, suffix: String?): String {
    builder.append(value).append(suffix)
    return builder.toString()
}

/**
 * The Char overload of append is used, so 'x' yields a builder holding "x" rather than its numeric
 * code.
 */
fun newBuilderchar(value: Char): StringBuilder {
    return StringBuilder().append(value)
}

fun appendDecodedStringVoid(bytes: ByteArray, index: Int, builder: StringBuilder, value: String?) {
    builder.append(decodeString(bytes, index))
    builder.append(value)
}

/**
 * toUShort keeps the 16 bits and reinterprets them, so an element of -1 reaches the lambda as
 * 65535.
 */
inline fun invokeWithUShort(shorts: ShortArray, index: Int, function: (UShort) -> Any?): Any? {
    return function(shorts[index].toUShort())
}

inline fun newBuilderFrom(value: String?): StringBuilder {
    return StringBuilder().append(value)
}

fun appendDecodedIntResult(bytes: ByteArray, index: Int, builder: StringBuilder, value: Int): String {
    builder.append(decodeString(bytes, index))
    builder.append(value)
    return builder.toString()
}

fun appendDecodedOnly(bytes: ByteArray, index: Int, builder: StringBuilder): String =
    builder.append(decodeString(bytes, index)).toString()

/**
 * The byte's bits are reinterpreted, so -1 arrives as 255.
 */
fun invokeWithUByte(bytes: ByteArray, index: Int, function: (UByte) -> Any?): Any? {
    return function(bytes[index].toUByte())
}

/**
 * Overflow wraps silently in Int arithmetic; for "a" (hashCode 97), offset 3 and multiplier 31 the
 * result is 3100.
 */
fun hashMix(value: String, offset: Int, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

/**
 * Capacity only presizes the buffer; appending more than that grows it.
 */
inline fun newBuilderFour(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
}

fun newBuilderFive(first: String?, second: Int, third: String?, fourth: Int, fifth: String?): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}

/**
 * The map is copied before wrapping, so later changes to the argument do not show in the result,
 * and any mutation through the result throws UnsupportedOperationException.
 */
fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
    return Collections.unmodifiableMap(HashMap(map))
}

/**
 * Keys pair with values in argument order (str3 with int1, str4 with int2, and so on); if two keys
 * are equal, the later put wins, and a null key is accepted by HashMap.
 */
fun putFourEntries(int1: Int, hashMap: HashMap<String?, Any?>, str3: String?, int2: Int, str4: String?, int3: Int, str5: String?, int4: Int, str6: String?) {
    hashMap[str3] = int1
    hashMap[str4] = int2
    hashMap[str5] = int3
    hashMap[str6] = int4
}

fun appendDecodedBoolean(bytes: ByteArray, index: Int, builder: StringBuilder, value: Boolean): String {
    builder.append(decodeString(bytes, index))
    builder.append(value)
    return builder.toString()
}

/**
 * A null value is rendered as text, so null and 5 give "null5".
 */
fun concatWithInt(value: String?, number: Int): String =
    value + number

inline fun appendStringChars(builder: StringBuilder, value: String?, first: Char, second: Char): String =
    builder.append(value).append(first).append(second).toString()

fun newBuilderWithInt(value: Int): StringBuilder {
    return StringBuilder().append(value)
}

inline fun appendBoolChar(builder: StringBuilder, value: Boolean, suffix: Char): String =
    builder.append(value).append(suffix).toString()

/**
 * toString on a null String? returns "null", so lengthPlus(null, 2) is 6.
 */
fun lengthPlus(value: String?, offset: Int): Int =
    value.toString().length + offset

fun appendDecodedBoolVoid(bytes: ByteArray, index: Int, builder: StringBuilder, value: Boolean) {
    builder.append(decodeString(bytes, index))
    builder.append(value)
}

inline fun appendLongChar(builder: StringBuilder, value: Long, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * For 10, 4, 2 and 1 this gives (10 - 4) / 2 + 1 = 4; a zero divisor yields Infinity or NaN in
 * Float arithmetic instead of throwing.
 */
fun normalizeValue(request: Float, time: Float, previousEventTime: Float, event: Float): Float {
    return (request - time) / previousEventTime + event
}

/**
 * A relative path is resolved against the process working directory.
 */
fun fileExists(path: String): Boolean = File(path).exists()

/**
 * The two-argument addRule ties the rule to another view's id, for example placing this view below
 * the view whose id is subject.
 */
fun createRelativeParams(width: Int, height: Int, verb: Int, subject: Int): RelativeLayout.LayoutParams {
    val layoutParams = RelativeLayout.LayoutParams(width, height)
    layoutParams.addRule(verb, subject)
    return layoutParams
}

fun iteratorOfIterable(iterable: Iterable<*>, iterableName: String?, function: Function1<*, *>, functionName: String?): Iterator<*> =
    iterable.iterator()

fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value).append(suffix)
    return builder.toString()
}

fun concatThreeStrings(first: String?, second: String?, third: String?): String {
    return first + second + third
}

fun appendDecodedObj(bytes: ByteArray, index: Int, builder: StringBuilder, value: Any?): String =
    builder.append(decodeString(bytes, index)).append(value).toString()

/**
 * Setting the id lets the view be found with findViewById or named as the subject of a rule from
 * createRelativeParams.
 */
fun createImageView(context: Context?, i: Int): ImageView {
    val imageView = ImageView(context)
    imageView.id = i
    return imageView
}

fun createLinearLayout(context: Context?, i: Int): LinearLayout {
    val linearLayout = LinearLayout(context)
    linearLayout.id = i
    return linearLayout
}

/**
 * The simple name is written twice around first: String.class with "<" and ">" gives
 * "String<String>" after any existing content.
 */
fun appendClassNames(clazz: Class<*>, builder: StringBuilder, first: String?, second: String?): String {
    builder.append(clazz.simpleName)
    builder.append(first)
    builder.append(clazz.simpleName)
    builder.append(second)
    return builder.toString()
}

/**
 * The long's bits are reinterpreted, so -1 arrives as 18446744073709551615.
 */
inline fun invokeWithULong(longs: LongArray, index: Int, function: (ULong) -> Any?): Any? {
    return function(longs[index].toULong())
}

/**
 * Same output shape as buildStringLong, but the prefix comes from NativeStringDecoder.decode.
 */
fun appendNativeDecodedLongResult(bytes: ByteArray, index: Int, builder: StringBuilder, value: Long): String {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
    return builder.toString()
}

inline fun newBuilderWithParts(first: String?, value: Int, last: String?): StringBuilder {
    return StringBuilder().append(first).append(value).append(last)
}

/**
 * An id unknown to the resources makes getString throw Resources.NotFoundException.
 */
fun getStringResource(context: Context, i: Int): String {
    return context.getResources().getString(i)
}

/**
 * For value 5, offset 1, scale 2 and base 10 the result is (5 - 1) * 2 + 10 = 18.
 */
fun lerpValue(value: Float, offset: Float, scale: Float, base: Float): Float {
    return (value - offset) * scale + base
}

fun concatTwo(first: String?, second: String?): String {
    return first + second
}

fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun newBuilderThree(first: String?, second: String?, third: String?): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

fun appendDecodedInt(bytes: ByteArray, index: Int, builder: StringBuilder, value: Int) {
    builder.append(decodeString(bytes, index))
    builder.append(value)
}

/**
 * Appends three parts, so "a", '/' and "b" produce "a/b" and nothing is returned.
 */
inline fun appendFourParts(builder: StringBuilder, first: String?, separator: Char, last: String?) {
    builder.append(first).append(separator).append(last)
}

fun newBuilderTwo(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

/**
 * The int's bits are reinterpreted, so -1 arrives as 4294967295.
 */
fun invokeWithUInt(ints: IntArray, index: Int, function: (UInt) -> Any?): Any? {
    return function(ints[index].toUInt())
}

fun concatTwoAndInt(first: String?, second: String?, value: Int): String {
    return first + second + value
}

/**
 * The type is rendered by its toString, so a Class value prints like "class java.lang.String".
 */
fun concatType(value: String?, type: Type?): String {
    return value + type
}

fun createTextView(context: Context?, i: Int): TextView {
    val textView = TextView(context)
    textView.id = i
    return textView
}

fun concatStringIntPairs(first: String?, firstValue: Int, second: String?, secondValue: Int): String {
    return first + firstValue + second + secondValue
}

/**
 * The fragment contributes its toString, and a null fragment prints as "null".
 */
fun concatFragment(prefix: String?, fragment: Fragment?, suffix: String?): String {
    return prefix + fragment + suffix
}

fun concatStringIntString(prefix: String?, value: Int, suffix: String?): String {
    return prefix + value + suffix
}

/**
 * StringBuilder(capacity) only presizes, so the text is the same for any non-negative capacity.
 */
fun buildWithCapacity(capacity: Int, value: String?, number: Int): String {
    return StringBuilder(capacity).append(value).append(number).toString()
}

/**
 * The one-argument addRule sets a rule that needs no anchor view, such as centering in the parent.
 */
fun createRelativeParamsRule(width: Int, height: Int, verb: Int): RelativeLayout.LayoutParams {
    val layoutParams = RelativeLayout.LayoutParams(width, height)
    layoutParams.addRule(verb)
    return layoutParams
}

fun appendLongString(builder: StringBuilder, value: Long, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendDecodedString(bytes: ByteArray, index: Int, builder: StringBuilder, value: String?): String {
    builder.append(decodeString(bytes, index))
    builder.append(value)
    return builder.toString()
}

fun concatWithLong(value: String?, number: Long): String {
    return value + number
}

fun concatWithObject(value: String?, other: Any?): String {
    return value + other
}

fun createRelativeLayout(context: Context?, i: Int): RelativeLayout {
    val relativeLayout = RelativeLayout(context)
    relativeLayout.id = i
    return relativeLayout
}

fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * Both entries land in the same SparseArray; if valueKey equals classKey, the class overwrites the
 * boxed value.
 */
fun putSparseEntries(value: Int, array: SparseArray<Any?>, valueKey: Int, classKey: Int, clazz: Class<*>?) {
    array.put(valueKey, value)
    array.put(classKey, clazz)
}

/**
 * LinkedHashMap keeps insertion order, and replacing an existing key keeps that key in its
 * original position.
 */
fun putNewListLinked(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val arrayList = ArrayList<Any?>()
    map[key] = arrayList
    return arrayList
}

/**
 * The returned params are not attached to the view; the caller must pass them to addView or
 * setLayoutParams.
 */
fun setIdAndCreateParams(view: TextView, id: Int, width: Int, height: Int): LinearLayout.LayoutParams {
    view.id = id
    return LinearLayout.LayoutParams(width, height)
}

fun appendDecodedLongVoid(bytes: ByteArray, index: Int, builder: StringBuilder, value: Long) {
    builder.append(decodeString(bytes, index))
    builder.append(value)
}

/**
 * An index outside the sequence throws before the lambda runs.
 */
fun invokeWithChar(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? {
    return function(sequence[index])
}

fun iteratorOfSequence(sequence: Sequence<*>, sequenceName: String?, function: Function1<*, *>, functionName: String?): Iterator<*> =
    sequence.iterator()

/**
 * UInt addition wraps modulo 2^32, and a negative delta converts to a large UInt, so 5u with delta
 * -1 gives 4u.
 */
fun addToUInt(value: UInt, delta: Int): UInt {
    return value + delta.toUInt()
}

/**
 * The end is inclusive, so 1 and 3 yield 1, 2, 3, while a start above the end yields an empty
 * iterator.
 */
fun rangeIterator(start: Int, endInclusive: Int): IntIterator {
    return IntRange(start, endInclusive).iterator()
}

fun appendNativeDecodedBoolVoid(bytes: ByteArray, index: Int, builder: StringBuilder, value: Boolean) {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
}

fun appendNativeDecodedStringVoid(bytes: ByteArray, index: Int, builder: StringBuilder, value: String?) {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
}

fun appendNativeDecodedLongVoid(bytes: ByteArray, index: Int, builder: StringBuilder, value: Long) {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
}

fun appendNativeDecodedString(bytes: ByteArray, index: Int, builder: StringBuilder, value: String?): String {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
    return builder.toString()
}

/**
 * Returns the builder's whole content after the decoded text is appended.
 */
fun appendNativeDecodedOnly(bytes: ByteArray, index: Int, builder: StringBuilder): String {
    builder.append(NativeStringDecoder.decode(bytes, index))
    return builder.toString()
}

fun appendNativeDecodedObj(bytes: ByteArray, index: Int, builder: StringBuilder, value: Any?): String {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
    return builder.toString()
}

fun appendNativeDecodedIntResult(bytes: ByteArray, index: Int, builder: StringBuilder, value: Int): String {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
    return builder.toString()
}

fun appendNativeDecodedInt(bytes: ByteArray, index: Int, builder: StringBuilder, value: Int) {
    builder.append(NativeStringDecoder.decode(bytes, index))
    builder.append(value)
}

/**
 * Any value is appended through its string form, with null appended as "null".
 */
fun appendDecodedStringResult(bytes: ByteArray, index: Int, builder: StringBuilder, value: Any?): String {
    builder.append(decodeString(bytes, index))
    builder.append(value)
    return builder.toString()
}

fun appendDecodedStringTwo(bytes: ByteArray, index: Int, builder: StringBuilder, value: Any?): String {
    builder.append(decodeString(bytes, index))
    builder.append(value)
    return builder.toString()
}
