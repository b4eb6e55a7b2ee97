/*
 * Turns the address-match part of a geocoder output record into named DataMap entries, in two
 * ways. The constructor reads a GTXOutput once into instance fields, and fillDataMap later writes
 * those stored values under "AddressMatch.*" keys. The static fillDataMapField skips the instance
 * and writes one requested key straight from a GTXOutput through GTXMatchOutput getters. The
 * showDetails flag given to the constructor decides whether the street-level parts and the version
 * strings are stored at all; fillDataMapField has no such flag.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class AddressMatch {
    private String matchCode;

    private String locationCode;

    private String addressLine1;

    private String addressLine2;

    private String lastLine;

    private String urbanizationName;

    private String cityName;

    private String stateAbbreviation;

    private String zipCode;

    private String zip4;

    /**
     * This and the six street-part fields after it are set only when the constructor gets
     * showDetails true; otherwise they stay null and fillDataMap still passes them to put as null.
     */
    private String houseNumber;

    private String predirectional;

    private String streetName;

    private String streetType;

    private String postDirectional;

    private String unitType;

    private String unitNumber;

    /**
     * Set together with outputVersions, so it is only written out when it was actually read from
     * the output.
     */
    private String dataVersion;

    private String softwareVersion;

    private String firmName;

    /**
     * Held as a one-character string built from a char of the output, not parsed as a number; for
     * example the char '3' is stored as "3".
     */
    private String numCandidates;

    private String genReturnCode;

    private String dataTypeName;

    /**
     * True only for instances built with showDetails; fillDataMap uses it to decide whether the
     * two version keys are written at all.
     */
    private boolean outputVersions;


    /**
     * Reads the output once; later calls to fillDataMap use only the stored fields and do not go
     * back to the GTXOutput.
     */
    public AddressMatch(GTXOutput output, boolean showDetails) {


        matchCode = output.szAMMatchCode;
        locationCode = output.szAMLocationCode;
        addressLine1 = output.szAMAddrLine1;
        addressLine2 = output.szAMAddrLine2;
        lastLine = output.szAMLastLine;
        urbanizationName = output.szAMUrbanization;
        cityName = output.szAMCity;
        stateAbbreviation = output.szAMStateAbbr;
        zipCode = output.szAMZIP;
        zip4 = output.szAMZIP4;
        firmName = output.szAMFirmName;
        // Character.toString gives a one-character string; genReturnCode on the next line is
        // converted the same way.
        numCandidates = Character.toString(output.cNumMultiple);
        genReturnCode = Character.toString(output.cGenRC);
        // Unlike the neighbouring raw fields, the data type name comes from a method on the output
        // rather than a field.
        dataTypeName = output.getDataTypeName();



        // Without showDetails the nine detail fields remain null and outputVersions stays false.
        if (showDetails) {

            houseNumber = output.szAMHouseNum;
            predirectional = output.szAMPreDir;
            streetName = output.szAMStreetName;
            streetType = output.szAMStreetType;
            postDirectional = output.szAMPostDir;
            unitType = output.szAMUnitType;
            unitNumber = output.szAMUnitNum;
            dataVersion = output.szAMDataVersion;
            softwareVersion = output.szAMSWVersion;
            outputVersions = true;
        }
    }

    /**
     * Always writes 21 keys, including the seven street-part keys that hold null when details were
     * off; with outputVersions it writes two more, 23 in all.
     */
    public void fillDataMap(DataMap dataMap) {
        dataMap.put("AddressMatch.MatchCode", matchCode);
        dataMap.put("AddressMatch.LocationCode", locationCode);
        dataMap.put("AddressMatch.AddressLine1", addressLine1);
        dataMap.put("AddressMatch.AddressLine2", addressLine2);
        dataMap.put("AddressMatch.LastLine", lastLine);
        dataMap.put("AddressMatch.UrbanizationName", urbanizationName);
        dataMap.put("AddressMatch.City", cityName);
        dataMap.put("AddressMatch.StateAbbreviation", stateAbbreviation);
        dataMap.put("AddressMatch.Zip", zipCode);
        dataMap.put("AddressMatch.Zip4", zip4);
        dataMap.put("AddressMatch.HouseNumber", houseNumber);
        dataMap.put("AddressMatch.PreDirectional", predirectional);
        dataMap.put("AddressMatch.Street", streetName);
        dataMap.put("AddressMatch.StreetType", streetType);
        dataMap.put("AddressMatch.PostDirectional", postDirectional);
        dataMap.put("AddressMatch.UnitType", unitType);
        dataMap.put("AddressMatch.UnitNumber", unitNumber);
        dataMap.put("AddressMatch.Firm", firmName);
        dataMap.put("AddressMatch.NumCandidates", numCandidates);
        dataMap.put("AddressMatch.GenRC", genReturnCode);
        dataMap.put("AddressMatch.DataTypeName", dataTypeName);

        // The version keys are left out of the map entirely when versions are off, unlike the
        // street-part keys, which are written even as null.
        if (outputVersions) {
            dataMap.put("AddressMatch.DataVersion", dataVersion);
            dataMap.put("AddressMatch.SoftwareVersion", softwareVersion);
        }

    }

    /**
     * Writes at most one key, reading it live from gtxOutput; a name that matches no case,
     * including DataVersion and SoftwareVersion, leaves the map unchanged, and a null field throws
     * NullPointerException from the String switch.
     */
    static void fillDataMapField(DataMap dataMap, String field, GTXOutput gtxOutput) {
        switch (field) {
            case "AddressMatch.MatchCode":
                // Values come from GTXMatchOutput getters rather than the raw fields the
                // constructor reads, and street-part keys are written whenever requested, with no
                // showDetails check.
                dataMap.put("AddressMatch.MatchCode", GTXMatchOutput.getAMMatchCode(gtxOutput)); break;
            case "AddressMatch.LocationCode":
                dataMap.put("AddressMatch.LocationCode", GTXMatchOutput.getAMLocationCode(gtxOutput)); break;
            case "AddressMatch.AddressLine1":
                dataMap.put("AddressMatch.AddressLine1", GTXMatchOutput.getAMAddressLine1(gtxOutput)); break;
            case "AddressMatch.AddressLine2":
                dataMap.put("AddressMatch.AddressLine2", GTXMatchOutput.getAMAddressLine2(gtxOutput)); break;
            case "AddressMatch.LastLine":
                dataMap.put("AddressMatch.LastLine", GTXMatchOutput.getAMLastLine(gtxOutput)); break;
            case "AddressMatch.UrbanizationName":
                dataMap.put("AddressMatch.UrbanizationName", GTXMatchOutput.getAMUrbanizationName(gtxOutput)); break;
            case "AddressMatch.City":
                dataMap.put("AddressMatch.City", GTXMatchOutput.getAMCityName(gtxOutput)); break;
            case "AddressMatch.StateAbbreviation":
                dataMap.put("AddressMatch.StateAbbreviation", GTXMatchOutput.getAMStateAbbreviation(gtxOutput)); break;
            case "AddressMatch.Zip":
                dataMap.put("AddressMatch.Zip", GTXMatchOutput.getAMZIPCode(gtxOutput)); break;
            case "AddressMatch.Zip4":
                dataMap.put("AddressMatch.Zip4", GTXMatchOutput.getAMZIP4Ext(gtxOutput)); break;
            case "AddressMatch.HouseNumber":
                dataMap.put("AddressMatch.HouseNumber", GTXMatchOutput.getAMHouseNumber(gtxOutput)); break;
            case "AddressMatch.PreDirectional":
                dataMap.put("AddressMatch.PreDirectional", GTXMatchOutput.getAMPredirectional(gtxOutput)); break;
            case "AddressMatch.Street":
                dataMap.put("AddressMatch.Street", GTXMatchOutput.getAMStreetName(gtxOutput)); break;
            case "AddressMatch.StreetType":
                dataMap.put("AddressMatch.StreetType", GTXMatchOutput.getAMStreetType(gtxOutput)); break;
            case "AddressMatch.PostDirectional":
                dataMap.put("AddressMatch.PostDirectional", GTXMatchOutput.getAMPostdirectional(gtxOutput)); break;
            case "AddressMatch.UnitType":
                dataMap.put("AddressMatch.UnitType", GTXMatchOutput.getAMUnitType(gtxOutput)); break;
            case "AddressMatch.UnitNumber":
                dataMap.put("AddressMatch.UnitNumber", GTXMatchOutput.getAMUnitNumber(gtxOutput)); break;
            case "AddressMatch.Firm":
                dataMap.put("AddressMatch.Firm", GTXMatchOutput.getAMFirmName(gtxOutput)); break;
            case "AddressMatch.NumCandidates":
                // NumCandidates and GenRC read the char fields directly with the same
                // one-character conversion the constructor uses, so both paths give identical
                // strings.
                dataMap.put("AddressMatch.NumCandidates", Character.toString(gtxOutput.cNumMultiple)); break;
            case "AddressMatch.GenRC":
                dataMap.put("AddressMatch.GenRC", Character.toString(gtxOutput.cGenRC)); break;
            case "AddressMatch.DataTypeName":
                dataMap.put("AddressMatch.DataTypeName", GTXMatchOutput.getAMDataTypeName(gtxOutput)); break;

        }
    }

}
