package com.zallelia.isp.util;

import java.util.List;

import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.mapper.Mapper;

/**
 * XStream converter for lists: each item is written as an element named by the mapper.
 */
public class ListConverter extends CollectionConverter {

	/**
	 * @param mapper mapper of the XStream instance
	 */
	public ListConverter(Mapper mapper) {
		super(mapper);
	}

	/**
	 * Converts every kind of list.
	 */
	public boolean canConvert(Class type) {
		return type != null && List.class.isAssignableFrom(type);
	}
}
