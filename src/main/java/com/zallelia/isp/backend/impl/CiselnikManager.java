/*
 * Answers code-list lookups from in-memory tables that the DAO classes expose through static
 * getDatabase() calls, each queried by a String key. Apart from findCodeCZNACE, the find methods
 * build a key, usually by joining their arguments with "|", cast the value found and report
 * whether one exists, logging the outcome at debug level. The tariff methods return a stored
 * amount or a stored maximum instead. Overloads taking an extra aa0130 argument drop it and
 * delegate to the shorter form. Every list, import, export and update method throws
 * AbstractMethodError, so only the lookups have behaviour, and the class keeps no state of its own
 * beyond the logger.
 */
package com.zallelia.isp.backend.impl;

import com.zallelia.isp.backend.ICiselnikManager;
import com.zallelia.isp.dao.KodNUTSDao;
import com.zallelia.isp.dao.KodPostaveniVZamestnaniDao;
import com.zallelia.isp.dao.KodStatuDao;
import com.zallelia.isp.dao.KodStupneNejvyssihoDosazenoVzdelaniDao;
import com.zallelia.isp.dao.PravniFormaSubjektuDao;
import com.zallelia.isp.dao.TarifDao;
import com.zallelia.isp.dao.ZamestnaniDao;
import com.zallelia.isp.exception.InvalidExportFileException;
import com.zallelia.isp.exception.InvalidImportFileException;
import com.zallelia.isp.pojo.AA0138POJO;
import com.zallelia.isp.pojo.KodNUTSPOJO;
import com.zallelia.isp.pojo.KodPostaveniVZamestnaniPOJO;
import com.zallelia.isp.pojo.KodStatuPOJO;
import com.zallelia.isp.pojo.KodStupneNejvyssihoDosazenoVzdelaniPOJO;
import com.zallelia.isp.pojo.PravniFormaSubjektuPOJO;
import com.zallelia.isp.pojo.ZamestnaniPOJO;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * LCP replacement for CiselnikManager.
 */
public class CiselnikManager implements ICiselnikManager {

	/**
	 * Class logger.
	 */
	private static final Logger LOG = Logger.getLogger( CiselnikManager.class );

	/**
	 * No-args constructor.
	 */
	public CiselnikManager() {
	}

	/**
	 * {@inheritDoc}
	 */
	public List getZamestnani() {
		// Like the other list getters and every import, export and update method in this class,
		// this throws AbstractMethodError at once, so callers of this implementation cannot use
		// it.
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importZamestnani( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importZamestnaniCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportZamestnani( OutputStream out ) {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportZamestnaniCsv( OutputStream out ) throws InvalidExportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findZamestnani( String forma, int ispType ) {
		// The key is the two arguments joined by "|": forma "A" with ispType 2 gives "A|2", so a
		// match needs the stored key to use the same decimal form of the int.
		ZamestnaniPOJO zam = ( ZamestnaniPOJO ) ZamestnaniDao.getDatabase().get( forma + "|" + ispType );
		// Only presence is tested and the fetched object is never read, although the cast would
		// throw ClassCastException if the stored value were of another type.
		if( zam != null ) {
			LOG.debug( "Zamestnani - Verified" );
			return true;
		}
		LOG.debug( "Zamestnani - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getKodStatu() {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodStatu( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodStatuCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodStatu( OutputStream out ) {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodStatuCsv( OutputStream out ) throws InvalidExportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findKodStatu( String kod ) {
		// kod is used unchanged as the key, so case and spacing must match the stored entry
		// exactly.
		KodStatuPOJO stat = ( KodStatuPOJO ) KodStatuDao.getDatabase().get( kod );
		if( stat != null ) {
			LOG.debug( "KodStatu - Verified" );
			return true;
		}
		LOG.debug( "KodStatu - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getKodPostaveniVZamestnani() {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodPostaveniVZamestnani( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodPostaveniVZamestnaniCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodPostaveniVZamestnani( OutputStream out ) {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodPostaveniVZamestnaniCsv( OutputStream out ) throws InvalidExportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findKodPostaveniVZamestnani( String kod ) {
		// The single-argument form looks up kod alone, while the overload below appends "|" and
		// ispType, so the two forms reach different keys in the same table.
		KodPostaveniVZamestnaniPOJO pvz = ( KodPostaveniVZamestnaniPOJO ) KodPostaveniVZamestnaniDao.getDatabase()
				.get( kod );
		if( pvz != null ) {
			LOG.debug( "KodPostaveniVZamestnani - Verified" );
			return true;
		}
		LOG.debug( "KodPostaveniVZamestnani - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findKodPostaveniVZamestnani( String aa0091, int ispType ) {
		// aa0091 "X" with ispType 1 gives the key "X|1".
		KodPostaveniVZamestnaniPOJO pvz = ( KodPostaveniVZamestnaniPOJO ) KodPostaveniVZamestnaniDao.getDatabase()
				.get( aa0091 + "|" + ispType );
		if( pvz != null ) {
			LOG.debug( "KodPostaveniVZamestnani - Verified" );
			return true;
		}
		LOG.debug( "KodPostaveniVZamestnani - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getKodNUTS() {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodNUTS( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodNUTSCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodNUTS( OutputStream out ) {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodNUTSCsv( OutputStream out ) throws InvalidExportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findCodeCZNACE( String code ) {
		// Throws instead of answering false, so it cannot serve as a lookup the way the other find
		// methods do.
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findKodNUTS( String kod ) {
		// This is the same presence check as the other find methods, against the NUTS table keyed
		// by the raw code.
		KodNUTSPOJO nuts = ( KodNUTSPOJO ) KodNUTSDao.getDatabase().get( kod );
		if( nuts != null ) {
			LOG.debug( "KodNUTS - Verified" );
			return true;
		}
		LOG.debug( "KodNUTS - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getKodStupneNejvyssihoDosazenoVzdelani() {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodStupneNejvyssihoDosazenoVzdelani( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importKodStupneNejvyssihoDosazenoVzdelaniCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodStupneNejvyssihoDosazenoVzdelani( OutputStream out ) {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportKodStupneNejvyssihoDosazenoVzdelaniCsv( OutputStream out ) throws InvalidExportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findKodStupneNejvyssihoDosazenoVzdelani( char kod ) {
		// The char becomes a one-character String because the table is keyed by String; kod 'M'
		// looks up "M".
		KodStupneNejvyssihoDosazenoVzdelaniPOJO snv = ( KodStupneNejvyssihoDosazenoVzdelaniPOJO ) KodStupneNejvyssihoDosazenoVzdelaniDao
				.getDatabase().get( String.valueOf( kod ) );
		if( snv != null ) {
			LOG.debug( "KodStupneNejvyssihoDosazenoVzdelani - Verified" );
			return true;
		}
		LOG.debug( "KodStupneNejvyssihoDosazenoVzdelani - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void importTarifs( InputStream in ) throws InvalidImportFileException {
		// The tariff import and export methods throw as well, so within this class the tariff
		// table is only read through TarifDao.
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importTarifsCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportTarifs( OutputStream out ) {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportTarifsCsv( OutputStream out ) throws InvalidExportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findTarif( String ispType, short aa0127, short aa0128, short aa0129, long aa0138 ) {
		// The key joins ispType and the three shorts with "|"; ispType "1" with 3, 2 and 0 gives
		// "1|3|2|0".
		String find = ispType + "|" + aa0127 + "|" + aa0128 + "|" + aa0129;
		AA0138POJO aa138 = ( AA0138POJO ) TarifDao.getDatabase().get( find );
		if( aa138 != null ) {
			LOG.debug( "KodPostaveniVZamestnani - Verified" );
			return true;
		}
		LOG.debug( "KodPostaveniVZamestnani - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public long getTarif( String ispType, short aa0127, short aa0128, short aa0129 ) {
		// This builds the same key as findTarif, so the two methods agree on which entries exist.
		String find = ispType + "|" + aa0127 + "|" + aa0128 + "|" + aa0129;
		AA0138POJO aa138 = ( AA0138POJO ) TarifDao.getDatabase().get( find );
		if( aa138 != null ) {
			return aa138.getAa0138();
		}
		// A missing entry yields 0, so from the return value alone a caller cannot tell a missing
		// tariff from a stored amount of 0.
		return 0L;
	}

	/**
	 * {@inheritDoc}
	 */
	public short findMaxAA0129( String ispType ) {
		// The key is ispType followed by "| maxAA0129", with a space after the pipe, so ispType
		// "1" gives "1| maxAA0129". The value is cast to Short and unboxed with no null check, so
		// the table must hold this entry for every ispType passed in.
		short maxAA0129 = ( ( Short ) TarifDao.getDatabase().get( ispType + "| maxAA0129" ) ).shortValue();
		// The code treats -1 as meaning no maximum; it logs that case and still returns -1 to the
		// caller unchanged.
		if( maxAA0129 == -1) {
			LOG.debug( "No max of AA0129 - kod zvyseni" );
		}
		return maxAA0129;
	}

	/**
	 * {@inheritDoc}
	 */
	public short findMaxAA0128( String ispType ) {
		// This follows the same pattern as findMaxAA0129 with the suffix "| maxAA0128"; ispType
		// "2" gives "2| maxAA0128".
		short maxAA0128 = ( ( Short ) TarifDao.getDatabase().get( ispType + "| maxAA0128" ) ).shortValue();
		if( maxAA0128 == -1) {
			LOG.debug( "No max of AA0128 - stupen " );
		}
		return maxAA0128;
	}

	/**
	 * {@inheritDoc}
	 */
	public short findMaxAA0127( String ispType ) {
		// The key suffix is "| maxAA0127", and the same rules on the stored Short and on the -1
		// value apply.
		short maxAA0127 = ( ( Short ) TarifDao.getDatabase().get( ispType + "| maxAA0127" ) ).shortValue();
		if( maxAA0127 == -1) {
			LOG.debug( "No max of AA0127 - trida " );
		}
		return maxAA0127;
	}

	/**
	 * {@inheritDoc}
	 */
	public long getTarif( String ispType, short aa0130, short aa0127, short aa0128, short aa0129 ) {
		// The table is already chosen by ispType, so AA0130 adds nothing to the key.
		return getTarif( ispType, aa0127, aa0128, aa0129 );
	}

	/**
	 * {@inheritDoc}
	 */
	public short findMaxAA0129( String ispType, short aa0130 ) {
		// aa0130 is dropped, so for a given ispType the result is the same whatever aa0130 is
		// passed.
		return findMaxAA0129( ispType );
	}

	/**
	 * {@inheritDoc}
	 */
	public short findMaxAA0128( String ispType, short aa0130 ) {
		// Delegates with aa0130 dropped, as the findMaxAA0129 overload above does.
		return findMaxAA0128( ispType );
	}

	/**
	 * {@inheritDoc}
	 */
	public short findMaxAA0127( String ispType, short aa0130 ) {
		return findMaxAA0127( ispType );
	}

	/**
	 * {@inheritDoc}
	 */
	public short findMaxAA0128( String ispType, short aa0130, short aa0127, short aa0129 ) {
		// The narrower maximum is keyed under the per-type one: ispType "1", aa0127 3 and aa0129 0
		// give "1| maxAA0128|3|0", with a space only after the first pipe. aa0130 is not part of
		// the key.
		Short max = ( Short ) TarifDao.getDatabase().get( ispType + "| maxAA0128|" + aa0127 + "|" + aa0129 );
		// Unlike the per-type maxima, this form checks for null and maps a missing entry to -1,
		// the same value the other findMax methods log as no maximum.
		if( max == null ) {
			LOG.debug( "No max of AA0128 - stupen for trida " + aa0127 + " and zvyseni " + aa0129 );
			return -1;
		}
		return max.shortValue();
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportPravniFormySubjektu( OutputStream out ) {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void exportPravniFormySubjektuCsv( OutputStream out ) throws InvalidExportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findPravniFormaSubjektu( String forma, boolean isPredkladatel ) {
		// The boolean is appended as text, so forma "112" with true looks up "112|true", and the
		// true and false entries for one forma are separate.
		PravniFormaSubjektuPOJO pravni = ( PravniFormaSubjektuPOJO ) PravniFormaSubjektuDao.getDatabase()
				.get( forma + "|" + isPredkladatel );
		if( pravni != null ) {
			LOG.debug( "PravniFormaSubjektu - Verified" );
			return true;
		}
		LOG.debug( "PravniFormaSubjektu - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean findPravniFormaSubjektu( String forma ) {
		// Without the flag the raw forma is the key, which is a different entry from both
		// "forma|true" and "forma|false".
		PravniFormaSubjektuPOJO pravni = ( PravniFormaSubjektuPOJO ) PravniFormaSubjektuDao.getDatabase().get( forma );
		if( pravni != null ) {
			LOG.debug( "PravniFormaSubjektu - Verified" );
			return true;
		}
		LOG.debug( "PravniFormaSubjektu - Not verified" );
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getPravniFormySubjektu() {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importPravniFormySubjektu( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importPravniFormySubjektuCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public List getTarifItems() {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void updatePravniFormySubjektu( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void updatePravniFormySubjektuCsv( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

	/**
	 * {@inheritDoc}
	 */
	public void importCZNACE( InputStream in ) throws InvalidImportFileException {
		throw new AbstractMethodError( "This method is not implemented for LCP." );
	}

    /**
     * {@inheritDoc}
     */
    public void updateZamestnani( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );
    }

    /**
     * {@inheritDoc}
     */
    public void updateZamestnaniCsv( InputStream in ) throws InvalidImportFileException {

        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodStatu( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodStatuCsv( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodPostaveniVZamestnani( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodPostaveniVZamestnaniCsv( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodNUTS( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodNUTSCsv( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodStupneNejvyssihoDosazenoVzdelani( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateKodStupneNejvyssihoDosazenoVzdelaniCsv( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateTarifs( InputStream in ) throws InvalidImportFileException {
        // The update methods for every table throw too, so the tables behind the find methods
        // cannot be changed through this class.
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }

    /**
     * {@inheritDoc}
     */
    public void updateTarifCsv( InputStream in ) throws InvalidImportFileException {
        throw new AbstractMethodError( "This method is not implemented for LCP." );

    }
}
