/*
 * Carries the special purpose tax district results for one address into a DataMap by two separate
 * routes. An instance holds up to ten districts in parallel arrays indexed by district, and
 * fillDataMap writes the count key plus the first nNumberSPDs entries under the indexed key names
 * from GeoTaxConstants. It adds the sales and use tax rates only when enableTaxRates is set. The
 * static fillDataMapField writes one requested key, reading its value straight from a GTXOutput by
 * name and index; having no instance, it is not governed by enableTaxRates, and rate keys are
 * written whenever they are asked for.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

/**
 * This class is a simple holder for all of the special purpose tax districts
 * that a given address belongs to.
 */
public class SpecialPurposeTaxDistricts
{
    /**
     * Written as-is under NumberSPDsFound; nothing here ties it to nNumberSPDs, which alone bounds
     * the loops in fillDataMap.
     */
    public String szNumberSPDs;
    public int nNumberSPDs;

    /**
     * Off by default, so the two rate arrays are left out of the map unless a caller turns this on
     * before calling fillDataMap.
     */
    public boolean enableTaxRates = false;
    
    /**
     * Ten slots per array, and slot i across the arrays belongs to the same district, so the count
     * must stay between zero and ten.
     */
    public String[] districtCode = new String[ 10 ];
    public String[] districtName = new String[ 10 ];
    public String[] versionDate = new String[ 10 ];
    public String[] effectiveDate = new String[ 10 ];
    public String[] compiledDate = new String[ 10 ];
    public String[] districtNumber = new String[ 10 ];
    public String[] updateDate = new String[ 10 ];
    public String[] boundaryBufferBufferRelation = new String[ 10 ];
    public String[] boundaryBufferDistanceToBorder = new String[ 10 ];
    public String[] boundaryConfidence = new String[ 10 ];
    public String[] salesTaxRate = new String[ 10 ];
    public String[] useTaxRate = new String[ 10 ];
    public String[] stateID = new String[ 10 ];

    public void fillDataMap( DataMap dataMap )
    {
        dataMap.put( "NumberSPDsFound", szNumberSPDs );
        
        // A count of zero writes only the count key; a count above ten runs past the arrays and
        // throws ArrayIndexOutOfBoundsException.
        for ( int i = 0 ; i < this.nNumberSPDs ; i++ )
        {
            dataMap.put( GeoTaxConstants.SPD_DISTRICT_CODE[i], districtCode[i] );
            dataMap.put( GeoTaxConstants.SPD_DISTRICT_NAME[i], districtName[i] );
            dataMap.put( GeoTaxConstants.SPD_VERSION_DATE[i], versionDate[i] );
            dataMap.put( GeoTaxConstants.SPD_EFFECTIVE_DATE[i], effectiveDate[i] );
            dataMap.put( GeoTaxConstants.SPD_COMPILED_DATE[i], compiledDate[i] );
            dataMap.put( GeoTaxConstants.SPD_DISTRICT_NUMBER[i], districtNumber[i] );
            dataMap.put( GeoTaxConstants.SPD_UPDATE_DATE[i], updateDate[i] );
            dataMap.put( GeoTaxConstants.SPD_BOUNDARY_BUFFER_BUFFER_RELATION[i], boundaryBufferBufferRelation[i] );
            dataMap.put( GeoTaxConstants.SPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], boundaryBufferDistanceToBorder[i] );
            dataMap.put( GeoTaxConstants.SPD_BOUNDARY_CONFIDENCE[i], boundaryConfidence[i] );
            dataMap.put( GeoTaxConstants.SPD_STATE_ID[i], stateID[i] );
        }

        // The rates go in a second pass over the same count, after all the other district keys
        // have been written.
        if ( enableTaxRates )
        {
            for ( int i = 0 ; i < this.nNumberSPDs ; i++ )
            {
                dataMap.put( GeoTaxConstants.SPD_SALES_TAX_RATE[i], salesTaxRate[i] );
                dataMap.put( GeoTaxConstants.SPD_USE_TAX_RATE[i], useTaxRate[i] );
            }
        }
    }
    
    static void fillDataMapField( DataMap dataMap,
                                  String field,
                                  GeoTaxOptions options,
                                  GTXOutput gtxOutput )
    {
        // The count key is checked first; other names are searched for among the indexed keys, and
        // a name that matches none leaves the map unchanged.
        if ( "NumberSPDsFound".equals( field ) )
            dataMap.put( "NumberSPDsFound",
                          GTXMatchOutput.getNumSPD( gtxOutput ) );
        else
        {
            // The index found by name doubles as the index given to the getter, so a field equal
            // to SPD_SALES_TAX_RATE[2] stores getSalesTaxRate for index 2; fields are fetched by
            // index whether or not that many districts were found.
            for ( int i = 0 ; i < 10 ; i++ )
                if ( GeoTaxConstants.SPD_DISTRICT_CODE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_DISTRICT_CODE[i],
                                  GTXMatchOutput.getSPDDistrictCode( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_DISTRICT_NAME[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_DISTRICT_NAME[i],
                                  GTXMatchOutput.getSPDDistrictName( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_VERSION_DATE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_VERSION_DATE[i],
                                  GTXMatchOutput.getSPDVersionDate( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_EFFECTIVE_DATE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_EFFECTIVE_DATE[i],
                                  GTXMatchOutput.getSPDEffectiveDate( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_COMPILED_DATE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_COMPILED_DATE[i],
                                  GTXMatchOutput.getSPDCompiledDate( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_DISTRICT_NUMBER[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_DISTRICT_NUMBER[i],
                                  GTXMatchOutput.getSPDDistrictNumber( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_UPDATE_DATE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_UPDATE_DATE[i],
                                  GTXMatchOutput.getSPDUpdateDate( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_BOUNDARY_BUFFER_BUFFER_RELATION[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_BOUNDARY_BUFFER_BUFFER_RELATION[i],
                                  GTXMatchOutput.getSPDBoundaryBufferBufferRelation( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i].equals( field ) )
                {
                    // The distance-to-border getter is the one call in this chain that also takes
                    // the options.
                    dataMap.put( GeoTaxConstants.SPD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i],
                                  GTXMatchOutput.getSPDBoundaryBufferDistanceToBorder( i, options, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_SALES_TAX_RATE[i].equals( field ) )
                {
                    // Rate keys are answered here with no check of any enable flag, since this
                    // static method sees no instance.
                    dataMap.put( GeoTaxConstants.SPD_SALES_TAX_RATE[i],
                                 GTXMatchOutput.getSalesTaxRate( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_USE_TAX_RATE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_USE_TAX_RATE[i],
                                 GTXMatchOutput.getUseTaxRate( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.SPD_STATE_ID[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.SPD_STATE_ID[i],
                                 GTXMatchOutput.getStateID( i, gtxOutput ) );
                    return;
                }
        }
    }
}
