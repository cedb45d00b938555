/*
 * Carries one report and its metadata: ids, origin, an input stream, file names, status, campaign,
 * submitter ico, output type, flags and a priority. It also holds raw lists for history, errors
 * and warnings. Apart from setOriginInfo, accessors store and return values as given, and the
 * three-argument constructor fills only origin and status.
 */
package com.zallelia.isp.to;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ReportTO 
{
	private long id;
	private long reportKey;

	/**
	 * Starts empty, and setOriginInfo turns null into "", so it is null only if the constructor
	 * was given null.
	 */
	private String originInfo = "";
	private short originID = 0;
	/**
	 * Held by reference; this class neither reads nor closes the stream.
	 */
	private InputStream inputStream;
	private short status;
	private String fileName;
	private String poskytovatelInfo;

	private KampanTO kampan;
	/**
	 * Starts as an empty ArrayList, but setHistory can replace it with any list, or with null.
	 * errors and warnings start null. The raw List types do not enforce an element type.
	 */
	private List history = new ArrayList();
	private List errors;
	private List warnings;
	private String icoPredkladatele;
	private short outputType;
	private String originalFileName;
	private boolean testMode;
	private boolean skipLogValidation;
	private boolean local;
	/**
	 * Boxed Integer that starts at 0; setPriority accepts null, so getPriority can return null.
	 */
	private Integer priority = new Integer( 0 );
	

		public boolean isSkipLogValidation() {
			return skipLogValidation;
		}

		public void setSkipLogValidation(boolean skipLogValidation) {
			this.skipLogValidation = skipLogValidation;
		}

		public boolean isTestMode() {
			return testMode;
		}

		/**
		 * The parameter is named realData, but its value goes into testMode unchanged, so passing
		 * true turns test mode on.
		 */
		public void setTestMode(boolean realData) {
			this.testMode = realData;
		}

		public String getOriginalFileName() {
			return originalFileName;
		}

		public void setOriginalFileName(String originalFileName) {
			this.originalFileName = originalFileName;
		}

		/**
		 * Leaves every field at its declared default: originInfo "", originID 0, an empty history
		 * and priority 0.
		 */
		public ReportTO()
		{
		}
		
		/**
		 * Constructor
		 * 
		 * @param originInfo string representing information about source of report
		 * @param originID source of report
		 * @param reportStatus status of report
		 */
		public ReportTO( String originInfo, short originID, short reportStatus ) 
		{
			// Unlike setOriginInfo, this stores originInfo with no null-to-empty conversion.
			this.originInfo = originInfo;
			this.originID = originID;
			this.status = reportStatus;
		}

		public String getFileName() {

			return fileName;
		}

		public void setFileName(String fileName) {

			this.fileName = fileName;
		}

		public InputStream getInputStream() {

			return inputStream;
		}

		public void setInputStream(InputStream inputStream) {

			this.inputStream = inputStream;
		}

		public short getOriginID() {
			
			return originID;
		}

		public void setOriginID(short origin) {
			
			this.originID = origin;
		}

		/**
		 * Accessor names say ReportStatus, but they read and write the field status.
		 */
		public short getReportStatus() {

			return status;
		}

		public void setReportStatus(short status) {

			this.status = status;
		}
	
		public String getOriginInfo() {

			return originInfo;
		}

		public void setOriginInfo(String originInfo) {

			// Example: setOriginInfo(null) stores "", so getOriginInfo returns "".
			this.originInfo = originInfo != null ? originInfo : "";
		}
	
		public long getId() {

			return id;
		}
	
		public void setId(long id) {

			this.id = id;
		}

		/**
		 * Returns the stored list itself, so callers that add to it change this report's history
		 * directly.
		 */
		public List getHistory() {
		
			return this.history;
		}

		public void setHistory(List history) {
		
			this.history = history;
		}
		
		public KampanTO getKampan() {
			
			return kampan;
		}

		public void setKampan(KampanTO kampan) {
			
			this.kampan = kampan;
		}
		
		public long getReportKey() {
			
			return reportKey;
		}

		public void setReportKey(long key) {
			
			this.reportKey = key;
		}

		/**
		 * Returns null until setErrors is called; the same holds for getWarnings.
		 */
		public List getErrors() {

			return errors;
		}
		
		public List getWarnings() {
			
			return warnings;
		}

		public void setErrors(List errors) {

			this.errors = errors;
		}
		
		public void setWarnings(List warnings) {

			this.warnings = warnings;
		}
		
		public String getIcoPredkladatele() {
		
			return this.icoPredkladatele;
		}

		public void setIcoPredkladatele( String icoPredkladatele ) {

			this.icoPredkladatele = icoPredkladatele;
		}

		public short getOutputType() {
			
			return outputType;
		}

		public void setOutputType(short outputType) {
			
			this.outputType = outputType;
		}

		public boolean isLocal() {
			return local;
		}

		public void setLocal(boolean local) {
			
			this.local = local;
		}		
		
		/**
		 * Information about poskytovatel
		 * @return descriptive information about poskytovatel
		 */
		public String getPoskytovatelInfo() {
			
			return this.poskytovatelInfo;
		}
		
		/**
		 * Set description information about poskytovatel
		 * @param poskytovatelInfo - informations about poskytovatel
		 * 
		 */
		public void setPoskytovatelInfo( String poskytovatelInfo ) {
			
			this.poskytovatelInfo = poskytovatelInfo;
		}
		

		public void setPriority(Integer priority) {
			
			this.priority = priority;
		}

		public Integer getPriority() {
			
			return priority;
		}
}
