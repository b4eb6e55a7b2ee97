/*
 * Carries two auxiliary-data strings and writes them under "AuxiliaryData.*" keys, either from its
 * public fields through fillDataMap or one key at a time straight from a GTXOutput through
 * fillDataMapField.
 */
package com.g1.component.geocoding;

import com.g1.component.geocoding.gtx.GTXMatchOutput;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.stage.DataMap;

public class Auxiliary {

    public String auxiliaryFileAuxiliaryData;

    public String stateFileAuxiliaryData;



    public void fillDataMap(DataMap dataMap) {
        dataMap.put("AuxiliaryData.AuxiliaryFile", auxiliaryFileAuxiliaryData);
        dataMap.put("AuxiliaryData.StateFile", stateFileAuxiliaryData);
    }


    /**
     * Any other field name, null included, writes nothing; calling equals on the literal keeps a
     * null field from throwing.
     */
    static void fillDataMapField(DataMap dataMap, String field, GTXOutput gtxOutput) {
        if ("AuxiliaryData.AuxiliaryFile".equals(field)) {
            dataMap.put("AuxiliaryData.AuxiliaryFile", GTXMatchOutput.getAuxiliaryFileAuxiliaryData(gtxOutput));
        } else if ("AuxiliaryData.StateFile".equals(field)) {
            dataMap.put("AuxiliaryData.StateFile", GTXMatchOutput.getStateFileAuxiliaryData(gtxOutput));
        }
    }
}
