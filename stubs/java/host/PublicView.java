// Stands in for the host server's public dictionary: the same model seen by name, with the
// package prefix left out of a name when asked.
package host;

import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicAttributeItf;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicEntityItf;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicItf;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicPackageItf;
import java.util.ArrayList;
import java.util.List;
import matrix.db.Context;

public class PublicView implements IPLMDictionaryPublicItf {
    private final Dictionary dictionary;

    PublicView(Dictionary dictionary) {
        this.dictionary = dictionary;
    }

    /** The element of that kind named so, or so once its package prefix is left out. */
    private IPLMDictionaryPublicEntityItf entity(List<? extends Element> from, String kind, String name, boolean withoutPrefix) {
        for (Element element : from) {
            boolean ofKind = null == kind || (element instanceof Type && kind.equals(((Type) element).kind));
            String prefix = null == element.pkg ? "" : element.pkg.prefix;
            if (ofKind && (element.name.equals(name) || (withoutPrefix && element.name.equals(prefix + name)))) {
                return new Entity(element);
            }
        }
        return null;
    }

    public IPLMDictionaryPublicPackageItf getPackage(Context context, String name) {
        for (Pkg pkg : dictionary.packages) {
            if (pkg.name.equals(name)) {
                return new PublicPackage(pkg);
            }
        }
        return null;
    }

    public IPLMDictionaryPublicEntityItf getClass(Context context, String name) {
        return getClass(context, name, true);
    }

    public IPLMDictionaryPublicEntityItf getClass(Context context, String name, boolean withoutPrefix) {
        IPLMDictionaryPublicEntityItf found = entity(dictionary.types, "type", name, withoutPrefix);
        return null != found ? found : entity(dictionary.types, "instance", name, withoutPrefix);
    }

    public IPLMDictionaryPublicEntityItf getRelationClass(Context context, String name) {
        return getRelationClass(context, name, true);
    }

    public IPLMDictionaryPublicEntityItf getRelationClass(Context context, String name, boolean withoutPrefix) {
        return entity(dictionary.types, "relation", name, withoutPrefix);
    }

    public IPLMDictionaryPublicEntityItf getInterface(Context context, String name) {
        return getInterface(context, name, true);
    }

    public IPLMDictionaryPublicEntityItf getInterface(Context context, String name, boolean withoutPrefix) {
        return entity(dictionary.extensions, null, name, withoutPrefix);
    }

    private class PublicPackage implements IPLMDictionaryPublicPackageItf {
        private final Pkg pkg;

        PublicPackage(Pkg pkg) {
            this.pkg = pkg;
        }

        private List<String> names(List<? extends Element> from, String kind) {
            List<String> names = new ArrayList<String>();
            for (Element element : from) {
                boolean ofKind = null == kind || kind.contains(((Type) element).kind);
                if (element.pkg == pkg && ofKind) {
                    names.add(element.name);
                }
            }
            return names;
        }

        public String getPropertyValue(Context context, String property) {
            return "IPLM.CustoPrefix".equals(property) ? pkg.prefix : null;
        }

        public List<String> getClassNames(Context context) {
            return names(dictionary.types, "type instance");
        }

        public List<String> getRelationClassNames(Context context) {
            return names(dictionary.types, "relation");
        }

        public List<String> getInterfaceNames(Context context) {
            return names(dictionary.extensions, null);
        }

        public String getCOREPrerequisite(Context context) {
            return pkg.core;
        }
    }

    private static class Entity implements IPLMDictionaryPublicEntityItf {
        private final Element element;

        Entity(Element element) {
            this.element = element;
        }

        public List<IPLMDictionaryPublicAttributeItf> getAttributes(Context context, boolean inherited) {
            List<IPLMDictionaryPublicAttributeItf> attributes = new ArrayList<IPLMDictionaryPublicAttributeItf>();
            for (Attr attr : element.dictionary.attributes) {
                if (element.id.equals(attr.owner)) {
                    attributes.add(new PublicAttribute(attr));
                }
            }
            return attributes;
        }

        /** The attribute so named; a name "Owner.Attribute" names the attribute after the dot. */
        public IPLMDictionaryPublicAttributeItf getAttribute(Context context, String name) {
            String attributeName = name.substring(name.lastIndexOf('.') + 1);
            for (IPLMDictionaryPublicAttributeItf attribute : getAttributes(context, false)) {
                if (attribute.getName().equals(attributeName)) {
                    return attribute;
                }
            }
            return null;
        }
    }

    private static class PublicAttribute implements IPLMDictionaryPublicAttributeItf {
        private final Attr attr;

        PublicAttribute(Attr attr) {
            this.attr = attr;
        }

        public String getName() {
            return attr.name;
        }

        /** The primitive: "double" for a Real, else the type's name in lower case. */
        public String getPrimitive(Context context) {
            return "Real".equals(attr.infos.type) ? "double" : attr.infos.type.toLowerCase();
        }

        public List<String> getAuthorizedValues(Context context) {
            return new ArrayList<String>(attr.infos.range);
        }
    }
}
