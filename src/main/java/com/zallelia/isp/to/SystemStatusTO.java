package com.zallelia.isp.to;

/**
 * Holds a snapshot of system capacity and workload: free and total pairs for disk, memory and
 * tablespace, plus counts of pending, processing and processed reports. All values are longs that
 * default to 0, with no unit or consistency check, so free can be set above total. The accessors
 * come before the field declarations.
 */
public class SystemStatusTO 
{
	public long getDiskFree() {
	
		return diskFree;
	}

	public long getDiskTotal() {
	
		return diskTotal;
	}

	public long getMemFree() {
	
		return memFree;
	}

	public long getMemTotal() {
	
		return memTotal;
	}

	public long getTablespaceFree() {
	
		return tablespaceFree;
	}

	public long getTablespaceTotal() {
	
		return tablespaceTotal;
	}

	public void setDiskFree(long diskFree) {
	
		this.diskFree = diskFree;
	}

	public void setDiskTotal(long diskTotal) {
	
		this.diskTotal = diskTotal;
	}

	public void setMemFree(long memFree) {
	
		this.memFree = memFree;
	}

	public void setMemTotal(long memTotal) {
	
		this.memTotal = memTotal;
	}

	public void setTablespaceFree(long tablespaceFree) {
	
		this.tablespaceFree = tablespaceFree;
	}

	public void setTablespaceTotal(long tablespaceTotal) {
	
		this.tablespaceTotal = tablespaceTotal;
	}

	public long getReportsPending() {
	
		return reportsPending;
	}

	public long getReportsProcessed() {
	
		return reportsProcessed;
	}

	public long getReportsProcessing() {
	
		return reportsProcessing;
	}

	public void setReportsPending(long reportsPending) {
	
		this.reportsPending = reportsPending;
	}

	public void setReportsProcessed(long reportsProcessed) {
	
		this.reportsProcessed = reportsProcessed;
	}

	public void setReportsProcessing(long reportsProcessing) {
	
		this.reportsProcessing = reportsProcessing;
	}

	/**
	 * The free and total fields are independent; nothing here derives used space or a percentage
	 * from them.
	 */
	private long diskFree;
	private long diskTotal;
	private long memFree;
	private long memTotal;
	private long tablespaceFree;
	private long tablespaceTotal;
	/**
	 * Three separate report counters; nothing checks that they add up to any total.
	 */
	private long reportsPending;
	private long reportsProcessing;
	private long reportsProcessed;
}
