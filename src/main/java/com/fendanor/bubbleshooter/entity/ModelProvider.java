/*
 * Implemented by any type that can report its ContactType through getModel.
 */
package com.fendanor.bubbleshooter.entity;

import com.fendanor.bubbleshooter.physics.ContactType;

public interface ModelProvider {
	public ContactType getModel();
}
