/*
 * Validates a parsed ISP report in fixed stages, adding ParseError entries to the caller's errors
 * list and warnings to the warnings list. validate and validateLocal both delegate to
 * validateInternal, which stops when the report mode is 0 and otherwise runs syntax checks. It
 * then aborts if the error count trips the ES101 or ES102 limit, or if the report asks to skip log
 * validation. Otherwise it checks employee structure and, outside local mode, referential
 * constraints against the campaign data held in the ReportPOJO.
 */
package com.zallelia.isp.validator;

import com.zallelia.isp.backend.assemblers.KampanAssembler;
import com.zallelia.isp.parser.ParseError;
import com.zallelia.isp.pojo.ReportPOJO;
import com.zallelia.isp.to.ISPTO;
import com.zallelia.isp.to.KampanTO;
import com.zallelia.isp.to.ZamestnavatelTO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ISPValidator
{
    private static final Logger LOG = Logger.getLogger(ISPValidator.class);

    public static final String VE_MISSINGISPTAG = "ES176";

    /**
     * Validation over all ISP report in other data from the file.
     * 
     * @param reportPOJO
     * @param isp
     * @param errors
     * @param warnings
     */
    public void validate(ReportPOJO reportPOJO, ISPTO isp, List errors, List warnings)
    {
        LOG.debug("validate(): ...");

        validateInternal(reportPOJO, isp, errors, warnings, false);
    }

    /**
     * Validation over ISP report only, without referential constraints.
     * 
     * @param reportPOJO
     * @param isp
     * @param errors
     * @param warnings
     */
    public void validateLocal(ReportPOJO reportPOJO, ISPTO isp, List errors, List warnings)
    {
        LOG.debug("validateLocal(): ...");

        validateInternal(reportPOJO, isp, errors, warnings, true);
    }

    /**
     * @param isp
     * @param errors
     * @param warnings
     * @param local if true, referential constraints are not validated
     */
    private void validateInternal(ReportPOJO reportPOJO, ISPTO isp, List errors, List warnings,
            boolean local)
    {
        LOG.debug("validateInternal(): ...");

        LOG.debug("Check general data presence (nonempty file parsed)");
        // Returns without adding anything to errors or warnings, so callers see empty lists for
        // such a report.
        if (isp.getMode() == 0)
        {
            // Log obsahuje invalidni data, koncime. 
            return;
        }

        LOG.debug("Finish syntax validation");
        ISPValidatorTools.validateSyntax(isp, errors, warnings);

        LOG.debug("Check for ES101 and ES102");
        // Runs after syntax validation so the limits also count syntax errors; when a limit is
        // hit, the structure and reference checks are skipped.
        if (verifyES101AndES102(errors))
        {
            return;
        }
        // The skip flag is checked only after the syntax and limit checks, so those still run when
        // log validation is skipped.
        if (reportPOJO.isSkipLogValidation()) return;

        LOG.debug("Check structure constraints");
        validateISPStructureConstraints(isp, errors, warnings);

        LOG.debug("Validating referential constraints");
        if (!local)
        {
            validateRefConstraints(reportPOJO, isp, errors, warnings);
        }
    }

    private void validateRefConstraints(ReportPOJO reportPOJO, ISPTO isp, List errors, List warnings)
    {
        // This same KampanTO instance is handed to KampanAssembler.simpleTo with the report's
        // campaign and is later passed to every ER208 check.
        KampanTO kampan = new KampanTO();
        ISPValidatorTools.validateRef(isp, errors, warnings, KampanAssembler.simpleTo(reportPOJO
                .getKampan(), kampan));

        if (!reportPOJO.isTestMode())
        {
            ISPValidatorTools.validateER210(isp, reportPOJO.getIcoPredkladatele(), errors);
        }

        // Per-employer ER208 checks run only outside test mode and only when the errors list is
        // still empty, including any errors just added by validateRef and ER210.
        if (!reportPOJO.isTestMode() && errors.size() == 0)
        {
            // validation over individual employees sub-report
            for (Iterator iter = isp.getZamestnavatele().iterator(); iter.hasNext();)
            {
                ZamestnavatelTO zamestnavatel = (ZamestnavatelTO) iter.next();

                ISPValidatorTools.validateER208(isp, errors, kampan, zamestnavatel);
            }
        }
    }

    /**
     * @param errors
     * @return <code>true</code> if the error limit was exceeded (ES101 or ES102 was added).
     */
    private boolean verifyES101AndES102(List errors)
    {
        LOG.debug("verifyES101AndES102(): ...");

        // ES101: velka chyba, validace skoncit
        if (errors.size() > 100)
        {
            errors.add(new ParseError(-1, "ES101", Messages.getString("ISPValidator.1")));
            return true;
        }

        // ES102: opakujici se chyba, validace skoncit
        Map codesCount = new HashMap();
        for (Iterator iter = errors.iterator(); iter.hasNext();)
        {
            ParseError error = (ParseError) iter.next();

            int count = 0;
            if (codesCount.containsKey(error.getErrorCode()))
            {
                count = ((Integer) codesCount.get(error.getErrorCode())).intValue();
            }
            count++;
            if (count > 50)
            {
                errors.add(new ParseError(-1, "ES102", Messages.getString("ISPValidator.2")));
                return true;
            }

            codesCount.put(error.getErrorCode(), new Integer(count));
        }

        return false;
    }

    private void validateISPStructureConstraints(ISPTO isp, List errors, List warnings)
    {
        ISPValidatorTools.validateEmployeeIntegrity(isp, errors, warnings);
    }

    private void addError(List errors, String errorCode, String errorMessage)
    {
        errors.add(new ParseError(-1, errorCode, errorMessage));
    }
}
