package app.binding.main.item

import app.widget.remote.RemoteViewProvider

/** An icon widget whose tap opens the app's launcher screen (the icon providers extend it). */
abstract class ActivityPendingIntentProvider : RemoteViewProvider()
