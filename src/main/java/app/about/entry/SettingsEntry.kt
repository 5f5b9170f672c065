package app.about.entry

/** The entry that AdPlugin.createEntry() hands out for its settings page. */
class SettingsEntry
