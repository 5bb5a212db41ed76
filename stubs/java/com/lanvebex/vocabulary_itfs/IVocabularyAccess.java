// Stands in for the host server's access to the 6W vocabularies.
package com.lanvebex.vocabulary_itfs;

import java.util.ArrayList;
import java.util.Locale;
import matrix.db.Context;

public interface IVocabularyAccess {
    ArrayList<IVocabulary> getAllVocabularies(Context context);
    ArrayList<IVocabularyPredicate> getVocabularyRootPredicates(Context context, String vocabularyName);
    ArrayList<IVocabularyPredicate> getElementsFromURIs(Context context, ArrayList<String> uris);
    ArrayList<String> getNLSNamesOfElementsFromURIs(Context context, ArrayList<String> uris, Locale locale);
}
