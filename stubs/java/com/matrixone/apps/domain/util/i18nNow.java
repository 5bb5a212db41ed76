// Stands in for the host server's class i18nNow: a language code to a locale.
package com.matrixone.apps.domain.util;

import java.util.Locale;

public class i18nNow {
    public static Locale getLocale(String language) {
        return null == language ? Locale.getDefault() : Locale.forLanguageTag(language);
    }
}
