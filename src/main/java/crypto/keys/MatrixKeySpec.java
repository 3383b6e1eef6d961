/*
 * Holds a dimension, two short matrices and a short vector as a KeySpec.
 */
package crypto.keys;

import java.security.spec.KeySpec;

public class MatrixKeySpec implements KeySpec {
    private int dimension;
    private short[][] matrixA;
    private short[][] matrixB;
    private short[] vectorC;

    /**
     * The arrays are stored by reference and the getters return those same arrays, so later
     * changes made by the caller show through this spec.
     */
    public MatrixKeySpec(int dimension, short[][] matrixA, short[][] matrixB, short[] vectorC) {
        this.dimension = dimension;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }

    public short[][] getMatrixA() {
        return matrixA;
    }

    public short[] getVectorC() {
        return vectorC;
    }

    public short[][] getMatrixB() {
        return matrixB;
    }

    public int getDimension() {
        return this.dimension;
    }
}
