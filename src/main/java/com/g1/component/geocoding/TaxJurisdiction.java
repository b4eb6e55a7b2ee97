/*
 * Carries the tax jurisdiction results for one address, covering place and MCD status, confidence
 * values, and sales and use tax rates, into a DataMap. An instance is filled field by field, and
 * three flags decide which groups fillDataMap writes. The key trio needs allFields, the place and
 * MCD status and distance fields are always written, confidences need outputConfidenceFields, and
 * rates need outputTaxRates. The static fillDataMapField instead writes one named key, with its
 * value read straight from a GTXOutput, and ignores the flags because it has no instance.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

/**
 * This class is a simple holder for all of the fields that relate
 * to tax jurisdictions for a given address.
 */
public class TaxJurisdiction
{
	/**
	 * Both default to false, so confidence and rate keys stay out of the map unless a caller sets
	 * these before calling fillDataMap.
	 */
	public boolean outputConfidenceFields = false;
	public boolean outputTaxRates = false;
	/**
	 * Has no initializer, so it takes the Java default of false, and the GeoTAXKey fields are
	 * omitted unless it is set.
	 */
	public boolean allFields;

	public String geoTaxMatchCode;
    public String geoTaxMatchLevel;
    public String geoTaxKey;
    public String placeClassCode;
    public String placeCode;
    public String placeIncorporatedFlag;
    public String placeName;
    public String placeLastAnnexedDate;
    public String placeLastUpdatedDate;
    public String placeLastVerifiedDate;
    public String placePointStatus;
    public String placeDistanceToBorder;
    /**
     * placeConfidence, mcdConfidence, countyConfidence and confidenceSurfaceType are written only
     * in the outputConfidenceFields group.
     */
    public String placeConfidence;
    public String mcdPointStatus;
    public String mcdDistanceToBorder;
    public String mcdConfidence;
    /**
     * Held as a char, unlike the other fields, and turned into a one-character string when written
     * under TaxRate.RC.
     */
    public char returnCode;
    /**
     * The eight rate fields are written only when outputTaxRates is set; each Combined value goes
     * under TaxRate.SalesTotal or TaxRate.UseTotal, and the rest go under State, County and
     * Municipal keys.
     */
    public String salesTaxRateCombined;
    public String salesTaxRateState;
    public String salesTaxRateCounty;
    public String salesTaxRateMuni;
    public String useTaxRateCombined;
    public String useTaxRateState;
    public String useTaxRateCounty;
    public String useTaxRateMuni;
    public String countyConfidence;
    public String confidenceSurfaceType;
    

    public void fillDataMap( DataMap dataMap )
    {
        // The key, its match code and its match level are written as a group or not at all.
        if ( allFields )
        {
            dataMap.put( "GeoTAXKey", geoTaxKey );
            dataMap.put( "GeoTAXKey.MatchCode", geoTaxMatchCode );
            dataMap.put( "GeoTAXKey.MatchLevel", geoTaxMatchLevel );
        }
    	
        // These eleven place and MCD keys are written on every call, regardless of the flags.
        dataMap.put( "Place.ClassCode", placeClassCode );
        dataMap.put( "Place.Code", placeCode );
        dataMap.put( "Place.IncorporatedFlag", placeIncorporatedFlag );
        dataMap.put( "Place.Name", placeName );
        dataMap.put( "Place.LastAnnexedDate", placeLastAnnexedDate );
        dataMap.put( "Place.LastUpdatedDate", placeLastUpdatedDate );
        dataMap.put( "Place.LastVerifiedDate", placeLastVerifiedDate );
        dataMap.put( "Place.PointStatus", placePointStatus );
        dataMap.put( "Place.DistanceToBorder", placeDistanceToBorder );
        dataMap.put( "MCD.PointStatus", mcdPointStatus );
        dataMap.put( "MCD.DistanceToBorder", mcdDistanceToBorder );
        
        if ( outputConfidenceFields )
        {
            dataMap.put( "Confidence.SurfaceType", confidenceSurfaceType );
            dataMap.put( "Place.Confidence", placeConfidence );
            dataMap.put( "MCD.Confidence", mcdConfidence );
            dataMap.put( "County.Confidence", countyConfidence );
        }
        
        if ( outputTaxRates )
        {
        	// Character.toString wraps the char as a string so it can go in the map alongside the
        	// other values.
        	dataMap.put( "TaxRate.RC", Character.toString(returnCode) );
        	dataMap.put("TaxRate.SalesTotal", salesTaxRateCombined );
        	dataMap.put("State.SalesTaxRate", salesTaxRateState );
        	dataMap.put("County.SalesTaxRate", salesTaxRateCounty );
        	dataMap.put("Municipal.SalesTaxRate", salesTaxRateMuni );
        	dataMap.put("TaxRate.UseTotal", useTaxRateCombined );
        	dataMap.put("State.UseTaxRate", useTaxRateState );
        	dataMap.put("County.UseTaxRate", useTaxRateCounty );
        	dataMap.put("Municipal.UseTaxRate", useTaxRateMuni );
        }
    }
    
    
    /**
     * Writes one key named by field, taking its value from the matching GTXMatchOutput getter;
     * each case stores under the same name it matched, so the written key always equals field.
     */
    static void fillDataMapField( DataMap dataMap,
    		                      String field,
    		                      GTXOutput gtxOutput )
    {
        // A switch on a null String throws NullPointerException, so field must not be null; names
        // outside the cases reach default and leave the map unchanged.
        switch ( field )
        {
        case "GeoTAXKey":
            dataMap.put( "GeoTAXKey", GTXMatchOutput.getGeoTaxKey( gtxOutput ) );
            break;
            
        case "GeoTAXKey.MatchCode":
            dataMap.put( "GeoTAXKey.MatchCode", GTXMatchOutput.getGeoTaxKeyMatchCode( gtxOutput ) );
            break;
            
        case "GeoTAXKey.MatchLevel":
            dataMap.put( "GeoTAXKey.MatchLevel", GTXMatchOutput.getGeoTaxKeyMatchLevel( gtxOutput ) );
            break;
            
        case "Place.ClassCode":
            dataMap.put( "Place.ClassCode", GTXMatchOutput.getPlaceClassCode( gtxOutput ) );
            break;
            
        case "Place.Code":
            dataMap.put( "Place.Code", GTXMatchOutput.getPlaceCode( gtxOutput ) );
            break;
            
        case "Place.IncorporatedFlag":
            dataMap.put( "Place.IncorporatedFlag", GTXMatchOutput.getPlaceIncorporatedFlag( gtxOutput ) );
            break;
            
        case "Place.Name":
            dataMap.put( "Place.Name", GTXMatchOutput.getPlaceName( gtxOutput ) );
            break;
            
        case "Place.LastAnnexedDate":
            dataMap.put( "Place.LastAnnexedDate", GTXMatchOutput.getPlaceLastAnnexedDate( gtxOutput ) );    
            break;
            
        case "Place.LastUpdatedDate":
            dataMap.put( "Place.LastUpdatedDate", GTXMatchOutput.getPlaceLastUpdatedDate( gtxOutput ) );
            break;
            
        case "Place.LastVerifiedDate":
            dataMap.put( "Place.LastVerifiedDate", GTXMatchOutput.getPlaceLastVerifiedDate( gtxOutput ) );
            break;
            
        case "Place.PointStatus":
            dataMap.put( "Place.PointStatus", GTXMatchOutput.getPlacePointStatus( gtxOutput ) );
            break;
            
        case "Place.DistanceToBorder":
            dataMap.put( "Place.DistanceToBorder", GTXMatchOutput.getPlaceDistanceToBorder( gtxOutput ) );    
            break;
            
        case "MCD.PointStatus":
        	dataMap.put( "MCD.PointStatus", GTXMatchOutput.getMCDPointStatus( gtxOutput ) );
        	break;
        
        case "MCD.DistanceToBorder":
        	dataMap.put( "MCD.DistanceToBorder", GTXMatchOutput.getMCDDistanceToBorder( gtxOutput ) );
        	break;
            
        // Confidence and rate keys are answered here whenever asked, because the instance flags
        // that gate them in fillDataMap do not apply to this static method.
        case "Place.Confidence":
        	dataMap.put( "Place.Confidence", GTXMatchOutput.getPlaceConfidence( gtxOutput ) );
        	break;
            
        case "MCD.Confidence":
        	dataMap.put( "MCD.Confidence", GTXMatchOutput.getMCDConfidence( gtxOutput ) );
        	break;
            
        case "County.Confidence":
        	dataMap.put( "County.Confidence", GTXMatchOutput.getCountyConfidence( gtxOutput ) );
        	break;
            
        case "TaxRate.SalesTotal":
        	dataMap.put("TaxRate.SalesTotal", GTXMatchOutput.getSalesTaxRateCombined( gtxOutput ) );
        	break;
            
        case "State.SalesTaxRate":
        	dataMap.put("State.SalesTaxRate", GTXMatchOutput.getSalesTaxRateState( gtxOutput ) );
        	break;
            
        case "County.SalesTaxRate":
        	dataMap.put("County.SalesTaxRate", GTXMatchOutput.getSalesTaxRateCounty( gtxOutput ) );
        	break;
            
        case "Municipal.SalesTaxRate":
        	dataMap.put("Municipal.SalesTaxRate", GTXMatchOutput.getSalesTaxRateMuni( gtxOutput ) );
        	break;
            
        case "TaxRate.UseTotal":
        	dataMap.put("TaxRate.UseTotal", GTXMatchOutput.getUseTaxRateCombined( gtxOutput ) );
        	break;
            
        case "State.UseTaxRate":
        	dataMap.put("State.UseTaxRate", GTXMatchOutput.getUseTaxRateState( gtxOutput ) );
        	break;
            
        case "County.UseTaxRate":
        	dataMap.put("County.UseTaxRate", GTXMatchOutput.getUseTaxRateCounty( gtxOutput ) );
        	break;
            
        case "Municipal.UseTaxRate":
        	dataMap.put("Municipal.UseTaxRate", GTXMatchOutput.getUseTaxRateMuni( gtxOutput ) );
        	break;
            
        default: break;
        }
    }
    
}
