/*
 * Adds Serializable to SerializableBase and declares no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableRecord extends SerializableBase implements Serializable {}
