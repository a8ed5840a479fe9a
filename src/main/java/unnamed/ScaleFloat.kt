package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Animates the holder's runner to the given value. */
suspend fun scaleFloat(holder: ScaleHolder, v: Float, animateToV: ScaleInput) {
    (holder.runner as ScaleRunner).animateTo(v, animateToV)
}

/** Runs a scale step on every frame while the scope is active. */
private suspend fun CoroutineScope.scaleFloatLoop(source: ScaleSource) {
    // The scale is read once, while a new step is built for every frame.
    val scale = Floats.contextScale(this.coroutineContext)
    while (isActive) {
        val step = ScaleStep(source, scale)
        TextSizes.frameClock(kotlin.coroutines.coroutineContext).withFrame(step)
    }
}
