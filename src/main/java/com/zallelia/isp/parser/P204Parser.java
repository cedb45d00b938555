package com.zallelia.isp.parser;

import com.zallelia.isp.to.PodaniP204TO;
import com.zallelia.isp.util.CsvReader;
import com.zallelia.isp.validator.Messages;
import com.zallelia.isp.validator.P204ValidatorTools;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Parses an P204 document. The document may be XML or CSV (semicolon
 * delimited). It validates document's elements and stores them to
 * {@link PodaniP204TO} objects.
 * 
 */
public class P204Parser {

    /**
     * The charset to use when reading CSV files.
     */
    public static final String CSV_CHARSET = "WINDOWS-1250";

    /**
     * The delimiter to use when reading CSV files.
     */
    public static final char CSV_DELIMITER = ';';

    /**
     * Only these two values select a parser. Any other type makes parse clear the lists and read
     * nothing.
     */
    public static final int TYPE_XML = 0;
    public static final int TYPE_CSV = 1;

    /**
     * The logging
     */
    private static final Logger LOG = Logger.getLogger(P204Parser.class);

    /**
     * Tells what document was given.
     * 
     * <ul>
     * <li>0 XML document</li>
     * <li>1 CSV document</li>
     * </ul>
     */
    private int type;

    /**
     * List with parsed <code>PodaniP204TO</code>.
     */
    private List reports = new ArrayList();

    /**
     * List with found errors.
     */
    private List errors = new ArrayList();

    /**
     * List with found warnings.
     */
    private List warnings = new ArrayList();

    /**
     * Creates a new instance of this class.
     * 
     * @param type
     *            one of: 0 - xml document 1 - csv file
     */
    public P204Parser(int type) {
        this.type = type;
    }

    /**
     * Parses given P204 document. The document may be XML or CSV (semicolon
     * delimited). It validates document's elements and stores them to
     * {@link PodaniP204TO} objects.
     * 
     * @param in
     *            the stream to read document from
     * @throws IOException
     *             if an I/O error occurs
     */
    public void parse(InputStream in) throws IOException {
        // The getters return these same list objects, so lists obtained from an earlier parse are
        // emptied as well.
        reports.clear();
        errors.clear();
        warnings.clear();

        if (type == P204Parser.TYPE_XML) {
            SAXReader reader = new SAXReader();

            // do not resolve external entities or DTDs
            try {
                // If the reader rejects a feature, the SAXException is only logged and parsing
                // continues with the reader's default for that feature.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (SAXException e) {
                LOG.debug(e);
            }

            try {
                Document doc = reader.read(in);
                Element rootElement = doc.getRootElement();

                // A missing or differently named root gives a single E099 and no reports.
                if (rootElement != null && "P204".equals(rootElement.getName())) {
                    for (int i = 0; i < rootElement.elements().size(); i++) {
                        Node zaznam = (Node) rootElement.elements().get(i);

                        // Only ZAZNAM children become reports; other children are skipped without
                        // an error.
                        if (zaznam instanceof Element && "ZAZNAM".equals(zaznam.getName())) {
                            PodaniP204TO report = new PodaniP204TO();

                            for (int j = 0; j < ((Element) zaznam).elements().size(); j++) {
                                Node node = (Node) ((Element) zaznam).elements().get(j);

                                // Child names are matched exactly. Unknown ones are ignored, and a
                                // repeated name overwrites the earlier value.
                                if ("IC".equals(node.getName()))
                                    report.setIco(node.getText());
                                else if ("CSUM".equals(node.getName()))
                                    report.setCsum(node.getText());
                                else if ("NACE".equals(node.getName()))
                                    report.setNace(node.getText());
                                else if ("OBDOBI".equals(node.getName()))
                                    report.setPeriod(node.getText());
                                else if ("R01".equals(node.getName()))
                                    report.setPepze(node.getText());
                                else if ("R02".equals(node.getName()))
                                    report.setPepzp(node.getText());
                                else if ("R03".equals(node.getName()))
                                    report.setMzdbo(node.getText());
                                else if ("R04".equals(node.getName()))
                                    report.setMzdpo(node.getText());
                                else if ("R05".equals(node.getName()))
                                    report.setMzdon(node.getText());
                                else if ("R06".equals(node.getName()))
                                    report.setOdprh(node.getText());
                                else if ("POZN".equals(node.getName()))
                                    report.setNote(node.getText());
                            }

                            // Validation appends to the shared lists, and the report is kept even
                            // when it fails validation.
                            P204ValidatorTools.validateReport(report, errors, warnings);

                            reports.add(report);
                        }
                    }
                } else {
                    errors.add(new ParseError(0, "E099", Messages.getString("P204Validator.E099")));
                }
            } catch (DocumentException e) {
                // Malformed XML is reported with the same code as a wrong root, at line 0.
                errors.add(new ParseError(0, "E099", Messages.getString("P204Validator.E099")));
            }

        } else if (type == P204Parser.TYPE_CSV) {
            // Columns are positional: IC, CSUM, NACE, OBDOBI, R01 to R06, POZN. These are the same
            // fields the XML branch maps by element name.
            CsvReader reader = new CsvReader(in, CSV_DELIMITER, Charset.forName(CSV_CHARSET));

            // Counts records only to detect empty input; errors added during the loop carry no
            // record number.
            long lineNumber = 0;

            while (reader.readRecord()) {

                PodaniP204TO report = new PodaniP204TO();
                report.setIco(reader.get(0));
                report.setCsum(reader.get(1));

                report.setNace(reader.get(2));
                report.setPeriod(reader.get(3));
                report.setPepze(reader.get(4));
                report.setPepzp(reader.get(5));
                report.setMzdbo(reader.get(6));
                report.setMzdpo(reader.get(7));
                report.setMzdon(reader.get(8));
                report.setOdprh(reader.get(9));
                report.setNote(reader.get(10));

                P204ValidatorTools.validateReport(report, errors, warnings);

                reports.add(report);

                lineNumber++;
            }

            // Input with no records gives E099, like an unreadable XML document.
            if (lineNumber == 0) {
                errors.add(new ParseError(0, "E099", Messages.getString("P204Validator.E099")));
            }

            reader.close();
        }
    }

    /**
     * Getter of property <tt>p204</tt>.
     * 
     * @return property <tt>p204</tt>.
     */
    public List getP204() {
        return reports;
    }

    /**
     * Getter of property <tt>errors</tt>.
     * 
     * @return property <tt>errors</tt>.
     */
    public List getErrors() {
        return errors;
    }

    /**
     * Getter of property <tt>warnings</tt>.
     * 
     * @return property <tt>warnings</tt>.
     */
    public List getWarnings() {
        return warnings;
    }
}
