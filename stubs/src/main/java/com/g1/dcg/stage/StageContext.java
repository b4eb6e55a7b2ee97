/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

import java.util.List;
import java.util.Map;

/**
 * What the server hands a stage for one run: its options, its ports and the server's interfaces.
 */
public class StageContext {
	private final Map options;
	private final InputPort inputPort;
	private final OutputPort outputPort = new OutputPort();
	private final Object[] interfaces;

	public StageContext(Map options, List<DataMap> rows, Object... interfaces) {
		this.options = options;
		this.inputPort = new InputPort(rows);
		this.interfaces = interfaces;
	}

	public Object getInterface(Class type) {
		for (Object candidate : interfaces) {
			if (type.isInstance(candidate)) {
				return candidate;
			}
		}
		return null;
	}

	public Map getOptions() {
		return options;
	}

	public InputPort getInputPort(int index) {
		return inputPort;
	}

	public OutputPort getOutputPort(int index) {
		return outputPort;
	}
}
