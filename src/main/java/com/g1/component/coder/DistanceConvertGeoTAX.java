/*
 * Checks a distance string, converts it to whole feet through DistanceConvert, and returns the
 * result as a nine-digit, zero-padded string. Invalid input and results above 999999999 feet are
 * rejected with IllegalArgumentException.
 */
package com.g1.component.coder;

import com.g1.cdq.util.DistanceConvert;
import com.g1.cdq.util.DistanceUnitsEnum;

public class DistanceConvertGeoTAX
{
   public static String convertDistanceToFeet(final DistanceUnitsEnum inputUnits, final String distanceString)
   {
      if (!DistanceConvert.isValidDistance(distanceString))
         throw new IllegalArgumentException("Invalid distance: " + distanceString
            + " " + inputUnits);

      final int iResult = DistanceConvert.convertDistanceToFeet(inputUnits, distanceString);
      // Nine digits is the width of the output, so any larger value could not be written in the
      // fixed format.
      if (iResult > 999999999)
      {
         throw new IllegalArgumentException("Distance: "
            + distanceString
            + " "
            + inputUnits
            + " = "
            + iResult
            + " is larger than the maximum allowable distance = "
            + 999999999
            + " "
            + DistanceUnitsEnum.FEET);
      }

      final String s = Integer.toString(iResult);
      final int length = s.length();
      
      if (length == 9)
         return s;

      // Left-pad with zeros to nine digits
      final StringBuilder sb = new StringBuilder(s);
      // Inserts one zero per missing digit: 5280 has four digits, so five zeros are added, giving
      // "000005280".
      for (int i = length; i < 9; i++) {
         sb.insert(0, "0");
      }

      return sb.toString();
   }
}
