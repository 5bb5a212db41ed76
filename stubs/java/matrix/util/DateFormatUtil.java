// Stands in for the host server's class matrix.util.DateFormatUtil: the format dates are stored in.
package matrix.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtil {
    public static DateFormat getGenericDateFormat() {
        return new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US);
    }
}
