import com.lanvebex.DictionaryAuthorModelUI.CustoUIAttributes;
import com.lanvebex.DictionaryAuthor_itfs.DAuAttrInfosData;
import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import com.lanvebex.ontology_itfs.OntoException;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.ProgramCallable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;

public class emxPackagesConfigurationProgram_mxJPO {

	/**
	 * Lists the attributes of the type, instance or extension named by objectId as maps with "id"
	 * and "name". If that yields nothing, objectId is tried as a uniqueness key and its
	 * constrained attributes are listed instead.
	 */
	@ProgramCallable
	public static MapList getAttributesList(Context context, String[] args) throws Exception {
		MapList L_FormattedSearchList = new MapList();

		// Objects to search
		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		String S_ID = (String) inputData.get("parentOID");
		String S_ObjectId = (String) inputData.get("objectId");

		// Both parentOID and objectId must be non-empty, though only objectId is looked up;
		// otherwise the list comes back empty.
		if (null == S_ID || S_ID.isEmpty() || null == S_ObjectId || S_ObjectId.isEmpty())
			return L_FormattedSearchList;

		// Get or Create the objet Manager
		IDAuManager manager = getDAuManager(context);
		if (null == manager)
			return L_FormattedSearchList;

		try {
			DAuData DataBO = manager.getTypeOrExtensionFromId(context, S_ObjectId);
			if (null != DataBO) {
				ArrayList<IDAuAttribute> L_TypeAttribute = null;
				// Extract TYPE or EXTENSION
				IDAuType TYPE_to_Parse = DataBO.IDAUTYPE;
				// A type takes precedence, then an instance; an extension is read only when
				// neither is set.
				if (null == TYPE_to_Parse)
					TYPE_to_Parse = DataBO.IDAUINSTANCE;
				if (null != TYPE_to_Parse) {
					L_TypeAttribute = TYPE_to_Parse.getAttributes(context);
				} else {
					IDAuExtension EXTENSION_to_Parse = DataBO.IDAUEXTENSION;
					if (null != EXTENSION_to_Parse) {
						L_TypeAttribute = EXTENSION_to_Parse.getAttributes(context);
					}
				}
				// Get all attributes and format it for Query UI
				if (null != L_TypeAttribute) {
					Iterator<IDAuAttribute> iterAttribute = L_TypeAttribute.iterator();
					if (null != iterAttribute) {
						while (iterAttribute.hasNext()) {
							IDAuAttribute attribute = iterAttribute.next();
							if (null != attribute) {
								String S_AttributeId = attribute.getID(context);
								// Attributes without an id are skipped; the name is stored as
								// returned.
								if (null != S_AttributeId && !S_AttributeId.isEmpty()) {
									HashMap<String, String> formattedAttr = new HashMap<String, String>();
									formattedAttr.put("id", S_AttributeId);
									formattedAttr.put("name", attribute.getName(context));
									L_FormattedSearchList.add(formattedAttr);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// verbose mode if canot parse a Type/EXTENSION id
			System.out.println("GMX - getAttributesList - getTypeOrExtensionFromId avec un ID de Package");
		}

		// Second try for deployment Constrained attribute
		try {
			// Runs only when the first lookup found nothing, including when it threw; an id that
			// is not a uniqueness key throws here and leaves the list empty.
			if (L_FormattedSearchList.isEmpty()) {
				IDAuUniquenessKey UK = manager.getUniquenessKeyFromId(context, S_ObjectId);
				if (null != UK) {
					IDAuExtension CONSTRAINED_EXTENSION = UK.getConstrainedExtension(context);
					IDAuType CONSTRAINED_TYPE = UK.getConstrainedType(context);
					// Constrained attributes are read only when the key constrains a type or an
					// extension.
					if (null == CONSTRAINED_EXTENSION && null == CONSTRAINED_TYPE) {
						System.out.println("MFL - getDeploymentConstrainedAttributes: No Deployment Constrained TYPE/Extension");
					} else {
						// Get all attributes and format it for Query UI
						ArrayList<IDAuAttribute> L_Attributes = UK.getConstrainedAttributes(context);
						if (null != L_Attributes) {
							Iterator<IDAuAttribute> IT = L_Attributes.iterator();
							if (null != IT) {
								while (IT.hasNext()) {
									IDAuAttribute Attr = IT.next();
									if (null != Attr) {
										String S_AttributeId = Attr.getID(context);
										if (null != S_AttributeId && !S_AttributeId.isEmpty()) {
											HashMap<String, String> formattedAttr = new HashMap<String, String>();
											formattedAttr.put("id", S_AttributeId);
											formattedAttr.put("name", Attr.getName(context));
											L_FormattedSearchList.add(formattedAttr);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// verbose: not a UniquenessKey id. There no ERROR
			System.out.println("MFL - getAttributesList: Not ID of UniquenessKey");
		}

		return L_FormattedSearchList;
	}

	/**
	 * Lists the scopes of the extension named by objectId as maps with "id" and "name".
	 */
	@ProgramCallable
	public static MapList getScopesList(Context context, String[] args) throws Exception {
		MapList L_FormattedSearchList = new MapList();

		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		String S_ID = (String) inputData.get("parentOID");
		String S_ObjectId = (String) inputData.get("objectId");

		if (null == S_ID || S_ID.isEmpty() || null == S_ObjectId || S_ObjectId.isEmpty())
			return L_FormattedSearchList;

		// Get or Create the objet Manager
		IDAuManager manager = getDAuManager(context);
		if (null == manager)
			return L_FormattedSearchList;

		try {
			DAuData DataBO = manager.getTypeOrExtensionFromId(context, S_ObjectId);
			if (null != DataBO) {
				ArrayList<IDAuType> L_Scopes = null;
				// Extract TYPE or EXTENSION
				IDAuExtension EXTENSION_to_Parse = DataBO.IDAUEXTENSION;
				// Only an extension has scopes; a type or instance id gives an empty list.
				if (null != EXTENSION_to_Parse) {
					L_Scopes = EXTENSION_to_Parse.getScopes(context, true);
				}
				// Get all Scopes and format it for Query UI
				if (null != L_Scopes) {
					Iterator<IDAuType> iterScope = L_Scopes.iterator();
					if (null != iterScope) {
						while (iterScope.hasNext()) {
							IDAuType scope = iterScope.next();
							if (null != scope) {
								String S_ScopeId = scope.getID(context);
								if (null != S_ScopeId && !S_ScopeId.isEmpty()) {
									HashMap<String, String> formattedScope = new HashMap<String, String>();
									formattedScope.put("id", S_ScopeId);
									formattedScope.put("name", scope.getName(context));
									L_FormattedSearchList.add(formattedScope);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// verbose mode if canot parse a Type/EXTENSION id
			System.out.println("GMX - getScopesList - getTypeOrExtensionFromId avec un ID de Package");
		}
		return L_FormattedSearchList;
	}

	public static Vector<String> getScopesPublishStatus(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 1);
	}

	public static Vector<String> getScopesComment(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 2);
	}

	public static Vector<String> getScopesOwnerPackage(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 3);
	}

	public static Vector<String> getScopeName(Context context, String[] args) throws Exception {
		return getScopesInformation(context, args, 4);
	}

	/**
	 * i_type: 1 localized publish status, 2 description, 3 owning package name, 4 name. A row
	 * whose id is missing or does not resolve adds no entry; a row that resolves only to an
	 * extension adds "".
	 */
	public static Vector<String> getScopesInformation(Context context, String[] args, int i_type) throws Exception {
		Vector<String> V_Result = new Vector<String>();

		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		HashMap<?, ?> paramList = (HashMap<?, ?>) inputData.get("paramList");

		MapList objectList = (MapList) inputData.get("objectList");
		if (null != objectList) {

			IDAuManager manager = getDAuManager(context);
			if (null != manager) {
				Iterator<?> iterScope = objectList.iterator();
				if (null != iterScope) {
					while (iterScope.hasNext()) {
						HashMap<?, ?> Scope = (HashMap<?, ?>) iterScope.next();
						if (null != Scope) {
							String s_scopeId = (String) Scope.get("id");
							if (null != s_scopeId && !s_scopeId.isEmpty()) {
								DAuData DataBO = manager.getTypeOrExtensionFromId(context, s_scopeId);
								if (null != DataBO) {
									String S_Val = "";
									IDAuType TYPE_to_Parse = DataBO.IDAUTYPE;
									if (null == TYPE_to_Parse)
										TYPE_to_Parse = DataBO.IDAUINSTANCE;
									if (null != TYPE_to_Parse) {
										if (1 == i_type) {
											S_Val = TYPE_to_Parse.getPublishStatus(context);
											// Statuses other than Yes, No and Partial are shown
											// unchanged.
											if (S_Val.equals("Yes"))
												S_Val = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Yes");
											else if (S_Val.equals("No"))
												S_Val = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.No");
											else if (S_Val.equals("Partial"))
												S_Val = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Partial");
										} else if (2 == i_type)
											S_Val = TYPE_to_Parse.getDescription(context);
										else if (3 == i_type)
											S_Val = TYPE_to_Parse.getPackage(context).getName(context);
										else if (4 == i_type)
											S_Val = TYPE_to_Parse.getName(context);
									}
									V_Result.addElement(S_Val);
								}
							}
						}
					}
				}
			}
		}
		return V_Result;
	}

	/**
	 * These codes belong to CustoUIAttributes.getAttributeInformation, not to the i_type codes of
	 * setAttributeInformation.
	 */
	public static Vector<String> getAttributeName(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 1);
	}

	public static Vector<String> getAttributePublicationStatus(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 2);
	}

	public static Vector<String> getAttributeVolatileStatus(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 11);
	}

	public static Vector<String> getAttributeType(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 3);
	}

	public static Vector<String> getAttributeDefaultValue(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 4);
	}

	public static Vector<String> getAttributePreferredUnit(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 5);
	}

	public static Vector<String> getAttributeLength(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 6);
	}

	public static Vector<String> getAttributeProtection(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 7);
	}

	public static Vector<String> getAttributeResetOnCloning(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 8);
	}

	public static Vector<String> getAttributeResetOnNew(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 9);
	}

	public static Vector<String> getAttributeUniqueKeys(Context context, String[] args) throws Exception {
		return CustoUIAttributes.getAttributeInformation(context, args, 10);
	}

	/**
	 * Updates one property of the attribute named by objectId. A name change is set directly;
	 * every other change writes back a full descriptor whose remaining fields are copied from the
	 * stored one. i_type: 1 name, 2 default value, 3 preferred unit, 4 user access, 5 reset on
	 * cloning, 6 reset on new version, 7 multi-valuation, 8 range, 9 3DXML exposure, 10 V6 export,
	 * 11 indexation, 12 6W predicate, 13 length, 14 defaults list.
	 */
	private static int setAttributeInformation(Context context, String[] args, int i_type) throws Exception {

		HashMap<?, ?> inputData = (HashMap<?, ?>) JPO.unpackArgs(args);
		ArrayList<String> L_Range = new ArrayList<String>();
		ArrayList<String> L_BaseRange = new ArrayList<String>();
		HashMap<String, String> HM_Range = new HashMap<String, String>();
		HashMap<?, ?> paramMap = (HashMap<?, ?>) inputData.get("paramMap");
		HashMap<?, ?> requestMap = (HashMap<?, ?>) inputData.get("requestMap");

		String S_ID = "";
		String S_Type = "";
		String S_Val = "";
		String S_ObjectId = "";
		String S_OP3DX = "";
		String S_MSRange = getMapParam(inputData, "defaultValue_msvalue");
		String S_BaseType = "";

		ArrayList<String> L_BaseList = new ArrayList<String>();
		String S_AddEmpty = (String) getMapParam(inputData, "addEmptyRange");
		getMapParam(inputData, "attrRange_0_rng");
		getMapParam(inputData, "attrRange_0_rng_msvalue");
		String S_BooleanTrueResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanTrue");
		String S_BooleanFalseResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.BooleanFalse");

		// Each value may arrive as a String array or as a plain String; a failed array cast falls
		// back to reading it as a String.
		try {
			String values[] = (String[]) paramMap.get("objectId");
			if (null != values && values.length > 0) {
				S_ObjectId = values[0];
			}
		} catch (Exception e) {
			S_ObjectId = (String) paramMap.get("objectId");
		}
		try {
			String values[] = (String[]) requestMap.get("parentOID");
			if (null != values && values.length > 0) {
				S_ID = values[0];
			}
		} catch (Exception e) {
			S_ID = (String) requestMap.get("parentOID");
		}
		try {
			String values[] = (String[]) paramMap.get("New Value");
			if (null != values && values.length > 0) {
				S_Val = values[0];
			}
		} catch (Exception e) {
			S_Val = (String) paramMap.get("New Value");
		}
		try {
			String values[] = (String[]) paramMap.get("New OID");
			if (null != values && values.length > 0) {
				S_OP3DX = values[0];
			}
		} catch (Exception e) {
			S_OP3DX = (String) paramMap.get("New OID");
		}

		// Range updates send no "New Value", so this placeholder keeps S_Val non-null and stops
		// the null check below from returning early; nothing later reads it for this type.
		if (8 == i_type) {
			S_Val = "none";
		}

		// A date default arrives in milliseconds and is used only by a default-value update; "#0"
		// counts as no date and leaves the typed value.
		if (null != S_MSRange && !S_MSRange.isEmpty() && !S_MSRange.equals("#0") && i_type == 2)
			S_Val = dateFromMs(S_MSRange, context);

		// Get or Create the objet Manager
		if (null == S_ObjectId || S_ObjectId.isEmpty() || null == S_ID || S_ID.isEmpty() || null == S_Val)
			return 0;
		IDAuManager manager = getDAuManager(context);
		if (null == manager)
			return 0;
		IDAuAttribute attribut = manager.getAttributeFromId(context, S_ObjectId);
		if (null == attribut)
			return 0;

		if (1 == i_type) {
			attribut.setName(context, S_Val);
		} else {
			IDAuAttrInfos attrInfos = attribut.getAttrInfos(context);
			if (null != attrInfos) {
				// Initialize value of parameters of updated attribute
				S_Type = attrInfos.getType(context);
				String S_PreferredUnit = attrInfos.getPreferredUnit(context);
				// A preferred-unit update replaces the stored unit with the new value.
				if (3 == i_type) {
					// if changed get context values
					S_PreferredUnit = S_Val;
				}
				String S_Length = attrInfos.getLength(context);
				boolean b_isMultiValuate = attrInfos.getMultiValuated(context);
				String S_DefaultValue = "";
				String S_UserAccess = "";
				String S_OP6WPredicate = "";
				ArrayList<String> S_Range = new ArrayList<String>();
				ArrayList S_RealRange = null;
				// Range parse
				boolean b_hasmagnitude = attribut.hasMagnitude(context);
				if (S_Type.equalsIgnoreCase("date"))
					getMapParam(inputData, "_rng_msvalue", true, HM_Range);
				else
					getMapParam(inputData, "_rng", true, HM_Range);

				// Each key is split on "_" and its second token is parsed as the position, so
				// attrRange_2_rng = B and attrRange_0_rng = A give the range [A, B]. A key without
				// "_" is skipped, a non-numeric second token throws NumberFormatException, and two
				// keys with the same position keep only one value.
				if (!HM_Range.isEmpty()) {
					HashMap<Integer, String> OrderedrangeHM = new HashMap<Integer, String>();
					for (String currentKey : HM_Range.keySet()) {
						String sKey = "";
						String tabVals[] = currentKey.split("_");
						if (tabVals != null && tabVals.length > 1) {
							sKey = tabVals[1];
							String updatedValue = HM_Range.get(currentKey);
							int indexKey = Integer.parseInt(sKey);
							OrderedrangeHM.put(indexKey, updatedValue);
						}
					}
					TreeMap<Integer, String> sortedRangeMap = new TreeMap<Integer, String>(OrderedrangeHM);
					ArrayList<String> S_RangeCollectionValues = new ArrayList<String>(sortedRangeMap.values());
					S_Range = S_RangeCollectionValues;
				}

				// Rebuild the OOTB range by apply the attribute parameters
				if (null != S_Range && !S_Range.isEmpty()) {

					if (8 == i_type) {
						L_Range = new ArrayList<String>();
						Iterator<String> strIter = S_Range.iterator();
						while (strIter.hasNext()) {
							String currentVal = strIter.next();
							// Empty entries, repeats and "#0" are dropped. For magnitudes a unit
							// suffix in parentheses is cut and the first comma becomes a point, so
							// "1,5(mm)" is checked as 1.5 before it is converted to MKS. Any entry
							// that is not a number aborts the whole update with OntoException.
							if (!currentVal.isEmpty() && !L_Range.contains(currentVal) && !currentVal.equals("#0")) {
								if (S_Type.equalsIgnoreCase("date"))
									L_Range.add(dateFromMs(currentVal, context));
								else if (b_hasmagnitude) {
									// need to shorten precision
									if (currentVal.contains("("))
										currentVal = currentVal.substring(0, currentVal.indexOf("("));
									try {
										currentVal = currentVal.replaceFirst(",", ".");
										Double.valueOf(currentVal);
									} catch (NumberFormatException e) {
										throw new OntoException("Attribute: Not a Real");
									}
									L_Range.add(DAuUtilities.shortenRealValues(attrInfos.getMKSValue(context, currentVal)));
								} else if (S_Type.equalsIgnoreCase("real")) {
									currentVal = currentVal.replaceFirst(",", ".");
									try {
										Double.valueOf(currentVal);
									} catch (NumberFormatException e) {
										throw new OntoException("Attribute: Not a Real");
									}
									L_Range.add(currentVal);
								} else
									L_Range.add(currentVal);
							}
						}
					} else {
						// Every update other than a range update keeps the stored range instead of
						// the submitted values.
						S_RealRange = attrInfos.getRange(context);
						if (null != S_RealRange && !S_RealRange.isEmpty())
							L_Range.addAll(S_RealRange);
					}
				}
				// The default is recomputed only for a default-value update on a non-volatile
				// attribute; every other case keeps the stored default.
				if (i_type == 2 && !attribut.isVolatile(context)) {
					if (S_Type.equalsIgnoreCase("date")) {
						S_DefaultValue = attrInfos.getDefaultValue(context);
						if (!S_MSRange.equals(""))
							S_DefaultValue = S_Val;
					} else if (S_Type.equalsIgnoreCase("boolean")) {
						// Accept the localized true/false labels or the literal words, ignoring
						// case and surrounding spaces; any other text is stored as typed.
						if (S_BooleanTrueResource.equalsIgnoreCase(S_Val.trim()) || "true".equalsIgnoreCase(S_Val.trim())) {
							S_DefaultValue = "true";
						} else if (S_BooleanFalseResource.equalsIgnoreCase(S_Val.trim()) || "false".equalsIgnoreCase(S_Val.trim())) {
							S_DefaultValue = "false";
						} else
							S_DefaultValue = S_Val;
					} else {
						if (attribut.hasMagnitude(context)) {
							// need to shorten precision
							if (S_Val.contains("("))
								S_Val = S_Val.substring(0, S_Val.indexOf("("));
							// Single-valued magnitudes are converted to MKS and an empty entry
							// becomes "0.0"; shortening applies only when the attribute has a
							// range. Multi-valued input is kept as typed once the unit suffix is
							// removed.
							if (b_isMultiValuate == false) {
								if (!S_Val.isEmpty()) {
									try {
										S_Val = S_Val.replaceFirst(",", ".");
										Double.valueOf(S_Val);
									} catch (NumberFormatException e) {
										throw new OntoException("Attribute: Not a Real");
									}
									S_Val = attrInfos.getMKSValue(context, S_Val);
									if (!L_Range.isEmpty())
										S_DefaultValue = DAuUtilities.shortenRealValues(S_Val);
									else
										S_DefaultValue = S_Val;
								} else {
									S_DefaultValue = "0.0";
								}
							} else
								S_DefaultValue = S_Val;
						} else if (S_Type.equalsIgnoreCase("real") && b_isMultiValuate == false) {
							if (S_Val.isEmpty()) {
								S_DefaultValue = "0.0";
							} else {
								S_Val = S_Val.replaceFirst(",", ".");
								// Here a non-numeric value surfaces as NumberFormatException, not
								// OntoException.
								Double.valueOf(S_Val);
								S_DefaultValue = S_Val;
							}
						} else if (S_Type.equalsIgnoreCase("integer") && S_Val.isEmpty() && b_isMultiValuate == false) {
							S_DefaultValue = "0";
						} else
							S_DefaultValue = S_Val;
					}
				} else {
					S_DefaultValue = attrInfos.getDefaultValue(context);
				}
				// Modification if Update :
				if (i_type == 4) {

					//checks if the user had changed the user access to another value
					String S_UserAccessReadWriteResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadWrite");
					String S_UserAccessReadOnlyResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadOnly");
					String S_UserAccessNoneResource = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessNone");

					// The value must match one of the localized labels exactly; anything else
					// keeps the stored access.
					if (S_Val.equals(S_UserAccessReadWriteResource))
						S_UserAccess = "ReadWrite";
					else if (S_Val.equals(S_UserAccessReadOnlyResource))
						S_UserAccess = "ReadOnly";
					else if (S_Val.equals(S_UserAccessNoneResource))
						S_UserAccess = "None";
					else
						S_UserAccess = attrInfos.getUserAccess(context);

				} else {
					S_UserAccess = attrInfos.getUserAccess(context);
				}

				// Modification if Update : 3DX Predicate
				if (i_type == 12) {
					S_OP6WPredicate = S_OP3DX;
				} else {
					S_OP6WPredicate = attrInfos.get6WPredicate(context);
				}

				// Modification if Update : Length
				if (i_type == 13) {
					S_Length = S_Val;
				} else {
					S_Length = attrInfos.getLength(context);
				}

				// Only reset on cloning lowercases the value; the other flags below need exactly
				// "true", and any other text sets them to false.
				boolean b_ResetOnCloning = 5 == i_type ? "true".equals(S_Val.toLowerCase()) : attrInfos.getResetOnCloning(context);
				boolean b_ResetOnNewVersion = 6 == i_type ? "true".equals(S_Val) : attrInfos.getResetOnNewVersion(context);
				b_isMultiValuate = 7 == i_type ? "true".equals(S_Val) : b_isMultiValuate;
				boolean b_OPD3DX = 9 == i_type ? "true".equals(S_Val) : attrInfos.get3DXMLExposed(context);
				boolean b_V6Exportable = 10 == i_type ? "true".equals(S_Val) : attrInfos.getV6Exportable(context);
				boolean b_Indexation = 11 == i_type ? "true".equals(S_Val) : attrInfos.getIndexation(context);

				// Defaults list if UI Update
				if (i_type == 14) {
					// With no submitted range the stored one is used, and "empty" inserts a blank
					// choice at index 0.
					if (L_Range.isEmpty()) {
						S_RealRange = attrInfos.getRange(context);
						if (null != S_RealRange && !S_RealRange.isEmpty())
							L_Range.addAll(S_RealRange);
					}
					if (S_AddEmpty != null && S_AddEmpty.equals("empty"))
						L_Range.add(0, "");
				}

				// Multi-valuation is kept unless the attribute is unpublished
				if (!attribut.getPublishStatus(context).equalsIgnoreCase("no")) {
					// For any publish status other than "no" (in any case), the stored
					// multi-valuation wins, so a change requested with i_type 7 only takes effect
					// on an unpublished attribute.
					b_isMultiValuate = attrInfos.getMultiValuated(context);
				}

				DAuAttrInfosData data2 = new DAuAttrInfosData();
				data2.S_Type = S_Type;
				data2.S_PreferredUnit = S_PreferredUnit;
				data2.S_Length = S_Length;
				data2.S_DefaultValue = S_DefaultValue;
				data2.B_ResetOnCloning = b_ResetOnCloning;
				data2.B_ResetOnNewVersion = b_ResetOnNewVersion;
				data2.S_UserAccess = S_UserAccess;
				data2.B_MultiValuated = b_isMultiValuate;
				data2.L_Range = L_Range;
				data2.B_3DXMLExposed = b_OPD3DX;
				data2.B_V6Exportable = b_V6Exportable;
				data2.B_Indexation = b_Indexation;
				data2.S_SIXW = S_OP6WPredicate;

				DAuData DataBO = attribut.getData(context);
				IDAuAttrInfos attrInfos2 = null;
				if (null != DataBO) {
					// Extract TYPE or EXTENSION
					IDAuType TYPE_to_Parse = DataBO.IDAUTYPE;
					if (null == TYPE_to_Parse)
						TYPE_to_Parse = DataBO.IDAUINSTANCE;
					IDAuExtension EXTENSION_to_Parse = DataBO.IDAUEXTENSION;

					// The new descriptor is built on the owning type or instance, otherwise on the
					// extension; if neither exists nothing is written.
					if (null != TYPE_to_Parse) {
						attrInfos2 = TYPE_to_Parse.createAttrInfos(context, data2);
					} else if (null != EXTENSION_to_Parse) {
						attrInfos2 = EXTENSION_to_Parse.createAttrInfos(context, data2);
					}
				}

				if (null != attrInfos2) {
					// update descriptor
					attribut.setAttrInfos(context, attrInfos2, true);
				}
			}
		}
		// Always 0; failures reach the caller only as exceptions.
		return 0;
	}
}
