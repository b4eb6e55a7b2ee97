/*
 * Static helpers for building and cleaning strings: joining pieces with a separator and an
 * optional length cap, padding or truncating to a fixed width, stripping or trimming characters,
 * bounds-tolerant substring and char access, blank tests, and picking the first non-blank value
 * from arrays or argument lists. Every concatinate overload funnels into the private builder
 * method, which skips null or empty pieces and truncates after each append. Fixed-width padding
 * draws on a static cache of repeated pad characters that is shared by all callers and grown on
 * demand. Many helpers treat null as empty or pass it through rather than throwing.
 */
package com.g1.cdq.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StringUtil {

    /**
     * Separator used by the two-argument concatinate(s1, s2), and through it by getNonBlank when
     * it merges overflow entries.
     */
    public final static String DEFAULT_SEPARATOR = " ";
    /**
     * Shared zero-length result that splitWords returns for blank input, so callers get an array
     * rather than null.
     */
    private final static String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Core of every concatinate overload. It appends the piece, preceded by the separator only
     * when the builder already holds text, then cuts the builder back to maxLength characters; -1
     * means no cap. Null or empty pieces add nothing, not even a separator. Example with maxLength
     * 4 and separator "-": appending "ab" then "cd" gives "ab-cd", which is cut to "ab-c".
     */
    private static StringBuilder concatinate(
            final StringBuilder builder,
            final String appendString,
            final String separator,
            final int maxLength)
    {

        if (appendString != null && appendString.length() > 0)
        {
            if (builder.length() > 0
                    && separator != null && separator.length() > 0)
            {
                builder.append(separator);
            }
            builder.append(appendString);
        }

        // The cap applies after every append, and even when nothing was appended. Once the builder
        // is full, later pieces are added and then cut off again, so the first maxLength
        // characters never change.
        if (maxLength != -1 && maxLength < builder.length()) {
            builder.delete(maxLength, builder.length());
        }

        return builder;
    }

    /**
     * Public form with no length cap. It mutates and returns the caller's builder, so calls can be
     * chained to join several pieces.
     */
    public static StringBuilder concatinate(
            final StringBuilder builder,
            final String appendString,
            final String separator)
    {
        return concatinate(builder, appendString, separator, -1);
    }

    /**
     * Joins two strings through a fresh builder and gives "" if both are null or empty. Example:
     * ("ab", null, ",", -1) gives "ab", with no separator.
     */
    public static String concatinate(
            final String s1,
            final String s2,
            final String separator,
            final int maxLength)
    {
        StringBuilder builder = new StringBuilder();

        concatinate(builder, s1, separator, maxLength);
        concatinate(builder, s2, separator, maxLength);

        if (builder.length() == 0)
        {
            return "";
        }
        return builder.toString();
    }

    public static String concatinate(final String s1, final String s2, final String separator)
    {
        return concatinate(s1, s2, separator, -1);
    }

    public static String concatinate(
                final String s1, final String s2,
                final String s3, final String separator,
                final int maxLength)
    {
        return concatinate(new String[]{s1, s2, s3}, separator, maxLength);
    }
    public static String concatinate(
            final String s1,
            final String s2,
            final String s3,
            final String separator)
    {
        return concatinate(new String[]{s1, s2, s3}, separator, -1);
    }

    public static String concatinate(
            final String s1,
            final String s2,
            final String s3,
            final String s4,
            final String separator)
    {
        return concatinate(new String[]{s1, s2, s3, s4}, separator, -1);
    }

    /**
     * Joins with a single space; getNonBlank uses this to merge entries past maxEntries.
     */
    public static String concatinate(
            final String s1,
            final String s2)
    {
        return concatinate(s1, s2, DEFAULT_SEPARATOR, -1);
    }

    /**
     * Covers the whole array.
     */
    public static String concatinate(
            final String [] stringArray,
            final String separator,
            final int maxLength)
    {
        return concatinate(stringArray, separator, 0, stringArray.length, maxLength);
    }

    public static String concatinate(
            final String [] stringArray,
            final String separator,
            final int startIndex,
            final int endExclusive)
    {
        return concatinate(stringArray, separator, startIndex, endExclusive, -1);
    }

    /**
     * Joins stringArray[startIndex] up to, but not including, stringArray[endExclusive]; both
     * indexes must lie within the array. A null array or an empty or reversed range yields "".
     * Example: ({"a", null, "b", "c"}, "/", 0, 3) gives "a/b".
     */
    public static String concatinate(
            final String [] stringArray,
            final String separator,
            final int startIndex,
            final int endExclusive,
            final int maxLength)
    {
        String retVal = "";
        if (stringArray != null && startIndex < endExclusive)
        {
            StringBuilder builder = new StringBuilder();

            for (int i = startIndex; i < endExclusive; i++)
            {
                concatinate(builder, stringArray[i], separator, maxLength);
            }

            if (builder.length() != 0)
            {
                retVal = builder.toString();
            }
        }
        return retVal;
    }

    public static String concatinate(final String [] stringArray, final String separator)
    {
        return concatinate(stringArray, separator, -1);
    }

    /**
     * A null separator runs the pieces together, so {"a", "b"} gives "ab".
     */
    public static String concatinate(String[] stringArray)
    {
        return concatinate(stringArray, null, -1);
    }

    /**
     * Null-safe wrapper over String.toUpperCase(), which follows the default locale; null stays
     * null.
     */
    public static String toUpperCase(final String value)
    {
        String retVal = null;
        if (value == null)
        {
            retVal = null;
        }
        else
        {
            retVal = value.toUpperCase();
        }
        return retVal;
    }

    /**
     * Makes space, NUL and tab visible as the tokens <blank>, <null> and <tab>; any other
     * character is appended unchanged.
     */
    public static StringBuffer appendChar(final StringBuffer buf, final char ch)
    {
        if (ch == ' ')
        {
            buf.append("<blank>");
        }
        else if (ch == '\0')
        {
            buf.append("<null>");
        }
        else if (ch == '\t')
        {
            buf.append("<tab>");
        }
        else
        {
            buf.append(ch);
        }
        return buf;
    }

    /**
     * StringBuilder counterpart with the same mapping as the StringBuffer version above.
     */
    public static StringBuilder appendChar(final StringBuilder buf, final char ch)
    {
        if (ch == ' ')
        {
            buf.append("<blank>");
        }
        else if (ch == '\0')
        {
            buf.append("<null>");
        }
        else if (ch == '\t')
        {
            buf.append("<tab>");
        }
        else
        {
            buf.append(ch);
        }
        return buf;
    }

	/**
	 * Appends value to sb, truncated to length characters or, if shorter,
	 * padded with the first character of pad up to length characters.
	 * @param sb StringBuilder to be modified
	 * @param value String
	 * @param pad String
	 * @param length int
	 * @return StringBuilder
	 */
	public static StringBuilder append(StringBuilder sb, final String value,
			final String pad, final int length)
	{
		// value must be non-null, and pad must hold at least one character whenever padding is
		// needed. A length of zero appends nothing. Example: ("ab", "*", 5) appends "ab***", and
		// ("abcdef", "*", 4) appends "abcd".
		final int stringLen = value.length();
		if (stringLen >= length)
		{
			sb.append(value.substring(0, length));
		}
		else
		{
			sb.append(value);
			fill(sb, pad, length-stringLen);
		}
		return sb;
	}

	/**
	 * Appends exactly length copies of pad's first character by taking a prefix of the cached run,
	 * so no new char array is built on each call.
	 */
	private static StringBuilder fill(StringBuilder sb, final String pad, final int length)
	{
		String paddedString = getPrefilledString(pad, length);
		sb.append(paddedString.substring(0, length));
		return sb;
	}

	/**
	 * Cache from each pad string to a run of its first character, shared by all callers. A key's
	 * entry is replaced whenever a longer run is needed.
	 */
	private final static Map<String, String> prefilledStringMap
	    = new HashMap<String, String>(0);

    /**
     * Returns a cached run at least minLength long, building a new one when none exists or the
     * cached one is too short. A new run is twice the needed size, or twice the old size when that
     * is already long enough. Example: with 8 cached, a need of 10 gives 16; a need of 20 gives
     * 40, because 16 is too small.
     */
    private static String getPrefilledString(final String pad, final int minLength)
    {
        String prefilledString = prefilledStringMap.get(pad);
        if (prefilledString == null)
        {
            prefilledString = newPrefilledString(pad, minLength<<1);
        }
        else
        {
            int prefilledStringLength = prefilledString.length();
            if (prefilledStringLength < minLength)
            {
                int newLength = prefilledStringLength<<1;
                newLength = newLength > minLength ? newLength : minLength<<1;
                prefilledString = newPrefilledString(pad, newLength);
            }
        }
        return prefilledString;
    }

    /**
     * Builds a run of minLength copies of pad's first character and stores it under pad, replacing
     * any shorter run.
     */
    private static String newPrefilledString(final String pad, final int minLength)
    {
        char[] chars = new char[minLength];
        Arrays.fill(chars, pad.charAt(0));
        String prefilledString = new String(chars);
        prefilledStringMap.put(pad, prefilledString);
        return prefilledString;
    }

	/**
	 * Keeps only the characters that Character.isDigit accepts, which includes non-ASCII digits;
	 * null stays null. Example: "A-12 b3" gives "123".
	 */
	public static String stripNonNumeric(final String value)
	{
	    String result = null;

        if (value == null)
        {
            result = null;
        }
        else
        {
            StringBuilder buffer = new StringBuilder(value);
            // Walking from the end means each deletion shifts only characters already examined, so
            // no index is skipped.
            for (int i = buffer.length()-1; i >= 0; i--)
            {
                if (! Character.isDigit(buffer.charAt(i)))
                {
                    buffer.deleteCharAt(i);
                }
            }
            result = buffer.toString();
        }

        return result;
    }

    /**
     * Removes every occurrence of ch, scanning backward for the same reason as stripNonNumeric;
     * null stays null.
     */
    public static String stripCharacter(final String value, final char ch)
    {
        String result = null;

        if (value == null)
        {
            result = null;
        }
        else
        {
            StringBuilder buffer = new StringBuilder(value);
            for (int i = buffer.length()-1; i >= 0; i--)
            {
                if (buffer.charAt(i) == ch)
                {
                    buffer.deleteCharAt(i);
                }
            }
            result = buffer.toString();
        }

        return result;
    }

    /**
     * Removes every character that is not a letter or digit. Unlike stripNonNumeric, null gives
     * "". A string with nothing to remove is returned as the same instance, without a copy.
     */
    public static String stripNonAlphaNumeric(final String value)
    {
        String result = "";

        if (value != null)
        {
            int i = value.length()-1;
            StringBuilder buffer = null;

            // The first pass searches from the end for the last character to remove, and copies
            // the string only once it finds one.
            while (i >= 0)
            {
                if (! Character.isLetterOrDigit(value.charAt(i)))
                {
                    buffer = new StringBuilder(value);
                    buffer.deleteCharAt(i);
                    break;
                }
                i--;
            }

            if (buffer == null)
            {
                result = value;
            }
            else
            {
                // Continues below the deleted position; deleting at or above i leaves the lower
                // indexes unchanged.
                i--;
                while (i >= 0)
                {
                    if (! Character.isLetterOrDigit(buffer.charAt(i)))
                    {
                        buffer.deleteCharAt(i);
                    }
                    i--;
                }
                result = buffer.toString();
            }
        }

        return result;
    }

    /**
     * Removes non-letter, non-digit characters from both ends only and keeps the inner ones; null
     * gives "". Example: "--a-b!!" gives "a-b".
     */
    public static String trimNonAlphaNumeric(final String value)
    {
        String result = "";
        if (value != null)
        {
            StringBuilder trimBuffer = new StringBuilder(value);
            while (trimBuffer.length() > 0
                    && ! Character.isLetterOrDigit(trimBuffer.charAt(0)))
            {
                trimBuffer.deleteCharAt(0);
            }
            int i = trimBuffer.length() - 1;
            while (i >= 0 && ! Character.isLetterOrDigit(trimBuffer.charAt(i)))
            {
                trimBuffer.deleteCharAt(i);
                i--;
            }
            result = trimBuffer.toString();
        }
        return result;
    }

    /**
     * Tolerant substring: the end is clamped to the length, and a begin past the end or an end
     * before the begin gives "" instead of throwing. Null stays null. Example: ("abc", 1, 10)
     * gives "bc", and ("abc", 4, 5) gives "".
     */
    public static String substring(
            final String value, final int beginIndex, final int endExclusive)
    {
        String result = null;
        if (value == null)
        {
            result = null;
        }
        else
        {
            int length = value.length();
            if (length < beginIndex
                    || endExclusive < beginIndex)
            {
                result = "";
            }
            else
            {
                if (length < endExclusive)
                {
                    result = value.substring(beginIndex, length);
                }
                else
                {
                    result = value.substring(beginIndex, endExclusive);
                }

            }
        }
        return result;
    }

    /**
     * Returns a space as filler for null or for an index at or past the end.
     */
    public static char charAt(final String value, final int charIndex)
    {
        char result;
        if (value == null || value.length() <= charIndex)
        {
            result = ' ';
        }
        else
        {
            result = value.charAt(charIndex);
        }
        return result;
    }

    public static int length(final String value)
    {
        return value == null ? 0 : value.length();
    }

    /**
     * True only for a non-empty string made entirely of digits. Null and "" give false, and the
     * loop stops at the first non-digit.
     */
    public static boolean isDigits(final String value)
    {
        final int len = length(value);
        boolean retValue;
        if (len == 0)
        {
            retValue = false;
        }
        else
        {
            retValue = true;
            int i = 0;
            while (retValue && i < len)
            {
                retValue = Character.isDigit(value.charAt(i));
                i++;
            }
        }
        return retValue;
    }

    /**
     * Passes when no character is lowercase, so digits, spaces and punctuation count as uppercase;
     * null and "" give true. Example: "AB-1" is true, and "Ab" is false.
     */
    public static boolean isUpperCase(final String value)
    {
        final int len = length(value);
        boolean retValue;
        if (len == 0)
        {
            retValue = true;
        }
        else
        {
            retValue = true;
            int i = 0;
            while (retValue && i < len)
            {
                retValue = ! Character.isLowerCase(value.charAt(i));
                i++;
            }
        }
        return retValue;
    }


    /**
     * True for null, for an empty string, or for a string that is all whitespace as
     * Character.isWhitespace defines it; the loop returns false at the first other character.
     */
    public static boolean isBlank(final String value)
    {
        if (value == null || value == "")
        {
            return true;
        }
        else
        {
            int len = value.length();
            if (len == 0)
            {
                return true;
            }
            else
            {
                int i = 0;
                while (i < len)
                {
                    if (! Character.isWhitespace((value.charAt(i))))
                    {
                        return false;
                    }
                    i++;
                }
                return true;
            }
        }
    }

    /**
     * Keeps null as null instead of the text "null" that String.valueOf would give.
     */
    public static String toString(final Object obj)
    {
        final String retValue;

        if (obj == null)
        {
            retValue = null;
        }
        else
        {
            retValue = String.valueOf(obj);
        }
        return retValue;
    }

    /**
     * Copies non-blank entries, in order, into an array of maxEntries + 1 slots; entries beyond
     * maxEntries are joined with spaces into the last slot. Unused slots stay null. Example:
     * maxEntries 2 and {"a", " ", "b", "c", "d"} give {"a", "b", "c d"}.
     */
    public static String [] getNonBlank(final String [] inArray, final int maxEntries)
    {
        String [] outArray;
        int out = 0;
        outArray = new String[maxEntries + 1];
        for (int in = 0; in < inArray.length; in++) {
            if (!isBlank(inArray[in])) {
                if (out < maxEntries) {
                    outArray[out++] = inArray[in];
                } else {
                    // outArray[out] starts as null, which concatinate skips, so the first overflow
                    // entry is stored without a leading space.
                    outArray[out] = concatinate(outArray[out], inArray[in]);
                }
            }
        }
        return outArray;
    }

    /**
     * Lists the positions of non-blank entries in order. It pairs with getStringAtIndexOrNull to
     * fetch the n-th non-blank value while keeping its original position.
     */
    public static List<Integer> getNonBlankIndexes(final String [] inArray)
    {
        final List<Integer> indexes = new ArrayList<Integer>(inArray.length);
        for (int in = 0; in < inArray.length; in++) {
            if (! isBlank(inArray[in])) {
                indexes.add(in);
            }
        }
        return indexes;
    }

    /**
     * Works in two passes: the first records the positions of non-blank entries, and the second
     * copies them into an array sized exactly to their count, keeping their order.
     */
    public static String[] getNonBlank(final String[] inArray) {
        final int[] index = new int[inArray.length];
        String[] outArray;
        int out = 0;

        for (int in = 0; in < inArray.length; in++) {
            if (!isBlank(inArray[in])) {
                index[out++] = in;
            }
        }

        outArray = new String[out];
        for (int in = 0; in < out; in++) {
            outArray[in] = inArray[index[in]];
        }
        return outArray;
    }

    /**
     * Maps the index-th non-blank position back into inputAddresses, and returns null when there
     * are fewer than index + 1 non-blank entries. Example: indexes [0, 2] and index 1 return
     * inputAddresses[2].
     */
    public static String getStringAtIndexOrNull(
            final String [] inputAddresses,
            final List<Integer> nonBlankAddressIndexes,
            final int index)
    {
        String retValue = null;
        if (nonBlankAddressIndexes.size() > index)
        {
            retValue = inputAddresses[nonBlankAddressIndexes.get(index)];
        }
        return retValue;
    }

    /**
     * Returns the first argument that is not blank, unchanged and untrimmed, or null when both are
     * blank.
     */
    public static String getNonBlank(final String val1, final String val2)
    {
        String result = null;

        if (! isBlank(val1))
        {
            result = val1;
        }
        else if (! isBlank(val2))
        {
                result = val2;
        }

        return result;
    }

    /**
     * Three-argument form of the same first-non-blank rule.
     */
    public static String getNonBlank(
            final String val1, final String val2, final String val3)
    {
        String result = null;

        if (! isBlank(val1))
        {
            result = val1;
        }
        else if (! isBlank(val2))
        {
                result = val2;
        }
        else if (! isBlank(val3))
        {
                result = val3;
        }

        return result;
    }

    public static String getNonNull(final String inString)
    {
        return (inString == null) ? "" : inString;
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null value.
     */
    public static boolean equals(final String expected, final String actual)
    {
        if (expected == null)
        {
            return actual == null;
        }
        else
        {
            return expected.equals(actual);
        }
    }

    /**
     * Converts the whole array; passing the length as the inclusive end is absorbed by the i < len
     * bound.
     */
    public static String getStringFromByteArray(final byte[] bArray)
    {
        return getStringFromByteArray(bArray, 0, bArray.length);
    }

    /**
     * Renders bytes as text: printable ASCII from 0x20 to 0x7E is kept, and every other byte
     * becomes '_'. endIdx is inclusive and capped at the end of the array. Bytes of 0x80 and up
     * are negative in Java, so they fail the first test and also become '_'.
     */
    public static String getStringFromByteArray(final byte[] bArray, final int startIdx, final int endIdx)
    {
        final int len =  bArray.length;
        final StringBuilder sb = new StringBuilder(len);
        for (int i = startIdx; i <= endIdx && i < len; i++)
        {
            if (bArray[i] >= 0x20 && bArray[i] <= 0x7E)
            {
                sb.append((char)bArray[i]);
            }
            else
            {
                sb.append('_');
            }
        }
        return sb.toString();
    }

    /**
     * Finds the last occurrence of littleString that has no letter directly before or after it;
     * digits and punctuation count as boundaries. Returns -1 when no occurrence qualifies.
     * Example: in "cat catalog" the match at 4 is followed by 'a', so the search repeats on "cat "
     * and returns 0.
     */
    public static int lastIndexOfWord(final String bigString, final String littleString)
    {
        int stringLoc = bigString.lastIndexOf(littleString);

        if (stringLoc != -1)
        {
            boolean stringWasWord = true;
            //  check one character behind if there is one
            if ((stringLoc > 0) && (Character.isLetter(bigString.charAt(stringLoc - 1))))
                stringWasWord = false;
            // check the character after the match if it is there
            int afterMatch = stringLoc + littleString.length();
            if ((afterMatch < bigString.length()) && (Character.isLetter(bigString.charAt(afterMatch))))
                stringWasWord = false;

            if (!stringWasWord)
            {
                // if string was not a complete word, start looking at the string
                // before this occurrence of the string
                stringLoc = lastIndexOfWord(bigString.substring(0, stringLoc), littleString);
            }
        }

        return stringLoc;
    }

    /**
     * Trims with String.trim, and maps both null and an all-blank result to null.
     */
    public static String getNonBlankTrimmedOrNull(String str)
    {
        if (str == null)
        {
            return null;
        }
        str = str.trim();
        if (str.length() == 0)
        {
            return null;
        }
        return str;
    }

    /**
     * Null-safe prefix test: a null argument gives false, and an empty littleString gives true for
     * any non-null bigString.
     */
    public static boolean startsWith(final String bigString, final String littleString)
    {
        boolean retValue = false;

        if (littleString != null && bigString != null && littleString.length() <= bigString.length())
        {
            retValue = bigString.substring(0,  littleString.length()).equals(littleString);
        }
        return retValue;
    }

    /**
     * Cuts bigString at the last occurrence of littleString, wherever it falls, and trims what
     * remains; any text after that occurrence is dropped too. If littleString is absent, null or
     * longer, bigString comes back unchanged and untrimmed. Example: ("red box blue", "box") gives
     * "red".
     */
    public static String dropTrailingString(final String bigString, final String littleString)
    {
        String retValue;
        if (littleString != null && bigString != null && littleString.length() <= bigString.length())
        {
            retValue =  bigString;
            int i = bigString.lastIndexOf(littleString);
            if (i != -1)
            {
                retValue = bigString.substring(0, i).trim();
            }
        }
        else
        {
            retValue =  bigString;
        }
        return retValue;
    }

    /**
     * Splits on single whitespace characters, so a run of spaces yields empty words: "a  b" gives
     * {"a", "", "b"}. Blank input gives the shared empty array.
     */
    public static String[] splitWords(final String phrase)
    {
        String[] retVal = EMPTY_STRING_ARRAY;
        if (! isBlank(phrase))
        {
            retVal = phrase.trim().split("\\s");
        }
        return retVal;
    }

    public static String defaultString(String value)
    {
        String retVal = value;
        if (value == null)
        {
            retVal = "";
        }
        return retVal;
    }

    /**
     * A space maps to "", and any other character maps to a one-character string.
     */
    public static String charToTrimmedString(char c)
    {
        String retVal;
        if (c == ' ')
        {
            retVal = "";
        }
        else
        {
            retVal = Character.toString(c);
        }
        return retVal;
    }
    /**
     * Returns the name with the first letter of each space-separated word
     * in uppercase and the other letters in lowercase.
     */
    public static String getMixedCase(String name)
    {
        if (isBlank(name))
        {
            return name;
        }
        char[] nameArr = name.toCharArray();
        // Case is changed by adding or subtracting 32, which applies only to ASCII a to z and A to
        // Z; other letters are left as they are. Only a space marks a word start, so a capital
        // after a tab or hyphen is lowercased. Example: "mcDONALD jr" gives "Mcdonald Jr".
        if (nameArr[0] != ' ' && nameArr[0] >= 'a' && nameArr[0] <= 'z')
        {
            nameArr[0] = (char)(nameArr[0]-32);
        }
        for (int i=1; i < nameArr.length; ++i)
        {
            if (nameArr[i-1] == ' ' && (nameArr[i] >= 'a' && nameArr[i] <= 'z'))
            {
                nameArr[i] = (char)(nameArr[i]-32);
            }
            else if (nameArr[i-1] != ' ' && (nameArr[i] >= 'A' && nameArr[i] <= 'Z'))
            {
                nameArr[i] = (char)(nameArr[i]+32);
            }
        }
        return new String(nameArr);
    }

    /**
     * Returns name in uppercase with leading and trailing white space trimmed.
     */
    public static String getUpperCase(String name)
    {
        // Blank input, including null and all-space strings, is returned as it is rather than
        // trimmed to "".
        if (isBlank(name))
        {
            return name;
        }
        return name.toUpperCase().trim();
    }
}
