// Stands in for the host server's class matrix.db.Context: the user's session, with the locale
// taken from the "context.language" setting (English by default).
package matrix.db;

import java.util.HashMap;
import java.util.Locale;

public class Context {
    private final Session session = new Session(System.getProperty("context.language", "en"));
    private final HashMap<String, String> customData = new HashMap<String, String>();

    public Locale getLocale() {
        return Locale.forLanguageTag(session.getLanguage());
    }

    public Session getSession() {
        return session;
    }

    public void setCustomData(String key, String value) {
        customData.put(key, value);
    }
}
