/*
 * Stand-in for the data-flow server's part in a run (the host that loads the GeoTAX module); not the server itself.
 * Usage: RunStage GTXAdapter|GTXLatLonAdapter|CalcDistImpl options.properties rows.csv
 */
package com.g1.dcg.example;

import com.g1.component.geocoding.gtx.DBResourceInvoker;
import com.g1.component.geocoding.gtx.remote.GTXRemote;
import com.g1.dcg.component.remote.MultiInstanceRemoteComponentManager;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.Initializable;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.Report;
import com.g1.dcg.stage.Stage;
import com.g1.dcg.stage.StageContext;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class RunStage {
	private static final Map<String, String> STAGES = new HashMap<String, String>();

	static {
		STAGES.put("GTXAdapter", "com.g1.component.geocoding.gtx.GTXAdapter");
		STAGES.put("GTXLatLonAdapter", "com.g1.component.geocoding.gtx.GTXLatLonAdapter");
		STAGES.put("CalcDistImpl", "com.g1.component.geocoding.calcdist.CalcDistImpl");
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 3 || !STAGES.containsKey(args[0])) {
			System.out.println("Usage: RunStage " + STAGES.keySet() + " options.properties rows.csv");
			return;
		}
		File optionsFile = new File(args[1]).getAbsoluteFile();
		Properties options = new Properties();
		try (Reader reader = new FileReader(optionsFile)) {
			options.load(reader);
		}

		// The server's administration registers the database; the example files lie beside the sample database.
		MultiInstanceRemoteComponentManager manager = new MultiInstanceRemoteComponentManager(GTXRemote.class);
		DBResourceInvoker invoker = new DBResourceInvoker();
		invoker.setRemoteComponentManager(manager);
		System.out.println(invoker.registerDBProperties("<request><properties name=\"" + options.getProperty("Database.GTX")
				+ "\"><property key=\"BASE_DB_PATH\">" + optionsFile.getParent() + "</property></properties></request>"));

		Stage stage = (Stage) Class.forName(STAGES.get(args[0])).newInstance();
		try {
			Method setManager = stage.getClass().getMethod("setRemoteComponentManager", MultiInstanceRemoteComponentManager.class);
			setManager.invoke(stage, manager);
		} catch (NoSuchMethodException e) {
			// this stage takes no component manager
		}
		if (stage instanceof Initializable) {
			((Initializable) stage).initialize();
		}

		StageContext ctx = new StageContext(new HashMap<Object, Object>(options), readRows(new File(args[2])), new License(),
				new Report("GEOTAX_SUMMARY2"));
		try {
			stage.execute(ctx);
		} catch (Exception e) {
			System.out.println(args[0] + " ended: " + e);
		}
		for (DataMap row : ctx.getOutputPort(0).getRows()) {
			System.out.println(row);
		}
	}

	/**
	 * Rows from a CSV file whose first line names the fields; empty values are left out.
	 */
	private static List<DataMap> readRows(File csv) throws Exception {
		List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
		String[] names = lines.get(0).split(",", -1);
		List<DataMap> rows = new ArrayList<DataMap>();
		for (String line : lines.subList(1, lines.size())) {
			String[] values = line.split(",", -1);
			DataMap row = new DataMap();
			for (int i = 0; i < names.length && i < values.length; i++) {
				if (values[i].trim().length() > 0) {
					row.put(names[i].trim(), values[i].trim());
				}
			}
			rows.add(row);
		}
		return rows;
	}
}
