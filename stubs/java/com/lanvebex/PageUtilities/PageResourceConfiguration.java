// Stands in for the host server's page resources: the languages it knows and the store of translations.
package com.lanvebex.PageUtilities;

import host.Dictionary;
import matrix.db.Context;

public class PageResourceConfiguration {
    public enum language {
        EN("en"), FR("fr"), DE("de"), IT("it"), JA("ja"), ZH_CN("zh-CN");

        private final String code;

        language(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    public enum languageForCATNLS {
        EN, FR, DE, IT, CN
    }

    /** Stores the translation of a key in a language. */
    public static void UpdatePage(Context context, String key, String value, String lang) {
        Dictionary.get().translate(lang, key, value);
    }
}
