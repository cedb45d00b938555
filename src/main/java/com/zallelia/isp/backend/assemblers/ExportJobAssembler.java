/*
 * Converts export job records between the ExportJobPOJO and ExportJobTO forms field by field, in
 * both directions, and turns a list of POJOs into a list of new TOs.
 */
package com.zallelia.isp.backend.assemblers;

import com.zallelia.isp.pojo.ExportJobPOJO;
import com.zallelia.isp.to.ExportJobTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExportJobAssembler
{
	public static void simpleExportJobTo(ExportJobPOJO src, ExportJobTO dst)
	{
		dst.setId(src.getId());
		dst.setCreated(src.getCreated());
		dst.setFieldsCount(src.getFieldsCount());
		dst.setFileName(src.getFileName());
		dst.setIcoFrom(src.getIcoFrom());
		dst.setIcoTo(src.getIcoTo());
		dst.setOutputType(src.getOutputType());
		dst.setStatus(src.getStatus());
		dst.setUserName(src.getUserName());
		dst.setWhat(src.getWhat());
		dst.setFilter(src.getFilter());
		dst.setRemove(src.isRemove());
	}

	/**
	 * Copies the same fields as simpleExportJobTo except id, so dst keeps whatever id it already
	 * has.
	 */
	public static void simpleExportJobPojo(ExportJobTO src, ExportJobPOJO dst)
	{
		dst.setCreated(src.getCreated());
		dst.setFieldsCount(src.getFieldsCount());
		dst.setFileName(src.getFileName());
		dst.setIcoFrom(src.getIcoFrom());
		dst.setIcoTo(src.getIcoTo());
		dst.setOutputType(src.getOutputType());
		dst.setStatus(src.getStatus());
		dst.setUserName(src.getUserName());
		dst.setWhat(src.getWhat());
		dst.setFilter(src.getFilter());
		dst.setRemove(src.isRemove());
	}

	/**
	 * Returns a new list in src order. An empty src gives an empty list, and any element that is
	 * not an ExportJobPOJO throws ClassCastException.
	 */
	public static List simpleExportJobToList(List src)
	{
		List result = new ArrayList();
		for (Iterator iter = src.iterator(); iter.hasNext();)
		{
			ExportJobPOJO element = (ExportJobPOJO) iter.next();
			ExportJobTO to = new ExportJobTO();
			simpleExportJobTo(element, to);
			result.add(to);
		}
		return result;
	}
}
