/*
 * Records, once at construction, whether each database's files are present, wrapping each answer
 * in a DBStatus. Statuses are then returned by the same numeric ids GTXDBFiles uses. Later changes
 * on disk are not reflected, because presence is never re-evaluated. Fourteen databases are
 * covered; GTTR_DB has no status.
 */
package com.g1.component.coder;

public class GTXDBStatus
{
   /**
    * One status per database, except the tax rate set (GTTR_DB), which has no field here.
    */
   private DBStatus baseDBStatus, payStatus, ipdStatus, spdStatus, ptdStatus,
      usrStatus, ptcStatus, auxStatus, ax2Status, taxwStatus, vertxStatus,
      pbvertxStatus, floridaStatus, ts158Status;

   /**
    * Depends on getDBFiles returning non-null for each id used here, which holds because
    * GTXDBFiles builds a set for all fifteen ids in its constructor.
    */
   public GTXDBStatus(GTXDBFiles dbFiles)
   {
      baseDBStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.BASE_DB)
         .isFileListPresent());
      payStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.BDPAY_DB)
         .isFileListPresent());
      ipdStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.BDIPD_DB)
         .isFileListPresent());
      spdStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.BDSPD_DB)
         .isFileListPresent());
      usrStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.BDUSR_DB)
         .isFileListPresent());
      ptdStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.BDPTD_DB)
         .isFileListPresent());
      ptcStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.GTPTC_DB)
         .isFileListPresent());
      auxStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.GTAUX_DB)
         .isFileListPresent());
      ax2Status = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.GTAX2_DB)
         .isFileListPresent());
      taxwStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.TAXW_DB)
         .isFileListPresent());
      vertxStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.VERTX_DB)
         .isFileListPresent());
      pbvertxStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.PBVERTX_DB)
         .isFileListPresent());
      floridaStatus = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.GTFLORIDA_DB)
         .isFileListPresent());
      ts158Status = new DBStatus(dbFiles.getDBFiles(GTXDBFiles.GTTS158_DB)
         .isFileListPresent());
   }

   /**
    * Returns null for GTTR_DB and for any unknown id, so callers must check for null before using
    * the result.
    */
   public DBStatus getDBStatus(int dbName)
   {
      DBStatus dbStatus = null;
      switch (dbName)
      {
         case GTXDBFiles.BASE_DB:
            dbStatus = baseDBStatus;
            break;
         case GTXDBFiles.BDPAY_DB:
            dbStatus = payStatus;
            break;
         case GTXDBFiles.BDIPD_DB:
            dbStatus = ipdStatus;
            break;
         case GTXDBFiles.BDPTD_DB:
            dbStatus = ptdStatus;
            break;
         case GTXDBFiles.BDSPD_DB:
            dbStatus = spdStatus;
            break;
         case GTXDBFiles.BDUSR_DB:
            dbStatus = usrStatus;
            break;
         case GTXDBFiles.GTPTC_DB:
            dbStatus = ptcStatus;
            break;
         case GTXDBFiles.GTAUX_DB:
            dbStatus = auxStatus;
            break;
         case GTXDBFiles.GTAX2_DB:
            dbStatus = ax2Status;
            break;
         case GTXDBFiles.TAXW_DB:
            dbStatus = taxwStatus;
            break;
         case GTXDBFiles.VERTX_DB:
            dbStatus = vertxStatus;
            break;
         case GTXDBFiles.PBVERTX_DB:
            dbStatus = pbvertxStatus;
            break;
         case GTXDBFiles.GTFLORIDA_DB:
            dbStatus = floridaStatus;
            break;
         case GTXDBFiles.GTTS158_DB:
            dbStatus = ts158Status;
            break;
      }
      return dbStatus;
   }
}
