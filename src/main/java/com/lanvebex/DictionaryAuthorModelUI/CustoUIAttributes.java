/*
 * Builds column values and row lists for UI tables that show dictionary attributes and vocabulary
 * predicates. The attribute column methods unpack the JPO arguments, resolve the owner named by
 * paramList "objectId" to a type, instance, extension or uniqueness key, then look up each row's
 * attribute by its "id" and format one property as localized text or a read-only HTML checkbox.
 * The vocabulary methods list vocabularies or predicates as MapList rows with "id" and "name"
 * keys, and the predicate column methods turn such rows back into one string per row. The two
 * static dictionary fields are set once, when the class loads.
 */
package com.lanvebex.DictionaryAuthorModelUI;

import com.lanvebex.DictionaryAuthor_itfs.DAuData;
import com.lanvebex.DictionaryAuthor_itfs.DAuManagerAccess;
import com.lanvebex.DictionaryAuthor_itfs.DAuUtilities;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttrInfos;
import com.lanvebex.DictionaryAuthor_itfs.IDAuAttribute;
import com.lanvebex.DictionaryAuthor_itfs.IDAuExtension;
import com.lanvebex.DictionaryAuthor_itfs.IDAuManager;
import com.lanvebex.DictionaryAuthor_itfs.IDAuType;
import com.lanvebex.DictionaryAuthor_itfs.IDAuUniquenessKey;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicFactory;
import com.lanvebex.iPLMDictionaryPublicItf.IPLMDictionaryPublicItf;
import com.lanvebex.vocabulary_itfs.IVocabulary;
import com.lanvebex.vocabulary_itfs.IVocabularyAccess;
import com.lanvebex.vocabulary_itfs.IVocabularyPredicate;
import com.lanvebex.vocabulary_itfs.VocabularyManager;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Custo for DAu UI for attributes
 */
public class CustoUIAttributes {
	protected static IPLMDictionaryPublicFactory IDicoFac = new IPLMDictionaryPublicFactory();
	/**
	 * Reads the factory declared on the line above, so the two fields must stay in this order.
	 */
	protected static IPLMDictionaryPublicItf mDico = IDicoFac.getDictionary();

	/**
	 * Empty constructor
	 */
	public CustoUIAttributes(Context context, String[] args) throws Exception {

    }


	public CustoUIAttributes() {

    }

	/**
	 * Selects the property with which: 1 name, 2 publish status, 3 value type or magnitude, 4
	 * default value, 5 preferred unit, 6 length, 7 user access, 8 and 9 reset-on-cloning and
	 * reset-on-new-version checkboxes, 10 uniqueness keys, 11 volatile. Once the owner resolves,
	 * the result holds one entry per objectList row, in row order, so it lines up with the table.
	 */
	public static Vector<String> getAttributeInformation(Context context, String[] args, int which) throws Exception {
		Vector<String> ret = new Vector<String>();
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		HashMap paramList = (HashMap) programMap.get("paramList");
		MapList objectList = (MapList) programMap.get("objectList");

		String parentTypeId = (String) paramList.get("objectId");
		// Missing rows or a missing owner id give an empty vector, not one blank per row.
		if (objectList == null || objectList.size()==0 || parentTypeId == null || parentTypeId.isEmpty())
			return ret;
		
		IDAuManager manager =getDAuManager(context);
		if (null==manager)
			return ret;

		DAuData findData=null;
		IDAuType type =null;
		IDAuExtension extension=null;
		// A failed lookup is ignored, leaving findData null so that only the key lookup below can
		// supply an owner.
		try {
			findData= manager.getTypeOrExtensionFromId(context, parentTypeId);
		} catch (Exception e) {
			// Do nothing
		}
		
		if (null!=findData) {
			// An instance stands in for the type when the result carries no type.
			type=findData.IDAUTYPE==null?findData.IDAUINSTANCE:findData.IDAUTYPE;
			extension=findData.IDAUEXTENSION;
		}
		
		IDAuUniquenessKey key = null;
		// When the id names a uniqueness key, its constrained type and extension replace those
		// found above. If the key lookup returns null, the call on key throws, the catch leaves
		// key null and the earlier type and extension stay in place.
		try {
			key=manager.getUniquenessKeyFromId( context,  parentTypeId);
			type=key.getConstrainedType(context);
			extension=key.getConstrainedExtension(context);
		} catch (Exception e) {
			// Do nothing
		}

		String data = "";
		Iterator iterator = objectList.iterator();
		if (null == iterator)
			return ret;

		while (iterator.hasNext()) {
			// Reset for each row, so a row with no map, no id or no matching attribute still adds
			// an empty string and keeps the alignment.
			data="";
			HashMap map = (HashMap) iterator.next();
			if (null!=map) {
				String attrId = (String) map.get("id");
				IDAuAttribute attr = null;
				if (null != attrId && !attrId.isEmpty()) {
					// With a key, the type is searched first and then the extension. A key may
					// constrain only one of them, so either may be null.
					if (null!=key) {
						attr=(type!=null?type.getAttributeFromId(context, attrId):null);
						if (null==attr && null!=extension) {
							attr=extension.getAttributeFromId(context, attrId);
						}
					} else {
						// Without a key, the extension is searched only when there is no type at
						// all.
						attr=(type!=null?type.getAttributeFromId(context, attrId):(extension!=null?extension.getAttributeFromId(context, attrId):null));
					}

					if (null != attr) {
						if (1 == which) // ID
							data = attr.getName(context);
						else if (2 == which) { // Publish State
							data = attr.getPublishStatus(context);
							// Values other than Yes, No and Partial pass through untranslated.
							if (data.equals("Yes"))
								data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Yes");
							else if (data.equals("No"))
								data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.No");
							else if (data.equals("Partial"))
								data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Partial");
							
						} else if (11 == which) { // volatile
							data = String.valueOf(attr.isVolatile(context));
							if (data.equals("true"))
								data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeVolatile");
							else if (data.equals("false"))
								data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeSimple");
						} else {
							IDAuAttrInfos infos = attr.getAttrInfos(context);
							if (null != infos) {
								if (3 == which) { // Type
									// A magnitude takes priority over the plain value type. For
									// example "Length" becomes "DSDim_Length" and is translated
									// under "Dimension" in the user's language, while a value that
									// already starts with "DSDim_" is not prefixed twice.
									data = infos.getMagnitude(context);
									if (null != data && !data.isEmpty()) {
										String magVal="DSDim_";
										if (!data.startsWith(magVal)) {
											data=magVal+data;
										}
										data = EnoviaResourceBundle
										.getAdminI18NString(context, "Dimension", data, context.getLocale().getLanguage());
									} else {
										data = infos.getType(context);
										// Only the string check ignores case; the other type names
										// must match exactly or are shown as returned.
										if ("string".equals(data.toLowerCase())) {
											data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeString");
											String length = infos.getLength(context);
											// A positive length is appended, for example the
											// string label followed by " (40)"; a non-numeric
											// length makes Integer.valueOf throw out of the
											// method.
											if (null != length && !length.isEmpty() && Integer.valueOf(length) > 0) {
												data += " (" + length + ")";
											}
										} else if (data.equals("Integer")) {
											data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeInteger");
										} else if (data.equals("Boolean")) {
											data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeBoolean");
										} else if (data.equals("Date")) {
											data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeDate");
										} else if (data.equals("Real")) {
											data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AtributeTypeReal");
										}
									}
								} else if (4 == which) { // Default value
									// The preferred unit, translated under "Range.Dimension", is
									// appended only when there is a default value to show.
									data = infos.getVisualDefaultValue(context);
									if (null != data  && !data.isEmpty()) {
										String mag = infos.getPreferredUnit(context);
										if (null != mag && !mag.isEmpty()) {
											data += " (" + EnoviaResourceBundle
													.getAdminI18NString(context, "Range.Dimension", mag, context.getLocale().getLanguage())
													+ ")";
										}
									}
								} else if (5 == which) { // Prefered unit
									data = infos.getPreferredUnit(context);
								} else if (6 == which) { // Length
									data = infos.getLength(context);
								} else if (10 == which) { // Uniqueness key
									// Each key is written as its name, its package name in
									// parentheses and " | ".
									ArrayList lstKeys = attr.getUniquenessKeys(context);
									for (Object object : lstKeys) {
										IDAuUniquenessKey keys = (IDAuUniquenessKey) object;
										data += keys.getUniquenessKeyName(context) + "(" + keys.getPackage(context).getName(context) + ")"
												+ " | ";
									}
									if (!lstKeys.isEmpty()) {
										// Cuts from the last "|" and the space before it, so
										// "K1(P) | K2(Q) | " becomes "K1(P) | K2(Q)"; with no
										// keys, data stays empty.
										data = data.subSequence(0, data.lastIndexOf("|") - 1).toString();
									}
								} else if (7 == which) { // UserAccess
									data = infos.getUserAccess(context);
									if (data.equals("ReadWrite"))
										data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadWrite");
									else if (data.equals("ReadOnly"))
										data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessReadOnly");
									else if (data.equals("None"))
										data=DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.label.AttributeUserAccessNone");
								} else { // reset
									// The checkbox is read-only and is marked checked only when
									// the matching reset flag is true.
									data = "<input type='checkbox' name='reset' readonly='true'";
									if (8 == which) {
										// On cloning
										if (infos.getResetOnCloning(context))
											data += " checked='true'/>";
										else
											data += "/>";
									} else if (9 == which) {
										// On new version
										if (infos.getResetOnNewVersion(context))
											data += " checked='true'/>";
										else
											data += "/>";
									}
								}
							}
						}
					}
				}
			}
			// Added once per row, whatever the branch, so the result has exactly as many entries
			// as objectList.
			ret.addElement(data);
		}
		return ret;
	}
	/**
	 * Ignores args and returns one row per vocabulary: "id" holds the vocabulary name and "name"
	 * its display name in the context locale.
	 */
	public static MapList get6WVocabularyList(Context context, String[] args) throws Exception {
		MapList ret = new MapList();
		getDAuManager(context);
		 IVocabularyAccess vocabularyAccess = VocabularyManager.getVocabularyAccess();
		 if (null!=vocabularyAccess) {
			ArrayList allVocabularieslst = vocabularyAccess.getAllVocabularies(context);
			if (null!=allVocabularieslst) {
				Locale locale = context.getLocale();
				for (Object object : allVocabularieslst) {
					IVocabulary voc = (IVocabulary) object;
					HashMap row = new HashMap();
					row.put("id", voc.getVocabularyName(context));
					row.put("name", voc.getNLSName(context, locale));
					ret.add(row);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Lists the predicates under the vocabulary element given by "objectId" as rows with an "id"
	 * and a "name", the form that get6WPredicatInformation reads.
	 */
	public static MapList get6WPredicatsList(Context context, String[] args) throws Exception {
		MapList ret = new MapList();

		
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		String objectId = (String)programMap.get( "objectId" );
		String parentOID = (String)programMap.get( "parentOID" );
		String expandLevel = (String)programMap.get( "expandLevel" );
		if (expandLevel==null)
			expandLevel="1";

		if (null==objectId || objectId.isEmpty())
			return ret;

		IVocabularyAccess vocabularyAccess = VocabularyManager.getVocabularyAccess();
		if (null!=vocabularyAccess) {
			ArrayList<IVocabularyPredicate> ownerRootPredicateslst = vocabularyAccess.getVocabularyRootPredicates(context,objectId);
			if (null!=ownerRootPredicateslst) {
				// An element with no root predicates is looked up by its own URI, and its direct
				// children are used in their place.
				if (ownerRootPredicateslst.isEmpty()) {
					// No root predicates: use the children of the element itself
					ArrayList<String> vocabPredicateURIs= new ArrayList<String>();
					vocabPredicateURIs.add(objectId);
					ArrayList<IVocabularyPredicate> vocPredicates = vocabularyAccess.getElementsFromURIs(context, vocabPredicateURIs);
					if (!vocPredicates.isEmpty()) {
						IVocabularyPredicate pred = vocPredicates.get(0);
						ownerRootPredicateslst.addAll(pred.getChildren(context));
					}
				}
				Locale locale = context.getLocale();
				Iterator iterator = ownerRootPredicateslst.iterator();
				if (null == iterator)
					return ret;

				int index =1;
				while (iterator.hasNext()) {
					String data="";
					IVocabularyPredicate vocabPredicate = (IVocabularyPredicate) iterator.next();
					// The row id is the short identifier of the predicate URI, not the full URI.
					String id = vocabPredicate.getURI(context).getShortIdentifier();
					data = vocabPredicate.getDescription(context);
					data = vocabPredicate.getNLSName(context,locale);
					// Predicates without a short identifier are skipped, so there can be fewer
					// rows than predicates.
					if (null!=id && !id.isEmpty()) {
						HashMap row = new HashMap();
						row.put("id", id);
						row.put("name", data);
						ret.add(row);
					}
					index++;
				}
			}
		}
		return ret;
	}
	/**
	 * Column wrapper that returns each row's stored name.
	 */
	public static Vector<String> get6WPredicatName(Context context, String[] args) throws Exception {
		return get6WPredicatInformation( context,  args, 1);
	}
	/**
	 * Column wrapper that returns each row's predicate description.
	 */
	public static Vector<String> get6WPredicatDescription(Context context, String[] args) throws Exception {
		return get6WPredicatInformation( context,  args, 2);
	}
	/**
	 * Column 1 returns the row's stored "name", and column 2 looks up the predicate description by
	 * the row id. Both give one entry for each row with an id, an empty one when there is nothing
	 * to show.
	 */
	public static Vector<String> get6WPredicatInformation(Context context, String[] args, int which) throws Exception {
		Vector<String> ret = new Vector<String>();
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		MapList objectList = (MapList) programMap.get("objectList");
		if (null==objectList)
			return ret;

		Iterator iterator = objectList.iterator();
		if (null == iterator)
			return ret;

		while (iterator.hasNext()) {
			HashMap map = (HashMap) iterator.next();
			if (null!=map) {
				String id= (String) map.get("id");
				if (null != id && !id.isEmpty()) {
					// Fetched for every row; if no access object is returned, that row adds no
					// entry.
					IVocabularyAccess vocabularyAccess = VocabularyManager.getVocabularyAccess();
					if (null!=vocabularyAccess) {
						// Uses the name already stored in the row, with no vocabulary lookup.
						if (which==1) {
							String data = (String) map.get("name");
							ret.addElement(null != data ? data : "");
						} else if (which==2){
							ArrayList<String> vocabPredicateURIs= new ArrayList<String>();
							vocabPredicateURIs.add(id);
							// The row id is passed as a URI, and only the first element returned
							// supplies the description.
							ArrayList<IVocabularyPredicate> vocPredicates = vocabularyAccess.getElementsFromURIs (context, vocabPredicateURIs );
							if (vocPredicates!=null && !vocPredicates.isEmpty()) {
								IVocabularyPredicate pred = vocPredicates.get(0);
								String data2 = pred.getDescription(context);
								ret.addElement(data2);
							} else {
								ret.addElement("");
							}
						}
					}
				}
			}
		}
		return ret;
	}
	/**
	 * Returns str unchanged when it is null or lacks the prefix; for example ("DSDim_",
	 * "DSDim_Length") gives "Length".
	 */
	public static String removePrefix(String pre, String str ) {
		String res =str;
		if (null!=str && str.startsWith(pre)) {
			res=res.substring(pre.length());
		}
		return res;
	}
	/**
	 * Does not use the context; the manager comes from DAuManagerAccess.
	 */
	private static IDAuManager getDAuManager(Context context ) throws Exception  {
		return DAuManagerAccess.getDAuManager() ;
	}
	/**
	 * Resolves the owner and each row's attribute the same way as getAttributeInformation, and
	 * returns a localized Yes or No for the deprecated flag, or an empty string for a row whose
	 * attribute is not found.
	 */
	public static Vector<String> getAttributeDeprecatedInfo(Context context, String[] args) throws Exception {
		Vector<String> ret = new Vector<String>();
		HashMap programMap = (HashMap) JPO.unpackArgs(args);
		HashMap paramList = (HashMap) programMap.get("paramList");
		MapList objectList = (MapList) programMap.get("objectList");

		String parentTypeId = (String) paramList.get("objectId");
		if (objectList == null || objectList.size()==0 || parentTypeId == null || parentTypeId.isEmpty())
			return ret;
		
		IDAuManager manager =getDAuManager(context);
		if (null==manager)
			return ret;

		DAuData findData=null;
		IDAuType type =null;
		IDAuExtension extension=null;
		try {
			findData= manager.getTypeOrExtensionFromId(context, parentTypeId);
		} catch (Exception e) {
			// Do nothing
		}
		
		if (null!=findData) {
			type=findData.IDAUTYPE==null?findData.IDAUINSTANCE:findData.IDAUTYPE;
			extension=findData.IDAUEXTENSION;
		}
		
		IDAuUniquenessKey key = null;
		try {
			// A uniqueness key, when the id names one, again overrides the type and extension
			// found above.
			key=manager.getUniquenessKeyFromId( context,  parentTypeId);
			type=key.getConstrainedType(context);
			extension=key.getConstrainedExtension(context);
		} catch (Exception e) {
			// Do nothing
		}

		String data = "";
		Iterator iterator = objectList.iterator();
		if (null == iterator)
			return ret;

		while (iterator.hasNext()) {
			data="";
			HashMap map = (HashMap) iterator.next();
			if (null!=map) {
				String attrId = (String) map.get("id");
				IDAuAttribute attr = null;
				if (null != attrId && !attrId.isEmpty()) {
					if (null!=key) {
						attr=(type!=null?type.getAttributeFromId(context, attrId):null);
						if (null==attr && null!=extension) {
							attr=extension.getAttributeFromId(context, attrId);
						}
					} else {
						attr=(type!=null?type.getAttributeFromId(context, attrId):(extension!=null?extension.getAttributeFromId(context, attrId):null));
					}

					if (null != attr) {
						if (attr.isDeprecated(context)) {
							data = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.Yes");
						} else {
							data = DAuUtilities.getSpecializationStringResource(context, "emxDataSpecialization.No");
						}
					}
				}
			}
			// One entry per row keeps the column aligned with objectList.
			ret.addElement(data);
		}
		return ret;
	}

}
