/*
 * Holds optional lower and upper report-status bounds as nullable Short values. Both start null,
 * and nothing checks that minStatus is at most maxStatus.
 */
package com.zallelia.isp.to;

public class ReportFilterTO 
{
	private Short minStatus;

		public Short getMaxStatus() {
			
			return maxStatus;
		}

		public Short getMinStatus() {
			
			return minStatus;
		}

		public void setMaxStatus(Short maxStatus) {
			
			this.maxStatus = maxStatus;
		}

		public void setMinStatus(Short minStatus) {
			
			this.minStatus = minStatus;
		}

	private Short maxStatus;
}
