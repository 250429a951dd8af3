package com.evleto.live.model;

/**
 * Exposes a numeric message type and its text content.
 */
public interface MessageContent {
	/**
	 * Get the message's type
	 *
	 * @return message's type
	 */
	int getType();

	/**
	 * Get the message's content
	 *
	 * @return message's content
	 */
	String getContent();

}
