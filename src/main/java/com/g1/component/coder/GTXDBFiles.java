/*
 * Builds one DBFiles set per numbered database, each from a directory read from the supplied
 * Properties and a fixed list of file names. The constructor also writes G1DB into those same
 * Properties. getDBFiles returns a set by its number, and isFileActive combines "path configured"
 * with "files present". GTXDBStatus reads these sets through getDBFiles.
 */
package com.g1.component.coder;

import com.g1.cdq.util.DBFiles;

import java.util.Properties;

public class GTXDBFiles
{
   /**
    * Ids run consecutively from 1 (BASE_DB) to 15 (GTTR_DB) and are the case labels in getDBFiles
    * and GTXDBStatus.getDBStatus. Inserting an id in the middle shifts every later value.
    */
   public static final int BASE_DB = 1;
   public static final int BDPAY_DB = BASE_DB + 1;
   public static final int BDIPD_DB = BDPAY_DB + 1;
   public static final int BDPTD_DB = BDIPD_DB + 1;
   public static final int BDSPD_DB = BDPTD_DB + 1;
   public static final int BDUSR_DB = BDSPD_DB + 1;
   public static final int GTPTC_DB = BDUSR_DB + 1;
   public static final int GTAUX_DB = GTPTC_DB + 1;
   public static final int GTAX2_DB = GTAUX_DB + 1;
   public static final int TAXW_DB = GTAX2_DB + 1;
   public static final int VERTX_DB = TAXW_DB + 1;
   public static final int PBVERTX_DB = VERTX_DB + 1;
   public static final int GTFLORIDA_DB = PBVERTX_DB + 1;
   public static final int GTTS158_DB = GTFLORIDA_DB + 1;
   public static final int GTTR_DB = GTTS158_DB + 1;

   /**
    * Property keys whose values are directories; getPath and isPathSpecified look these up in env.
    */
   public static final String BASE_DB_PATH = "BASE_DB_PATH";
   public static final String BDPAY_DB_PATH = "BDPAY_DB_PATH";
   public static final String BDIPD_DB_PATH = "BDIPD_DB_PATH";
   public static final String BDPTD_DB_PATH = "BDPTD_DB_PATH";                 
   public static final String BDSPD_DB_PATH = "BDSPD_DB_PATH";
   public static final String BDUSR_DB_PATH = "BDUSR_DB_PATH";
   public static final String GTPTC_DB_PATH = "GTPTC_DB_PATH";
   public static final String GTAUX_DB_PATH = "GTAUX_DB_PATH";
   public static final String GTAX2_DB_PATH = "GTAX2_DB_PATH";
   public static final String TAXW_DB_PATH = "TAXW_DB_PATH";
   public static final String VERTX_DB_PATH = "VERTX_DB_PATH";
   public static final String PBVERTX_DB_PATH = "PBVERTX_DB_PATH"; 
   public static final String GTFLORIDA_DB_PATH = "GTFLORIDA_DB_PATH";
   public static final String GTTS158_DB_PATH = "GTTS158_DB_PATH";
   public static final String GTTR_DB_PATH = "GTTR_DB_PATH";
   /**
    * File names each database set must contain; they are handed to DBFiles together with the
    * directory from the matching path key.
    */
   static private final String[] baseFilenames = {"us.gsd", "ctyst.dir", "parse.dir", "us.z9", "cousub.txb", "place.txb"};
   static private final String[] payFilenames = {"pay.txb"};                 
   static private final String[] ipdFilenames = {"ipd.txb"};
   static private final String[] ptdFilenames = {"ptd.txb"};
   static private final String[] spdFilenames = {"spd.txb"};
   static private final String[] usrFilenames = {"usr.txb"};
   static private final String[] ptcFilenames = {"g1gtptc", "g1gtptc.vix"};
   static private final String[] auxFilenames = {"g1gtaux", "g1gtaux.vix"};
   static private final String[] ax2Filenames = {"g1gtax2", "g1gtax2.vix"};
   static private final String[] taxwFilenames = {"gttaxw", "gttaxw.vix"};
   static private final String[] vertxFilenames = {"gtmastr", "gtmastr.vix"};
   static private final String[] pbvertxFilenames = {"gtmstr2", "gtmstr2.vix"};
   static private final String[] floridaFilenames = {"g1gtssd", "g1gtssd.vix", "g1gtssn", "g1gtssn.vix", "g1gtsst", "g1gtsst.vix"};
   static private final String[] ts158Filenames = {"g1gtgsd", "g1gtgsd.vix", "g1gtgsn",  "g1gtgsn.vix", "g1gtgst", "g1gtgst.vix"};
   static private final String[] taxrateFilenames = {"gttaxrt", "gttaxrt.vix"};

   /**
    * The caller's Properties object, held by reference, so the G1DB entry written in the
    * constructor is visible to the caller.
    */
   private Properties env;

   private DBFiles baseFiles, payFiles, ipdFiles, spdFiles, ptdFiles, usrFiles, ptcFiles, auxFiles, ax2Files, taxwFiles, vertxFiles, pbvertxFiles,
      pbtaxrateFiles, floridaFiles, ts158Files;

   public GTXDBFiles(Properties props)
   {
      env = props;

      // G1DB mirrors the base database directory, or is set to "" when BASE_DB_PATH is absent.
      env.setProperty("G1DB", getPath(BASE_DB_PATH));

      // A set is created for every database even when its path key is missing, in which case the
      // directory is "". Each field therefore holds a non-null DBFiles after construction.
      baseFiles = new DBFiles("Master", getPath(BASE_DB_PATH), baseFilenames);
      ipdFiles = new DBFiles("IPD", getPath(BDIPD_DB_PATH), ipdFilenames);
      spdFiles = new DBFiles("SPD", getPath(BDSPD_DB_PATH), spdFilenames);
      ptdFiles = new DBFiles("PTD", getPath(BDPTD_DB_PATH), ptdFilenames);
      payFiles = new DBFiles("PAY", getPath(BDPAY_DB_PATH), payFilenames);
      usrFiles = new DBFiles("USR", getPath(BDUSR_DB_PATH), usrFilenames);
      ptcFiles = new DBFiles("PayrollTax", getPath(GTPTC_DB_PATH), ptcFilenames);
      auxFiles = new DBFiles("UserAuxiliary", getPath(GTAUX_DB_PATH), auxFilenames);
      ax2Files = new DBFiles("GeoTAXAuxiliary", getPath(GTAX2_DB_PATH), ax2Filenames);
      taxwFiles = new DBFiles("Taxware", getPath(TAXW_DB_PATH), taxwFilenames);
      vertxFiles = new DBFiles("Vertex MatchMaster", getPath(VERTX_DB_PATH), vertxFilenames);
      pbvertxFiles = new DBFiles("PBBI Vertex", getPath(PBVERTX_DB_PATH), pbvertxFilenames);

      floridaFiles = new DBFiles("Florida", getPath(GTFLORIDA_DB_PATH), floridaFilenames);
      ts158Files = new DBFiles("TS158", getPath(GTTS158_DB_PATH), ts158Filenames);
      pbtaxrateFiles = new DBFiles("PB Tax Rate", getPath(GTTR_DB_PATH), taxrateFilenames);

   }

   /**
    * Turns a missing key into "", so DBFiles never receives a null directory.
    */
   private String getPath(String key)
   {
      String path = env.getProperty(key);
      return (path != null) ? path : "";
   }

   /**
    * True only when the key exists and has a non-empty value; getPath cannot make this distinction
    * because it maps absent to "".
    */
   private boolean isPathSpecified(String property)
   {
      return env.getProperty(property) != null
         && env.getProperty(property).length() > 0;
   }

   /**
    * dbPath is a property key such as BDPAY_DB_PATH, not a directory. Because of the
    * short-circuit, the file list is only examined when that key is set and non-empty.
    */
   public boolean isFileActive(DBFiles dbFiles, String dbPath)
   {
      return isPathSpecified(dbPath) && dbFiles.isFileListPresent();
   }

   /**
    * Returns null for any number outside 1 to 15, so callers must pass one of the *_DB constants.
    */
   public DBFiles getDBFiles(int dbName)
   {
      DBFiles dbFiles = null;
      switch (dbName)
      {
         case BASE_DB:
            dbFiles = baseFiles;
            break;
         case BDPAY_DB:
            dbFiles = payFiles;
            break;
         case BDIPD_DB:
            dbFiles = ipdFiles;
            break;
         case BDPTD_DB:
            dbFiles = ptdFiles;
            break;
         case BDSPD_DB:
            dbFiles = spdFiles;
            break;
         case BDUSR_DB:
            dbFiles = usrFiles;
            break;
         case GTPTC_DB:
            dbFiles = ptcFiles;
            break;
         case GTAUX_DB:
            dbFiles = auxFiles;
            break;
         case GTAX2_DB:
            dbFiles = ax2Files;
            break;
         case TAXW_DB:
            dbFiles = taxwFiles;
            break;
         case VERTX_DB:
            dbFiles = vertxFiles;
            break;
         case PBVERTX_DB:
            dbFiles = pbvertxFiles;
            break;
         case GTFLORIDA_DB:
            dbFiles = floridaFiles;
            break;
         case GTTS158_DB:
            dbFiles = ts158Files;
            break;
         case GTTR_DB:
            dbFiles = pbtaxrateFiles;
            break;
      }
      return dbFiles;
   }

}
