package app.values.ids.base;

/** Marks the id table that keeps its own values for the last two slots (PropertyIdsSecond). */
public interface ComponentProvider06 {
}
