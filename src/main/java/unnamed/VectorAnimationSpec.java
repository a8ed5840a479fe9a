package unnamed;

/**
 * Animation spec over vectors. Implementers supply a running flag, a duration, and the value and
 * velocity at a play time. The default interpolate chains the duration and value calls.
 */
public interface VectorAnimationSpec {

    public default AnimationVector interpolate(AnimationVector startValue,
            AnimationVector endValue,
            AnimationVector startVelocity) {
        // The value is evaluated at the computed duration, so the result is where the animation
        // ends for these inputs.
        long duration = computeDuration(startValue, endValue, startVelocity);
        return computeValue(duration, startValue, endValue, startVelocity);
    }

    public boolean isRunning();

    public long computeDuration(AnimationVector startValue,
                AnimationVector endValue,
                AnimationVector startVelocity);

    public AnimationVector computeValue(long playTime,
                AnimationVector startValue,
                AnimationVector endValue,
                AnimationVector startVelocity);

    public AnimationVector computeVelocity(long playTime,
                AnimationVector startValue,
                AnimationVector endValue,
                AnimationVector startVelocity);


}
