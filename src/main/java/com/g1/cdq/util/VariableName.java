/*
 * Converts a camelCase identifier into UPPER_CASE with underscores and rejects any whitespace; a
 * main method prints sample conversions. The converter slides a window of three characters,
 * tracking whether the previous, current and next ones are uppercase, lowercase or digits. It
 * inserts '_' before the current character at case and digit boundaries.
 */
package com.g1.cdq.util;

import java.text.ParseException;

public class VariableName
{
    public static String camelToUPPER(String in) throws ParseException
    {
        if (in == null)
        {
            return null;
        }
        // Empty or all-whitespace input gives "" before any whitespace check can throw.
        if ("".equals(in.trim()))
        {
            return "";
        }
        if (Character.isWhitespace(in.charAt(0)))
        {
            throw new ParseException("String contains whitespace", 0);
        }

        StringBuffer out = new StringBuffer(in.length() * 2);   //  may have _ inserted for each char

        boolean prevUpper = false;
        boolean prevDigit = false;
        boolean prevLower = false;
        boolean thisUpper = Character.isUpperCase(in.charAt(0));
        boolean thisDigit = Character.isDigit(in.charAt(0));
        boolean thisLower = Character.isLowerCase(in.charAt(0));
        boolean nextUpper = false;
        boolean nextDigit = false;
        boolean nextLower = false;

        if (in.length() > 1)
        {
            if (Character.isWhitespace(in.charAt(1)))
            {
                throw new ParseException("String contains whitespace", 1);
            }

            nextUpper = Character.isUpperCase(in.charAt(1));
            nextLower = Character.isLowerCase(in.charAt(1));
            nextDigit = Character.isDigit(in.charAt(1));
        }

        //  start with the first letter
        out.append(Character.toUpperCase(in.charAt(0)));
        if (in.length() == 1)
        {
            return out.toString();
        }
        int i;
        // Each step first rejects whitespace at i + 1, so every character after the first is
        // checked before it enters the window. An underscore goes before an uppercase letter that
        // follows a lowercase one, at any change between digit and non-digit, and before the last
        // capital of an acronym that begins a lowercase word. Example: "szIOCacheSize" gives
        // "SZ_IO_CACHE_SIZE".
        for (i = 1; i < in.length()-1; i++)
        {
            if (Character.isWhitespace(in.charAt(i+1)))
            {
                throw new ParseException("String contains whitespace", i+1);
            }
            prevUpper = thisUpper;
            prevLower = thisLower;
            prevDigit = thisDigit;
            thisUpper = nextUpper;
            thisLower = nextLower;
            thisDigit = nextDigit;
            nextUpper = Character.isUpperCase(in.charAt(i+1));
            nextLower = Character.isLowerCase(in.charAt(i+1));
            nextDigit = Character.isDigit(in.charAt(i+1));

            if ((thisUpper && prevLower) || (thisDigit && ! prevDigit) || (prevDigit && ! thisDigit) ||
                    (prevUpper && thisUpper && nextLower))
            {
                out.append('_');
            }
            out.append(Character.toUpperCase(in.charAt(i)));
        }
        //  do the last one separately, so we don't exceed the array bounds
        prevUpper = thisUpper;
        prevLower = thisLower;
        prevDigit = thisDigit;
        thisUpper = nextUpper;
        thisLower = nextLower;
        thisDigit = nextDigit;
        // The acronym rule needs a next character, so the last character uses only the other
        // rules; after the loop, i is the last index. Example: "szAddress1" ends in "_1".
        if ((thisUpper && prevLower) || (thisDigit && ! prevDigit) || (prevDigit && ! thisDigit))
        {
            out.append('_');
        }
        out.append(Character.toUpperCase(in.charAt(i)));

        return out.toString();
    }

    /**
     * Prints each sample with its conversion, or with the exception and its offset. "3, 2, 1 ...
     * Contact!" fails at offset 2, the first space.
     */
    public static void main(String[] args)
    {
        String[] variables = {"szBasicVariable", "szIOCacheSize", "szAddress1", "szDataBlock10Location", "szDB10",
            "2MoreTimes", "1moreTime", "3, 2, 1 ... Contact!"};
        for (int  i = 0 ; i < variables.length; i++)
        {
            try
            {
                System.out.println(variables[i] + " - " + camelToUPPER(variables[i]));
            }
            catch (ParseException e)
            {
                System.out.println(variables[i] + ": Exception - " + e.toString() + "; Offset " + e.getErrorOffset());
            }
        }
    }
}
