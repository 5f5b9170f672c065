package app.service.registry.parser;

import org.json.JSONObject;

/** Chooses an ad placement's route: the parameters of its open, and whether it falls back. */
public interface AdConfigParser {
    boolean shouldUseConfig(String placement);

    JSONObject parseConfig(String raw, boolean primaryRoute);

    boolean matchesRule(boolean primaryRoute, String placement, String raw);

    boolean isFallbackEnabled();
}
