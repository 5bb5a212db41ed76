import com.lanvebex.DictionaryAuthorModelUI.CustoNlsEditor;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.PageUtilities.PageResourceConfiguration;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.PostProcessCallable;
import com.matrixone.apps.framework.ui.ProgramCallable;
import com.matrixone.apps.framework.ui.UINavigatorUtil;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.StringList;

/**
 * The <code>emxPackagesConfigurationProgram</code> class contains implementation code for emxPackagesConfiguration.
 *
 */
public class emxPackagesConfigurationProgram_mxJPO
{

    /**
     * Implementation for long attribute
     */

    /*
     * The accessEditAttrLength method allows or prohibits the change to the
     * length Attribute of a string type. The end user must refresh to display
     * it
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns Boolean true or false
     * @throws Exception if the operation fails
     */
    public static Boolean accessEditAttrLength(Context context, String[] args) throws Exception
    {

        // Only the "objectId" entry of the unpacked arguments is read to find the attribute.
        HashMap argumentsMap = (HashMap) JPO.unpackArgs(args);
        String strObjId = getMapParam(argumentsMap, "objectId");
        IDAuAttribute attrib = getDAuManager(context).getAttributeFromId(context, strObjId);

        // Returns true only for string attributes, so the length field can be edited only on
        // string types.
        if (!attrib.isString(context))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /*
     * The getEditAttrLength method displays the Attribute length
     * in an edit mode
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns String html that displays the attribute length
     * @throws Exception if the operation fails
     */
    public static String getEditAttrLength(Context context, String[] args) throws Exception
    {
        // The same selector value 13 is passed by setEditAttrLength, so the length shown here and
        // the length saved there address the same attribute information.
        int stringAttrLength = 13;


        String theLengthAttr = getAttrInformation(context, args, stringAttrLength);
        HashMap programParameters = (HashMap) JPO.unpackArgs(args);
        HashMap requestMap = (HashMap) programParameters.get("requestMap");
        String uiType = getMapParam(requestMap, "form");
        String mode = getMapParam(requestMap, "mode");
        String objectId = getMapParam(requestMap, "objectId");

        StringBuffer html = new StringBuffer();
        String ATTRIBUTE_LENGTH_INFINITE = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeLengthInfinite");

        // The comparison ignores case; any other mode renders plain text with no input.
        if (mode.equalsIgnoreCase("edit"))
        {
            String ffflag = getAttrInformation(context, args, 15);

            // The minimum stays "1" unless the flag read with selector 15 is something other than
            // "No" (case-insensitive); only then is the minimum read with selector 14.
            String lengthMinValue = "1";
            if (!ffflag.equalsIgnoreCase("No"))
            {
                lengthMinValue = getAttrInformation(context, args, 14);
            }

            // A minimum of "0" renders only the infinite label with no input, so the length cannot
            // be edited in that case.
            if (lengthMinValue.equalsIgnoreCase("0"))
                html.append(ATTRIBUTE_LENGTH_INFINITE);
            else
            {
                // A non-empty length fills the number input and leaves the infinite checkbox
                // unchecked. A null or empty length disables the input and checks the box. The
                // input name "attrLength" and checkbox name "LengthAttrInfinite" are the names the
                // form posts back.
                if (null != theLengthAttr && !theLengthAttr.isEmpty())
                {
                    html.append("<input name=\"attrLength\" id=\"\" value=\"" + theLengthAttr +
                                "\"  min=\"" + lengthMinValue +
                                "\" type=\"number\" onChange=\"checkEditMaxLength()\">   <input type=\"checkbox\" name=\"LengthAttrInfinite\" value=\"AttrLengthInfinite\" onClick=\"editAttrInfinite()\" > " + ATTRIBUTE_LENGTH_INFINITE + "<br>");
                }
                else
                {
                    html.append("<input name=\"attrLength\" id=\"\" value=\"\" min=\"" + lengthMinValue +
                                "\" type=\"number\" disabled onChange=\"checkEditMaxLength()\">   <input type=\"checkbox\" name=\"LengthAttrInfinite\" value=\"AttrLengthInfinite\" checked  onClick=\"editAttrInfinite()\" > " + ATTRIBUTE_LENGTH_INFINITE + "<br>");
                }
            }
        }
        else
        {
            // In view mode a null or empty length is shown as the infinite label.
            if (null != theLengthAttr && !theLengthAttr.isEmpty())
                html.append(theLengthAttr);
            else
                html.append(ATTRIBUTE_LENGTH_INFINITE);


        }

        return html.toString();
    }
    /*
     * The setEditAttrLength method allows the modification of the Attribute length
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns int result of the update
     * @throws Exception if the operation fails
     */
    public static int setEditAttrLength(Context context, String[] args)
    throws Exception
    {
        // Must stay equal to the selector used in getEditAttrLength so the saved value is the one
        // displayed.
        int stringAttrLength = 13;
        return setAttributeInformation(context, args, stringAttrLength);
    }

    /**
     * access function required to act as a pseudo-divergence between premises
     * and SaaS regarding Indexing Packages.
    *
    * @param context - the eMatrix <code>Context</code> object
    * @param args - holds no arguments
    * @return boolean <code>false</code> if the access is denied, else
    *         <code>true</code>
    * @throws Exception if the operation fails
     */
    public static Boolean accessIndexPackagesCmd( Context context, String[] args)
    throws Exception
    {
        boolean bReturn = true;
        // Hides the command on cloud deployments and shows it everywhere else.
        if (UINavigatorUtil.isCloud(context))
        {
           bReturn = false;
        }
       return bReturn;
    }

    /*
     * Check wether the attribute is of type string,Integer,Real,Boolean and can have a default value
     * @param context the eMatrix <code>Context</code> object
     * @param args holds no arguments
     * @returns StringList with the value true or false
     * @throws Exception if the operation fails
     */
    public Object accessEditModeAttrDefaultValueCell(Context context, String[] args)
    throws Exception
    {
        // Holds one Boolean per table row that has a non-empty id and a resolvable attribute; any
        // other row adds no entry.
        StringList boolList = new StringList();

        HashMap paramList = (HashMap)JPO.unpackArgs(args);
        MapList objectList = (MapList) paramList.get("objectList");
        if (null != objectList){
            IDAuManager manager = getDAuManager(context);
            if (null != manager){
                Iterator objTableldsListItr = objectList.iterator();
                if (null != objTableldsListItr){
                    while(objTableldsListItr.hasNext()){
                        HashMap objIdHM = (HashMap) objTableldsListItr.next();
                        if (null != objIdHM){
                            String attrId = (String)objIdHM.get("id");
                            if (null != attrId && !attrId.isEmpty()){
                                IDAuAttribute attribute = manager.getAttributeFromId(context, attrId);
                                if(attribute != null) {
                                    // Multi-valued attributes, attributes with a range and
                                    // volatile attributes never get an editable default value
                                    // cell.
                                    if (attribute.getAttrInfos(context).getMultiValuated(context) ||
                                            !attribute.getAttrInfos(context).getRange(context).isEmpty() ||
                                            attribute.getAttrInfos(context).isVolatile(context)){
                                        boolList.add(Boolean.parseBoolean("false"));
                                    } else {
                                        String attrType = attribute.getAttrInfos(context).getType(context);
                                        // "string" is matched ignoring case, while Integer,
                                        // Boolean and Real must match exactly;
                                        // updateDefaultValueFromTable applies the same test, and
                                        // the two must be kept in step.
                                        if (("string".equals(attrType.toLowerCase())) || (attrType.equals("Integer")) || (attrType.equals("Boolean")) || (attrType.equals("Real"))){
                                            boolList.add(Boolean.parseBoolean("true"));
                                        } else {
                                            boolList.add(Boolean.parseBoolean("false"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return (Object) boolList;

    }
    /**
     * Writes the default value only for cells that accessEditModeAttrDefaultValueCell allows. It
     * returns true when there is no objectId, no manager or no attribute, although nothing is
     * written then.
     */
    @ProgramCallable
     public static Boolean updateDefaultValueFromTable(Context context, String[] args) throws Exception{

        HashMap programParameters = (HashMap) JPO.unpackArgs(args);
        HashMap paramList = (HashMap) programParameters.get("paramMap");
        String rowId = (String)paramList.get("objectId");
         if (null != rowId){
             IDAuManager manager = getDAuManager(context);
             if (null != manager && null != rowId && !rowId.isEmpty()){
               IDAuAttribute attribute = manager.getAttributeFromId(context, rowId);
               if(attribute != null) {
                   // Rejects the same attribute kinds as the access check, so a cell that could
                   // not be edited is never written.
                   if (attribute.getAttrInfos(context).getMultiValuated(context) ||
                           !attribute.getAttrInfos(context).getRange(context).isEmpty() ||
                           attribute.getAttrInfos(context).isVolatile(context)){
                       return false;
                   }

                   String attrType = attribute.getAttrInfos(context).getType(context);
                   if ("string".equals(attrType.toLowerCase())  || attrType.equals("Integer") || attrType.equals("Boolean") || attrType.equals("Real") ){
                       // Selector 2 is passed to setAttributeInformation for the default value.
                       int stringAttrValue = 2;
                       setAttributeInformation(context, args, stringAttrValue);
                       return true;
                   } else {
                       return false;
                   }
               }
         }
    }
         return true;
        }

    @PostProcessCallable
    public static Object postProcessAttrTable(Context context, String[] args)
    throws Exception
    {
        HashMap programParameters = (HashMap) JPO.unpackArgs(args);
        HashMap paramList = (HashMap) programParameters.get("paramMap");
        HashMap requestMap = (HashMap) programParameters.get("requestMap");

        Map mapResulte = new HashMap();
        // The script reloads the current window, then refreshes the first of three frames that
        // offers emxEditableTable.refreshStructureWithOutSort.
        String strJavaScript = "var sbWindow = null;" +
                               "var index;";

        // The order of the frame names decides which table is refreshed, because the loop stops at
        // the first match.
        strJavaScript += "var channel= [\"PackageConfigTypesCmd\",\"PackageConfigExtsCmd\",\"DeploymentExtensionsCmd\"];";
        strJavaScript += "for (index = 0; index < channel.length; index++) {" ;
        strJavaScript +="sbWindow = findFrame(top,channel[index]);";
        strJavaScript +="if(sbWindow && typeof sbWindow.emxEditableTable != 'undefined' && sbWindow.emxEditableTable.refreshStructureWithOutSort){";
        strJavaScript +="sbWindow.emxEditableTable.refreshStructureWithOutSort();";
        strJavaScript +="break;";
        strJavaScript +="}";
        strJavaScript +="}";

        // "execScript" tells the table framework to run the function held under "Message".
        mapResulte.put("Action", "execScript");
        mapResulte.put("Message", "{ main:function()  {window.location.href=window.location.href; " + strJavaScript + "}}");
        return mapResulte;
    }

    /**
     * Returns one display string per row, made of a localized type label followed by a hidden div
     * holding JSON for client-side script.
     */
    public static Vector<String> getAttributeTypeForTableHTML(Context context, String[] args) throws Exception
    {
        String strAttrType="";
	    StringBuffer finalHtml = new StringBuffer();
	    Vector<String> vectResult = new Vector<String>();
	    HashMap programParameters = (HashMap) JPO.unpackArgs(args);
	    MapList objectList = (MapList) programParameters.get("objectList");
        if (null != objectList){
	        IDAuManager manager = getDAuManager(context);
	        if (null != manager){
	            Iterator objTableldsListItr = objectList.iterator();
	            if (null != objTableldsListItr){
	                while(objTableldsListItr.hasNext()){
	                    HashMap objIdHM = (HashMap) objTableldsListItr.next();
	                    if (null != objIdHM){
	                        String attrId = (String)objIdHM.get("id");
	                        if (null != attrId && !attrId.isEmpty()){
	     	                   IDAuAttribute attr = manager.getAttributeFromId(context, attrId);
	     	                   if(attr != null) {
	     	                       IDAuAttrInfos attrInfos = attr.getAttrInfos(context);
                               if(attrInfos != null) {
									String attrMagnitude = attr.getAttrInfos(context).getMagnitude(context);
									if(attrMagnitude!=null && !attrMagnitude.isEmpty()){
                                      // The dimension key always carries the "DSDim_" prefix. For
                                      // example, a magnitude "X" becomes "DSDim_X", and "DSDim_X"
                                      // is left as it is.
                                      String prefix = "DSDim_";
                                      if (!attrMagnitude.startsWith(prefix)){
                                          attrMagnitude = prefix + attrMagnitude;
                                      }
                                      String displayDimension = EnoviaResourceBundle.getAdminI18NString(context, "Dimension", attrMagnitude, context.getLocale().getLanguage());

										//need to put a JSON then in the atts infos that will handle the replacement of the unit
										String jsonDivStart ="<div style=\"display: none;\">";
                                      // Attributes with a magnitude are always described as Real
                                      // in the hidden JSON, whatever type getType reports.
                                      String jsonType = "{\"attribute\":[{\"type\":\"Real\"}]}";
										String jsonDivEnd ="</div>";
										strAttrType = displayDimension + jsonDivStart + jsonType + jsonDivEnd;
									} else {
	                                    strAttrType = attrInfos.getType(context);
	                                    //Attribute type String can have a length
                                        if ("string".equals(strAttrType.toLowerCase())){
											String attrTypeStr = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeString");
											// Only the string case gives its div the id
											// "attrTypeInfo".
											String jsonDivStart = "<div id=\"attrTypeInfo\" style=\"display: none;\">";
	                                   			String jsonType = "{\"attribute\":[{\"type\":\"String\",\"maxLength\":\"";
											String jsonDivEnd = "\"}]}</div>";
											String attrstrLength = attrInfos.getLength(context);
                                        	String defaultLength = "0";
											// maxLength stays "0" when the length is null, empty
											// or not positive. A length of "64" gives the label
											// suffix " (64)" and maxLength "64". A non-numeric
											// length makes Integer.valueOf throw
											// NumberFormatException.
											if(null != attrstrLength && !attrstrLength.isEmpty() && Integer.valueOf(attrstrLength)>0){
												attrTypeStr += " ("+attrstrLength+")";
                                        		defaultLength = attrstrLength;
											}
											strAttrType = attrTypeStr + jsonDivStart + jsonType + defaultLength + jsonDivEnd;
	                                    } else if (strAttrType.equals("Integer")) {
											String attrTypeInt = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeInteger");
                                        String jsonDivStart = "<div style=\"display: none;\">";
											String jsonType = "{\"attribute\":[{\"type\":\"Integer\"}]}";
											String jsonDivEnd = "</div>";
											strAttrType = attrTypeInt + jsonDivStart + jsonType + jsonDivEnd;
                                        } else if (strAttrType.equals("Boolean")) {
											String attrTypeBool = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeBoolean");
											String jsonDivStart = "<div style=\"display: none;\">";
	                                   		String jsonType = "{\"attribute\":[{\"type\":\"Boolean\"}]}";
											String jsonDivEnd = "</div>";
											strAttrType = attrTypeBool + jsonDivStart + jsonType + jsonDivEnd;
	                                    } else if (strAttrType.equals("Date")) {
                                   		// Date gets a label only, with no hidden JSON. Types not
                                   		// listed keep the raw name returned by getType.
                                   		strAttrType = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeDate");
	                                    } else if (strAttrType.equals("Real")){
											String attrTypeReal = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeReal");
											String jsonDivStart = "<div style=\"display: none;\">";
	                                   			String jsonType = "{\"attribute\":[{\"type\":\"Real\"}]}";
											String jsonDivEnd = "</div>";
											strAttrType = attrTypeReal + jsonDivStart + jsonType + jsonDivEnd;
                                        }
										}
                                        }
                                    }
                                }
                            }
	                    vectResult.add(strAttrType);
                    }
                }
	        }
        }
        return vectResult;
    }
    /**
     * Builds one row per language constant, with both "name" and "id" set to the constant's
     * string. Empty strings are skipped.
     */
    @ProgramCallable
    public static MapList getExportPropertiesLanguages(Context context, String[] argsArray) throws Exception
    {
        MapList mapList =new MapList();
        HashMap programParameters = (HashMap) JPO.unpackArgs(argsArray);
        try{
            String line = "";
            for(PageResourceConfiguration.language value : PageResourceConfiguration.language.values()){
                line = value.toString();
                if (!line.isEmpty()){
                    HashMap content = new  HashMap();
                    content.put("name", line);
                    content.put("id",line);
                    mapList.add(content);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return mapList;
    }
     /**
      * Returns one localized language name per non-empty row, in row order.
      */
     @ProgramCallable
    public static Vector<String> getExportPropertiesLangName(Context context, String[] argsArray) throws Exception
    {
        Vector<String> vectResult = new Vector<String>();
        HashMap programParameters   = (HashMap) JPO.unpackArgs(argsArray);
        HashMap paramList          = (HashMap)  programParameters.get("paramList");
        MapList objectList          = (MapList) programParameters.get("objectList");

        if(null != objectList && objectList.size()>0){
            Iterator objTableldsListItr = objectList.iterator();

            if (null != objTableldsListItr){
                while(objTableldsListItr.hasNext()){
                    HashMap objIdHM = (HashMap) objTableldsListItr.next();

                    if(null != objIdHM && !objIdHM.isEmpty()){
                        String name = (String)objIdHM.get("name");
                        String nlsResource = "";
                        // "zh-CN" is lowered to "zh-cn" before the resource key is built. The key
                        // then becomes "emxDataSpecialization.label.NLSzh-cn"; every other name is
                        // appended unchanged.
                        if (name.equals("zh-CN")){
                            name="zh-cn";
                        }
                        nlsResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.NLS" + name);
                        vectResult.addElement(nlsResource);
                    }
                }
            }
        }
        return vectResult;
    }

    /**
     * Returns the raw "name" of each non-empty row. Unlike the name column, "zh-CN" keeps its
     * original case here.
     */
    @ProgramCallable
    public static Vector<String> getExportPropertiesLangCode(Context context, String[] argsArray) throws Exception
    {
        Vector<String> vectResult = new Vector<String>();
        HashMap programParameters   = (HashMap) JPO.unpackArgs(argsArray);
        HashMap paramList          = (HashMap)  programParameters.get("paramList");
        MapList objectList          = (MapList) programParameters.get("objectList");

        if(null != objectList && objectList.size()>0){
            Iterator objTableldsListItr = objectList.iterator();

            if (null != objTableldsListItr){
                while(objTableldsListItr.hasNext()){
                    HashMap objIdHM = (HashMap) objTableldsListItr.next();

                    if(null != objIdHM && !objIdHM.isEmpty()){
                         String name = (String)objIdHM.get("name");
                         String nlsResource = "";
                         vectResult.addElement(name);
                    }
                }
            }
        }
        return vectResult;
    }
    /**
     * Always returns false, so the import command is never accessible.
     */
    public static Boolean accessCustoImportPackageCmd (Context context, String[] argsArray) throws Exception {
        return false;
    }

   /**
     * CustoNlsEditor START
     */

    public static Object isNLSEditable(Context context, String[] argsArray) throws Exception {

        // A new CustoNlsEditor is created on every call, and the arguments are passed on
        // unchanged.
        return new CustoNlsEditor().isNLSEditable(context,argsArray);

    }

    /**
     * CustoNlsEditor END
    */
}
