/*
 * Wraps a native address-matching engine as a remote component that adds initialization,
 * validation, version reporting and expiration reporting around it. initialize works out the
 * engine's module directory from environment variables, stores it in the shared Properties,
 * creates NativeGTX, then calls getVersionInfo. getVersionInfo checks the configured database
 * files and sends one probe request; its output fills the VersionInfo, a flat version map and two
 * static ExpirationInfo entries. validate later rethrows any missing-database message and fails if
 * the street or SPD entry has expired. Address matching itself passes byte buffers straight
 * through to NativeGTX.
 */
package com.g1.component.geocoding.gtx.remote;

import com.g1.cdq.util.DBFiles;
import com.g1.cdq.util.StringUtil;
import com.g1.component.coder.DBStatus;
import com.g1.component.coder.GTXDBFiles;
import com.g1.component.coder.GTXDBStatus;
import com.g1.component.geocoding.gtx.ETM;
import com.g1.component.geocoding.gtx.GTXException;
import com.g1.component.geocoding.gtx.jni.GTXInput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.component.geocoding.gtx.jni.NativeGTX;
import com.g1.dcg.component.ComponentException;
import com.g1.dcg.component.Expirable;
import com.g1.dcg.component.ExpirationInfo;
import com.g1.dcg.component.Initializable;
import com.g1.dcg.component.Validatable;
import com.g1.dcg.component.VersionInfo;
import com.g1.dcg.component.Versionable;
import com.g1.dcg.component.remote.RemoteComponent;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *   <p>
 * Remote component wrapping the native GTX engine.
 *   </p>
 */
@RemoteComponent(name = "GTXRemote", module = "gtx", threadsafe = false )
public class GTXRemote implements ETM, Initializable, Validatable, Versionable, Expirable
{
    private static final Log log = LogFactory.getLog(GTXRemote.class);

    /**
     * Name given to both the VersionInfo and the aggregate ExpirationInfo that this component
     * reports.
     */
    private static final String NAME = "Enterprise Tax Module";
    private static final String EMPTY_STRING = "";

    // Expected Version Info Keys
    private static final String ADV_VER = "Advanced File Version";
    private static final String BASE_VER = "Base File Version";
    private static final String TAX_RATE_VER = "Tax Rate File Version";
    private static final String TAXWARE_VER = "Taxware File Version";
    private static final String VERTEX_MATCHMASTER_VER = "Vertex MatchMaster File Version";
    private static final String PBBI_VERTEX_VER = "PB Software Vertex File Version";
    private static final String STATE_VER = "Florida Native State File Version";
    private static final String STREET_VER = "Street File Version";
    private static final String TS_STATE_VER = "TS-158 State File Version";
    private static final String PTC_VER = "PTC File Version";

    /**
     * Vintage labels paired with the version labels above; updateVersionInfo uses them as
     * VersionInfo attribute names.
     */
    private static final String ADV_VER_VINTAGE = "Advanced File Vintage";
    private static final String BASE_VER_VINTAGE = "Base File Vintage";
    private static final String TAX_RATE_VER_VINTAGE = "Tax Rate File Vintage";
    private static final String TAXWARE_VER_VINTAGE = "Taxware File Vintage";
    private static final String VERTEX_MATCHMASTER_VER_VINTAGE = "Vertex MatchMaster File Vintage";
    private static final String PBBI_VERTEX_VER_VINTAGE = "PB Software Vertex File Vintage";
    private static final String STATE_VER_VINTAGE = "Florida Native State File Vintage";
    private static final String STREET_VER_VINTAGE = "Street File Vintage";
    private static final String TS_STATE_VER_VINTAGE = "TS-158 State File Vintage";
    private static final String PTC_VER_VINTAGE = "PTC File Vintage";
    private static final String BOUNDARY_VER_VINTAGE = "SPD Boundary File Vintage";

    /**
     * Passed to parseDate alongside each vintage string read from the probe output.
     */
    private static final String MMSDDSYYYY_DATE_FORMAT_PATTERN = "MM:dd:yyyy";
    private static final String MMSDDSYY_DATE_FORMAT_PATTERN = "MM:dd:yy";
    private static final String MONTH_YEAR_FORMAT_PATTERN = "MMMM yyyy";

    // Errors for corresponding DB status
    private static final String MASTER_FILES = "GeoTAX Master Files Missing";
    private static final String PAY_TAX_DIS_FILES = "Payroll Tax District Files Missing";
    private static final String INC_PRE_DIS_FILES = "Insurance Premium Districts Files Missing";
    private static final String PROPERTY_TAX_DIS_FILES = "Property Tax District Files Missing";
    private static final String SPEC_PUR_TAX_DIS_FILES = "Special Purpose Tax District Files Missing";
    private static final String USER_DEF_BOUNDARY_FILES = "User Defined Boundary File Missing";
    private static final String PAYROLL_TAX_COR_FILES = "Payroll Tax Correspondence Missing";
    private static final String USER_AUX_FILES = "User Auxiliary Files Missing";
    private static final String GEOTAX_AUX_FILES = "GeoTAX Auxiliary Files Missing";
    private static final String TAXWARE_FILES = "Taxware Files Missing";
    private static final String VERTEX_FILES = "Vertex MatchMaster Files Missing";
    private static final String PBVERTEX_FILES = "PB Software Vertex Files Missing";
    private static final String FLORIDA_FILES = "Florida-Native Formatted Files Missing";
    private static final String TS_158_FILES = "TS-158 Formatted Files Missing";

    /**
     * Number of months added to the first day of a vintage month to get its expiration date, so a
     * March vintage expires on the first of August.
     */
    private static final int MONTHS_TO_EXPIRATION = 5;

    /**
     * Maps an upper-cased three-letter month prefix to the zero-based month index that
     * Calendar.set expects (JAN to 0, DEC to 11); parseDate uses it for the month-name vintage
     * form.
     */
    private static final Map<String, Integer> monthMap;
    /**
     * These expiration entries are static, so every instance shares them: updateVersionInfo
     * replaces them after a probe, and checkExpiration and getExpirationInfo read whatever the
     * latest probe stored.
     */
    private static ExpirationInfo taxRateFileExpiration;
    private static ExpirationInfo streetFileExpiration;
    private static ExpirationInfo spdFileExpiration;

    /**
     * The map is built mutable and then wrapped read-only; the expiration entries start as
     * no-argument instances until a probe replaces them.
     */
    static
    {
        Map<String, Integer> tmpMonthMap = new HashMap<String, Integer>();
        tmpMonthMap.put("JAN", 0);
        tmpMonthMap.put("FEB", 1);
        tmpMonthMap.put("MAR", 2);
        tmpMonthMap.put("APR", 3);
        tmpMonthMap.put("MAY", 4);
        tmpMonthMap.put("JUN", 5);
        tmpMonthMap.put("JUL", 6);
        tmpMonthMap.put("AUG", 7);
        tmpMonthMap.put("SEP", 8);
        tmpMonthMap.put("OCT", 9);
        tmpMonthMap.put("NOV", 10);
        tmpMonthMap.put("DEC", 11);
        monthMap = Collections.unmodifiableMap(tmpMonthMap);

        taxRateFileExpiration = new ExpirationInfo();
        streetFileExpiration = new ExpirationInfo();
        spdFileExpiration = new ExpirationInfo();
    }

    /**
     * Initialization error message.
     */
    private String initializationErrorMessage;

    // version info
    private final GTXDBStatus dbStatus;
    private final GTXDBFiles dbFiles;
    private VersionInfo versionInfo = null;
    /**
     * While this is null, getVersionInfo still has to run the probe; once it is set, later calls
     * reuse the stored VersionInfo.
     */
    private Map<String, String> versionInfoMap;

    // native
    private NativeGTX nativeGTX;
    /**
     * Holds the *_DB_PATH keys that decide which databases are checked and which matching options
     * the probe turns on. initialize also writes G1GTX and G1RTS into it before NativeGTX reads
     * it.
     */
    private Properties env;

    /**
     * Only stores env and derives the database helpers; the native engine is not created until
     * initialize is called.
     */
    public GTXRemote(Properties env)
    {
        this.env = env;
        dbFiles = new GTXDBFiles(env);
        dbStatus = new GTXDBStatus(dbFiles);

    }

    /**
     * With an engine already supplied, initialize skips the environment lookup and goes straight
     * to the probe. Because env is empty here, no database is checked and every optional match
     * flag in the probe stays off.
     */
    public GTXRemote(final NativeGTX nativeGTX)
    {
        this(new Properties());
        this.nativeGTX = nativeGTX;
        this.initialize();
    }

    /**
     * Path properties must be set before NativeGTX is constructed because the engine receives env.
     * If an engine was injected, only the version probe runs.
     */
    @Override
    public void initialize()
    {
        if (nativeGTX == null)
        {
            String g1dcg = System.getenv("G1DCG");
            String g1dcg_devel = System.getenv("G1DCG_DEVEL");
            String g1gtx;
            String g1rts;

            // G1DCG wins when both variables are set. For example, G1DCG=/opt/s gives
            // G1GTX=/opt/s/server/modules/gtx and G1RTS=/opt/s/server/modules/gtx/g1rts; the
            // development branch sets G1GTX only.
            if (g1dcg != null)
            {
                //G1DCG should point to a deployed server space.
                g1dcg = getAbsoluteDirPath(g1dcg);
                g1gtx = g1dcg + File.separator + "server" + File.separator + "modules" + File.separator + "gtx";
                env.setProperty("G1GTX", g1gtx);
                g1rts = g1gtx + File.separator + "g1rts";
                env.setProperty("G1RTS", g1rts);
            }
            else if (g1dcg_devel != null)
            {
                //G1DCG_DEVEL should point to a development environment.
                g1dcg_devel = getAbsoluteDirPath(g1dcg_devel);
                g1gtx = g1dcg_devel +
                        File.separator + "taxing" +
                        File.separator + "GeoTAX" +
                        File.separator + "dist" +
                        File.separator + "target" +
                        File.separator + "dist" +
                        File.separator + "modules" +
                        File.separator + "gtx";
                env.setProperty("G1GTX", g1gtx);
            }
            else
            {
                throw new RuntimeException("One of the environmental variables G1DCG or G1DCG_DEVEL must be set.");
            }

            nativeGTX = new NativeGTX(env);
        }
        // Runs the database check and the one-time probe. This throws a RuntimeException when
        // configured database files are missing, so a failed initialize leaves no version data.
        this.getVersionInfo();
    }

    @Override
    public void validate() throws ComponentException
    {
        // initializationErrorMessage is the concatenation checkMissingDBs produced on the last
        // getVersionInfo call; an empty string means every configured database was found.
        if (this.initializationErrorMessage.length() > 0)
        {
            throw new RuntimeException("Invalid DB Path(s): \n" + this.initializationErrorMessage);
        }
        checkExpiration();
    }

    /**
     * Pure pass-through: buffer layout, fixed-string handling and the return code are defined by
     * NativeGTX.
     */
    @Override
    public long gtxMatchAddress(final byte[] inputBytes, final byte[] outputBytes,
            final long lFixedString) throws GTXException
    {
        return nativeGTX.gtxMatchAddress(inputBytes, outputBytes, lFixedString);
    }

    private void checkResult(final long rc) throws GTXException
    {
        switch((int)rc)
        {
            case 1:
                throw new GTXException("GTXAPI CANT LOAD LIBRARY");
            case 2:
                throw new GTXException("GTXAPI CANT UNLOAD LIBRARY");
            case 3:
                throw new GTXException("GTXAPI CANT GET ENVIR VARIABLE");
            case 4:
                throw new GTXException("GTXAPI CANT SET ENVIR VARIABLE");
            default:
                return;
        }

    }

    /**
     * The missing-database check runs on every call, but the probe runs only while versionInfoMap
     * is null. A missing database makes the first call throw before anything is sent to the
     * engine.
     */
    @Override
    public VersionInfo getVersionInfo() 
    {
        initializationErrorMessage = checkMissingDBs();
    	if(versionInfoMap == null) {
	        versionInfo = new VersionInfo(NAME);
	        versionInfoMap = new HashMap<String, String>();
	
	        if (this.initializationErrorMessage != null &&
	             this.initializationErrorMessage.length() > 0)
	        {
	            throw new RuntimeException("Invalid DB Path(s): \n" + this.initializationErrorMessage);
	        }
	
	        // Any exception from building the request, the native call or parsing the output is
	        // printed and swallowed, so the method still returns versionInfo with whatever
	        // attributes were added before the failure.
	        try
	        {
	            String charset = "US-ASCII";
	            GTXInput gtxInput = new GTXInput(charset);
	            // The output buffer is sized from GTXOutput so the native call has room to write
	            // the full output record that GTXOutput then decodes.
	            byte[] outputBytes = new byte[GTXOutput.getSizeof()];
	
	            gtxInput.cFunctionReq = 'O';
	
	            gtxInput.cDbOverride = 'X'; // No overriding
	            gtxInput.cFirstLetterOpt = 'N';
	            gtxInput.cStreetCentroidOpt = 'Y';
	            gtxInput.cAddressRangeOpt = 'N';
	            gtxInput.cMMAddrNumOpt = 'Y';
	            gtxInput.cAltLookupOpt = '3'; // enable all alt lookups
	            gtxInput.cMatchMode = '1';    // closest matchmode 1
	            gtxInput.cFallBackGeoOpt = 'N';
	
	            gtxInput.cSearchAreaOpt = '1';
	            gtxInput.szSearchRadius = "0";
	            gtxInput.cAddrPtInterpOpt = 'N';
	            gtxInput.cBoundaryConfidence = 'N';
	            gtxInput.cUserBoundaryConfidence = 'N';
	            gtxInput.cPlaceConfidence = 'N';
	            gtxInput.cMCDConfidence = 'N';
	            gtxInput.cCountyConfidence = 'N';
	
	            gtxInput.cLatLongInput = 'N';
	            gtxInput.cGetMultiple = ' ';
	            gtxInput.cBoundaryCacheSize = '1';
	            gtxInput.cAcceptMultiples = 'N';
	            gtxInput.szBoundaryBuffDist = "000000000";
	            gtxInput.szUserBoundBuffDist = "000000000";
	
	            gtxInput.cUserBoundMatch = 'N';
	            gtxInput.cPayTaxCorrMatch = 'N';
	            gtxInput.cGTXAuxMatch = 'N';
	            gtxInput.cAuxMatch = 'N';
	            gtxInput.cStateMatch = 'N';
	            gtxInput.cStateOrder = 'A';
	            gtxInput.cBoundaryMatch = 'N';
	
	            gtxInput.szIOModuleName = EMPTY_STRING;
	            gtxInput.cFLRelaxSecInd = 'N';
	            gtxInput.cLatLongSqueeze = 'N';
	            gtxInput.cTaxRate = 'N';
	            gtxInput.cStreetMatch = 'Y';
	            gtxInput.cCasing = 'N';
	            gtxInput.cZIPCentroidSrc = ' ';
	            gtxInput.cGTXKeyDet = 'N';
	            gtxInput.cLatLongAltFmt = 'N';
	            gtxInput.cLatLongOffset = 'N';
	            gtxInput.cLatLongSrc = 'A';
	
	            //if file is present then activate matching for that file
	            if (env.get("BDUSR_DB_PATH") != null)
	            {
	                gtxInput.cUserBoundMatch = 'U';
	            }
	            if (env.get("GTPTC_DB_PATH") != null)
	            {
	                gtxInput.cPayTaxCorrMatch = 'Y';
	            }
	            if (env.get("GTAX2_DB_PATH") != null)
	            {
	                gtxInput.cGTXAuxMatch = 'Y';
	            }
	            if (env.get("GTAUX_DB_PATH") != null)
	            {
	                gtxInput.cAuxMatch = 'Y';
	            }
	            else
	            {
	                gtxInput.cAuxMatch = 'N';
	            }
	            // Only one state source is used: a Florida path takes precedence over a TS-158
	            // path, with order 'A' or 'B' respectively.
	            if (env.get("GTFLORIDA_DB_PATH") != null)
	            {
	                gtxInput.cStateMatch = 'Y';
	                gtxInput.cStateOrder = 'A';
	            }
	            else if (env.get("GTTS158_DB_PATH") != null)
	            {
	                gtxInput.cStateMatch = 'Y';
	                gtxInput.cStateOrder = 'B';
	            }
	            else
	            {
	                gtxInput.cStateMatch = 'N';
	            }
	            // Boundary matching picks the first configured database in the order SPD, IPD,
	            // PTD, PAY, so with BDIPD and BDPAY both set the flag is 'I'.
	            if (env.get("BDSPD_DB_PATH") != null)
	            {
	                gtxInput.cBoundaryMatch = 'S';
	            }
	            else if (env.get("BDIPD_DB_PATH") != null)
	            {
	                gtxInput.cBoundaryMatch = 'I';
	            }
	            else if (env.get("BDPTD_DB_PATH") != null)
	            {
	                gtxInput.cBoundaryMatch = 'P';
	            }
	            else if (env.get("BDPAY_DB_PATH") != null)
	            {
	                gtxInput.cBoundaryMatch = 'R';
	            }
	            else
	            {
	                gtxInput.cBoundaryMatch = 'N';
	            }
	            if (env.get("GTTR_DB_PATH") != null)
	            {
	                gtxInput.cTaxRate = 'G';
	            }
	            else
	            {
	                gtxInput.cTaxRate = 'N';
	            }
	            // The chosen cross-reference database decides both the key flag sent to the engine
	            // and which version and vintage labels updateVersionInfo uses for the
	            // cross-reference fields; the priority is TAXW, then VERTX, then PBVERTX.
	            String gtxVer = null;
	            String gtxVint = null;
	            if (env.get("TAXW_DB_PATH") != null)
	            {
	                gtxInput.cGTXKeyDet = 'T';
	                gtxVer = TAXWARE_VER;
	                gtxVint = TAXWARE_VER_VINTAGE;
	            }
	            else if (env.get("VERTX_DB_PATH") != null)
	            {
	                gtxInput.cGTXKeyDet = 'Y';
	                gtxVer = VERTEX_MATCHMASTER_VER;
	                gtxVint = VERTEX_MATCHMASTER_VER_VINTAGE;
	            }
	            else if (env.get("PBVERTX_DB_PATH") != null)
	            {
	                gtxInput.cGTXKeyDet = 'V';
	                gtxVer = PBBI_VERTEX_VER;
	                gtxVint = PBBI_VERTEX_VER_VINTAGE;
	            }
	            else
	            {
	                gtxInput.cGTXKeyDet = 'N';
	            }
	            // Sample address used only to read the version information
	            gtxInput.szAddrLine1 = "123 Example Street";
	            gtxInput.szCity = "Exampleville";
	            gtxInput.szState = "XX";
	            gtxInput.szZIP = "12345";
	            gtxInput.szLicenceFilePswd = "LICENCE_PASSWORD";
	
	            // The native return code is not inspected; only the output buffer is decoded,
	            // using the same charset as the input.
	            nativeGTX.gtxMatchAddress(gtxInput.toBytes(), outputBytes, 0);
	
	            GTXOutput gtxOutput = new GTXOutput(outputBytes,charset);

	            this.updateVersionInfo(gtxOutput, gtxVer, gtxVint);
	        } catch (Exception e)
	        {
	            e.printStackTrace();
	        }
    	}
        return versionInfo;
    }

    /**
     * Covers only the street and SPD entries. Every entry reporting EXPIRED is counted and its
     * name appended, and the message becomes plural when more than one has expired.
     */
    private static void checkExpiration()
    {
        int i = 0;
        String message = null;

        ExpirationInfo[] expirations = new ExpirationInfo[]
        {
            streetFileExpiration,
            spdFileExpiration
        };

        for (ExpirationInfo expiration : expirations)
        {
            if (expiration.check() == STATUS.EXPIRED)
            {
                i++;
                message = StringUtil.concatinate(message, expiration.getName(), ", ");
            }
        }

        if (i > 0)
        {
            throw new RuntimeException("Database file" + ((i == 1) ? "" : "s") + " expired: " + message);
        }
    }

    /**
     * Builds one message covering every database in a fixed order; each checkDatabase call adds an
     * empty string when its database is unconfigured or present, so an empty result means nothing
     * is missing.
     */
    private String checkMissingDBs()
    {
        StringBuilder errorMsg = new StringBuilder();

        errorMsg.append(checkDatabase(GTXDBFiles.BASE_DB, GTXDBFiles.BASE_DB_PATH, MASTER_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.BDPAY_DB, GTXDBFiles.BDPAY_DB_PATH, PAY_TAX_DIS_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.BDIPD_DB, GTXDBFiles.BDIPD_DB_PATH, INC_PRE_DIS_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.BDPTD_DB, GTXDBFiles.BDPTD_DB_PATH, PROPERTY_TAX_DIS_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.BDSPD_DB, GTXDBFiles.BDSPD_DB_PATH, SPEC_PUR_TAX_DIS_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.BDUSR_DB, GTXDBFiles.BDUSR_DB_PATH, USER_DEF_BOUNDARY_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.GTPTC_DB, GTXDBFiles.GTPTC_DB_PATH, PAYROLL_TAX_COR_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.GTAUX_DB, GTXDBFiles.GTAUX_DB_PATH, USER_AUX_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.GTAX2_DB, GTXDBFiles.GTAX2_DB_PATH, GEOTAX_AUX_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.TAXW_DB, GTXDBFiles.TAXW_DB_PATH, TAXWARE_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.VERTX_DB, GTXDBFiles.VERTX_DB_PATH, VERTEX_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.PBVERTX_DB, GTXDBFiles.PBVERTX_DB_PATH, PBVERTEX_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.GTFLORIDA_DB, GTXDBFiles.GTFLORIDA_DB_PATH, FLORIDA_FILES));
        errorMsg.append(checkDatabase(GTXDBFiles.GTTS158_DB, GTXDBFiles.GTTS158_DB_PATH, TS_158_FILES));

        return errorMsg.toString();
    }

    /**
     * Checks a database only when its path key is in env and its DBStatus exists. When the files
     * are absent, the description is returned, with the root path and a newline when DBFiles are
     * known, and is stored on the status as well.
     */
    private String checkDatabase(final int dbName, final String dbPath,
            final String dbDescription)
    {
        String errormessage = "";
        if (env.get(dbPath) != null)
        {
            final DBStatus dbStatusForName = dbStatus.getDBStatus(dbName);
            if ((dbStatusForName != null) && (!dbStatusForName.isFilesPresent()))
            {
                final DBFiles dbFilesForName = dbFiles.getDBFiles(dbName);
                if (dbFilesForName == null)
                {
                    errormessage = dbDescription;
                }
                else
                {
                    errormessage = dbDescription + " at " + dbFilesForName.getRootPath() + "\n";
                }
                dbStatusForName.setDBErrorMessage(dbDescription);
            }
        }
        return errormessage;
    }

    /**
     * Fills VersionInfo attributes and the flat map from one probe output. It also replaces the
     * static street and SPD expiration entries with dates MONTHS_TO_EXPIRATION months after the
     * first of each vintage month.
     */
    private void updateVersionInfo(final GTXOutput gtxOutput, String gtxVer, String gtxVint)
    {
        // The product version joins the software description and release number with a literal "M"
        // between them.
        final String prodVersion = gtxOutput.szSWDesc + "M" + gtxOutput.szRelModNum;
        versionInfo.setVersion(prodVersion);
        versionInfoMap.put("GEOTAX_SOFTWARE_VERSION", prodVersion);
        versionInfo.addAttribute(TAX_RATE_VER, gtxOutput.szTaxRateVer);
        Date taxRateDate = parseDate(MONTH_YEAR_FORMAT_PATTERN, gtxOutput.szTaxRateVint, "Tax Rate File");
        String taxRateVintage = getMonthYear(taxRateDate);
        versionInfo.addAttribute(TAX_RATE_VER_VINTAGE, taxRateVintage);
        versionInfoMap.put("GEOTAX_TAX_RATE_FILE_VERSION", taxRateVintage);

        // gtxVer and gtxVint come from the cross-reference branch in getVersionInfo, so the
        // attribute names follow whichever database was configured.
        versionInfo.addAttribute(gtxVer, gtxOutput.szGTXVer);
        Date taxwareDate = parseDate(MONTH_YEAR_FORMAT_PATTERN, gtxOutput.szGTXVint, "Taxware Cross Reference File");
        String taxwareVintage = getMonthYear(taxwareDate);
        versionInfo.addAttribute(gtxVint, taxwareVintage);
        versionInfoMap.put("GEOTAX_CROSS_REFERENCE_VERSION", taxwareVintage);
        versionInfo.addAttribute(STREET_VER, gtxOutput.getDataTypeName());
        versionInfoMap.put("GEOTAX_GEOCODING_DATATYPE", gtxOutput.getDataTypeName());
        // Stored as the raw output field, unlike the datatype name above, which comes from
        // GTXOutput's own lookup.
        versionInfoMap.put("GeoTAX_Datasets", gtxOutput.szAMDataType); 
        Date streetDate = parseDate(MMSDDSYYYY_DATE_FORMAT_PATTERN, gtxOutput.szAMDataVersion, "Street File");
        String streetVintage = getMonthYear(streetDate);
        versionInfo.addAttribute(STREET_VER_VINTAGE, streetVintage);
        versionInfoMap.put("GeoTAX_Data_Vintage", streetVintage);
        Date streetExpDate = getExpirationDate(streetDate, MONTHS_TO_EXPIRATION);
        streetFileExpiration = new ExpirationInfo("Street File", streetExpDate);

        versionInfo.addAttribute(STATE_VER, gtxOutput.szStateVer);
        Date stateDate = parseDate(MMSDDSYY_DATE_FORMAT_PATTERN, gtxOutput.szStateVint, "Florida Native File");
        versionInfo.addAttribute(STATE_VER_VINTAGE, getMonthYear(stateDate));
        versionInfo.addAttribute(TS_STATE_VER, gtxOutput.szTSStateVer);
        versionInfo.addAttribute(TS_STATE_VER_VINTAGE, gtxOutput.szTSStateVint);
        versionInfo.addAttribute(PTC_VER, gtxOutput.szPTCVer);
        Date ptcDate = parseDate(MONTH_YEAR_FORMAT_PATTERN, gtxOutput.szPTCVint, "PTC File");
        versionInfo.addAttribute(PTC_VER_VINTAGE, getMonthYear(ptcDate));
        
        Date spdDate = parseDate(MONTH_YEAR_FORMAT_PATTERN, gtxOutput.szBoundVint, "SPD File");
        String spdVintage = getMonthYear(spdDate);
        versionInfo.addAttribute(BOUNDARY_VER_VINTAGE, spdVintage);

        Date spdExpDate = getExpirationDate(spdDate, MONTHS_TO_EXPIRATION);
        spdFileExpiration = new ExpirationInfo("SPD File", spdExpDate);
    }

    /**
     * Moves to the first of the vintage month, then adds months, keeping the time of day. For
     * example, 15 March 2021 with 5 months gives 1 August 2021. A null vintage gives a null
     * expiration.
     */
    private Date getExpirationDate(Date vintageDate, int months)
    {
        if (vintageDate == null)
        {
            return null;
        }

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(vintageDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    private Date getExpirationDate(String geoTaxDateFormatPattern, String sVintageDate, String key, int months)
    {
        Date vintageDate = parseDate(geoTaxDateFormatPattern, sVintageDate, key);
        return getExpirationDate(vintageDate, months);
    }

    /**
     * Starts from the current date and time and overwrites only the fields it can parse, so an
     * empty or unrecognized string yields now rather than null. NumberFormatException from
     * non-numeric parts propagates to the caller.
     */
    private Date parseDate(String geoTaxDateFormatPattern, String sVintageDate, String key)
    {
        Calendar calendar = new GregorianCalendar();

        if (sVintageDate != null && sVintageDate.length() > 0)
        {

            String[] datasetVintage =
                    sVintageDate.split("/");

            // A slash form reads month/day/year, and two-digit years get 2000 added: "03/15/21"
            // becomes year 2021, month index 2, day 15.
            if (datasetVintage.length == 3)
            {

                int yearVal = Integer.parseInt(datasetVintage[2]);
                yearVal = (yearVal < 100) ? yearVal + 2000 : yearVal;

                int monthVal = Integer.parseInt(datasetVintage[0]) - 1;

                calendar.set(
                        yearVal,
                        monthVal,
                        Integer.parseInt(datasetVintage[1]));
            }
            else if (datasetVintage.length == 1)
            {
                //instead of MM/dd/yy, geoTax supports MMMM yyyy format
                String monthYear = datasetVintage[0].trim();
                String[] monthYearTuple = monthYear.split("\\s+");
                if (monthYearTuple.length == 2)
                {
                    String monthAbrev = monthYearTuple[0].substring(0,3).toUpperCase();
                    Integer month = monthMap.get(monthAbrev);
                    if (month != null)
                    {
                        calendar.set(
                                Integer.parseInt(monthYearTuple[1]),
                                month,
                                1);
                    }
                }
            }
        }

        // Only year, month and day were set, so the hour, minute and second still come from the
        // moment the Calendar was created.
        return calendar.getTime();
    }
    /**
     * Formats as full month name and four-digit year in the default locale, for example "August
     * 2021"; null gives an empty string.
     */
    private String getMonthYear(Date date)
    {
        if (date == null)
        {
            return "";
        }
        final DateFormat df = new SimpleDateFormat("MMMM yyyy");
        final String reportDate = df.format(date);

        return reportDate;
    }

    /*
     * (non-Javadoc)
     * @see com.g1.dcg.component.Versionable#getVersionInfoMap()
     */
    @Override
    public HashMap<String, String> getVersionInfoMap()
    {
        // Returns a copy, so callers cannot change the stored map; the map is only filled after a
        // successful probe.
        return new HashMap<String, String>(versionInfoMap);
    }

    /**
     * Aggregates only the entries whose date is set, and returns null instead of an empty
     * aggregate when none qualifies.
     */
    @Override
    public ExpirationInfo getExpirationInfo()
    {
        ExpirationInfo info = new ExpirationInfo(NAME);

        if (taxRateFileExpiration.getDate() != null)
        {
            info.add(taxRateFileExpiration);
        }
        if (spdFileExpiration.getDate() != null)
        {
            info.add(spdFileExpiration);
        }
        if (streetFileExpiration.getDate() != null)
        {
            info.add(streetFileExpiration);
        }
        return (info.getExpirationInfo().length > 0) ? info : null;
    }

    /**
     * Resolves a relative directory against the working directory; a null input gives null.
     */
    private String getAbsoluteDirPath(String inPath)
    {
        String path = null;
        if (inPath != null)
        {
            File pathDir = new File(inPath);
            if (pathDir != null)
            {
                path = pathDir.getAbsolutePath();
            }
            else
            {
                path = inPath;
            }
        }
        return path;
    }
}
