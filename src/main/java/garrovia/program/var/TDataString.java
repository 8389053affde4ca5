/*
 * TData holding a string that starts empty; set ignores any value that is not a String.
 */
package garrovia.program.var;

public class TDataString extends TData {
	String m_data;

	public TDataString() {
		m_data = "";
	}

	public String toString() {
		return m_data;
	}

	public String get() {
		return m_data;
	}

	public void set(Object newData) {
		if (newData instanceof String)
			m_data = (String) newData;
	}
}
