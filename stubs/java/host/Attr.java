// Stands in for an attribute of the host server's dictionary, owned by one type or extension.
package host;

import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import java.util.ArrayList;
import matrix.db.Context;

public class Attr implements IDAuAttribute {
    String id;
    String name;
    String owner;
    String publish = "No";
    boolean deprecated;
    boolean basic;
    boolean modifiable = true;
    String maxLength = "0";
    Infos infos = new Infos();
    transient Dictionary dictionary;

    void link(Dictionary dictionary) {
        this.dictionary = dictionary;
        infos.dictionary = dictionary;
    }

    Element ownerElement() {
        return dictionary.find(owner, Element.class);
    }

    public String getID(Context context) {
        return id;
    }

    public String getName(Context context) {
        return name;
    }

    public void setName(Context context, String name) {
        this.name = name;
        dictionary.changed();
    }

    public String getPublishStatus(Context context) {
        return publish;
    }

    public boolean isVolatile(Context context) {
        return infos.isVolatile;
    }

    public boolean isDeprecated(Context context) {
        return deprecated;
    }

    public boolean isBasic(Context context) {
        return basic;
    }

    public boolean isString(Context context) {
        return "String".equalsIgnoreCase(infos.type);
    }

    public boolean hasMagnitude(Context context) {
        return null != infos.magnitude && !infos.magnitude.isEmpty();
    }

    public boolean canBeModified(Context context) {
        return modifiable && ownerElement().inModifiablePackage(context);
    }

    public String getPrimitive(Context context) {
        return infos.type;
    }

    public String getMaxLengthFromAdmin(Context context) {
        return maxLength;
    }

    public String getOwnerName(boolean withPrefix) {
        return ownerElement().name;
    }

    public IDAuAttrInfos getAttrInfos(Context context) {
        return infos;
    }

    /** Takes the new descriptor; the magnitude and the volatility stay the attribute's own. */
    public void setAttrInfos(Context context, IDAuAttrInfos attrInfos, boolean save) {
        Infos next = (Infos) attrInfos;
        next.magnitude = infos.magnitude;
        next.isVolatile = infos.isVolatile;
        next.dictionary = dictionary;
        infos = next;
        dictionary.changed();
    }

    public DAuData getData(Context context) {
        return ownerElement().data();
    }

    public ArrayList<IDAuUniquenessKey> getUniquenessKeys(Context context) {
        return new ArrayList<IDAuUniquenessKey>(dictionary.select(dictionary.uniquenessKeys, k -> k.attributes.contains(id)));
    }
}
