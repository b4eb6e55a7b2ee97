/*
 * Builds the request record that is sent to the matcher. The constructor creates one GTXInput and
 * copies fixed configuration values into it. Each toBytes call then overwrites row and option
 * fields on that same object and serializes it. Because the object is reused, any field a call
 * does not set keeps the value from the previous row. In lat/lon mode the address fields and
 * cGetMultiple are left as they were, and in address mode a null candidateID leaves cGetMultiple
 * unchanged.
 */
package com.g1.component.geocoding.gtx;

import com.g1.cdq.util.DistanceUnitsEnum;
import com.g1.cdq.util.StringUtil;
import com.g1.component.coder.DistanceConvertGeoTAX;
import com.g1.component.geocoding.GeoTaxOptions;
import com.g1.component.geocoding.StandardAddress;
import com.g1.component.geocoding.gtx.jni.GTXInput;
import com.g1.dcg.stage.DataMap;

import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Input for the GTX matcher
 */
public class GTXMatchInput {

    private static final Log log = LogFactory.getLog(GTXMatchInput.class);

    /**
     * Read directly by the adapter's reporter after each toBytes call.
     */
    protected GTXInput mi;

    public GTXMatchInput(GTXConfig config) {
        // Assertions only run with -ea; without them a null config fails with NullPointerException
        // on the next line.
        assert config != null;
        mi = new GTXInput(config.charsetName);

        // populate global MatchInput instance with runtime config parameter values
        mi.cZIPCentroidSrc = config.zipLevelSource;
        mi.cFunctionReq = config.matcherControlFunction;
        mi.cCacheSize = config.geoStanCacheSize;
        mi.cBoundaryCacheSize = config.spatialCacheSize;

        mi.szIOModuleName = config.IOModuleName;
    }

    /**
     * toBytes overwrites this when it sees a non-null candidateID in address mode.
     */
    void setCandidateNum(char candNum) {
        mi.cGetMultiple = candNum;
    }

    byte[] toBytes(GeoTaxOptions geoTaxOptions, DataMap input, StandardAddress address) throws UnsupportedEncodingException {
        assert geoTaxOptions != null;
        assert input != null;
        assert address != null;

        mi.szLicenceFilePswd = "LICENSE_FILE_PASSWORD";

        mi.cLatLongInput = geoTaxOptions.useLatLongInput;


        // Only 'Y' selects coordinates; any other value uses the address fields.
        if(geoTaxOptions.useLatLongInput == 'Y') {
            mi.szInputLatitude = address.latitude;
            mi.szInputLongitude = address.longitude;
        }
        else {
            mi.szZIP = address.postalCode;

            // The city is uppercased only when taxKey is 'T' and the city is non-null.
            mi.szCity = (geoTaxOptions.taxKey == 'T' && address.city != null) ? address.city.toUpperCase() : address.city;
            mi.szState = address.stateProvince;
            mi.szAddrLine1 = address.addressLine1;
            mi.szAddrLine2 = address.addressLine2;
        mi.szAddrLine3 =  StringUtil.isBlank(address.addressLine4) ? address.addressLine3 :
                (StringUtil.isBlank(address.addressLine3) ? address.addressLine4: address.addressLine3 + " " + address.addressLine4);
            if (address.candidateID != null) {
                // The trimmed value is written back into address; for example "  3 " becomes "3",
                // which sets cGetMultiple to '3', while "12" or "a" gives ' '.
                if (address.candidateID.length() > 0)
                    address.candidateID = address.candidateID.trim();
                if (address.candidateID.length() == 1 && address.candidateID.charAt(0) >= '1' && address.candidateID.charAt(0) <= '9')
                    mi.cGetMultiple = address.candidateID.charAt(0);
                else
                    mi.cGetMultiple = ' '  ;
            }
            
        }
        mi.cAuxMatch = geoTaxOptions.useAuxiliaryFile;
        mi.cStateMatch = geoTaxOptions.useStateProvidedFile;

        mi.cGTXKeyDet = geoTaxOptions.taxKey;

        mi.cMatchMode = geoTaxOptions.gsMatchMode;
        mi.cFLRelaxSecInd = geoTaxOptions.useRelaxedSecondaryMatching;
        mi.cLatLongSqueeze = geoTaxOptions.useSqueeze;
        mi.cFirstLetterOpt = geoTaxOptions.gsFirstLetterOpt;
        mi.cStreetCentroidOpt = geoTaxOptions.gsStreetCentroidOpt;
        mi.cAddressRangeOpt = geoTaxOptions.gsRangedAddressOpt;
        mi.cMMAddrNumOpt = geoTaxOptions.gsMMAddrNumOpt;
        mi.cAltLookupOpt = geoTaxOptions.gsAltLookupOpt;

        mi.cFallBackGeoOpt = geoTaxOptions.gsFallBackGeoOpt;
        mi.cSearchAreaOpt = geoTaxOptions.gsSearchAreaOpt;
        mi.szSearchRadius = geoTaxOptions.gsSearchRadius;

        mi.cAddrPtInterpOpt = geoTaxOptions.gsAddrPtInterpOpt;

        mi.cBoundaryConfidence = geoTaxOptions.gsBoundaryConfidence;
        mi.cUserBoundaryConfidence = geoTaxOptions.gsUserBoundaryConfidence;
        mi.cPlaceConfidence = geoTaxOptions.gsPlaceConfidence;
        mi.cMCDConfidence = geoTaxOptions.gsMCDConfidence;
        mi.cCountyConfidence = geoTaxOptions.gsCountyConfidence;

        mi.cAcceptMultiples = geoTaxOptions.gsAcceptMultiples;
        mi.cStateOrder  = geoTaxOptions.fileSearchOrder;

        mi.cLatLongOffset = geoTaxOptions.latLongOffset;
        // 'E' is sent as 'B'; all other formats pass through unchanged.
        mi.cLatLongAltFmt = (geoTaxOptions.latLongFormat == 'E') ? 'B' : geoTaxOptions.latLongFormat;

        mi.cCasing = geoTaxOptions.outputCasing;

        // Buffer widths come from each row; a blank value falls back to the default without
        // conversion, and any other value is converted from distanceUnits to feet.
        mi.szBoundaryBuffDist = getBufferWidth(geoTaxOptions.distanceUnits, (String) input.get("BufferWidth"), geoTaxOptions.defaultBufferWidth);
        mi.szUserBoundBuffDist = getBufferWidth(geoTaxOptions.distanceUnits, (String) input.get("UserBufferWidth"), geoTaxOptions.defaultUserBufferWidth);

        mi.cUserBoundMatch = geoTaxOptions.outputUserBoundaries ? 'U' : ' ';

        mi.cGTXAuxMatch = geoTaxOptions.useGeoTaxAuxiliaryFile;

        mi.cTaxRate = geoTaxOptions.taxRateKey;
        mi.cPayTaxCorrMatch = geoTaxOptions.outputPTCs ? 'Y' : 'N';

        // The checks run in priority order, so if both IPDs and PTDs are on, the value is 'I'.
        if (geoTaxOptions.outputSPDs)
            mi.cBoundaryMatch = 'S';
        else if (geoTaxOptions.outputIPDs)
            mi.cBoundaryMatch = 'I';
        else if (geoTaxOptions.outputPTDs)
            mi.cBoundaryMatch = 'P';
        else if (geoTaxOptions.outputPAYs || geoTaxOptions.outputPTCs)
            mi.cBoundaryMatch = 'R';
        else
            mi.cBoundaryMatch = 'N';

        if (log.isTraceEnabled()) {
            log.trace(mi.toString());
        }
        // The bytes reflect the whole current state of mi, including fields left over from earlier
        // calls.
        return mi.toBytes();
    }

    private String getBufferWidth(DistanceUnitsEnum distanceUnits, String inputBufferWidth, String defaultBufferWidth) {
        if (StringUtil.isBlank(inputBufferWidth))
            return defaultBufferWidth;
        return DistanceConvertGeoTAX.convertDistanceToFeet(distanceUnits, inputBufferWidth);
    }

    public String toString() {
        return "GTXMatchInput{" +
                "mi=" + mi +
                '}';
    }
}
