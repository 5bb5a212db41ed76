// Stands in for the host server's web pages: reads a script of calls, one per line
// ("KIND METHOD key=value ..."), packs the arguments the way the pages do, calls the program's
// method by name and prints what it returns. All the lines of a run share one dictionary.
package host;

import com.matrixone.apps.domain.util.MapList;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import matrix.db.Context;
import matrix.db.JPO;

public class PageRunner {
    private static final String PROGRAM = "emxPackagesConfigurationProgram_mxJPO";
    private final Context context = new Context();
    private MapList lastRows = new MapList();

    public static void main(String[] args) throws Exception {
        PageRunner runner = new PageRunner();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            runner.run(line, System.out);
        }
    }

    /** Runs one line of a script and prints its result, or the message of what it threw. */
    public void run(String line, PrintStream out) {
        List<String> tokens = tokens(line);
        if (tokens.size() < 2) {
            return;
        }
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String token : tokens.subList(2, tokens.size())) {
            int equals = token.indexOf('=');
            values.put(equals < 0 ? token : token.substring(0, equals), equals < 0 ? token : token.substring(equals + 1));
        }
        out.println("> " + line.trim());
        try {
            print(call(tokens.get(0), tokens.get(1), values), out);
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            out.println("error: " + cause);
        }
    }

    /** Packs the values for the kind of program, calls the method and returns its result. */
    public Object call(String kind, String method, Map<String, String> values) throws Exception {
        HashMap<String, Object> packed = new HashMap<String, Object>();
        String[] args;
        switch (kind) {
        case "call":
            packed.putAll(values);
            args = JPO.packArgs(packed);
            break;
        case "column":
            packed.put("objectList", lastRows);
            packed.put("paramList", new HashMap<String, String>(values));
            packed.put("columnMap", new HashMap<String, String>(values));
            args = JPO.packArgs(packed);
            break;
        case "form":
            packed.put("requestMap", new HashMap<String, String>(values));
            packed.put("paramMap", new HashMap<String, String>(values));
            packed.put("columnMap", new HashMap<String, String>(values));
            args = JPO.packArgs(packed);
            break;
        case "trigger":
            args = values.values().toArray(new String[0]);
            break;
        default:
            throw new IllegalArgumentException("Unknown kind " + kind + ": call, column, form or trigger");
        }
        Class<?> program = Class.forName(PROGRAM);
        Method callee = program.getMethod(method, Context.class, String[].class);
        Object instance = Modifier.isStatic(callee.getModifiers()) ? null
                : program.getConstructor(Context.class, String[].class).newInstance(context, new String[0]);
        Object result = callee.invoke(instance, context, args);
        if (result instanceof MapList) {
            if ("call".equals(kind)) {
                deepen((MapList) result, values.get("objectId"));
            }
            lastRows = (MapList) result;
        }
        return result;
    }

    /**
     * As the page's tree does, adds the level of the expanded row (the row of the last rows whose
     * id is the objectId) to the level of each row its expand program returned.
     */
    @SuppressWarnings("unchecked")
    private void deepen(MapList rows, String objectId) {
        for (Object last : lastRows) {
            Object level = ((Map<?, ?>) last).get("level");
            if (null != objectId && objectId.equals(((Map<?, ?>) last).get("id")) && null != level) {
                for (Object row : rows) {
                    Map<String, Object> child = (Map<String, Object>) row;
                    if (null != child.get("level")) {
                        child.put("level", String.valueOf(Integer.parseInt((String) level) + Integer.parseInt((String) child.get("level"))));
                    }
                }
                return;
            }
        }
    }

    private static void print(Object result, PrintStream out) {
        if (result instanceof Collection) {
            for (Object element : (Collection<?>) result) {
                out.println(element instanceof Map ? new TreeMap<Object, Object>((Map<?, ?>) element) : element);
            }
        } else {
            out.println(result);
        }
    }

    /** The line's tokens: blanks separate them, double quotes keep blanks, '#' starts a comment. */
    private static List<String> tokens(String line) {
        List<String> tokens = new ArrayList<String>();
        StringBuilder token = null;
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                token = null == token ? new StringBuilder() : token;
            } else if (!quoted && c == '#') {
                break;
            } else if (!quoted && Character.isWhitespace(c)) {
                if (null != token) {
                    tokens.add(token.toString());
                }
                token = null;
            } else {
                token = (null == token ? new StringBuilder() : token).append(c);
            }
        }
        if (null != token) {
            tokens.add(token.toString());
        }
        return tokens;
    }
}
