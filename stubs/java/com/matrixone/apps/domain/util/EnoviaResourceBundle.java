// Stands in for the host server's resource bundle: translations of admin objects from the
// in-memory dictionary, and the settings of framework.properties on the class path.
package com.matrixone.apps.domain.util;

import host.Dictionary;
import java.io.InputStream;
import java.util.Properties;
import matrix.db.Context;

public class EnoviaResourceBundle {
    private static Properties settings;

    /** The translation of an admin object; its key "emxFramework.<kind>.<name>" when there is none. */
    public static String getAdminI18NString(Context context, String adminType, String name, String language) {
        String key = "emxFramework." + adminType + "." + name;
        String text = Dictionary.get().translation(language, key);
        return null == text ? key : text;
    }

    public static synchronized String getProperty(Context context, String key) throws Exception {
        if (null == settings) {
            settings = new Properties();
            try (InputStream in = EnoviaResourceBundle.class.getResourceAsStream("/framework.properties")) {
                settings.load(in);
            }
        }
        return settings.getProperty(key);
    }
}
