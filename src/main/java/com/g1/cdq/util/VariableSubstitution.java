/*
 * Expands variables in a string, or in place in each value of a map, using a commons-digester
 * VariableSubstitutor. The substitutor is backed by a MultiVariableExpander with a single source
 * that looks names up in params under the given marker, "$" by default.
 */
package com.g1.cdq.util;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.digester.substitution.MultiVariableExpander;
import org.apache.commons.digester.substitution.VariableSubstitutor;

/**
 * Utility for making String substitution in client code.
 *
 */
public class VariableSubstitution
{
    public static String substitute(final String str, final Map params)
    {
        return substitute(str, params, "$");
    }

    public static String substitute(final String str, final Map params, final String delimiter)
    {
        return createSubstitutor(params, delimiter).substitute(str);
    }

    public static void substituteMapValues(final Map mapValues, final Map params)
    {
        substituteMapValues(mapValues, params, "$");
    }

    /**
     * One substitutor serves every entry. Each non-null value is replaced by the expansion of its
     * toString, so values become Strings; null values are skipped, and an entry whose expansion
     * throws IllegalArgumentException keeps its old value. Values are set through the entry-set
     * iterator, so mapValues must support Map.Entry.setValue.
     */
    public static void substituteMapValues(final Map mapValues, final Map params, final String delimiter)
    {
        if (mapValues != null)
        {
            final VariableSubstitutor subber = createSubstitutor(params, delimiter);
            final Iterator entries = mapValues.entrySet().iterator();
            Map.Entry entry = null;
            while (entries.hasNext())
            {
                entry = (Map.Entry)entries.next();
                if (entry.getValue() == null)
                {
                    continue; // nothing to substitute
                }
                try
                {
                    entry.setValue(subber.substitute(entry.getValue().toString()));
                }
                catch (final IllegalArgumentException e)
                {
                    // not a substitutable String
                }
            }
        }
    }

    private static VariableSubstitutor createSubstitutor(final Map params, final String delimiter)
    {
        final MultiVariableExpander expander = new MultiVariableExpander();
        expander.addSource(delimiter, params);
        return new VariableSubstitutor(expander);
    }
}
