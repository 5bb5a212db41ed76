// Stands in for the host server's class StringUtil: splits a text on a literal delimiter.
package com.matrixone.apps.domain.util;

import matrix.util.StringList;

public class StringUtil {
    public static StringList split(String text, String delimiter) {
        StringList parts = new StringList();
        int start = 0;
        for (int end = text.indexOf(delimiter); end >= 0; end = text.indexOf(delimiter, start)) {
            parts.add(text.substring(start, end));
            start = end + delimiter.length();
        }
        parts.add(text.substring(start));
        return parts;
    }
}
