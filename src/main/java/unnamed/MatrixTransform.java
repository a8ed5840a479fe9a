/*
 * Declares transform operations that take and return points, vectors and components as single long
 * values, with float-array variants for concatenating and transforming batches of points.
 */
package unnamed;

public interface MatrixTransform {
    LayerHandle createInverseLayer(MatrixTransform mat, boolean clipToBounds);

    void concatenateInto(MatrixTransform setTo, float[] transform);

    MatrixTransform copy();

    long getLayerId();

    long getRotation(long factor);

    long getScale(long centroid);

    long getTranslation(long offset);

    boolean isIdentity();

    long mapPoint(long inPos);

    long mapPointInverse(long inverseIn);

    long mapVector(MatrixTransform lhsMatrix, long localVector);

    void transformPoints(float[] vectors);
}
