package app.fragment.launcher

import app.activityresult.ImageRequest

object NoOpConfigurer : (ImageRequest) -> Unit {
    override fun invoke(request: ImageRequest) {}
}
