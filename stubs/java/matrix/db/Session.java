// Stands in for the host server's session object returned by Context.getSession().
package matrix.db;

public class Session {
    private final String language;

    Session(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
