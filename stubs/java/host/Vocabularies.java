// Stands in for the host server's 6W vocabularies: each has a tree of predicates, named by short
// identifiers, with names in several languages.
package host;

import com.lanvebex.vocabulary_itfs.IVocabulary;
import com.lanvebex.vocabulary_itfs.IVocabularyAccess;
import com.lanvebex.vocabulary_itfs.IVocabularyPredicate;
import com.lanvebex.vocabulary_itfs.IVocabularyURI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import matrix.db.Context;

public class Vocabularies implements IVocabularyAccess {
    private final List<Vocabulary> vocabularies;

    Vocabularies(List<Vocabulary> vocabularies) {
        this.vocabularies = vocabularies;
    }

    /** The name in the locale's language, else in English. */
    static String nls(Map<String, String> names, Locale locale) {
        String name = names.get(locale.getLanguage());
        return null == name ? names.get("en") : name;
    }

    static class Vocabulary implements IVocabulary {
        String name;
        Map<String, String> nls = new HashMap<String, String>();
        ArrayList<Predicate> predicates = new ArrayList<Predicate>();

        public String getVocabularyName(Context context) {
            return name;
        }

        public String getNLSName(Context context, Locale locale) {
            return nls(nls, locale);
        }
    }

    static class Predicate implements IVocabularyPredicate, IVocabularyURI {
        String id;
        String description = "";
        Map<String, String> nls = new HashMap<String, String>();
        ArrayList<Predicate> children = new ArrayList<Predicate>();

        Predicate find(String shortId) {
            if (id.equals(shortId)) {
                return this;
            }
            for (Predicate child : children) {
                Predicate found = child.find(shortId);
                if (null != found) {
                    return found;
                }
            }
            return null;
        }

        public IVocabularyURI getURI(Context context) {
            return this;
        }

        public String getShortIdentifier() {
            return id;
        }

        public String getDescription(Context context) {
            return description;
        }

        public String getNLSName(Context context, Locale locale) {
            return nls(nls, locale);
        }

        public ArrayList<IVocabularyPredicate> getChildren(Context context) {
            return new ArrayList<IVocabularyPredicate>(children);
        }
    }

    private Predicate predicate(String shortId) {
        for (Vocabulary vocabulary : vocabularies) {
            for (Predicate root : vocabulary.predicates) {
                Predicate found = root.find(shortId);
                if (null != found) {
                    return found;
                }
            }
        }
        return null;
    }

    public ArrayList<IVocabulary> getAllVocabularies(Context context) {
        return new ArrayList<IVocabulary>(vocabularies);
    }

    public ArrayList<IVocabularyPredicate> getVocabularyRootPredicates(Context context, String vocabularyName) {
        for (Vocabulary vocabulary : vocabularies) {
            if (vocabulary.name.equals(vocabularyName)) {
                return new ArrayList<IVocabularyPredicate>(vocabulary.predicates);
            }
        }
        return new ArrayList<IVocabularyPredicate>();
    }

    public ArrayList<IVocabularyPredicate> getElementsFromURIs(Context context, ArrayList<String> uris) {
        ArrayList<IVocabularyPredicate> found = new ArrayList<IVocabularyPredicate>();
        for (String uri : uris) {
            Predicate predicate = predicate(uri);
            if (null != predicate) {
                found.add(predicate);
            }
        }
        return found;
    }

    public ArrayList<String> getNLSNamesOfElementsFromURIs(Context context, ArrayList<String> uris, Locale locale) {
        ArrayList<String> names = new ArrayList<String>();
        for (String uri : uris) {
            Predicate predicate = predicate(uri);
            names.add(null == predicate ? uri : predicate.getNLSName(context, locale));
        }
        return names;
    }
}
