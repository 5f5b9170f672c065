/*
 * Builds a new Gson on every invoke whose field names come from AnnotatedFieldNamingStrategy.
 */
package app.data.remote

import ad.config.tabs.AnnotatedFieldNamingStrategy
import com.google.gson.Gson

object GsonFactory : () -> Gson {
    override fun invoke(): Gson {
        return Gson().newBuilder()
            .setFieldNamingStrategy(AnnotatedFieldNamingStrategy())
            .create()
    }
}
