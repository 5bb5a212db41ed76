// Stands in for the host server's 6W predicate of a vocabulary.
package com.lanvebex.vocabulary_itfs;

import java.util.ArrayList;
import java.util.Locale;
import matrix.db.Context;

public interface IVocabularyPredicate {
    IVocabularyURI getURI(Context context);
    String getDescription(Context context);
    String getNLSName(Context context, Locale locale);
    ArrayList<IVocabularyPredicate> getChildren(Context context);
}
