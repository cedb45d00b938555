package com.zallelia.isp.backend;

import com.zallelia.isp.to.ReportTO;

import java.io.Writer;
import java.util.Map;

public interface IOutputManager {

    /**
     * Output type codes, short values 1 to 3.
     */
    public static final short OUTPUT_TYPE_HTML = 1;
    public static final short OUTPUT_TYPE_XML = 2;
    public static final short OUTPUT_TYPE_CSV = 3;

    /** Returns the output generated for the report as a string. */
    String generateOutput(ReportTO report);

    /** Writes the output generated for the report to the given writer. */
    void generateOutput(ReportTO report, Writer outWriter); 

    /** Returns a summary of the report's output data. */
    Map calculateOutputSummary(ReportTO report);
}
