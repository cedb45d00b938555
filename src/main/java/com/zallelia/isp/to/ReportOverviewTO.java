/*
 * Summarizes one report as a short state code plus error and warning counts. All three are
 * primitives that default to 0 and are set separately, so nothing keeps the counts consistent with
 * the state.
 */
package com.zallelia.isp.to;

public class ReportOverviewTO 
{
	private short reportState;
	
		public long getErrorCount() {
		
			return errorCount;
		}
	
		public short getReportState() {
		
			return reportState;
		}
	
		public long getWarningCount() {
		
			return warningCount;
		}
	
		public void setErrorCount(long errorCount) {
		
			this.errorCount = errorCount;
		}
	
		public void setReportState(short reportState) {
		
			this.reportState = reportState;
		}
	
		public void setWarningCount(long warningCount) {
		
			this.warningCount = warningCount;
		}
		
		private long errorCount;
		private long warningCount;
}
