/*
 * Runs a pipeline stage that reads rows from input port 0, matches each one with the lat/lon input
 * option switched on through a matcher component borrowed from the remote manager, writes the
 * enriched row to output port 0 and counts it against a license feature. execute borrows the
 * component named by the "Database.GTX" option and builds one match input, one match output and
 * one result buffer that are reused for every row. assignGeoTaxInfo does the per-row work and
 * fills the row's map in place. The borrowed component is handed back in finally, whether the run
 * succeeds or fails.
 */
package com.g1.component.geocoding.gtx;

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
 *  GTX latlon adapter.
 */

public class GTXLatLonAdapter implements Stage, Initializable {

    ///////////////////////////////////////////////////////////////////

    private File modulesDir = new File(System.getProperty("g1.server.modules.dir"), "gtx");

    private File confDir = new File(modulesDir, "conf");

    /**
     * Set on each execute run from the manager and read by assignGeoTaxInfo, so that method only
     * works while a run holds a component.
     */
    private ETM etm;

    private GTXConfig config;

    /**
     * Checked once per run and incremented once for each written row.
     */
    private static final String FEATURE_CODE = "GSL";

    /**
     * Gets its logger under the GTXAdapter class name, so its messages show up in that category.
     */
    private static final Log log = LogFactory.getLog(GTXAdapter.class);

    /**
     * Must be set before execute, which dereferences it in both the try block and finally.
     */
    private MultiInstanceRemoteComponentManager remoteBeanManager;

    ///////////////////////////////////////////////////////////////////

    public void setETM(ETM gtxETM) {
        etm = gtxETM;
    }

    public ETM getETM() {
        return etm;
    }

    public void setRemoteComponentManager(MultiInstanceRemoteComponentManager manager) {
        this.remoteBeanManager = manager;
    }

    public void initialize() {
    }

    /**
     * execute replaces this value with a new GTXConfig on every run.
     */
    protected void configure(GTXConfig config) {
        this.config = config;
    }

    public void execute(StageContext ctx) throws StageException {
        if (log.isDebugEnabled())
            log.debug("execute() called: " + ctx);

        // Runs outside the try, so anything it throws is not wrapped in StageException and no
        // return is attempted.
        License lic = (License) ctx.getInterface(License.class);
        lic.check(FEATURE_CODE);
        String configName = null;
        etm = null; // nothing borrowed yet, so nothing to give back
        try {
            long stageStartTimeInMillis = System.currentTimeMillis();

            Map options = ctx.getOptions();

            InputPort input = ctx.getInputPort(0);
            OutputPort output = ctx.getOutputPort(0);
            GeoTaxOptions geoTaxOptions = new GeoTaxOptions(options);
            // Forces lat/lon input whatever the stage options say.
            geoTaxOptions.useLatLonInput(true);
            configName = (String) options.get("Database.GTX");

            // Must be paired with returnComponent under the same configName, which finally does.
            etm = (ETM) remoteBeanManager.borrowComponent("Enterprise Tax", configName);

            config = new GTXConfig();

            Report reportInterface = (Report) ctx.getInterface(Report.class);
            boolean reporting = isReportActive(reportInterface);
            GTXReporter reporter = null;
            if (reporting) {
                // Version info is taken once per run, not once per row.
                reporter = new GTXReporter(geoTaxOptions, etm.getVersionInfoMap());
            }
            GTXMatchInput gtxMatchInput = new GTXMatchInput(config);
            GTXMatchOutput gtxMatchOutput = new GTXMatchOutput(config);
            //resbuf is a byte buffer used to hold the matcher output.
            byte[] resbuf = new byte[GTXOutput.getSizeof()];
            DataMap rowData;
            GTXOutput gtxOutputFields;
            while (true) {
                // A null read means end of input and ends the loop.
                rowData = input.read();
                if (rowData == null)
                    break;
                gtxOutputFields = assignGeoTaxInfo(geoTaxOptions, rowData, gtxMatchInput, gtxMatchOutput, resbuf);
                // Writes the same map that assignGeoTaxInfo just filled in place.
                output.write(rowData);
                // Three rows written give three increments.
                lic.increment(FEATURE_CODE);

                if (reporting) {
                    assert reporter != null;
                    // mi still holds the fields that toBytes set for this row.
                    reporter.calculateReport(gtxMatchInput.mi, gtxOutputFields);
                }
            }
            if (reporting) {
                long stageEndTimeInMillis = System.currentTimeMillis();
                assert reporter != null;
                // The start time was taken before the borrow, so the stored span includes it.
                reporter.storeData(reportInterface, stageStartTimeInMillis, stageEndTimeInMillis);
            }
        } catch (Exception ex) {
            throw new StageException(ex);
        }
        finally {
            // configName and etm are still null if the failure came before the borrow.
            remoteBeanManager.returnComponent(configName, etm);
        }
    }

    private static boolean isReportActive(Report reportInterface) {
        return reportInterface.isTableActive("GEOTAX_SUMMARY2");
    }

    /**
     * Builds an address from the row, sends the serialized input to the matcher, parses resbuf and
     * writes the results back into rowData; resbuf is overwritten on every call.
     */
    public GTXOutput assignGeoTaxInfo(GeoTaxOptions geoTaxOptions, DataMap rowData, GTXMatchInput gtxMatchInput, GTXMatchOutput gtxMatchOutput, byte[] resbuf) throws ComponentException, RemoteException {

        try {
            // charset used to parse the output buffer into a GTXOutput object
            String charSet = "US-ASCII";

            StandardAddress address = new StandardAddress(rowData, true);

            long outputBufferPtr = 0;
            etm.gtxMatchAddress(gtxMatchInput.toBytes(geoTaxOptions, rowData, address), resbuf, outputBufferPtr);

            // Decodes the raw result bytes as US-ASCII.
            GTXOutput gtxOutputFields = new GTXOutput(resbuf, charSet);
            GeoTaxOutput output = gtxMatchOutput.getOutput(geoTaxOptions, address, gtxOutputFields);
            output.fillDataMap(rowData, geoTaxOptions.outputFieldNames, gtxOutputFields, geoTaxOptions);
            if (log.isDebugEnabled())
                log.debug("assignGeoTaxInfo: after assignGeoTaxInfo: " + rowData);
            return gtxOutputFields;
        } catch (Exception e) {
            // Any failure, including one from the remote call, is wrapped in ComponentException.
            throw new ComponentException(e);
        }
    }
}
