/*
 * Holds census and geographic codes for a matched location and writes them to a DataMap, either
 * from its public fields through fillDataMap or one key at a time straight from a GTXOutput
 * through fillDataMapField. The instance path always writes seven core keys and adds twelve block,
 * tract, MCD, CBSA, CBSAD and CSA keys only when allFields is set; the static path has no such
 * gate and writes whichever key is asked for.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class Census {


    /**
     * Defaults to false, so an instance whose caller never sets it writes only the seven core
     * keys.
     */
    public boolean allFields;

    public String matchCode;

    public String matchLevel;


    public String censusBlock;

    public String censusBlockGroup;

    public String censusTract;

    public String countyCode;

    public String countyName;

    public String FIPSStateCode;

    public String stateAbbreviation;

    public String MCDCode;

    public String MCDName;

    public String GNISCode;

    public String CBSACode;

    public String CBSAName;

    public String CBSAMetroFlag;

    public String CBSADCode;

    public String CBSADName;

    public String CSACode;

    public String CSAName;

    /**
     * The class has no constructor that fills fields, so any field a caller leaves unset is passed
     * to put as null.
     */
    public void fillDataMap(DataMap dataMap) {

        dataMap.put("Census.MatchCode", matchCode);
        dataMap.put("Census.MatchLevel", matchLevel);

        dataMap.put("County.Code", countyCode);
        dataMap.put("County.Name", countyName);
        // The FIPS state code goes under the bare key StateCode; key case also varies, with
        // CBSAD.NAME and CSA.NAME upper-case but MCD.Name and CBSA.Name not, so readers must use
        // these exact strings.
        dataMap.put("StateCode", FIPSStateCode);
        dataMap.put("State.Abbreviation", stateAbbreviation);
        dataMap.put("GNISCode", GNISCode);

        if (allFields) {
            dataMap.put("Census.Block", censusBlock);
            dataMap.put("Census.BlockGroup", censusBlockGroup);
            dataMap.put("Census.Tract", censusTract);
            dataMap.put("MCD.Code", MCDCode);
            dataMap.put("MCD.Name", MCDName);
            dataMap.put("CBSA.Code", CBSACode);
            dataMap.put("CBSA.Name", CBSAName);
            dataMap.put("CBSA.MetroFlag", CBSAMetroFlag);
            dataMap.put("CBSAD.Code", CBSADCode);
            dataMap.put("CBSAD.NAME", CBSADName);
            dataMap.put("CSA.Code", CSACode);
            dataMap.put("CSA.NAME", CSAName);
        }
    }

    /**
     * Writes at most one key; unknown names are ignored and a null field throws
     * NullPointerException from the String switch. The case labels must match the keys fillDataMap
     * writes exactly, including the upper-case NAME suffixes, or a request for that key silently
     * writes nothing.
     */
    static void fillDataMapField(DataMap dataMap, String field, GTXOutput gtxOutput) {

        switch (field) {
            case "Census.MatchCode":
                dataMap.put("Census.MatchCode", GTXMatchOutput.getMatchCode(gtxOutput)); break;
            case "Census.MatchLevel":
                dataMap.put("Census.MatchLevel", GTXMatchOutput.getMatchLevel(gtxOutput)); break;
            case "County.Code":
                dataMap.put("County.Code", GTXMatchOutput.getCountyCode(gtxOutput)); break;
            case "County.Name":
                dataMap.put("County.Name", GTXMatchOutput.getCountyName(gtxOutput)); break;
            case "StateCode":
                dataMap.put("StateCode", GTXMatchOutput.getFIPSStateCode(gtxOutput)); break;
            case "State.Abbreviation":
                dataMap.put("State.Abbreviation", GTXMatchOutput.getStateAbbreviation(gtxOutput)); break;
            case "Census.Block":
                dataMap.put("Census.Block", GTXMatchOutput.getCensusBlock(gtxOutput)); break;
            case "Census.BlockGroup":
                dataMap.put("Census.BlockGroup", GTXMatchOutput.getCensusBlockGroup(gtxOutput)); break;
            case "Census.Tract":
                dataMap.put("Census.Tract", GTXMatchOutput.getCensusTract(gtxOutput)); break;
            case "MCD.Code":
                dataMap.put("MCD.Code", GTXMatchOutput.getMCDCode(gtxOutput)); break;
            case "MCD.Name":
                dataMap.put("MCD.Name", GTXMatchOutput.getMCDName(gtxOutput)); break;
            case "CBSA.Code":
                dataMap.put("CBSA.Code", GTXMatchOutput.getCBSACode(gtxOutput)); break;
            case "CBSA.Name":
                dataMap.put("CBSA.Name", GTXMatchOutput.getCBSAName(gtxOutput)); break;
            case "CBSA.MetroFlag":
                dataMap.put("CBSA.MetroFlag", GTXMatchOutput.getCBSAMetroFlag(gtxOutput)); break;
            case "CBSAD.Code":
                dataMap.put("CBSAD.Code", GTXMatchOutput.getCBSADCode(gtxOutput)); break;
            case "CBSAD.NAME":
                dataMap.put("CBSAD.NAME", GTXMatchOutput.getCBSADName(gtxOutput)); break;
            case "CSA.Code":
                dataMap.put("CSA.Code", GTXMatchOutput.getCSACode(gtxOutput)); break;
            case "CSA.NAME":
                dataMap.put("CSA.NAME", GTXMatchOutput.getCSAName(gtxOutput)); break;
            // GNISCode is a core key in fillDataMap but sits last here; the order of case labels
            // has no effect on the result.
            case "GNISCode":
                dataMap.put("GNISCode", GTXMatchOutput.getGNISCode(gtxOutput)); break;

        }
    }
}
