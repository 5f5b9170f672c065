package app.icon.loader

/** The model of [ZipEntryLoader]: an archive's path and the name of an entry in it. */
typealias BackgroundWorker = StringPair
