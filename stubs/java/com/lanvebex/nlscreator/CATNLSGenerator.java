// Stands in for the host server's CATNLS generator: one NLS file per custom package and language, made of the
// stored translations of its types, relations, extensions, attributes and attribute range values.
package com.lanvebex.nlscreator;

import host.Dictionary;
import host.Pkg;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import matrix.db.Context;

public class CATNLSGenerator {
    private final Context context;
    private final List<String> languages;
    private final String destinationPath;

    public CATNLSGenerator(Context context, ArrayList languages, String destinationPath, boolean overwrite) {
        this.context = context;
        this.languages = new ArrayList<String>(languages);
        this.destinationPath = destinationPath;
    }

    /**
     * Writes <folder>/<LANGUAGE>/<package>.CATNls for every specialization and deployment package
     * and returns the paths of the files written, one per line.
     */
    public String ProcessCustomPackages() throws Exception {
        StringBuilder written = new StringBuilder();
        Dictionary dictionary = Dictionary.get();
        for (String language : languages) {
            File folder = new File(destinationPath, language);
            folder.mkdirs();
            for (Pkg pkg : dictionary.packages()) {
                if (!"0".equals(pkg.getType(context))) {
                    String text = dictionary.nlsFile(pkg, "CN".equals(language) ? "zh-CN" : language.toLowerCase());
                    File file = new File(folder, pkg.getName(context) + ".CATNls");
                    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
                    written.append(file.getPath()).append('\n');
                }
            }
        }
        return written.toString();
    }
}
