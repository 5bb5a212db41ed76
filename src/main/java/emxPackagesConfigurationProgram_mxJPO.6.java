import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Form field and access programs for the attribute configuration pages. Each method gets packed
 * JPO arguments and returns HTML or an access flag. The chooser URLs call back into this program
 * by name (emxPackagesConfigurationProgram:getMagnitudesList and the like), so renaming the class
 * or those methods breaks the dialogs.
 */
public class emxPackagesConfigurationProgram_mxJPO
{

    /**********************************
     * Builds the HTML radio buttons used to choose the attribute type.
     * The new attribute form also resets the length, range and default value fields.
     **********************************/
    public static String getAttributeTypes(Context context, String[] args) throws Exception 
    {
        // The packed arguments hold a requestMap with the page parameters; form and objectId are
        // read from it.
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        String form=getMapParam(requestMap,"form");
        String objectId=getMapParam(requestMap,"objectId");
        String attStringType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeString");
        String attIntegerType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeInteger");
        String attBooleanType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeBoolean");
        String attDateType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeDate");
        String attRealType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeReal");
        
        String attListType = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AtributeTypeList");
        String headerAttMagnitude = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.MagnitudeHeader");

        StringBuffer attributeTypesHTML= new StringBuffer();

        // Only the new attribute form gets the full handlers. Those handlers also clear length,
        // unit, range and default value, because values typed for one type are not valid for
        // another.
        if (form.equals("NewCustoAttributeForm"))
        {
            // String is checked by default and is the only type that enables attrLength and the
            // addEmptyRange checkbox. This matches accessEditEmptyRange, which shows the empty
            // range field only for String attributes. addEmptyRange is tested before use because
            // the checkbox may not be on the page. multiValId is read without a test, so the form
            // must contain it.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType2\" name=\"attrType\" value=\"String\" checked onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=false;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=false;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0';}javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;}\" />"+attStringType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType0\" name=\"attrType\" value=\"Integer\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;} \" />"+attIntegerType+"<br/>" );
            // Boolean and Date call setDisableRangeFields(true); the other types leave the range
            // fields enabled.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType1\" name=\"attrType\" value=\"Boolean\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(true);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;} \" />"+attBooleanType+"<br/>" );
            // Date always disables the default value, whatever multiValId holds.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType4\" name=\"attrType\" value=\"Date\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(true);this.form.defaultValue.disabled=true;\" />"+attDateType +"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType3\" name=\"attrType\" value=\"Real\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true;} \" />"+attRealType+"<br/>" );

            // The showModalDialog call continues on the next append, which closes the quote and
            // adds the 800 by 600 size. Keep the two appends together or the onclick attribute is
            // left open. In this branch the Magnitude radio has id attrType5.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType5\" name=\"attrType\" value=\"Magnitude\" onclick=\"this.form.attrUnit.disabled=false;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;if(document.forms['editDataForm'].elements['addEmptyRange']){document.forms['editDataForm'].elements['addEmptyRange'].disabled=true;document.forms['editDataForm'].elements['addEmptyRange'].checked=false;document.forms['editDataForm'].elements['addEmptyRange'].value='0'};javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true};javascript:showModalDialog('../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/>");
            String attChooseMagnitude = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AttributChooseMagnitude");
            // The three field names must match fieldNameDisplay, fieldNameActual and fieldNameOID
            // in the chooser URL, so the dialog can write the chosen magnitude back into them. The
            // display field and the hidden txtMagnitude start with the "choose" label, not empty.
            attributeTypesHTML.append("<input name=\"txtMagnitudeDisplay\" id=\"\" value=\""+ attChooseMagnitude +"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
            attributeTypesHTML.append("<input name=\"txtMagnitude\" value=\""+ attChooseMagnitude +"\" type=\"hidden\">");
            attributeTypesHTML.append("<input name=\"txtMagnitudeOID\" value=\"\" type=\"hidden\">");
            
            /** Bouton "..." **/
            attributeTypesHTML.append("<input type=\"button\" name=\"btnMagnitude\" value=\"...\" onclick=\"document.forms['editDataForm'].elements['attrType5'].checked=true;this.form.attrUnit.disabled=false;this.form.attrUnit.value='';this.form.attrLength.value='';this.form.attrLength.disabled=true;javascript:resetRangeFields();javascript:resetDefaultValue();javascript:setDisableRangeFields(false);this.form.defaultValue.disabled=false;if(document.forms['editDataForm'].elements['multiValId'].value=='true'){this.form.defaultValue.disabled=true};javascript:showModalDialog(");
            // The "..." button checks attrType5 first. In this branch that id is the Magnitude
            // radio, so picking from the button also selects the type.
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/>");

        }
        else
        {        
            // In the other forms the radios only disable and clear attrUnit; length, range and
            // default value are left as they are.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType2\" name=\"attrType\" value='String' checked onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>" +attStringType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType0\" name=\"attrType\" value='Integer' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attIntegerType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType1\" name=\"attrType\" value='Boolean' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attBooleanType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType4\" name=\"attrType\" value='Date' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attDateType +"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType3\" name=\"attrType\" value='Real' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attRealType+"<br/>" );

            // List and PLMType are offered only here, not in the new attribute form. Here
            // Magnitude is attrType7, and attrType5 belongs to PLMType.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType6\" name=\"attrType\" value='List' onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';\"/>"+attListType+"<br/>" );
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType7\" name=\"attrType\" value=\"Magnitude\" onclick=\"this.form.attrUnit.disabled=false;javascript:showModalDialog(");
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/>");
            String attChooseMagnitude = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AttributChooseMagnitude");
            attributeTypesHTML.append("<input name=\"txtMagnitudeDisplay\" id=\"\" value=\""+ attChooseMagnitude +"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
            attributeTypesHTML.append("<input name=\"txtMagnitude\" value=\""+ attChooseMagnitude +"\" type=\"hidden\">");
            attributeTypesHTML.append("<input name=\"txtMagnitudeOID\" value=\"\" type=\"hidden\">");
            
            /** Bouton "..." **/
            attributeTypesHTML.append("<input type=\"button\" name=\"btnMagnitude\" value=\"...\" onclick=\"this.form.attrUnit.disabled=false;javascript:showModalDialog(");
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=AttributeMagnitudesTable&program=emxPackagesConfigurationProgram:getMagnitudesList&freezePane=magnitudeName&selection=single&fieldNameOID=txtMagnitudeOID&fieldNameActual=txtMagnitude&fieldNameDisplay=txtMagnitudeDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitMagnitude.jsp&header="+headerAttMagnitude+"'" );
            attributeTypesHTML.append(", 800, 600, true)\"/><br/>");
            
            /** An attribute type can be a PLM type of a deployment extension package. **/
            String tableName = "DeploymentPackagesListTable";
            String programName = "emxPackagesConfigurationProgram:getDeploymentExtensionsPackagesList";
            // expandProgram lets each package row in the chooser expand into its types. fieldName*
            // must match the txtPLMType fields appended below.
            String callBackParams ="&expandProgram=emxPackagesConfigurationProgram:getDeploymentExtensionsTypesList" +
            "&freezePane=packageName" +
            "&selection=single" +
            "&fieldNameOID=txtPLMTypeOID" +
            "&fieldNameActual=txtPLMType" +
            "&fieldNameDisplay=txtPLMTypeDisplay";

            String headerDepExtensionsTypes = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.DeployExtensionTypesList");
            callBackParams = callBackParams + "&header=" + headerDepExtensionsTypes +
            "&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitDeploymentObjects.jsp";
            // Passed as jpoAppServerParamList so the chooser programs can read this session key.
            String sessionDataConst = "session:DataCustoCacheIndex";
            // Parameters URL 
            String urlParamForm = "&showPageURLIcon=false" +
                            "&customize=false"+ 
                            "&showClipboard=false"+ 
                            "&objectCompare=false"+
                            "&objectId=" + URLEncoder.encode(String.valueOf(objectId), "UTF-8") +
                            "&jpoAppServerParamList="+ sessionDataConst +"'"; 
            
            // This radio reuses id attrType5. Script that looks up attrType5 reaches Magnitude in
            // the new form and PLMType here.
            attributeTypesHTML.append("<input type=\"radio\" id=\"attrType5\" name=\"attrType\" value=\"PLMType\" onclick=\"this.form.attrUnit.disabled=true;this.form.attrUnit.value='';");
            
            attributeTypesHTML.append("javascript:showModalDialog('../common/emxIndentedTable.jsp?table=" + tableName + "&toolbar=none&program="+ programName + callBackParams + urlParamForm);
            
            attributeTypesHTML.append(", 800, 600, true)\"/>");
            
            String displayChooseStatus = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AttributeChoosePLMType");
            
            attributeTypesHTML.append("<input name=\"txtPLMTypeDisplay\" id=\"\" value=\""+ displayChooseStatus +"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
            attributeTypesHTML.append("<input name=\"txtPLMType\" value=\""+ displayChooseStatus +"\" type=\"hidden\">");
            attributeTypesHTML.append("<input name=\"txtPLMTypeOID\" value=\"\" type=\"hidden\">");
            
            /** Bouton "..." **/
            attributeTypesHTML.append("<input type=\"button\" name=\"btnPLMType\" value=\"...\" onclick=\"javascript:showModalDialog(");
            attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=" + tableName + "&toolbar=none&program="+ programName + callBackParams + urlParamForm);
            
            attributeTypesHTML.append(", 800, 600, true)\"/>");
        }
        return attributeTypesHTML.toString();
    }
    
    /**********************************
     * Builds the HTML fields used to choose a 6W predicate for an attribute.
     **********************************/
    public static String getAttribute6WpredicateHTML(Context context, String[] args) throws Exception 
    {
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        // The results are not used; only the header resource affects the output.
        getMapParam(requestMap,"form");
        getMapParam(requestMap,"objectId");
        // The header is escaped because it ends up inside the double-quoted onclick attribute.
        String headerAtt6WPredicats = DAuUtilities.escapeToHTML(DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.Attribute6WPredicats"));

        StringBuffer attributeTypesHTML= new StringBuffer();
        
        attributeTypesHTML.append("<input name=\"txtattr6wDisplay\" id=\"\" value=\"\" maxlength=\"\" size=\"20\" readonly type=\"text\">");
        attributeTypesHTML.append("<input name=\"txtattr6w\" value=\"\" type=\"hidden\">");
        attributeTypesHTML.append("<input name=\"txtattr6wOID\" value=\"\" type=\"hidden\">");
        attributeTypesHTML.append("<input type=\"button\" name=\"btnattr6w\" value=\"...\" onclick=\"javascript:showModalDialog(");
        // fieldNameOID, fieldNameActual and fieldNameDisplay name the three txtattr6w fields
        // above. The chooser lists vocabularies and expands them into predicates.
        attributeTypesHTML.append("'../common/emxIndentedTable.jsp?table=Attribute6WPredicatsTable&program=emxPackagesConfigurationProgram:get6WVocabularyList&expandProgram=emxPackagesConfigurationProgram:get6WPredicatsList&freezePane=6wpredicatName&selection=single&fieldNameOID=txtattr6wOID&fieldNameActual=txtattr6w&fieldNameDisplay=txtattr6wDisplay&submitURL=../DataSpecialization/emxPackagesConfigurationSubmitPredicate.jsp&header="+headerAtt6WPredicats +"&expandLevelFilter=true&showClipboard=false&customize=false&showRMB=false&showTabHeader=true'" );
        attributeTypesHTML.append(", 800, 600, true)\"/>");
        
        // Clear empties the actual and display fields; txtattr6wOID is not touched.
        attributeTypesHTML.append("<a href=\"javascript:clearField('txtattr6w');javascript:clearField('txtattr6wDisplay');\">" + DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.Clear") + "</a>" );
        
        return attributeTypesHTML.toString();
    }

    /**********************************
    * Builds the "authorized empty value" checkbox for a new attribute.
    **********************************/
    public static String getEmptyRangeHTML(Context context, String[] args) throws Exception 
    {
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        String labelEmptyRange = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AddAuthorizedEmptyValue");
        
        getMapParam(requestMap,"mode");
        
        StringBuffer checkEmptyRangeHTML= new StringBuffer();
        // The unchecked value is "0" and the checked value is "empty". The onClick keeps the value
        // in step with the box state.
        String attrValue = "0";
        
        // Checking clears and disables the default value. Unchecking re-enables it only when
        // multiValId exists and is "false".
        checkEmptyRangeHTML.append("<input type=\"checkbox\" id=\"addEmptyRange\" name=\"addEmptyRange\" value=\"" + attrValue + "\" " +
        		"onClick=\"if(this.checked){ this.value='empty'; this.form.defaultValue.disabled=true;this.form.defaultValue.value='';}else{ this.value='0'; if(document.forms['editDataForm'].elements['multiValId']){if(document.forms['editDataForm'].elements['multiValId'].value=='false'){this.form.defaultValue.disabled=false;this.form.defaultValue.value='';}}}\"> " + labelEmptyRange);
        
        return checkEmptyRangeHTML.toString();
    }
    
    /**
     * Always grants access; the empty range checkbox is shown on every new attribute form.
     */
    public static Boolean accessNewEmptyRange(Context context, String[] args) throws Exception 
    {
        Boolean editAccess = true;
        return editAccess; 
    }
    
    /**********************************
    * Builds the "authorized empty value" checkbox in edit mode, checked when
    * the attribute range already holds the empty value.
    **********************************/
    public static String getEmptyRangeEditHTML(Context context, String[] args) throws Exception 
    {
        HashMap programMap=(HashMap)JPO.unpackArgs(args);
        HashMap requestMap=(HashMap)programMap.get("requestMap");
        // mode comes from requestMap, while objectId and parentOID come from the top level of
        // programMap.
        String form=getMapParam(requestMap,"mode");
        String objectId=getMapParam(programMap,"objectId");
        String parentOID = getMapParam(programMap, "parentOID");
        String labelEmptyRange = DAuUtilities.getSpecializationStringResource(context,"emxDataSpecialization.label.AddAuthorizedEmptyValue");
        IDAuManager uomManager = getDAuManager(context);
        
        String attrValue = "0";
        String attrChecked = "";
        IDAuAttribute currAttribute = null;
        
        StringBuffer checkEmptyRangeHTML= new StringBuffer();

        // Both a null and the text "null" count as no object; the method then returns an empty
        // string.
        if (null == objectId || null == parentOID || "null".equals(objectId) || "null".equals(parentOID) ) 
        {
         /* BYPASS if this program was to be run when objectId is "null" */
        }
        else
        {
            try
            {
                currAttribute = uomManager.getAttributeFromId(context, objectId);
            }
            catch(Exception e)
            {
            }
            
            if (form.equals("edit"))
            {              
                // An empty string in the attribute range is how an authorized empty value is
                // stored. Its presence checks the box and sets the value to "empty".
                ArrayList EmptyRange = currAttribute.getAttrInfos(context).getRange(context);
                if(EmptyRange.contains(""))
                {
                    attrValue = "empty";
                    attrChecked = "checked";
                }
                
                checkEmptyRangeHTML.append("<input type=\"checkbox\" id=\"addEmptyRange\" " + attrChecked + " name=\"addEmptyRange\" value=\"" + attrValue + "\" onClick=\"if(this.checked){ this.value='empty'; this.form.defaultValue.disabled=true;this.form.defaultValue.value='';}else{ this.value='0'; if(document.forms['editDataForm'].elements['multiValId']){if(document.forms['editDataForm'].elements['multiValId'].value=='false'){this.form.defaultValue.disabled=false;this.form.defaultValue.value='';}}}\"> " + labelEmptyRange);

            }
            else
            {
                // Outside edit mode nothing is rendered and the result is an empty string.
                checkEmptyRangeHTML.append("");
            }
        }    
        return checkEmptyRangeHTML.toString();
    }
    
    
    /**********************************
     * Access function: the authorized empty value field is shown only
     * in edit mode and only for String attributes.
    **********************************/
     public static Boolean accessEditEmptyRange(Context context, String[] args) throws Exception 
     {
         HashMap programMap=(HashMap)JPO.unpackArgs(args);
         Boolean accessAllowed = false;
         String objectId=getMapParam(programMap,"objectId");
         String parentOID = getMapParam(programMap, "parentOID");
         // Here mode is read from the top level of programMap, not from requestMap.
         String form = getMapParam(programMap, "mode");
         IDAuManager uomManager = getDAuManager(context);
         IDAuAttribute currAttribute=null;       
        
         // A missing object, or the text "null", denies access.
         if ( (null == objectId) || (null == parentOID) || "null".equals(objectId)|| "null".equals(parentOID) )
         {
             accessAllowed =false;
         }
         else
         {
             try
             {
                 currAttribute = uomManager.getAttributeFromId(context, objectId);
                 
             }
             catch(Exception e)
             {
                 
             }             
             // Access is granted only in edit mode and only when the primitive is exactly
             // "String".
             if(form.equals("edit")){
            
                 String attType = currAttribute.getPrimitive(context);
            
                 if (attType.equals("String"))
                 {
                     accessAllowed =true;
                 }
             }
             else{accessAllowed =false;}
         }

         return accessAllowed;
     }

    
}
