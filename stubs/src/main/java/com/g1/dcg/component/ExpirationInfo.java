/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.component;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * When a component's data expires, alone or as a group of named expirations.
 */
public class ExpirationInfo {
	private final String name;
	private final Date date;
	private final List<ExpirationInfo> children = new ArrayList<ExpirationInfo>();

	public ExpirationInfo() {
		this(null, null);
	}

	public ExpirationInfo(String name) {
		this(name, null);
	}

	public ExpirationInfo(String name, Date date) {
		this.name = name;
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * @return EXPIRED once the date has passed, else OK; OK with no date
	 */
	public Expirable.STATUS check() {
		if (date != null && date.before(new Date())) {
			return Expirable.STATUS.EXPIRED;
		}
		return Expirable.STATUS.OK;
	}

	public void add(ExpirationInfo info) {
		children.add(info);
	}

	public ExpirationInfo[] getExpirationInfo() {
		return children.toArray(new ExpirationInfo[children.size()]);
	}
}
