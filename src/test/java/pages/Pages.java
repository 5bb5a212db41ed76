package pages;

import host.Dictionary;
import host.PageRunner;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Calls the program the way the pages do, on a fresh copy of the sample dictionary. */
class Pages {
    final PageRunner runner = new PageRunner();

    Pages() {
        // JUnit makes a new test instance for each test method, so every test starts from the
        // sample dictionary again.
        Dictionary.reset();
    }

    /** Calls a method; the values alternate keys and values. */
    Object call(String kind, String method, String... keyValues) throws Exception {
        // Keeps the arguments in the given order; a repeated key keeps its last value.
        Map<String, String> values = new LinkedHashMap<String, String>();
        // An odd number of strings throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put(keyValues[i], keyValues[i + 1]);
        }
        return runner.call(kind, method, values);
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String kind, String method, String... keyValues) throws Exception {
        return (List<Object>) call(kind, method, keyValues);
    }

    /** One value of each row or cell: the rows' values under a key, or the cells as text. */
    List<String> values(String key, String kind, String method, String... keyValues) throws Exception {
        List<String> values = new ArrayList<String>();
        for (Object item : list(kind, method, keyValues)) {
            // A missing key or a null cell gives the text "null".
            values.add(String.valueOf(item instanceof Map ? ((Map<?, ?>) item).get(key) : item));
        }
        return values;
    }

    /** The rows' ids. */
    List<String> ids(String kind, String method, String... keyValues) throws Exception {
        return values("id", kind, method, keyValues);
    }

    /** The cells of a column program, as text. */
    List<String> cells(String method, String... keyValues) throws Exception {
        return values(null, "column", method, keyValues);
    }

    /** A form field program's value, as text. */
    String field(String method, String... keyValues) throws Exception {
        return String.valueOf(call("form", method, keyValues));
    }
}
