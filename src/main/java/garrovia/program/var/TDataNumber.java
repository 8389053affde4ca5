/*
 * Abstract TData subtype that declares no members of its own.
 */
package garrovia.program.var;

abstract class TDataNumber extends TData {}
