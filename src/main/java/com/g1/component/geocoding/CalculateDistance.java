/*
 * Declares a distance-calculation contract plus the helpers that turn its raw inputs into holder
 * objects. Options reads the return units and coordinate format from a factory-options map,
 * falling back to miles and the PreZero format. Input pulls two points, each with latitude,
 * longitude and their directionals, out of a DataMap by fixed keys into LatitudeLongitude holders.
 */
package com.g1.component.geocoding;

import com.g1.dcg.component.ComponentException;
import com.g1.dcg.stage.DataMap;

import java.util.Map;

public interface CalculateDistance {

    /**
     * Calculate distance.
     *
     * @param factoryOptions the factory options
     * @param dataMap        the data map
     * @return the data map
     * @throws ComponentException the component exception
     */
    public DataMap calculateDistance(Map factoryOptions, DataMap dataMap) throws ComponentException;

    class Options {

        /**
         * The Return units.
         */
        public String returnUnits = CalculateDistanceConstants.MILES;

        /**
         * The Lat long format.
         */
        public String latLongFormat = CalculateDistanceConstants.FORMAT_A;


        /**
         * Instantiates a new Options.
         *
         * @param options the options
         */
        public Options(Map options) {
            // Only a non-null entry overrides the default; a present value is cast to String, so a
            // value of another type throws ClassCastException.
            if (options.get(CalculateDistanceConstants.RETURN_UNITS) != null)
                returnUnits = (String) options.get(CalculateDistanceConstants.RETURN_UNITS);
            if (options.get(CalculateDistanceConstants.LAT_LONG_FORMAT) != null)
                latLongFormat = (String) options.get(CalculateDistanceConstants.LAT_LONG_FORMAT);
        }
    }

    class Input {
        public LatitudeLongitude latLong1 = new LatitudeLongitude();
        public LatitudeLongitude latLong2 = new LatitudeLongitude();

        /**
         * A missing key leaves the matching field null; nothing is parsed or checked here, so each
         * part stays the raw string found in the map.
         */
        public Input(DataMap dataMap) {
            latLong1.Latitude = (String) dataMap.get(CalculateDistanceConstants.FIRST_LATITUDE);
            latLong1.LatitudeDirectional = (String) dataMap.get(CalculateDistanceConstants.FIRST_LATITUDE_DIRECTIONAL);
            latLong1.Longitude = (String) dataMap.get(CalculateDistanceConstants.FIRST_LONGITUDE);
            latLong1.LongitudeDirectional = (String) dataMap.get(CalculateDistanceConstants.FIRST_LONGITUDE_DIRECTIONAL);
            latLong2.Latitude = (String) dataMap.get(CalculateDistanceConstants.SECOND_LATITUDE);
            latLong2.LatitudeDirectional = (String) dataMap.get(CalculateDistanceConstants.SECOND_LATITUDE_DIRECTIONAL);
            latLong2.Longitude = (String) dataMap.get(CalculateDistanceConstants.SECOND_LONGITUDE);
            latLong2.LongitudeDirectional = (String) dataMap.get(CalculateDistanceConstants.SECOND_LONGITUDE_DIRECTIONAL);
        }
    }

    /**
     * Plain holder for one point; all four parts are unparsed strings, filled by Input.
     */
    class LatitudeLongitude {
        public String Latitude;
        public String LatitudeDirectional;
        public String Longitude;
        public String LongitudeDirectional;
    }

}
