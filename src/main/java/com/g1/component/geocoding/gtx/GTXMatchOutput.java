package com.g1.component.geocoding.gtx;

import com.g1.cdq.util.DistanceConvert;
import com.g1.component.geocoding.AddressMatch;
import com.g1.component.geocoding.Auxiliary;
import com.g1.component.geocoding.Census;
import com.g1.component.geocoding.GTX;
import com.g1.component.geocoding.GeoTaxConstants;
import com.g1.component.geocoding.GeoTaxOptions;
import com.g1.component.geocoding.GeoTaxOutput;
import com.g1.component.geocoding.InsurancePremiumTaxDistricts;
import com.g1.component.geocoding.LatitudeLongitude;
import com.g1.component.geocoding.PayrollSystemTaxCodes;
import com.g1.component.geocoding.PayrollTaxDistricts;
import com.g1.component.geocoding.PropertyTaxDistricts;
import com.g1.component.geocoding.SpecialPurposeTaxDistricts;
import com.g1.component.geocoding.StandardAddress;
import com.g1.component.geocoding.TaxJurisdiction;
import com.g1.component.geocoding.UserBoundaries;
import com.g1.component.geocoding.gtx.jni.GTXOutput;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Converts the native GTX match output into a GeoTaxOutput.
 */
public class GTXMatchOutput {
	private static final Log log = LogFactory.getLog(GTXMatchOutput.class);
	private GTXConfig gtxConfig;
	/**
	 * Set at the start of every getOutput call and read by the helpers it calls, so one instance
	 * must not serve concurrent getOutput calls.
	 */
	private boolean latLonInputMode;

	public GTXMatchOutput(GTXConfig gtxConfig) {
		this.gtxConfig = gtxConfig;
	}

	/**
	 * Builds the output for one match, and setOutputQualifiers runs first. Census, tax
	 * jurisdiction and address are always built, the other groups only when their option is on,
	 * and addressMatch only for address input. setTaxDistrictFields may switch off outputSPDs or
	 * outputIPDs on the options object itself, and that choice then holds for later rows sharing
	 * it.
	 */
	public GeoTaxOutput getOutput(GeoTaxOptions options, StandardAddress address, GTXOutput gtxOutput) {
		GeoTaxOutput output = new GeoTaxOutput();

		// Must be set before newTaxJurisdiction and newOutputAddress, which both depend on it.
		latLonInputMode = options.useLatLongInput == 'Y';

		setOutputQualifiers(output, gtxOutput);

		output.census = newCensus(gtxOutput);
		output.census.allFields = options.outputCensus;

		if (options.outputLatitudeLongitude) {
			output.latLong = newLatitudeLongitude(options, gtxOutput);
		}

		output.taxJurisdiction = newTaxJurisdiction(gtxOutput, options);

		if (options.outputAuxiliary) {
			output.auxiliary = newAuxiliary(gtxOutput);
		}

		output.address = newOutputAddress(gtxOutput, address, latLonInputMode);

		setTaxDistrictFields(options, gtxOutput, output);

		if (options.outputUserBoundaries) {
			output.user = newUserBoundaries(gtxOutput);
		}

		if (options.outputPTCs) {
			output.ptcs = newPTCs(gtxOutput);
		}

		if (!latLonInputMode) {
			output.addressMatch = new AddressMatch(gtxOutput, options.outputAddressMatchDetails);
		}

		return output;
	}

	/**
	 * A blank or 'X' general return code, or any abend code, marks the row failed. When there is
	 * an abend code, its text becomes the description. Otherwise the status is left as
	 * GeoTaxOutput sets it. Example: 'X' with no abend gives "Error" and "Database Expired". The
	 * GTX fields and confidence are filled in every case.
	 */
	private void setOutputQualifiers(GeoTaxOutput output, GTXOutput mo) {
		if (mo.cGenRC == ' ' || mo.cGenRC == 'X' || mo.szAbendRC != null && mo.szAbendRC.length() != 0) {
			if (log.isTraceEnabled()) {
				log.trace("Setting status to F: cGenRC=" + mo.cGenRC +
						", szAbendRC=" + mo.szAbendRC +
						", szAbendTxt=" + mo.szAbendTxt);
			}
			if (mo.szAbendRC != null && mo.szAbendRC.length() != 0) {
				output.status = "F";
				output.statusCode = "Error: See Description";
				output.statusDescription = mo.szAbendTxt;
			} else {
				output.status = "F";
				output.statusCode = "Error";
				output.statusDescription = mo.cGenRC == ' ' ? "Failed to Match" : "Database Expired";
			}
		}
		output.gtx = newGTX(mo);
		output.confidence = getConfidence(mo);
	}

	/**
	 * Score is the base value for the general return code plus, unless the code is 'P', the value
	 * for the lat/long level, clamped to 0..100. Example with the GTXConfig defaults: 'C' (55)
	 * with level 'Z' (-5) gives "50.0". 'P' gives "100.0" whatever the level. Unlisted codes count
	 * as blank.
	 */
	private String getConfidence(GTXOutput mo) {
		float nScore = 0;

		switch (mo.cGenRC) {
			case '5':
				nScore += gtxConfig.GenRC_5;
				break;
			case '9':
				nScore += gtxConfig.GenRC_9;
				break;
			case 'A':
				nScore += gtxConfig.GenRC_A;
				break;
			case 'C':
				nScore += gtxConfig.GenRC_C;
				break;
			case 'F':
				nScore += gtxConfig.GenRC_F;
				break;
			case 'G':
				nScore += gtxConfig.GenRC_G;
				break;
			case 'I':
				nScore += gtxConfig.GenRC_I;
				break;
			case 'L':
				nScore += gtxConfig.GenRC_L;
				break;
			case 'M':
				nScore += gtxConfig.GenRC_M;
				break;
			case 'O':
				nScore += gtxConfig.GenRC_O;
				break;
			case 'P':
				nScore += gtxConfig.GenRC_P;
				break;
			case 'S':
				nScore += gtxConfig.GenRC_S;
				break;
			case 'U':
				nScore += gtxConfig.GenRC_U;
				break;
			case 'X':
				nScore += gtxConfig.GenRC_X;
				break;
			case ' ':
			default:
				nScore += gtxConfig.GenRC_BLANK;
		}

		// A point match takes no lat/long level adjustment.
		if (mo.cGenRC != 'P') {
			switch (mo.cLatLongLevel) {
				case '2':
					nScore += gtxConfig.LLLvl_2;
					break;
				case '4':
					nScore += gtxConfig.LLLvl_4;
					break;
				case '5':
					nScore += gtxConfig.LLLvl_5;
					break;
				case 'B':
					nScore += gtxConfig.LLLvl_B;
					break;
				case 'C':
					nScore += gtxConfig.LLLvl_C;
					break;
				case 'L':
				// Level 'M' shares the 'L' value.
				case 'M':
					nScore += gtxConfig.LLLvl_L;
					break;
				case 'O':
					nScore += gtxConfig.LLLvl_O;
					break;
				case 'R':
					nScore += gtxConfig.LLLvl_R;
					break;
				case 'S':
					nScore += gtxConfig.LLLvl_S;
					break;
				case 'T':
					nScore += gtxConfig.LLLvl_T;
					break;
				case 'U':
					nScore += gtxConfig.LLLvl_U;
					break;
				case 'Z':
					nScore += gtxConfig.LLLvl_Z;
					break;
				case ' ':
				default:
					nScore += gtxConfig.LLLvl_BLANK;
			}
		}

		// Clamped so that configured values cannot push the score outside 0..100.
		if (nScore > 100) {
			nScore = 100;
		} else if (nScore < 0) {
			nScore = 0;
		}

		return Float.toString(nScore);

	}

	private Auxiliary newAuxiliary(GTXOutput mo) {
		Auxiliary auxiliary = new Auxiliary();
		auxiliary.auxiliaryFileAuxiliaryData = getAuxiliaryFileAuxiliaryData(mo);
		auxiliary.stateFileAuxiliaryData = getStateFileAuxiliaryData(mo);
		return auxiliary;
	}

	/**
	 * Auxiliary File Auxiliary Data
	 * 
	 */
	public static String getAuxiliaryFileAuxiliaryData(GTXOutput mo) {
		return mo.szAuxData;
	}

	/**
	 * State File Auxiliary Data
	 * 
	 */
	public static String getStateFileAuxiliaryData(GTXOutput mo) {
		return mo.szStateData;
	}

	private StandardAddress newOutputAddress(GTXOutput mo, StandardAddress inputAddress, boolean latLonInputMode) {
		StandardAddress address = new StandardAddress(latLonInputMode);
		if (latLonInputMode) {
			// Lat/long input: echo the input coordinates
			address.latitude = inputAddress.latitude;
			address.longitude = inputAddress.longitude;
		} else {
			// Address input: use the matched address
			address.addressLine1 = mo.szAMAddrLine1;
			address.addressLine2 = mo.szAMAddrLine2;
			address.city = mo.szAMCity;
			address.postalCode = mo.szAMZIP + mo.szAMZIP4;
			address.stateProvince = mo.szAMStateAbbr;
			address.country = inputAddress.country;

			// Fields not returned by the match are carried over from the input
			address.firmName = inputAddress.firmName;
			address.addressLine3 = inputAddress.addressLine3;
			address.addressLine4 = inputAddress.addressLine4;
		}

		return address;
	}

	/**
	 * Confidence fields are never filled for lat/long input. Tax rates are filled whenever the tax
	 * rate key is not 'N'.
	 */
	private TaxJurisdiction newTaxJurisdiction(GTXOutput mo, GeoTaxOptions options) {
		TaxJurisdiction taxJurisdiction = new TaxJurisdiction();
		taxJurisdiction.allFields = options.outputTaxJurisdiction;
		taxJurisdiction.outputConfidenceFields = options.outputBoundaryConfidence && !latLonInputMode;
		taxJurisdiction.outputTaxRates = options.taxRateKey != 'N';

		taxJurisdiction.geoTaxMatchCode = getGeoTaxKeyMatchCode(mo);
		taxJurisdiction.geoTaxMatchLevel = getGeoTaxKeyMatchLevel(mo);
		taxJurisdiction.placeIncorporatedFlag = getPlaceIncorporatedFlag(mo);
		taxJurisdiction.geoTaxKey = getGeoTaxKey(mo);
		taxJurisdiction.placeClassCode = getPlaceClassCode(mo);
		taxJurisdiction.placeCode = getPlaceCode(mo);
		taxJurisdiction.placeName = getPlaceName(mo);
		taxJurisdiction.placeLastAnnexedDate = getPlaceLastAnnexedDate(mo);
		taxJurisdiction.placeLastUpdatedDate = getPlaceLastUpdatedDate(mo);
		taxJurisdiction.placeLastVerifiedDate = getPlaceLastVerifiedDate(mo);
		taxJurisdiction.placePointStatus = getPlacePointStatus(mo);
		taxJurisdiction.placeDistanceToBorder = getPlaceDistanceToBorder(mo);
		taxJurisdiction.mcdPointStatus = getMCDPointStatus(mo);
		taxJurisdiction.mcdDistanceToBorder = getMCDDistanceToBorder(mo);

		if (taxJurisdiction.outputConfidenceFields) {
			taxJurisdiction.placeConfidence = getPlaceConfidence(mo);
			taxJurisdiction.mcdConfidence = getMCDConfidence(mo);
			taxJurisdiction.countyConfidence = getCountyConfidence(mo);
			taxJurisdiction.confidenceSurfaceType = getConfidenceSurfaceType(mo);
		}

		if (taxJurisdiction.outputTaxRates) {
			taxJurisdiction.returnCode = getTaxRateRC(mo);
			taxJurisdiction.salesTaxRateCombined = getSalesTaxRateCombined(mo);
			taxJurisdiction.salesTaxRateState = getSalesTaxRateState(mo);
			taxJurisdiction.salesTaxRateCounty = getSalesTaxRateCounty(mo);
			taxJurisdiction.salesTaxRateMuni = getSalesTaxRateMuni(mo);
			taxJurisdiction.useTaxRateCombined = getUseTaxRateCombined(mo);
			taxJurisdiction.useTaxRateState = getUseTaxRateState(mo);
			taxJurisdiction.useTaxRateCounty = getUseTaxRateCounty(mo);
			taxJurisdiction.useTaxRateMuni = getUseTaxRateMuni(mo);
		}

		return taxJurisdiction;
	}

	/**
	 * Tax Jurisdiction Match Code
	 * 
	 * The GeoTAX return code as returned by the match.
	 * 
	 */
	public static String getGeoTaxKeyMatchCode(GTXOutput mo) {
		return String.valueOf(mo.cGeoTAXRC);
	}

	/**
	 * Tax Jurisdiction Match Level
	 * 
	 * E = Exact, P = Partial, A = Alternate, blank = NoMatch, C = UnableToProcess, N = DefaultCode. Other codes are
	 * returned as is.
	 * 
	 */
	public static String getGeoTaxKeyMatchLevel(GTXOutput mo) {
		switch (mo.cGeoTAXRC) {
			case 'E':
				return "Exact";
			case 'P':
				return "Partial";
			case 'A':
				return "Alternate";
			case ' ':
				return "NoMatch";
			case 'C':
				return "UnableToProcess";
			case 'N':
				return "DefaultCode";
			default:
				return Character.toString(mo.cGeoTAXRC);
		}
	}

	/**
	 * Place Incorporated Flag
	 * 
	 * "Inc" for an incorporated (1) place, "Uninc" for an unincorporated (0) place, otherwise "Unknown".
	 * 
	 */
	public static String getPlaceIncorporatedFlag(GTXOutput mo) {
		String placeIncorporatedFlag;
		if (mo.cIncFlag == '1') {
			placeIncorporatedFlag = "Inc";
		} else if (mo.cIncFlag == '0') {
			placeIncorporatedFlag = "Uninc";
		} else {
			placeIncorporatedFlag = "Unknown";
		}
		return placeIncorporatedFlag;
	}

	/**
	 * Geo Tax Key
	 * 
	 */
	public static String getGeoTaxKey(GTXOutput mo) {
		return mo.szGeoTAXKey;
	}

	/**
	 * Place Class Code
	 * 
	 */
	public static String getPlaceClassCode(GTXOutput mo) {
		return mo.szPlaceClassCode;
	}

	/**
	 * Place Code
	 * 
	 */
	public static String getPlaceCode(GTXOutput mo) {
		return mo.szPlaceCode;
	}

	/**
	 * Place Name
	 * 
	 */
	public static String getPlaceName(GTXOutput mo) {
		return mo.szPlaceName;
	}

	/**
	 * Place Last Annexation Date
	 * 
	 */
	public static String getPlaceLastAnnexedDate(GTXOutput mo) {
		return mo.szPlaceLastAnxDat;
	}

	/**
	 * Place Last Updated Date
	 * 
	 */
	public static String getPlaceLastUpdatedDate(GTXOutput mo) {
		return mo.szPlaceLastUpDat;
	}

	/**
	 * Place Last Verified Date
	 * 
	 */
	public static String getPlaceLastVerifiedDate(GTXOutput mo) {
		return mo.szPlaceLastVfyDat;
	}

	/**
	 * Place Point Status
	 * 
	 * Point relation to place geography
	 * 
	 */
	public static String getPlacePointStatus(GTXOutput mo) {
		return Character.toString(mo.cPlacePointStatus);
	}

	/**
	 * Place Distance to Border
	 * 
	 * Place boundary distance to border
	 * 
	 */
	public static String getPlaceDistanceToBorder(GTXOutput mo) {
		return mo.szPlaceBuffDist;
	}

	/**
	 * MCD Point Status
	 * 
	 * Point relation to MCD geography
	 * 
	 */
	public static String getMCDPointStatus(GTXOutput mo) {
		return Character.toString(mo.cMCDPointStatus);
	}

	/**
	 * MCD Distance To Border
	 * 
	 * MCD boundary distance to border
	 * 
	 */
	public static String getMCDDistanceToBorder(GTXOutput mo) {
		return mo.szMCDBuffDist;
	}

	/**
	 * getLatLongFormat returns {wantDecimal, wantDirectional}. The directional fields are null
	 * when directionals are not wanted.
	 */
	private LatitudeLongitude newLatitudeLongitude(GeoTaxOptions options, GTXOutput mo) {
		LatitudeLongitude latLon = new LatitudeLongitude();
		latLon.latLongMatchCode = getLatLongMatchCode(mo);
		latLon.latLongMatchLevel = getLatLongMatchLevel(mo);
		latLon.latLongStreetMatchCode = getLatLongStreetMatchCode(mo, options);
		latLon.latLongStreetMatchLevel = getLatLongStreetMatchLevel(mo, options);
		latLon.latLongOutput = getLatLongOutput(mo);
		boolean[] decDir = options.getLatLongFormat();
		boolean bWantDecimal = decDir[0];
		boolean bWantDirectional = decDir[1];
		latLon.latitudeDirectional = bWantDirectional ? getLatitudeDirectional(mo) : null;
		latLon.longitudeDirectional = bWantDirectional ? getLongitudeDirectional(mo) : null;
		String[] latLong = getLatitudeLongitude(options, mo, bWantDecimal, bWantDirectional);
		latLon.latitude = latLong[0];
		latLon.longitude = latLong[1];
		return latLon;
	}

	/**
	 * Latitude & Longitude
	 * 
	 * Splits the alternate-format lat/long output into latitude and longitude. Without directionals, south and west
	 * values are negated; without decimals, the decimal point is dropped. Format 'E' converts both values to
	 * "degrees minutes seconds".
	 * 
	 */
	public static String[] getLatitudeLongitude(GeoTaxOptions options, GTXOutput mo, boolean bWantDecimal, boolean bWantDirectional) {
		boolean bLon = false;
		StringBuilder szLat = new StringBuilder();
		StringBuilder szLon = new StringBuilder();
		// Without directionals the sign comes from cLatDir and cLongDir, so the values returned
		// are signed. With directionals the values stay unsigned and the letters are returned
		// separately.
		if (!bWantDirectional) {
			if (mo.cLatDir == 'S') {
				szLat.append('-');
			}
			if (mo.cLongDir == 'W') {
				szLon.append('-');
			}
		}
		for (int nIndex = 0; nIndex != mo.szLatLongAltFmt.length(); nIndex++) {
			char theToken = mo.szLatLongAltFmt.charAt(nIndex);
			// The first space, sign, 'N' or 'S' ends the latitude and is itself dropped; later
			// spaces and signs are kept in the longitude. Example: "40.712776N074.005974W" gives
			// "40.712776" and "074.005974", or "40712776" and "074005974" without decimals.
			if (!bLon && (theToken == ' ' || theToken == '-' || theToken == '+')) {
				bLon = true;
			} else if (!bLon && (theToken == 'N' || theToken == 'S')) {
				bLon = true;
			} else if (bLon && (theToken == 'E' || theToken == 'W')) {
				// An 'E' or 'W' ends the scan, so nothing after it is read.
				break;
			} else if (!bWantDecimal && theToken == '.') {
				// don't return decimal
			} else if (bLon) {
				szLon.append(theToken);
			} else {
				szLat.append(theToken);
			}
		}

		// Degrees and minutes are truncated toward zero, and the remainder is carried down.
		// Example: 40.5 gives "40 30 0.0". If either value does not parse, both are returned as
		// split above.
		if (options.latLongFormat == 'E') {
			try {
				double fLat = Double.valueOf(szLat.toString());
				double fLon = Double.valueOf(szLon.toString());
				int iLatDeg = (int) fLat;
				int iLonDeg = (int) fLon;
				double fLatMin = (fLat - iLatDeg) * 60.0;
				double fLonMin = (fLon - iLonDeg) * 60.0;
				int iLatMin = (int) fLatMin;
				int iLonMin = (int) fLonMin;
				double fLatSec = (fLatMin - iLatMin) * 60.0;
				double fLonSec = (fLonMin - iLonMin) * 60.0;
				szLat.setLength(0);
				szLat.append(iLatDeg).append(" ").append(iLatMin).append(" ").append(fLatSec);
				szLon.setLength(0);
				szLon.append(iLonDeg).append(" ").append(iLonMin).append(" ").append(fLonSec);
			} catch (NumberFormatException e) {
				if (log.isTraceEnabled()) {
					log.trace(e.getMessage()
							+ ": szLat=" + szLat
							+ " szLon=" + szLon);
				}
			}
		}

		return new String[] { szLat.toString(), szLon.toString() };
	}

	/**
	 * Latitude-Longitude Match Code
	 * 
	 * The lat/long level code as returned by the match.
	 * 
	 */
	public static String getLatLongMatchCode(GTXOutput mo) {
		return String.valueOf(mo.cLatLongLevel);
	}

	/**
	 * Latitude-Longitude Match Level
	 * 
	 * Maps the lat/long level code to a name. Unmapped codes are returned as is.
	 * 
	 */
	public static String getLatLongMatchLevel(GTXOutput mo) {
		switch (mo.cLatLongLevel) {
			case 'B':
				return "Block";
			case 'T':
				return "Tract";
			case '5':
			case 'Z':
				return "ZIP";
			case '4':
				return "ZIP+4";
			case '2':
				return "ZIP+2";
			case 'U':
				return "Auxiliary";
			case 'R':
				return "Rooftop";
			case ' ':
				// A blank level gives an empty string, not the raw character.
				return "";
			default:
				return Character.toString(mo.cLatLongLevel);
		}
	}

	/**
	 * Latitude-Longitude Street Match Code
	 * 
	 */
	public static String getLatLongStreetMatchCode(GTXOutput mo, GeoTaxOptions options) {
		return String.valueOf(mo.cStreetORC);
	}

	/**
	 * Latitude-Longitude Street Match Level
	 * 
	 * Maps the street return code to a name. Unmapped codes are returned as is.
	 * 
	 */
	public static String getLatLongStreetMatchLevel(GTXOutput mo, GeoTaxOptions options) {
		switch (mo.cStreetORC) {
			case 'H':
				return "HouseNotFound";
			case 'S':
				return "StreetNotFound";
			case 'Z':
				return "ZIPNotFound";
			case 'L':
				return "LatLongNotFound";
			case ' ':
				return "";
			default:
				return Character.toString(mo.cStreetORC);
		}
	}

	/**
	 * Latitude-Longitude Output
	 * 
	 * Latitude and Longitude values, as provided in the Alt-Format option.
	 * 
	 */
	public static String getLatLongOutput(GTXOutput mo) {
		return mo.szLatLongAltFmt;
	}

	/**
	 * Latitude Directional
	 * 
	 * 'N' or 'S'.
	 * 
	 */
	public static String getLatitudeDirectional(GTXOutput mo) {
		return Character.toString(mo.cLatDir);
	}

	/**
	 * Longitude Directional
	 * 
	 * 'E' or 'W'.
	 * 
	 */
	public static String getLongitudeDirectional(GTXOutput mo) {
		return Character.toString(mo.cLongDir);
	}

	/**
	 * MCD, CBSA, CSA and GNIS fields are copied straight from the match output.
	 */
	private Census newCensus(GTXOutput mo) {
		Census census = new Census();
		census.matchCode = getMatchCode(mo);
		census.matchLevel = getMatchLevel(mo);
		census.censusBlock = getCensusBlock(mo);
		census.censusBlockGroup = getCensusBlockGroup(mo);
		census.censusTract = getCensusTract(mo);
		census.countyCode = getCountyCode(mo);
		census.countyName = getCountyName(mo);
		census.FIPSStateCode = getFIPSStateCode(mo);
		census.stateAbbreviation = getStateAbbreviation(mo);
		census.MCDCode = mo.szMCD;
		census.MCDName = mo.szMCDName;
		census.CBSACode = mo.szCBSACode;
		census.CBSAName = mo.szCBSAName;
		census.CBSAMetroFlag = getCBSAMetroFlag(mo);
		census.CBSADCode = mo.szCBSADCode;
		census.CBSADName = mo.szCBSADName;
		census.CSACode = mo.szCSACode;
		census.CSAName = mo.szCSAName;
		census.GNISCode = mo.szPlaceGNISCode;
		return census;
	}

	/**
	 * Match Code
	 * 
	 * The general return code as returned by the match.
	 * 
	 */
	public static String getMatchCode(GTXOutput mo) {
		return String.valueOf(mo.cGenRC);
	}

	/**
	 * Match Level
	 * 
	 * Maps the general return code to a name; blank gives an empty string and unknown codes give "NoMatch".
	 * 
	 */
	public static String getMatchLevel(GTXOutput mo) {
		switch (mo.cGenRC) {
			case 'C':
				return "StreetCentroid";
			case 'S':
				return "Street";
			case 'M':
				return "MultiMatch";
			case 'O':
				return "LatLonInput";
			case 'F':
				return "FallbackGeographic";
			case 'P':
				return "Point";
			case 'X':
				return "AbortOrExpiredData";
			case 'G':
				return "Gov";
			case 'L':
				return "LandmarkAux";
			case 'A':
				return "Auxiliary";
			case 'U':
				return "Aux2";
			case ' ':
				return "";
			case '9':
				return "ZIP+4";
			case '5':
				return "ZIP";
			case 'I':
				return "Intersection";
			default:
				// Unlike the other level mappings, an unknown code becomes "NoMatch" rather than
				// the raw character.
				return "NoMatch";
		}
	}

	/**
	 * Census Block
	 * 
	 */
	public static String getCensusBlock(GTXOutput mo) {
		return mo.szBlockID;
	}

	/**
	 * Census Block Group
	 * 
	 */
	public static String getCensusBlockGroup(GTXOutput mo) {
		return Character.toString(mo.cCensusBlock);
	}

	/**
	 * Census Tract
	 * 
	 */
	public static String getCensusTract(GTXOutput mo) {
		return mo.szCensusTract;
	}

	/**
	 * County FIPS Code
	 * 
	 */
	public static String getCountyCode(GTXOutput mo) {
		return mo.szCountyCode;
	}

	/**
	 * County Name
	 * 
	 */
	public static String getCountyName(GTXOutput mo) {
		return mo.szCountyName;
	}

	/**
	 * FIPS State Code
	 * 
	 */
	public static String getFIPSStateCode(GTXOutput mo) {
		return mo.szFIPSState;
	}

	/**
	 * MCD Code
	 * 
	 * Matched MCD code
	 * 
	 */
	public static String getMCDCode(GTXOutput mo) {
		return mo.szMCD;
	}

	/**
	 * MCD Name
	 * 
	 * Matched MCD name
	 * 
	 */
	public static String getMCDName(GTXOutput mo) {
		return mo.szMCDName;
	}

	/**
	 * CBSA Code
	 * 
	 */
	public static String getCBSACode(GTXOutput mo) {
		return mo.szCBSACode;
	}

	/**
	 * CBSA Name
	 * 
	 */
	public static String getCBSAName(GTXOutput mo) {
		return mo.szCBSAName;
	}

	/**
	 * CBSA Metro Flag
	 * 
	 * Matched CBSA Metro Flag
	 * 
	 */
	public static String getCBSAMetroFlag(GTXOutput mo) {
		return Character.toString(mo.cMetroFlag);
	}

	/**
	 * CBSA Division Code
	 * 
	 * Matched CBSA Division Code
	 * 
	 */
	public static String getCBSADCode(GTXOutput mo) {
		return mo.szCBSADCode;
	}

	/**
	 * CBSA Division Name
	 * 
	 * Matched CBSA Division Name
	 * 
	 */
	public static String getCBSADName(GTXOutput mo) {
		return mo.szCBSADName;
	}

	/**
	 * CSA Code
	 * 
	 * Matched CSA Code
	 * 
	 */
	public static String getCSACode(GTXOutput mo) {
		return mo.szCSACode;
	}

	/**
	 * CSA Name
	 * 
	 * Matched CSA Name
	 * 
	 */
	public static String getCSAName(GTXOutput mo) {
		return mo.szCSAName;
	}

	/**
	 * State Abbreviation
	 * 
	 */
	public static String getStateAbbreviation(GTXOutput mo) {
		return mo.szState;
	}

	/**
	 * Place GNIS Code
	 * 
	 */
	public static String getGNISCode(GTXOutput mo) {
		return mo.szPlaceGNISCode;
	}

	/**
	 * Confidence Surface Type
	 * 
	 */
	public static String getConfidenceSurfaceType(GTXOutput mo) {
		return mo.szConfSurfaceType;
	}

	/**
	 * Place Confidence
	 * 
	 * Confidence of this location being within this place boundary
	 * 
	 */
	public static String getPlaceConfidence(GTXOutput mo) {
		return mo.szPlaceConfidence;
	}

	/**
	 * MCD Confidence
	 * 
	 * Confidence of this location being within this MCD boundary
	 * 
	 */
	public static String getMCDConfidence(GTXOutput mo) {
		return mo.szMCDConfidence;
	}

	/**
	 * County Confidence
	 * 
	 * Returns the MCD confidence value.
	 * 
	 */
	public static String getCountyConfidence(GTXOutput mo) {
		return mo.szMCDConfidence;
	}

	/**
	 * Tax Rate Error Code
	 * 
	 * Returns a code indicating if tax rate information was able to be retrieved for this location
	 * 
	 */
	public static char getTaxRateRC(GTXOutput mo) {
		return mo.cTaxRateRC;
	}

	/**
	 * Combined Sales Tax Rate
	 * 
	 */
	public static String getSalesTaxRateCombined(GTXOutput mo) {
		// Null when the match returned no tax rate information.
		return mo.taxRateInfo != null ? mo.taxRateInfo.szSalesTaxRateCombined : null;
	}

	/**
	 * State Sales Tax Rate
	 * 
	 */
	public static String getSalesTaxRateState(GTXOutput mo) {
		return mo.taxRateInfo != null ? mo.taxRateInfo.szSalesTaxRateState : null;
	}

	/**
	 * County Sales Tax Rate
	 * 
	 */
	public static String getSalesTaxRateCounty(GTXOutput mo) {
		return mo.taxRateInfo != null ? mo.taxRateInfo.szSalesTaxRateCounty : null;
	}

	/**
	 * Muni Sales Tax Rate
	 * 
	 */
	public static String getSalesTaxRateMuni(GTXOutput mo) {
		return mo.taxRateInfo != null ? mo.taxRateInfo.szSalesTaxRateMuni : null;
	}

	/**
	 * Combined Use Tax Rate
	 * 
	 */
	public static String getUseTaxRateCombined(GTXOutput mo) {
		return mo.taxRateInfo != null ? mo.taxRateInfo.szUseTaxRateCombined : null;
	}

	/**
	 * State Use Tax Rate
	 * 
	 */
	public static String getUseTaxRateState(GTXOutput mo) {
		return mo.taxRateInfo != null ? mo.taxRateInfo.szUseTaxRateState : null;
	}

	/**
	 * County Use Tax Rate
	 * 
	 */
	public static String getUseTaxRateCounty(GTXOutput mo) {
		return mo.taxRateInfo != null ? mo.taxRateInfo.szUseTaxRateCounty : null;
	}

	/**
	 * Muni Use Tax Rate
	 * 
	 */
	public static String getUseTaxRateMuni(GTXOutput mo) {
		return mo.taxRateInfo != null ? mo.taxRateInfo.szUseTaxRateMuni : null;
	}

	/**
	 * Boundary Confidence
	 * 
	 * Returns a confidence value that this location falls within this boundary
	 * 
	 */
	public static String getBoundaryConfidence(int i, GTXOutput mo) {
		return mo.boundConfidence != null && mo.boundConfidence.length > i ? mo.boundConfidence[i] : null;
	}

	/**
	 * User Boundary Confidence
	 * 
	 * Returns a confidence value that this location falls within this boundary
	 * 
	 */
	public static String getUserBoundaryConfidence(int i, GTXOutput mo) {
		return mo.userBoundConfidence != null && mo.userBoundConfidence.length > i ? mo.userBoundConfidence[i] : null;
	}

	/**
	 * SPD Sales Tax Rate
	 * 
	 */
	public static String getSalesTaxRate(int i, GTXOutput mo) {
		// Null unless both the tax rate information and its rate array hold an entry at index i.
		return mo.taxRateInfo != null
				&& mo.taxRateInfo.salesTaxRateSPD != null
				&& mo.taxRateInfo.salesTaxRateSPD.length > i ? mo.taxRateInfo.salesTaxRateSPD[i] : null;
	}

	/**
	 * SPD Use Tax Rate
	 * 
	 */
	public static String getUseTaxRate(int i, GTXOutput mo) {
		return mo.taxRateInfo != null
				&& mo.taxRateInfo.useTaxRateSPD != null
				&& mo.taxRateInfo.useTaxRateSPD.length > i ? mo.taxRateInfo.useTaxRateSPD[i] : null;
	}

	/**
	 * State ID
	 * 
	 * Returns the SPD use tax rate value.
	 * 
	 */
	public static String getStateID(int i, GTXOutput mo) {
		return mo.taxRateInfo != null
				&& mo.taxRateInfo.useTaxRateSPD != null
				&& mo.taxRateInfo.useTaxRateSPD.length > i ? mo.taxRateInfo.useTaxRateSPD[i] : null;
	}

	/**
	 * SPDs and IPDs are both read from mo.spd. When both are requested, the first district code
	 * decides: more than three characters keeps SPDs, otherwise IPDs. The choice is written back
	 * to options, so it also holds for later rows using the same options. With no districts both
	 * stay on.
	 */
	private void setTaxDistrictFields(GeoTaxOptions options, GTXOutput mo,
			GeoTaxOutput output) {
		// SPDs and IPDs share the same district records; the district code length decides which one they are
		if (options.outputSPDs && options.outputIPDs && mo.nNumSPD > 0) {
			if (mo.spd[0].szDistrictCode.length() > 3) {
				options.outputIPDs = false;
			} else {
				options.outputSPDs = false;
			}
		}

		if (options.outputSPDs) {
			output.spds = newSPDs(options, mo);
		}

		if (options.outputIPDs) {
			output.ipds = newIPDs(options, mo);
		}

		if (options.outputPTDs) {
			output.ptds = newPTDs(options, mo);
		}

		if (options.outputPAYs) {
			output.pays = newPAYs(options, mo);
		}
	}

	/**
	 * Writes entries 0 to nNumSPD - 1, so the district arrays must hold at least that many. The
	 * getters give null for an index past the end of mo.spd. Sales and use rates are added only
	 * when the tax rate key is not 'N'.
	 */
	private SpecialPurposeTaxDistricts newSPDs(GeoTaxOptions options, GTXOutput mo) {
		SpecialPurposeTaxDistricts spds = new SpecialPurposeTaxDistricts();
		spds.szNumberSPDs = mo.szNumSPD;
		spds.nNumberSPDs = mo.nNumSPD;
		for (int i = 0; i < mo.nNumSPD; i++) {
			spds.districtCode[i] = getSPDDistrictCode(i, mo);
			spds.districtName[i] = getSPDDistrictName(i, mo);
			spds.versionDate[i] = getSPDVersionDate(i, mo);
			spds.effectiveDate[i] = getSPDEffectiveDate(i, mo);
			spds.compiledDate[i] = getSPDCompiledDate(i, mo);
			spds.districtNumber[i] = getSPDDistrictNumber(i, mo);
			spds.updateDate[i] = getSPDUpdateDate(i, mo);
			spds.boundaryBufferBufferRelation[i] = getSPDBoundaryBufferBufferRelation(i, mo);
			spds.boundaryBufferDistanceToBorder[i] = getSPDBoundaryBufferDistanceToBorder(i, options, mo);
			spds.boundaryConfidence[i] = getBoundaryConfidence(i, mo);
			spds.stateID[i] = getSPDDistrictID(i, mo);
		}

		if (options.taxRateKey != 'N') {
			spds.enableTaxRates = true;
			for (int i = 0; i < mo.nNumSPD; i++) {
				spds.salesTaxRate[i] = getSalesTaxRate(i, mo);
				spds.useTaxRate[i] = getUseTaxRate(i, mo);
			}
		}

		return spds;
	}

	/**
	 * Number of SPDs
	 * 
	 */
	public static String getNumSPD(GTXOutput mo) {
		return mo.szNumSPD;
	}

	/**
	 * SPD's District ID
	 * 
	 */
	public static String getSPDDistrictID(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictId : null;
	}

	/**
	 * SPD's Supplemental District ID
	 * 
	 */
	public static String getSPDSupplementalDistrictID(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictIdSupp : null;
	}

	/**
	 * SPD's District Code
	 * 
	 */
	public static String getSPDDistrictCode(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictCode : null;
	}

	/**
	 * SPD's District Name
	 * 
	 */
	public static String getSPDDistrictName(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictName : null;
	}

	/**
	 * SPD's Version Date
	 * 
	 */
	public static String getSPDVersionDate(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szVersionDate : null;
	}

	/**
	 * SPD's Effective Date
	 * 
	 */
	public static String getSPDEffectiveDate(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szEffectiveDate : null;
	}

	/**
	 * SPD's Compiled Date
	 * 
	 */
	public static String getSPDCompiledDate(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szCompiledDate : null;
	}

	/**
	 * SPD's District Nbr
	 * 
	 */
	public static String getSPDDistrictNumber(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictNum : null;
	}

	/**
	 * SPD's District Type
	 * 
	 */
	public static String getSPDDistrictType(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictType : null;
	}

	/**
	 * SPD's Update Date
	 * 
	 */
	public static String getSPDUpdateDate(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szUpdateDate : null;
	}

	/**
	 * SPD's Boundary Buffer Relation
	 * 
	 * Buffer relation code of the district.
	 * 
	 */
	public static String getSPDBoundaryBufferBufferRelation(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? String.valueOf(mo.spd[i].cBuffRetCode) : null;
	}

	/**
	 * SPD's Boundary Buffer Distance to Border
	 * 
	 * Distance from the point to the district border, converted to feet.
	 * 
	 */
	public static String getSPDBoundaryBufferDistanceToBorder(int i, GeoTaxOptions options, GTXOutput mo) {
		// The assert is checked only when assertions are enabled. The raw distance is in
		// options.distanceUnits, and the result is whole feet.
		String result = null;
		if (mo.spd != null && mo.spd.length > i) {
			String distance = mo.spd[i].szBuffDist;
			assert DistanceConvert.isValidDistance(distance);

			// Convert from the configured distance units to feet
			result = Integer.toString(DistanceConvert.convertDistanceToFeet(options.distanceUnits, distance));
		}
		return result;
	}

	/**
	 * Unlike the SPD getters, the IPD fields are read from mo.ipd without a length check. mo.ipd
	 * must therefore hold at least nNumSPD entries, each with GeoTaxConstants.IPD_RATES.length
	 * rates.
	 */
	private InsurancePremiumTaxDistricts newIPDs(GeoTaxOptions options,
			GTXOutput mo) {
		InsurancePremiumTaxDistricts ipds = new InsurancePremiumTaxDistricts();
		ipds.szNumberIPDs = mo.szNumSPD;
		ipds.nNumberIPDs = mo.nNumSPD;
		for (int i = 0; i < mo.nNumSPD; i++) {
			ipds.districtID[i] = getSPDDistrictID(i, mo);
			ipds.districtName[i] = getSPDDistrictName(i, mo);
			ipds.versionDate[i] = getSPDVersionDate(i, mo);
			ipds.districtType[i] = getSPDDistrictType(i, mo);
			ipds.updateDate[i] = getSPDUpdateDate(i, mo);
			ipds.boundaryBufferBufferRelation[i] = getSPDBoundaryBufferBufferRelation(
					i, mo);
			ipds.boundaryBufferDistanceToBorder[i] = getSPDBoundaryBufferDistanceToBorder(
					i, options, mo);
			ipds.notes[i] = mo.ipd[i].szIPDNotes;
			ipds.changeDate[i] = mo.ipd[i].szIPDChangeDate;
			ipds.effectiveDate[i] = mo.ipd[i].szIPDEffDate;
			ipds.expirationDate[i] = mo.ipd[i].szIPDExpDate;
			ipds.boundaryConfidence[i] = getBoundaryConfidence(i, mo);
			for (int j = 0; j < GeoTaxConstants.IPD_RATES.length; j++) {
				ipds.rateRate[i][j] = mo.ipd[i].ipdRates[j].szIPDRate;
				ipds.rateFlag[i][j] = String
						.valueOf(mo.ipd[i].ipdRates[j].cIPDRateFormat);
			}
		}
		return ipds;
	}

	/**
	 * Property tax districts reuse the SPD count and records; the supplemental district ID serves
	 * as the jurisdiction ID.
	 */
	private PropertyTaxDistricts newPTDs(GeoTaxOptions options, GTXOutput mo) {
		PropertyTaxDistricts ptds = new PropertyTaxDistricts();
		ptds.szNumberPTDs = mo.szNumSPD;
		ptds.nNumberPTDs = mo.nNumSPD;
		for (int i = 0; i < mo.nNumSPD; i++) {
			ptds.districtID[i] = getSPDDistrictID(i, mo);
			ptds.districtName[i] = getSPDDistrictName(i, mo);
			ptds.jurisdictionId[i] = getSPDSupplementalDistrictID(i, mo);
			ptds.districtType[i] = getSPDDistrictType(i, mo);
			ptds.updateDate[i] = getSPDUpdateDate(i, mo);
			ptds.boundaryBufferBufferRelation[i] = getSPDBoundaryBufferBufferRelation(
					i, mo);
			ptds.boundaryBufferDistanceToBorder[i] = getSPDBoundaryBufferDistanceToBorder(
					i, options, mo);
			ptds.boundaryConfidence[i] = getBoundaryConfidence(i, mo);
		}
		return ptds;
	}

	/**
	 * Payroll districts reuse the SPD count and records. The four tax flags come from positions 0
	 * to 3 of szDistrictFlags.
	 */
	private PayrollTaxDistricts newPAYs(GeoTaxOptions options, GTXOutput mo) {
		PayrollTaxDistricts pays = new PayrollTaxDistricts();
		pays.szNumberPAYs = mo.szNumSPD;
		pays.nNumberPAYs = mo.nNumSPD;
		for (int i = 0; i < mo.nNumSPD; i++) {
			pays.districtID[i] = getSPDDistrictID(i, mo);
			pays.districtName[i] = getSPDDistrictName(i, mo);
			pays.id[i] = getSPDSupplementalDistrictID(i, mo);
			pays.muniIncome[i] = getPAYMunicipalIncomeTax(i, mo);
			pays.muniEMS[i] = getPAYMunicipalEMSTax(i, mo);
			pays.schoolIncome[i] = getPAYSchoolDistrictIncomeTax(i, mo);
			pays.schoolEMS[i] = getPAYSchoolDistrictEMSTax(i, mo);
			pays.districtType[i] = getSPDDistrictType(i, mo);
			pays.updateDate[i] = getSPDUpdateDate(i, mo);
			pays.boundaryBufferBufferRelation[i] = getSPDBoundaryBufferBufferRelation(
					i, mo);
			pays.boundaryBufferDistanceToBorder[i] = getSPDBoundaryBufferDistanceToBorder(
					i, options, mo);
			pays.boundaryConfidence[i] = getBoundaryConfidence(i, mo);
		}
		return pays;
	}

	/**
	 * PAY Municipal Income Tax
	 * 
	 * First character of the district flags.
	 * 
	 */
	public static String getPAYMunicipalIncomeTax(int i, GTXOutput mo) {
		// Each of the four flag getters needs szDistrictFlags long enough for its position. A
		// shorter or null value throws rather than returning null.
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictFlags.substring(0, 1) : null;
	}

	/**
	 * PAY Municipal EMS Tax
	 * 
	 * Second character of the district flags.
	 * 
	 */
	public static String getPAYMunicipalEMSTax(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictFlags.substring(1, 2) : null;
	}

	/**
	 * PAY School District Income Tax
	 * 
	 * Third character of the district flags.
	 * 
	 */
	public static String getPAYSchoolDistrictIncomeTax(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictFlags.substring(2, 3) : null;
	}

	/**
	 * PAY School District EMS Tax
	 * 
	 * Fourth character of the district flags.
	 * 
	 */
	public static String getPAYSchoolDistrictEMSTax(int i, GTXOutput mo) {
		return mo.spd != null && mo.spd.length > i ? mo.spd[i].szDistrictFlags.substring(3, 4) : null;
	}

	/**
	 * Writes entries 0 to nNumUser - 1; the getters give null past the end of mo.user. User
	 * boundary distances pass through without the unit conversion applied to SPD distances.
	 */
	private UserBoundaries newUserBoundaries(GTXOutput mo) {
		UserBoundaries user = new UserBoundaries();
		user.szNumberUserBoundaries = mo.szNumUser;
		user.nNumberUserBoundaries = mo.nNumUser;
		for (int i = 0; i < mo.nNumUser; i++) {
			user.districtID[i] = getUserBoundaryDistrictID(i, mo);
			user.supplementalDistrictID[i] = getUserBoundarySupplementalDistrictID(i, mo);
			user.districtDescription[i] = getUserBoundaryDistrictDescription(i, mo);
			user.bufferRelation[i] = getUserBoundaryBufferRelation(i, mo);
			user.distanceToBorder[i] = getUserBoundaryDistanceToBorder(i, mo);
		}
		return user;
	}

	/**
	 * Number of user boundaries returned
	 * 
	 */
	public static String getNumUser(GTXOutput mo) {
		return mo.szNumUser;
	}

	/**
	 * User Boundary District ID
	 * 
	 */
	public static String getUserBoundaryDistrictID(int i, GTXOutput mo) {
		return mo.user != null && mo.user.length > i ? mo.user[i].szUserDistID : null;
	}

	/**
	 * User Boundary Supplemental District ID
	 * 
	 */
	public static String getUserBoundarySupplementalDistrictID(int i, GTXOutput mo) {
		return mo.user != null && mo.user.length > i ? mo.user[i].szUserDistIDSupp : null;
	}

	/**
	 * User Boundary District Description
	 * 
	 */
	public static String getUserBoundaryDistrictDescription(int i, GTXOutput mo) {
		return mo.user != null && mo.user.length > i ? mo.user[i].szUserDistDesc : null;
	}

	/**
	 * User Boundary Buffer Relation Code
	 * 
	 */
	public static String getUserBoundaryBufferRelation(int i, GTXOutput mo) {
		return mo.user != null && mo.user.length > i ? String.valueOf(mo.user[i].cUserBuffRetCode) : null;
	}

	/**
	 * User Boundary Distance to Border
	 * 
	 */
	public static String getUserBoundaryDistanceToBorder(int i, GTXOutput mo) {
		return mo.user != null && mo.user.length > i ? mo.user[i].szUserBuffDist : null;
	}

	/**
	 * The flag for code i is character i of szPTCFlags, so szPTCFlags needs at least nNumPTC
	 * characters. With assertions enabled, nNumPTC must not exceed 6.
	 */
	private PayrollSystemTaxCodes newPTCs(GTXOutput mo) {
		PayrollSystemTaxCodes ptcs = new PayrollSystemTaxCodes();
		ptcs.cPTCRC = getPTCMatchCode(mo);
		ptcs.szNumberPTCs = mo.szNumPTC;
		ptcs.nNumberPTCs = mo.nNumPTC;
		ptcs.stateCounty = mo.szStateCntyName;
		for (int i = 0; i < mo.nNumPTC; i++) {
			ptcs.payrollCode[i] = getPTCPayrollCode(i, mo);
			ptcs.payrollDescription[i] = getPTCPayrollDescription(i, mo);
			ptcs.payrollFlag[i] = getPTCPayrollFlag(i, mo);
		}
		return ptcs;
	}

	/**
	 * Payroll Tax Code Match Code
	 * 
	 */
	public static String getPTCMatchCode(GTXOutput mo) {
		return String.valueOf(mo.cPTCRC);
	}

	/**
	 * Tax Codes Returned Nbr
	 * 
	 * Number of tax codes returned
	 * 
	 */
	public static String getNumPTC(GTXOutput mo) {
		return mo.szNumPTC;
	}

	/**
	 * State/County Name
	 */
	public static String getStateCounty(GTXOutput mo) {
		return mo.szStateCntyName;
	}

	/**
	 * Payroll Tax District Code
	 * 
	 */
	public static String getPTCPayrollCode(int i, GTXOutput mo) {
		return mo.ptc != null && mo.ptc.length > i ? mo.ptc[i].szPTCCode : null;
	}

	/**
	 * Payroll Tax District Description
	 * 
	 */
	public static String getPTCPayrollDescription(int i, GTXOutput mo) {
		return mo.ptc != null && mo.ptc.length > i ? mo.ptc[i].szPTCName : null;
	}

	/**
	 * Payroll Tax Types Flags
	 * 
	 * Returns the i-th character of the payroll tax flags.
	 * 
	 */
	public static String getPTCPayrollFlag(int i, GTXOutput mo) {
		// One flag character per tax code index, for indexes 0 to 5.
		assert i >= 0 && i < 6;
		return Character.toString(mo.szPTCFlags.charAt(i));
	}

	/**
	 * Abend and warning fields are copied for every row, failed or not.
	 */
	private GTX newGTX(GTXOutput mo) {
		GTX gtx = new GTX();
		gtx.szAbendRC = mo.szAbendRC;
		gtx.szAbendTxt = mo.szAbendTxt;
		gtx.szWarnRC = mo.szWarnRC;
		gtx.szWarnTxt = mo.szWarnTxt;
		return gtx;
	}

	/**
	 * Abend Code
	 * 
	 * Return code indicates an abend error condition
	 * 
	 */
	public static String getTaxErrorCode(GTXOutput mo) {
		return mo.szAbendRC;
	}

	/**
	 * Abend Description
	 * 
	 * Description of abend error condition
	 * 
	 */
	public static String getTaxErrorDescription(GTXOutput mo) {
		return mo.szAbendTxt;
	}

	/**
	 * Warning Code
	 * 
	 * Return code indicating a warning condition
	 * 
	 */
	public static String getTaxWarnCode(GTXOutput mo) {
		return mo.szWarnRC;
	}

	/**
	 * Warning Description
	 * 
	 * Description of warning condition
	 * 
	 */
	public static String getTaxWarnDescription(GTXOutput mo) {
		return mo.szWarnTxt;
	}

	/**
	 * Address Match Code
	 * 
	 */
	public static String getAMMatchCode(GTXOutput mo) {
		return mo.szAMMatchCode;
	}

	/**
	 * Address Location Code
	 * 
	 */
	public static String getAMLocationCode(GTXOutput mo) {
		return mo.szAMLocationCode;
	}

	/**
	 * Address Line 1
	 * 
	 */
	public static String getAMAddressLine1(GTXOutput mo) {
		return mo.szAMAddrLine1;
	}

	/**
	 * Address Line 2
	 * 
	 */
	public static String getAMAddressLine2(GTXOutput mo) {
		return mo.szAMAddrLine2;
	}

	/**
	 * Last Line
	 * 
	 */
	public static String getAMLastLine(GTXOutput mo) {
		return mo.szAMLastLine;
	}

	/**
	 * Urbanization Name
	 * 
	 */
	public static String getAMUrbanizationName(GTXOutput mo) {
		return mo.szAMUrbanization;
	}

	/**
	 * City Name
	 * 
	 */
	public static String getAMCityName(GTXOutput mo) {
		return mo.szAMCity;
	}

	/**
	 * State Abbreviation
	 * 
	 */
	public static String getAMStateAbbreviation(GTXOutput mo) {
		return mo.szAMStateAbbr;
	}

	/**
	 * ZIP Code
	 * 
	 */
	public static String getAMZIPCode(GTXOutput mo) {
		return mo.szAMZIP;
	}

	/**
	 * ZIP+4 Extension
	 * 
	 */
	public static String getAMZIP4Ext(GTXOutput mo) {
		return mo.szAMZIP4;
	}

	/**
	 * House Number
	 * 
	 */
	public static String getAMHouseNumber(GTXOutput mo) {
		return mo.szAMHouseNum;
	}

	/**
	 * Predirectional
	 * 
	 */
	public static String getAMPredirectional(GTXOutput mo) {
		return mo.szAMPreDir;
	}

	/**
	 * Street Name
	 * 
	 */
	public static String getAMStreetName(GTXOutput mo) {
		return mo.szAMStreetName;
	}

	/**
	 * Street Suffix
	 * 
	 */
	public static String getAMStreetType(GTXOutput mo) {
		return mo.szAMStreetType;
	}

	/**
	 * Postdirectional
	 * 
	 */
	public static String getAMPostdirectional(GTXOutput mo) {
		return mo.szAMPostDir;
	}

	/**
	 * Unit Number
	 * 
	 */
	public static String getAMUnitNumber(GTXOutput mo) {
		return mo.szAMUnitNum;
	}

	/**
	 * Unit Type
	 * 
	 */
	public static String getAMUnitType(GTXOutput mo) {
		return mo.szAMUnitType;
	}

	/**
	 * Data Version
	 * 
	 */
	public static String getAMDataVersion(GTXOutput mo) {
		return mo.szAMDataVersion;
	}

	/**
	 * Software Version
	 * 
	 */
	public static String getAMSoftwareVersion(GTXOutput mo) {
		return mo.szAMSWVersion;
	}

	/**
	 * Firm Name
	 * 
	 */
	public static String getAMFirmName(GTXOutput mo) {
		return mo.szAMFirmName;
	}

	/**
	 * Number Of Candidates
	 * 
	 */
	public static String getAMNumCandidates(GTXOutput mo) {
		return Character.toString(mo.cNumMultiple);
	}

	/**
	 * Data Type Name
	 * 
	 */
	public static String getAMDataTypeName(GTXOutput mo) {
		return mo.getDataTypeName();
	}
}
