/*
 * Maps dataset kinds to license feature codes and throws LicenseException when the wrapped License
 * grants none of them. Each dataset group is an array of alternative codes, and isValid accepts
 * the group if any one code is valid. checkData dispatches a numeric dataset code to the matching
 * check. checkExpiredData lets an expired dataset through only when the allow-expired feature
 * passes. A null License makes the group checks and the KXD and KGR checks pass.
 */
package com.g1.component.geocoding.gtx;

import com.g1.dcg.stage.License;
import com.g1.dcg.stage.LicenseException;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataSetLicense {
	private static final Log log = LogFactory.getLog(DataSetLicense.class);
	private License license;
	
	private static String[] usps = { "8LA" };
	private static String[] tiger = { "8LE", "8MC" };
	private static String[] gdt = { "8AG", "8AR", "8LH", "8AL", "8BD" };
	private static String[] navteq = { "8AN", "8AT", "8MD" };
	
	public static final String POINTS_CENTRUS_FEATURE   = "84P";
	public static final String POINTS_ELEVATION_FEATURE = "84E";
	public static final String POINTS_PREMIUM_FEATURE   = "8PP";
	public static final String POINTS_ENHANCED_FEATURE  = "8EP";
	/**
	 * Point data is licensed by any of the four named point features or by the extra 8PD code.
	 */
	private static String[] centrus = { POINTS_CENTRUS_FEATURE, POINTS_ELEVATION_FEATURE, POINTS_ENHANCED_FEATURE, POINTS_PREMIUM_FEATURE,"8PD" };
	
	public void checkUSPS() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("USPS dataset license checked");
		}
		if (!isValid(usps))
			throw new LicenseException("Not licensed to use USPS data");
	}

	public void checkTIGER() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("TIGER dataset license checked");
		}
		if (!isValid(tiger))
			throw new LicenseException("Not licensed to use TIGER data");			
	}

	public void checkGDT() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("GDT dataset license checked");
		}
		if (!isValid(gdt))
			throw new LicenseException("Not licensed to use GDT data");			
	}

	public void checkTeleAtlas() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("TeleAtlas dataset license checked");
		}
		
		// Throws unconditionally, even when the License is null, so dataset code 4 always fails in
		// checkData.
		throw new LicenseException("TeleAtlas data not supported");
	}
	
	public void checkNAVTEQ() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("NAVTEQ dataset license checked");
		}
		
		if (!isValid(navteq))
			throw new LicenseException("Not licensed to use NAVTEQ data");			
	}

	public void checkPointData() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("Point Data dataset license checked");
		}
		
		if (!isValid(centrus))
			throw new LicenseException("Not licensed to use Centrus Point data");
	}

	public void checkStatewideIntersections() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("Statewide Intersections license checked");
		}
	}
	
	public void checkAllowExpiredDataset() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("Allow Expired Dataset license checked");
		}
		
		// License.check throws with its own message when the feature is missing
		if (license != null) {
			license.check("KXD");
		}
		
	}

	public void checkReverseGeocoding() throws LicenseException {
		if (log.isDebugEnabled()) {
			log.debug("Reverse Geocoding license checked");
		}
		
		// License.check throws with its own message when the feature is missing
		if (license != null) {
			license.check("KGR");
		}		
	}

	public DataSetLicense(License license) {
		this.license = license;
	}
	
	private boolean isValid(String[] features) {
		if (license == null)
			return true;
		
		boolean valid = false;
		// Stops at the first code the license accepts.
		for (int i = 0; i < features.length; i++) {
			if (license.isValid(features[i])) {
				valid = true;
				break;
			}
		}
		
		return valid;
	}

	public void checkData(long dataSetCode) throws LicenseException {
		
		// Only the low 16 bits of the code are used, so 65536 behaves like 0. Codes with no case,
		// such as 5 or 9, pass without any check. Codes 3, 7, 8 and 10 all count as point data.
		switch ((short) dataSetCode) {
			case 0 :
				checkUSPS();
				break;
			case 1 :
				checkTIGER();
				break;
			case 2 :
				checkGDT();
				break;
			case 4 :
				checkTeleAtlas();
				break;
			case 6 :
				checkNAVTEQ();
				break;
			case 3 : 
			case 7 :
			case 8 : 
			case 10 : 
				checkPointData();
				break;
		}
		
	}
	
	/**
	 * Throws LicenseException if the dataset with the given date is expired
	 * and the allow-expired-dataset feature is not enabled.
	 */
	public void checkExpiredData(long date) throws LicenseException {
		if (log.isTraceEnabled()) {
			log.trace("date = " + date);
			// Expiry is the dataset date plus 135 days. The same 135 is passed to
			// Util.isDatePassed and to the message helper, so all three must change together.
			Calendar cal = Util.getCalendarFromDate((short)date);
			cal.add(Calendar.DAY_OF_YEAR, 135);
			log.trace("expiration date = " + Util.getDateFromCalendar(cal));
			log.trace("today = "+Util.getDateFromCalendar(new GregorianCalendar()));
		}
		
		if (Util.isDatePassed((short)date, (short) 135)) {
			try {
				// With a null License this returns normally, so expired data is accepted.
				checkAllowExpiredDataset();
			}
			catch (LicenseException e) {
				// Prefixes the message from License, then appends the computed expiration date, so
				// the caller sees both why the dataset failed and since when it has been expired.
				String msg = e.getMessage() +
					" Dataset expired on: " +
					Util.getFileStatusExpirationDate((short) date, (short) 135) +
					".  Please update the dataset to a current version.";
				throw new LicenseException(msg);
			}
		}
	}

}
