package app.binding.feature.router

/** The router service's contract: the type under which app.router.service.RouterService is registered and looked up (ServiceHolder). */
interface RouterServiceContract
