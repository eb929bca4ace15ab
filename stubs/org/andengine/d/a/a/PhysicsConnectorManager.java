package org.andengine.d.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's physics connector manager: the connectors registered with a physics
 * world, in the order they were registered.
 */
public class PhysicsConnectorManager {
	private final List<b> connectors = new ArrayList<b>();

	void add(b pConnector) {
		connectors.add(pConnector);
	}

	boolean remove(b pConnector) {
		return connectors.remove(pConnector);
	}

	boolean contains(b pConnector) {
		return connectors.contains(pConnector);
	}

	/** A copy of the registered connectors. */
	public List<b> snapshot() {
		return new ArrayList<b>(connectors);
	}

	/** The connector whose shape is the given object, or null. */
	public b a(org.andengine.c.e.a pShape) {
		for (b connector : connectors) {
			if (connector.getShape() == pShape) {
				return connector;
			}
		}
		return null;
	}
}
