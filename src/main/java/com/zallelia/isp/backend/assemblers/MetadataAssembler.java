/*
 * Copies report metadata between ReportTO and LocalMetadataTO. Both methods share ten plain
 * fields, and only the forward direction also carries the campaign, as an ID.
 */
package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.to.LocalMetadataTO;
import com.zallelia.isp.to.ReportTO;

public class MetadataAssembler
{
	public static void simpleMetadata(ReportTO src, LocalMetadataTO dst)
	{
		dst.setFileName(src.getFileName());
		dst.setIcoPredkladatele(src.getIcoPredkladatele());
		dst.setOriginalFileName(src.getOriginalFileName());
		dst.setOriginID(src.getOriginID());
		dst.setOriginInfo(src.getOriginInfo());
		dst.setOutputType(src.getOutputType());
		dst.setReportKey(src.getReportKey());
		dst.setReportStatus(src.getReportStatus());
		dst.setTestMode(src.isTestMode());
		dst.setSkipLogValidation(src.isSkipLogValidation());

		// Defaults campaignID to -1 so that a report with no campaign still gets a value; a report
		// whose kampan has id 42 ends with 42.
		dst.setCampaignID(-1L);
		if (src.getKampan() != null)
		{
			dst.setCampaignID(src.getKampan().getId());
		}
	}

	/**
	 * Copies the ten shared fields back; the campaign is not restored, so dst's kampan stays as it
	 * was.
	 */
	public static void simpleReport(LocalMetadataTO src, ReportTO dst)
	{
		dst.setFileName(src.getFileName());
		dst.setIcoPredkladatele(src.getIcoPredkladatele());
		dst.setOriginalFileName(src.getOriginalFileName());
		dst.setOriginID(src.getOriginID());
		dst.setOriginInfo(src.getOriginInfo());
		dst.setOutputType(src.getOutputType());
		dst.setReportKey(src.getReportKey());
		dst.setReportStatus(src.getReportStatus());
		dst.setTestMode(src.isTestMode());
		dst.setSkipLogValidation(src.isSkipLogValidation());
	}
}
