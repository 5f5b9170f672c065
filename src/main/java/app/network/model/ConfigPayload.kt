package app.network.model

/** The data of a config answer (ApiResponse). Nothing reads its fields yet, so it keeps none. */
class ConfigPayload
