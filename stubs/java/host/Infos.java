// Stands in for the host server's attribute descriptor. Values of a magnitude are stored in MKS
// units and shown in the preferred unit.
package host;

import com.google.gson.annotations.SerializedName;
import com.lanvebex.DictionaryAuthor_itfs.DAuAttrInfosData;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import matrix.db.Context;

public class Infos implements IDAuAttrInfos {
    String type = "String";
    String magnitude = "";
    String unit = "";
    String length = "";
    @SerializedName("default")
    String defaultValue = "";
    ArrayList<String> range = new ArrayList<String>();
    String access = "ReadWrite";
    String sixw = "";
    boolean multi;
    boolean resetOnCloning;
    boolean resetOnNewVersion;
    boolean exposed3DXML;
    boolean v6Exportable;
    boolean indexation;
    @SerializedName("volatile")
    boolean isVolatile;
    transient Dictionary dictionary;

    Infos() {
    }

    Infos(DAuAttrInfosData data) {
        type = data.S_Type;
        unit = data.S_PreferredUnit;
        length = data.S_Length;
        defaultValue = data.S_DefaultValue;
        range = null == data.L_Range ? new ArrayList<String>() : new ArrayList<String>(data.L_Range);
        access = data.S_UserAccess;
        sixw = data.S_SIXW;
        multi = data.B_MultiValuated;
        resetOnCloning = data.B_ResetOnCloning;
        resetOnNewVersion = data.B_ResetOnNewVersion;
        exposed3DXML = data.B_3DXMLExposed;
        v6Exportable = data.B_V6Exportable;
        indexation = data.B_Indexation;
    }

    /** A stored MKS value in the preferred unit; other values as they are. */
    private String visual(String value) {
        if (null == magnitude || magnitude.isEmpty() || null == value || value.isEmpty()) {
            return value;
        }
        try {
            BigDecimal shown = new BigDecimal(value).divide(dictionary.factor(magnitude, unit), MathContext.DECIMAL64);
            return shown.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public String getType(Context context) {
        return type;
    }

    public String getMagnitude(Context context) {
        return magnitude;
    }

    public String getPreferredUnit(Context context) {
        return unit;
    }

    public String getLength(Context context) {
        return length;
    }

    public String getDefaultValue(Context context) {
        return defaultValue;
    }

    public String getVisualDefaultValue(Context context) {
        return visual(defaultValue);
    }

    public String getUserAccess(Context context) {
        return access;
    }

    public String get6WPredicate(Context context) {
        return sixw;
    }

    public boolean getMultiValuated(Context context) {
        return multi;
    }

    public boolean getResetOnCloning(Context context) {
        return resetOnCloning;
    }

    public boolean getResetOnNewVersion(Context context) {
        return resetOnNewVersion;
    }

    public boolean get3DXMLExposed(Context context) {
        return exposed3DXML;
    }

    public boolean getV6Exportable(Context context) {
        return v6Exportable;
    }

    public boolean getIndexation(Context context) {
        return indexation;
    }

    public boolean isVolatile(Context context) {
        return isVolatile;
    }

    public ArrayList<String> getRange(Context context) {
        return new ArrayList<String>(range);
    }

    public ArrayList<String> getVisualRange(Context context) {
        ArrayList<String> shown = new ArrayList<String>();
        for (String value : range) {
            shown.add(visual(value));
        }
        return shown;
    }

    /** A value given in the preferred unit, in MKS units. */
    public String getMKSValue(Context context, String value) {
        return new BigDecimal(value.trim()).multiply(dictionary.factor(magnitude, unit)).stripTrailingZeros().toPlainString();
    }
}
