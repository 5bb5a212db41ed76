package pages;

import host.Dictionary;
import host.PageRunner;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Calls the program the way the pages do, on a fresh copy of the sample dictionary. */
class Pages {
    final PageRunner runner = new PageRunner();

    Pages() {
        Dictionary.reset();
    }

    /** Calls a method; the values alternate keys and values. */
    Object call(String kind, String method, String... keyValues) throws Exception {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put(keyValues[i], keyValues[i + 1]);
        }
        return runner.call(kind, method, values);
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String kind, String method, String... keyValues) throws Exception {
        return (List<Object>) call(kind, method, keyValues);
    }
}
