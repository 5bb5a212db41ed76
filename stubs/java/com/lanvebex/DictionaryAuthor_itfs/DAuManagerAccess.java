// Stands in for the host server's entry point to the dictionary manager, here the in-memory dictionary.
package com.lanvebex.DictionaryAuthor_itfs;

import host.Dictionary;

public class DAuManagerAccess {
    public static IDAuManager getDAuManager() {
        return Dictionary.get();
    }
}
