/*
 * Stand-in for the native GeoTAX engine behind its JNI face; not the engine. It looks the input up in one
 * small text table (us.gsd in the folder that env G1DB names) and answers in the real output layout.
 */
package com.g1.component.geocoding.gtx.jni;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class NativeGTX {
	private static final String CHARSET = "US-ASCII";
	private static final String TABLE = "us.gsd";

	private final Map<String, String> versions = new LinkedHashMap<String, String>();
	private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private String tableError;

	public NativeGTX(Properties env) {
		try {
			String[] columns = null;
			for (String line : Files.readAllLines(Paths.get(env.getProperty("G1DB", ""), TABLE), StandardCharsets.US_ASCII)) {
				if (line.startsWith("#")) {
					int equals = line.indexOf('=');
					if (equals > 0) {
						versions.put(line.substring(1, equals).trim(), line.substring(equals + 1).trim());
					}
				} else if (columns == null) {
					columns = line.split("\\|", -1);
				} else if (line.trim().length() > 0) {
					String[] values = line.split("\\|", -1);
					Map<String, String> row = new LinkedHashMap<String, String>();
					for (int i = 0; i < columns.length && i < values.length; i++) {
						row.put(columns[i].trim(), values[i].trim());
					}
					rows.add(row);
				}
			}
		} catch (IOException e) {
			tableError = "Cannot read " + TABLE + ": " + e;
		}
	}

	/**
	 * Reads the GTXInput from in, writes the answering GTXOutput into out.
	 */
	public long gtxMatchAddress(byte[] in, byte[] out, long len) {
		try {
			GTXInput input = new GTXInput(in, CHARSET);
			GTXOutput output = new GTXOutput(new byte[GTXOutput.getSizeof()], CHARSET);
			blankChars(output);
			if (tableError != null) {
				output.szAbendRC = "E001";
				output.szAbendTxt = tableError;
			} else {
				answer(input, output);
			}
			byte[] bytes = output.toBytes();
			System.arraycopy(bytes, 0, out, 0, Math.min(bytes.length, out.length));
			return 0;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private void answer(GTXInput input, GTXOutput output) {
		for (Map.Entry<String, String> version : versions.entrySet()) {
			set(output, version.getKey(), version.getValue());
		}
		List<Map<String, String>> match = input.cLatLongInput == 'Y' ? nearest(input) : rowsOf(zip5(input.szZIP));
		if (match.isEmpty()) {
			output.cGenRC = ' ';
			return;
		}
		for (Map.Entry<String, String> column : match.get(0).entrySet()) {
			if (isAsked(input, column.getKey())) {
				set(output, column.getKey(), column.getValue());
			}
			if (input.cTaxRate != 'N') {
				set(output.taxRateInfo, column.getKey(), column.getValue());
			}
		}
		if (input.cLatLongInput == 'Y') {
			output.cGenRC = 'O';
		} else {
			output.szAMAddrLine1 = upperTrim(input.szAddrLine1);
			output.szAMAddrLine2 = upperTrim(input.szAddrLine2);
		}
		int districts = 0;
		int users = 0;
		int ptcs = 0;
		for (Map<String, String> row : match) {
			if (input.cBoundaryMatch != 'N' && districts < output.spd.length && fill(row, districts, output.spd[districts], output.ipd[districts])) {
				if (input.cTaxRate != 'N') {
					fill(row, districts, output.taxRateInfo);
				}
				districts++;
			}
			if (input.cUserBoundMatch == 'U' && users < output.user.length && fill(row, users, output.user[users])) {
				users++;
			}
			if (input.cPayTaxCorrMatch == 'Y' && ptcs < output.ptc.length && fill(row, ptcs, output.ptc[ptcs])) {
				ptcs++;
			}
		}
		output.szNumSPD = String.valueOf(districts);
		output.szNumUser = String.valueOf(users);
		output.szNumPTC = String.valueOf(ptcs);
	}

	/**
	 * Flat fields: the tax rate code only when tax rates are asked for, the GeoTAX key only when it is asked for.
	 */
	private static boolean isAsked(GTXInput input, String column) {
		if (column.equals("cTaxRateRC")) {
			return input.cTaxRate != 'N';
		}
		if (column.equals("szGeoTAXKey") || column.equals("cGeoTAXRC")) {
			return input.cGTXKeyDet != 'N';
		}
		return true;
	}

	/**
	 * Sets the row's non-blank values of the records' fields, a String[] field at the index given.
	 *
	 * @return whether the row held any value for these records
	 */
	private static boolean fill(Map<String, String> row, int index, Object... records) {
		boolean filled = false;
		for (Map.Entry<String, String> column : row.entrySet()) {
			for (Object record : records) {
				if (column.getValue().length() > 0 && set(record, column.getKey(), column.getValue(), index)) {
					filled = true;
				}
			}
		}
		return filled;
	}

	private List<Map<String, String>> rowsOf(String zip) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows) {
			if (row.get("szAMZIP").equals(zip)) {
				result.add(row);
			}
		}
		return result;
	}

	private List<Map<String, String>> nearest(GTXInput input) {
		Map<String, String> best = null;
		try {
			double latitude = Double.parseDouble(input.szInputLatitude);
			double longitude = Double.parseDouble(input.szInputLongitude);
			double bestDistance = Double.MAX_VALUE;
			for (Map<String, String> row : rows) {
				String rowLatitude = row.get("szLatitude");
				String rowLongitude = row.get("szLongitude");
				if (rowLatitude == null || rowLatitude.isEmpty() || rowLongitude == null || rowLongitude.isEmpty()) {
					continue;
				}
				double dLat = Double.parseDouble(rowLatitude) - latitude;
				double dLon = Double.parseDouble(rowLongitude) - longitude;
				if (dLat * dLat + dLon * dLon < bestDistance) {
					bestDistance = dLat * dLat + dLon * dLon;
					best = row;
				}
			}
		} catch (NumberFormatException e) {
			// not a lat/long: no match
		}
		return best == null ? new ArrayList<Map<String, String>>() : rowsOf(best.get("szAMZIP"));
	}

	private static String zip5(String zip) {
		return zip == null || zip.length() < 5 ? zip : zip.substring(0, 5);
	}

	private static String upperTrim(String s) {
		return s == null ? null : s.trim().toUpperCase();
	}

	private static void set(Object target, String name, String value) {
		set(target, name, value, -1);
	}

	/**
	 * Sets the public field of that name, a c... field to the value's first character.
	 *
	 * @return false when the target has no such field
	 */
	private static boolean set(Object target, String name, String value, int index) {
		try {
			Field field = target.getClass().getField(name);
			if (field.getType() == char.class) {
				field.setChar(target, value.isEmpty() ? ' ' : value.charAt(0));
			} else if (field.getType() == String.class) {
				field.set(target, value);
			} else if (field.getType() == String[].class && index >= 0) {
				((String[]) field.get(target))[index] = value;
			} else {
				return false;
			}
			return true;
		} catch (NoSuchFieldException e) {
			return false;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The engine answers blanks, not NULs, in its character fields.
	 */
	private static void blankChars(Object record) {
		for (Field field : record.getClass().getFields()) {
			try {
				Object value = field.get(record);
				if (field.getType() == char.class) {
					field.setChar(record, ' ');
				} else if (value instanceof Object[] && !(value instanceof String[])) {
					for (Object element : (Object[]) value) {
						blankChars(element);
					}
				} else if (field.getType().getName().startsWith(GTXOutput.class.getName())) {
					blankChars(value);
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
