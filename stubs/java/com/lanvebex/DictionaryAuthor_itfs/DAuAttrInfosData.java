// Stands in for the host server's input of IDAuType/IDAuExtension.createAttrInfos.
package com.lanvebex.DictionaryAuthor_itfs;

import java.util.ArrayList;

public class DAuAttrInfosData {
    public String S_Type;
    public String S_PreferredUnit;
    public String S_Length;
    public String S_DefaultValue;
    public String S_UserAccess;
    public String S_SIXW;
    public boolean B_ResetOnCloning;
    public boolean B_ResetOnNewVersion;
    public boolean B_MultiValuated;
    public boolean B_3DXMLExposed;
    public boolean B_V6Exportable;
    public boolean B_Indexation;
    public ArrayList<String> L_Range;
}
