/*
 * Names the DataMap keys for a standard input address; StandardAddress reads and writes all of
 * them except INPUT_KEY_VALUE, and the latitude and longitude keys carry an Input prefix.
 */
package com.g1.component.geocoding;

/**
 * This interface contains constants for the fields in a standard
 * input address.
 */
public interface StandardAddressConstants
{
    String INPUT_KEY_VALUE = "InputKeyValue";
    String ADDRESS_LINE_1 = "AddressLine1";
    String ADDRESS_LINE_2 = "AddressLine2";
    String ADDRESS_LINE_3 = "AddressLine3";
    String ADDRESS_LINE_4 = "AddressLine4";
    String CITY = "City";
    String STATE_PROVINCE = "StateProvince";
    String POSTAL_CODE = "PostalCode";
    String COUNTRY = "Country";
    String FIRM_NAME = "FirmName";
    String LATITUDE = "InputLatitude";
    String LONGITUDE = "InputLongitude";
    String CANDIDATE_ID = "CandidateID";
}
