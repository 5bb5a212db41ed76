// Stands in for what the types and extensions of the host server's dictionary share.
package host;

import com.google.gson.annotations.SerializedName;
import com.lanvebex.DictionaryAuthor_itfs.DAuAttrInfosData;
import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import java.util.ArrayList;
import java.util.List;
import matrix.db.Context;

public abstract class Element {
    String id;
    String name;
    @SerializedName("pkg")
    String pkgId;
    String parent;
    String description = "";
    String publish = "Yes";
    int nature;
    @SerializedName("abstract")
    boolean isAbstract;
    boolean deprecated;
    boolean modifiable = true;
    String icon = "";
    boolean specializable;
    transient Dictionary dictionary;
    transient Pkg pkg;

    void link(Dictionary dictionary) {
        this.dictionary = dictionary;
        this.pkg = dictionary.find(pkgId, Pkg.class);
    }

    Element parentElement() {
        return dictionary.find(parent, Element.class);
    }

    abstract DAuData data();

    /** The sub-elements of the package (all when null): direct ones, or all in depth-first pre-order. */
    List<Element> children(boolean directOnly, IDAuPackage inPackage) {
        List<Element> children = new ArrayList<Element>();
        List<? extends Element> all = this instanceof Type ? dictionary.types : dictionary.extensions;
        for (Element child : all) {
            if (id.equals(child.parent) && (null == inPackage || child.pkg == inPackage)) {
                children.add(child);
                if (!directOnly) {
                    children.addAll(child.children(false, inPackage));
                }
            }
        }
        return children;
    }

    /** The same sub-elements, as the interface of their kind. */
    <T> ArrayList<T> children(boolean directOnly, IDAuPackage inPackage, Class<T> kind) {
        ArrayList<T> children = new ArrayList<T>();
        for (Element child : children(directOnly, inPackage)) {
            children.add(kind.cast(child));
        }
        return children;
    }

    public String getID(Context context) {
        return id;
    }

    public String getName(Context context) {
        return name;
    }

    public String getDescription(Context context) {
        return description;
    }

    public void setDescription(Context context, String description) {
        this.description = description;
        dictionary.changed();
    }

    public String getPublishStatus(Context context) {
        return publish;
    }

    public int getNumberOfAttributes(Context context) {
        return getAttributes(context).size();
    }

    public int getNatureInfos(Context context) {
        return nature;
    }

    public boolean isAbstract(Context context) {
        return isAbstract;
    }

    public void setAbstract(Context context, boolean isAbstract, boolean save) {
        this.isAbstract = isAbstract;
        dictionary.changed();
    }

    public boolean isDeprecated(Context context) {
        return deprecated;
    }

    public boolean canBeModified(Context context) {
        return modifiable && inModifiablePackage(context);
    }

    /** False when the element's package cannot be modified; its attributes follow it too. */
    boolean inModifiablePackage(Context context) {
        return null == pkg || pkg.canBeModified(context);
    }

    public String getIconName(Context context) {
        return icon;
    }

    public void setIconName(Context context, String icon, boolean save) {
        this.icon = icon;
        dictionary.changed();
    }

    public IDAuPackage getPackage(Context context) {
        return pkg;
    }

    public boolean hasSpecializationInSpecifiedPackage(Context context, IDAuPackage inPackage) {
        return !children(false, inPackage).isEmpty();
    }

    public ArrayList<IDAuAttribute> getAttributes(Context context) {
        return new ArrayList<IDAuAttribute>(dictionary.select(dictionary.attributes, a -> id.equals(a.owner)));
    }

    public IDAuAttribute getAttributeFromId(Context context, String attributeId) {
        Attr attr = dictionary.find(attributeId, Attr.class);
        return null != attr && id.equals(attr.owner) ? attr : null;
    }

    public IDAuAttrInfos createAttrInfos(Context context, DAuAttrInfosData data) {
        return new Infos(data);
    }

    @Override
    public String toString() {
        return name;
    }
}
