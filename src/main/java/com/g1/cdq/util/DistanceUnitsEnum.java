/*
 * Each constant keeps its accepted spellings, with the display name first, which toString returns.
 * getUnitOrNull looks for an exact, case-sensitive match in each constant's list in declared
 * order. getUnit wraps that lookup and throws IllegalArgumentException when nothing matches.
 */
package com.g1.cdq.util;

import java.util.Arrays;
import java.util.List;

public enum DistanceUnitsEnum {

		MILES("Miles", "MILES", "mile"),
		METERS("Meters", "METERS", "meter"),
		YARDS("Yards", "YARDS", "yard"),
		FEET("Feet", "FEET", "foot"),
		/**
		 * KM alone has four spellings, and both "Km" and "KM" are accepted.
		 */
		KM("Kilometers", "Km", "KM", "kilometer"),
		USER("UserDefined", "USERDEFINED");

	private final String[] unitsArray;
	/**
	 * A fixed-size list view over unitsArray, used only for contains lookups.
	 */
	private final List<String> unitsList;

	private DistanceUnitsEnum(String displayName, String code) {
		unitsArray = new String[] { displayName, code };
		unitsList = Arrays.asList(unitsArray);
	}

	private DistanceUnitsEnum(String displayName, String code, String alias) {
		unitsArray = new String[] { displayName, code, alias };
		unitsList = Arrays.asList(unitsArray);
	}

	private DistanceUnitsEnum(String displayName, String code, String alias,
			String synonym) {
		unitsArray = new String[] { displayName, code, alias, synonym };
		unitsList = Arrays.asList(unitsArray);
	}

	public String toString() {
		return unitsArray[0];
	}

	/**
	 * The spellings are distinct across constants, so the check order never changes the result.
	 * "miles" matches nothing because case differs, and null also gives null.
	 */
	public static DistanceUnitsEnum getUnitOrNull(String unitString) {
            
                if (MILES.unitsList.contains(unitString)) {
                    return MILES;
                }
                if (METERS.unitsList.contains(unitString)) {
                    return METERS;
                }
                if (YARDS.unitsList.contains(unitString)) {
                    return YARDS;
                }
                if (FEET.unitsList.contains(unitString)) {
                    return FEET;
                }
                if (KM.unitsList.contains(unitString)) {
                    return KM;
                }
                if (USER.unitsList.contains(unitString)) {
                    return USER;
                }
                
		return null;
	}
	
	public static DistanceUnitsEnum getUnit(String unitString) {
            DistanceUnitsEnum result = getUnitOrNull(unitString);
            
            if (result != null) {
                return result;
            } else {
		throw new IllegalArgumentException("Invalid distance units string: " + unitString);
            }
	}
	
}
