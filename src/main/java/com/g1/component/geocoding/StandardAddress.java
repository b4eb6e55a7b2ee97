package com.g1.component.geocoding;

import com.g1.dcg.stage.DataMap;

/**
 * This is a simple class which represents a single address in
 * a more Java-friendly form, and also provides some conversion
 * routines.
 */
public class StandardAddress
{
    public String firmName;
    public String addressLine1;
    public String addressLine2;
    public String addressLine3;
    public String addressLine4;
    public String city;
    public String stateProvince;
    public String postalCode;
    public String country;
    public String candidateID;
    /**
     * Fixed at construction; it picks which group of fields fillDataMap writes.
     */
    private boolean useLatLon;
    public String latitude;
    public String longitude;
 
    /**
     * Leaves useLatLon false, so fillDataMap writes the address fields.
     */
    public StandardAddress()
    {
    }

    /**
     * Create an empty address that writes back latitude and longitude
     * if in_useLatLon is true, else the address fields.
     */
    public StandardAddress( boolean in_useLatLon )
    {
        useLatLon = in_useLatLon;
    }

    
    /**
     * Create a standard address from the contents of a DataMap.
     * All fields are read; whether latitude and longitude or the
     * address fields are written back is decided by in_useLatLon.
     * 
     * @param map The map containing the address values.
     * @param in_useLatLon True if latitude and longitude should be used.
     */
    public StandardAddress( DataMap map, boolean in_useLatLon )
    {
        // Every field is read whatever the flag says. A missing key gives null, and a value that
        // is not a String throws ClassCastException.
        useLatLon = in_useLatLon;
        latitude = (String)map.get( StandardAddressConstants.LATITUDE );
        longitude = (String)map.get( StandardAddressConstants.LONGITUDE );
        firmName = (String)map.get( StandardAddressConstants.FIRM_NAME );
        addressLine1 = (String)map.get( StandardAddressConstants.ADDRESS_LINE_1 );
        addressLine2 = (String)map.get( StandardAddressConstants.ADDRESS_LINE_2 );
        addressLine3 = (String)map.get( StandardAddressConstants.ADDRESS_LINE_3 );
        addressLine4 = (String)map.get( StandardAddressConstants.ADDRESS_LINE_4 );
        city = (String)map.get( StandardAddressConstants.CITY );
        stateProvince = (String)map.get( StandardAddressConstants.STATE_PROVINCE );
        postalCode = (String)map.get( StandardAddressConstants.POSTAL_CODE );
        country = (String)map.get( StandardAddressConstants.COUNTRY );
        candidateID = (String)map.get( StandardAddressConstants.CANDIDATE_ID );
    }
    
    
    /**
     * Fill the fields of the address into a DataMap.
     * 
     * @param map The fields of the address will be added to this
     * data map. 
     */
    public void fillDataMap( DataMap map )
    {
        // Exactly one group is written: latitude and longitude, or the ten address fields
        // including candidateID. Keys of the other group keep whatever the map already holds, and
        // null fields are still put.
        if ( useLatLon )
        {
            map.put( StandardAddressConstants.LATITUDE, this.latitude );
            map.put( StandardAddressConstants.LONGITUDE, this.longitude );
        }
        else
        {
            map.put( StandardAddressConstants.FIRM_NAME, this.firmName );
            map.put( StandardAddressConstants.ADDRESS_LINE_1, this.addressLine1 );
            map.put( StandardAddressConstants.ADDRESS_LINE_2, this.addressLine2 );
            map.put( StandardAddressConstants.ADDRESS_LINE_3, this.addressLine3 );
            map.put( StandardAddressConstants.ADDRESS_LINE_4, this.addressLine4 );
            map.put( StandardAddressConstants.CITY, this.city );
            map.put( StandardAddressConstants.STATE_PROVINCE, this.stateProvince );
            map.put( StandardAddressConstants.POSTAL_CODE, this.postalCode );
            map.put( StandardAddressConstants.COUNTRY, this.country );
            map.put( StandardAddressConstants.CANDIDATE_ID, this.candidateID );
        }
    }


}
