// Stands in for the host server's mask generator: writes a package's mask file, one ENTITY line per type or
// extension followed by one ATTR line per attribute.
package com.lanvebex.DictionaryAuthor_itfs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import matrix.db.Context;

public class MaskGeneration {
    /** Writes <package>.mask into the folder and returns what it wrote. */
    public static String generateMask(Context context, IDAuPackage pkg, String destinationPath) throws Exception {
        StringBuilder mask = new StringBuilder("MASK DEFAULT\n");
        for (IDAuType type : pkg.getTypes(context)) {
            mask.append("ENTITY ").append(type.getName(context)).append('\n');
            for (IDAuAttribute attribute : type.getAttributes(context)) {
                mask.append("ATTR ").append(attribute.getName(context)).append('\n');
            }
        }
        for (IDAuExtension extension : pkg.getExtensions(context)) {
            mask.append("ENTITY ").append(extension.getName(context)).append('\n');
            for (IDAuAttribute attribute : extension.getAttributes(context)) {
                mask.append("ATTR ").append(attribute.getName(context)).append('\n');
            }
        }
        File file = new File(destinationPath, pkg.getName(context) + ".mask");
        Files.write(file.toPath(), mask.toString().getBytes(StandardCharsets.UTF_8));
        return mask.toString();
    }
}
