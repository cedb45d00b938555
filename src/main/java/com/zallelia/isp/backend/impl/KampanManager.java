/*
 * Serves a single campaign, read once from the bundled kampan.xml resource when the class is
 * initialised and held in the public static KAMPAN field. Every read method returns that same
 * instance, or a new list holding only it, whatever id, type, name or filter is passed. create,
 * update and deleteByPK throw AbstractMethodError.
 */
package com.zallelia.isp.backend.impl;

import com.zallelia.isp.backend.IKampanManager;
import com.zallelia.isp.backend.assemblers.KampanAssembler;
import com.zallelia.isp.exception.DuplicateElementException;
import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.PersistenceException;
import com.zallelia.isp.exception.SecondActiveElementException;
import com.zallelia.isp.pojo.KampanPOJO;
import com.zallelia.isp.to.KampanFilterTO;
import com.zallelia.isp.to.KampanTO;
import com.zallelia.isp.util.ImportExportUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * LCP replacement for KampanManager.
 */
public class KampanManager implements IKampanManager {

	/**
	 * Class logger.
	 */
	private static final Logger LOG = Logger.getLogger( KampanManager.class );

	/**
	 * The single campaign, loaded from the bundled kampan.xml resource.
	 */
	public static final KampanTO KAMPAN = new KampanTO();

	static {
		// This runs once at class initialisation. A runtime exception here stops initialisation,
		// so KampanManager then cannot be used at all.
		InputStream is = KampanManager.class.getResourceAsStream( "/com/zallelia/isp/data/kampan.xml" );
		List list = ( List ) ImportExportUtils.doImportFromXML( is );
		// Only the first element of the imported list is read. KAMPAN is passed to the assembler
		// as the target, so the final field keeps its one instance.
		KampanPOJO pojo = ( KampanPOJO ) list.get( 0 );
		KampanAssembler.simpleTo( pojo, KAMPAN );
	}

	/**
	 * No-args constructor.
	 */
	public KampanManager() {
	}

	/**
	 * {@inheritDoc}
	 */
	public long create( KampanTO kampan ) throws DuplicateElementException, SecondActiveElementException,
			PersistenceException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void deleteByPK( long id ) throws ElementNotFoundException, PersistenceException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public KampanTO findByPK( long id ) throws ElementNotFoundException {
		// The id is ignored and no ElementNotFoundException is thrown; every caller receives the
		// shared instance, not a copy.
		return KAMPAN;
	}

	/**
	 * {@inheritDoc}
	 */
	public KampanTO getActive() throws ElementNotFoundException {
		return KAMPAN;
	}

	/**
	 * {@inheritDoc}
	 */
	public KampanTO getActive( int type ) throws ElementNotFoundException {
		return KAMPAN;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getAll( KampanFilterTO kampanFilter ) {
		// A fresh list is built on each call, so a caller may change the list without affecting
		// others, although its element is the shared KAMPAN.
		List res = new ArrayList();
		res.add( KAMPAN );
		return res;
	}

	/**
	 * {@inheritDoc}
	 */
	public KampanTO get( int type, String name ) throws ElementNotFoundException {
		return KAMPAN;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getAll( int type ) {
		List res = new ArrayList();
		res.add( KAMPAN );
		return res;
	}

	/**
	 * {@inheritDoc}
	 */
	public KampanTO getLatest() throws ElementNotFoundException {
		return KAMPAN;
	}

	/**
	 * {@inheritDoc}
	 */
	public KampanTO getLatest( int type ) throws ElementNotFoundException {
		return KAMPAN;
	}

	/**
	 * {@inheritDoc}
	 */
	public void update( KampanTO kampan ) throws ElementNotFoundException, DuplicateElementException,
			SecondActiveElementException, PersistenceException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

}
