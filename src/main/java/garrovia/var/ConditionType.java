/*
 * Comparison kinds that ProcessingVar.condition evaluates on two numeric operands.
 */
package garrovia.var;

public enum ConditionType {
	EQUAL,
	DIFFERENT,
	UPPER,
	LOWER,
	UPPER_OR_EQUAL,
	LOWER_OR_EQUAL,
}
