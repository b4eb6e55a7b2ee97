/*
 * Holds the result sections of one geocoding and tax lookup and writes them into a DataMap.
 * fillDataMap first tags the record and writes the inherited status, then lets each non-null
 * section write its own fields. Finally, fillExtraFields writes the individually requested output
 * fields. It looks up each name's record type in the shared FieldRecordTypeMap and delegates to
 * the static fillDataMapField of the matching section class.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

/**
 * Any section field may be null, and null sections are skipped when filling.
 */
public class GeoTaxOutput extends Status
{
	private static final FieldRecordTypeMap fieldRecordTypeMap = FieldRecordTypeMap.getInstance();

	public AddressMatch                 addressMatch;
	public Census                       census;
	public LatitudeLongitude            latLong;
	public TaxJurisdiction              taxJurisdiction;
	public Auxiliary                    auxiliary;
	public StandardAddress              address;
	public SpecialPurposeTaxDistricts   spds;
	public InsurancePremiumTaxDistricts ipds;
	public PropertyTaxDistricts         ptds;
	public PayrollTaxDistricts          pays;
	public UserBoundaries               user;
	public PayrollSystemTaxCodes        ptcs;
	
	public GTX                          gtx;
	
	/**
	 * Writes in a fixed order: the ProcessedBy tag, the inherited status, the sections from gtx
	 * through ptcs, and the requested extra fields last.
	 */
	public void fillDataMap( DataMap dataMap, final String[] outputFieldNames, final GTXOutput gtxOutput, final GeoTaxOptions options )
	{
		dataMap.put( "ProcessedBy", "GTX" );
		// Set the result status into the data map.
		super.fillDataMap( dataMap );
		if ( this.gtx != null )
		{
			this.gtx.fillDataMap( dataMap );
		}
		if ( this.addressMatch != null )
		{
			this.addressMatch.fillDataMap( dataMap );
		}
		if ( this.census != null )
		{
			this.census.fillDataMap( dataMap );
		}
		if ( this.latLong != null )
		{
			this.latLong.fillDataMap( dataMap );
		}
		if ( this.taxJurisdiction != null )
		{
			this.taxJurisdiction.fillDataMap( dataMap );
		}
		if ( this.auxiliary != null )
		{
			this.auxiliary.fillDataMap( dataMap );
		}
		if ( this.address != null )
		{
			this.address.fillDataMap( dataMap );
		}
		if ( this.spds != null )
		{
			this.spds.fillDataMap( dataMap );
		}
		if ( this.ipds != null )
		{
			this.ipds.fillDataMap( dataMap );
		}
		if ( this.ptds != null )
		{
			this.ptds.fillDataMap( dataMap );
		}
		if ( this.pays != null )
		{
			this.pays.fillDataMap( dataMap );
		}
		if ( this.user != null )
		{
			this.user.fillDataMap( dataMap );
		}
		if ( this.ptcs != null )
		{
			this.ptcs.fillDataMap( dataMap );
		}
		this.fillExtraFields( dataMap, outputFieldNames, gtxOutput, options );
	}

	/**
	 * Names with no record type are skipped, and record types with no case below, such as 'A' and
	 * 'B', write nothing here. The static helpers take options and gtxOutput in differing argument
	 * orders, so each new case must match the signature of its helper.
	 */
	private void fillExtraFields( DataMap dataMap, final String[] outputFieldNames, final GTXOutput gtxOutput, final GeoTaxOptions options )
	{
		if ( outputFieldNames == null )
			return;
		for ( String outputFieldName : outputFieldNames )
		{
			FieldRecordTypeMap.FieldRecordType fieldRecordType = fieldRecordTypeMap.getFieldRecordType( outputFieldName );
			if ( fieldRecordType == null )
				continue;
			String field = fieldRecordType.getField();
			switch ( fieldRecordType.getRecordType() )
			{
				case 'C':
					Census.fillDataMapField( dataMap, field, gtxOutput );
					break;
				case 'I':
					InsurancePremiumTaxDistricts.fillDataMapField( dataMap, field, options, gtxOutput );
					break;
				case 'L':
					LatitudeLongitude.fillDataMapField( dataMap, field, gtxOutput, options );
					break;
				case 'R':
					PayrollTaxDistricts.fillDataMapField( dataMap, field, options, gtxOutput );
					break;
				case 'P':
					PropertyTaxDistricts.fillDataMapField( dataMap, field, options, gtxOutput );
					break;
				case 'S':
					SpecialPurposeTaxDistricts.fillDataMapField( dataMap, field, options, gtxOutput );
					break;
				case 'T':
					TaxJurisdiction.fillDataMapField( dataMap, field, gtxOutput );
					break;
				case 'U':
					UserBoundaries.fillDataMapField( dataMap, field, gtxOutput );
					break;
				case 'W':
					PayrollSystemTaxCodes.fillDataMapField( dataMap, field, gtxOutput );
					break;
				case 'X':
					Auxiliary.fillDataMapField( dataMap, field, gtxOutput );
					break;
			}
		}
	}
}
