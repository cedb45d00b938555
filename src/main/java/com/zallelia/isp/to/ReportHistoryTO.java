/*
 * Records one change to a report: a Calendar time, a changeBy string, a status id and a reference
 * to the ReportTO it belongs to. The fields are set independently, and none of them is filled in
 * automatically.
 */
package com.zallelia.isp.to;

import java.util.Calendar;

public class ReportHistoryTO 
{
	private Calendar changeDate;

		public String getChangeBy() {
			return changeBy;
		}
		public void setChangeBy(String changeBy) {
			this.changeBy = changeBy;
		}
		public Calendar getChangeDate() {
			return changeDate;
		}
		public void setChangeDate(Calendar changeDate) {
			this.changeDate = changeDate;
		}
	private String changeBy;
	
	private long statusID;

		public long getStatusID() {

			return statusID;
		}

		/**
		 * The parameter is named statusDetail, but it is stored unchanged as statusID.
		 */
		public void setStatusID(long statusDetail) {

			this.statusID = statusDetail;
		}
		
		/**
		 * Held by reference only; setting it does not add this entry to the report's history list.
		 */
		private ReportTO reportTO;
		
		public ReportTO getReportTO() {

			return reportTO;
		}

		public void setReportTO(ReportTO reportTO) {

			this.reportTO = reportTO;
		}
}
