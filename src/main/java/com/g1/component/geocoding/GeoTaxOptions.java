/*
 * Parses a raw map of string options into typed codes, strings and boolean flags that later
 * processing reads from public fields. All parsing happens in the constructor, in a fixed order.
 * The output field list is tokenized and mapped to record-type flags first. Distance units are
 * read before the buffer widths that are converted with them, and the confidence indicators are
 * then derived from those widths. Most options are checked against a fixed set of accepted
 * strings, and an unrecognised value raises IllegalArgumentException, so a bad option makes
 * construction fail. After construction, useLatLonInput can override the lat/long input indicator,
 * and getLatLongFormat decodes the stored format code.
 */
package com.g1.component.geocoding;

import com.g1.cdq.util.DistanceUnitsEnum;
import com.g1.cdq.util.StringUtil;
import com.g1.component.coder.DistanceConvertGeoTAX;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings( "rawtypes" )
public class GeoTaxOptions
{
	// Commons logging logger instance.
	private static final Log log = LogFactory.getLog(GeoTaxOptions.class);
	// Field to record type map instance that is referenced during processing.
	private static final FieldRecordTypeMap fieldRecordTypeMap = FieldRecordTypeMap.getInstance();
	
	// GeoTax Components options.
	public char   latLongFormat;
	public char   useAuxiliaryFile;
	public char   useStateProvidedFile;
	/**
	 * Holds 'A' to 'D' for the accepted offsets "0", "20", "40" and "60"; see getLatLongOffset.
	 */
	public char   latLongOffset;
	/**
	 * 'A' when the option is FLOnly or FLFirst, 'B' when it is TSOnly or TSFirst.
	 */
	public char   fileSearchOrder;
	public char   outputCasing;
	/**
	 * One of 'N', 'Y', 'T' or 'V', as validated by getTaxKey.
	 */
	public char   taxKey;
	
	// Output fields and record types.
	public String outputFields;
	
	public char   useRelaxedSecondaryMatching;
	public char   useSqueeze;
	
	// Distance related options.
	public String  defaultBufferWidth;
	public String  defaultUserBufferWidth;
	public DistanceUnitsEnum distanceUnits;
	
	// GeoTax Components options.
	public char   useGeoTaxAuxiliaryFile;
	/**
	 * One of N, G, A, M or C from the TaxRate option, checked by getCharOptionFromString.
	 */
	public char   taxRateKey;

	// G1 Search options.
	public char   gsFirstLetterOpt;    // 'Y = enable' | 'N = disable'
	public char   gsStreetCentroidOpt; // 'Y = enable' | 'N = disable'
	public char   gsRangedAddressOpt;  // 'Y = enable' | 'N = disable'
	public char   gsMMAddrNumOpt;      // 'Y = enable' | 'N = disable'
	public char   gsAltLookupOpt;      // '3 = automatic' | '2 = second search only' | '1 = single search only'
	public char   gsMatchMode;         // '2 = loose' | '1 = standard' | '0 = strict'
	public char   gsFallBackGeoOpt;    // 'Y = enable' | 'N = disable'
	public char   gsSearchAreaOpt;     // '2 = large' | '1 = small'
	/**
	 * Passed through without any format check; the default "000052800" applies only when the key
	 * is absent.
	 */
	public String gsSearchRadius;      // leading zero fill in numeric format
	public char   gsCacheSize;
	public char   gsAddrPtInterpOpt;   // 'Y = enable' | 'N = disable'
	public char   useLatLongInput;     // 'Y = enable' | 'N = disable'
	
	// G1 Confidence options.
	public char   gsBoundaryConfidence;      // 'Y = enable' | 'N = disable'
	public char   gsUserBoundaryConfidence;  // 'Y = enable' | 'N = disable'
	public char   gsPlaceConfidence;         // 'Y = enable' | 'N = disable'
	public char   gsMCDConfidence;           // 'Y = enable' | 'N = disable'
	public char   gsCountyConfidence;        // 'Y = enable' | 'N = disable'
	public char   gsMultimatchOpt;           // 'N = None' | 'R = Max Confidence' | 'A = All'
	public char   gsAcceptMultiples;         // 'Y = yes' | 'N = no'
	
	// Captured output fields.
	public String[] outputFieldNames;
	
	// Determine what's included in the output record.
	public boolean outputAddressMatchDetails   = false;
	public boolean outputCensus                = false;
	public boolean outputLatitudeLongitude     = false;
	public boolean outputTaxJurisdiction       = false;
	public boolean outputAuxiliary             = false;
	public boolean outputSPDs                  = false;
	public boolean outputIPDs                  = false;
	public boolean outputPTDs                  = false;
	public boolean outputPAYs                  = false;
	public boolean outputUserBoundaries        = false;
	public boolean outputPTCs                  = false;
	
	/**
	 * These two flags are derived in the constructor from whether the matching buffer width parses
	 * to a positive integer, not read from an option of their own.
	 */
	public boolean outputBoundaryConfidence    = false;
	public boolean outputUserBoundaryConfidence = false;
	public boolean outputTaxRates              = false;
	
	/**
	 * Set only through useLatLonInput, which also writes useLatLongInput directly.
	 */
	private boolean alwaysUseLatLonInput       = false;
	
	/**
	 * Any IllegalArgumentException from a validator propagates out of the constructor. Lookups are
	 * exact, case-sensitive map keys, and each value is cast to String, so a non-String value
	 * fails with ClassCastException.
	 */
	@SuppressWarnings( "rawtypes" )
	public GeoTaxOptions( Map options )
	{
            // The raw OutputFields string must be stored first because getOutputFieldNames reads
            // this field, and processOutputFields then needs the parsed names.
            this.outputFields                = getValue( options, "OutputFields", "" );
            this.outputFieldNames            = getOutputFieldNames();
            this.processOutputFields();

            // Distance units must be resolved before the buffer widths below, because
            // getBufferWidth converts with this.distanceUnits.
            this.distanceUnits               = getDistanceUnits( options, "DistanceUnits", GeoTaxConstants.DISTANCE_UNITS_DEFAULT );
            this.defaultBufferWidth          = this.getBufferWidth( options, "DefaultBufferWidth", "000000000" );
            this.defaultUserBufferWidth      = this.getBufferWidth( options, "DefaultUserBufferWidth", "000000000" );
            // A width that is blank, non-numeric or all zeros yields 0, giving 'N'. For example,
            // "000000100" parses to 100, which turns on boundary, place, MCD and county confidence
            // together.
            this.gsBoundaryConfidence        = this.getInt( this.defaultBufferWidth, 0 ) > 0 ? 'Y' : 'N';
            this.gsPlaceConfidence           = this.gsBoundaryConfidence;
            this.gsMCDConfidence             = this.gsBoundaryConfidence;
            this.gsCountyConfidence          = this.gsBoundaryConfidence;
            this.outputBoundaryConfidence    = this.gsBoundaryConfidence == 'Y';
            this.taxRateKey                  = getCharOptionFromString( options, "TaxRate", "N", "NGAMC" );
            // The same rule applies to the user width, which drives user boundary confidence and
            // its output flag independently of the default width.
            this.gsUserBoundaryConfidence    = this.getInt( this.defaultUserBufferWidth, 0 ) > 0 ? 'Y' : 'N';
            this.outputUserBoundaryConfidence = this.gsUserBoundaryConfidence == 'Y';

            // GeoTax Components options.
            this.outputCasing                = getCasing( options, "OutputCasing", "M" );
            this.latLongFormat               = getLatLongFormat( options, "LatLongFormat", "PreZeroDecimal" );
            this.useAuxiliaryFile            = getYesNo( options, "UseAuxiliaryFile", "N" );
            this.useGeoTaxAuxiliaryFile      = getYesNo( options, "UseGeoTaxAuxiliaryFile", "Y" );
            this.useStateProvidedFile        = getYesNo( options, "UseStateProvidedFile", "N" );
            this.latLongOffset               = getLatLongOffset( options, "LatLongOffset", "0" );
            this.fileSearchOrder             = getFileSearchOrder( options, "FileSearchOrder", "FLOnly" );
            // This runs after processOutputFields, so its letters can only add to the flags
            // already set from OutputFields. An absent or empty value adds nothing.
            this.processOutputRecordType( options, "GeoTAXOutputRecordType", "" );

            // G1 Components options.
            this.useRelaxedSecondaryMatching = getYesNo( options, "UseRelaxedSecondaryMatching", "N" );
            this.useSqueeze                  = getYesNo( options, "Squeeze", "N" );
            this.taxKey                      = getTaxKey( options, "TaxKey", "N" );

            // G1 Search options.
            this.gsFirstLetterOpt            = getYesNo( options, "GsEnableFirstLetterExpanded", "N" );
            this.gsStreetCentroidOpt         = getYesNo( options, "GsEnableStreetCentroid", "N" );
            this.gsRangedAddressOpt          = getYesNo( options, "GsEnableRangedAddress", "N" );
            this.gsMMAddrNumOpt              = getYesNo( options, "GsEnableMustMatchAddressNumber", "Y" );
            // These single-character options treat an empty string as the default, whereas
            // getYesNo rejects an empty value.
            this.gsAltLookupOpt              = getCharOptionFromString( options, "GsAlternateLookup", "3", "123");
            this.gsMatchMode                 = getCharOptionFromString( options, "GsMatchMode", "1", "012" );
            this.gsFallBackGeoOpt            = getYesNo( options, "GsEnableGeographicFallback", "N" );
            this.gsSearchAreaOpt             = getCharOptionFromString( options, "GsSearchArea", "1", "12" );
            this.gsSearchRadius              = getValue( options, "GsSearchRadius", "000052800" );
            this.gsAddrPtInterpOpt           = getYesNo( options, "GsEnableAddressPointInterpolation", "N" );
            this.gsMultimatchOpt             = getCharOptionFromString( options, "GsMultiMatchResolution", "N", "NRA" );
            // Multiple matches are accepted only under resolution 'R'; 'N' and 'A' both give 'N'.
            this.gsAcceptMultiples           = gsMultimatchOpt == 'R' ? 'Y' : 'N';
            // A value forced through useLatLonInput takes precedence over the UseLatLongInput
            // option.
            if ( this.alwaysUseLatLonInput )
            {
                this.useLatLongInput = 'Y';
            }
            else
            {
                this.useLatLongInput = getYesNo( options, "UseLatLongInput", "N" );
            }
	}
	
	/**
	 * Only a missing key falls back to the default; an empty string is handed to
	 * DistanceUnitsEnum.getUnit unchanged.
	 */
	private DistanceUnitsEnum getDistanceUnits( Map options, String key, String defaultValue )
	{
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return DistanceUnitsEnum.getUnit( value );
	}
	
	/**
	 * An absent key returns the default unconverted. A blank value is returned unchanged, so
	 * getInt later treats it as width 0. Any other value is converted to feet using the units read
	 * earlier.
	 */
	private String getBufferWidth( final Map options, String key, String defaultValue )
	{
		String value = (String)options.get( key );
		if ( value == null )
		{
			return defaultValue;
		}
		if ( StringUtil.isBlank( value ) )
		{
			return value;
		}
		return DistanceConvertGeoTAX.convertDistanceToFeet( this.distanceUnits, value );
	}
	
	/**
	 * The default replaces only a missing key (null); an empty string is kept as it is.
	 */
	private String getValue( Map options, String key, String defaultValue )
	{
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return value;
	}
	
	/**
	 * Splits on '|', cleans each piece with simplify and keeps the first occurrence of each
	 * non-empty name in input order, comparing case-sensitively. For example, " Lat | Long|Lat|-"
	 * gives the tokens " Lat ", " Long", "Lat" and "-", which simplify to Lat, Long, Lat and
	 * empty, producing [Lat, Long]. It returns null for empty input, but an empty array if every
	 * piece simplifies to empty.
	 */
	private String[] getOutputFieldNames()
	{
		if ( this.outputFields == null || this.outputFields.length() == 0 )
			return null;
		List<String> fieldList = new ArrayList<String>();
		StringTokenizer s = new StringTokenizer( this.outputFields, "|", false );
		while ( s.hasMoreElements() )
		{
			String field = simplify( (String)s.nextElement() );
			if ( field.length() > 0 && !fieldList.contains( field ) )
				fieldList.add( field );
		}
		return fieldList.toArray( new String[ fieldList.size() ] );
	}
	
	/**
	 * Keeps only letters, digits and '.', so spaces and punctuation anywhere in the name are
	 * dropped; for example, "Tax-Rate 1" becomes "TaxRate1".
	 */
	private String simplify( String s )
	{
		if ( s == null )
			return "";
		s = s.trim();
		StringBuilder sb = new StringBuilder();
		for( int i = 0; i < s.length(); i++ )
		{
			char c = s.charAt( i );
			if ( Character.isLetterOrDigit( c ) || c == '.' )
				sb.append( c );
		}
		return sb.toString();
	}
	
	/**
	 * Names the field map does not know are skipped silently, as are record types with no case
	 * below. A null name list leaves every flag false.
	 */
	private void processOutputFields()
	{
		if ( this.outputFieldNames != null )
		{
			for ( String outputFieldName : this.outputFieldNames )
			{
				FieldRecordTypeMap.FieldRecordType fieldRecordType = fieldRecordTypeMap.getFieldRecordType( outputFieldName );
				if ( fieldRecordType != null )
				{
					switch ( fieldRecordType.getRecordType() )
					{
						case 'A':
							this.outputAddressMatchDetails = true;
							break;
						case 'C':
							this.outputCensus = true;
							break;
						case 'L':
							this.outputLatitudeLongitude = true;
							break;
						case 'T':
							this.outputTaxJurisdiction = true;
							break;
						case 'X':
							this.outputAuxiliary = true;
							break;
						case 'I':
							this.outputIPDs = true;
							break;
						case 'R':
							this.outputPAYs = true;
							break;
						case 'P':
							this.outputPTDs = true;
							break;
						case 'S':
							this.outputSPDs = true;
							break;
						case 'U':
							this.outputUserBoundaries = true;
							break;
						case 'W':
							this.outputPTCs = true;
							break;
						case 'B':
							this.outputTaxRates = true;
							break;
					}
				}
			}
		}
	}
	
	/**
	 * The default is used only when the key is missing.
	 */
	private void processOutputRecordType( Map options, String key, String defaultValue )
	{
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		processOutputRecordType( key, value );
	}
	
	/**
	 * Spaces and commas act as separators and each known uppercase letter turns on its flag. Every
	 * other character, including lowercase letters, is collected so that one exception can list
	 * them all after the scan. For example, "A, CZq" sets the address match and census flags, then
	 * throws and reports the characters "Zq".
	 */
	private void processOutputRecordType( String key, String value )
	{
		if ( value != null )
		{
			StringBuilder sb = null;
			for ( int i = 0; i < value.length(); i++ )
			{ 
				char c = value.charAt( i );
				switch ( c )
				{
                                    case ' ':
                                    case ',':
                                        break;
                                    case 'A':
                                        this.outputAddressMatchDetails = true;
                                        break;
                                    case 'C':
                                        this.outputCensus = true;
                                        break;
                                    case 'L':
                                        this.outputLatitudeLongitude = true;
                                        break;
                                    case 'T':
                                        this.outputTaxJurisdiction = true;
                                        break;
                                    case 'X':
                                        this.outputAuxiliary = true;
                                        break;
                                    case 'I':
                                        this.outputIPDs = true;
                                        break;
                                    case 'R':
                                        this.outputPAYs = true;
                                        break;
                                    case 'P':
                                        this.outputPTDs = true;
                                        break;
                                    case 'S':
                                        this.outputSPDs = true;
                                        break;
                                    case 'U':
                                        this.outputUserBoundaries = true;
                                        break;
                                    case 'W':
                                        this.outputPTCs = true;
                                        break;
                                    case 'B':
                                        this.outputTaxRates = true;
                                        break;
                                    default:
                                        if ( sb == null )
                                        {
                                                sb = new StringBuilder();
                                        }
                                        sb.append( c );
				}
			}
			// The message says "characters" (plural) when more than one bad character was
			// collected.
			if ( sb != null )
			{
				throw new IllegalArgumentException(
						"Invalid Output Record Type character" + ( sb.length() > 1 ? "s" : "" ) +
						": " + sb + " in option: " + key + " = " + value );
			}
		}
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for null, empty, non-numeric and out-of-range
	 * input, and all of these yield the default. A leading minus sign parses to a negative number,
	 * which callers treat as not positive.
	 */
	private int getInt( String value, int defaultValue )
	{
		int x;
		try
		{
			x = Integer.parseInt( value );
		}
		catch ( NumberFormatException e )
		{
			x = defaultValue;
		}
		return x;
	}
	
	/**
	 * Records the choice and overrides useLatLongInput at once; passing false sets 'N' even if the
	 * UseLatLongInput option was Y.
	 */
	public void useLatLonInput( boolean useLatLon )
	{
            this.alwaysUseLatLonInput = useLatLon;
            this.useLatLongInput = alwaysUseLatLonInput ? 'Y' : 'N';
	}
	
	// Map the option to an array of two indicators: (1) decimal; and (2) directional.
	public boolean[] getLatLongFormat()
	{
		// For example, code 'B' returns {true, true}. Code 'E' (DegMinSec) has no case and falls
		// to the default {true, false}, the same result as 'C'.
		boolean bWantDecimal;
		boolean bWantDirectional;
		// Check the value of the latitude / longitude format option.
		switch ( this.latLongFormat )
		{
			case 'A': // "PreZero"
				bWantDecimal     = false;
				bWantDirectional = true;
				break;
			case 'B': // "PreZeroDecimal"
				bWantDecimal     = true;
				bWantDirectional = true;
				break;
			case 'C': // "Decimal"
				bWantDecimal     = true;
				bWantDirectional = false;
				break;
			case 'D': // "DecimalAssumed"
				bWantDecimal     = false;
				bWantDirectional = false;
				break;
			default:
				bWantDecimal     = true;
				bWantDirectional = false;
		}
		return new boolean[] { bWantDecimal, bWantDirectional };
	}

	/**
	 * Matching is exact and case-sensitive, apart from the two listed spellings of PreZeroDecimal.
	 * "0" is an alias for PreZero, and any other value, including an empty string, throws.
	 */
	private char getLatLongFormat( String key, String value )
	{
		// Check the value of the latitude / longitude format option.
		if ( "PreZero".equals( value ) || "0".equals( value ) )
		{
			return 'A'; // "PreZero"
		}
		else if ( "PreZeroDecimal".equals( value ) || "PrezeroDecimal".equals( value ) )
		{
			return 'B'; // "PreZeroDecimal"
		}
		else if ( "Decimal".equals( value ) )
		{
			return 'C'; // "Decimal"
		}
		else if ( "DecimalAssumed".equals( value ) )
		{
			return 'D'; // "DecimalAssumed"
		}
		else if ( "DegMinSec".equals( value ) )
		{
			return 'E'; // "DegMinSec"
		}
		// Report invalid option value exception.
		throw new IllegalArgumentException( "Invalid Latitude / Longitude Format option: " + key + " = " + value );
	}

	private char getLatLongFormat( Map options, String key, String defaultValue )
	{
		// Get the latitude / longitude format option value.
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return getLatLongFormat( key, value );
	}

	/**
	 * Only the exact strings "Y" and "N" pass; "y", "Yes" or "" throw.
	 */
	private char getYesNo( String key, String value )
	{
		// Check the value of the yes / no option.
		if ( "Y".equals( value ) )
		{
			return 'Y';
		}
		else if ( "N".equals( value ) )
		{
			return 'N';
		}
		// Report invalid option value exception.
		throw new IllegalArgumentException( "Invalid Yes / No option: " + key + " = " + value );
	}

	/**
	 * Only a missing key gets the default, so a key that is present with an empty value throws.
	 */
	private char getYesNo( Map options, String key, String defaultValue )
	{
		// Get the yes / no option value.
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return getYesNo( key, value );
	}

	/**
	 * M and Y both map to 'Y', and U and N both map to 'N'; so the constructor default "M" stores
	 * 'Y'.
	 */
	private char getCasing( String key, String value )
	{
		// Check the value of the casing option.
		if ( "M".equals( value ) || "Y".equals( value ) )
		{
			return 'Y';
		}
		else if ( "U".equals( value ) || "N".equals( value ) )
		{
			return 'N';
		}
		// Report invalid option value exception.
		throw new IllegalArgumentException( "Invalid Casing option: " + key + " = " + value );
	}

	private char getCasing( Map options, String key, String defaultValue )
	{
		// Get the casing option value.
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return getCasing( key, value );
	}

	/**
	 * Only the four exact strings are accepted; "00" or "20 " throw.
	 */
	private char getLatLongOffset( String key, String value )
	{
		// Check the value of the latitude / longitude offset option.
		if ( "0".equals( value ) )
		{
			return 'A'; // "0 feet"
		}
		else if ( "20".equals( value ) )
		{
			return 'B'; // "20 feet"
		}
		else if ( "40".equals( value ) )
		{
			return 'C'; // "40 feet"
		}
		else if ( "60".equals( value ) )
		{
			return 'D'; // "60 feet"
		}
		// Report invalid option value exception.
		throw new IllegalArgumentException( "Invalid Latitude / Longitude Offset option: " + key + " = " + value );
	}

	private char getLatLongOffset( Map options, String key, String defaultValue )
	{
		// Get the latitude / longitude offset option value.
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return getLatLongOffset( key, value );
	}

	/**
	 * The First variants are accepted but reduce to the matching Only code, and the substitution
	 * is logged only at trace level.
	 */
	private char getFileSearchOrder( String key, String value )
	{
		// Check the value of the file search order option.
		if ( "FLOnly".equals( value ) )
		{
			return 'A'; // "FLOnly"
		}
		else if ( "TSOnly".equals( value ) )
		{
			return 'B'; // "TSOnly"
		}
		// FLFirst and TSFirst are mapped to FLOnly and TSOnly.
		else if ( "FLFirst".equals( value ) )
		{
			if ( log.isTraceEnabled() )
			{
				log.trace( "Option FLFirst not supported, using FLOnly instead" );
			}
			return 'A'; // "FLOnly"
		}
		else if ( "TSFirst".equals( value ) )
		{
			if ( log.isTraceEnabled() )
			{
				log.trace( "Option TSFirst not supported, using TSOnly instead" );
			}
			return 'B'; // "TSOnly"
		}
		// Report invalid option value exception.
		throw new IllegalArgumentException( "Invalid File Search Order option: " + key + " = " + value );
	}

	private char getFileSearchOrder( Map options, String key, String defaultValue )
	{
		// Get the file search order option value.
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return getFileSearchOrder( key, value );
	}

	/**
	 * Returns the same letter it accepts; every other value throws.
	 */
	private char getTaxKey( String key, String value )
	{
		// Check the value of the tax key determination option.
		if ( "N".equals( value ) )
		{
			return 'N'; // "No tax key determination"
		}
		else if ( "Y".equals( value ) )
		{
			return 'Y'; // "Default tax key determination"
		}
		else if ( "T".equals( value ) )
		{
			return 'T'; // "Optional tax key determination"
		}
		else if ( "V".equals( value ) )
		{
			return 'V'; // "Option within vendor message"
		}
		// Report invalid option value exception.
		throw new IllegalArgumentException( "Invalid GeoTAX Key Determination option: " + key + " = " + value );
	}

	private char getTaxKey( Map options, String key, String defaultValue )
	{
		// Get the tax key determination option value.
		String value = (String)options.get( key );
		if ( value == null )
		{
			value = defaultValue;
		}
		return getTaxKey( key, value );
	}

	/**
	 * A null or empty value falls back to the default, and the result must then be exactly one
	 * character found in validValues. For example, with validValues "012", "2" returns '2', while
	 * "3" and "12" throw.
	 */
	private char getCharOptionFromString( Map options, String key, String defaultValue, String validValues )
	{
            String strValue = (String) options.get( key );
            if ( ( strValue == null ) || strValue.isEmpty() )
            {
                strValue = defaultValue;
            }
            // charAt(0) runs before the length check, so defaultValue must be non-empty.
            char charValue = strValue.charAt( 0 );
            // The value must be a single character from the valid values.
            if ( ( strValue.length() != 1 ) || ( validValues.indexOf( charValue ) < 0 ) )
            {
                // Report invalid option value exception.
                throw new IllegalArgumentException( "Invalid option value: " + key + " = " + strValue + ". Allowed values are in " + validValues );
            }
            return charValue;
	}
}
