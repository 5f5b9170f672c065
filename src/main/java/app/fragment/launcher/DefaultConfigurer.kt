package app.fragment.launcher

import app.activityresult.ImageRequest

object DefaultConfigurer : (ImageRequest) -> Unit {
    override fun invoke(request: ImageRequest) {}
}
