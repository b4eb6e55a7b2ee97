/*
 * Weight units, each matched by a display name or an abbreviation. toString gives the display
 * name, and getUnitOrNull and getUnit map either spelling back to a constant; when nothing
 * matches, the first returns null and the second throws IllegalArgumentException.
 */
package com.g1.cdq.util;

import java.util.Arrays;
import java.util.List;

public enum WeightUnitsEnum
{
    KILOGRAM("Kilogram", "kg"),
    POUND("Pound", "lb"),
    METRIC_TONNE("Metric Tonnes", "t"),
    TON("Ton", "ton");

    private final String[] unitsArray;
    private final List<String> unitList;
    WeightUnitsEnum(final String name, final String abbreviation)
    {
        this.unitsArray = new String[]{name, abbreviation};
        this.unitList = Arrays.asList(this.unitsArray);
    }

    @Override
    public String toString()
    {
        return unitsArray[0];
    }

    /**
     * Matching is exact and case-sensitive: "lb" and "Pound" give POUND, "t" gives METRIC_TONNE,
     * "ton" gives TON, and "pound" gives null.
     */
    public static WeightUnitsEnum getUnitOrNull(final String possibleUnitName)
    {
        if (KILOGRAM.unitList.contains(possibleUnitName))
        {
            return KILOGRAM;
        }
        if (POUND.unitList.contains(possibleUnitName))
        {
            return POUND;
        }
        if (METRIC_TONNE.unitList.contains(possibleUnitName))
        {
            return METRIC_TONNE;
        }
        if (TON.unitList.contains(possibleUnitName))
        {
            return TON;
        }
        return null;
    }

    public static WeightUnitsEnum getUnit(final String possibleUnitName)
    {
        final WeightUnitsEnum result = getUnitOrNull(possibleUnitName);
        if (result != null)
        {
            return result;
        }
        throw new IllegalArgumentException("Invalid weight units string: " + possibleUnitName);
    }
}
