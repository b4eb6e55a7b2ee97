/*
 * Runs address records from a stage input port through a borrowed ETM engine and writes the
 * enriched records to the output port. execute checks the GSL feature and borrows the ETM instance
 * named by the Database.GTX option. It then calls assignGeoTaxInfo for each record, which builds
 * the request bytes, calls gtxMatchAddress and writes results back into the same DataMap. When
 * multimatch option A meets match code E023, each candidate is matched again and emitted as its
 * own cloned record. The borrowed instance is handed back in the finally block.
 */
package com.g1.component.geocoding.gtx;

import com.g1.cdq.util.StringUtil;
import com.g1.component.geocoding.GeoTaxOptions;
import com.g1.component.geocoding.GeoTaxOutput;
import com.g1.component.geocoding.StandardAddress;
import com.g1.component.geocoding.gtx.jni.GTXOutput;
import com.g1.dcg.component.ComponentException;
import com.g1.dcg.component.remote.MultiInstanceRemoteComponentManager;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.Initializable;
import com.g1.dcg.stage.InputPort;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.OutputPort;
import com.g1.dcg.stage.Report;
import com.g1.dcg.stage.Stage;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageException;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Stage implementation which acts as a bridge between a entities of type DataMap and the Enterprise Tax Engine.
 *
 */
public class GTXAdapter implements Stage, Initializable {
	/**
	 * With g1.server.modules.dir unset, java.io.File ignores the null parent, and this becomes the
	 * relative path gtx.
	 */
	private File modulesDir = new File(System.getProperty("g1.server.modules.dir"),"gtx");
	private File confDir = new File(modulesDir, "conf");

	private ETM etm;
	private GTXConfig config;
	private static final String FEATURE_CODE = "GSL";
	/**
	 * Shared across all instances and incremented only while debug logging is on, so it counts
	 * logged calls, not all calls.
	 */
	private static int dbgcount = 0;

	private static final Log log = LogFactory.getLog(GTXAdapter.class);

	private MultiInstanceRemoteComponentManager remoteBeanManager;

	public void setETM(ETM etm) {
		this.etm = etm;
	}
	
	public ETM getETM() {
		return this.etm;
	}

	public void setRemoteComponentManager(MultiInstanceRemoteComponentManager remoteBeanManager) {
		this.remoteBeanManager = remoteBeanManager;
	}
	
	public void initialize() {
	}

	/**
	 * Any config set here is replaced at the start of every execute run by a new GTXConfig.
	 */
	protected void configure(GTXConfig config) {
		this.config = config;
	}
	
	public void execute(StageContext ctx) throws StageException {

		if (log.isDebugEnabled()) {
			log.debug("execute() called: " + ctx);
		}

		License license = (License) ctx.getInterface(License.class);
		license.check(FEATURE_CODE); // Throw if not licensed

		String configName = null;
		etm = null; // nothing borrowed yet, so nothing to give back
		try {

			long startTimeInMillis = System.currentTimeMillis();

			Map options = ctx.getOptions();
			InputPort inputPort = ctx.getInputPort(0);
			OutputPort outputPort = ctx.getOutputPort(0);
			
			GeoTaxOptions varOptions = new GeoTaxOptions(options);
			
			// borrow the correct instance of ETM from the remote bean manager
			configName = (String)options.get("Database.GTX");
			etm = (ETM)remoteBeanManager.borrowComponent("Enterprise Tax", configName);
			
			config = new GTXConfig();

			Report reportInterface = (Report)ctx.getInterface(Report.class);
			boolean reportActive = isReportActive(reportInterface);
			GTXReporter gtxReporter = null;
			if (reportActive) {
				gtxReporter = new GTXReporter(varOptions,etm.getVersionInfoMap());
			}
			
			GTXMatchInput matchInput = new GTXMatchInput(config);
			GTXMatchOutput matchOutput = new GTXMatchOutput(config);
			
			// One output buffer, sized by GTXOutput.getSizeof, is reused for every record and
			// candidate; each match call writes into it afresh.
			byte[] bytes = new byte[GTXOutput.getSizeof()];
			
			DataMap input;
			while ((input = inputPort.read()) != null) {
				// call GTX
				GTXOutput gtxOutput = assignGeoTaxInfo(varOptions,input,matchInput,matchOutput,bytes);

				// multimatchresolution
				if (varOptions.gsMultimatchOpt == 'A') {
					
					// If either field comes back null, the resulting NullPointerException is
					// rethrown by the outer catch as a StageException.
					if (input.get("AddressMatch.MatchCode").equals("E023")) {
						char numCandidates = '1';
						String numCandidatesRaw = (String) input.get("AddressMatch.NumCandidates");
						// Only a single digit is accepted; anything else keeps the default of one
						// candidate, and 0 is raised to 1. For example "3" gives an array of 3,
						// with candidates '1' to '3' stored at indices 0 to 2.
						if (numCandidatesRaw.length() == 1 && Character.isDigit(numCandidatesRaw.charAt(0))) {
							numCandidates = numCandidatesRaw.charAt(0);
							
							if (numCandidates < '1') {
								numCandidates = '1';
							}
						}

						DataMap[] multiMatchMap = new DataMap[numCandidates - '0'];

						for (char cand = '1'; cand <= numCandidates; cand++) {

							// call GTX
							matchInput.setCandidateNum(cand);
							gtxOutput = assignGeoTaxInfo(varOptions,input,matchInput,matchOutput,bytes);

							int candIndex = cand - '0' - 1;
							// Each candidate's result is captured by cloning the input, because
							// the next call overwrites the same DataMap; the original record
							// itself is not written in this branch.
							multiMatchMap[candIndex] = (DataMap) input.clone();
							outputPort.write(multiMatchMap[candIndex]);
						}

						// set candidate number back to blank
						matchInput.setCandidateNum(' ');
					} else {
						outputPort.write(input);
					}
				} else {
					outputPort.write(input);
				}								

				// Counted once per input record, however many candidate records were written.
				license.increment("GSL");

				if (reportActive) {
					assert gtxReporter != null;
					// Uses the last gtxOutput, which for a multimatch record belongs to the final
					// candidate.
					gtxReporter.calculateReport(matchInput.mi,gtxOutput);
				}
			} 

			if (reportActive) {
				long endTimeInMillis = System.currentTimeMillis();
				assert gtxReporter != null;
				gtxReporter.storeData(reportInterface,startTimeInMillis,endTimeInMillis);						
			}
		} catch (Exception e) {
			throw new StageException(e);
		} finally {
			// return the instance back to the remote bean manager
			remoteBeanManager.returnComponent(configName, etm);
		}
	}

	private static boolean isReportActive(Report reportInterface) {
		return reportInterface.isTableActive("GEOTAX_SUMMARY2");
	}


	/**
	 * Call GTX to assign tax information.
	 * 
	 * @param input DataMap that receives the tax information.
	 */
	public GTXOutput assignGeoTaxInfo(
			GeoTaxOptions varOptions,
			DataMap input,
			GTXMatchInput matchInput,
			GTXMatchOutput matchOutput,
			byte[] bytes) throws ComponentException, RemoteException {

		try {
			// set charset
			String charset = "US-ASCII";

			// set match input
			StandardAddress address = new StandardAddress(input, false);
			address.postalCode = StringUtil.stripNonNumeric(address.postalCode);

			// call GTX
			etm.gtxMatchAddress(matchInput.toBytes(varOptions, input, address), bytes, 0);
			// Results are written into the shared buffer and decoded here as US-ASCII.
			GTXOutput gtxOutput = new GTXOutput(bytes, charset);

			GeoTaxOutput output = matchOutput.getOutput(varOptions, address, gtxOutput);
			// assign output
			output.fillDataMap(input, varOptions.outputFieldNames, gtxOutput, varOptions);

			if (log.isDebugEnabled()) {
				log.debug("assignGeoTaxInfo: after assignGeoTaxInfo, count = "
						+ dbgcount++ + ":  " + input);
			}
			
			return gtxOutput;
		} catch (Exception e) {
			// Every failure, including RemoteException from the engine, is wrapped in
			// ComponentException, so the declared RemoteException never escapes directly.
			throw new ComponentException(e);
		}
	}
}
