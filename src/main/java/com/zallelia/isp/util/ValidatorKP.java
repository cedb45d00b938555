/*
 * Parses a report file, runs local validation on the parsed data, writes the results to the
 * configured output file and returns an error count. Validate drives the flow: parseReport opens
 * the input, parses it, closes the stream and returns the parser. The parser's error and warning
 * lists are then passed to validateLocal and later attached to the report transfer object. The
 * output writer's encoding is chosen from the output file name, and the writer is closed before
 * the count is computed.
 */
package com.zallelia.isp.util;

import com.zallelia.isp.backend.IReportManager;
import com.zallelia.isp.backend.assemblers.ReportAssembler;
import com.zallelia.isp.backend.impl.OutputManager;
import com.zallelia.isp.parser.ISPParser;
import com.zallelia.isp.parser.ParseError;
import com.zallelia.isp.pojo.ReportPOJO;
import com.zallelia.isp.to.ReportTO;
import com.zallelia.isp.validator.ISPValidator;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/** 
 * <b>ValidatorKP.java</b>:
 * <p />
 * <b>Description:</b>
 * <p />
 * Validates a report file locally and writes the results to an output file.
 * 
 */
public class ValidatorKP {

    //logger
    private static final Logger LOG = Logger.getLogger(ValidatorKP.class);
    
    /**
     * Parses and validates the input file and writes the results to the output file.
     * @param cfg - configuration
     * @return number of errors, or only syntax errors if signature is forced
     * @throws IOException
     */
    public static int Validate(ConfigTO cfg) throws IOException {
        LOG.debug("Parse XML file  ...");
        ISPParser parser = null;
        parser = parseReport(cfg.getInputFile());
        LOG.debug("Validate and process data file ...");
        System.out.println("Overovani dat ...");
        // These are the parser's own list objects; the same instances go to validateLocal and then
        // onto reportTO, and their sizes are read only after validation has run.
        List errors = parser.getErrors();
        List warnings = parser.getWarnings();
       
        ReportPOJO report = new ReportPOJO();
        report.setOutputType(cfg.getOutputType());
        report.setSourceFileName(cfg.getInputFile());

        new ISPValidator().validateLocal(report, parser.getIsp(), errors, warnings);
        
        // Any entry in the error list marks the report as failed; warnings never affect the
        // status.
        if (errors.size() > 0) {
            report.setStatusID(IReportManager.STATUS_ERROR);
        } else {
            report.setStatusID(IReportManager.STATUS_PROCESSED);
        }          
        ReportTO reportTO = ReportAssembler.simpleTo(report);
        reportTO.setErrors(errors);
        reportTO.setLocal(true);
        // With warnings turned off, an empty list is attached instead, so the generated output
        // carries no warnings even though the parser collected some.
        if(cfg.isWarnings()){
        	reportTO.setWarnings(warnings);
        }else{
    		List empty = new LinkedList();
    		reportTO.setWarnings(empty);
        }
        System.out.println("Kontrola dokoncena.\nPocet chyb : " + errors.size());
        
        if(cfg.isWarnings()){
            System.out.println("Pocet varovani: " + warnings.size());
        }
        
        String encoding = "UTF-8";
        // The name is upper-cased first, so "result.csv" and "RESULT.CSV" both get windows-1250,
        // while "result.xml" keeps UTF-8.
        if(cfg.getOutputFile().toUpperCase().endsWith("CSV")){
        	encoding = "windows-1250";
        }
        OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(cfg.getOutputFile()), encoding);
        // The finally block closes the writer even when generateOutput throws, so the file handle
        // is released on failure too.
        try {
            LOG.debug("Create output file with results ...");
            new OutputManager().generateOutput(reportTO, out);
        } finally {
            out.close();
        }
        // With a forced signature, only codes starting with "ES" are counted. For example, ES01,
        // EV02 and ES05 give 2. Each element is cast to ParseError.
        if(cfg.isForceSignature()){
        	//count only syntactic errors
        	int syntaxErrors = 0;
        	for(int i = 0; i < errors.size(); i++){        		
        		if(((ParseError)errors.get(i)).getErrorCode().startsWith("ES")){
        			syntaxErrors++;
        		}
        	}
        	return syntaxErrors;
        }
        return errors.size();
    }

    /**
     * parses report and returns the parser
     * @param fileName - report file name
     * @return parser holding the parsed report
     * @throws IOException 
     */
    private static ISPParser parseReport(String fileName) throws IOException {
	    LOG.debug("parseReport(): ...");
        LOG.debug("Opening file ...");
        InputStream is = null;
        // If the FileInputStream constructor throws, is stays null and the finally block skips
        // close. Otherwise the stream is closed after parse, so the returned parser must already
        // hold all parsed data.
        try {
            is = new FileInputStream(fileName);
            
            LOG.debug("Creating parser ...");
            ISPParser parser = new ISPParser();
            parser.parse(is);
            return parser;
        } finally {
        	if (is != null){
        		is.close();
        	}
        }
    }
}
