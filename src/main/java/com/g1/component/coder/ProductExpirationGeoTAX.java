/*
 * Derives warning and expiration instants from a vintage date string and reports the product's
 * status through check. The status is re-evaluated at most once per day and cached in between.
 */
package com.g1.component.coder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProductExpirationGeoTAX implements ProductExpiration
{
   private static final Log log = LogFactory.getLog(ProductExpirationGeoTAX.class);

   /**
    * Both stay 0 when the vintage is null or cannot be parsed, and check treats 0 as no limit.
    */
   private long warningDate, expirationDate;
   private String sExpirationDate;
   private String key;
   // Always OKAY until we do a check:
   private int cachedCheckReturnValue = OKAY;

   /**
    * One day in milliseconds: 86,400,000.
    */
   private static final long CHECK_PERIOD = 1000 * 60 * 60 * 24;

   private static final String MONTH_DAY_YEAR_DATE_FORMAT_PATTERN = "MM/dd/yyyy";
   private static final DateFormat monthDayYearDateFormat = new SimpleDateFormat(
      MONTH_DAY_YEAR_DATE_FORMAT_PATTERN);

   /**
    * Starting at 0 makes the first call to check evaluate immediately.
    */
   private long lastChecked = 0;

   /**
    * check reads the clock only through this method.
    */
   public long getCurrentTimeMillis()
   {
      return System.currentTimeMillis();
   }

   public String getKey()
   {
      return key;
   }

   public ProductExpirationGeoTAX(String geoTaxDateFormatPattern, String sVintageDate,
      String key)
   {
      this.key = key;
      if (sVintageDate != null)
      {
         Calendar calendar = new GregorianCalendar();
         DateFormat geoTAXDateFormat = new SimpleDateFormat(geoTaxDateFormatPattern);
         try
         {
            Date vintageDate = geoTAXDateFormat.parse(sVintageDate);
            calendar.setTime(vintageDate);
            // The warning falls on day 16 of the fourth month after the vintage. Expiry falls on
            // the vintage's own day of month in the fifth month after it.
            calendar.add(Calendar.MONTH, 4);
            calendar.set(Calendar.DAY_OF_MONTH, 16);
            this.warningDate = calendar.getTimeInMillis(); 
            calendar.setTime(vintageDate);
            calendar.add(Calendar.MONTH, 5);
            this.expirationDate = calendar.getTimeInMillis();
            // sExpirationDate is used only in log messages and stays null if parsing fails.
            this.sExpirationDate = monthDayYearDateFormat.format(expirationDate);
         }
         catch (ParseException e)
         {
            // A parse failure is swallowed and logged only at debug level, leaving the product
            // never expiring.
            if (log.isDebugEnabled())
            {
               log.debug("Could not parse " + key + " expiration date " + sVintageDate);
            }
         }

      }
   }

   /**
    * Returns the status of this product, degrade gracefully from OKAY to WARNING and EXPIRED.
    */
   @Override
   public int check()
   {
      long now = getCurrentTimeMillis();
      // Between evaluations the cached value is returned unchanged, so a crossed limit can take up
      // to a day to show.
      if (now > lastChecked + CHECK_PERIOD)
      {
         // Check once a day
         lastChecked = now;
         // Expiry is tested before warning so that the stronger state wins. No branch assigns
         // OKAY, so once raised the cached value never drops back.
         if (expirationDate != 0 && now > expirationDate)
         {
            log.warn(key + " has expired on " + sExpirationDate);
            cachedCheckReturnValue = EXPIRED;
         }
         else if (warningDate != 0 && now > warningDate)
         {
            log.warn(key + " will expire on " + sExpirationDate);
            cachedCheckReturnValue = WARNING;
         }
      }
      return cachedCheckReturnValue;
   }
}
