/*
 * Stateless route-request configurer whose invoke leaves the request unchanged.
 */
package app.fragment.launcher

import app.activityresult.RouteRequest

object DefaultConfigurer : (RouteRequest) -> Unit {
    override fun invoke(request: RouteRequest) {}
}
