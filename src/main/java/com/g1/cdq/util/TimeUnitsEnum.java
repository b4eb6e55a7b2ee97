/*
 * Time units, each matched by a plural display name or a singular name. toString gives the display
 * name, and getUnitOrNull and getUnit turn either spelling back into a constant; when nothing
 * matches, the first returns null and the second throws IllegalArgumentException.
 */
package com.g1.cdq.util;

import java.util.Arrays;
import java.util.List;

public enum TimeUnitsEnum
{
    SECONDS("Seconds", "second"),
    MINUTES("Minutes", "minute"),
    HOURS("Hours", "hour");

    /**
     * unitsArray holds the display name first; unitList is a fixed-size list view over it, used
     * for the exact membership test.
     */
    private final String[] unitsArray;
    private final List<String> unitList;
    TimeUnitsEnum(final String name, final String singularName)
    {
        this.unitsArray = new String[]{name, singularName};
        this.unitList = Arrays.asList(this.unitsArray);
    }

    @Override
    public String toString()
    {
        return unitsArray[0];
    }

    /**
     * Matches each constant's two names exactly and case-sensitively: "minute" and "Minutes" both
     * give MINUTES, but "minutes" gives null.
     */
    public static TimeUnitsEnum getUnitOrNull(final String possibleUnitName)
    {
        if (SECONDS.unitList.contains(possibleUnitName))
        {
            return SECONDS;
        }
        if (MINUTES.unitList.contains(possibleUnitName))
        {
            return MINUTES;
        }
        if (HOURS.unitList.contains(possibleUnitName))
        {
            return HOURS;
        }
        return null;
    }

    public static TimeUnitsEnum getUnit(final String possibleUnitName)
    {
        final TimeUnitsEnum result = getUnitOrNull(possibleUnitName);
        if (result != null)
        {
            return result;
        }
        throw new IllegalArgumentException("Invalid time units string: " + possibleUnitName);
    }
}
