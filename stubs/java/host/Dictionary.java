// Stands in for the host server's data dictionary: one in-memory model, read from a JSON file
// (the "dictionary.file" setting, by default the sample dictionary.json on the class path), that
// answers the dictionary manager's lists and lookups and keeps translations and object interfaces.
package host;

import com.google.gson.Gson;
import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuPackage;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import matrix.db.Context;

public class Dictionary implements IDAuManager {
    private static Dictionary current;

    List<Pkg> packages = new ArrayList<Pkg>();
    List<Type> types = new ArrayList<Type>();
    List<Ext> extensions = new ArrayList<Ext>();
    List<Attr> attributes = new ArrayList<Attr>();
    List<Uk> uniquenessKeys = new ArrayList<Uk>();
    LinkedHashMap<String, LinkedHashMap<String, BigDecimal>> magnitudes = new LinkedHashMap<String, LinkedHashMap<String, BigDecimal>>();
    List<Vocabularies.Vocabulary> vocabularies = new ArrayList<Vocabularies.Vocabulary>();
    Map<String, Map<String, String>> translations = new HashMap<String, Map<String, String>>();
    Map<String, String> objects = new HashMap<String, String>();
    final transient Map<String, List<String>> objectInterfaces = new HashMap<String, List<String>>();
    private transient final Map<String, Object> byId = new HashMap<String, Object>();
    private transient int revision = 1;

    /** The dictionary all calls share, read on first use. */
    public static synchronized Dictionary get() {
        if (null == current) {
            current = load();
        }
        return current;
    }

    /** Reads the dictionary file again, dropping every change made since. */
    public static synchronized void reset() {
        current = null;
    }

    private static Dictionary load() {
        String file = System.getProperty("dictionary.file");
        try (InputStream in = null == file ? Dictionary.class.getResourceAsStream("/dictionary.json") : new FileInputStream(file);
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Dictionary dictionary = new Gson().fromJson(reader, Dictionary.class);
            dictionary.link();
            return dictionary;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the dictionary " + (null == file ? "dictionary.json" : file), e);
        }
    }

    /** Indexes every item by id, packages first, so that the others can find their package. */
    private void link() {
        for (Pkg pkg : packages) {
            register(pkg.id, pkg);
            pkg.dictionary = this;
        }
        for (Type type : types) {
            register(type.id, type);
            type.link(this);
        }
        for (Ext ext : extensions) {
            register(ext.id, ext);
            ext.link(this);
        }
        for (Attr attr : attributes) {
            register(attr.id, attr);
            attr.link(this);
        }
        for (Uk uk : uniquenessKeys) {
            register(uk.id, uk);
            uk.dictionary = this;
        }
    }

    private void register(String id, Object item) {
        if (null != byId.put(id, item)) {
            throw new IllegalStateException("Id " + id + " is used twice");
        }
    }

    <T> T find(String id, Class<T> kind) {
        Object item = null == id ? null : byId.get(id);
        return kind.isInstance(item) ? kind.cast(item) : null;
    }

    <T> ArrayList<T> select(List<T> from, Predicate<T> keep) {
        ArrayList<T> result = new ArrayList<T>();
        for (T item : from) {
            if (keep.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Records a change of the model, so that the admin version moves on. */
    void changed() {
        revision++;
    }

    public int revision() {
        return revision;
    }

    public Vocabularies vocabularies() {
        return new Vocabularies(vocabularies);
    }

    public PublicView publicView() {
        return new PublicView(this);
    }

    public String translation(String language, String key) {
        Map<String, String> texts = translations.get(language);
        return null == texts ? null : texts.get(key);
    }

    public void translate(String language, String key, String value) {
        translations.computeIfAbsent(language, l -> new HashMap<String, String>()).put(key, value);
        changed();
    }

    /** The name of an object's type, or null for an unknown object. */
    public String objectType(String objectId) {
        return objects.get(objectId);
    }

    /** The extensions added to an object. */
    public List<String> interfacesOf(String objectId) {
        return objectInterfaces.computeIfAbsent(objectId, o -> new ArrayList<String>());
    }

    /**
     * The CATNLS text of a package: one line per stored translation of its elements, their
     * attributes and the attributes' range values.
     */
    public String nlsFile(Pkg pkg, String language) {
        StringBuilder text = new StringBuilder();
        List<Element> elements = new ArrayList<Element>(types);
        elements.addAll(extensions);
        for (Element element : elements) {
            if (element.pkg != pkg) {
                continue;
            }
            String kind = element instanceof Ext ? "Interface" : "relation".equals(((Type) element).kind) ? "Relation" : "Type";
            String shortName = element.name.startsWith(pkg.prefix) ? element.name.substring(pkg.prefix.length()) : element.name;
            nlsLine(text, element.name, language, "emxFramework." + kind + "." + shortName, "emxFramework." + kind + "." + element.name);
            for (Attr attr : attributes) {
                if (element.id.equals(attr.owner)) {
                    nlsLine(text, element.name + "." + attr.name, language, "emxFramework.Attribute." + shortName + "." + attr.name,
                            "emxFramework.Attribute." + attr.name);
                    for (String value : attr.infos.range) {
                        nlsLine(text, element.name + "." + attr.name + "." + value, language,
                                "emxFramework.Range." + shortName + "." + attr.name + "." + value, "emxFramework.Range." + attr.name + "." + value);
                    }
                }
            }
        }
        return text.toString();
    }

    private void nlsLine(StringBuilder text, String name, String language, String... keys) {
        for (String key : keys) {
            String value = translation(language, key);
            if (null != value) {
                text.append(name).append(" = \"").append(value).append("\";\n");
                return;
            }
        }
    }

    public Type typeNamed(String name) {
        for (Type type : types) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }

    public Ext extensionNamed(String name) {
        for (Ext ext : extensions) {
            if (ext.name.equals(name)) {
                return ext;
            }
        }
        return null;
    }

    public List<Pkg> packages() {
        return packages;
    }

    /** The units of a magnitude named "Length" or "DSDim_Length", with their MKS factors; null when unknown. */
    private Map<String, BigDecimal> units(String magnitude) {
        return null == magnitude ? null : magnitudes.get(magnitude.replaceFirst("^DSDim_", ""));
    }

    /** The MKS factor of a unit of a magnitude; 1 when unknown. */
    BigDecimal factor(String magnitude, String unit) {
        Map<String, BigDecimal> units = units(magnitude);
        BigDecimal factor = null == units || null == unit ? null : units.get(unit);
        return null == factor ? BigDecimal.ONE : factor;
    }

    @Override
    public ArrayList<IDAuPackage> getSpecializationPackages(Context context, String namePrefix) {
        return new ArrayList<IDAuPackage>(select(packages, p -> p.isSpecialization() && (null == namePrefix || p.name.startsWith(namePrefix))));
    }

    @Override
    public ArrayList<IDAuPackage> getDeploymentPackages(Context context) {
        return new ArrayList<IDAuPackage>(select(packages, p -> p.isDeployment()));
    }

    @Override
    public ArrayList<IDAuPackage> getDeploymentPackages(Context context, boolean withDS) {
        return getDeploymentPackages(context);
    }

    @Override
    public ArrayList<IDAuPackage> getSpecializablePackages(Context context) {
        return new ArrayList<IDAuPackage>(select(packages, p -> !p.getSpecializableTypes(context).isEmpty()
                || !p.getSpecializableExtensions(context).isEmpty()));
    }

    @Override
    public ArrayList<IDAuPackage> getSpecializablePackages(Context context, boolean irpcCusto) {
        return new ArrayList<IDAuPackage>(select(getSpecializablePackages(context),
                p -> irpcCusto == "TRUE".equals(p.getIRPCCusto(context))));
    }

    @Override
    public ArrayList<IDAuPackage> getDSPublicPackages(Context context) {
        return new ArrayList<IDAuPackage>(select(packages, p -> p.isDS() && p.dsPublic));
    }

    @Override
    public ArrayList<IDAuPackage> getDSPublicPackages(Context context, boolean nonER) {
        return new ArrayList<IDAuPackage>(select(packages, p -> p.isDS() && p.dsPublic && nonER != p.er));
    }

    @Override
    public ArrayList<String> getSpecializationPackagePrefixes(Context context) {
        return prefixes(getSpecializationPackages(context, null));
    }

    @Override
    public ArrayList<String> getDeploymentPackagePrefixes(Context context) {
        return prefixes(getDeploymentPackages(context));
    }

    private ArrayList<String> prefixes(List<IDAuPackage> from) {
        ArrayList<String> result = new ArrayList<String>();
        for (IDAuPackage pkg : from) {
            String prefix = ((Pkg) pkg).prefix;
            if (null != prefix && !prefix.isEmpty() && !result.contains(prefix)) {
                result.add(prefix);
            }
        }
        return result;
    }

    @Override
    public IDAuPackage getPackageFromId(Context context, String id) {
        return find(id, Pkg.class);
    }

    @Override
    public DAuData getTypeOrExtensionFromId(Context context, String id) {
        Element element = find(id, Element.class);
        return null == element ? null : element.data();
    }

    @Override
    public IDAuAttribute getAttributeFromId(Context context, String id) {
        return find(id, Attr.class);
    }

    @Override
    public IDAuUniquenessKey getUniquenessKeyFromId(Context context, String id) {
        return find(id, Uk.class);
    }

    @Override
    public ArrayList<String> getMagnitudes(Context context) {
        return new ArrayList<String>(magnitudes.keySet());
    }

    @Override
    public ArrayList<String> getMagnitudeUnits(Context context, String magnitude) {
        Map<String, BigDecimal> units = units(magnitude);
        return null == units ? new ArrayList<String>() : new ArrayList<String>(units.keySet());
    }
}
