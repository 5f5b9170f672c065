package app.filter

/** The slot that carries out a request (held by the request's state). */
interface RequestHandler
