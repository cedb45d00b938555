/*
 * Declares storage and lookup of campaigns as KampanTO values keyed by a long, together with the
 * status and type codes they use.
 */
package com.zallelia.isp.backend;

import com.zallelia.isp.exception.BackendLogicException;
import com.zallelia.isp.exception.DuplicateElementException;
import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.PersistenceException;
import com.zallelia.isp.exception.SecondActiveElementException;
import com.zallelia.isp.to.KampanFilterTO;
import com.zallelia.isp.to.KampanTO;

import java.util.List;

public interface IKampanManager {

    /**
     * Status codes run from 1 to 5; no 0 value is defined here.
     */
    public static final short STATUS_NEW = 1;
    public static final short STATUS_PREPARING = 2;
    public static final short STATUS_ACTIVE = 3;
    public static final short STATUS_FINISHED = 4;
    public static final short STATUS_BACKUP = 5;

    /**
     * Declared as short, while the lookups take kampanType as an int, so these constants widen
     * when passed.
     */
    public static final short TYPE_ISP = 0;
    public static final short TYPE_P204 = 1;

    KampanTO findByPK(long kampanId) throws ElementNotFoundException;

    KampanTO getActive(int kampanType) throws ElementNotFoundException;

    KampanTO getLatest(int kampanType) throws ElementNotFoundException;

    KampanTO get(int kampanType, String code) throws ElementNotFoundException;

    /**
     * create returns the new long key. It and update also declare SecondActiveElementException
     * besides the duplicate and persistence failures.
     */
    long create(KampanTO code) throws DuplicateElementException,
                                      SecondActiveElementException,
                                      PersistenceException;

	void update(KampanTO code) throws ElementNotFoundException,
			DuplicateElementException, SecondActiveElementException,
			PersistenceException, BackendLogicException;

	void deleteByPK(long pk) throws ElementNotFoundException, PersistenceException;

    List getAll(KampanFilterTO filterTO);

    List getAll(int type);

}
