// Stands in for the host server's 6W vocabulary.
package com.lanvebex.vocabulary_itfs;

import java.util.Locale;
import matrix.db.Context;

public interface IVocabulary {
    String getVocabularyName(Context context);
    String getNLSName(Context context, Locale locale);
}
