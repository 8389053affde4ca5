/*
 * Rejoins the command arguments into one string, then splits it again into tokens separated by
 * spaces.
 */
package garrovia.worldedit;

import java.util.ArrayList;
import java.util.List;

import garrovia.UltraToolMain;

public class ProcessingTrace {


	public List<String> processing(UltraToolMain plugin, String[] arg) {
		List<String> logError = new ArrayList<String>();
		String compileString = "";
		String[] argC = null;

	for (int i = 0; arg.length > i; i++) {
		// Assigns back into arg, so the caller's array comes back modified.
		arg[i] = arg[i].replace("(", "( ");
			arg[i] = arg[i].replace(")", ") ");
		compileString += arg[i] + " ";
	}
	
	// "(abc)x" becomes "( abc) x", which splits into "(", "abc)" and "x".
	argC = compileString.split(" ");
	
	for (int i = 0; i < argC.length; i++) {
		if (argC[i] != null) {
			String s = argC[i];
		}
	}
		return logError;
}
}
