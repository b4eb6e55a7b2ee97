/*
 * Moves latitude/longitude match results into a DataMap. An instance carries nine prepared
 * strings, which fillDataMap writes under fixed keys, null ones included. The static
 * fillDataMapField fills only the one requested key by reading a GTXOutput through GTXMatchOutput,
 * and GeoTaxOptions shapes the street match values and the coordinate format.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class LatitudeLongitude {
	public String latLongMatchCode;
	public String latLongMatchLevel;
	public String latLongStreetMatchCode;
	public String latLongStreetMatchLevel;
	public String latLongOutput;
	public String latitude;
	public String latitudeDirectional;
	public String longitude;
	public String longitudeDirectional;

	public void fillDataMap(DataMap dataMap) {
		dataMap.put("LatLong.MatchCode", latLongMatchCode);
		dataMap.put("LatLong.MatchLevel", latLongMatchLevel);
		dataMap.put("LatLong.StreetMatchCode", latLongStreetMatchCode);
		dataMap.put("LatLong.StreetMatchLevel", latLongStreetMatchLevel);
		dataMap.put("LatLong", latLongOutput);
		dataMap.put("Latitude", latitude);
		dataMap.put("Latitude.Directional", latitudeDirectional);
		dataMap.put("Longitude", longitude);
		dataMap.put("Longitude.Directional", longitudeDirectional);
	}

	/**
	 * A field that matches none of the nine keys below writes nothing.
	 */
	static void fillDataMapField(DataMap dataMap, String field, GTXOutput gtxOutput, GeoTaxOptions options) {
		if ("LatLong.MatchCode".equals(field)) {
			dataMap.put("LatLong.MatchCode", GTXMatchOutput.getLatLongMatchCode(gtxOutput));
		} else if ("LatLong.MatchLevel".equals(field)) {
			dataMap.put("LatLong.MatchLevel", GTXMatchOutput.getLatLongMatchLevel(gtxOutput));
		} else if ("LatLong.StreetMatchCode".equals(field)) {
			dataMap.put("LatLong.StreetMatchCode", GTXMatchOutput.getLatLongStreetMatchCode(gtxOutput, options));
		} else if ("LatLong.StreetMatchLevel".equals(field)) {
			dataMap.put("LatLong.StreetMatchLevel", GTXMatchOutput.getLatLongStreetMatchLevel(gtxOutput, options));
		} else if ("LatLong".equals(field)) {
			dataMap.put("LatLong", GTXMatchOutput.getLatLongOutput(gtxOutput));
		} else if ("Latitude".equals(field)) {
			// Both flags from getLatLongFormat go to getLatitudeLongitude, which returns latitude
			// at index 0 and longitude at index 1. Only index 0 is kept here, so asking for both
			// Latitude and Longitude computes the pair twice.
			boolean[] decDir = options.getLatLongFormat();
			String[] latLong = GTXMatchOutput.getLatitudeLongitude(options, gtxOutput, decDir[0], decDir[1]);
			dataMap.put("Latitude", latLong[0]);
		} else if ("Latitude.Directional".equals(field)) {
			boolean[] decDir = options.getLatLongFormat();
			// When the second format flag is false the key is still put, with a null value, rather
			// than left out of the map.
			dataMap.put("Latitude.Directional", decDir[1] ? GTXMatchOutput.getLatitudeDirectional(gtxOutput) : null);
		} else if ("Longitude".equals(field)) {
			boolean[] decDir = options.getLatLongFormat();
			String[] latLong = GTXMatchOutput.getLatitudeLongitude(options, gtxOutput, decDir[0], decDir[1]);
			dataMap.put("Longitude", latLong[1]);
		} else if ("Longitude.Directional".equals(field)) {
			boolean[] decDir = options.getLatLongFormat();
			dataMap.put("Longitude.Directional", decDir[1] ? GTXMatchOutput.getLongitudeDirectional(gtxOutput) : null);
		}
	}
}
