// Stands in for the host server's dictionary exception.
package com.lanvebex.ontology_itfs;

public class OntoException extends Exception {
    public OntoException(String message) {
        super(message);
    }
}
