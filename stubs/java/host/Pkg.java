// Stands in for a package of the host server's dictionary: "ds" (delivered), "specialization" or
// "deployment", with at most one parent package.
package host;

import com.google.gson.annotations.SerializedName;
import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import java.util.ArrayList;
import java.util.function.Predicate;
import matrix.db.Context;

public class Pkg implements IDAuPackage {
    String id;
    String name;
    String description = "";
    String prefix = "";
    String publish = "Yes";
    String kind = "ds";
    String parent;
    String irpc = "";
    String core = "";
    boolean modifiable = true;
    boolean er;
    boolean top;
    boolean dsModeler;
    @SerializedName("public")
    boolean dsPublic;
    transient Dictionary dictionary;

    boolean isDS() {
        return "ds".equals(kind);
    }

    boolean isSpecialization() {
        return "specialization".equals(kind);
    }

    boolean isDeployment() {
        return "deployment".equals(kind);
    }

    Pkg parentPackage() {
        return dictionary.find(parent, Pkg.class);
    }

    /** True when the package is this one or one of its ancestors. */
    boolean sees(Pkg other) {
        for (Pkg pkg = this; null != pkg; pkg = pkg.parentPackage()) {
            if (pkg == other) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<IDAuType> types(Predicate<Type> keep) {
        return new ArrayList<IDAuType>(dictionary.select(dictionary.types, t -> t.pkg == this && keep.test(t)));
    }

    private ArrayList<IDAuExtension> extensions(Predicate<Ext> keep) {
        return new ArrayList<IDAuExtension>(dictionary.select(dictionary.extensions, e -> e.pkg == this && keep.test(e)));
    }

    /** A specializable element whose parent is not a specializable element of this package. */
    private boolean firstLevel(Element element) {
        return element.specializable && (null == element.parentElement() || element.parentElement().pkg != this
                || !element.parentElement().specializable);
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

    public String getPrefix(Context context) {
        return prefix;
    }

    public String getPublishStatus(Context context) {
        return publish;
    }

    public String getType(Context context) {
        return isDeployment() ? "8" : isSpecialization() ? "4" : "0";
    }

    public String getIRPCCusto(Context context) {
        return irpc;
    }

    public boolean canBeModified(Context context) {
        return modifiable;
    }

    public boolean isERPackage(Context context) {
        return er;
    }

    public boolean isTopPackage(Context context) {
        return top;
    }

    public boolean isDSModeler(Context context) {
        return dsModeler;
    }

    public ArrayList<IDAuPackage> getDirectParents(Context context) {
        ArrayList<IDAuPackage> parents = new ArrayList<IDAuPackage>();
        if (null != parentPackage()) {
            parents.add(parentPackage());
        }
        return parents;
    }

    public ArrayList<IDAuType> getSpecializableTypes(Context context) {
        return types(t -> t.specializable);
    }

    public ArrayList<IDAuExtension> getSpecializableExtensions(Context context) {
        return extensions(e -> e.specializable);
    }

    public ArrayList<IDAuType> getFirstLevelSpecializableTypes(Context context) {
        return types(t -> "type".equals(t.kind) && firstLevel(t));
    }

    public ArrayList<IDAuType> getFirstLevelSpecializableInstances(Context context) {
        return types(t -> "instance".equals(t.kind) && firstLevel(t));
    }

    public ArrayList<IDAuExtension> getFirstLevelSpecializableExtensions(Context context) {
        return extensions(this::firstLevel);
    }

    public ArrayList<IDAuType> getTypes(Context context) {
        return types(t -> !"relation".equals(t.kind));
    }

    public ArrayList<IDAuExtension> getExtensions(Context context) {
        return extensions(e -> true);
    }

    public ArrayList<IDAuType> getExtensibleTypes(Context context) {
        return types(t -> "type".equals(t.kind) && t.extensible);
    }

    public ArrayList<IDAuType> getExtensibleInstances(Context context) {
        return types(t -> "instance".equals(t.kind) && t.extensible);
    }

    public ArrayList<IDAuType> getPublicTypes(Context context) {
        return types(t -> "type".equals(t.kind) && t.isPublic);
    }

    public ArrayList<IDAuType> getPublicInstances(Context context) {
        return types(t -> "instance".equals(t.kind) && t.isPublic);
    }

    public ArrayList<IDAuUniquenessKey> getUniquenessKeys(Context context) {
        return new ArrayList<IDAuUniquenessKey>(dictionary.select(dictionary.uniquenessKeys, k -> id.equals(k.pkgId)));
    }

    /** The instances seen from this package that instantiate the type or one of its ancestors. */
    public ArrayList getInstanceNamesForType(Context context, IDAuType type) {
        ArrayList<Type> instances = new ArrayList<Type>();
        for (Type instance : dictionary.types) {
            if ("instance".equals(instance.kind) && sees(instance.pkg)) {
                for (Element ancestor = (Type) type; null != ancestor; ancestor = ancestor.parentElement()) {
                    if (ancestor.id.equals(instance.instanceOf)) {
                        instances.add(instance);
                        break;
                    }
                }
            }
        }
        return instances;
    }

    public DAuData getTypeOrExtensionFromId(Context context, String id) {
        Element element = dictionary.find(id, Element.class);
        return null != element && sees(element.pkg) ? element.data() : null;
    }
}
