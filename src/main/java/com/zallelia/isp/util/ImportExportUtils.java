/*
 * Turns program objects into XML and back through XStream, and writes a list of objects under a
 * root element that carries a schema location. Each public entry point builds its own XStream
 * through getXStreamer, so the instances share no state beyond the constants and the logger. On
 * read, the driver detects the encoding from the XML declaration. On write, it pretty-prints with
 * two-space indentation and CRLF line ends. initAliases then fixes the element names, omits fields
 * and registers converters. The list export writes its own declaration and root tags around
 * XStream fragments, and needs writeHeader, then every element, then writeFooter, in that order.
 */
package com.zallelia.isp.util;

import com.zallelia.isp.parser.ParseError;
import com.zallelia.isp.pojo.AA0127POJO;
import com.zallelia.isp.pojo.AA0128POJO;
import com.zallelia.isp.pojo.AA0129POJO;
import com.zallelia.isp.pojo.AA0138POJO;
import com.zallelia.isp.pojo.DigitalSignaturePOJO;
import com.zallelia.isp.pojo.ISPSPPOJO;
import com.zallelia.isp.pojo.ISPTypePOJO;
import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.pojo.KodNUTSPOJO;
import com.zallelia.isp.pojo.KodPostaveniVZamestnaniPOJO;
import com.zallelia.isp.pojo.KodStatuPOJO;
import com.zallelia.isp.pojo.KodStupneNejvyssihoDosazenoVzdelaniPOJO;
import com.zallelia.isp.pojo.OrganizacePOJO;
import com.zallelia.isp.pojo.PravniFormaSubjektuPOJO;
import com.zallelia.isp.pojo.ZamestnaniPOJO;
import com.zallelia.isp.to.OrganizaceTO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.SingleValueConverter;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class ImportExportUtils {
    private static final Logger LOG = Logger.getLogger(ImportExportUtils.class);
    private static final String DEFAULT_XML_CHARSET = "utf-8";
    private static final String SCHEMA_DIR_URL = "http://schema-host.example/xsd/";


    /**
     * Group 1 captures the quoted encoding name and group 2 captures everything after the closing
     * ?>. The leading lazy match lets bytes such as whitespace come before the declaration. For
     * example, `<?xml version="1.0" encoding="windows-1250"?><a>` gives group 1 "windows-1250" and
     * group 2 "<a>".
     */
    private static final String XML_ENCODING_HEADER =
            ".*?<\\?xml.*?encoding[ ]*=[ ]*['\"](.+?)['\"].*?\\?>(.*)";

    /**
     * A new, fully configured instance on every call, so the per-element aliases added during list
     * export never leak into other calls.
     */
    private static XStream getXStreamer() {
    	LOG.debug("getXStreamer(): ...");
        XStream xs = new XStream(new XppDriver() {
            public HierarchicalStreamWriter createWriter(Writer out) {
                return new PrettyPrintWriter(out, new char[]{' ', ' '}, "\r\n");
            }
            public HierarchicalStreamReader createReader(InputStream in) {
                //get encoding from xml
                Charset            encoding = Charset.forName(DEFAULT_XML_CHARSET);
                // The pushback capacity of 150 is larger than the 100-byte probe, so unreading
                // everything that was read can never overflow the buffer.
                PushbackInputStream pushIn  = new PushbackInputStream(in, 150);
                try {
                    byte[]  buff    = new byte[100];
                    // read returns -1 on an empty stream; clamping it to 0 turns that into an
                    // empty probe, which falls through to the no-declaration branch. A single read
                    // may return fewer bytes than the declaration needs, and such a short probe
                    // also falls through.
                    int     count   = Math.max(pushIn.read(buff), 0);

                    //default encoding is UTF-8

                    Pattern pattern =
                            Pattern.compile(XML_ENCODING_HEADER, Pattern.DOTALL);
                    // ISO-8859-1 maps each byte to exactly one char, so the probe string converts
                    // back to the identical bytes whatever the real encoding is.
                    Matcher matcher =
                            pattern.matcher(new String(buff, 0, count, "ISO-8859-1"));
    
                    if (matcher.matches() && matcher.groupCount() >= 2) {
                        //use encoding from XML header with UTF-8 as fallback; ISO-8859-1 gives back the bytes read
                        pushIn.unread(matcher.group(2).getBytes("ISO-8859-1"));
                        try {
                            encoding = Charset.forName(matcher.group(1));
                        }
                        catch (UnsupportedCharsetException e) {
                            LOG.info("Unsupported encoding used. Used UTF-8 instead.");
                        }
                    }
                    else {
                        LOG.info("Encoding not found, using UTF-8.");
                        // No declaration was recognised, so every probed byte is returned to the
                        // stream and decoded as UTF-8.
                        pushIn.unread(buff, 0, count);
                    }
                }
                catch (IOException e) {
                    LOG.warn("Error during using PushbackInputStream. Using UTF-8 as encoding.", e);
                    // Both IO calls happen before the charset lookup, so the encoding is still
                    // UTF-8 whenever this branch runs.
                    return super.createReader(new InputStreamReader(pushIn, encoding));
                }
                return super.createReader(new InputStreamReader(pushIn, encoding));
            }
        });
        initAliases(xs);
        return xs;
    }

    private static void initAliases(XStream xs) {
		LOG.debug("initAliases(): ...");
		// the data files hold the project's own types only
		xs.allowTypesByWildcard(new String[] {"com.zallelia.**"});
		// Each omitField of "id" in this method keeps that field out of written XML and ignores it
		// when reading.
		xs.alias("PravniFormaSubjektu", PravniFormaSubjektuPOJO.class);
		xs.omitField(PravniFormaSubjektuPOJO.class, "id");
		
		xs.alias("Zamestnani", ZamestnaniPOJO.class);
		xs.omitField(ZamestnaniPOJO.class, "id");
		
		xs.alias("KodStatu", KodStatuPOJO.class);
		xs.omitField(KodStatuPOJO.class, "id");
		
		xs.alias("KodPostaveniVZamestnani", KodPostaveniVZamestnaniPOJO.class);
		xs.omitField(KodPostaveniVZamestnaniPOJO.class, "id");
		
		xs.alias("KodNUTS", KodNUTSPOJO.class);
		xs.omitField(KodNUTSPOJO.class, "id");
		
		xs.alias("KodStupneNejvyssihoDosazenoVzdelani", KodStupneNejvyssihoDosazenoVzdelaniPOJO.class);
		xs.omitField(KodStupneNejvyssihoDosazenoVzdelaniPOJO.class, "id");
		
		xs.alias("Organization", OrganizacePOJO.class);
		xs.omitField(OrganizacePOJO.class, "id");
		xs.omitField(OrganizacePOJO.class, "kampan");
		
		xs.aliasType("digitalSignature", DigitalSignaturePOJO.class);
		xs.omitField(DigitalSignaturePOJO.class, "id");
		
		xs.alias("poskytovatel", OrganizaceTO.class);

		// These map by field name and type: a short field called aa0127, aa0128 or aa0129, or a
		// long field called aa0138, becomes an XML attribute.
		xs.useAttributeFor("aa0127", short.class);
		xs.useAttributeFor("aa0128", short.class);
		xs.useAttributeFor("aa0129", short.class);
		xs.useAttributeFor("aa0138", long.class);

		xs.alias("ispsp", ISPSPPOJO.class);
		
		xs.omitField(ISPTypePOJO.class, "id");
		xs.omitField(ISPTypePOJO.class, "ispType");
    	xs.alias("aa0129", AA0129POJO.class);
		xs.omitField(AA0129POJO.class, "id");
		xs.omitField(AA0129POJO.class, "ISPType");
		// Each aliasAttribute call renames the attribute to "value". The ISPSP converter below
		// depends on that name in getAttribute("value").
		xs.aliasAttribute("value", "aa0129");
		xs.alias("aa0127", AA0127POJO.class);
		xs.omitField(AA0127POJO.class, "id");
		xs.omitField(AA0127POJO.class, "AA0129");
		xs.aliasAttribute("value", "aa0127");
		xs.alias("aa0128", AA0128POJO.class);
		xs.omitField(AA0128POJO.class, "id");
		xs.omitField(AA0128POJO.class, "AA0127");
		xs.aliasAttribute("value", "aa0128");
		xs.alias("aa0138", AA0138POJO.class);
		xs.omitField(AA0138POJO.class, "id");
		xs.omitField(AA0138POJO.class, "AA0128");
		xs.aliasAttribute("value", "aa0138");
		// Implicit collections put the list items directly under their parent, with no wrapper
		// element.
		xs.addImplicitCollection(ISPTypePOJO.class, "AA0129");
		xs.addImplicitCollection(AA0129POJO.class, "AA0127");
		xs.addImplicitCollection(AA0127POJO.class, "AA0128");

		// Very high priority makes this converter take precedence over XStream's built-in
		// collection converters for every type it accepts.
		xs.registerConverter(new ListConverter(xs.getMapper()), XStream.PRIORITY_VERY_HIGH);

		// Calendars are written as text through ISPTypeConverter.timeToString, and fromString
		// returns null, so an imported Calendar value comes back as null.
		xs.registerConverter(new SingleValueConverter() {
			public boolean canConvert(Class aClass) {
				return aClass.equals(Calendar.class);
			}

			public Object fromString(String string) {
				return null;
			}

			public String toString(Object object) {
				return ISPTypeConverter.timeToString(((Calendar) object).getTime());
			}
		}, XStream.PRIORITY_VERY_HIGH);

		// Writes an organisation as fixed child elements in this order. A null kodZarizeni or a
		// null insertedDate becomes an empty element. unmarshal returns null, so this mapping only
		// works for export.
		xs.registerConverter(new Converter() {
			public boolean canConvert(Class clazz) {
				return clazz.equals(OrganizaceTO.class);
			}

			public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
				OrganizaceTO org = (OrganizaceTO) source;

				writer.startNode("icoOrganizace");
				writer.setValue(Tools.getInstance().fillICO(org.getIcoOrganizace()));
				writer.endNode();

				writer.startNode("kodZarizeni");
				String kodZarizeni = org.getKodZarizeni();
				writer.setValue(kodZarizeni != null ? kodZarizeni : "");
				writer.endNode();
				
				writer.startNode("nazevOrganizace");
				writer.setValue(org.getOrganizationName());
				writer.endNode();
				
				writer.startNode("zdroj");
				writer.setValue(String.valueOf(org.getOrigin()));
				writer.endNode();
				
				writer.startNode("typ");
				writer.setValue(org.getType());
				writer.endNode();
				
				writer.startNode("vlozenoZamestnancu");
				writer.setValue(Long.toString(org.getInsertedZamestnancu()));
				writer.endNode();

				writer.startNode("vlozenoDatum");
				Calendar inserted = org.getInsertedDate(); 
				writer.setValue(inserted != null ? ISPTypeConverter.timeToString(inserted.getTime()) : "");
				writer.endNode();
			}

			public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
				return null;
			}
		}, XStream.PRIORITY_VERY_HIGH);
		
		
        // Maps the four-level AA0129 > AA0127 > AA0128 > AA0138 hierarchy. Each ISPTypePOJO
        // becomes an element named after its ispType string, and its contents come from the
        // implicit-collection and attribute rules above.
        xs.registerConverter(new Converter() {

            public boolean canConvert(Class type) {
                return type.equals(ISPSPPOJO.class);
            }

            public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {

                ISPSPPOJO ispsp = (ISPSPPOJO)source;

                Iterator iter = ispsp.getIspTypes().iterator();

                while (iter.hasNext()) {
                    ISPTypePOJO ispType = (ISPTypePOJO)iter.next();
                    writer.startNode(ispType.getIspType());
                    context.convertAnother(ispType.getAA0129());
                    writer.endNode();
                }
            }

            public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
            	
            	ISPSPPOJO	ispsp	= new ISPSPPOJO();
            	List		ispTypes= new ArrayList();
            	List		aa0129List;
            	
            	while (reader.hasMoreChildren()) {
            		reader.moveDown();
            		ISPTypePOJO	ispType	= new ISPTypePOJO();
            		// The element name is lowercased, so `<ABC>` is read back as type "abc".
            		ispType.setIspType(reader.getNodeName().toLowerCase());
            		aa0129List	= new ArrayList();
            		// Every child of a type element is treated as an aa0129 entry, whatever its
            		// name.
            		while (reader.hasMoreChildren()) {
            			reader.moveDown();
            			AA0129POJO aa0129 = unmarshalAA0129(reader, ispType);
            			aa0129List.add(aa0129);
            			reader.moveUp();
            		}
            		ispType.setAA0129(aa0129List);
            		ispTypes.add(ispType);
            		reader.moveUp();
            	}
            	ispsp.setIspTypes(ispTypes);
            	
                return ispsp;
            }

			// Each reader below sets the back-link to its parent before it descends. parseShort
			// throws NumberFormatException when the value attribute is missing or lies outside
			// -32768..32767. For example, value="12" gives 12.
			private AA0129POJO unmarshalAA0129(HierarchicalStreamReader reader, ISPTypePOJO ispType) {
				
	            AA0129POJO aa0129 = new AA0129POJO();
	            aa0129.setISPType(ispType);
	            aa0129.setAa0129(Short.parseShort(reader.getAttribute("value")));

	            aa0129.setAA0127(new ArrayList());
	            while (reader.hasMoreChildren()) {
	            	reader.moveDown();
	            	AA0127POJO aa0127	= unmarshalAA0127(reader, aa0129);
	            	aa0129.getAA0127().add(aa0127);
	            	reader.moveUp();
	            }
				return aa0129;
			}

			private AA0127POJO unmarshalAA0127(HierarchicalStreamReader reader, AA0129POJO aa0129) {

				AA0127POJO aa0127	= new AA0127POJO();
				aa0127.setAA0129(aa0129);
				aa0127.setAa0127(Short.parseShort(reader.getAttribute("value")));

				aa0127.setAA0128(new ArrayList());
				while (reader.hasMoreChildren()) {
					reader.moveDown();
					
					AA0128POJO aa0128 = unmarshalAA0128(reader, aa0127);
					aa0127.getAA0128().add(aa0128);
					
					reader.moveUp();
				}
				
				return aa0127;
			}

			private AA0128POJO unmarshalAA0128(HierarchicalStreamReader reader, AA0127POJO aa0127) {
				
	            AA0128POJO aa0128 = new AA0128POJO();
	            aa0128.setAA0127(aa0127);
	            aa0128.setAa0128(Short.parseShort(reader.getAttribute("value")));
	            //there must be only one node = AA0138
	            reader.moveDown();
	            	AA0138POJO aa0138 = new AA0138POJO();
	            	aa0138.setAA0128(aa0128);
	            	aa0138.setAa0138(Long.parseLong(reader.getAttribute("value")));
	            	aa0128.setAA0138(aa0138);
	            reader.moveUp();
				return aa0128;
			}
        });

        // Renames the ParseError fields to Czech element names for the error report.
        xs.alias("error", ParseError.class);
        xs.aliasField("element", ParseError.class, "fieldName");
        xs.aliasField("zamestnanec", ParseError.class, "aa0126");
        xs.aliasField("radek", ParseError.class, "line");
        xs.aliasField("kodChyby", ParseError.class, "errorCode");
        xs.aliasField("popis", ParseError.class, "errorMessage");
        xs.aliasField("hodnota", ParseError.class, "value");
        xs.aliasField("ocekavano", ParseError.class, "expected");

        xs.alias("kampan", KampanPOJO.class);
	}

	/**
	 * Writes a single object with no XML declaration. The caller supplies the writer and closes
	 * it.
	 */
	public static void doExportToXML(Object data, Writer out) {
		LOG.debug("doExportToXML(): ...");
        XStream xs = getXStreamer();

        xs.toXML(data, out);
	}

	/**
	 * The root element decides which object type comes back, so the caller has to cast the result.
	 * Encoding detection happens in the driver's createReader.
	 */
	public static Object doImportFromXML(InputStream in) {
		LOG.debug("doImportFromXML(): ...");
        XStream xs = getXStreamer();
        return xs.fromXML(in);
	}

	public static void doExportToXML(List data, OutputStream writer, String rootElementName, String xsdName) {
		LOG.debug("doExportToXML(): ...");
        XStream xs = getXStreamer();
        PrintStream out = null;
        try {
                // Autoflush is off, and UTF-8 is a charset every Java platform must support. The
                // header and footer flush explicitly.
                out = new PrintStream(writer, false, DEFAULT_XML_CHARSET);
        }
        catch (UnsupportedEncodingException e) {
            LOG.warn("Encoding is not supported: " + DEFAULT_XML_CHARSET);
            out = new PrintStream(writer);
        }

        writeHeader(out, rootElementName, xsdName);

		Iterator          iter    = data.iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            //set root element name
            if (element instanceof ISPTypePOJO) {
                ISPTypePOJO isp = (ISPTypePOJO)element;
                xs.alias(isp.getIspType(), ISPTypePOJO.class);
            }
            // Each element goes out as a separate pretty-printed fragment between the shared root
            // tags.
            xs.toXML(element, new OutputStreamWriter(out, Charset.forName(DEFAULT_XML_CHARSET)));
        }

        // Closes the root element and flushes, but leaves the stream open for the caller.
        writeFooter(out, rootElementName);
    }

    private static void writeFooter(PrintStream out, String rootElementName) {
		out.println("</" + rootElementName + ">");
        out.flush();
	}

	private static void writeHeader(PrintStream out, String rootElementName, String xsdName) {
        // The declared encoding matches the encoding of the PrintStream, so importing the file
        // picks the same charset. rootElementName and xsdName are written as given, without
        // escaping. For xsdName "a.xsd" the schema location is SCHEMA_DIR_URL followed by "a.xsd".
        out.println("<?xml version=\"1.0\" encoding=\"" + DEFAULT_XML_CHARSET + "\" ?>");
        out.print("<");
        out.print(rootElementName);
        out.print(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
            "xsi:noNamespaceSchemaLocation=\"" + SCHEMA_DIR_URL + xsdName);
        out.println("\">");

        out.flush();
	}

}
