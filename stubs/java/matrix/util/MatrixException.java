// Stands in for the host server's exception matrix.util.MatrixException.
package matrix.util;

public class MatrixException extends Exception {
    public MatrixException(String message) {
        super(message);
    }
}
