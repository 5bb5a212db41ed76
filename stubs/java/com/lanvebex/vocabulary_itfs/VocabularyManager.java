// Stands in for the host server's entry point to the 6W vocabularies, here those of the in-memory dictionary.
package com.lanvebex.vocabulary_itfs;

import host.Dictionary;

public class VocabularyManager {
    public static IVocabularyAccess getVocabularyAccess() {
        return Dictionary.get().vocabularies();
    }
}
