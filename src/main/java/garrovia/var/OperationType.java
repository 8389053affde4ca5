/*
 * Operation kinds that ProcessingVar.operation applies to a stored variable.
 */
package garrovia.var;

public enum OperationType {
	ADD,
	SUB,
	MUL,
	DIV,
	MOD,
	POW,
	SQR,
	MOV,
	INC,
	DEC,
	COS,
	SIN,
}
