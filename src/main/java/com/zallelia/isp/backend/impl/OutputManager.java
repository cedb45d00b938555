/*
 * Renders a report's errors and warnings as HTML, XML or CSV text, and counts errors per code for
 * a summary. generateOutput picks the renderer from the report's output type. The String variant
 * renders into memory and returns the text. In every format errors come before warnings. HTML text
 * comes from message templates looked up through Tools: a header with title and status lines, one
 * row per problem, and a footer. Values in the HTML are escaped, and blank values are shown as a
 * dash. The class has no fields besides the static logger.
 */
package com.zallelia.isp.backend.impl;

import com.zallelia.isp.backend.IOutputManager;
import com.zallelia.isp.backend.IReportManager;
import com.zallelia.isp.parser.ParseError;
import com.zallelia.isp.to.P5StatsTO;
import com.zallelia.isp.to.ReportTO;
import com.zallelia.isp.to.ValidationErrorTO;
import com.zallelia.isp.util.CsvWriter;
import com.zallelia.isp.util.ImportExportUtils;
import com.zallelia.isp.util.Tools;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class OutputManager implements IOutputManager {

    static private final Logger LOG = Logger.getLogger(OutputManager.class);
    
    /* (non-Javadoc)
     * @see com.zallelia.isp.backend.IOutputManager#generateOutput(com.zallelia.isp.to.ReportTO)
     */
    public String generateOutput(final ReportTO report) {
        LOG.debug("generateAttachment(): ...");
        
        // Any format is rendered into this in-memory buffer and then copied out as one String.
        CharArrayWriter out=new CharArrayWriter();
        generateOutput(report,out);
        return new String(out.toCharArray());
    }
    
    /* (non-Javadoc)
     * @see com.zallelia.isp.backend.IOutputManager#generateOutput(com.zallelia.isp.to.ReportTO, java.io.Writer)
     */
    public void generateOutput(final ReportTO report, final  Writer out) {
        LOG.debug("generateOutput(): ...");
        
        // 1 = HTML, 2 = XML, 3 = CSV
        if (report.getOutputType()==OUTPUT_TYPE_HTML)
        	generateHtmlOutput(report,out);
        else
            if (report.getOutputType()==OUTPUT_TYPE_XML)
            	generateXMLOutput(report,out);
            else
                if (report.getOutputType()==OUTPUT_TYPE_CSV)
                	generateCSVOutput(report,out);
                else {
                    // Unsupported output type. Must be one of HTML, XML or CSV. Generating HTML
                    LOG.warn("Unsupported output type "+report.getOutputType()+". One of HTML, XML or CSV expected. Generating HTML output.");
                    // Any output type other than the three constants is logged and rendered as
                    // HTML, so callers get HTML output rather than an exception.
                    generateHtmlOutput(report,out);
                }
    }
    
    protected static void generateXMLOutput(final ReportTO report, final Writer out) {
        LOG.debug("generateXMLOutput(): ...");
        // Errors are copied first and warnings after them into one list, so the XML lists errors
        // before warnings. Null or empty lists add nothing, so with both empty the exporter
        // receives an empty list.
        List allErrors=new ArrayList();
        if (report.getErrors()!=null && report.getErrors().size()>0)
        	allErrors.addAll(report.getErrors());
        if (report.getWarnings()!=null && report.getWarnings().size()>0)
            allErrors.addAll(report.getWarnings());
        
        PrintWriter writer=new PrintWriter(out);
        // The declaration is written before the same PrintWriter is handed to the exporter, so it
        // lands at the very start of the document.
        writer.println("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
        ImportExportUtils.doExportToXML(allErrors, writer);
    }
    
    protected static void generateCSVOutput(final ReportTO report, final Writer out) {
        LOG.debug("generateCSVOutput(): ...");
        CsvWriter writer=null;
        try {
            // Fields are separated by semicolons, not commas.
            writer=new CsvWriter(out, ';');
            // These are eight column titles, in the same order as the eight values that
            // writeCsvError puts in each row.
            String[] header={"K\u00f3d chyby", "\u0158\u00e1dek", "Zam\u011bstnavatel/za\u0159\u00edzen\u00ed",
                    "Zam\u011bstnanec", "Element", "Hodnota", "O\u010dek\u00e1v\u00e1no", "Popis"};
            writer.writeRecord(header);
            if (report.getErrors()!=null && report.getErrors().size()>0) {
                Iterator iter=report.getErrors().iterator();
                while (iter.hasNext()) {
                    ParseError error=(ParseError)iter.next();
                    writeCsvError(writer, error);
                }
            }
            if (report.getWarnings()!=null && report.getWarnings().size()>0) {
                Iterator iter=report.getWarnings().iterator();
                while (iter.hasNext()) {
                    ParseError warning=(ParseError)iter.next();
                    writeCsvError(writer, warning);
                }
            }
        } catch (IOException e) {
            // A write failure ends the export early. Rows already written stay in the output, and
            // the caller is not told.
            LOG.warn("Error in writing to output stream.",e);
            return ;
        } finally {
            // Flushing in finally pushes whatever the CSV writer holds to out, both on success and
            // on the early return.
            writer.flush();
        }
    }
    
    protected static void writeCsvError(CsvWriter writer, ParseError error) throws IOException {
        // The line number is written as a plain number, so a line of -1 appears as -1 here, while
        // the HTML row shows a dash for it. The other fields go to the writer unchanged, nulls
        // included.
        String record[]={
            error.getErrorCode(), 
            Long.toString(error.getLine()),
            error.getZamestnavatel(),
            error.getAa0126(),
            error.getFieldName(),
            error.getValue(), 
            error.getExpected(), 
            error.getErrorMessage()};
        writer.writeRecord(record);
    }
    
    protected void generateHtmlOutput(final ReportTO report, final Writer out) {
        LOG.debug("generateHtmlOutput(): ...");
        PrintWriter writer=new PrintWriter(out);
        // The title key is feedback.title.local for a local report, else feedback.title.validation
        // in test mode, else feedback.title.podani, so local wins when both flags are set. The
        // status text is built with attachment=true, so the file name inside it is HTML-escaped.
        writer.println(Tools.getInstance().getMessage("feedback.attachment.html.header", new Object[] {
        		Tools.getInstance().getMessage(new StringBuffer().append("feedback.title.").append(report.isLocal()?"local":(report.isTestMode()?"validation":"podani")).toString()),
                getReportStatusInfo(report,true)}));
        // Unlike the CSV and XML paths, these loops only check for null. An empty list writes no
        // rows, which leaves just the header and footer.
        if (report.getErrors()!=null) {
            Iterator iter=report.getErrors().iterator();
            while(iter.hasNext()) {
                ParseError error=(ParseError)iter.next();
                writer.println(generateErrorReport(error));        
            }
        }
        if (report.getWarnings()!=null) {
            Iterator iter=report.getWarnings().iterator();
            while(iter.hasNext()) {
                ParseError warning=(ParseError)iter.next();
                writer.println(generateErrorReport(warning));        
            }
        }
        writer.println(Tools.getInstance().getMessage("feedback.attachment.html.footer"));
    }

    protected String generateErrorReport(ParseError error) {
        return Tools.getInstance().getMessage(
        		"feedback.attachment.html.row",
                new Object[] {
                    print(escapeHtml(error.getErrorCode())),
                    print((error.getLine()==-1) ? "-" : Long.toString(error.getLine())),
                    print(escapeHtml(error.getZamestnavatel())),
                    print(escapeHtml(error.getAa0126())),
                    print(escapeHtml(error.getFieldName())),
                    print(escapeHtml(error.getValue())),
                    print(escapeHtml(error.getExpected())),
                    print(escapeHtml(error.getErrorMessage()))
                });
    }

    /**
     * Escapes the five HTML-special characters, quotes included, so a value can also sit inside a
     * quoted attribute. Null gives null; "a<b" gives "a&lt;b".
     */
    private static String escapeHtml(String text) {
        if (text==null)
            return null;
        // The buffer is sized to the input and grows when entities make the result longer.
        StringBuffer sb=new StringBuffer(text.length());
        for (int i=0;i<text.length();i++) {
            char c=text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * Returns a dash for missing or blank values.
     */
    protected Object print(String text) {
        // Whitespace-only text, such as three spaces, also gives a dash. Non-blank text is
        // returned untrimmed.
        return (text==null || text.trim().equals(""))?"-":text;
    }

    protected String getReportStatusInfo(final ReportTO report, boolean attachment) {
        LOG.debug("getReportStatusInfo(): ...");
        
        // The key is report.status., then the status value, then .validation in test or local
        // mode, then .warning when onlyWarnings holds. A processed local report with warnings
        // gives report.status.<status>.validation.warning. Its two arguments are the original file
        // name and the word for local or process.
        String statusMessage=getMessage(
        		new StringBuffer()
                    .append("report.status.")
                    .append(report.getReportStatus())
                    .append((report.isTestMode() || report.isLocal()) ? ".validation" : "")
                    .append(onlyWarnings(report)?".warning":"").toString(),
                new Object[] {
                    attachment ? escapeHtml(report.getOriginalFileName()) : report.getOriginalFileName(),
                    getMessage(report.isLocal()?"feedback.word.local":"feedback.word.process")})
                +((!attachment && hasAnyError(report))?
                        " "+getMessage("files"+(onlyWarnings(report)?".warning":"")):"");
        
        // The same instant fills both template arguments.
        Date date=new Date();
        String createdAt=getMessage("feedback.datetime", new Object[] {date, date});
        // The result always holds the status and time lines, each followed by a newline. The third
        // part is the not-inserted notice in test mode and empty otherwise.
        return statusMessage+"\n"+createdAt+"\n"+(report.isTestMode()?getMessage("report.status.not.inserted"):"");
    }
    
    private boolean onlyWarnings(ReportTO report) {
        // This holds for a processed status with at least one warning. Errors are not checked
        // here.
        return (report.getReportStatus()==IReportManager.STATUS_PROCESSED && report.getWarnings()!=null && report.getWarnings().size()>0);
    }

    protected boolean hasAnyError(ReportTO report) {
        // True when either list has an entry, so warnings alone count.
        return ( (report.getErrors()!=null && report.getErrors().size()>0) || 
                (report.getWarnings()!=null && report.getWarnings().size()>0));
    }

    /**
     * Every lookup in getReportStatusInfo goes through these two methods, so overriding them
     * changes the status text. The header, row and footer templates call Tools directly.
     */
    protected String getMessage(String id, Object[] params) {
        return Tools.getInstance().getMessage(id,params);
    }

    protected String getMessage(String id) {
       return Tools.getInstance().getMessage(id);
    }
    
    /* (non-Javadoc)
     * @see com.zallelia.isp.backend.IOutputManager#calculateOutputSummary(com.zallelia.isp.to.ReportTO)
     */
    public Map calculateOutputSummary(final ReportTO report) {
        LOG.debug("calculateOutputSummary(): ...");
        // Counts errors only, not warnings, grouped by error code. The description comes from the
        // first error with that code. Codes A, B, A give A with count 2 and B with count 1; a null
        // code forms its own group. A null error list gives an empty map.
        HashMap res=new HashMap();
        List errs= report.getErrors();
        for(int i=0;errs!=null && i<errs.size();i++) {
            // Each error element must be a ValidationErrorTO, or this cast throws
            // ClassCastException.
            ValidationErrorTO to=(ValidationErrorTO)errs.get(i);
            String id=to.getErrorCode();
            P5StatsTO stat=(P5StatsTO)res.get(id);
            if (stat==null) {
                stat=new P5StatsTO();
                stat.setDescription(to.getErrorMessage());
            }
            stat.setCount(stat.getCount()+1);
            // Putting back an existing entry replaces it with the same object, so only the first
            // put for each code changes the map.
            res.put(id,stat);
        }
        return res;
    }
}
