// Stands in for the host server's class matrix.util.StringList, a list of strings.
package matrix.util;

import java.util.ArrayList;
import java.util.Collections;

public class StringList extends ArrayList<String> {
    public void addElement(String value) {
        add(value);
    }

    public boolean add(boolean value) {
        return add(String.valueOf(value));
    }

    public void sort() {
        Collections.sort(this);
    }

    public StringList unmodifiableCopy() {
        StringList copy = new StringList();
        copy.addAll(this);
        return copy;
    }
}
