/*
 * Named variable store split into integer, float and string Hashtables. Each put method first
 * removes the key from the other maps, so through these methods a key lives in one map at a time.
 * Readers check the maps in a fixed order and return null for unknown keys. getString also turns
 * numbers into text.
 */
package garrovia.list;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListVar {
	// creation des liste
	Map<String, Integer> m_listInteger 	= new Hashtable<String, Integer>();
	Map<String, Float> m_listFloat 		= new Hashtable<String, Float>();
	Map<String, String> m_listString 	= new Hashtable<String, String>();
	
	public ListVar(){
		// Every new store starts with the float variable PI.
		putFloat("PI", (float) Math.PI);
	}

	
	public void putInteger(String key, Integer value){
		if(m_listString.containsKey(key)) m_listString.remove(key);
		if(m_listFloat.containsKey(key)) m_listFloat.remove(key);
		m_listInteger.put(key, value);
	}

	public void putFloat(String key, Float value){
		if(m_listInteger.containsKey(key)) m_listInteger.remove(key);
		if(m_listString.containsKey(key)) m_listString.remove(key);
		m_listFloat.put(key, value);
	}
	
	/**
	 * Stores a whole value as an Integer and anything else as a Float: 3.0f becomes Integer 3,
	 * 2.5f stays Float 2.5.
	 */
	public void putNumber(String key, Float value){
		if(m_listString.containsKey(key)) m_listString.remove(key);
		// NaN % 1 is NaN, not 0, so NaN is stored as a float.
		if(value % 1 == 0){
			if(m_listFloat.containsKey(key)) m_listFloat.remove(key);
			// Java's float-to-int cast saturates, so 3e10f is stored as 2147483647.
			int integer = (int) (value / 1);
			m_listInteger.put(key, integer);
		}
		else{
			if(m_listInteger.containsKey(key)) m_listInteger.remove(key);
			m_listFloat.put(key, value);
		}
	}
	
	public void putString(String key, String value){
		if(m_listInteger.containsKey(key)) m_listInteger.remove(key);
		if(m_listFloat.containsKey(key)) m_listFloat.remove(key);
		m_listString.put(key, value);
	}	
	

	public boolean exist(String key){
		if(m_listInteger.containsKey(key)) return true;
		if(m_listFloat.containsKey(key)) return true;
		if(m_listString.containsKey(key)) return true;
		return false;
	}
	
	public boolean isInteger(String key){
		return m_listInteger.containsKey(key);
	}
	
	public boolean isFloat(String key){
		return m_listFloat.containsKey(key);
	}

	public boolean isNumber(String key){
		if(m_listInteger.containsKey(key) || m_listFloat.containsKey(key)) return true;
		return false;
	}
	
	public boolean isString(String key){
		return m_listString.containsKey(key);
	}
	
	public Integer getInteger(String key){
		if (m_listInteger.containsKey(key)){
			return m_listInteger.get(key);
		}
		return null;
	}
	
	public Float getFloat(String key){
		if (m_listFloat.containsKey(key)){
			return m_listFloat.get(key);
		}
		return null;
	}
	
	/**
	 * Integers are widened to float, so callers get one numeric type whatever map holds the key.
	 */
	public Float getNumber(String key){
		if (m_listInteger.containsKey(key)){
			return m_listInteger.get(key).floatValue();
		}
		if (m_listFloat.containsKey(key)){
			return m_listFloat.get(key);
		}
		return null;
	}
	
	/**
	 * Numbers come back as text, such as "3" for Integer 3 or "2.5" for Float 2.5.
	 */
	public String getString(String key){
		if (m_listInteger.containsKey(key)){
			return m_listInteger.get(key)+"";
		}
		if (m_listFloat.containsKey(key)){
			return m_listFloat.get(key)+"";
		}
		if (m_listString.containsKey(key)){
			return m_listString.get(key);
		}
		return null;
	}
	

	/**
	 * Names come out as string keys first, then integer, then float, each group in Hashtable
	 * order.
	 */
	public List<String> getList(){
		List<String> listString = new ArrayList<String>();
		Iterator<String> iterator = null;
		for (int i = 0; i < 3; i++) {
			switch (i) {
			case 0:
				iterator = m_listString.keySet().iterator();
				break;
			case 1:
				iterator = m_listInteger.keySet().iterator();
				break;
			case 2:
				iterator = m_listFloat.keySet().iterator();
				break;
			default:
				break;
			}
			while (iterator.hasNext()) {
				listString.add(iterator.next());
			}
		}
		return listString;
	}
}
