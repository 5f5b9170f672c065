/*
 * Stands for the app's shrunk copy of Retrofit's Gson converter factory (an outside library under an
 * obfuscated package, not in this tree): hands on to retrofit2.converter.gson.GsonConverterFactory.
 */
package oo0oOoOo.oo0Oo0.ooOO0o00;

import com.google.gson.Gson;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ooOO0o00 {
    private ooOO0o00() {
    }

    /** A converter factory over a default Gson. */
    public static Converter.Factory oOoOO00O() {
        return GsonConverterFactory.create();
    }

    /** A converter factory over the given Gson. */
    public static Converter.Factory oO00OO00(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
