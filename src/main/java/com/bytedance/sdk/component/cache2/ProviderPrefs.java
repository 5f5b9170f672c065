/*
 * Reads and writes named preference values through a ContentResolver, so each call goes to a
 * content provider addressed by URI rather than a local store. Each per-key operation builds a URI
 * from the base URI, a decoded type segment, the key and the preference file path. Writes send a
 * ContentValues update, removals send a delete, and single-value reads take the value from the
 * string returned by getType. getAll and clear use a path without a key. Every public method first
 * checks that the SDK context exists and catches any Throwable, then returns the caller's default,
 * null or false, or does nothing.
 */
package com.bytedance.sdk.component.cache2;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.codec.builder.append.StringBuilderDecoder;
import app.codec.text.decode.bytes.ByteStringDecoder;

public class ProviderPrefs {

    /**
     * Exposes the same SDK context that isAvailable checks and getResolver uses.
     */
    public static Context getContext(){
        return SdkContext.getContext();
    }

    // Base content URI of the preferences provider
    private static String buildBaseUri(){
        StringBuilder builder = new StringBuilder().append(AppPackageConfig.storageKey);
        // The decoded segment is appended to the storage key, and the result is rebuilt on every
        // call; each URI built in this class starts with it.
        return StringBuilderDecoder.appendAndBuild(new byte[]{}, 231, builder);
    }

    /**
     * Returns null when no context exists or when fetching the resolver throws, so every caller
     * checks for null before use.
     */
    private static ContentResolver getResolver(){
        try {
            if(isAvailable()) {
                return SdkContext.getContext().getContentResolver();
            }
        }catch (Throwable error){
            return null;
        }
        return null;
    }

    public static boolean isAvailable(){
        return SdkContext.getContext() != null;
    }

    private static String buildKeyPath(String prefName){
        // A null or empty name yields an empty path, so the URI then ends without a preference
        // file segment.
        if(TextUtils.isEmpty(prefName)){
            return "";
        }
        return new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 5)).append(prefName).toString();
    }

    /**
     * The put methods share the class lock, so writes run one at a time, but reads, remove and
     * clear do not take it. A missing resolver or a thrown error drops the write silently, and the
     * caller gets no result.
     */
    public static synchronized void putBoolean(String prefName, String key ,Boolean value){
       if(!isAvailable()){
           return;
       }
       try {
           ContentResolver cp = getResolver();
           if (cp != null) {
               Uri uri = Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 206),key,prefName));
               ContentValues cv = new ContentValues();
               cv.put(ByteStringDecoder.decode(new byte[]{}, 197), value);
               cp.update(uri,cv,null,null);
           }
       }catch (Throwable error){
           return;
       }
    }


    /**
     * The provider hands back the stored value as the text from getType. Null, empty text or a
     * decoded marker string count as absent and give the default.
     */
    public static  String getString(String prefName, String key, String defef){
        if(!isAvailable()){
            return defef;
        }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(ByteStringDecoder.decode(new byte[]{}, 100),key, prefName));
                // getType is the read channel here: the returned text is the value itself, not a
                // MIME type.
                String type = cp.getType(uri);
                if (type != null && !type.equals(NativeStringDecoder.decode(new byte[]{}, 255)) && !TextUtils.isEmpty(type)) {
                    return type;
                }
            }
        }catch (Throwable error){
            return defef;
        }
        return defef;
    }

    // Per-key URI: base, value type, key, then the preference file name
    private static String buildUri(String type, String key, String prefName) {
        StringBuilder builder = new StringBuilder();
        builder.append(buildBaseUri());
        builder.append(type);
        // appendWithSuffix adds the key together with a decoded segment to the builder in place.
        // The preference path goes last, so an empty name leaves the key at the end of the URI.
        StringBuilderDecoder.appendWithSuffix(new byte[]{}, 89, builder, key);
        return builder.append(buildKeyPath(prefName)).toString();
    }

    /**
     * Parses the text that putStringSet stores; only text matching a decoded pattern is parsed,
     * and anything else yields the default.
     */
    @TargetApi(11)
    public static Set<String> getStringSet(String prefName, String key, Set<String> defef) {
        if (!isAvailable()) {
            return defef;
        } else {
            try {
                ContentResolver cp = getResolver();
                if (cp != null) {
                    Uri uri = Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 80), key, prefName));
                    String type = cp.getType(uri);
                    if (type != null && !type.equals(NativeStringDecoder.decode(new byte[]{}, 71)) && !TextUtils.isEmpty(type)) {
                        if (!type.matches(NativeStringDecoder.decode(new byte[]{}, 135))) {
                            return defef;
                        } else {
                            // Drops the first and last characters, which are the enclosing
                            // brackets of the HashSet.toString form that putStringSet sends; for
                            // example "[a, b]" becomes "a, b".
                            String content = type.substring(1, type.length() - 1);
                            String[] strings = content.split(ByteStringDecoder.decode(new byte[]{}, 41));
                            Set<String> set = new HashSet<>();
                            // Without this check an empty set stored as "[]" would split into one
                            // empty string and come back as a set holding "" instead of an empty
                            // set.
                            if (!TextUtils.isEmpty(content)) {
                                for (String s : strings) {
                                    // Applies a decoded replacement to each element; elements that
                                    // become equal after the replacement collapse into one in the
                                    // HashSet.
                                    set.add(s.replace(NativeStringDecoder.decode(new byte[]{}, 214), NativeStringDecoder.decode(new byte[]{}, 195)));
                                }
                            }

                            return set;
                        }
                    } else {
                        return defef;
                    }
                } else {
                    return defef;
                }
            } catch (Throwable error) {
                return defef;
            }
        }
    }


    /**
     * Same flow as putBoolean, with the value placed under its own decoded column name.
     */
    public static  synchronized void putString(String prefName, String key ,String value){
       if(!isAvailable()){
           return;
        }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(ByteStringDecoder.decode(new byte[]{}, 174),key,prefName));
                ContentValues cv = new ContentValues();
                cv.put(ByteStringDecoder.decode(new byte[]{}, 255), value);
                cp.update(uri, cv, null, null);
            }
        }catch (Throwable error){
            return;
        }
    }

    /**
     * Deletes one key through its per-key URI; unlike the put methods it does not take the class
     * lock.
     */
    public static void remove(String prefName, String key){
       if(!isAvailable()){
            return;
       }
        try{
            ContentResolver cp = getResolver();
            if (cp != null) {
                cp.delete(Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 58),key,prefName)),null,null);
            }
        }catch(Throwable error){
           return;
        }
    }

    /**
     * Same flow as putBoolean; only the type segment and the column name differ.
     */
    public static synchronized void putInteger(String prefName, String key ,Integer value){
        if(!isAvailable()){
            return;
        }
       try{
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(ByteStringDecoder.decode(new byte[]{}, 149),key,prefName));
                ContentValues cv = new ContentValues();
                cv.put(ByteStringDecoder.decode(new byte[]{}, 89), value);
                cp.update(uri,cv,null,null);
            }
       }catch (Throwable error){
            return;
       }
    }

    /**
     * Returns null when there is no context or resolver, or when anything throws while reading.
     * Returns an empty map when the query gives no cursor or no rows. For each row, the type
     * column decides how the value column is read.
     */
    public static Map<String, ?> getAll(String prefName){
      if(!isAvailable()){
            return null;
      }
      ContentResolver cp = null;
      Cursor cursor = null;
      Map<String, Object> values;
      try{
          cp = getResolver();
          if (cp == null) {
              return null;
          }
          // A decoded segment takes the place of the type segment and no key is added, so the
          // query addresses the whole preference file.
          Uri uri = Uri.parse(buildBaseUri() + ByteStringDecoder.decode(new byte[]{}, 157) + buildKeyPath(prefName));
          cursor = cp.query(uri,null,null,null,null);
          values = new HashMap<>();
          if (cursor != null && cursor.moveToFirst()) {
              // Column indexes are looked up once before the loop; a missing column gives -1, so
              // the later cursor read throws and the call returns null.
              int keyIndex = cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 193));
              int typeIndex = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 158));
              int valueIndex = cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 220));

              do {
                  String key = cursor.getString(keyIndex);
                  String type = cursor.getString(typeIndex);
                  // A null type in any row throws here, so one bad row makes the whole call return
                  // null rather than a partial map.
                  if (type.equalsIgnoreCase(ByteStringDecoder.decode(new byte[]{}, 85))) {
                      String str = cursor.getString(valueIndex);
                      // A string value that looks like a serialized set is read back as a set
                      if (str.contains(NativeStringDecoder.decode(new byte[]{}, 164)) && str.matches(ByteStringDecoder.decode(new byte[]{}, 228))) {
                          String content = str.substring(1, str.length() - 1);
                          String[] strings = content.split(ByteStringDecoder.decode(new byte[]{}, 142));
                          Set<String> set = new HashSet<>();
                          if (!TextUtils.isEmpty(content)) {
                              for (String s : strings) {
                                  set.add(s.replace(ByteStringDecoder.decode(new byte[]{}, 60), ByteStringDecoder.decode(new byte[]{}, 138)));
                              }
                          }

                          values.put(key, set);
                      } else {
                          values.put(key, str);
                      }
                  } else if (type.equalsIgnoreCase(NativeStringDecoder.decode(new byte[]{}, 119))) {
                      String value = cursor.getString(valueIndex);
                      values.put(key, value);
                  } else if (type.equalsIgnoreCase(ByteStringDecoder.decode(new byte[]{}, 67))) {
                      int value = cursor.getInt(valueIndex);
                      values.put(key, value);
                  } else if (type.equalsIgnoreCase(ByteStringDecoder.decode(new byte[]{}, 144))) {
                      long value = cursor.getLong(valueIndex);
                      values.put(key, value);
                  } else if (type.equalsIgnoreCase(ByteStringDecoder.decode(new byte[]{}, 55))) {
                      float value = cursor.getFloat(valueIndex);
                      values.put(key, value);
                  } else if (type.equalsIgnoreCase(ByteStringDecoder.decode(new byte[]{}, 88))) {
                      String value = cursor.getString(valueIndex);
                      values.put(key, value);
                  } else {
                      // An unrecognized type still keeps the key in the map, with a null value.
                      values.put(key, null);
                  }
              } while(cursor.moveToNext());
          }
      } catch (Throwable error){
          // The cursor is closed on both the failure path and the normal path below.
          if(cursor != null && !cursor.isClosed()){
              cursor.close();
          }
          return null;
      }
      if(cursor != null && !cursor.isClosed()){
            cursor.close();
      }
      return values;
    }

    /**
     * Same flow as putBoolean, with the long boxed as a Long column value.
     */
    public static  synchronized void putLong(String prefName, String key ,Long value){
       if(!isAvailable()){
           return;
       }
       try{
           ContentResolver cp = getResolver();
           if (cp != null) {
               Uri uri = Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 219),key,prefName));
               ContentValues cv = new ContentValues();
               cv.put(ByteStringDecoder.decode(new byte[]{}, 203), value);
               cp.update(uri, cv, null, null);
           }
       }catch(Throwable error){
            return;
       }
    }


    /**
     * Same flow as putBoolean, with the float boxed as a Float column value.
     */
    public static synchronized void putFloat(String prefName, String key ,Float value){
        if(!isAvailable()){
            return;
        }
        try{
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 162),key,prefName));
                ContentValues cv = new ContentValues();
                cv.put(NativeStringDecoder.decode(new byte[]{}, 16), value);
                cp.update(uri, cv, null, null);
            }
        }catch (Throwable error){
            return;
        }
    }


    /**
     * A null set throws in the loop and the catch drops the write. Each element gets a decoded
     * replacement, and the set is then joined with HashSet.toString; for example the set {a, b} is
     * sent as "[a, b]" in iteration order. getStringSet and getAll parse that form back.
     */
    public  static  synchronized void putStringSet(String prefName, String key ,Set<String> value){
       if(!isAvailable()){
            return;
       }
       try {
           ContentResolver cp = getResolver();
           if (cp != null) {
               Uri uri = Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 11),key,prefName));
               ContentValues cv = new ContentValues();
               Set<String> values = new HashSet<>();
               for (String s : value) {
                   values.add(s.replace(NativeStringDecoder.decode(new byte[]{}, 140), NativeStringDecoder.decode(new byte[]{}, 141)));
               }

               cv.put(ByteStringDecoder.decode(new byte[]{}, 29), values.toString());
               cp.update(uri,cv,null,null);
           }
       }catch (Throwable error){
           return;
       }

    }

    /**
     * Integer.parseInt turns "42" into 42. Text such as "4.2", or a number outside the int range,
     * throws, and the catch returns the default.
     */
    public static int getInt(String prefName, String key, int defef){
        if(!isAvailable()){
            return defef;
        }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(ByteStringDecoder.decode(new byte[]{}, 80),key,prefName));
                String type = cp.getType(uri);
                if (type != null && !type.equals(ByteStringDecoder.decode(new byte[]{}, 120)) && !TextUtils.isEmpty(type)) {
                    return Integer.parseInt(type);
                }
            }
        }catch (Throwable error){
            return defef;
        }
        return defef;
    }


    /**
     * Float.parseFloat accepts forms such as "1.5" or "1e3"; text it cannot parse throws, and the
     * catch returns the default.
     */
    public static float getFloat(String prefName, String key, float defef){
       if(!isAvailable()){
             return defef;
       }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 106), key, prefName));
                String type = cp.getType(uri);
                if (type != null && !type.equals(ByteStringDecoder.decode(new byte[]{}, 202)) && !TextUtils.isEmpty(type)) {
                    return Float.parseFloat(type);
                }
            }
        }catch (Throwable error){
            return defef;
        }
       return defef;
    }


    /**
     * Boolean.parseBoolean never throws. Only "true", in any letter case, gives true, so any other
     * non-empty text returns false rather than the default.
     */
    public static boolean getBoolean(String prefName, String key, boolean defef){
        if(!isAvailable()){
            return defef;
        }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(ByteStringDecoder.decode(new byte[]{}, 113), key, prefName));
                String type = cp.getType(uri);
                if (type != null && !type.equals(NativeStringDecoder.decode(new byte[]{}, 227)) && !TextUtils.isEmpty(type)) {
                    return Boolean.parseBoolean(type);
                }
            }
        }catch (Throwable error){
            return defef;
        }
        return defef;
    }

    /**
     * Long.parseLong turns "9000000000" into that long. Text that is not a whole number, or is out
     * of the long range, throws and gives the default.
     */
    public static long getLong(String prefName, String key, long defef){
        if(!isAvailable()){
            return defef;
        }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(ByteStringDecoder.decode(new byte[]{}, 98),key,prefName));
                String type = cp.getType(uri);
                if (type != null && !type.equals(NativeStringDecoder.decode(new byte[]{}, 147)) && !TextUtils.isEmpty(type)) {
                    return Long.parseLong(type);
                }
            }
        }catch (Throwable error){
            return defef;
        }
        return defef;
    }

    /**
     * The answer is the getType text read as a boolean. Missing, empty or marker text, or any
     * failure, gives false.
     */
    public static  boolean contains(String prefName, String key){
        if(!isAvailable()){
            return false;
        }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildUri(NativeStringDecoder.decode(new byte[]{}, 144),key,prefName));
                String type = cp.getType(uri);
                if (type != null && !type.equals(ByteStringDecoder.decode(new byte[]{}, 62)) && !TextUtils.isEmpty(type)) {
                    return Boolean.parseBoolean(type);
                }
            }
        }catch (Throwable error){
            return false;
        }
        return false;
    }


    /**
     * Builds its URI the way getAll does, with its own decoded segment and no key, so the delete
     * targets the whole preference file.
     */
    public static  void clear(String prefName){
        if(!isAvailable()){
            return;
        }
        try {
            ContentResolver cp = getResolver();
            if (cp != null) {
                Uri uri = Uri.parse(buildBaseUri() + ByteStringDecoder.decode(new byte[]{}, 226) + buildKeyPath(prefName));
                cp.delete(uri,null,null);
            }
        }
        catch (Throwable error){
            return;
        }
    }
}
