// Stands in for the host server's holder of a type, instance, relation or extension: one field is set.
package com.lanvebex.DictionaryAuthor_itfs;

public class DAuData {
    public IDAuType IDAUTYPE;
    public IDAuType IDAUINSTANCE;
    public IDAuType IDAURELATION;
    public IDAuExtension IDAUEXTENSION;
}
