/*
 * Declares only a constructor that takes one string and has an empty body.
 */
package garrovia.worldedit;

public class TraceData {
	public TraceData(String stg) {

	}
}
