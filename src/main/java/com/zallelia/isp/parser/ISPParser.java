package com.zallelia.isp.parser;

import com.zallelia.isp.exception.ISPValidatorException;
import com.zallelia.isp.exception.ISPValidatorWarning;
import com.zallelia.isp.to.ISPTO;
import com.zallelia.isp.to.ZamestnanecTO;
import com.zallelia.isp.to.ZamestnavatelTO;
import com.zallelia.isp.util.Tools;
import com.zallelia.isp.validator.ISPValidatorTools;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * Parser for parsing ISP xml documents.
 * 
 */
public class ISPParser extends SimpleParserBase {
	private static final Logger LOG = Logger.getLogger(ISPParser.class);
	
	/** Id of an element of XML document with a zamestnanec of document. */
	private static final String ELEMENTS_ZAMESTNANEC = "zam";
	/** Id of an element of XML document with a zamestnavatel of document. */
	private static final String ELEMENTS_ZAMESTNAVATEL = "posk";
	/** Id of an element of XML document with a pred of document. */
	private static final String ELEMENTS_ISP = "pred";
	
	/** Error code when document is different from ISP. */
	public static final String IE_UNKNOWNDOCTYPE = "ES176";
	/** Error code when value set from xml document has invalid value. */
	public static final String IE_INVALIDVALUE = "ES100";
	
	/** Keeps elements on a current tree level */
	private Map levelElements = new HashMap();
	/** Instance of ISP.*/
	private ISPTO isp = new ISPTO();
	
	/** In this map keys are ids of elements and values are collections with expected child elements names. */
	private static final Map EXPECTED_ELEMENTS = new HashMap();
	/** Collection with names of all expected nodes. */
	private static final Set ALL_EXPECTED_ELEMENTS = new HashSet();
	
	static {
		
		// we do not want to instantiate properties we do not parse
		Collection pred = Tools.getInstance().getProperties(ISPTO.class);
		// The map keeps this same collection object, so the removals below still apply to the
		// entry stored under ELEMENTS_ISP.
		EXPECTED_ELEMENTS.put(ELEMENTS_ISP, pred);

		pred.remove("mode");
		pred.remove("zamestnavatele");
		pred.remove("currentZamestnanec");
		pred.remove("currentZamestnavatel");
		
		Collection posk = Tools.getInstance().getProperties(ZamestnavatelTO.class);
		EXPECTED_ELEMENTS.put(ELEMENTS_ZAMESTNAVATEL, posk);

		posk.remove("originID");
		posk.remove("zamestnanci");
		
		Collection zam = Tools.getInstance().getProperties(ZamestnanecTO.class);
		EXPECTED_ELEMENTS.put(ELEMENTS_ZAMESTNANEC, zam);

		zam.remove("zamestnavatel");
		zam.remove("errorsOccured");
		zam.remove("initialized");
		
		// Union of all three levels. Any name here passes checkProperty at every level, so a
		// misplaced name is caught only by checkWrongElement.
		ALL_EXPECTED_ELEMENTS.addAll(pred);
		ALL_EXPECTED_ELEMENTS.addAll(posk);
		ALL_EXPECTED_ELEMENTS.addAll(zam);
	}

	/**
	 * Getter for property <code>isp</code>.
	 *
	 * @return property isp.
	 */
	public ISPTO getIsp() {
		return this.isp;
	}

	/* (non-Javadoc)
	 * @see com.zallelia.isp.parser.SimpleParserBase#clear()
	 */
	public void clear() {
		super.clear();
		// levelElements is not cleared here, but each of its sets is recreated when its parent tag
		// opens.
		this.isp = new ISPTO();
	}
	
	/**
	 * Check parsed data in current level.
	 */
	protected void onOpeningTagFound(String name, String textNodeContent, Map currentAttributes, Stack parentTree) {
		LOG.debug("onTagFound(): ...");
		// Depth of the opening tag: 0 for the root, 1 inside the root, 2 inside zamestnavatel, 3
		// inside zamestnanec. Deeper tags are not checked.
		int level = parentTree.size();
		
		if (level == 0) {
			LOG.debug("Root level tag found : " + name);
			
			// create collection with names of elements
			levelElements.put(ELEMENTS_ISP, new HashSet());
			
			// The mode is fixed here, before any zamestnanec child opens, because the expected
			// employee fields depend on it.
			if (ISPParserConstants.ISP_OPENING_TAG.equals(name)) {
				this.isp.setMode(ISPParserConstants.MODE_ISP);
			} else if (ISPParserConstants.ISSPR_OPENING_TAG.equals(name)) {
				this.isp.setMode(ISPParserConstants.MODE_ISSPR);
				
			} else if (ISPParserConstants.ISPVP_OPENING_TAG.equals(name)) {
				this.isp.setMode(ISPParserConstants.MODE_ISPVP);
			} else if (name.startsWith(ISPParserConstants.DS_NAMESPACE)) {
				// A root tag starting with "ds:" is accepted without setting a mode and without an
				// error.
				LOG.debug("Digital signature found");
				
			} else {
				// file is not ISP document
				addError(IE_UNKNOWNDOCTYPE, "Kontrolovan\u00fd soubor nen\u00ed ISP.", name, null,
						ISPParserConstants.ISP_OPENING_TAG + "," + ISPParserConstants.ISSPR_OPENING_TAG + "," + ISPParserConstants.ISPVP_OPENING_TAG);
				LOG.debug("Unknown root level tag found : " + name);
			}
			
		} else if (level == 1) {
			if (ISPParserConstants.ZAMESTNAVATEL.equals(name)) {
				// no value found
				LOG.debug("Zamestnavatel tag found");
				
				// create collection with names of elements
				levelElements.put(ELEMENTS_ZAMESTNAVATEL, new HashSet());
				
				// Each zamestnavatel tag appends a new object and recreates its duplicity set, so
				// repeated child names are counted per employer.
				ZamestnavatelTO zamestnavatel = new ZamestnavatelTO();
				
				// add new zamestnavatel to ISP
				isp.getZamestnavatele().add(zamestnavatel);
				
			} else {
				
				// root property found - may be set now, but also set later and fully validate when closing tag found
				LOG.debug("Property found : " + name + ". Init it later.");
				
				// The first occurrence is recorded and any later one under the same parent is
				// reported as ES174. The wrong-element check runs regardless.
				checkDuplicity(ELEMENTS_ISP, name, null);
				
				checkWrongElement(ELEMENTS_ISP, name);
			}
		} else if (level == 2) {
			if (ISPParserConstants.ZAMESTNANEC.equals(name)) {
				// no value yet
				LOG.debug("Zamestnanec tag found");
				
				// create collection with names of elements
				levelElements.put(ELEMENTS_ZAMESTNANEC, new HashSet());
				
				ZamestnavatelTO zamestnavatel = isp.getCurrentZamestnavatel();

				
				// The new employee is linked both ways: it gets a back-reference to this employer
				// and is added to the employer's list.
				ZamestnanecTO zamestnanec = new ZamestnanecTO();
				
				// set relation to zam
				zamestnanec.setZamestnavatel(zamestnavatel);

				// add new zamestnanec to zamestnavatel
				zamestnavatel.getZamestnanci().add(zamestnanec);
				
			} else {
				
				// zamestnavatel property found - may be set now, but also set later and fully validate when closing tag found
				LOG.debug("Property found : " + name + ". Init it later.");
				
				checkDuplicity(ELEMENTS_ZAMESTNAVATEL, name, null);
				
				checkWrongElement(ELEMENTS_ZAMESTNAVATEL, name);
			}
		} else if (level == 3) {
			
			// zamestnanec property found - may be set now, but also set later and fully validate when closing tag found
			LOG.debug("Property found : " + name + ". Init it later.");
				
			checkDuplicity(ELEMENTS_ZAMESTNANEC, name, null);
			
			checkWrongElement(ELEMENTS_ZAMESTNANEC, name);
		}
	}
		
	/**
	 * Checks if element with given name belongs to expected elements collection for given element name.
	 * @param elementsName
	 * @param name
	 */
	private void checkWrongElement(String elementsName, String name) {
		LOG.debug("checkWrongElement(): ...");
		
		// clone list with expected elements
		Collection wrongElements = new ArrayList(ALL_EXPECTED_ELEMENTS);
		
		// find elements different from all expected elements
		wrongElements.removeAll(getProperties(elementsName, getIsp().getMode()));
		
		// Example: in ISP mode AA0710 is in ALL_EXPECTED_ELEMENTS but is removed for zamestnanec,
		// so it is reported as ES171. A name unknown at every level is not in wrongElements;
		// setProperty reports it later, when its closing tag is handled.
		if (wrongElements.contains(name)) {
			// error event
			addError("ES171", "Nezn\u00e1m\u00fd prvek.", name, null, null);
		}
		
	}

	/**
	 * For root node tag check child property values.
	 */
	protected void onEndTagFound(String name, String textNodeContent, Map currentAttributes, Stack parentTree) {
		LOG.debug("onEndTagFound(): ...");
		// On closing, the stack still holds the element being closed. Depths therefore run one
		// higher than in onOpeningTagFound: 1 is the root, 4 is an employee property.
		int level = parentTree.size();
		
		// Drops the leading character of the closing-tag name so it compares equal to the opening
		// names.
		String tagName = name.substring(1);
        		
		if (level == 1) {
			checkAllElements((Set)levelElements.get(ELEMENTS_ISP), getProperties(ELEMENTS_ISP, isp.getMode()));
			
		} else if (level == 2) {
			if (ISPParserConstants.ZAMESTNAVATEL.equals(tagName)) {
				LOG.debug("Zamestnavatel /tag found. Already processed.");
				
				checkAllElements((Set)levelElements.get(ELEMENTS_ZAMESTNAVATEL), getProperties(ELEMENTS_ZAMESTNAVATEL, isp.getMode()));
				
			} else {
				LOG.debug("Property found : " + tagName);
				try {
					// Values are assigned only on closing tags, never on the opening one.
					setProperty(this.isp, tagName, textNodeContent);
				} catch (Throwable e) {
					// Any Throwable becomes an error or warning entry, and parsing continues with
					// the next tag.
					handleSetPropertyException(e, tagName, textNodeContent);
				}
			}
		} else if (level == 3) {
			if (ISPParserConstants.ZAMESTNANEC.equals(tagName)) {
				LOG.debug("Zamestnanec /tag found. Already processed.");

				checkAllElements((Set)levelElements.get(ELEMENTS_ZAMESTNANEC), getProperties(ELEMENTS_ZAMESTNANEC, isp.getMode()));

				
			} else {
				LOG.debug("Property found : " + tagName);
				try {
					// get current zamestnavatel from isp
					Object zamestnavatel = isp.getCurrentZamestnavatel();

					// now, try to set the value to the object
					setProperty(zamestnavatel, tagName, textNodeContent);
				} catch (Throwable e) {
					handleSetPropertyException(e, tagName, textNodeContent);
				}
			}
		} else if (level == 4) {
			LOG.debug("Property found : " + tagName);
			try {
				// get zamestnanec from isp
				Object zamestnanec = isp.getCurrentZamestnanec();
				
				// now, try to set the value to the object
				setProperty(zamestnanec, tagName, textNodeContent);
			} catch (Throwable e) {
				handleSetPropertyException(e, tagName, textNodeContent);
			}
		}		
	}
	
	/**
	 * Check that all elements were set.
	 * @param foundElements collection with elements, which were set
	 * @param expectedElements collection with elements, which must be set
	 */
	private void checkAllElements(Collection foundElements, Collection expectedElements) {
		// A copy is used so the expected set passed in is not changed. Missing names are reported
		// in HashSet order, not document order.
		Set notFoundElements = new HashSet(expectedElements);
		notFoundElements.removeAll(foundElements);
		
		if (!notFoundElements.isEmpty()) {
			Iterator iter = notFoundElements.iterator();
			// error event
			while (iter.hasNext()) {
				String element = (String) iter.next();
				addError("ES173", "Prvek nebyl uveden.", element, null, null);	
			}
		}
	}

	/**
	 * Sets that element was set to current collection of visited elements for element tagName. If element was already set, add error event.
	 * @param elementsLevel element, for which to check the duplicity of child nodes
	 * @param tagName property name
	 * @param textNodeContent value given for property
	 */
	private void checkDuplicity(String elementsLevel, String tagName, String textNodeContent) {
		LOG.debug("checkDuplicity(): ...");
		
		Collection elements = (Collection)levelElements.get(elementsLevel);
		// A missing set is only logged; no duplicity error is recorded.
		if (elements == null) {
			LOG.debug("Collection '" + elementsLevel + "' with elements not properly initialized for element '" + tagName + "'. Node content=" + textNodeContent + ".");
		} else {
			if (elements.contains(tagName)) {
				// error event
				addError("ES174", "V\u00edcen\u00e1sobn\u00fd v\u00fdskyt prvku.", tagName, textNodeContent, null);
			} else {
				// add property name to list of elements that were found 
				elements.add(tagName);
			}
		}
			
	}

	/**
	 * If processed property does not validate, add an error event to internal list of errors and warnings.
	 * @param e
	 * @param propertyName
	 * @param propertyValue
	 */
	private void handleSetPropertyException(Throwable e, String propertyName, String propertyValue) {
		LOG.debug("handleSetPropertyException(): Cannot set value " + propertyValue + " for property " + propertyName);
					
		// if some error occurred, one of the parse exceptions is assumed
		String errorCode = IE_INVALIDVALUE;
		// Any other throwable keeps IE_INVALIDVALUE with an empty message.
		StringBuffer errorMessage = new StringBuffer();
		boolean isError = true;
		
		if (e instanceof ISPValidatorException) {
			errorCode = ((ISPValidatorException)e).getErrorCode();
			errorMessage.append(e.getMessage());
		} else if (e instanceof ISPValidatorWarning) {
			errorCode = ((ISPValidatorWarning)e).getErrorCode();
			errorMessage.append(((ISPValidatorWarning)e).getErrorMessage());
			// Validator warnings go to the warning list and do not count as errors.
			isError = false;
		} else if (e instanceof NoSuchMethodException) {
			// setProperty turns reflection failures into NoSuchMethodException, and so does a
			// missing String setter. All of these are reported as an unknown element.
			errorCode = "ES171";
			errorMessage.append("Nezn\u00e1m\u00fd prvek.");
			isError = true;
		}
		
		if (isError) {
			// error event
			addError(errorCode, errorMessage.toString(), propertyName, propertyValue);
		} else {
			// warning event
			addWarning(errorCode, errorMessage.toString(), propertyName, propertyValue);
		}
	}	

	/*
	 * (non-Javadoc)
	 * @see com.zallelia.isp.parser.SimpleParserBase#addWarning(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	protected void addWarning(String errorCode, String message,
			String fieldName, String value) {
		// The line comes from the base parser's current position. Period, employer and expected
		// value stay null.
		this.warnings.add(new ParseError(this.line, errorCode, message, fieldName, null, null, value, null));
	}

	/*
	 * (non-Javadoc)
	 * @see com.zallelia.isp.parser.SimpleParserBase#addError(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	protected void addError(String errorCode, String message,
			String fieldName, String value) {
		this.errors.add(new ParseError(this.line, errorCode, message, fieldName, null, null, value, null));
	}
	
	/**
	 * Sets the value of the nested property contained in the specified property name
	 * of the specified bean to the specified value.
	 * @param object object, in which given property should be set.
	 * @param name The name of the property to set
	 * @param value The property value to set
	 * @exception NoSuchMethodException if no property exists for the specified name
	 */
	private void setProperty(Object object, String name, String value) throws NoSuchMethodException {
		LOG.debug("setProperty(): ...");
		
		// Unknown names are reported here and return normally, so handleSetPropertyException does
		// not add a second entry for them.
		if (!checkProperty(name)) {
			addError("ES171", "Nezn\u00e1m\u00fd prvek.", name, value);
			return;
		}
		
		// Example: "abc" becomes "Abc", and the setter looked up is setAbc(String).
		name = name.substring(0, 1).toUpperCase() + name.substring(1);
		
		// first check if value is not empty
		ISPValidatorTools.validateEmptyString(value, name);
		
		try {
			
			// Only a public method taking exactly one String matches. Otherwise getMethod throws
			// NoSuchMethodException, which propagates unchanged.
			object.getClass().getMethod("set"+name, String.class).invoke(object, new String[] {value});
			
		} catch (IllegalArgumentException e) {
			LOG.debug(e);
			throw new NoSuchMethodException(name);
		} catch (SecurityException e) {
			LOG.debug(e);
			throw new NoSuchMethodException(name);
		} catch (IllegalAccessException e) {
			LOG.debug(e);
			throw new NoSuchMethodException(name);
		} catch (InvocationTargetException e) {
			// Runtime causes are rethrown unwrapped so handleSetPropertyException can inspect
			// their type. A checked cause is only logged: no error is recorded and the value stays
			// unset.
			if (e.getCause() instanceof RuntimeException) {
				LOG.debug("Invalid value. Rethrow the exception.", e);
				throw (RuntimeException)e.getCause();
			} else {
				LOG.error("Unexpected exception", e);
			}
		}
	}
	
	private boolean checkProperty(String name) {
		
		if (ALL_EXPECTED_ELEMENTS.contains(name)) {
			return true;
		}
		return false;
	}
	
	/**
	 * For given elements type and isp mode return Collection with properties of expected elements. For unknown elements type an empty Collection is returned.
	 * @param elementsType
	 * @param mode
	 * @return Collection with names of elements expected for given elementsType and isp mode.
	 */
	private Collection getProperties(String elementsType, int mode) {
		
		// check parameter for element
		if (elementsType == ELEMENTS_ISP || elementsType == ELEMENTS_ZAMESTNAVATEL) {
			// Returns a fresh copy, so callers may remove from it without altering
			// EXPECTED_ELEMENTS. Only the ELEMENTS_* constants themselves match these reference
			// comparisons.
			return new HashSet((Collection)EXPECTED_ELEMENTS.get(elementsType));
			
		} else if (elementsType == ELEMENTS_ZAMESTNANEC) {
			Set props = new HashSet((Collection)EXPECTED_ELEMENTS.get(elementsType));
			
			// now, remove those not used in given mode
			if (mode == ISPParserConstants.MODE_ISSPR) {
				// ISSPr employees omit these six fields; ISP and ISPVP omit the AA0710 to AA0715
				// group instead.
				props.remove("AA0125"); props.remove("AA0141"); props.remove("AA0143");
				props.remove("AA0146"); props.remove("AA0240"); props.remove("AA0155");
				
			} else if (mode == ISPParserConstants.MODE_ISP || mode == ISPParserConstants.MODE_ISPVP) {					
				props.remove("AA0710"); props.remove("AA0711"); props.remove("AA0712");
				props.remove("AA0713"); props.remove("AA0714"); props.remove("AA0715");
				
			} else {
				// Any other mode value leaves both groups expected.
				LOG.warn("Unknown mode given. Collection with expected elements was not modified.");
			}
			
			return props;
		}

		LOG.warn("Unknown elements type given. Empty Collection with expected elements used.");
		// An empty set makes checkWrongElement treat every known name as wrong and makes
		// checkAllElements require nothing.
		return new HashSet();
	}

}
