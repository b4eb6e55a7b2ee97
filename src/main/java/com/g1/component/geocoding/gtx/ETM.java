package com.g1.component.geocoding.gtx;

import com.g1.dcg.component.Expirable;
import com.g1.dcg.component.VersionInfo;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Enterprise Tax Engine interface .
 * <p>
 * This is the entry point used to call Enterprise Tax functions.
 *
 */
public interface ETM extends Expirable{
	/**
	 * Implementations also carry the Expirable contract. Failures surface as GTXException, or as
	 * RemoteException when called over RMI.
	 */
	public long gtxMatchAddress(byte buf_in [], byte buf_out [], long lLength) throws GTXException, RemoteException;
	public Map<String, String> getVersionInfoMap (); 
	public VersionInfo getVersionInfo (); 
}
