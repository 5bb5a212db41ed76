import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import java.util.HashMap;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.StringList;

// JPO program of the package configuration pages. Among others it holds the entry points
// that set attribute values and read edit and display information for attributes, types
// and extensions of a dictionary object.
public class emxPackagesConfigurationProgram_mxJPO {

	// ===================================================
	public static int setAttributeName(Context context, String args[]) throws Exception
	// ===================================================
	{
		// Each setter passes the code that setAttributeInformation expects. These codes do not
		// follow the numbering of getAttrInformation: protection is 4 here but 5 there.
		return setAttributeInformation(context, args, 1);
	}
	
	// ===================================================
	public static int setAttributeDefaultValue(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 2);
	}
	
	// ===================================================
	public static int setAttributePreferredUnit(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 3);
	}
	
	// ===================================================
	public static int setAttributeProtection(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 4);
	}
	
	// ===================================================
	public static int setAttributeResetCloning(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 5);
	}
	
	// ===================================================
	public static int setAttributeResetNew(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 6);
	}
	
	// ===================================================
	public static int setAttributeMultiVal(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 7);
	}
	
	// ===================================================
	public static int setAttributeRangeValues(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 8);
	}
	
	// ===================================================
	public static int setAttributeEmptyRange(Context context, String args[]) throws Exception
	// ===================================================
	{
		// The empty-range setter uses 14 while the indexation setter uses 11, so the order of the
		// setters here is not the order of the codes.
		return setAttributeInformation(context, args, 14);
	}
	
	// ===================================================
	public static int setAttributeIndexation(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 11);
	}
	
	// ===================================================
	public static int setAttribute3DXML(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 9);
	}
	
	// ===================================================
	public static int setAttributeXPDM(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 10);
	}
	
	// ===================================================
	public static int setAttributeV6Exportable(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 10);
	}
	
	// ===================================================
	public static int setAttributePredicate(Context context, String args[]) throws Exception
	// ===================================================
	{
		return setAttributeInformation(context, args, 12);
	}

	// ===================================================
	public static String getEditInstanceNameHTML(Context context, String[] args) throws Exception
	// ===================================================
	{
		String sResult = null;
		// This lookup also needs parentOID, which this method does not check. Without parentOID
		// the current name comes back as "", and then no option is marked selected.
		String sInstanceName = getEditTypeInformation(context, args, 3);
		StringBuffer sb = new StringBuffer();
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		getMapParam(hmRequestMap, "mode");
		String objectId = (String) hmRequestMap.get("objectId");
		StringList sListInstanceName;
		
		//Build the instance name selection
		if (null != objectId && !objectId.isEmpty())
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				DAuData data = null;
				// Lookup failures are swallowed on purpose, so an unknown id gives an empty field
				// instead of an error.
				try{ data = manager.getTypeOrExtensionFromId(context, objectId); } catch(Exception e) {}
				if ((null != data)) {
					IDAuType type = null;
					// This prefers the type and falls back to the instance. The assignment inside
					// the condition leaves type holding whichever one was found first.
					if (null != (type = data.IDAUTYPE) || null != (type = data.IDAUINSTANCE))
					{
						if (type.canBeModified(context) == true)
						{
							sListInstanceName = getInstanceNames(context, args);
							// In the editable branch the hidden field starts empty. In the
							// read-only branch below it carries the current name.
							sb.append("<input type=\"hidden\" name=\"instanceNamefieldValue\" value=\"\">");
							sb.append("<select id=\"instanceNameId\" name=\"instanceName\" \">");
							for (final Object elem : sListInstanceName)
							{
								String sElem = toHtmlText(elem);
								// The raw name is compared, not the escaped one, so a name
								// containing '&' still matches its option.
								if (elem.toString().equals(sInstanceName) == true)
								{
									sb.append("<option value=\"" + sElem + "\" selected>" + sElem + "</option>");
								}
								else
								{
									sb.append("<option value=\"" + sElem + "\" >" + sElem + "</option>");
								}
							}
							sb.append("</select>");
						}
						else
						{
							// The only option is the current name, so a type that cannot be
							// modified keeps its instance name on submit.
							String sInstanceNameText = toHtmlText(sInstanceName);
							sb.append("<input type=\"hidden\" name=\"instanceNamefieldValue\" value=\"" + sInstanceNameText + "\">");
							sb.append("<select id=\"instanceNameId\" name=\"instanceName\" \">");
							sb.append("<option value=\"" + sInstanceNameText + "\" selected>" + sInstanceNameText + "</option>");
							sb.append("</select>");
						}
					}
				}
			}
		}
		
		sResult = sb.toString();
		
		return sResult;
	}

	// ===================================================
	private static String toHtmlText(Object value)
	// ===================================================
	{
		String s = String.valueOf(value);
		// The initial capacity is the input length; the builder grows whenever an entity is longer
		// than its character.
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	// ===================================================
	private static String getEditTypeInformation(Context context, String[] args, int lLocTableInfo) throws Exception
	// ===================================================
	{
		String sResult = "";
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		String objectId = (String) hmRequestMap.get("objectId");
		String rootId = (String) hmRequestMap.get("parentOID");
		String sTmp = "";
		
		//Get type information: 1 name, 2 parent name, 3 instance name, 4 icon name, 5 description
		if (null != objectId && !objectId.isEmpty() && (null != rootId && !rootId.isEmpty()))
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				DAuData data = null;
				try{ data = manager.getTypeOrExtensionFromId(context, objectId); } catch(Exception e) {}
				if ((null != data)) {
					IDAuType type = null;
					if (null != (type = data.IDAUTYPE) || null != (type = data.IDAUINSTANCE))
					{
						if (1 == lLocTableInfo)
						{
							sResult = type.getName(context);
						}
						else if (2 == lLocTableInfo)
						{
							IDAuType pType = type.getDirectParent(context);
							// A type without a direct parent gives "".
							if (null != pType) {
								sResult = pType.getName(context);
							}
						}
						else if (3 == lLocTableInfo)
						{
							sTmp = type.getInstanceName(context, false);
							sResult = sTmp;
						}
							else if (4 == lLocTableInfo)
						{
							sTmp = type.getIconName(context);
							sResult = sTmp;
						}
							else if (5 == lLocTableInfo)
						{
							sResult = type.getDescription(context);
						}
					}
				}
			}
		}
		
		return sResult;
	}
	// ===================================================
	public static String getEditExtensionName(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getEditExtensionInformation(context, args, 1);
	}
	
	// ===================================================
	public static String getEditDeploymentExtensionAssociation(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getEditExtensionInformation(context, args, 2);
	}
	
	// ===================================================
	public static String getEditExtensionIconName(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getEditExtensionInformation(context, args, 3);
	}
	
	// ===================================================
	private static String getEditExtensionInformation(Context context, String[] args, int lLocTableInfo) throws Exception
	// ===================================================
	{
		String sResult = "";
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		String objectId = (String) hmRequestMap.get("objectId");
		String rootId = (String) hmRequestMap.get("parentOID");
		
		//Get extension information: 1 name, 2 static association, 3 icon name, 4 description
		if (null != objectId && !objectId.isEmpty() && (null != rootId && !rootId.isEmpty()))
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				DAuData data = null;
				try{ data = manager.getTypeOrExtensionFromId(context, objectId); } catch(Exception e) {}
				if ((null != data)) {
					IDAuExtension ext = null;
					if (null != (ext = data.IDAUEXTENSION))
					{
						if (1 == lLocTableInfo)
						{
							sResult = ext.getName(context);
						}
						else if (2 == lLocTableInfo)
						{
							// The boolean is turned into "true" or "false" and then replaced by
							// the localized label. One of the two branches below therefore always
							// matches.
							sResult = String.valueOf(ext.isStaticAssociation(context));

							String SpecLabelTrue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
							String SpecLabelFaux = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");
							if (sResult.equals("true") == true)
							{
								sResult = SpecLabelTrue;
							}
							else if (sResult.equals("false") == true)
							{
								sResult = SpecLabelFaux;
							}
						}
							else if (3 == lLocTableInfo)
						{
							sResult = ext.getIconName(context);
						}
							else if (4 == lLocTableInfo)
						{
							sResult = ext.getDescription(context);
						 }
					}
				}
			}
		}
		
		return sResult;
	}
	
	// ===================================================
	private static String getAttrInformation(Context context, String args[], int lLocTableInfo) throws Exception
	// ===================================================
	{
		String sResult = "";
		
		//Get edited object id
		HashMap hmParams = (HashMap) JPO.unpackArgs(args);
		HashMap hmRequestMap = (HashMap) hmParams.get("requestMap");
		String objectId = (String) hmRequestMap.get("objectId");
		
		//Get the attribute property selected by lLocTableInfo
		if (null != objectId && !objectId.isEmpty())
		{
			IDAuManager manager = getDAuManager(context);
			if (null != manager)
			{
				// Unlike the type and extension lookups, this call is not wrapped, so its
				// exceptions reach the caller.
				IDAuAttribute attr = manager.getAttributeFromId(context, objectId);
				if (null != attr)
				{
					// The name is read before the attribute infos, so code 1 still works when
					// getAttrInfos returns null.
					if (1 == lLocTableInfo)
					{
						sResult = attr.getName(context);
					}
					else
					{
						IDAuAttrInfos aInfos = attr.getAttrInfos(context);
						if (null != aInfos)
						{
							// Both labels are loaded for every code from 2 on, even though only
							// the boolean codes use them.
							String SpecLabelTrue = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
							String SpecLabelFaux = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");
							
							if (2 == lLocTableInfo)
							{
								String magnitude = aInfos.getMagnitude(context);
								// Without a magnitude, the attribute's basic type is shown. With
								// one, the localized dimension name is shown instead.
								if (magnitude == null || magnitude.isEmpty()) {
									sResult = aInfos.getType(context);
									// Only "string" is matched without regard to case. The other
									// type names must match exactly. A type that matches none is
									// shown as returned.
									if (("string").equals(sResult.toLowerCase()) == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeString");
										String length = aInfos.getLength(context);
										// A length that is not a number makes Integer.valueOf
										// throw NumberFormatException. A length of 0 or less adds
										// no suffix. For example, length 100 gives the string
										// label followed by " (100)".
										if (null != length && !length.isEmpty() && Integer.valueOf(length).intValue() > 0) {
											sResult = sResult.concat(" (" + length + ")");
										}
									} else if (sResult.equals("Integer") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeInteger");
									}
									else if (sResult.equals("Boolean") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeBoolean");
									}
									else if (sResult.equals("Date") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeDate");
									}
									else if (sResult.equals("Real") == true)
									{
										sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeReal");
									}
								} else {
									// The resource key needs the "DSDim_" prefix. A magnitude
									// "Abc" is looked up as "DSDim_Abc", while "DSDim_Abc" is used
									// as is.
									if (!magnitude.startsWith("DSDim_")) {
										magnitude = "DSDim_" + magnitude;
									}
									// The label is taken in the language of the context locale.
									sResult = EnoviaResourceBundle.getAdminI18NString(context, "Dimension", magnitude, context.getLocale().getLanguage());
								}
							}
							else if (3 == lLocTableInfo)
							{
								sResult = "";
								// If getType returns null, toLowerCase throws here.
								if (aInfos.getType(context).toLowerCase().equals("date") == true)
								{
									sResult = aInfos.getVisualDefaultValue(context);
								}
								else if (aInfos.getType(context).toLowerCase().equals("boolean") == true)
								{
									sResult = aInfos.getVisualDefaultValue(context);
								} else if (null != aInfos.getMagnitude(context) &&  (!"".equals(aInfos.getMagnitude(context))))
								{
									sResult = aInfos.getVisualDefaultValue(context);
								}
								else
								{
									sResult = aInfos.getDefaultValue(context);
								}
							}
							else if (4 == lLocTableInfo)
							{
								sResult = aInfos.getPreferredUnit(context);
							}
							else if (5 == lLocTableInfo)
							{
								sResult = aInfos.getUserAccess(context);
								// A user access value other than these three is shown as returned.
								if (sResult.equals("ReadWrite") == true)
								{
									sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadWrite");
								}
								else if (sResult.equals("ReadOnly") == true)
								{
									sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadOnly");
								}
								else if (sResult.equals("None") == true)
								{
									sResult = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessNone");
								 }
							}
								else if (6 == lLocTableInfo)
							{
								// Codes 6 to 11 are boolean flags, each shown as the localized
								// true or false label.
								sResult = (aInfos.getResetOnCloning(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (7 == lLocTableInfo)
							{
								sResult = (aInfos.getResetOnNewVersion(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (8 == lLocTableInfo)
							{
								sResult = (aInfos.getMultiValuated(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (9 == lLocTableInfo)
							{
								sResult = (aInfos.get3DXMLExposed(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (10 == lLocTableInfo)
							{
								sResult = (aInfos.getV6Exportable(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (11 == lLocTableInfo)
							{
								sResult = (aInfos.getIndexation(context) ? SpecLabelTrue : SpecLabelFaux);
							}
								else if (12 == lLocTableInfo)
							{
								// Codes 12 to 15 return the value as given, without localization.
								sResult = (aInfos.get6WPredicate(context));
							}
							else if (13 == lLocTableInfo)
							{
								sResult = (aInfos.getLength(context));
							}		
							else if (14 == lLocTableInfo)
							{
								sResult = (attr.getMaxLengthFromAdmin(context));
							}
							else if (15 == lLocTableInfo)
							{
								sResult = (attr.getPublishStatus(context));
							}					
						}
					 }
				}
			}
		}
		
		return sResult;
	}
	// ===================================================
	public static String getAttrName(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 1);
	}
	// ===================================================
	public static String getAttrType(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 2);
	}
	// ===================================================
	public static String getAttrDefaultValue(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 3);
	}
	// ===================================================
	public static String getAttrUnit(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 4);
	}
	// ===================================================
	public static String getAttrProtection(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 5);
	}
	// ===================================================
	public static String getAttrResetCloning(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 6);
	}
	// ===================================================
	public static String getAttrResetNew(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 7);
	}
	// ===================================================
	public static String getAttrMultiVal(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 8);
	}
	// ===================================================
	public static String getAttr3Dxml(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 9);
	}
	// ===================================================
	public static String getAttrV6Exportable(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 10);
	}
	// ===================================================
	public static String getAttrIndexation(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 11);
	}
	// ===================================================
	public static String getAttr6wPredicate(Context context, String[] args) throws Exception
	// ===================================================
	{
		return getAttrInformation(context, args, 12);
	}
}
