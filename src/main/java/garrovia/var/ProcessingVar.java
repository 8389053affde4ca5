/*
 * Runs script-style operations on variables kept in a ListVar. operation resolves each operand as
 * a variable name, a number or a quoted literal, then stores a string or float result under the
 * target name. condition compares two such operands numerically. The replace methods expand $name$
 * references and split arguments into tokens.
 */
package garrovia.var;

import java.util.List;

import garrovia.list.ListVar;

public class ProcessingVar {
	ListVar m_listVar;

	public ProcessingVar(ListVar listVar) {
		m_listVar = listVar;
	}

	/**
	 * A token counts as a string if it names a stored string variable or is wrapped in matching
	 * single or double quotes. For example 'a' qualifies, but a lone quote does not.
	 */
	private boolean isString(ListVar listVar, String var) {
		if ((listVar.exist(var) && m_listVar.isString(var)) ||
	            var.length() > 1 && ((var.codePointAt(0) == '\'' && var.codePointAt(var.length() - 1) == '\'') ||
	                            (var.codePointAt(0) == '\"' && var.codePointAt(var.length() - 1) == '\"')))
			return true;
		return false;
	}

	/**
	 * Returns null instead of throwing, so callers test literals by null.
	 */
	private Float toNumber(String number) {
		try
		{
			return Float.parseFloat(number);
		}
		catch (NumberFormatException nfe)
		{
			return null;
		}
	}

	/**
	 * Strips matching outer quotes, so "hi" in double quotes gives hi and '' gives an empty
	 * string. Unquoted text gives null.
	 */
	private String toString(String string) {
		if (string.length() > 1 && ((string.codePointAt(0) == '\'' && string.codePointAt(string.length() - 1) == '\'') ||
	            (string.codePointAt(0) == '\"' && string.codePointAt(string.length() - 1) == '\"')))
			return string.substring(1, string.length() - 1);
		return null;
	}

	public void operation(OperationType type, String var, String[] tab) {
		if (tab == null)
			return ;
		boolean isString = false;

		// MOV skips the target's type check, so moving a number over a string variable stays
		// numeric. Any quoted or string operand switches the whole operation to string mode.
		if (!type.equals(OperationType.MOV))
			isString = isString(m_listVar, var);
		for (int i = 0; i < tab.length && !isString; i++)
			isString = isString(m_listVar, tab[i]);
		if (isString) {
			String res = "";

	        // In string mode only ADD and MOV build text; any other type, or MOV with several
	        // operands, stores an empty string. Numbers are appended as Float text, so operand 3
	        // adds "3.0", and unresolved operands add nothing.
	        if (type.equals(OperationType.ADD) || type.equals(OperationType.MOV)) {
	        	if (tab.length == 1) {
	        		// ADD with one operand appends to the target's current string: target "x" with
	        		// operand 'y' gives "xy".
	        		if (type.equals(OperationType.ADD))
	        			res += m_listVar.getString(var);
	        		if (m_listVar.exist(tab[0]))
	        			res += m_listVar.getString(tab[0]);
	        		else if (toNumber(tab[0]) != null)
	        			res += toNumber(tab[0]);
	        		else if (toString(tab[0]) != null)
	        			res += toString(tab[0]);
	        	} else if (type.equals(OperationType.ADD)) {
			        for (int i = 0; i < tab.length; i++) {
			        	if (m_listVar.exist(tab[i]))
		        			res += m_listVar.getString(tab[i]);
			        	else if (toNumber(tab[i]) != null)
			        		res += toNumber(tab[i]);
			        	else if (toString(tab[i]) != null)
			        		res += toString(tab[i]);
			        }
	        	}
	        }

        	m_listVar.putString(var, res);
		} else {
			float res = 0;

			// With no operands, INC and DEC step by one. Other types store the current value back
			// unchanged. Here and with one operand, an unset variable counts as 0.
			if (tab.length == 0) {
				if (m_listVar.isNumber(var))
					res += m_listVar.getNumber(var);
				if (type.equals(OperationType.INC))
					res += 1;
				else if (type.equals(OperationType.DEC))
					res -= 1;
			} else if (tab.length == 1) {
				// MOV, SQR, COS and SIN ignore the current value. With var=2 and operand 3, ADD gives
				// 5 and POW gives 8.
				if (!type.equals(OperationType.MOV) && !type.equals(OperationType.SQR)
						&& !type.equals(OperationType.COS) && !type.equals(OperationType.SIN) && m_listVar.isNumber(var))
					res += m_listVar.getNumber(var);
				Float nb = null;

				if (m_listVar.isNumber(tab[0]))
					nb = m_listVar.getNumber(tab[0]);
				else if (toNumber(tab[0]) != null)
					nb = toNumber(tab[0]);

				// If the operand is neither a number variable nor a parseable number, res is left
				// as is, so MOV then stores 0. INC and DEC with one operand fall to default and
				// store the current value.
				if (nb != null) {
					switch (type) {
						case ADD:	res += nb; break;
						case SUB:	res -= nb; break;
						case MUL:	res *= nb; break;
						// This is float division, so dividing by 0 gives infinity or NaN instead
						// of an exception.
						case DIV:	res /= nb; break;
						case MOD:	res %= nb; break;
						case POW:	res = (float) Math.pow(res, nb); break;
						case SQR:	res = (float) Math.sqrt(nb); break;
						case MOV:	res = nb; break;
						case SIN: 	res = (float) Math.sin(nb); break;
						case COS:	res = (float) Math.cos(nb); break;
						default:	break;
					}
				}
			} else {
		        // Several operands ignore var. SUB, MUL, DIV and MOD seed with the first operand,
		        // so SUB of 5 and 2 gives 3 and MOD of 7 and 3 gives 1. ADD folds from 0. Other
		        // types store 0.
		        for (int i = 0; i < tab.length; i++) {
		        	Float nb = null;

		        	if (m_listVar.isNumber(tab[i]))
						nb = m_listVar.getNumber(tab[i]);
					else if (toNumber(tab[i]) != null)
						nb = toNumber(tab[i]);

					if (nb != null) {
						switch (type) {
							case ADD:	res += nb; break;
							case SUB:	res = (i == 0) ? nb : res - nb; break;
							case MUL:	res = (i == 0) ? nb : res * nb; break;
							case DIV:	res = (i == 0) ? nb : res / nb; break;
							case MOD:
								if (i == 0)
									res += nb;
								else
									res %= nb;
								break;
							default:	 break;
						}
					}
		        }
			}
            m_listVar.putNumber(var, res);
		}
    }

	/**
	 * A key that parses as a number is taken as a literal even when a variable of that name
	 * exists. If either side stays unresolved, the result is null.
	 */
	public Boolean condition(ConditionType type, String keyA, String keyB) {
		Float a = m_listVar.getNumber(keyA);
		Float b = m_listVar.getNumber(keyB);

		if (toNumber(keyA) != null)
			a = toNumber(keyA);
		if (toNumber(keyB) != null)
			b = toNumber(keyB);

		if (a != null && b != null) {
			switch (type) {
				// Float.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0.
				case EQUAL:				return a.equals(b);
				case DIFFERENT:			return !a.equals(b);
				case UPPER:				return a > b;
				case LOWER:				return a < b;
				case UPPER_OR_EQUAL:	return a >= b;
				case LOWER_OR_EQUAL:	return a <= b;
			}
		} else
			return null;
		return null;
	}

	public List<String> getListVar() {
		return m_listVar.getList();
	}

	public boolean isset(String key) {
		return m_listVar.exist(key);
	}

	public String get(String key) {
		return m_listVar.getString(key);
	}

	/**
	 * Integer is tested before Float, and a key of none of the three kinds gives null.
	 */
	public String getType(String key) {
		if (m_listVar.isInteger(key))
			return "Integer";
		else if (m_listVar.isFloat(key))
			return "Float";
		else if (m_listVar.isString(key))
			return "String";
		return null;
	}

	// Substitutes every $name$ with the value of the variable, or "null" if it does not exist,
	// again on the result while it holds a $, up to 30 passes. An unmatched $ stays as text.
	public String replace(String data) {
		int iteration = 0;
		while (++iteration <= 30) {
			String newData = "";
			String var = "";
			boolean find = false;

			for (int i = 0; i < data.length(); i++) {
				if (data.codePointAt(i) == '$') {
					if (find) {
						if (m_listVar.exist(var))
							newData += m_listVar.getString(var);
						else
							newData += "null";
						var = "";
						find = false;
					} else
						find = true;
				} else {
					if (find)
						var += data.charAt(i);
					else
						newData += data.charAt(i);
				}
			}
			if (find)
				newData += "$" + var;
			// A $ that never closes survives each pass, so text like "cost $5" is rescanned until
			// the 30-pass limit.
			if (!newData.contains("$"))
				return newData;
			data = newData;
		}
		return data;
	}

	/**
	 * Expands each element, writing the result back into the caller's array, then splits on single
	 * spaces and drops empty pieces. With x set to "c d", the input "a  b", "$x$" yields a, b, c,
	 * d. The first pass counts tokens so the result array can be sized before the second pass
	 * fills it.
	 */
	public String[] replace(String[] arg) {
		String[][] argCopy = new String[arg.length][];
		int argSize = 0;

		for (int i = 0; i < arg.length; i++) {
			arg[i] = replace(arg[i]);
			argCopy[i] = arg[i].split(" ");
			for (int j = 0; j < argCopy[i].length; j++) {
				if (argCopy[i][j].length() > 0)
					argSize++;
			}
		}

		arg = new String[argSize];
		argSize = 0;

		for (int i = 0; i < argCopy.length; i++) {
			for (int j = 0; j < argCopy[i].length; j++) {
				if (argCopy[i][j].length() > 0) {
					arg[argSize] = argCopy[i][j];
					argSize++;
				}
			}
		}

		return arg;
	}
}
