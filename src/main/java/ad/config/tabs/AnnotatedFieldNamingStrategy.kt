package ad.config.tabs

import app.analytics.event.NameResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AnnotatedFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        var name = field.name
        // The first JsonKey value that resolves wins; otherwise the plain field name is used.
        for (annotation in field.declaredAnnotations.toList()) {
            if (annotation is JsonKey) {
                name = NameResolver.resolve(annotation.value) ?: continue
                break
            }
        }
        return name
    }
}
