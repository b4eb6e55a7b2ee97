/*
 * Pipeline stage that computes the great-circle distance between two latitude/longitude pairs on
 * each record and writes it back as "Distance". execute checks the license, then reads records
 * until the input port returns null and writes each one after calculateDistance. calculateDistance
 * validates the four coordinate strings with editLatLong and strips any trailing directional. It
 * then parses them according to the format option, scales implied decimals, applies directional
 * signs, picks the unit and formatter, and calls calcDistance. Any failure yields a distance of
 * 0.0 plus error status fields instead of an exception.
 */
package com.g1.component.geocoding.calcdist;

import com.g1.component.geocoding.CalculateDistance;
import com.g1.dcg.component.ComponentException;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.InputPort;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.OutputPort;
import com.g1.dcg.stage.Stage;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CalcDistImpl implements CalculateDistance, Stage {
	private static final Log log = LogFactory.getLog(CalculateDistance.class);
	/**
	 * Feet and meters are derived from these two radii (times 5280 and 1000) in calcDistance.
	 */
	private static final double RADIUS_EARTH_MILES = 3956.5;
	private static final double RADIUS_EARTH_KILOMETERS = 6367.5;
	private static final String FEATURE_CODE = "GSL";

	public void execute(StageContext ctx) throws StageException {
		License license = (License) ctx.getInterface(License.class);
		license.check(FEATURE_CODE);
		Map options = ctx.getOptions();
		DataMap dataMap;
		InputPort inputPort = ctx.getInputPort(0);
		OutputPort outputPort = ctx.getOutputPort(0);
		while ((dataMap = inputPort.read()) != null) {
			try {
				// An exception on any record is wrapped in a StageException and ends the loop, so
				// later records are not processed.
				outputPort.write(calculateDistance(options, dataMap));
			} catch (Exception e) {
				throw new StageException(e);
			}
		}
	}

	public DataMap calculateDistance(Map options, DataMap dataMap) throws ComponentException {
		DataMap outData;
		NumberFormat nf = NumberFormat.getInstance();
		
		boolean lat1Good = false;
		boolean long1Good = false;
		boolean lat2Good = false;
		boolean long2Good = false;
		
		double latitude1 = 0;
		double latitude2 = 0;
		double longitude1 = 0;
		double longitude2 = 0;
		double distance = 0;
		
		String lat1Text = " ";
		String long1Text = " ";
		String lat2Text = " ";
		String long2Text = " ";
		
	    String unitMeasure = "mi";
	    
		// outData is the same object as the input record, so the result fields are added to the
		// caller's record.
		outData = dataMap;

		CalculateDistance.Input address = new CalculateDistance.Input(dataMap);
		CalculateDistance.Options varOptions = new CalculateDistance.Options(options);

		lat1Text = address.latLong1.Latitude;
		long1Text = address.latLong1.Longitude;
		lat2Text = address.latLong2.Latitude;
		long2Text = address.latLong2.Longitude;
		
		// All four checks run before anything is parsed; if any fails, only the failure branch
		// below writes output.
		lat1Good = editLatLong(lat1Text, varOptions.latLongFormat);
		long1Good = editLatLong(long1Text, varOptions.latLongFormat);
		lat2Good = editLatLong(lat2Text, varOptions.latLongFormat);
		long2Good = editLatLong(long2Text, varOptions.latLongFormat);

		if (lat1Good & long1Good & lat2Good & long2Good) {
			
			//a trailing directional, accepted on the second pass, is no part of the number
			lat1Text = stripDirectional(lat1Text);
			long1Text = stripDirectional(long1Text);
			lat2Text = stripDirectional(lat2Text);
			long2Text = stripDirectional(long2Text);
			
			//convert Degrees/Minutes/Seconds format to decimal format		
			if (varOptions.latLongFormat.equals("DegMinSec")) {
				
				// convertLatLong returns NaN for a malformed value, which carries through to a NaN
				// distance and the failure branch.
				latitude1 = convertLatLong(lat1Text);
				longitude1 = convertLatLong(long1Text);
				latitude2 = convertLatLong(lat2Text);
				longitude2 = convertLatLong(long2Text);
			
			} else {
				
				// Parse failures become NaN rather than exceptions, so one bad record is flagged
				// instead of stopping the stage.
				try {
					latitude1 = Double.parseDouble(lat1Text);
				} catch (NumberFormatException ne) {
					log.error("Latitude 1 is not a valid number");
					latitude1 = Double.NaN;
				}
				
				try {	
					longitude1 = Double.parseDouble(long1Text);
				} catch (NumberFormatException ne) {
					log.error("Longitude 1 is not a valid number");
					longitude1 = Double.NaN;
				}
				
				try {	
					latitude2 = Double.parseDouble(lat2Text);
				} catch (NumberFormatException ne) {
					log.error("Latitude 2 is not a valid number");
					latitude2 = Double.NaN;
				}
				
				try {
					longitude2 = Double.parseDouble(long2Text);
				} catch (NumberFormatException ne) {
					log.error("Longitude 2 is not a valid number");
					longitude2 = Double.NaN;
				}
				
			}
			
			//these formats carry six implied decimal places
			if (varOptions.latLongFormat.equals("PreZero") | varOptions.latLongFormat.equals("DecimalAssumed")) {
				// Example: "40123456" parses as 40123456 and becomes 40.123456.
				latitude1 = latitude1 / 1000000;
				longitude1 = longitude1 / 1000000;
				latitude2 = latitude2 / 1000000;
				longitude2 = longitude2 / 1000000;
			}
			
			//unsigned formats take their sign from the directional fields
			if (varOptions.latLongFormat.equals("PreZero") | varOptions.latLongFormat.equals("PreZeroDecimal") | varOptions.latLongFormat.equals("DegMinSec")) {
				// Only an exact uppercase "S" or "W" flips the sign; a null or any other
				// directional leaves the value positive.
				if (address.latLong1.LatitudeDirectional != null && address.latLong1.LatitudeDirectional.equals("S")) latitude1 = latitude1 * -1;
				if (address.latLong1.LongitudeDirectional != null && address.latLong1.LongitudeDirectional.equals("W")) longitude1 = longitude1 * -1;
				if (address.latLong2.LatitudeDirectional != null && address.latLong2.LatitudeDirectional.equals("S")) latitude2 = latitude2 * -1;
				if (address.latLong2.LongitudeDirectional != null && address.latLong2.LongitudeDirectional.equals("W")) longitude2 = longitude2 * -1;
			}
			
			// If returnUnits matches none of the four names, the distance stays in miles with the
			// default locale NumberFormat. With "0.0##", 12.34567 prints as "12.346" and 12.5 as
			// "12.5".
			unitMeasure = "mi";
			if (varOptions.returnUnits.equals("miles")) {unitMeasure = "mi"; nf = new DecimalFormat("0.0##");}
			if (varOptions.returnUnits.equals("ft")) {unitMeasure = "ft"; nf = new DecimalFormat("0");}
			if (varOptions.returnUnits.equals("km")) {unitMeasure = "km"; nf = new DecimalFormat("0.0##");}
			if (varOptions.returnUnits.equals("meters")) {unitMeasure = "m"; nf = new DecimalFormat("0.0");}
			
			distance = calcDistance(latitude1, longitude1 , latitude2, longitude2, unitMeasure);
			
			outData.put("Distance", nf.format(distance));
			
		}
		//a coordinate that could not be read leaves no distance
		if (!(lat1Good & long1Good & lat2Good & long2Good) || Double.isNaN(distance)) {
			// When the coordinates validated but a value became NaN, this overwrites the
			// "Distance" already written above.
			outData.put("Distance", String.valueOf(0.0));
			outData.put("Status", "F");
			outData.put("Status.Code", "ErrorsFound");
			outData.put("Status.Description", "Could not calculate distance due to errors"); 
		}
		return outData;
	}
	
	/**
	 * Example: "40.5N" fails the first pass because a letter ends it, and "40.5" then passes the
	 * second. The retry drops whatever the last character is; stripDirectional later removes it
	 * only if it is a compass letter.
	 */
	public boolean editLatLong(String latLong, String format) {
		boolean llgood = editLatLong(latLong, format, 1);
		if (!llgood) {
			//retry without the last character, which may be a trailing directional
			if (latLong != null && latLong.length() > 1) {
				int length = latLong.length()-1;
				String withoutLastChar = latLong.substring(0, length);
				llgood = editLatLong(withoutLastChar, format, 2);
			}
		}
		return llgood;
	}
		
	/**
	 * Accepts digits, '.', '+' and '-' at any position, plus spaces only for "DegMinSec". Any
	 * other character, including a trailing directional, makes the result false, but the scan
	 * continues so each bad character is logged. A null or empty string is false. pass is used
	 * only in the log messages.
	 */
	public boolean editLatLong(String latlong, String format, int pass) {
		if (latlong != null && latlong.length() != 0) {
			char ch=' ';
			boolean llgood = true;
			
			for (int i = 0; i < latlong.length(); i++) {
				ch = latlong.charAt(i);
				if (!Character.isDigit(ch) && 
					(  ( (ch == '.') | (ch == '-') | (ch == '+') )==false   ) && 
					( ( (ch == '-') | (ch == '+') ) & (i == 0) )==false && 
					  ( !(ch == ' ' & format.equals("DegMinSec")) )  ) {
						if (((ch == 'N') | (ch=='n') | (ch == 'S') | (ch=='s') |(ch == 'E') | (ch=='e') | (ch == 'W') | (ch=='w')) & (i == latlong.length()-1)) { 
							log.warn("Directional shouldn't be a part of Lat/Long for pass " + pass);
							llgood = false;
						} else {
							log.error("Unknown character in Lat/Long '" + ch + "' for pass " + pass);
							llgood = false;
						}
				}
			}
			return llgood;
		} else {
			return false;
		}
	}
	
	private static String stripDirectional(String latLong) {
		// Callers reach this only after validation, which rejects null and empty strings, so
		// charAt is always in range.
		char last = latLong.charAt(latLong.length() - 1);
		return "NnSsEeWw".indexOf(last) >= 0 ? latLong.substring(0, latLong.length() - 1) : latLong;
	}

	/**
	 * Splits on the first two spaces into degrees, minutes and seconds. Example: "40 30 36" gives
	 * 40 + (30*60+36)/3600 = 40.51. With fewer than two spaces, minStop stays 0 and a substring
	 * throws, which returns NaN. Minutes and seconds are always added, so the sign must come from
	 * the directional fields.
	 */
	public double convertLatLong(String latlong) {
		double seconds = 0;
		double minutes = 0;
		double degrees = 0;
		
		double latlongdec = 0;
		int degStrt = 0;
		int degStop = 0;
		int minStrt = 0;
		int minStop = 0;
		int secStrt = 0;
		int secStop = latlong.length();
		char ch = ' ';
		
		for (int i = 0; i < latlong.length(); i++) {
			ch = latlong.charAt(i);
			if (ch == ' ') {
				if (degStop == 0) {
					degStop = i;
					minStrt = i + 1;
				} else if (minStop == 0) {
					minStop = i;
					secStrt = i + 1;
				}
			}
		}
		
		try {
			degrees = Double.parseDouble(latlong.substring(degStrt, degStop));
			minutes = Double.parseDouble(latlong.substring(minStrt, minStop));
			seconds = Double.parseDouble(latlong.substring(secStrt, secStop));
		} catch (NumberFormatException | IndexOutOfBoundsException ne) {
			ne.printStackTrace();
			return Double.NaN;
		}
		
		// Minutes become seconds and are added to the seconds; the total is divided by 3600 to get
		// fractional degrees.
		latlongdec = degrees + (((minutes*60)+seconds)/3600);
		
		return latlongdec;
	}
    
	/**
	 * Uses the spherical law of cosines: the central angle in radians times the earth radius.
	 * Example: points one degree of latitude apart on the same meridian give an angle of about
	 * 0.0174533, so 69.05 "mi" or 111.13 "km". An unknown unit falls back to miles, and the result
	 * is narrowed to float.
	 */
	public float calcDistance(double latitude1, double longitude1, double latitude2, double longitude2, String unitMeasure) {
		
		float distance = 0;
		double angle = 0;
		double lat1 = 0;
		double lat2 = 0;
		double long1 = 0;
		double long2 = 0;
	
		lat1 = Math.toRadians(latitude1);
		lat2 = Math.toRadians(latitude2);
		long1 = Math.toRadians(longitude1);
		long2 = Math.toRadians(longitude2);
		
		//rounding can push the cosine just outside [-1, 1]
		angle = Math.acos(Math.max(-1.0, Math.min(1.0, Math.cos(lat1)*Math.cos(lat2)*Math.cos(long2-long1)+Math.sin(lat1)*Math.sin(lat2))));
		
		if ("ft".equals(unitMeasure)) {
			distance = (float) (5280.0 * (angle * RADIUS_EARTH_MILES));
		} else if ("mi".equals(unitMeasure)) {
			distance = (float) (angle * RADIUS_EARTH_MILES);
		} else if ("m".equals(unitMeasure)) {
			distance = (float) (1000 * (angle * RADIUS_EARTH_KILOMETERS));
		} else if ("km".equals(unitMeasure)) {
			distance = (float) (angle * RADIUS_EARTH_KILOMETERS);
		} else {
			distance = (float) (angle * RADIUS_EARTH_MILES);
		}
	    
	    return distance;
		
	}
}
