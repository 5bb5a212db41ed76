// Stands in for a type of the host server's dictionary; its kind is "type", "instance" or
// "relation".
package host;

import com.google.gson.annotations.SerializedName;
import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import java.util.ArrayList;
import matrix.db.Context;

public class Type extends Element implements IDAuType {
    String kind = "type";
    String coreType = "";
    String instanceName = "";
    String instanceOf;
    boolean extensible;
    @SerializedName("public")
    boolean isPublic;

    DAuData data() {
        DAuData data = new DAuData();
        if ("instance".equals(kind)) {
            data.IDAUINSTANCE = this;
        } else if ("relation".equals(kind)) {
            data.IDAURELATION = this;
        } else {
            data.IDAUTYPE = this;
        }
        return data;
    }

    public boolean isAnInstance(Context context) {
        return "instance".equals(kind);
    }

    public String getCoreType(Context context) {
        return coreType;
    }

    public IDAuType getDirectParent(Context context) {
        return (Type) parentElement();
    }

    public ArrayList<IDAuType> getChildren(Context context, boolean directOnly, IDAuPackage inPackage) {
        return children(directOnly, inPackage, IDAuType.class);
    }

    /** The extensions that name this type among their scopes. */
    public ArrayList getExtendingExtensions(Context context) {
        return dictionary.select(dictionary.extensions, e -> e.scopes.contains(id));
    }

    public String getInstanceName(Context context, boolean inherited) {
        return instanceName.isEmpty() && inherited && null != parentElement()
                ? ((Type) parentElement()).getInstanceName(context, true) : instanceName;
    }

    public void setInstanceName(Context context, String instanceName, boolean save) {
        this.instanceName = instanceName;
        dictionary.changed();
    }
}
