// Stands in for an extension of the host server's dictionary: an interface that applies to the
// types named in its scopes.
package host;

import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import java.util.ArrayList;
import java.util.List;
import matrix.db.Context;

public class Ext extends Element implements IDAuExtension {
    List<String> scopes = new ArrayList<String>();
    boolean extendsER;
    boolean derivableToAddScope;
    boolean staticAssociation;

    DAuData data() {
        DAuData data = new DAuData();
        data.IDAUEXTENSION = this;
        return data;
    }

    public boolean isRoot(Context context) {
        return null == parentElement();
    }

    public boolean isCustomerInterface(Context context) {
        return 0 != (nature & 0x80);
    }

    public boolean extendsEREntities(Context context) {
        return extendsER;
    }

    public boolean canBeDerivedToAddScope(Context context) {
        return derivableToAddScope;
    }

    public boolean isStaticAssociation(Context context) {
        return staticAssociation;
    }

    public void setStaticAssociation(Context context, boolean staticAssociation, boolean save) {
        this.staticAssociation = staticAssociation;
        dictionary.changed();
    }

    public IDAuExtension getDirectParent(Context context) {
        return (Ext) parentElement();
    }

    public ArrayList<IDAuExtension> getChildren(Context context, boolean directOnly, IDAuPackage inPackage) {
        return children(directOnly, inPackage, IDAuExtension.class);
    }

    /** The extension's own scopes, with those of its ancestors when asked. */
    public ArrayList<IDAuType> getScopes(Context context, boolean withInherited) {
        ArrayList<IDAuType> result = new ArrayList<IDAuType>();
        for (String scope : scopes) {
            result.add(dictionary.find(scope, Type.class));
        }
        if (withInherited) {
            result.addAll(getInheritedScopes(context));
        }
        return result;
    }

    public ArrayList<IDAuType> getInheritedScopes(Context context) {
        Ext parentExt = (Ext) parentElement();
        return null == parentExt ? new ArrayList<IDAuType>() : parentExt.getScopes(context, true);
    }
}
