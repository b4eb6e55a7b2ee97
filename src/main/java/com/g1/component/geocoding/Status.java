package com.g1.component.geocoding;

import java.util.Map;

/**
 * This class simply acts as a common place for storage of output status
 * from the geographic matching.
 */
public class Status
{
	/**
	 * These are the keys fillDataMap writes under. The code and description keys are dotted names
	 * under Status.
	 */
	public static final String STATUS = "Status";
	public static final String STATUS_CODE = "Status.Code";
	public static final String STATUS_DESCRIPTION = "Status.Description";
	public static final String CONFIDENCE = "Confidence";
	
	/**
     * The code corresponding to the status.
     */
	public String status;
	
	/**
     * The error code associated with a problem, if any.
     */
	public String statusCode; 
	
	/**
     * A textual description associated with a problem, if any.
     */
	public String statusDescription;
	
	/**
     * The confidence level of the matching.
     */
	public String confidence;
	
	/**
     * Fill the fields of the status into the specified map.
     * 
     * @param map The field of the status are added to this map.
     */
	public void fillDataMap( Map<String,String> map )
	{
		// All four keys are written even when a field is null, which replaces any earlier value
		// under the same key.
		map.put( STATUS, status );
		map.put( STATUS_CODE, statusCode );
		map.put( STATUS_DESCRIPTION, statusDescription );
		map.put( CONFIDENCE, confidence );
	}
}
