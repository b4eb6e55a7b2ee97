/*
 * Stand-in for the data-flow server's API (the host that loads the GeoTAX module); not the server itself.
 */
package com.g1.dcg.stage;

/**
 * A step of a data flow: reads rows from its input ports and writes them to its output ports.
 */
public interface Stage {

	void execute(StageContext ctx) throws StageException;
}
