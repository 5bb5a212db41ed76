// Stands in for the host server's dictionary utilities: the labels of the emxDataSpecializationStringResource bundle,
// HTML escaping, and the number and date forms of stored values.
package com.lanvebex.DictionaryAuthor_itfs;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import matrix.db.Context;
import matrix.util.DateFormatUtil;

public class DAuUtilities {
    /** The label of the key in the context's language; the key itself when the bundle lacks it. */
    public static String getSpecializationStringResource(Context context, String key) {
        try {
            return ResourceBundle.getBundle("emxDataSpecializationStringResource", context.getLocale()).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /** The label with its "{0}" replaced by the argument. */
    public static String getSpecializationStringResource(Context context, String key, String argument) {
        return getSpecializationStringResource(context, key).replace("{0}", argument);
    }

    public static String escapeToHTML(String text) {
        return null == text ? null : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A real value with at most 15 significant digits and no trailing zeros ("2.50000" gives "2.5"). */
    public static String shortenRealValues(String value) {
        try {
            String shortened = new BigDecimal(value.trim()).round(new MathContext(15)).stripTrailingZeros().toPlainString();
            return shortened.contains(".") ? shortened : shortened + ".0";
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** A stored date as epoch milliseconds. */
    public static String convertToMillisecondes(Context context, String storedDate) throws Exception {
        return String.valueOf(DateFormatUtil.getGenericDateFormat().parse(storedDate).getTime());
    }
}
