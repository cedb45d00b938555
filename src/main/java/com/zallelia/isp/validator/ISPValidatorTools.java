/*
 * Validation rules for ISP submissions. An ISPTO holds employers (ZamestnavatelTO), and each
 * employer holds employees (ZamestnanecTO); the rules compare their AA-coded fields with each
 * other, with codebook and tariff lookups, and with the organization registry and campaigns.
 * Field-level helpers (validateStringLength, validateNUTS, validateEmail and the ES codes) throw
 * ISPValidatorException or ISPValidatorWarning for a single value. The record-level entry points
 * validateSyntax, validateEmployeeIntegrity and validateRef instead append ParseError objects to
 * error and warning lists supplied by the caller. Many rules branch on isp.getMode() (ISP, mode 4,
 * ISSPR, ISPVP) and on isNewFormat, which choose message keys, thresholds and the fields that are
 * summed. The constructor must run before any rule that reaches a manager or the format flags,
 * because those read the static singleton set there.
 */
package com.zallelia.isp.validator;

import com.zallelia.isp.backend.ICiselnikManager;
import com.zallelia.isp.backend.IKampanManager;
import com.zallelia.isp.backend.IPredkladatelManager;
import com.zallelia.isp.backend.IRegistrOrganizaciManager;
import com.zallelia.isp.exception.ElementNotFoundException;
import com.zallelia.isp.exception.ISPValidatorException;
import com.zallelia.isp.exception.ISPValidatorWarning;
import com.zallelia.isp.exception.NoActiveElementException;
import com.zallelia.isp.parser.ISPParserConstants;
import com.zallelia.isp.parser.ParseError;
import com.zallelia.isp.to.ISPTO;
import com.zallelia.isp.to.KampanTO;
import com.zallelia.isp.to.OrganizaceTO;
import com.zallelia.isp.to.ZamestnanecTO;
import com.zallelia.isp.to.ZamestnavatelTO;
import com.zallelia.isp.util.ZamestnavatelID;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Tools for ISPValidator
 *
 */
public class ISPValidatorTools {
	private static final Logger LOG = Logger.getLogger(ISPValidatorTools.class);

	/**
	 * Codebook manager used for tariffs, maximum AA0127/AA0128/AA0129 levels, and NUTS,
	 * legal-form, state and occupation lookups. The static rules reach it through getInstance().
	 */
	private ICiselnikManager ciselnikManager;
	/**
	 * Registry manager used by ER202, ER206, ER214 and isWithoutTarifCheck to find organizations
	 * by submitter ICO, AA0017, AA0113 and campaign id.
	 */
	private IRegistrOrganizaciManager roManager;
	/**
	 * Campaign manager, used here only by isWithoutTarifCheck to fetch the active campaign of ISP
	 * type.
	 */
	private IKampanManager kampanManager;
	private IPredkladatelManager predkladatelManager;
	/**
	 * Format switches for ISSPR and ISPVP. For those two modes isNewFormat returns these flags
	 * instead of testing the year.
	 */
	private boolean issPrNewFormat;
	private boolean ispVpNewFormat;

	/**
	 * Set by every constructor call, so the most recently constructed instance wins. getInstance
	 * and isNewFormat read it.
	 */
	private static ISPValidatorTools singleton;
	/**
	 * AA0017 values of employers that are excused from the AA1586 report in EL051 and, for
	 * new-format ISP rows without AA0129, from EL079.
	 */
	private static Set IC_EXCLUDED_FROM_TARIFF_CHECK = new HashSet() {
		{
			add("48136000");
			add("00006572");
			add("63839407");
			add("68403569");
			add("49370227");
		}
	};

	/**
	 * Throws with an explanatory message instead of returning null, so a missing configuration
	 * surfaces at the first rule that needs a manager or flag.
	 */
	public static ISPValidatorTools getInstance() {
		if (singleton == null) {
			throw new NullPointerException("ISPValidator tools singleton is not initialized yet. Check your configuration.");
		}
		return singleton;
	}

	/**
	 * Creates the tools and registers them as the singleton instance.
	 * 
	 * @param ciselnikManager
	 * @param roManager
	 * @param kampanManager
	 * @param predkladatelManager
	 * @param issPrNewFormat
	 * @param ispVpNewFormat
	 */
	public ISPValidatorTools(ICiselnikManager ciselnikManager, IRegistrOrganizaciManager roManager,
			IKampanManager kampanManager, IPredkladatelManager predkladatelManager, boolean issPrNewFormat,
			boolean ispVpNewFormat) {
		super();
		LOG.debug("ISPValidatorTools(): ...");

		this.ciselnikManager = ciselnikManager;
		this.roManager = roManager;
		this.kampanManager = kampanManager;
		this.predkladatelManager = predkladatelManager;
		this.issPrNewFormat = issPrNewFormat;
		this.ispVpNewFormat = ispVpNewFormat;

		// Publishing this instance is what makes the static rules use these managers and flags;
		// constructing another instance later replaces them for all callers.
		singleton = this;
	}

	/**
	 * Checks if ICO algorithm is met or not
	 * 
	 * @param ico
	 * @return true if it is ico, false otherwise
	 */
	public static boolean validateICOalgorithm(long ico) {
		LOG.debug("validateICOalgorithm(): ...");

		// ICO has more than 8 digits
		if (ico > 99999999) {
			LOG.debug("ICO nema 8 mist");
			return false;
		}
		// The last decimal digit is the check digit. The remaining digits are weighted from the
		// right, starting at 2, so a value with fewer than eight digits behaves as if padded with
		// leading zeros, which add nothing to the sum.
		long porCislo = ico / 10;
		long kontrCislo = ico % 10;

		LOG.debug("kontrolni cislo=" + kontrCislo);

		// compute CRC
		long crc = 0;
		int i = 1;
		while (porCislo > 0) {
			long j = porCislo % 10;
			porCislo = porCislo / 10;
			i++;
			crc = crc + i * j;
		}
		// Maps the weighted sum to one digit: remainder 0 gives 11 and then 1, remainder 1 gives
		// 10 and then 0, and any other remainder r gives 11 - r. For 12345679 the sum over 1234567
		// is 7*2+6*3+5*4+4*5+3*6+2*7+1*8 = 112; 112 % 11 = 2, so crc = 9, which matches the last
		// digit.
		crc = 11 - (crc % 11);
		if (crc == 11) {
			crc = 1;
		} else if (crc == 10) {
			crc = 0;
		}
		LOG.debug("CRC=" + crc);

		return crc == kontrCislo;
	}

	public static void validateEL031ISP(ISPTO isp, List errors) {

		// A parse failure or a null ICO ends up in the catch, so non-numeric input is reported as
		// EL031 in the same way as a failed checksum. Only a passing checksum skips the error.
		try {
			boolean res = validateICOalgorithm(Long.parseLong((isp.getICOpredkladatele())));
			if (res)
				return;
		} catch (Throwable e) {
			// nothing
		}
		errors.add(new ParseError("EL031", Messages.getString("ISPValidatorTools.7"), "ICOpredkladatele", null,
				null, isp.getICOpredkladatele(), null));
	}

	public static void validateEL031Zamestnavatel(ZamestnavatelTO zam, List errors) {

		// Same rule as validateEL031ISP, applied to the employer's AA0017, with the employer's
		// text form as context.
		try {
			boolean res = validateICOalgorithm(Long.parseLong((zam.getAA0017())));
			if (res)
				return;
		} catch (Throwable e) {
			// nothing
		}
		errors.add(new ParseError("EL031", Messages.getString("ISPValidatorTools.10"), "AA0017", null,
				zam.toString(), zam.getAA0017(), null));
	}

	public static void validateStringLength(String value, int minLen, int maxLen) {
		boolean res = false;

		// A null value passes only when minLen is below 1. A maxLen of 0 means no upper bound, so
		// (3, 0) accepts any string of three or more characters.
		if (value == null) {
			res = (minLen < 1);
		} else {
			res = ((value.length() >= minLen) && (maxLen == 0 || value.length() <= maxLen));
		}
		if (res)
			return;

		String message = "";
		// Equal bounds produce the exact-length message; otherwise the message carries both
		// bounds, maximum first.
		if (minLen == maxLen) {
			message = Messages.getString("ISPValidatorTools.13") + minLen
					+ Messages.getString("ISPValidatorTools.14");
		} else {
			message = Messages.getString("ISPValidatorTools.15") + maxLen
					+ Messages.getString("ISPValidatorTools.16") + minLen
					+ Messages.getString("ISPValidatorTools.17");
		}
		throw new ISPValidatorException("ES100", message);
	}

	public static void validateLongSet(long value, long[] allowedValues) {
		// Linear scan. An empty allowedValues array makes every value fail, and the message lists
		// the allowed values through Arrays.toString.
		for (int i = 0; i < allowedValues.length; i++) {
			if (value == allowedValues[i])
				return;
		}
		throw new ISPValidatorException("ES100", Messages.getString("ISPValidatorTools.23")
				+ Arrays.toString(allowedValues) + Messages.getString("ISPValidatorTools.22"));
	}

	public static void validateLongLength(long value, long minValue, long maxValue) {
		boolean res = false;

		// Both bounds are inclusive: the range 1 to 4 accepts 1 and 4 and rejects 0 and 5.
		res = ((value >= minValue) && (value <= maxValue));

		if (res)
			return;

		throw new ISPValidatorException("ES100", Messages.getString("ISPValidatorTools.20")
				+ minValue + Messages.getString("ISPValidatorTools.21") + maxValue
				+ Messages.getString("ISPValidatorTools.22"));
	}

	public static void validateLongLength(Long value, long minValue, long maxValue) {
		// A null wrapper skips the check, so an absent optional field passes. The Short and
		// Integer variants below follow the same rule and reuse the long comparison.
		if (value != null)
			validateLongLength(value.longValue(), minValue, maxValue);
	}

	public static void validateShortLength(Short value, long minValue, long maxValue) {
		if (value != null)
			validateLongLength(value.longValue(), minValue, maxValue);
	}

	public static void validateIntLength(Integer value, long minValue, long maxValue) {
		if (value != null)
			validateLongLength(value.longValue(), minValue, maxValue);
	}

	public static void validateDoubleFractLength(String value, int maxLen) {
		// string without point (.) is integral
		if (value.indexOf(".") == -1)
			return;

		// get substring after last point
		if (value.substring(value.lastIndexOf(".") + 1).length() <= maxLen)
			return;

		// Reached only when there is a point and too many fractional digits. The count covers the
		// characters after the last point, so "12.345" with maxLen 2 fails on three digits, while
		// "12.34" and "12" pass.
		throw new ISPValidatorException("ES100", Messages.getString("ISPValidatorTools.26") + maxLen
				+ Messages.getString("ISPValidatorTools.27"));
	}

	public static void validateES130(String aa0226) {
		// Exact, case-sensitive match against the two accepted periods; a failure is thrown with
		// code EL130.
		if ("1-6".equals(aa0226) || "1-12".equals(aa0226))
			return;

		throw new ISPValidatorException("EL130", Messages.getString("ISPValidatorTools.31"));
	}

	/**
	 * Runs the per-employer and per-employee rules first, then the cross-record rules. A recorded
	 * ParseError does not stop later rules; they only add more entries to the two lists.
	 */
	public static void validateEmployeeIntegrity(ISPTO isp, List errors, List warnings) {
		validatesAllZamestnanec(isp, errors, warnings);

		validateEL003(isp, errors);
		validateEL020(isp, errors);
		validateEL021(isp, errors);
		validateEL031ISP(isp, errors);
		validateEL022(isp, errors);
		validateWL042(isp, warnings);
		validateWL049(isp, warnings);
		validateEL074(isp, errors);
	}

	public static void validateSyntax(ISPTO isp, List errors, List warnings) {
		LOG.debug("validateSyntax(): ...");

		// ES178 runs once for the whole ISP and ES179 once per employer, so an ISP without
		// employers yields ES178 alone.
		validateES178(isp, errors);
		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zam = (ZamestnavatelTO) iter.next();
			validateES179(zam, errors);
		}
	}

	/**
	 * ES179 is added once for each employer that has no employees; the error carries only the
	 * employer's text form as context.
	 */
	private static void validateES179(ZamestnavatelTO zam, List errors) {
		LOG.debug("validateES179(): ...");

		// employer has at least one employee
		if (zam.getZamestnanci().size() > 0)
			return;

		// otherwise
		errors.add(new ParseError("ES179", Messages.getString("ISPValidatorTools.35"), null,
				null, zam.toString(), null, null));
	}

	/**
	 * ES178 is a single error, built with the constructor that takes -1, a code and a message,
	 * when the ISP lists no employers.
	 */
	private static void validateES178(ISPTO isp, List errors) {
		LOG.debug("validateES178(): ...");

		// if any organization exist
		if (isp.getZamestnavatele().size() > 0)
			return;

		// otherwise
		errors.add(new ParseError(-1L, "ES178", Messages.getString("ISPValidatorTools.38")));
	}

	/**
	 * Counts employers per ZamestnavatelID, found through its equals and hashCode. One EL074 is
	 * added per duplicated ID however often it repeats, and the reports follow HashMap iteration
	 * order, not input order.
	 */
	private static void validateEL074(ISPTO isp, List errors) {
		LOG.debug("validateEL074(): ...");

		Map zamestnavatele = new HashMap();

		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();
			ZamestnavatelID id = new ZamestnavatelID(zamestnavatel);
			if (zamestnavatele.containsKey(id)) {
				int oldCount = ((Integer) zamestnavatele.get(id)).intValue();
				zamestnavatele.put(id, new Integer(++oldCount));
			} else {
				zamestnavatele.put(id, new Integer(1));
			}
		}

		// report employers listed more than once
		Iterator idIter = zamestnavatele.keySet().iterator();
		while (idIter.hasNext()) {
			ZamestnavatelID zam = (ZamestnavatelID) idIter.next();
			if (((Integer) zamestnavatele.get(zam)).intValue() > 1)
				errors.add(new ParseError("EL074", Messages.getString("ISPValidatorTools.41"),
						"AA0017;AA0113", null, zam.toString(), null, null));
		}
	}

	/**
	 * Warns for an employer with more than 10 employees only when all of them have AA0137 == 1.
	 * The first employee with another value resets count to 0 and stops the scan, so one such
	 * employee suppresses the warning.
	 */
	private static void validateWL042(ISPTO isp, List warnings) {
		LOG.debug("validateWL042(): ...");

		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			long count = 0;
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();
			if (zamestnavatel.getZamestnanci().size() > 10) {
				Iterator iterator = zamestnavatel.getZamestnanci().iterator();
				while (iterator.hasNext()) {
					ZamestnanecTO zamestnanec = (ZamestnanecTO) iterator.next();
					if (zamestnanec.getAA0137() == 1) {
						count++;
					} else {
						count = 0;
						break;
					}
				}
			}
			if (count > 10) {
				warnings
						.add(new ParseError(
								"WL042",
								Messages.getString("ISPValidatorTools."
										+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "45" : "44")), null, null, zamestnavatel
										.toString(), null, null));
			}
		}
	}

	/**
	 * EL022 requires each employer's AA0118 to equal the sum of its employees' AA0144. Employees
	 * with 1000 and 2500 require AA0118 3500. ISSPR and ISPVP have their own message; other modes
	 * use key 46.
	 */
	private static void validateEL022(ISPTO isp, List errors) {
		LOG.debug("validateEL022(): ...");

		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();
			long sum = 0;

			Iterator iterator = zamestnavatel.getZamestnanci().iterator();
			while (iterator.hasNext()) {
				ZamestnanecTO zamestnanec = (ZamestnanecTO) iterator.next();

				sum += zamestnanec.getAA0144();
			}

			if (zamestnavatel.getAA0118() != sum) {
				String message = Messages.getString("ISPValidatorTools.46");
				if (isp.getMode() == ISPParserConstants.MODE_ISSPR)
					message = Messages.getString("ISPValidatorTools.47");
				else if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
					message = Messages.getString("ISPValidatorTools.48");

				errors.add(new ParseError("EL022", message, "AA0118", null, zamestnavatel
						.toString(), Long.toString(zamestnavatel.getAA0118()), Long.toString(sum)));
			}
		}
	}

	/**
	 * EL021 requires AA0115 to equal the number of distinct AA0126 values among employees with
	 * AA0137 == 1. Rows 'A', 'A', 'B' count as 2. The three branches differ only in message key,
	 * and modes outside the listed four are not checked.
	 */
	private static void validateEL021(ISPTO isp, List errors) {
		LOG.debug("validateEL021(): ...");

		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();
			Set zams = new HashSet();

			Iterator iterator = zamestnavatel.getZamestnanci().iterator();
			while (iterator.hasNext()) {
				ZamestnanecTO zamestnanec = (ZamestnanecTO) iterator.next();

				if (zamestnanec.getAA0137() == 1)
					zams.add(zamestnanec.getAA0126());
			}
			if ((isp.getMode() == ISPParserConstants.MODE_ISP
					|| isp.getMode() == 4)
					&& zamestnavatel.getAA0115() != zams.size()) {
				errors
						.add(new ParseError("EL021", Messages.getString("ISPValidatorTools.52"),
								"AA0115", null, zamestnavatel.toString(), Long
										.toString(zamestnavatel.getAA0115()), Integer.toString(zams
										.size())));
			} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR
					&& zamestnavatel.getAA0115() != zams.size()) {
				errors
						.add(new ParseError("EL021", Messages.getString("ISPValidatorTools.55"),
								"AA0115", null, zamestnavatel.toString(), Long
										.toString(zamestnavatel.getAA0115()), Integer.toString(zams
										.size())));
			} else if (isp.getMode() == ISPParserConstants.MODE_ISPVP
					&& zamestnavatel.getAA0115() != zams.size()) {
				errors
						.add(new ParseError("EL021", Messages.getString("ISPValidatorTools.56"),
								"AA0115", null, zamestnavatel.toString(), Long
										.toString(zamestnavatel.getAA0115()), Integer.toString(zams
										.size())));
			}
		}
	}

	/**
	 * For each employer, its own checks run before the checks of its employees, so entries are
	 * appended employer by employer in input order.
	 */
	private static void validatesAllZamestnanec(ISPTO isp, List errors, List warnings) {
		LOG.debug("validatesAllZamestnanec(): ...");

		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();

			validateZamestnavatel(zamestnavatel, isp, errors, warnings);

			Iterator iterator = zamestnavatel.getZamestnanci().iterator();
			while (iterator.hasNext()) {
				ZamestnanecTO zamestnanec = (ZamestnanecTO) iterator.next();

				validateZamestnanec(zamestnanec, isp, errors, warnings);
			}
		}
	}

	/**
	 * Employer rules in a fixed order. None of them throws ValidationStopException, so all run.
	 * However, EL058 calls getValidAA0130, which throws RuntimeException for a mode outside the
	 * four known ones, and that exception ends the whole run.
	 */
	private static void validateZamestnavatel(ZamestnavatelTO zamestnavatel, ISPTO isp,
			List errors, List warnings) {
		LOG.debug("validateZamestnavatel(): ...");

		validateEL031Zamestnavatel(zamestnavatel, errors);
		validateWL054(zamestnavatel, isp, warnings);
		validateEL055(zamestnavatel, isp, errors);
		validateEL056ForZamestnavatel(zamestnavatel, isp, errors);
		validateEL057(zamestnavatel, isp, errors);
		validateEL058(zamestnavatel, isp, errors);
		validateWL061(zamestnavatel, isp, warnings);
		validateEL062(zamestnavatel, isp, errors);
		validateWL063(zamestnavatel, isp, warnings);
		validateEL064(zamestnavatel, isp, errors);

		validateEL081(zamestnavatel, isp, errors);
		validateEL082(zamestnavatel, isp, errors);
		validateEL083(zamestnavatel, isp, errors);
		validateEL084(zamestnavatel, isp, errors);
		validateWL089(zamestnavatel, isp, warnings);
	}

	/**
	 * EL083 applies only when the submitter's ICO equals the employer's AA0017 and AA0113 is null
	 * or empty. It then reports when the two-argument legal-form lookup for AA0019 returns true.
	 */
	private static void validateEL083(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL083(): ...");

		ICiselnikManager cm = getInstance().ciselnikManager;

		// poskytovatel je zamestnavatel
		if (!isp.getICOpredkladatele().equals(zamestnavatel.getAA0017()))
			return;
		// nevyplnena pobocka
		if (zamestnavatel.getAA0113() != null && !zamestnavatel.getAA0113().equals(""))
			return;
		if (cm.findPravniFormaSubjektu(zamestnavatel.getAA0019(), false)) {
			errors.add(new ParseError("EL083", Messages.getString("ISPValidatorTools.62"),
					null, null, zamestnavatel.toString(), null, null));
		}
	}

	/**
	 * EL064 passes when AA0116 is within 100 of AA0114 or between 0.11 and 9 times AA0114. The
	 * reported range is the union of both rules, with the lower end clamped at 0. For AA0114 10
	 * and AA0116 200 the difference is 190 and 200 > 90, so the check fails with <0.0,110.0>.
	 */
	private static void validateEL064(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL064(): ...");

		if (Math.abs(zamestnavatel.getAA0114() - zamestnavatel.getAA0116()) <= 100)
			return;

		if (zamestnavatel.getAA0116() >= 0.11 * zamestnavatel.getAA0114()
				&& zamestnavatel.getAA0116() <= 9 * zamestnavatel.getAA0114())
			return;

		errors.add(new ParseError(
				"EL064",
				Messages.getString("ISPValidatorTools."
						+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "66" : "65")),
				"AA0116", null, zamestnavatel.toString(), Long
						.toString(zamestnavatel.getAA0116()),
				"<"
						+ ((Math.max(0, Math.min(zamestnavatel.getAA0114() - 100,
								zamestnavatel.getAA0114() * 0.11)))) + ","
						+ (Math.max(zamestnavatel.getAA0114() + 100,
								zamestnavatel.getAA0114() * 9)) + ">"));
	}

	/**
	 * Same shape as EL064, with a tolerance of 10 and factors 0.8 to 1.2. AA0114 100 with AA0116
	 * 125 gives a difference of 25, and 125 > 120, so it warns with <80.0,120.0>.
	 */
	private static void validateWL063(ZamestnavatelTO zamestnavatel, ISPTO isp, List warnings) {
		LOG.debug("validateWL063(): ...");

		if (Math.abs(zamestnavatel.getAA0114() - zamestnavatel.getAA0116()) <= 10)
			return;

		if (zamestnavatel.getAA0116() >= 0.8 * zamestnavatel.getAA0114()
				&& zamestnavatel.getAA0116() <= 1.2 * zamestnavatel.getAA0114())
			return;

		warnings.add(new ParseError(
				"WL063",
				Messages.getString("ISPValidatorTools."
						+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "73" : "72")),
				"AA0116", null, zamestnavatel.toString(), Long
						.toString(zamestnavatel.getAA0116()),
				"<"
						+ ((Math.max(0, Math.min(zamestnavatel.getAA0114() - 10,
								zamestnavatel.getAA0114() * 0.8)))) + ","
						+ (Math.max(zamestnavatel.getAA0114() + 10,
								zamestnavatel.getAA0114() * 1.2)) + ">"));
	}

	/**
	 * Mode 4 only. Among employees with AA0130 71, it takes the share of AA0136 belonging to those
	 * whose AA0091 starts with "11" and warns above 0.25. Shares 0.5 ("11..") and 1.0 (other) give
	 * 0.5/1.5 ≈ 0.33, which warns. With no AA0130 71 employee, 0/0 is NaN, the comparison is false
	 * and nothing is added.
	 */
	private static void validateWL089(ZamestnavatelTO zamestnavatel, ISPTO isp, List warnings) {
		LOG.debug("validateWL089(): ...");

		if (isp.getMode() != 4)
			return;

		double all = 0;
		double subset = 0;

		for (Iterator i = zamestnavatel.getZamestnanci().iterator(); i.hasNext();) {
			ZamestnanecTO zamestnanec = (ZamestnanecTO) i.next();

			if (zamestnanec.getAA0130() != 71)
				continue;

			if (zamestnanec.getAA0091().startsWith("11"))
				subset += zamestnanec.getAA0136();
			all += zamestnanec.getAA0136();
		}

		if (subset / all > 0.25) {
			warnings.add(new ParseError("WL089", Messages.getString("ISPValidatorTools.150"),
					"AA0130/AA0991", null, zamestnavatel.toString(), Double.toString(subset
							/ all), "<= 0.25"));
		}
	}

	/**
	 * EL062 bounds AA0123 by AA0118 - AA0119: 0.11 to 9 times for "1-12" and 0.22 to 18 times for
	 * "1-6". The minimum is rounded HALF_UP to 2 decimals and the maximum to a whole number. A
	 * difference of 1000 in "1-12" gives <110.00,9000>. Other AA0226 values are not checked.
	 */
	private static void validateEL062(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL062(): ...");

		BigDecimal min = new BigDecimal(0.11 * (zamestnavatel.getAA0118() - zamestnavatel
				.getAA0119())).setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal max = new BigDecimal(9 * (zamestnavatel.getAA0118() - zamestnavatel
				.getAA0119())).setScale(0, BigDecimal.ROUND_HALF_UP);

		if (isp.getAA0226().equals("1-12")
				&& (min.compareTo(new BigDecimal(zamestnavatel.getAA0123())) > 0 || max
						.compareTo(new BigDecimal(zamestnavatel.getAA0123())) < 0)) {
			errors.add(new ParseError(
					"EL062",
					Messages
							.getString("ISPValidatorTools.80"),
					"AA0123", null, zamestnavatel.toString(), Long
							.toString(zamestnavatel.getAA0123()), "<" + min + "," + max + ">"));
			// Returns after a "1-12" failure. When "1-12" passes, the second block still runs, but
			// its AA0226 test is false.
			return;
		}

		min = new BigDecimal(0.22 * (zamestnavatel.getAA0118() - zamestnavatel.getAA0119()))
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		max = new BigDecimal(18 * (zamestnavatel.getAA0118() - zamestnavatel.getAA0119()))
				.setScale(0, BigDecimal.ROUND_HALF_UP);

		if (isp.getAA0226().equals("1-6")
				&& (min.compareTo(new BigDecimal(zamestnavatel.getAA0123())) > 0 || max
						.compareTo(new BigDecimal(zamestnavatel.getAA0123())) < 0)) {
			errors.add(new ParseError("EL062", Messages
					.getString("ISPValidatorTools.80"),
					"AA0123", null, zamestnavatel.toString(), Long.toString(zamestnavatel
							.getAA0123()), "<" + min + "," + max + ">"));
		}
	}

	/**
	 * EL056 requires the employer's AA0179 to be found by the codebook's NUTS lookup.
	 */
	private static void validateEL056ForZamestnavatel(ZamestnavatelTO zamestnavatel, ISPTO isp,
			List errors) {
		LOG.debug("validateEL056ForZamestnavatel(): ...");

		ICiselnikManager manager = getInstance().ciselnikManager;

		if (!manager.findKodNUTS(zamestnavatel.getAA0179())) {
			errors.add(new ParseError("EL056", Messages.getString("ISPValidatorTools.94"),
					"AA0179", null, zamestnavatel.toString(),
					zamestnavatel.getAA0179(), null));
		}
	}

	/**
	 * EL057 requires AA0114 to be positive; 0 and negative values fail.
	 */
	private static void validateEL057(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL057(): ...");

		if(zamestnavatel.getAA0114()>0) return;

		errors.add(new ParseError("EL057", Messages
				.getString("ISPValidatorTools.98"), "AA0114", null, zamestnavatel.toString(),
				Double.toString(zamestnavatel.getAA0114()), null));

	}

	/**
	 * EL058 takes the lowest tariff at levels 1/1/1 across the AA0130 codes valid for the mode
	 * (ISP tries 1 and 10), each mapped through translateIspType. For employers with more than 10
	 * employees, AA0118 must reach AA0114 times that tariff. With a lowest tariff of 11000 and
	 * AA0114 20, an AA0118 below 220000 fails.
	 */
	private static void validateEL058(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL058(): ...");

		ICiselnikManager cm = getInstance().ciselnikManager;

		// -1 marks that no tariff has been read yet. The arrays from getValidAA0130 are non-empty,
		// so the first iteration replaces it.
		long minTarif = -1;

		short[] aa0130 = getValidAA0130(isp.getMode());
		for (int i = 0; i < aa0130.length; i++) {
			long t = cm.getTarif(translateIspType(isp.getMode(), aa0130[i]),
					aa0130[i], (short) 1, (short) 1, (short) 1);
			if (minTarif == -1 || t < minTarif)
				minTarif = t;
		}

		if (zamestnavatel.getZamestnanci().size() > 10
				&& zamestnavatel.getAA0118() < zamestnavatel.getAA0114() * minTarif) {

			errors.add(new ParseError(
					"EL058",
					Messages.getString("ISPValidatorTools."
							+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "103" : "102")),
					"AA0118", null, zamestnavatel.toString(), Long
							.toString(zamestnavatel.getAA0118()), null));
		}
	}

	/**
	 * WL054: for ISP and mode 4, a non-empty AA0113 is a warning. AA0113 is dereferenced directly
	 * here, so the rule expects it to be non-null.
	 */
	private static void validateWL054(ZamestnavatelTO zamestnavatel, ISPTO isp, List warnings) {
		LOG.debug("validateWL054(): ...");

		// pro ISP a ISPSZ nesmi byt vyplneno cislo pobocky
		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4)
				&& !zamestnavatel.getAA0113().equals("")) {
			warnings.add(new ParseError("WL054", Messages.getString("ISPValidatorTools.107"),
					"AA0113", null, zamestnavatel.toString(), zamestnavatel.getAA0113(), null));
		}
	}

	/**
	 * EL055 requires AA0019 to be found by the one-argument legal-form lookup. EL083, by contrast,
	 * reports on a true result of the two-argument form.
	 */
	private static void validateEL055(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL055(): ...");

		ICiselnikManager manager = getInstance().ciselnikManager;

		if (!manager.findPravniFormaSubjektu(zamestnavatel.getAA0019())) {
			errors.add(new ParseError("EL055", Messages.getString("ISPValidatorTools.111"),
					"AA0019", null, zamestnavatel.toString(), zamestnavatel.getAA0019(), null));
		}
	}

	/**
	 * Employee rules run in a fixed order inside one try. EL001 and EL002 run before EL004, so
	 * their errors remain when EL004 throws ValidationStopException and the rest of this
	 * employee's rules are skipped. The next employee is validated normally.
	 */
	private static void validateZamestnanec(ZamestnanecTO zamestnanec, ISPTO isp, List errors,
			List warnings) {
		LOG.debug("validateZamestnanec(): ...");
		try {
			validateEL001(zamestnanec, isp, errors);
			validateEL002(zamestnanec, isp, errors);
			validateEL004(zamestnanec, isp, errors);
			validateEL005(zamestnanec, isp, errors);
			validateEL006(zamestnanec, isp, errors);
			validateWL007(zamestnanec, isp, warnings);
			validateWL009(zamestnanec, isp, warnings);
			validateEL010(zamestnanec, isp, errors);
			validateXL012(zamestnanec, isp, errors, warnings);
			validateEL013(zamestnanec, isp, errors);
			validateEL015(zamestnanec, isp, errors);
			validateEL016(zamestnanec, isp, errors);
			validateEL027(zamestnanec, isp, errors);
			validateEL028(zamestnanec, isp, errors, warnings);
			validateWL033(zamestnanec, isp, warnings);
			validateEL037(zamestnanec, isp, errors);
			validateEL038(zamestnanec, isp, errors);
			validateEL044(zamestnanec, isp, errors);
			validateEL046(zamestnanec, isp, errors);
			validateEL047(zamestnanec, isp, errors);
			validateEL048(zamestnanec, isp, errors);
			validateEL051(zamestnanec, isp, errors);
			validateEL052(zamestnanec, isp, errors);
			validateEL056ForZamestnanec(zamestnanec, isp, errors);
			validateEL059(zamestnanec, isp, errors);
			validateWL060(zamestnanec, isp, warnings);
			validateEL066(zamestnanec, isp, errors);
			validateEL068(zamestnanec, isp, errors);
			validateEL069(zamestnanec, isp, errors);
			validateEL070(zamestnanec, isp, errors);
			validateEL071(zamestnanec, isp, errors);
			validateEL073(zamestnanec, isp, errors);
			validateEL075(zamestnanec, isp, errors);
			validateEL076(zamestnanec, isp, errors);
			validateEL077(zamestnanec, isp, errors);
			validateEL078(zamestnanec, isp, errors);
			validateEL079(zamestnanec, isp, errors);
			validateEL080(zamestnanec, isp, errors);
			validateEL085(zamestnanec, isp, errors);
			validateEL086(zamestnanec, isp, errors);
			validateEL088(zamestnanec, isp, errors);
			validateEL089(zamestnanec, isp, errors);
		} catch (ValidationStopException e) {
			// Nothing - prerusit validaci a pokracovat dale
		}
	};

	/**
	 * EL051 compares AA0138 with codebook tariffs keyed by translateIspType, AA0130, AA0127,
	 * AA0128 and AA0129. A tariff of 0 or less is treated as unknown and shown as "-" in the
	 * expected value.
	 */
	private static void validateEL051(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL051(): ...");
		ICiselnikManager cm = getInstance().ciselnikManager;

		// An ISPVP row without AA0129 has no tariff to compare against.
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP && zamestnanec.getAA0129() == 0)
			return;

		// Mode 4, AA0130 71, AA0129 3 or 4 with AA1586 2: AA0138 must lie between the tariff at
		// AA0128 1 and twice the tariff at the highest AA0128. A zero minimum is reported under
		// code EL052 on AA0127, expecting at least 12 when AA0127 is below 12. This branch always
		// returns.
		if (isp.getMode() == 4 && zamestnanec.getAA0130() == 71
				&& (zamestnanec.getAA0129() == 3 || zamestnanec.getAA0129() == 4)
				&& getShort(zamestnanec.getAA1586()) == 2) {
			long minTarif = cm.getTarif(translateIspType(isp.getMode(), zamestnanec
					.getAA0130()), zamestnanec.getAA0130(), zamestnanec.getAA0127(),
					(short) 1, zamestnanec.getAA0129());
			long maxTarif = 2 * cm.getTarif(translateIspType(isp.getMode(), zamestnanec
					.getAA0130()), zamestnanec.getAA0130(), zamestnanec.getAA0127(), cm
					.findMaxAA0128(translateIspType(isp.getMode(), zamestnanec.getAA0130()),
							zamestnanec.getAA0130()), zamestnanec.getAA0129());

			if (minTarif == 0) {
				if (zamestnanec.getAA0127() < 12) {
					errors.add(new ParseError("EL052", Messages
							.getString("ISPValidatorTools.118"), "AA0127", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(),
							Short.toString(zamestnanec.getAA0127()), ">= 12"));
				} else {
					errors.add(new ParseError("EL052", Messages
							.getString("ISPValidatorTools.118"), "AA0127", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(),
							Short.toString(zamestnanec.getAA0127()), ""));
				}
			} else if (zamestnanec.getAA0138() < minTarif || zamestnanec.getAA0138() > maxTarif) {
				errors.add(new ParseError("EL051", Messages
						.getString("ISPValidatorTools.117"), "AA0138", zamestnanec.getAA0126(),
						zamestnanec.getZamestnavatel().toString(), Long.toString(zamestnanec
								.getAA0138()), "<" + minTarif + "," + maxTarif + ">"));
			}
			return;
		}

		// All other rows: skipped for employers exempt from tariff checks and for contract
		// salaries, where AA0127, AA0128 and AA0129 are all 0.
		if (!isWithoutTarifCheck(zamestnanec.getZamestnavatel(), isp) && !isContractSalary(zamestnanec)
				&& zamestnanec.getAA0129() != 0) {

			// pro uzemni celek nezadana dovednost - neprovadi se dale kontrola
			if (isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4) {
				if (zamestnanec.getAA0127() == 0)
					return;
				// In the new format, AA1586 1 also ends the check for ISP and mode 4 (null AA1586
				// counts as 0).
				if (isNewFormat(isp) && getShort(zamestnanec.getAA1586()) == 1)
					return;
			}

			// pro ISP a novely pouze zvysene TUS
			if (isNewFormat(isp) && (isp.getMode() == ISPParserConstants.MODE_ISP
					|| isp.getMode() == 4)
					&& getShort(zamestnanec.getAA1586()) != 2
					&& !IC_EXCLUDED_FROM_TARIFF_CHECK.contains(zamestnanec
							.getZamestnavatel().getAA0017())) {
				// This AA1586 report does not return, so the tariff comparison below can add a
				// second EL051 for the same row.
				errors.add(new ParseError("EL051", Messages
						.getString("ISPValidatorTools.117"), "AA1586", zamestnanec.getAA0126(),
						zamestnanec.getZamestnavatel().toString(), Long.toString(getShort(zamestnanec
								.getAA1586())), "2"));
			}

			String message = Messages.getString("ISPValidatorTools."
					+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "124" : "117"));

			// The exact tariff at the row's own AA0128, which applies when AA0128 is filled.
			long tarif = cm.getTarif(translateIspType(isp.getMode(), zamestnanec.getAA0130()),
					zamestnanec.getAA0130(), zamestnanec.getAA0127(), zamestnanec
							.getAA0128(), zamestnanec.getAA0129());

			
			String expected = null;
			
			// With AA0128 filled and AA0137 1, AA0138 must equal the exact tariff. Rows with
			// AA0128 0 fall through to the range check below.
			if (zamestnanec.getAA0137() == 1 && zamestnanec.getAA0128() != 0
					&& tarif != zamestnanec.getAA0138()) {
				if (tarif <= 0) {
					expected = "-";
				} else {
					expected = Long.toString(tarif);
				}
				errors.add(new ParseError("EL051", message, "AA0138", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
						.toString(zamestnanec.getAA0138()), expected));
				return;
			}

			// Range from AA0128 1 up to the highest AA0128 for this AA0127 and AA0129. This uses
			// the four-argument findMaxAA0128, unlike the two-argument call in the mode 4 branch
			// above.
			long minTarif = cm.getTarif(translateIspType(isp.getMode(), zamestnanec
					.getAA0130()), zamestnanec.getAA0130(), zamestnanec.getAA0127(),
					(short) 1, zamestnanec.getAA0129());
			long maxTarif = cm.getTarif(translateIspType(isp.getMode(), zamestnanec
					.getAA0130()), zamestnanec.getAA0130(), zamestnanec.getAA0127(), cm
					.findMaxAA0128(translateIspType(isp.getMode(), zamestnanec.getAA0130()),
							zamestnanec.getAA0130(), zamestnanec.getAA0127(), zamestnanec
									.getAA0129()), zamestnanec.getAA0129());

			// Only rows with AA0137 1 are compared; other AA0137 values pass both tariff
			// comparisons.
			if (zamestnanec.getAA0137() == 1 && zamestnanec.getAA0128() == 0
					&& (zamestnanec.getAA0138() < minTarif || zamestnanec.getAA0138() > maxTarif)) {
				if (minTarif <= 0 || maxTarif <= 0) {
					expected = "-";
				} else {
					expected = "<" + minTarif + "," + maxTarif + ">";
				}
				errors.add(new ParseError("EL051", message, "AA0138", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
						.toString(zamestnanec.getAA0138()), expected));
				return;
			}
		}
	}

	private static void validateEL052(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
	}

	/**
	 * EL013 limits AA0140 per mode, for AA0137 1: ISP and mode 4 to 0.6 times the tariff at the
	 * highest AA0128, when that tariff is positive; ISSPR to 14000. ISPVP instead limits AA1708 to
	 * 15% of AA0138, rounded up to ten.
	 */
	private static void validateEL013(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL013(): ...");

		if (isWithoutTarifCheck(zamestnanec.getZamestnavatel(), isp))
			return;

		// pro uzemni celek nezadana dovednost - neprovadi se dale kontrola
		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4)
				&& zamestnanec.getAA0127() == 0)
			return;

		ICiselnikManager cm = getInstance().ciselnikManager;
		boolean errorFound = false;

		// This lookup runs for every mode that reaches this point, although only the ISP and mode
		// 4 branch uses plat.
		long plat = cm.getTarif(translateIspType(isp.getMode(), zamestnanec.getAA0130()),
				zamestnanec.getAA0130(), zamestnanec.getAA0127(), cm.findMaxAA0128(
						translateIspType(isp.getMode(), zamestnanec.getAA0130()),
						zamestnanec.getAA0130(), zamestnanec.getAA0127(), zamestnanec
								.getAA0129()), zamestnanec.getAA0129());

		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4)
				&& zamestnanec.getAA0137() == 1 && plat > 0
				&& zamestnanec.getAA0140() > plat * 0.6) {
			errorFound = true;
		} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR && zamestnanec.getAA0137() == 1
				&& zamestnanec.getAA0140() > 14000) {
			errorFound = true;
		} else if (isp.getMode() == ISPParserConstants.MODE_ISPVP) {
			// ISPVP rows with AA0136 or AA0218 of zero are skipped.
			if (zamestnanec.getAA0136() == 0 || zamestnanec.getAA0218() == 0)
				return;
			// For AA0138 20100, 0.15 * 20100 is about 3015 and roundUpToTen gives 3020, so AA1708
			// 3021 fails. A null AA1708 counts as 0.
			long allowedMaximum = roundUpToTen(0.15 * zamestnanec.getAA0138());
			int aa1708 = getInt(zamestnanec.getAA1708());
			if (aa1708 > allowedMaximum) {
				errors.add(new ParseError("EL013", Messages.getString("ISPValidatorTools.131"),
						"AA1708", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
								.toString(), Integer.toString(aa1708), " <= "
								+ Long.toString(allowedMaximum)));
			}
		}
		// The ISPVP branch adds its own error with its own message; errorFound covers only the
		// ISP/mode 4 and ISSPR branches.
		if (errorFound) {
			errors
					.add(new ParseError("EL013", Messages
							.getString("ISPValidatorTools.128"), "AA0140", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
							.toString(zamestnanec.getAA0140()), null));
		}
	}

	/**
	 * XL012 checks AA0139 per mode. For ISPVP the code is WL012 and the entry goes to warnings;
	 * otherwise it is EL012 and goes to errors. The ParseError is built once and added by
	 * whichever branch fails.
	 */
	private static void validateXL012(ZamestnanecTO zamestnanec, ISPTO isp, List errors,
			List warnings) {
		LOG.debug("validateXL012(): ...");

		if (isWithoutTarifCheck(zamestnanec.getZamestnavatel(), isp)) {
			return;
		}

		// pro uzemni celek nezadana dovednost - neprovadi se dale kontrola
		// ISPVP i ISP a ISPSZ
		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == ISPParserConstants.MODE_ISPVP
				|| isp.getMode() == 4)
				&& zamestnanec.getAA0127() == 0) {
			return;
		}

		ICiselnikManager cm = getInstance().ciselnikManager;

		String message = Messages.getString("ISPValidatorTools.135");
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
			message = Messages.getString("ISPValidatorTools.136");

		ParseError result = new ParseError(isp.getMode() == ISPParserConstants.MODE_ISPVP ? "WL012"
				: "EL012", message, "AA0139", zamestnanec.getAA0126(), zamestnanec
				.getZamestnavatel().toString(), Long.toString(zamestnanec.getAA0139()), null);

		// For ISP, ISPVP and mode 4, a non-positive tariff at the highest AA0128 ends the check.
		if (isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == ISPParserConstants.MODE_ISPVP
				|| isp.getMode() == 4) {
			long plat = cm.getTarif(translateIspType(isp.getMode(), zamestnanec.getAA0130()),
					zamestnanec.getAA0130(), zamestnanec.getAA0127(), cm.findMaxAA0128(
							translateIspType(isp.getMode(), zamestnanec.getAA0130()),
							zamestnanec.getAA0130(), zamestnanec.getAA0127(), zamestnanec
									.getAA0129()), zamestnanec.getAA0129());
			if (plat <= 0) {
				return;
			}

			if (isp.getMode() == ISPParserConstants.MODE_ISPVP) {
				if (zamestnanec.getAA0136() == 0 || zamestnanec.getAA0218() == 0)
					return;

				// ISPVP with AA0137 1: AA0127 2–10 allows 20% of AA0138 and 11–15 allows 15%, both
				// rounded up to ten; AA0127 1 allows no AA0139; other AA0127 values are not
				// limited. For AA0138 15000 and AA0127 5 the limit is 3000, so 3010 warns.
				if (zamestnanec.getAA0137() == 1) {
					long twentyPercent = roundUpToTen(0.2 * zamestnanec.getAA0138());
					long fifteenPercent = roundUpToTen(0.15 * zamestnanec.getAA0138());

					if (zamestnanec.getAA0127() >= 2 && zamestnanec.getAA0127() <= 10
							&& zamestnanec.getAA0139() > twentyPercent) {
						warnings.add(result);
					} else if (zamestnanec.getAA0127() >= 11 && zamestnanec.getAA0127() <= 15
							&& zamestnanec.getAA0139() > fifteenPercent) {
						warnings.add(result);
					} else if (zamestnanec.getAA0127() == 1 && zamestnanec.getAA0139() > 0) {
						warnings.add(result);
					}
				}

			} else if (zamestnanec.getAA0137() == 1 && zamestnanec.getAA0139() > plat) {
				// ISP and mode 4 with AA0137 1: AA0139 may not exceed the tariff at the highest
				// AA0128.
				errors.add(result);
			}
		} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR
				&& !isContractSalary(zamestnanec)
				&& zamestnanec.getAA0137() == 1
				&& zamestnanec.getAA0139() > zamestnanec.getAA0138()) {
			// ISSPR compares AA0139 with the row's own AA0138 and skips contract salaries.
			errors.add(result);
		}
	}

	/**
	 * EL082: for employers with more than 10 employees, it reports when a majority (size/2 + 1, so
	 * 6 of 11 or 7 of 12) has AA0223 'A' or 'B'. The scan stops as soon as the majority is
	 * reached.
	 */
	private static void validateEL082(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL082(): ...");

		int majority = (zamestnavatel.getZamestnanci().size() / 2) + 1;

		if (zamestnavatel.getZamestnanci().size() > 10) {
			int count = 0;
			Iterator iter = zamestnavatel.getZamestnanci().iterator();
			while (iter.hasNext()) {
				ZamestnanecTO zam = (ZamestnanecTO) iter.next();
				if (zam.getAA0223() == 'A' || zam.getAA0223() == 'B')
					if (++count >= majority)
						break;
			}
			if (count >= majority) {
				errors
						.add(new ParseError(
								"EL082",
								Messages
										.getString("ISPValidatorTools."
												+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "137"
														: "139")), null, null, zamestnavatel
										.toString(), null, null));
			}
		}
	}

	/**
	 * Two independent checks; each can add its own EL084 for the same employer.
	 */
	private static void validateEL084(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL084(): ...");

		// When AA0019 equals "ISP" and there are more than 10 employees, a majority with AA0165 of
		// exactly 0.0 fails.
		if ("ISP".equals(zamestnavatel.getAA0019())
				&& zamestnavatel.getZamestnanci().size() > 10) {
			int majority = (zamestnavatel.getZamestnanci().size() / 2) + 1;
			int count = 0;
			Iterator iter = zamestnavatel.getZamestnanci().iterator();
			while (iter.hasNext()) {
				ZamestnanecTO zam = (ZamestnanecTO) iter.next();
				if (zam.getAA0165() == 0.0)
					if (++count >= majority)
						break;
			}
			if (count >= majority) {
				errors.add(new ParseError("EL084", Messages.getString("ISPValidatorTools.140"),
						"AA0165", null, zamestnavatel.toString(), "0", null));
			}
		}

		final int MIN_ORGANIZATION_EMPLOYEE_COUNT = 20;

		// at least half of the employees deviate from AA0165 by more than a factor of two
		if (zamestnavatel.getZamestnanci().size() > MIN_ORGANIZATION_EMPLOYEE_COUNT) {
			// For each employee with AA0137 1, (AA0144 - AA0158 - AA0161) / AA0132 counts as
			// faulty outside half to double of AA0165. With more than 20 such employees, faulty >=
			// evidence / 2 fails; the division is integer, so 12 of 25 is enough.
			int evidence = 0;
			int faulty = 0;
			Iterator iter = zamestnavatel.getZamestnanci().iterator();
			while (iter.hasNext()) {
				ZamestnanecTO zam = (ZamestnanecTO) iter.next();
				if (zam.getAA0137() == 1) {
					double value = (zam.getAA0144() - zam.getAA0158() - zam.getAA0161())
							/ zam.getAA0132();
					if (value < zam.getAA0165() / 2 || value > zam.getAA0165() * 2)
						faulty++;
					evidence++;

				}
			}
			if (evidence > MIN_ORGANIZATION_EMPLOYEE_COUNT && faulty >= evidence / 2) {
				errors.add(new ParseError("EL084", Messages.getString("ISPValidatorTools."
						+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "134" : "141")), "AA0165",
						null, zamestnavatel.toString(), "0", null));
			}
		}
	}

	/**
	 * EL085: where AA0127 is 0, AA0139, AA0140 and AA0142 must be 0. In the new format, AA1586 1
	 * requires those three plus AA1595 and AA1598 to be 0, with null counting as 0. Exempt
	 * employers and new-format ISPVP are skipped.
	 */
	private static void validateEL085(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL085(): ...");

		if (isWithoutTarifCheck(zamestnanec.getZamestnavatel(), isp))
			return;

		if (isNewFormat(isp) && (isp.getMode() == ISPParserConstants.MODE_ISPVP)) {
			return;
		}

		if (zamestnanec.getAA0127() == 0) {
			if (zamestnanec.getAA0139() != 0) {
				errors.add(new ParseError("EL085", Messages.getString("ISPValidatorTools.143"),
						"AA0139", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
								.toString(zamestnanec.getAA0139()), Integer.toString(0)));
			}
			if (zamestnanec.getAA0140() != 0) {
				errors.add(new ParseError("EL085", Messages.getString("ISPValidatorTools.143"),
						"AA0140", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
								.toString(zamestnanec.getAA0140()), Integer.toString(0)));
			}
			if (zamestnanec.getAA0142() != 0) {
				errors.add(new ParseError("EL085", Messages.getString("ISPValidatorTools.143"),
						"AA0142", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
								.toString(zamestnanec.getAA0142()), Integer.toString(0)));
			}
		}
		// This block is independent of the AA0127 block, so a row with AA0127 0 and AA1586 1 can
		// have the same field reported by both.
		if (isNewFormat(isp)) {
			if (getShort(zamestnanec.getAA1586()) == 1) {
				if (zamestnanec.getAA0139() != 0) {
					errors.add(new ParseError("EL085", Messages
							.getString("ISPValidatorTools.143"), "AA0139", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
							.toString(zamestnanec.getAA0139()), Integer.toString(0)));
				}
				if (zamestnanec.getAA0140() != 0) {
					errors.add(new ParseError("EL085", Messages
							.getString("ISPValidatorTools.143"), "AA0140", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
							.toString(zamestnanec.getAA0140()), Integer.toString(0)));
				}
				if (zamestnanec.getAA0142() != 0) {
					errors.add(new ParseError("EL085", Messages
							.getString("ISPValidatorTools.143"), "AA0142", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
							.toString(zamestnanec.getAA0142()), Integer.toString(0)));
				}
				if (getInt(zamestnanec.getAA1595()) != 0) {
					errors.add(new ParseError("EL085", Messages
							.getString("ISPValidatorTools.143"), "AA1595", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), zamestnanec
							.getAA1595().toString(), Integer.toString(0)));
				}
				if (getInt(zamestnanec.getAA1598()) != 0) {
					errors.add(new ParseError("EL085", Messages
							.getString("ISPValidatorTools.143"), "AA1598", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), zamestnanec
							.getAA1598().toString(), Integer.toString(0)));
				}
			}
		}
	}

	/**
	 * New format only: AA0568 must be absent with AA0137 1 and present with AA0137 2; other AA0137
	 * values pass. The mode condition lists all four known modes.
	 */
	private static void validateEL086(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL086(): ...");

		if (!isNewFormat(isp)) {
			return;
		}
		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4
				|| isp.getMode() == ISPParserConstants.MODE_ISSPR || isp.getMode() == ISPParserConstants.MODE_ISPVP)
				&& ((zamestnanec.getAA0137() == 1 && zamestnanec.getAA0568() != null) || (zamestnanec
						.getAA0137() == 2 && zamestnanec.getAA0568() == null))) {
			errors.add(new ParseError("EL086", Messages
					.getString("ISPValidatorTools."
							+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "132" : "144")),
					"AA0137/AA0568", zamestnanec.getAA0126(), zamestnanec
							.getZamestnavatel().toString(), "", ""));
		}
	}

	/**
	 * New format only. ISP and mode 4 need an AA0091 starting with "11" when AA0130 is 10. ISSPR
	 * needs 1313 or 1320 when AA0130 is 10. ISPVP needs 1311 whatever AA0130 is.
	 */
	private static void validateEL088(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL088(): ...");

		if (!isNewFormat(isp)) {
			return;
		}
		if (isp.getMode() == 4 || isp.getMode() == ISPParserConstants.MODE_ISP) {
			if (zamestnanec.getAA0130() == 10) {
				if (!zamestnanec.getAA0091().startsWith("11"))
					errors.add(new ParseError("EL088", Messages
							.getString("ISPValidatorTools.147"), "AA0091", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), "", "11xx"));
			}
		} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR) {
			if (zamestnanec.getAA0130() == 10) {
				if (!"1313".equals(zamestnanec.getAA0091())
						&& !"1320".equals(zamestnanec.getAA0091())) // pro ISSP kód zaměstnání
					// 1313, 1320
					errors.add(new ParseError("EL088", Messages
							.getString("ISPValidatorTools.148"), "AA0091", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(), "", "{1313, 1320}"));
			}
		} else if (isp.getMode() == ISPParserConstants.MODE_ISPVP) {
			if (!"1311".equals(zamestnanec.getAA0091())) {
				errors.add(new ParseError("EL088", Messages
						.getString("ISPValidatorTools.127"), "AA0091", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel()
						.toString(), "", "1311"));
			}
		}
	}

	/**
	 * New-format ISPVP only: AA0139 must be a multiple of 10, so 2350 passes and 2355 fails.
	 */
	private static void validateEL089(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL089(): ...");

		if (!isNewFormat(isp)) {
			return;
		}
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP) {
			if (zamestnanec.getAA0139() % 10 != 0) {
				errors.add(new ParseError("EL089", Messages
						.getString("ISPValidatorTools.159"), "EL089", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(), Long
						.toString(zamestnanec.getAA0139()), "xxxxx0"));
			}
		}
	}

	/**
	 * Validates EL081: an employer with more than 10 employees must not have the same AA0223 value for all of them.
	 * 
	 * @param zamestnavatel
	 * @param isp
	 * @param errors
	 */
	private static void validateEL081(ZamestnavatelTO zamestnavatel, ISPTO isp, List errors) {
		LOG.debug("validateEL081(): ...");

		if (zamestnavatel.getZamestnanci().size() > 10) {
			// Index 0 exists because the size is above 10. Every later AA0223 is compared with it,
			// and the first difference ends the scan.
			char aa0223 = ((ZamestnanecTO) zamestnavatel.getZamestnanci().get(0)).getAA0223();
			boolean allSame = true;
			
			Iterator iter = zamestnavatel.getZamestnanci().iterator();
			while(iter.hasNext()) {
				ZamestnanecTO zam = (ZamestnanecTO)iter.next();
				if(zam.getAA0223() != aa0223) {
					allSame = false;
					break;
				}
			}
			
			if(allSame) 
				errors.add(new ParseError("EL081", Messages.getString("ISPValidatorTools."
						+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "138" : "142")), null, null,
						zamestnavatel.toString(), null, null));

		}
		return;
	}

	/**
	 * EL080 is skipped for new-format ISPVP. In the old format, AA0218 must be at least AA0219
	 * plus (AA0132 - AA0133) / hours per day, with 8 hours, or 8.5 for ISPVP. With AA0219 100 and
	 * 800 hours at 8 per day, AA0218 199 fails against 200.
	 */
	private static void validateEL080(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL080(): ...");

		if (isNewFormat(isp) && isp.getMode() == ISPParserConstants.MODE_ISPVP)
			return;

		// pro stare formuláře
		if (!isNewFormat(isp)) {
			double hoursPerDay = 8;
			if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
				hoursPerDay = 8.5;

			if (zamestnanec.getAA0218() < getShort(zamestnanec.getAA0219())
					+ (zamestnanec.getAA0132() - zamestnanec.getAA0133()) / hoursPerDay) {
				errors.add(new ParseError("EL080", Messages.getString("ISPValidatorTools.145"),
						null, zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
								.toString(), null, null));
			}
			return;
		}

		/*
		 * AA0744+AA0132<=16*AA0218
		 */
		BigDecimal numero = new BigDecimal(getDouble(zamestnanec.getAA0744())
				+ zamestnanec.getAA0132()).setScale(2, BigDecimal.ROUND_HALF_UP);

		// New format: AA0744 (null as 0) plus AA0132, rounded to 2 decimals, may not exceed 16 *
		// AA0218, so AA0218 10 allows 160.
		if (numero.compareTo(new BigDecimal(zamestnanec.getAA0218() * 16).setScale(2,
				BigDecimal.ROUND_HALF_UP)) <= 0)
			return;

		errors.add(new ParseError("EL080", Messages.getString("ISPValidatorTools.145"), null,
				zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(), null, null));
	}

	/**
	 * Old format only: AA0219 (null as 0) may not exceed 262, or 130 when AA0226 is "1-6".
	 */
	private static void validateEL078(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL078(): ...");

		// not checked for the new format
		if (isNewFormat(isp))
			return;

		int workDays = 262;

		if (isp.getAA0226().equals("1-6"))
			workDays = 130;

		if (getShort(zamestnanec.getAA0219()) > workDays) {
			errors.add(new ParseError("EL078", Messages.getString("ISPValidatorTools.149"),
					"AA0219", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
							.toString(), Short.toString(getShort(zamestnanec.getAA0219())),
					null));
		}
	}

	/**
	 * EL079 ties AA0127, AA0128 and AA0129 together and bounds AA0128 by the two-argument
	 * findMaxAA0128. It is skipped for new-format ISPVP, for new-format mode 4 without AA0129, and
	 * for new-format ISP without AA0129 when the employer is in IC_EXCLUDED_FROM_TARIFF_CHECK.
	 */
	private static void validateEL079(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL079(): ...");

		if (isNewFormat(isp) && isp.getMode() == ISPParserConstants.MODE_ISPVP)
			return;

		if (isNewFormat(isp) && isp.getMode() == 4
				&& zamestnanec.getAA0129() == 0)
			return;

		if (isNewFormat(isp) && isp.getMode() == ISPParserConstants.MODE_ISP && zamestnanec.getAA0129() == 0
				&& IC_EXCLUDED_FROM_TARIFF_CHECK.contains(zamestnanec.getZamestnavatel().getAA0017())) {
			return;
		}

		ICiselnikManager cm = getInstance().ciselnikManager;

		short max = cm.findMaxAA0128(
				translateIspType(isp.getMode(), zamestnanec.getAA0130()), zamestnanec
						.getAA0130());

		// pokud neni uvedene TUS
		if (zamestnanec.getAA0127() == 0) {
			// With AA0127 0, both AA0128 and AA0129 must be 0.
			if (zamestnanec.getAA0128() != 0)
				errors.add(new ParseError("EL079", Messages
						.getString("ISPValidatorTools.155"), "AA0128", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(), Short
						.toString(zamestnanec.getAA0128()), null));
			if (zamestnanec.getAA0129() != 0)
				errors.add(new ParseError("EL079", Messages
						.getString("ISPValidatorTools.156"), "AA0129", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(), Short
						.toString(zamestnanec.getAA0129()), null));
		}
		// pokud neni uvedena UR
		if (zamestnanec.getAA0129() == 0) {
			// With AA0129 0, AA0127 and AA0128 must be 0. A non-zero AA0128 with both of the
			// others 0 is therefore reported by both blocks.
			if (zamestnanec.getAA0127() != 0)
				errors.add(new ParseError("EL079", Messages
						.getString("ISPValidatorTools.154"), "AA0127", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(), Short
						.toString(zamestnanec.getAA0127()), null));
			if (zamestnanec.getAA0128() != 0)
				errors.add(new ParseError("EL079", Messages
						.getString("ISPValidatorTools.155"), "AA0128", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(), Short
						.toString(zamestnanec.getAA0128()), null));
		}

		// Independently of the blocks above, AA0128 must lie in 0..max, so a negative or too high
		// AA0128 adds one more EL079.
		if (zamestnanec.getAA0128() >= 0 && zamestnanec.getAA0128() <= max)
			return;

		String message = Messages.getString("ISPValidatorTools.152") + max;
		if (isp.getMode() == ISPParserConstants.MODE_ISSPR)
			message = Messages.getString("ISPValidatorTools.153") + max;

		errors.add(new ParseError("EL079", message, "AA0128", zamestnanec
				.getAA0126(), zamestnanec.getZamestnavatel().toString(), Short.toString(zamestnanec
				.getAA0128()), null));
	}

	/**
	 * Check if AA0218 is not more than number of calendar days of obdobi within isp.rok.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL077(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL077(): ...");

		// getCalDays gives 181 or 182 for "1-6" and 365 or 366 otherwise, so the limit depends on
		// the period and on leap years.
		if (zamestnanec.getAA0218() <= getCalDays(isp.getRok(), isp.getAA0226()))
			return;

		errors.add(new ParseError("EL077", Messages.getString("ISPValidatorTools.158"),
				"AA0218", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
				Short.toString(zamestnanec.getAA0218()), null));
	}

	/**
	 * Checks the employee's age against the reported AA0225 (and AA0216 for the old format).
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL076(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL076(): ...");

		if (isp.getMode() == ISPParserConstants.MODE_ISPVP) {
			// ISPVP: rok - AA0231 - AA0225 must be at least 17. With rok - AA0231 equal to 40 and
			// AA0225 25, the result 15 fails.
			BigDecimal age = new BigDecimal(isp.getRok() - zamestnanec.getAA0231() - zamestnanec.getAA0225())
					.setScale(2, RoundingMode.HALF_UP);
							
			if (age.compareTo(new BigDecimal(17)) < 0) {
				errors.add(new ParseError("EL076", Messages.getString("ISPValidatorTools.163"),
						null, zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
								.toString(), null, null));
			}
			return;
		}
		
		// Other modes: AA0225 plus AA0216 (old format only, null as 0) may not exceed rok - AA0231
		// - 13. With rok - AA0231 equal to 30, the limit is 17.
		double AA0216 = !isNewFormat(isp) ? getDouble(zamestnanec.getAA0216()) : 0;

		BigDecimal numero = new BigDecimal(zamestnanec.getAA0225() + AA0216).setScale(2,
				RoundingMode.HALF_UP);
		if (numero.compareTo(new BigDecimal(isp.getRok() - zamestnanec.getAA0231() - 13)
				.setScale(2, RoundingMode.HALF_UP)) <= 0)
			return;

		errors.add(new ParseError("EL076", Messages.getString("ISPValidatorTools.162"), null,
				zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(), null, null));
	}

	private static void validateEL075(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL075(): ...");

		// EL075 lists fields that must stay 0 (null counts as 0). In the old format: AA0141,
		// AA0143, AA0152, AA0155 and AA0237 for ISP and mode 4, plus AA0160 for any mode reaching
		// that block. In the new format: AA0749 and AA0156 for ISP and mode 4. New-format ISPVP
		// and ISSPR are skipped.
		if (isNewFormat(isp) && isp.getMode() == ISPParserConstants.MODE_ISPVP)
			return;
		if (isNewFormat(isp) && isp.getMode() == ISPParserConstants.MODE_ISSPR)
			return;

		if (!isNewFormat(isp)) {
			if (isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4) {
				// pokud zaplnena AA0141
				if (getLong(zamestnanec.getAA0141()) != 0) {
					errors.add(new ParseError("EL075", Messages
							.getString("ISPValidatorTools.165"), "AA0141", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(),
							Long.toString(zamestnanec.getAA0141()),
							Integer.toString(0)));
				}
				// pokud zaplnena AA0143
				if (getLong(zamestnanec.getAA0143()) != 0) {
					errors.add(new ParseError("EL075", Messages
							.getString("ISPValidatorTools.169"), "AA0143", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(),
							Long.toString(zamestnanec.getAA0143()),
							Integer.toString(0)));
				}
				// pokud zaplnena AA0152
				if (getLong(zamestnanec.getAA0152()) != 0) {
					errors.add(new ParseError("EL075", Messages
							.getString("ISPValidatorTools.173"), "AA0152", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(),
							Long.toString(zamestnanec.getAA0152()),
							Integer.toString(0)));
				}
				// pokud zaplnena AA0155
				if (getLong(zamestnanec.getAA0155()) != 0) {
					errors.add(new ParseError("EL075", Messages
							.getString("ISPValidatorTools.177"), "AA0155", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(),
							Long.toString(zamestnanec.getAA0155()),
							Integer.toString(0)));
				}
				// pokud zaplnena AA0237
				if (getLong(zamestnanec.getAA0237()) != 0) {
					errors.add(new ParseError("EL075", Messages
							.getString("ISPValidatorTools.181"), "AA0237", zamestnanec
							.getAA0126(), zamestnanec.getZamestnavatel().toString(),
							Long.toString(zamestnanec.getAA0237()),
							Integer.toString(0)));
				}
			}
			// pokud zaplnena AA0160
			if (getLong(zamestnanec.getAA0160()) != 0) {
				errors.add(new ParseError("EL075", Messages
						.getString("ISPValidatorTools.185"), "AA0160", zamestnanec
						.getAA0126(), zamestnanec.getZamestnavatel().toString(),
						Long.toString(zamestnanec.getAA0160()),
						Integer.toString(0)));
			}
		} else if (isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4) {
			if (getInt(zamestnanec.getAA0749()) != 0) {
				errors.add(new ParseError("EL075", Messages.getString("ISPValidatorTools.475"),
						"AA0749", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
								.toString(), Integer.toString(getInt(zamestnanec.getAA0749())),
						Integer.toString(0)));
			}
			if (zamestnanec.getAA0156() != 0) {
				errors.add(new ParseError("EL075", Messages.getString("ISPValidatorTools.475"),
						"AA0156", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
								.toString(), Long.toString(zamestnanec.getAA0156()), Integer
								.toString(0)));
			}
		}
	}

	/**
	 * validateEL073 - reports a non-zero AA0136 where AA0218 is zero.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL073(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL073(): ...");

		// AA0136 is shown rounded to 4 decimals with 0 as the expected value; ISPVP gets message
		// key 191.
		if (zamestnanec.getAA0218() == 0 && zamestnanec.getAA0136() > 0)
			errors.add(new ParseError("EL073", Messages.getString("ISPValidatorTools."
					+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "191" : "190")), "AA0136",
					zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					new BigDecimal(zamestnanec.getAA0136()).setScale(4,
							BigDecimal.ROUND_HALF_UP).toString(), "0"));
	}

	/**
	 * validateEL071 - if AA0136 is 1, AA0218 must equal the number of calendar days of the period.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL071(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEl071(): ...");
		// The comparison with 1.0 is exact, so an AA0136 of 0.9999 skips this check. calDays is
		// 365/366 or 181/182 depending on AA0226.
		short calDays = getCalDays(isp.getRok(), isp.getAA0226());
		if (zamestnanec.getAA0136() == 1.0 && zamestnanec.getAA0218() != calDays)
			errors.add(new ParseError("EL071", Messages.getString(
					"ISPValidatorTools." + (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "196" : "195")), "AA0218", zamestnanec
					.getAA0126(), zamestnanec.getZamestnavatel().toString(), Short
					.toString(zamestnanec.getAA0218()), Short.toString(calDays)));
	}

	/**
	 * validateEL070 - if AA0136 is 1, AA0131 must be at least 30 (40 for ISPVP).
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL070(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEl070(): ...");
		if (zamestnanec.getAA0136() == 1.0 && zamestnanec.getAA0131() < (isp.getMode() == ISPParserConstants.MODE_ISPVP ? 40 : 30))
			errors.add(new ParseError("EL070", Messages.getString("ISPValidatorTools."
					+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "200" : "199")), "AA0131", zamestnanec
					.getAA0126(), zamestnanec.getZamestnavatel().toString(), Double
					.toString(zamestnanec.getAA0131()), null));
	}

	/**
	 * validateEL068 - AA0091 must exist in the codebook of job positions for the mode.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL068(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL068(): ...");
		ICiselnikManager cm = getInstance().ciselnikManager;

		// The lookup receives the raw mode, not the codebook name from translateIspType.
		if (!cm.findKodPostaveniVZamestnani(zamestnanec.getAA0091(), isp.getMode()))
			errors.add(new ParseError("EL068", Messages.getString("ISPValidatorTools.203"), "AA0091",
					zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					zamestnanec.getAA0091(), null));
	}

	/**
	 * validateEL069 - old format: AA0219 >= AA0210 + AA0135 / hours per day; new format: AA0134 + AA0745 <= AA0744.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL069(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL069(): ...");

		// pokud je stary format
		if (!isNewFormat(isp)) {
			double hoursPerDay = 8;
			if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
				hoursPerDay = 8.5;

			// The days from AA0135 are truncated before adding, so
			// AA0135 20 at 8 hours counts as 2 days, not 2.5.
			if (!(zamestnanec
					.getAA0219() >= zamestnanec.getAA0210()
					+ (int) (zamestnanec.getAA0135() / hoursPerDay))) {
				errors.add(new ParseError("EL069", Messages.getString("ISPValidatorTools.207"),
						"AA0135;AA0210;AA0219", zamestnanec.getAA0126(), zamestnanec
								.getZamestnavatel().toString(), null, null));
			}
		} else {
			/*
			 * AA0134+AA0745<=AA0744
			 */
			BigDecimal max = new BigDecimal(zamestnanec.getAA0134() + getDouble(zamestnanec.getAA0745()))
					.setScale(2, BigDecimal.ROUND_HALF_UP);
			// New format: AA0134 + AA0745 and AA0744 (nulls as 0) are both rounded to 2 decimals
			// before comparing, so differences smaller than half a hundredth do not fail.
			BigDecimal min = new BigDecimal(getDouble(zamestnanec.getAA0744())).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			if (max.compareTo(min) > 0) {
				errors
						.add(new ParseError("EL069", Messages.getString("ISPValidatorTools."
								+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "208" : "207")),
								"AA0134;AA0745;AA0744", zamestnanec.getAA0126(), zamestnanec
										.getZamestnavatel().toString(), null, null));
			}
		}
	}

	/**
	 * validateEL066 - AA0136 must not exceed AA0218 * 1.1 / calendar days of the period.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL066(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL066(): ...");

		short calDays = getCalDays(isp.getRok(), isp.getAA0226());

		// For AA0218 100 in a 365-day year the limit is 110 / 365 ≈ 0.3014; for a full year it is
		// 1.1. calDays is never 0, so the division is always defined.
		double numero = (zamestnanec.getAA0218() * 1.1) / calDays;
		if (zamestnanec.getAA0136() > numero) {
			errors.add(new ParseError("EL066", Messages.getString("ISPValidatorTools.210"),
					"AA0136", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
							.toString(), new BigDecimal(zamestnanec.getAA0136()).setScale(4,
							BigDecimal.ROUND_HALF_UP).toString(), "<= " + numero));
		}
	}

	/**
	 * Warns if AA0123 lies outside 0.8 - 1.2 (1-12) or 1.6 - 2.4 (1-6) times (AA0118 - AA0119).
	 * 
	 * @param zamestnavatel
	 * @param isp
	 * @param warnings
	 */
	private static void validateWL061(ZamestnavatelTO zamestnavatel, ISPTO isp, List warnings) {
		LOG.debug("validateWL061(): ...");

		// Both ranges are computed, but AA0226 selects at most one. For a difference of 1000,
		// "1-12" accepts 800.00–1200.00 and "1-6" accepts 1600.00–2400.00.
		BigDecimal min = new BigDecimal(0.8 * (zamestnavatel.getAA0118() - zamestnavatel
				.getAA0119())).setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal max = new BigDecimal(1.2 * (zamestnavatel.getAA0118() - zamestnavatel
				.getAA0119())).setScale(2, BigDecimal.ROUND_HALF_UP);

		if (isp.getAA0226().equals("1-12")
				&& (min.compareTo(new BigDecimal(zamestnavatel.getAA0123())) > 0 || max
						.compareTo(new BigDecimal(zamestnavatel.getAA0123())) < 0)) {
			warnings.add(new ParseError("WL061", Messages.getString("ISPValidatorTools.216"),
					"AA0123", null, zamestnavatel.toString(), Long.toString(zamestnavatel
							.getAA0123()), "<" + min + "," + max + ">"));
		}

		min = new BigDecimal(1.6 * (zamestnavatel.getAA0118() - zamestnavatel.getAA0119()))
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		max = new BigDecimal(2.4 * (zamestnavatel.getAA0118() - zamestnavatel.getAA0119()))
				.setScale(2, BigDecimal.ROUND_HALF_UP);

		if (isp.getAA0226().equals("1-6")
				&& (min.compareTo(new BigDecimal((double) zamestnavatel.getAA0123())) > 0 || max
						.compareTo(new BigDecimal(zamestnavatel.getAA0123())) < 0)) {
			warnings.add(new ParseError("WL061", Messages.getString("ISPValidatorTools.216"),
					"AA0123", null, zamestnavatel.toString(),
					Long.toString(zamestnavatel.getAA0123()), "<" + min + "," + max + ">"));
		}
	}

	/**
	 * Warns if AA0131 lies outside 20 - 60 times AA0136 scaled by calendar days / AA0218.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param warnings
	 */
	private static void validateWL060(ZamestnanecTO zamestnanec, ISPTO isp, List warnings) {
		LOG.debug("validateWL060(): ...");

		// Returning on AA0218 0 avoids dividing by zero in both bounds.
		if (zamestnanec.getAA0218() == 0)
			return;

		short calDays = getCalDays(isp.getRok(), isp.getAA0226());

		// For AA0136 0.5 in a 365-day year with AA0218 365, the bounds are 20*0.5 = 10 and 60*0.5
		// = 30.
		double min = 20 * zamestnanec.getAA0136() * calDays / zamestnanec.getAA0218();
		double max = 60 * zamestnanec.getAA0136() * calDays / zamestnanec.getAA0218();

		if (zamestnanec.getAA0131() < min || zamestnanec.getAA0131() > max) {
			warnings.add(new ParseError("WL060", Messages.getString("ISPValidatorTools.230"),
					"AA0131", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Double.toString(zamestnanec.getAA0131()), "<" + min + "," + max + ">"));
		}
	}

	private static void validateEL059(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL059(): ...");

		// EL059: an AA0136 of exactly 1 together with AA0137 2 is an error; EL038 covers the
		// opposite pairing.
		if (zamestnanec.getAA0136() == 1 && zamestnanec.getAA0137() == 2) {
			errors.add(new ParseError("EL059", Messages.getString("ISPValidatorTools."
					+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "238" : "237")), "AA0137",
					zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Short.toString(zamestnanec.getAA0137()), null));
		}
	}

	private static void validateEL056ForZamestnanec(ZamestnanecTO zamestnanec, ISPTO isp,
			List errors) {
		LOG.debug("validateEL056ForZamestnanec(): ...");

		ICiselnikManager manager = getInstance().ciselnikManager;

		// Same NUTS lookup as the employer rule, applied to the employee's AA0690.
		if (!manager.findKodNUTS(zamestnanec.getAA0690())) {
			errors.add(new ParseError("EL056", Messages.getString("ISPValidatorTools.241"),
					"AA0690", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
							.toString(), zamestnanec.getAA0690(), null));
		}
	}

	/**
	 * Warns when the summed AA0131 of one employee (AA0126) with AA0137 == 1 exceeds 80 (40 for ISPVP).
	 * 
	 * @param isp
	 * @param warnings
	 */
	private static void validateWL049(ISPTO isp, List warnings) {
		LOG.debug("validateWL049(): ...");

		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();

			// Sums AA0131 per AA0126 within one employer, counting only AA0137 1 rows. Two rows of
			// one AA0126 with 45 and 40 give 85, which exceeds 80 and warns, but would pass as
			// separate people.
			Map map = new HashMap();

			Iterator iterator = zamestnavatel.getZamestnanci().iterator();
			while (iterator.hasNext()) {
				ZamestnanecTO zamestnanec = (ZamestnanecTO) iterator.next();

				if (zamestnanec.getAA0137() != 1)
					continue;
				Double aa0131 = null;

				if (!map.containsKey(zamestnanec.getAA0126())) {
					aa0131 = new Double(zamestnanec.getAA0131());
				} else {
					aa0131 = new Double(((Double) map.get(zamestnanec.getAA0126()))
							.doubleValue()
							+ zamestnanec.getAA0131());
				}
				map.put(zamestnanec.getAA0126(), aa0131);
			}

			Iterator it = map.keySet().iterator();
			while (it.hasNext()) {
				String aa0126 = (String) it.next();
				Double aa0131 = (Double) map.get(aa0126);
				// pro ISPVP 40, jinak 80
				if (aa0131 > (isp.getMode() == ISPParserConstants.MODE_ISPVP ? 40 : 80)) {
					warnings.add(new ParseError("WL049", Messages
							.getString("ISPValidatorTools."
									+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "246" : "245")),
							"AA0131", aa0126, zamestnavatel.toString(), null, null));
				}
			}
			map.clear();
		}
	}

	private static void validateEL048(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL048(): ...");
		// EL048 requires AA0223 to pass the codebook lookup
		// findKodStupneNejvyssihoDosazenoVzdelani.
		if (!getInstance().ciselnikManager.findKodStupneNejvyssihoDosazenoVzdelani(
				zamestnanec.getAA0223())) {
			errors.add(new ParseError("EL048",
					Messages
							.getString("ISPValidatorTools.248"), "AA0223",
					zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(), Character
							.toString(zamestnanec.getAA0223()), null));
		}
	}

	private static void validateEL047(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL047(): ...");

		ICiselnikManager manager = getInstance().ciselnikManager;

		// ISP and mode 4 look AA0033 up as a state code, while ISSPR and ISPVP require exactly
		// "CZ". Other modes are not checked.
		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4)
				&& !manager.findKodStatu(zamestnanec.getAA0033())) {
			errors.add(new ParseError("EL047", Messages.getString("ISPValidatorTools.252"),
					"AA0033", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					zamestnanec.getAA0033(), null));
		} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR || isp.getMode() == ISPParserConstants.MODE_ISPVP) {
			if (!zamestnanec.getAA0033().equals("CZ")) {
				errors.add(new ParseError("EL047", Messages.getString("ISPValidatorTools.256"),
						"AA0033", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel()
								.toString(), zamestnanec.getAA0033(), "CZ"));
			}
		}
	}

	private static void validateEL046(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL046(): ...");

		ICiselnikManager manager = getInstance().ciselnikManager;

		// AA0013 is checked against the codebook together with the raw mode.
		if (!manager.findZamestnani(zamestnanec.getAA0013(), isp.getMode())) {
			errors.add(new ParseError("EL046", Messages.getString("ISPValidatorTools.261"),
					"AA0013", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					zamestnanec.getAA0013(), null));
		}
	}

	private static void validateEL038(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL038(): ...");

		// AA0136 0 with AA0137 1 is reported, with 2 as the expected AA0137.
		if (zamestnanec.getAA0136() == 0 && zamestnanec.getAA0137() == 1) {
			errors.add(new ParseError("EL038", Messages.getString("ISPValidatorTools."
					+ (isp.getMode() == ISPParserConstants.MODE_ISPVP ? "266" : "265")), "AA0137",
					zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Short.toString(zamestnanec.getAA0137()), "2"));
		}
	}

	private static void validateEL037(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("ValidateEL037(): ...");

		// With AA0136 0, the hour and day fields must all be 0: AA0132 through AA0135 and AA0218,
		// plus AA0210 and AA0219 in the old format, or AA0744 and AA0745 in the new one.
		if (zamestnanec.getAA0136() != 0)
			return;

		String message = Messages.getString("ISPValidatorTools.269");
		if (zamestnanec.getAA0132() != 0) {
			errors.add(new ParseError("EL037", message, "AA0132", zamestnanec.getAA0126(),
					zamestnanec.getZamestnavatel().toString(), Double.toString(zamestnanec
							.getAA0132()), "0"));
		}
		if (zamestnanec.getAA0133() != 0) {
			errors.add(new ParseError("EL037", message, "AA0133", zamestnanec.getAA0126(),
					zamestnanec.getZamestnavatel().toString(), Double.toString(zamestnanec
							.getAA0133()), "0"));
		}
		if (zamestnanec.getAA0134() != 0) {
			errors.add(new ParseError("EL037", message, "AA0134", zamestnanec.getAA0126(),
					zamestnanec.getZamestnavatel().toString(), Double.toString(zamestnanec
							.getAA0134()), "0"));
		}
		if (zamestnanec.getAA0135() != 0) {
			errors.add(new ParseError("EL037", message, "AA0135", zamestnanec.getAA0126(),
					zamestnanec.getZamestnavatel().toString(), Double.toString(zamestnanec
							.getAA0135()), "0"));
		}
		if (zamestnanec.getAA0218() != 0) {
			errors.add(new ParseError("EL037", message, "AA0218", zamestnanec.getAA0126(),
					zamestnanec.getZamestnavatel().toString(), Short.toString(zamestnanec
							.getAA0218()), "0"));
		}
		if (!isNewFormat(isp)) {
			if (getShort(zamestnanec.getAA0210()) != 0) {
				errors.add(new ParseError("EL037", message, "AA0210", zamestnanec.getAA0126(),
						zamestnanec.getZamestnavatel().toString(), Short.toString(zamestnanec
								.getAA0210()), "0"));
			}
			if (getShort(zamestnanec.getAA0219()) != 0) {
				errors.add(new ParseError("EL037", message, "AA0219", zamestnanec.getAA0126(),
						zamestnanec.getZamestnavatel().toString(), Short.toString(zamestnanec
								.getAA0219()), "0"));
			}
		} else {
			if (getDouble(zamestnanec.getAA0744()) != 0) {
				errors.add(new ParseError("EL037", message, "AA0744", zamestnanec.getAA0744()
						.toString()));
			}
			if (getDouble(zamestnanec.getAA0745()) != 0) {
				errors.add(new ParseError("EL037", message, "AA0745", zamestnanec.getAA0745()
						.toString()));
			}
		}
	}

	private static void validateEL028(ZamestnanecTO zamestnanec, ISPTO isp, List errors,
			List warnings) {
		LOG.debug("validateEL028(): ...");

		// Old format only: AA0161 must equal AA0237 + AA0238 with nulls as 0, so 300 and 200
		// require 500.
		if (isNewFormat(isp))
			return;

		long numero = getLong(zamestnanec.getAA0237()) + getLong(zamestnanec.getAA0238());
		if (zamestnanec.getAA0161() != numero) {
			errors.add(new ParseError("EL028", Messages.getString("ISPValidatorTools.293"),
					"AA0161", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Long.toString(zamestnanec.getAA0161()), Long.toString(numero)));
		}
	}

	private static void validateEL027(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL027(): ...");

		// EL027 checks AA0150 against a sum that depends on format and mode. The new format adds
		// AA0146, AA0603, AA1592, AA1593, AA1596 and AA1597; the old format adds AA0152 and AA0155
		// instead.
		boolean newFormat = isNewFormat(isp);
		long AA0146 = !newFormat ? 0 : zamestnanec.getAA0146();
		long AA0152 = !newFormat ? getLong(zamestnanec.getAA0152()) : 0;
		long AA0155 = !newFormat ? getLong(zamestnanec.getAA0155()) : 0;
		long AA0603 = !newFormat ? 0 : getInt(zamestnanec.getAA0603());
		long AA1596 = !newFormat ? 0 : getInt(zamestnanec.getAA1596());
		long AA1597 = !newFormat ? 0 : getInt(zamestnanec.getAA1597());
		long AA1592 = !newFormat ? 0 : getInt(zamestnanec.getAA1592());
		long AA1593 = !newFormat ? 0 : getInt(zamestnanec.getAA1593());
		long AA1709 = isp.getMode() == ISPParserConstants.MODE_ISPVP ? getInt(zamestnanec.getAA1709()) : 0;

		long numeroISP = AA0146 + zamestnanec.getAA0151() + AA0152 + zamestnanec.getAA0153()
				+ zamestnanec.getAA0154() + AA0155 + zamestnanec.getAA0156()
				+ zamestnanec.getAA0239() + zamestnanec.getAA0240() + AA0603 + AA1596 + AA1597
				+ AA1592 + AA1593;
		long numeroISPVP = zamestnanec.getAA0153() + zamestnanec.getAA0154() + AA1709;
		// The ISSPR sum leaves out AA0240 and, in the new format, AA0239 as well. ISPVP uses only
		// AA0153 + AA0154 + AA1709, where AA1709 counts only for ISPVP.
		long numeroISSPR = numeroISP - zamestnanec.getAA0240()
				- (newFormat ? zamestnanec.getAA0239() : 0);

		// && binds tighter than ||, so the condition reads (ISP or mode 4 with a mismatch) or
		// (ISSPR with a mismatch). The message key gains ".new" in the new format.
		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4)
				&& zamestnanec.getAA0150() != numeroISP
				|| isp.getMode() == ISPParserConstants.MODE_ISSPR && zamestnanec.getAA0150() != numeroISSPR) {
			errors.add(new ParseError("EL027", Messages.getString("ISPValidatorTools.297"
					+ (newFormat ? ".new" : "")), "AA0150", zamestnanec.getAA0126(), zamestnanec
					.getZamestnavatel().toString(), Long.toString(zamestnanec.getAA0150()), Long
					.toString(isp.getMode() == ISPParserConstants.MODE_ISSPR ? numeroISSPR : numeroISP)));
		} else if (isp.getMode() == ISPParserConstants.MODE_ISPVP && zamestnanec.getAA0150() != numeroISPVP) {
			errors.add(new ParseError("EL027", Messages.getString("ISPValidatorTools.300"),
					"AA0150", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Long.toString(zamestnanec.getAA0150()), Long.toString(numeroISPVP)));
		}
	}

	private static void validateEL020(ISPTO isp, List errors) {
		LOG.debug("validateEL020(): ...");

		// EL020: per employer, the sum of AA0136 rounded to 4 decimals must equal AA0114 rounded
		// to 4 decimals. So 0.33333 + 0.66667 matches an AA0114 of 1.0 despite floating-point
		// error.
		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();
			double sum = 0;

			Iterator iterator = zamestnavatel.getZamestnanci().iterator();
			while (iterator.hasNext()) {
				ZamestnanecTO zamestnanec = (ZamestnanecTO) iterator.next();

				sum += zamestnanec.getAA0136();
			}

			BigDecimal numero = new BigDecimal(sum).setScale(4, BigDecimal.ROUND_HALF_UP);
			boolean result = numero.compareTo(new BigDecimal(zamestnavatel.getAA0114()).setScale(4,
					BigDecimal.ROUND_HALF_UP)) == 0;

			if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4) && !result) {
				errors.add(new ParseError("EL020", Messages.getString("ISPValidatorTools.304"),
						"AA0114", null, zamestnavatel.toString(), Double.toString(zamestnavatel
								.getAA0114()), numero.toString()));
			} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR && !result) {
				errors.add(new ParseError("EL020", Messages.getString("ISPValidatorTools.307"),
						"AA0114", null, zamestnavatel.toString(), Double.toString(zamestnavatel
								.getAA0114()), numero.toString()));
			} else if (isp.getMode() == ISPParserConstants.MODE_ISPVP && !result) {
				errors.add(new ParseError("EL020", Messages.getString("ISPValidatorTools.308"),
						"AA0114", null, zamestnavatel.toString(), Double.toString(zamestnavatel
								.getAA0114()), numero.toString()));
			}
		}
	}

	private static boolean validateDelta(double value1, double value2, double delta) {
		return Math.abs(value1 - value2) > delta;
	}

	private static void validateEL016(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL016(): ...");

		// Old-format ISSPR only: AA0158 must equal AA0152 (null as 0) plus AA0159 and AA0710
		// through AA0715.
		if (isNewFormat(isp))
			return;

		long numero = getLong(zamestnanec.getAA0152()) + zamestnanec.getAA0159()
				+ zamestnanec.getAA0710() + zamestnanec.getAA0711() + zamestnanec.getAA0712()
				+ zamestnanec.getAA0713() + zamestnanec.getAA0714() + zamestnanec.getAA0715();
		if (isp.getMode() == ISPParserConstants.MODE_ISSPR && zamestnanec.getAA0158() != numero) {
			errors.add(new ParseError("EL016", Messages.getString("ISPValidatorTools.311"),
					"AA0158", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Long.toString(zamestnanec.getAA0158()), Long.toString(numero)));
		}
	}

	private static void validateEL015(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL015(): ...");

		// EL015 compares AA0144 with a mode-specific sum: ISP and mode 4 use numero1, ISSPR
		// numero2 (without AA0146), and ISPVP numeroVp (without AA0146, AA0148 and AA0160). AA0146
		// and AA0160 count only in the old format; new-format ISPVP returns here.
		if (isNewFormat(isp) && isp.getMode() == ISPParserConstants.MODE_ISPVP)
			return;

		long AA0146 = !isNewFormat(isp) ? zamestnanec.getAA0146() : 0;
		long AA0160 = !isNewFormat(isp) ? getLong(zamestnanec.getAA0160()) : 0;

		long numero1 = zamestnanec.getAA0145() + AA0146 + zamestnanec.getAA0147()
				+ zamestnanec.getAA0148() + zamestnanec.getAA0150() + zamestnanec.getAA0157()
				+ zamestnanec.getAA0158() + AA0160 + zamestnanec.getAA0161()
				+ zamestnanec.getAA0162() + zamestnanec.getAA0163();
		long numero2 = zamestnanec.getAA0145() + zamestnanec.getAA0147()
				+ zamestnanec.getAA0148() + zamestnanec.getAA0150() + zamestnanec.getAA0157()
				+ zamestnanec.getAA0158() + AA0160 + zamestnanec.getAA0161()
				+ zamestnanec.getAA0162() + zamestnanec.getAA0163();
		long numeroVp = zamestnanec.getAA0145() + zamestnanec.getAA0147()
				+ zamestnanec.getAA0150() + zamestnanec.getAA0157() + zamestnanec.getAA0158()
				+ zamestnanec.getAA0161() + zamestnanec.getAA0162() + zamestnanec.getAA0163();

		if (isp.getMode() == ISPParserConstants.MODE_ISPVP && zamestnanec.getAA0144() != numeroVp) {
			errors.add(new ParseError("EL015", Messages.getString("ISPValidatorTools.316"),
					"AA0144", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Long.toString(zamestnanec.getAA0144()), Long.toString(numeroVp)));
		} else if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4)
				&& zamestnanec.getAA0144() != numero1) {
			errors.add(new ParseError("EL015", Messages.getString("ISPValidatorTools.315"),
					"AA0144", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Long.toString(zamestnanec.getAA0144()), Long.toString(numero1)));
		} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR && zamestnanec.getAA0144() != numero2) {
			errors.add(new ParseError("EL015", Messages.getString("ISPValidatorTools.318"),
					"AA0144", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Long.toString(zamestnanec.getAA0144()), Long.toString(numero2)));
		}
	}

	private static void validateEL010(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL010(): ...");

		String message = Messages.getString("ISPValidatorTools.322");
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
			message = Messages.getString("ISPValidatorTools.323");

		// AA0135 may not exceed AA0134; equal values pass.
		if (zamestnanec.getAA0135() > zamestnanec.getAA0134()) {
			errors.add(new ParseError("EL010", message, "AA0135", zamestnanec.getAA0126(),
					zamestnanec.getZamestnavatel().toString(), null, null));
		}
	}

	private static void validateWL007(ZamestnanecTO zamestnanec, ISPTO isp, List warnings) {
		LOG.debug("validateWL007(): ...");

		// The limits are 1248 for "1-6" and 2456 for any other period, the same values
		// fondPracovniDoby returns.
		int maxForHalf = 1248;
		int maxForFull = 2456;

		if (isHalfObdobi(isp) && zamestnanec.getAA0132() > maxForHalf) {
			warnings.add(new ParseError("WL007", Messages.getString("ISPValidatorTools.325"),
					"AA0132", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Double.toString(zamestnanec.getAA0132()), "<= " + maxForHalf));
		} else if (!isHalfObdobi(isp) && zamestnanec.getAA0132() > maxForFull) {
			warnings.add(new ParseError("WL007", Messages.getString("ISPValidatorTools.328"),
					"AA0132", zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					Double.toString(zamestnanec.getAA0132()), "<= " + maxForFull));
		}
	}

	private static void validateWL009(ZamestnanecTO zamestnanec, ISPTO isp, List warnings) {
		LOG.debug("validateWL009(): ...");

		if (isNewFormat(isp))
			return;

		// Old format: AA0132 - AA0133 plus 8 * AA0219 * AA0136 * calDays / AA0218 must lie between
		// 0.6 and 1.0 times fondPracovniDoby * AA0136. For a full year and AA0136 1 that range is
		// 1473.6 to 2456. Rows with AA0136 0 are not warned.
		double numero = zamestnanec.getAA0132() - zamestnanec.getAA0133() + 8
				* getShort(zamestnanec.getAA0219()) * zamestnanec.getAA0136()
				* getCalDays(isp.getRok(), isp.getAA0226()) / zamestnanec.getAA0218();

		if (zamestnanec.getAA0136() > 0
				&& (numero < 0.6 * fondPracovniDoby(isp) * zamestnanec.getAA0136() || numero > fondPracovniDoby(isp)
						* zamestnanec.getAA0136())) {
			warnings.add(new ParseError("WL009", Messages.getString("ISPValidatorTools.332"),
					null, zamestnanec.getAA0126(), zamestnanec.getZamestnavatel().toString(),
					null, null));
		}
	}

	private static double fondPracovniDoby(ISPTO isp) {
		if (isHalfObdobi(isp))
			return 1248;
		return 2456;
	}

	private static boolean isHalfObdobi(ISPTO isp) {
		// Only the exact string "1-6" counts as a half period; any other AA0226 is treated as a
		// full year.
		return isp.getAA0226().equals("1-6");
	}

	private static void validateEL006(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL006(): ...");

		if (isNewFormat(isp) && isp.getMode() == ISPParserConstants.MODE_ISPVP)
			return;

		// AA0218 divided by 365 or 366 is floored to 2 decimals and compared with AA0225 plus
		// AA0216 (old format, null as 0) rounded to 2 decimals. AA0218 200 in a 365-day year gives
		// 0.54, so AA0225 0.5 fails with ">= 0.54".
		BigDecimal numero = new BigDecimal((double) zamestnanec.getAA0218()
				/ (isLeapYear(isp.getRok()) ? 366 : 365)).setScale(2, BigDecimal.ROUND_FLOOR);
		double AA0216 = !isNewFormat(isp) ? getDouble(zamestnanec.getAA0216()) : 0;
		BigDecimal value = new BigDecimal(zamestnanec.getAA0225() + AA0216).setScale(2,
				BigDecimal.ROUND_HALF_UP);

		String message = Messages.getString("ISPValidatorTools.336");
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
			message = Messages.getString("ISPValidatorTools.337");

		if (numero.compareTo(value) > 0) {
			errors.add(new ParseError("EL006", message, "AA0225", zamestnanec.getAA0126(),
					zamestnanec.getZamestnavatel().toString(), Double.toString(zamestnanec
							.getAA0225()), ">= " + numero));
		}
	}

	public static void validateNUTS(String value) {
		LOG.debug("validateNUTS(): ...");

		// Accepts "CZ0" followed by two digits and then exactly one more character of any kind,
		// six characters in all.
		if (!value.matches("^CZ0[0-9]{2}.$")) {
			throw new ISPValidatorException("ES128", Messages.getString("ISPValidatorTools.380"));
		}
	}

	public static void validateEL001(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validaEL001(): ...");

		if (isWithoutTarifCheck(zamestnanec.getZamestnavatel(), isp))
			return;
		// Skipped for exempt employers, for mode 4 with AA0129 3, and for ISPVP without AA0129.
		if (isp.getMode() == 4 && zamestnanec.getAA0129() == 3)
			return;
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP && zamestnanec.getAA0129() == 0)
			return;

		ICiselnikManager cm = getInstance().ciselnikManager;

		short max = cm.findMaxAA0129(
				translateIspType(isp.getMode(), zamestnanec.getAA0130()), zamestnanec
						.getAA0130());
		// AA0129 must lie in min..max, where min is 1 for ISPVP and 0 otherwise. With max 4 the
		// expected text is "1-4" and with max 1 just "1"; ISPVP always shows "{0, 6}".
		int min = isp.getMode() == ISPParserConstants.MODE_ISPVP ? 1 : 0;

		String expected = max == 1 ? "1" : "1-" + max;
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
			expected = "{0, 6}";

		// Mode 4 with AA0130 71 and AA0129 2 is reported whatever max is, and " mimo 2" is
		// appended to the expected text.
		if (isp.getMode() == 4 && zamestnanec.getAA0130() == 71
				&& zamestnanec.getAA0129() == 2) {
			expected = expected + " mimo 2";
		} else if (zamestnanec.getAA0129() >= min && zamestnanec.getAA0129() <= max) {
			return;
		}

		String message = Messages.getString("ISPValidatorTools.382");
		if (isp.getMode() == ISPParserConstants.MODE_ISSPR)
			message = Messages.getString("ISPValidatorTools.383");
		else if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
			message = Messages.getString("ISPValidatorTools.384");

		errors.add(new ParseError("EL001", message, "AA0129", zamestnanec.getAA0126(),
				zamestnanec.getZamestnavatel().toString(), Short.toString(zamestnanec.getAA0129()),
				expected));
	}

	private static void validateEL002(ZamestnanecTO zam, ISPTO isp, List errors) {
		LOG.debug("validateEL002(): ...");

		if (isp.getMode() == ISPParserConstants.MODE_ISSPR)
			return;

		// rok - AA0231 must be 14–100 for ISP and mode 4 and 18–65 for ISPVP; ISSPR has already
		// returned above.
		int sub = isp.getRok() - zam.getAA0231();

		if ((isp.getMode() == ISPParserConstants.MODE_ISP || isp.getMode() == 4)
				&& (sub >= 14 && sub <= 100)) {
			return;
		}
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP && sub >= 18 && sub <= 65) {
			return;
		}

		if (isp.getMode() == ISPParserConstants.MODE_ISSPR && sub >= 18 && sub <= 65) {
			return;
		}

		String message = Messages.getString("ISPValidatorTools.397");
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
			message = Messages.getString("ISPValidatorTools.398");
		else if (isp.getMode() == ISPParserConstants.MODE_ISSPR)
			message = Messages.getString("ISPValidatorTools.399");

		errors.add(new ParseError("EL002", message, "AA0231", zam.getAA0126(), zam
				.getZamestnavatel().toString(), Integer.toString(zam.getAA0231()), null));
	}

	/**
	 * Checks AA0130 against the values allowed for the mode; on failure stops the further validation of the employee.
	 * 
	 * @param zam
	 * @param isp
	 * @param errors
	 */
	public static void validateEL004(ZamestnanecTO zam, ISPTO isp, List errors) {
		LOG.debug("validateEL004(): ...");

		boolean ok = false;
		String expected = "";
		String message = Messages.getString("ISPValidatorTools.404");

		// Each known mode allows its own AA0130 codes. For an unknown mode, ok stays false and
		// expected stays empty, so the error is added and the row's remaining rules are skipped.
		if (isp.getMode() == ISPParserConstants.MODE_ISP) {
			ok = (zam.getAA0130() == 10);
			expected = "10";
		} else if (isp.getMode() == 4) {
			ok = (zam.getAA0130() == 71 || zam.getAA0130() == 10);
			expected = "10,71";
		} else if (isp.getMode() == ISPParserConstants.MODE_ISPVP) {
			ok = (zam.getAA0130() == 73);
			message = Messages.getString("ISPValidatorTools.129");
			expected = "73";
		} else if (isp.getMode() == ISPParserConstants.MODE_ISSPR) {
			ok = (zam.getAA0130() == 72);
			message = Messages.getString("ISPValidatorTools.146");
			expected = "72";
		}

		if (ok)
			return;

		errors.add(new ParseError("EL004", message, "AA0130", zam.getAA0126(), zam
				.getZamestnavatel().toString(), Short.toString(zam.getAA0130()), expected));
		throw new ValidationStopException();
	}

	/**
	 * Checks that AA0131 lies between 0 and 40.
	 * 
	 * @param zamestnanec
	 * @param isp
	 * @param errors
	 */
	private static void validateEL005(ZamestnanecTO zamestnanec, ISPTO isp, List errors) {
		LOG.debug("validateEL005(): ...");

		boolean errorFound = false;

		double value = zamestnanec.getAA0131();
		// NaN fails both comparisons and is reported as well.
		if (!(value >= 0 && value <= 40))
			errorFound = true;

		if (!errorFound)
			return;

		String message = Messages.getString("ISPValidatorTools.407");
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP || isp.getMode() == ISPParserConstants.MODE_ISSPR)
			message = Messages.getString("ISPValidatorTools.408");

		errors
				.add(new ParseError("EL005", message, "AA0131", zamestnanec.getAA0126(),
						zamestnanec.getZamestnavatel().toString(), Double.toString(value), "0 - 40"));
	}

	/**
	 * Chyba státu Popis chyby: Indikuje, že hodnota státu klienta je neplatná. Anti-pattern: AA0033 != CZ and != SK Valid pattern:
	 * AA0033 == CZ or =. SK
	 */
	public static void validateWL033(ZamestnanecTO zam, ISPTO isp, List warnings) {
		LOG.debug("validateWL033(): ...");

		// CZ and SK pass. Otherwise ISPVP warns with key 418 and other modes with key 417.
		if (zam.getAA0033().equals("CZ") || zam.getAA0033().equals("SK"))
			return;

		if (isp.getMode() == ISPParserConstants.MODE_ISPVP && !zam.getAA0033().equals("CZ")) {
			warnings.add(new ParseError("WL033", Messages.getString("ISPValidatorTools.418"),
					"AA0033", zam.getAA0126(), zam.getZamestnavatel().toString(),
					zam.getAA0033(), null));

		} else {
			warnings.add(new ParseError("WL033", Messages.getString("ISPValidatorTools.417"),
					"AA0033", zam.getAA0126(), zam.getZamestnavatel().toString(),
					zam.getAA0033(), null));
		}
	}

	public static void validateER202(ZamestnavatelTO zam, ISPTO isp, List errors,
			KampanTO kampan) {
		LOG.debug("validateER202(): ...");

		IRegistrOrganizaciManager rom = getInstance().roManager;
		// Only the exceptions matter here. A missing organization for the submitter, AA0017,
		// AA0113 and campaign id gives ER202, while no active element only logs a warning.
		try {
			rom.findOrganization(isp.getICOpredkladatele(), zam.getAA0017(), zam.getAA0113(),
					new Long(kampan.getId()));
		} catch (ElementNotFoundException e) {
			errors.add(new ParseError("ER202", Messages.getString("ISPValidatorTools.426"),
					"ICOpredkladatele", null, null, isp.getICOpredkladatele(), null));
		} catch (NoActiveElementException e) {
			LOG.warn("No kampan is active.");
		}
	}

	public static void validateER206(ZamestnavatelTO zam, List errors, KampanTO kampan) {
		LOG.debug("validateER206(): ...");

		IRegistrOrganizaciManager rom = getInstance().roManager;
		// The three-argument lookup returns a boolean; false gives ER206 with the employer's text
		// form.
		if (rom.findOrganization(zam.getAA0017(), zam.getAA0113(), kampan.getId()))
			return;

		errors.add(new ParseError("ER206",
				Messages.getString("ISPValidatorTools.431"), null, null,
				zam.toString(), null, null));
	}

	public static void validateER208(ISPTO isp, List errors, KampanTO kampan,
			ZamestnavatelTO zamestnavatel) {
		LOG.debug("validateER208(): ...");
	}

	public static void validateER209(ISPTO isp, List errors, KampanTO kampan) {
		LOG.debug("validateER209(): ...");

		// Period and year are compared separately, so a mismatch in both gives two ER209 errors.
		if (!isp.getAA0226().equals(kampan.getObdobi())) {
			errors.add(new ParseError("ER209",
					Messages.getString("ISPValidatorTools.434"), "AA0226",
					null, null, isp.getAA0226(), kampan.getObdobi()));
		}
		if (isp.getRok() != kampan.getRok()) {
			errors.add(new ParseError(
					"ER209",
					Messages.getString("ISPValidatorTools.437"), "Rok",
					null, null, Integer.toString(isp.getRok()), Integer.toString(kampan
							.getRok())));
		}
	}

	/**
	 * Checks that the ICO of the submitter in the ISP matches the given one.
	 * 
	 * @param isp
	 * @param icoPredkladatele
	 * @param errors
	 */
	public static void validateER210(ISPTO isp, String icoPredkladatele, List errors) {
		LOG.debug("validateER210(): ...");

		// check subject IČO
		if (!isp.getICOpredkladatele().equals(icoPredkladatele)) {
			errors.add(new ParseError("ER210", Messages.getString("ISPValidatorTools.441"),
					null));
		}
	}

	public static void validateER214Zamestnavatel(ZamestnavatelTO zam, ISPTO isp, List errors,
			KampanTO kampan) {
		LOG.debug("validateER214ISP(): ...");
		IRegistrOrganizaciManager rom = getInstance().roManager;
		OrganizaceTO org = null;

		// A missing organization or no active element ends the check without error. Otherwise the
		// organization's provider flag for the current mode decides, and a mode outside the four
		// known ones always gets ER214.
		try {
			org = rom.findPoskytovatel(isp.getICOpredkladatele(), zam.getAA0017(), zam.getAA0113(), new Long(kampan
					.getId()));
		} catch (ElementNotFoundException e) {
			return;
		} catch (NoActiveElementException e) {
			return;
		}
		if (isp.getMode() == ISPParserConstants.MODE_ISP && org.isPoskytovatelISP())
			return;
		if (isp.getMode() == 4 && org.isPoskytovatelISPSZ())
			return;
		if (isp.getMode() == ISPParserConstants.MODE_ISPVP && org.isPoskytovatelISPVP())
			return;
		if (isp.getMode() == ISPParserConstants.MODE_ISSPR && org.isPoskytovatelISSPR())
			return;

		errors.add(new ParseError("ER214", Messages.getString("ISPValidatorTools.444"),
				null, null, zam.toString(), null, null));
	}

	/**
	 * Checks if the email address is valid.
	 * 
	 * @param mail
	 * @throws ISPValidatorException if the address is invalid
	 */
	public static void validateEmail(String mail) {
		LOG.debug("validateEmail(): ...");

		// Both sides of '@' must start and end with a letter or digit, so a one-character local
		// part fails. The domain needs a dot followed by a suffix of at least two characters that
		// starts and ends with a letter.
		if (mail
				.matches("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")) {
			return;
		}
		throw new ISPValidatorException("ES107", Messages.getString("ISPValidatorTools.448"));
	}

	/**
	 * validateES132 - the value must be "0", "1" or "2".
	 * 
	 * @param value
	 */
	public static void validateES132(String value) {
		LOG.debug("validateES132(): ...");
		if (!value.equals("0") && !value.equals("1") && !value.equals("2")) {
			throw new ISPValidatorException("ES132", Messages.getString("ISPValidatorTools.454"));
		}
	}

	/**
	 * Checks if string has given number of digit length. It's basic test, precondition for other tests e.g. validateNumber...
	 * 
	 * @param value
	 *            to validate
	 * @param len
	 *            expected length of number/string
	 */
	public static void validateNumberString(String value, int len) {
		// Exactly len ASCII digits with no sign or spaces: with len 8, a seven-digit string fails,
		// and so does "1234 567".
		if (value.matches("^[\\d]{" + len + "}$"))
			return;
		throw new ISPValidatorException("ES100", Messages.getString("ISPValidatorTools.458") + len
				+ Messages.getString("ISPValidatorTools.459"));
	}

	/**
	 * Checks if datatype is valid for ICO.
	 * 
	 * @param opredkladatele
	 */
	public static void validateES109(String opredkladatele) {
		LOG.debug("validateES109(): ...");

		// Rethrows a length or digit failure under code ES109 with its own message, discarding the
		// ES100 text.
		try {
			validateNumberString(opredkladatele, 8);
		} catch (ISPValidatorException e) {
			throw new ISPValidatorException("ES109", Messages.getString("ISPValidatorTools.462"));
		}
	}

	/**
	 * Checks that the value is not empty, except for the fields AA0113 and AA0568.
	 * 
	 * @param value
	 * @param name
	 */
	public static void validateEmptyString(String value, String name) {
		LOG.debug("validateEmptyString(): ...");

		if (name.equals("AA0113") || name.equals("AA0568"))
			return;
		if (value.equals(""))
			throw new ISPValidatorException("ES100", Messages.getString("ISPValidatorTools.467"));
	}

	/**
	 * Checks the references of the ISP and its employers against the campaign and the registry of organizations.
	 * 
	 * @param isp
	 * @param errors
	 * @param warnings
	 * @param kampan
	 */
	public static void validateRef(ISPTO isp, List errors, List warnings, KampanTO kampan) {
		LOG.debug("validateRef(): ...");

		// ER209 runs once for the ISP, then ER202, ER206 and ER214 run in that order for each
		// employer.
		validateER209(isp, errors, kampan);
		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();
			validateER202(zamestnavatel, isp, errors, kampan);
			validateER206(zamestnavatel, errors, kampan);
			validateER214Zamestnavatel(zamestnavatel, isp, errors, kampan);
		}
	}

	/**
	 * Null-to-zero helpers for optional wrapper fields, so an absent value behaves as 0 in sums
	 * and comparisons.
	 */
	private static int getInt(Integer i) {
		return i != null ? i.intValue() : 0;
	}

	private static short getShort(Short s) {
		return s != null ? s.shortValue() : 0;
	}

	private static long getLong(Long l) {
		return l != null ? l.longValue() : 0;
	}

	private static double getDouble(Double d) {
		return d != null ? d.doubleValue() : 0.0;
	}

	/**
	 * True only when AA0127, AA0128 and AA0129 are all 0.
	 */
	private static boolean isContractSalary(ZamestnanecTO zamestnanec) {
		return zamestnanec.getAA0127() == 0 && zamestnanec.getAA0128() == 0
				&& zamestnanec.getAA0129() == 0;
	}

	/**
	 * True only when an active ISP-type campaign exists and the registry finds an organization for
	 * the submitter, AA0017 and AA0113 whose isWithoutCheckTarif is set. A missing campaign, a
	 * missing organization or any exception yields false, so the tariff rules still run. The
	 * managers are queried again on each call, once for each rule and row that asks.
	 */
	private static boolean isWithoutTarifCheck(ZamestnavatelTO zam, ISPTO isp) {
		LOG.debug("isWithoutTarifCheck(): ...");

		IRegistrOrganizaciManager rm = getInstance().roManager;
		IKampanManager km = getInstance().kampanManager;

		try {
			KampanTO kampan = km.getActive(IKampanManager.TYPE_ISP);
			if (kampan == null)
				return false;
			OrganizaceTO org = rm.findPoskytovatel(isp.getICOpredkladatele(), zam.getAA0017(), zam
					.getAA0113(), new Long(kampan.getId()));

			if (org == null)
				return false;
			if (!org.isWithoutCheckTarif())
				return false;
		} catch (ElementNotFoundException e) {
			LOG.debug("Organization not found", e);
			return false;
		} catch (NoActiveElementException e) {
			LOG.debug("Active campaign not found", e);
			return false;
		} catch (Exception e) {
			LOG.error("Organization cannot be retrieved", e);
			return false;
		}

		return true;
	}

	/**
	 * Ziske nazev souboru ciselnik podle modu validatoru
	 * 
	 * @param ispType
	 *            typ modu validatoru
	 * @return generuje nazev ciselniku
	 */
	public static String translateIspType(int ispType) {
		// ISP and any unrecognised mode fall through to "isp".
		LOG.debug("translateIspType(): ..." + ispType);

		if (ispType == ISPParserConstants.MODE_ISPVP)
			return "ispvp";
		if (ispType == ISPParserConstants.MODE_ISSPR)
			return "isspr";
		if (ispType == 4)
			return "ispsz";

		return "isp";
	}

	/**
	 * Vrati kod ciselniku podle modu validatoru a AA0130
	 * 
	 * @param ispType
	 *            typ modu validatoru
	 * @param aa0130
	 *            aa0130 pole
	 * @return kod ciselniku
	 */
	public static String translateIspType(int ispType, short aa0130) {
		LOG.debug("translateIspType(): ..." + ispType + " - " + aa0130);

		// Mode 4 splits by AA0130: 71 selects "ispsz" and any other value "isp". Other modes
		// ignore aa0130.
		String type = translateIspType(ispType);
		if (ispType == 4) {
			type = aa0130 == 71 ? "ispsz" : "isp";
		}
		return type;
	}

	private static short getCalDays(int rok, String obdobi) {
		LOG.debug("getCalDays(): ...");
		// Any period other than "1-6" counts as a whole year: 365 days, or 366 in a leap year.
		if (obdobi.equals("1-6")) {
			return (short) (isLeapYear(rok) ? 182 : 181);
		} else {
			return (short) (isLeapYear(rok) ? 366 : 365);
		}
	}

	/**
	 * Rounds up to a multiple of ten.
	 */
	private static long roundUpToTen(double value) {
		return roundUpToTen(new BigDecimal(value));
	}
	/**
	 * The division rounds to a whole number away from zero, then multiplies back. For 3015 this
	 * gives 302 and then 3020, for 2099.85 it gives 210 and then 2100. A value already divisible
	 * by ten is unchanged.
	 */
	private static long roundUpToTen(BigDecimal value) {
		return value.divide(new BigDecimal(10), 0, BigDecimal.ROUND_UP).multiply(
				new BigDecimal(10)).longValue();
	}

	private static boolean isLeapYear(int rok) {
		// A new calendar is created only to call isLeapYear, whose result depends on the year
		// argument, not on the calendar's current time.
		GregorianCalendar c = new GregorianCalendar();
		return c.isLeapYear(rok);
	}

	/**
	 * Check if data of repeated employees (same AA0126) of one employer are consistent
	 * 
	 * @param isp
	 */
	private static void validateEL003(ISPTO isp, List errors) {
		LOG.debug("validateEL003(): ...");

		Iterator iter = isp.getZamestnavatele().iterator();
		while (iter.hasNext()) {
			ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();

			// The first row of each AA0126 is kept as the reference, and every later row is
			// compared with it. Reports carry the later row's value, so three inconsistent rows
			// produce two sets of reports.
			Map map = new HashMap();

			Iterator iterator = zamestnavatel.getZamestnanci().iterator();
			while (iterator.hasNext()) {
				ZamestnanecTO zamestnanec = (ZamestnanecTO) iterator.next();

				if (!map.containsKey(zamestnanec.getAA0126())) {
					map.put(zamestnanec.getAA0126(), zamestnanec);
				} else {
					// test if AA0231, AA0211, AA0223 and AA0033 is equal
					ZamestnanecTO oldZam = (ZamestnanecTO) map.get(zamestnanec.getAA0126());
					if (zamestnanec.getAA0231() != oldZam.getAA0231()) {
						ParseError error = new ParseError("EL003", Messages
								.getString("ISPValidatorTools.343"), "AA0231", oldZam
								.getAA0126(), zamestnavatel.toString(), Integer
								.toString(zamestnanec.getAA0231()), null);
						errors.add(error);
					}
					if (zamestnanec.getAA0211() != oldZam.getAA0211()) {
						ParseError error = new ParseError("EL003", Messages
								.getString("ISPValidatorTools.346"), "AA0211", oldZam
								.getAA0126(), zamestnavatel.toString(), Short
								.toString(zamestnanec.getAA0211()), null);
						errors.add(error);
					}
					if (zamestnanec.getAA0223() != oldZam.getAA0223()) {
						ParseError error = new ParseError("EL003", Messages
								.getString("ISPValidatorTools.349"), "AA0223", oldZam
								.getAA0126(), zamestnavatel.toString(), Character
								.toString(zamestnanec.getAA0223()), null);
						errors.add(error);
					}
					if (!zamestnanec.getAA0033().equals(oldZam.getAA0033())) {
						ParseError error = new ParseError("EL003", Messages
								.getString("ISPValidatorTools.352"), "AA0033", oldZam
								.getAA0126(), zamestnavatel.toString(),
								zamestnanec.getAA0033(), null);
						errors.add(error);
					}
				}
			}
		}
	}

	/**
	 * Check if AA0125 is not 0
	 * 
	 * @param aa0125
	 * @throws ISPValidatorWarning
	 */
	public static void validateWL034(int aa0125) {
		LOG.debug("validateWL034(): ...");

		// Zero throws ISPValidatorWarning rather than ISPValidatorException, so callers can record
		// it as a warning.
		if (aa0125 != 0)
			return;
		throw new ISPValidatorWarning("WL034", Messages.getString("ISPValidatorTools.356"));
	}

	/**
	 * Check if given number of double is between one and second by params
	 * 
	 * @param value
	 * @param minValue
	 * @param maxValue
	 */
	public static void validateDoubleLength(double value, double minValue, double maxValue) {
		LOG.debug("validateDoubleLength(): ...");

		// Inclusive bounds; NaN fails. The message places maxValue before minValue.
		if (value >= minValue && value <= maxValue)
			return;
		throw new ISPValidatorException("ES100", Messages.getString("ISPValidatorTools.359")
				+ maxValue + Messages.getString("ISPValidatorTools.360") + minValue
				+ Messages.getString("ISPValidatorTools.361"));
	}

	public static void validateDoubleLength(Double value, double minValue, double maxValue) {
		// A null wrapper skips the check.
		if (value != null)
			validateDoubleLength(value.doubleValue(), minValue, maxValue);
	}

	/**
	 * Checks if the value is "1" or "2".
	 * 
	 * @param value
	 */
	public static void validateES137(String value) {
		LOG.debug("validateES137(): ...");

		if (value.equals("1") || value.equals("2"))
			return;
		throw new ISPValidatorException("ES137", Messages.getString("ISPValidatorTools.367"));
	}

	/**
	 * Checks if the value is "1" or "2".
	 * 
	 * @param value
	 */
	public static void validateES131(String value) {
		LOG.debug("validateEL032(): ...");

		if (value.equals("1") || value.equals("2"))
			return;
		throw new ISPValidatorException("ES131", Messages.getString("ISPValidatorTools.366"));
	}

	/**
	 * Checks if the character is an uppercase letter A - Z
	 * 
	 * @param value
	 */
	public static void validateES129(char value) {
		LOG.debug("validateIsLetter(): ...");

		if (!(value >= 'A' && value <= 'Z'))
			throw new ISPValidatorException("ES129", Messages.getString("ISPValidatorTools.369"));
	}

	public static void validateEL044(ZamestnanecTO zam, ISPTO isp, List errors) {
		LOG.debug("validateEL044(): ...");

		// AA0127 must lie in 1..max from findMaxAA0127 for the translated codebook, so an AA0127
		// of 0 is reported here even where other rules treat 0 as not filled.
		ICiselnikManager cm = getInstance().ciselnikManager;

		short max = cm.findMaxAA0127(
				translateIspType(isp.getMode(), zam.getAA0130()), zam.getAA0130());

		int min = 1;
		if (zam.getAA0127() >= min && zam.getAA0127() <= max)
			return;

		String message = Messages.getString("ISPValidatorTools.371") + max
				+ Messages.getString("ISPValidatorTools.372");
		if (isp.getMode() == ISPParserConstants.MODE_ISSPR)
			message = Messages.getString("ISPValidatorTools.373") + max
					+ Messages.getString("ISPValidatorTools.374");
		else if (isp.getMode() == ISPParserConstants.MODE_ISPVP)
			message = Messages.getString("ISPValidatorTools.375") + max
					+ Messages.getString("ISPValidatorTools.376");

		errors.add(new ParseError("EL044", message, "AA0127", zam.getAA0126(), zam.getZamestnavatel()
				.toString(), Short.toString(zam.getAA0127()), null));

	}

	/**
	 * Unchecked marker thrown by validateEL004 and caught only in validateZamestnanec, where it
	 * ends that employee's rule chain.
	 */
	private static class ValidationStopException extends RuntimeException {
	}

	/**
	 * AA0130 codes that EL058 tries for each mode. A mode outside these four throws
	 * RuntimeException, which no caller in this class catches.
	 */
	private static short[] getValidAA0130(final int mode) {
		switch (mode) {
		case ISPParserConstants.MODE_ISSPR:
			return new short[] { 72 };
		case ISPParserConstants.MODE_ISPVP:
			return new short[] { 73 };
		case ISPParserConstants.MODE_ISP:
			return new short[] { 1, 10 };
		case 4:
			return new short[] { 1, 10, 71 };
		default:
			throw new RuntimeException("Unknown mode of " + mode);
		}
	}

	/**
	 * ISSPR and ISPVP follow the configured flags; other modes decide by comparing rok with a
	 * fixed year.
	 */
	private static boolean isNewFormat(ISPTO isp) {
		boolean newFormat = isp.getRok() >= 2014;
		if (isp.getMode() == ISPParserConstants.MODE_ISSPR) {
			newFormat = singleton.issPrNewFormat;
		} else if (isp.getMode() == ISPParserConstants.MODE_ISPVP) {
			newFormat = singleton.ispVpNewFormat;
		}
		return newFormat;
	}
}
