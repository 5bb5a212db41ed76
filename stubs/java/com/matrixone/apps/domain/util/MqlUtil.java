// Stands in for the host server's command interface. It answers the four commands the program
// sends, from the in-memory dictionary; the arguments are bound to $1, $2 in order.
package com.matrixone.apps.domain.util;

import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import host.Dictionary;
import host.Pkg;
import host.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import matrix.db.Context;

public class MqlUtil {
    private static final Pattern TOKEN = Pattern.compile("\\s*(&&|\\|\\||==|!=|\\(|\\)|\"[^\"]*\"|[^\\s()&|=!\"]+)");

    public static String mqlCommand(Context context, String command, boolean historyOff) throws FrameworkException {
        return mqlCommand(context, command, historyOff, new String[0]);
    }

    public static String mqlCommand(Context context, boolean historyOff, String command, boolean reportError, String... args)
            throws FrameworkException {
        return mqlCommand(context, command, reportError, args);
    }

    public static String mqlCommand(Context context, String command, boolean historyOff, String... args) throws FrameworkException {
        Dictionary dictionary = Dictionary.get();
        // Commands are matched on their exact text after trimming, so the same command with other
        // spacing or letter case falls to the default branch and throws here, where the host
        // server's own command interpreter would still run it.
        switch (command.trim()) {
        case "version admin;":
            return "packages=" + dictionary.packages().size() + "\nrevision=" + dictionary.revision();
        case "list package $1 where '$2';":
            List<String> names = new ArrayList<String>();
            for (Pkg pkg : dictionary.packages()) {
                String name = pkg.getName(context);
                if (name.matches(args[0].replace("*", ".*")) && "TRUE".equals(new Where(args[1], pkg, context).or())) {
                    names.add(name);
                }
            }
            return String.join("\n", names);
        case "print type \"$1\" select derived dump;":
            Type type = dictionary.typeNamed(args[0]);
            if (null == type) {
                throw new FrameworkException("Type '" + args[0] + "' does not exist");
            }
            return null == type.getDirectParent(context) ? "" : type.getDirectParent(context).getName(context);
        case "mod bus $1 add interface $2 ;":
            if (null == dictionary.objectType(args[0])) {
                throw new FrameworkException("Business object '" + args[0] + "' does not exist");
            }
            if (null == dictionary.extensionNamed(args[1])) {
                throw new FrameworkException("Interface '" + args[1] + "' does not exist");
            }
            dictionary.interfacesOf(args[0]).add(args[1]);
            return "";
        default:
            throw new FrameworkException("Unknown command: " + command);
        }
    }

    /** A where clause of ==, !=, && and || over a package's selectables, evaluated to "TRUE" or "FALSE". */
    private static class Where {
        private final List<String> tokens = new ArrayList<String>();
        private final IDAuPackage pkg;
        private final Context context;
        private int next;

        Where(String clause, IDAuPackage pkg, Context context) {
            Matcher matcher = TOKEN.matcher(clause);
            while (matcher.find()) {
                tokens.add(matcher.group(1));
            }
            this.pkg = pkg;
            this.context = context;
        }

        private boolean take(String token) {
            if (next < tokens.size() && tokens.get(next).equals(token)) {
                next++;
                return true;
            }
            return false;
        }

        String or() {
            boolean value = "TRUE".equals(and());
            while (take("||")) {
                value |= "TRUE".equals(and());
            }
            return value ? "TRUE" : "FALSE";
        }

        private String and() {
            boolean value = "TRUE".equals(comparison());
            while (take("&&")) {
                value &= "TRUE".equals(comparison());
            }
            return value ? "TRUE" : "FALSE";
        }

        private String comparison() {
            String left = operand();
            if (take("==")) {
                return left.equals(operand()) ? "TRUE" : "FALSE";
            }
            if (take("!=")) {
                return left.equals(operand()) ? "FALSE" : "TRUE";
            }
            return left;
        }

        private String operand() {
            if (take("(")) {
                String value = or();
                take(")");
                return value;
            }
            String token = tokens.get(next++);
            String type = pkg.getType(context);
            switch (token) {
            case "name":
                return pkg.getName(context);
            case "custom":
                return "0".equals(type) ? "FALSE" : "TRUE";
            case "property[Specialization].value":
                return "4".equals(type) ? "Yes" : "";
            case "property[Deployment].value":
                return "8".equals(type) ? "Yes" : "";
            // The where clause knows only the selectables name, custom and the Specialization and
            // Deployment property values. Any other word is taken as literal text, so an unknown
            // selectable compares as its own spelling instead of being evaluated or rejected as on
            // the host server.
            default:
                return token.startsWith("\"") ? token.substring(1, token.length() - 1) : token;
            }
        }
    }
}
