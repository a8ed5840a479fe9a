/*
 * Evaluates a damped spring in closed form: from a start position, start velocity and elapsed time
 * it returns the current position and velocity, working in offsets from target. The damping ratio
 * picks one of three solutions, and the result is packed into one long for the caller to split.
 */
package unnamed;

public final class SpringSimulator {
    /**
     * Above 1 uses the two-real-root form, exactly 1 the repeated-root form, anything below 1 the
     * oscillating form.
     */
    public float dampingRatio;
    public double angularFrequency;
    public float target;

    // Returns the position (high 32 bits) and velocity (low 32 bits) packed as float bits.
    public final long stateAt(float initialPosition, float initialVelocity, long playTimeMillis) {
        // Positions are offsets from target and playTime is in seconds, so angularFrequency is
        // applied per second.
        float position = initialPosition - this.target;
        double playTime = (double) playTimeMillis / 1000.0d;
        float ratio = this.dampingRatio;
        double ratioSquared = (double) ratio * (double) ratio;
        double frequency = this.angularFrequency;
        double dampingCoef = -ratio * frequency;
        double finalPositionOffset;
        double finalVelocity;
        if (ratio > 1.0f) {
            double sqrtTerm = frequency * Math.sqrt(ratioSquared - (double) 1);
            double root1 = dampingCoef + sqrtTerm;
            double root2 = dampingCoef - sqrtTerm;
            // Coefficients are chosen so the two exponentials sum to position at time zero and
            // their combined derivative equals initialVelocity.
            double finalPositionOffset2 = ((root2 * (double) position) - initialVelocity) / (root2 - root1);
            double finalPositionOffset3 = (double) position - finalPositionOffset2;
            double expA = Math.exp(root2 * playTime);
            double expB = Math.exp(root1 * playTime);
            double finalPositionOffset4 = (finalPositionOffset3 * expA) + (finalPositionOffset2 * expB);
            double finalVelocityA = (finalPositionOffset3 * root2) * Math.exp(root2 * playTime);
            double finalVelocityB = (finalPositionOffset2 * root1) * Math.exp(root1 * playTime);
            finalPositionOffset = finalPositionOffset4;
            finalVelocity = finalVelocityA + finalVelocityB;
        } else if (ratio == 1.0f) {
            // Example: position 1, initialVelocity 0, angularFrequency 2, time 0 gives
            // additionalVelocity 2, offset 1 and velocity 1·(−2)+2 = 0, matching the start state.
            double additionalVelocity = initialVelocity + (this.angularFrequency * (double) position);
            finalPositionOffset = ((double) position + (additionalVelocity * playTime)) * Math.exp((-this.angularFrequency) * playTime);
            finalVelocity = ((((double) position + (additionalVelocity * playTime)) * Math.exp((-this.angularFrequency) * playTime)) * (-this.angularFrequency)) + (additionalVelocity * Math.exp((-this.angularFrequency) * playTime));
        } else {
            double dampedAngularFrequency = this.angularFrequency * Math.sqrt(1 - ratioSquared);
            // finalPositionOffset6 is the sine coefficient (initialVelocity −
            // dampingCoef·position)/dampedAngularFrequency, which makes the velocity at time zero
            // equal initialVelocity.
            double finalPositionOffset5 = (-dampingCoef * ((double) position)) + initialVelocity;
            double finalPositionOffset6 = finalPositionOffset5 * (((double) 1) / dampedAngularFrequency);
            finalPositionOffset = Math.exp(dampingCoef * playTime) * ((Math.cos(dampedAngularFrequency * playTime) * (double) position) + (Math.sin(dampedAngularFrequency * playTime) * finalPositionOffset6));
            finalVelocity = (finalPositionOffset * dampingCoef) + (Math.exp(dampingCoef * playTime) * ((Math.sin(dampedAngularFrequency * playTime) * (-dampedAngularFrequency * ((double) position))) + (Math.cos(dampedAngularFrequency * playTime) * (dampedAngularFrequency * finalPositionOffset6))));
        }
        long positionBits = Float.floatToRawIntBits((float) (finalPositionOffset + this.target));
        // The mask stops a negative velocity's sign extension from overwriting the position stored
        // in the high half.
        return Float.floatToRawIntBits((float) finalVelocity) & 4294967295L | positionBits << 32;
    }
}
