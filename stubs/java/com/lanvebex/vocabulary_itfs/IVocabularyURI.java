// Stands in for the host server's URI of a 6W predicate.
package com.lanvebex.vocabulary_itfs;

public interface IVocabularyURI {
    String getShortIdentifier();
}
