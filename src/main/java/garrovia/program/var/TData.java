/*
 * Abstract value holder with a string form, a getter and an Object-taking setter.
 */
package garrovia.program.var;

abstract class TData {
	public abstract String toString();
	public abstract Object get();
	public abstract void set(Object newData);
}
