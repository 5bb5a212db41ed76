// Stands in for a uniqueness key of the host server's dictionary: a type, and maybe an
// extension, constrained over a set of attributes.
package host;

import com.google.gson.annotations.SerializedName;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import java.util.ArrayList;
import java.util.List;
import matrix.db.Context;

public class Uk implements IDAuUniquenessKey {
    String id;
    String name;
    @SerializedName("pkg")
    String pkgId;
    String publish = "No";
    String type;
    String extension;
    List<String> attributes = new ArrayList<String>();
    transient Dictionary dictionary;

    public String getUniquenessKeyID(Context context) {
        return id;
    }

    public String getUniquenessKeyName(Context context) {
        return name;
    }

    public String getName(Context context) {
        return name;
    }

    public String getPublishStatus(Context context) {
        return publish;
    }

    public IDAuPackage getPackage(Context context) {
        return dictionary.find(pkgId, Pkg.class);
    }

    public IDAuType getConstrainedType(Context context) {
        return dictionary.find(type, Type.class);
    }

    public IDAuExtension getConstrainedExtension(Context context) {
        return dictionary.find(extension, Ext.class);
    }

    public ArrayList<IDAuAttribute> getConstrainedAttributes(Context context) {
        ArrayList<IDAuAttribute> result = new ArrayList<IDAuAttribute>();
        for (String attribute : attributes) {
            result.add(dictionary.find(attribute, Attr.class));
        }
        return result;
    }

    /** The attributes of the constrained type and its ancestors, and of the extension. */
    public ArrayList<IDAuAttribute> getConstrainableAttributes(Context context) {
        ArrayList<IDAuAttribute> result = new ArrayList<IDAuAttribute>();
        for (Element owner = dictionary.find(type, Type.class); null != owner; owner = owner.parentElement()) {
            result.addAll(owner.getAttributes(context));
        }
        Ext ext = dictionary.find(extension, Ext.class);
        if (null != ext) {
            result.addAll(ext.getAttributes(context));
        }
        return result;
    }
}
