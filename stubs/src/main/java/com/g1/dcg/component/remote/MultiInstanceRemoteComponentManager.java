/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component.remote;

import com.g1.dcg.component.Initializable;
import com.g1.dcg.component.Validatable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps named configurations of one component class and hands out instances made from them.
 */
public class MultiInstanceRemoteComponentManager {
	private final Class<?> componentClass;
	private final Map<String, Properties> configurations = new LinkedHashMap<String, Properties>();
	private final Map<String, List<Object>> idle = new HashMap<String, List<Object>>();

	public MultiInstanceRemoteComponentManager(Class<?> componentClass) {
		this.componentClass = componentClass;
	}

	public synchronized void register(String name, Properties props) throws RemoteComponentException {
		if (configurations.containsKey(name)) {
			throw new RemoteComponentException("Already registered: " + name);
		}
		configurations.put(name, props);
	}

	public synchronized void reregister(String name, Properties props) throws RemoteComponentException {
		unregister(name);
		configurations.put(name, props);
	}

	public synchronized void unregister(String name) throws RemoteComponentException {
		if (configurations.remove(name) == null) {
			throw new RemoteComponentException("Not registered: " + name);
		}
		idle.remove(name);
	}

	public synchronized Properties getProperties(String name) {
		return configurations.get(name);
	}

	public synchronized Collection<String> getRegisteredNames() {
		return new ArrayList<String>(configurations.keySet());
	}

	/**
	 * Hands out an idle instance for the configuration, or makes, initializes and validates a new one from its properties.
	 */
	public synchronized Object borrowComponent(String type, String configName) throws Exception {
		List<Object> instances = idle.get(configName);
		if (instances != null && !instances.isEmpty()) {
			return instances.remove(instances.size() - 1);
		}
		Properties props = getProperties(configName);
		if (props == null) {
			throw new RemoteComponentException("Not registered: " + configName);
		}
		Properties env = new Properties();
		env.putAll(props);
		Object component = componentClass.getConstructor(Properties.class).newInstance(env);
		if (component instanceof Initializable) {
			((Initializable) component).initialize();
		}
		if (component instanceof Validatable) {
			((Validatable) component).validate();
		}
		return component;
	}

	public synchronized void returnComponent(String configName, Object component) {
		if (component != null && configurations.containsKey(configName)) {
			List<Object> instances = idle.get(configName);
			if (instances == null) {
				instances = new ArrayList<Object>();
				idle.put(configName, instances);
			}
			instances.add(component);
		}
	}
}
