package app.payload.model

/** One item of a page that the pages provider loads (fragment.ui.pages). Nothing reads its fields yet, so it keeps none. */
class Message2
