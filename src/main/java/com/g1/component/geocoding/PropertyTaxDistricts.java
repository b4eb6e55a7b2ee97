/*
 * Carries the property tax district results for one address into a DataMap by two separate routes.
 * An instance holds up to ten districts in parallel arrays, where slot i of each array describes
 * the same district. fillDataMap copies the first nNumberPTDs of them out under the indexed key
 * names from GeoTaxConstants. The static fillDataMapField instead writes one requested key,
 * reading its value straight from a GTXOutput, so it uses no instance state and needs no holder to
 * be filled first.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

/**
 * This class is a simple holder for all of the property tax districts
 * that a given address belongs to.
 */
public class PropertyTaxDistricts
{
    /**
     * The count as written out under NumberPTDsFound; fillDataMap never derives it from
     * nNumberPTDs, so a caller that sets one must keep the other in step.
     */
    public String szNumberPTDs;
    public int  nNumberPTDs;
    
    /**
     * Each array has ten slots, one per district, so the district count must stay between zero and
     * ten.
     */
    public String[] districtID = new String[ 10 ];
    public String[] districtName = new String[ 10 ];
    public String[] jurisdictionId = new String[ 10 ];
    public String[] districtType = new String[ 10 ];
    public String[] updateDate = new String[ 10 ];
    public String[] boundaryBufferBufferRelation = new String[ 10 ];
    public String[] boundaryBufferDistanceToBorder = new String[ 10 ];
    public String[] boundaryConfidence = new String[ 10 ];
    
    public void fillDataMap( DataMap dataMap )
    {
        dataMap.put( "NumberPTDsFound", szNumberPTDs );
        
        // A count of zero writes only the count key; a count above ten runs past the ten-slot
        // arrays and throws ArrayIndexOutOfBoundsException.
        for ( int i = 0 ; i < this.nNumberPTDs ; i++ )
        {
            dataMap.put( GeoTaxConstants.PTD_DISTRICT_ID[i], districtID[i] );
            dataMap.put( GeoTaxConstants.PTD_DISTRICT_NAME[i], districtName[i] );
            dataMap.put( GeoTaxConstants.PTD_JURISDICTION_ID[i], jurisdictionId[i] );
            dataMap.put( GeoTaxConstants.PTD_DISTRICT_TYPE[i], districtType[i] );
            dataMap.put( GeoTaxConstants.PTD_UPDATE_DATE[i], updateDate[i] );
            dataMap.put( GeoTaxConstants.PTD_BOUNDARY_BUFFER_BUFFER_RELATION[i], boundaryBufferBufferRelation[i] );
            dataMap.put( GeoTaxConstants.PTD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i], boundaryBufferDistanceToBorder[i] );
            dataMap.put( GeoTaxConstants.PTD_BOUNDARY_CONFIDENCE[i], boundaryConfidence[i] );
        }
    }
    
    static void fillDataMapField( DataMap dataMap,
                                  String field,
                                  GeoTaxOptions options,
                                  GTXOutput gtxOutput )
    {
        // The count key is matched first; any other field is searched for among the ten indexed
        // keys below, and a name that matches none of them leaves the map unchanged.
        if ( "NumberPTDsFound".equals( field ) )
            dataMap.put( "NumberPTDsFound",
                          GTXMatchOutput.getNumSPD( gtxOutput ) );
        else
        {
            // The loop index is both the slot in the key tables and the index passed to the
            // getter, so a field equal to PTD_DISTRICT_NAME[3] stores the getter's result for
            // index 3; the return stops the search at the first match.
            for ( int i = 0 ; i < 10 ; i++ )
                if ( GeoTaxConstants.PTD_DISTRICT_ID[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.PTD_DISTRICT_ID[i],
                                  GTXMatchOutput.getSPDDistrictID( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.PTD_DISTRICT_NAME[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.PTD_DISTRICT_NAME[i],
                                  GTXMatchOutput.getSPDDistrictName( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.PTD_JURISDICTION_ID[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.PTD_JURISDICTION_ID[i],
                                  GTXMatchOutput.getSPDSupplementalDistrictID( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.PTD_DISTRICT_TYPE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.PTD_DISTRICT_TYPE[i],
                                  GTXMatchOutput.getSPDDistrictType( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.PTD_UPDATE_DATE[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.PTD_UPDATE_DATE[i],
                                  GTXMatchOutput.getSPDUpdateDate( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.PTD_BOUNDARY_BUFFER_BUFFER_RELATION[i].equals( field ) )
                {
                    dataMap.put( GeoTaxConstants.PTD_BOUNDARY_BUFFER_BUFFER_RELATION[i],
                                  GTXMatchOutput.getSPDBoundaryBufferBufferRelation( i, gtxOutput ) );
                    return;
                }
                else if ( GeoTaxConstants.PTD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i].equals( field ) )
                {
                    // Unlike the other getters in this chain, the distance-to-border getter also
                    // takes the options.
                    dataMap.put( GeoTaxConstants.PTD_BOUNDARY_BUFFER_DISTANCE_TO_BORDER[i],
                                  GTXMatchOutput.getSPDBoundaryBufferDistanceToBorder( i, options, gtxOutput ) );
                    return;
                }
        }
    }
}
